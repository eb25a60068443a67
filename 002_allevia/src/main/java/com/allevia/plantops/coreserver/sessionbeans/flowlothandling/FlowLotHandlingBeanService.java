/*
 * Client-side JAX-WS binding for the FlowLotHandling service: a Service subclass with a fixed
 * service QName, a fixed port QName and a default WSDL URL. The static block fills that URL once
 * at class load and leaves it null if parsing fails. The constructors forward a caller's or the
 * default location to Service. getFlowLotHandlingBeanPort, with or without features, then returns
 * a FlowLotHandling proxy that calls the remote port.
 */
package com.allevia.plantops.coreserver.sessionbeans.flowlothandling;

import com.allevia.plantops.common.services.flowlothandling.FlowLotHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "FlowLotHandlingBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/FlowLotHandlingBeanService.wsdl",
                  targetNamespace = "http://FlowLotHandling.sessionbeans.coreserver.plantops.allevia.com/") 
public class FlowLotHandlingBeanService extends Service {

    public final static URL WSDL_LOCATION;

    /**
     * Service QName in the WSDL's target namespace; every constructor without a serviceName
     * argument passes it on.
     */
    public final static QName SERVICE = new QName("http://FlowLotHandling.sessionbeans.coreserver.plantops.allevia.com/", "FlowLotHandlingBeanService");
    public final static QName FlowLotHandlingBeanPort = new QName("http://FlowLotHandling.sessionbeans.coreserver.plantops.allevia.com/", "FlowLotHandlingBeanPort");
    static {
        // Null start value keeps the later single assignment to the final field valid when parsing
        // fails.
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/FlowLotHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(FlowLotHandlingBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/FlowLotHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public FlowLotHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public FlowLotHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FlowLotHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public FlowLotHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Features variant with a caller URL; the service name stays fixed at SERVICE.
     */
    public FlowLotHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    /**
     * Fully caller-controlled variant; the fixed port name must still match the given service.
     */
    public FlowLotHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     *
     * @return
     *     returns FlowLotHandling
     */
    @WebEndpoint(name = "FlowLotHandlingBeanPort")
    public FlowLotHandling getFlowLotHandlingBeanPort() {
        // Service resolves the port QName against the WSDL metadata and returns a proxy of the
        // requested interface.
        return super.getPort(FlowLotHandlingBeanPort, FlowLotHandling.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FlowLotHandling
     */
    @WebEndpoint(name = "FlowLotHandlingBeanPort")
    public FlowLotHandling getFlowLotHandlingBeanPort(WebServiceFeature... features) {
        // The extra features apply to this proxy only, on top of those given when the service was
        // constructed.
        return super.getPort(FlowLotHandlingBeanPort, FlowLotHandling.class, features);
    }

}
