/*
 * Acts as a JAX-WS client entry point for the box-handling web service. Class loading stores a
 * default WSDL URL. Each constructor forwards that URL, or a caller-supplied one, to
 * javax.xml.ws.Service along with a service QName and any WebServiceFeature values. Both getters
 * then request a BoxHandling proxy for the one port QName declared here, so a caller constructs
 * the service first and calls getBoxHandlingBeanPort afterwards.
 */
package com.allevia.plantops.coreserver.sessionbeans.boxhandling;

import com.allevia.plantops.common.services.boxhandling.BoxHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;


@WebServiceClient(name = "BoxHandlingBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/BoxHandlingBeanService.wsdl",
                  targetNamespace = "http://BoxHandling.sessionbeans.coreserver.plantops.allevia.com/") 
public class BoxHandlingBeanService extends Service {

    /**
     * Written only by the static block; it holds null if parsing the fixed WSDL string fails.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://BoxHandling.sessionbeans.coreserver.plantops.allevia.com/", "BoxHandlingBeanService");
    /**
     * Uses the same namespace as SERVICE; both port getters hand this name to getPort.
     */
    public final static QName BoxHandlingBeanPort = new QName("http://BoxHandling.sessionbeans.coreserver.plantops.allevia.com/", "BoxHandlingBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/BoxHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(BoxHandlingBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/BoxHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public BoxHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * The only constructors that can change the service QName are this one and the three-argument
     * variant below.
     */
    public BoxHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public BoxHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    /**
     * Applies the features to the service built from the default WSDL and SERVICE name.
     */
    public BoxHandlingBeanService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public BoxHandlingBeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public BoxHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }




    /**
     *
     * @return
     *     returns BoxHandling
     */
    @WebEndpoint(name = "BoxHandlingBeanPort")
    public BoxHandling getBoxHandlingBeanPort() {
        // The proxy returned here is typed as BoxHandling and uses default feature settings.
        return super.getPort(BoxHandlingBeanPort, BoxHandling.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns BoxHandling
     */
    @WebEndpoint(name = "BoxHandlingBeanPort")
    public BoxHandling getBoxHandlingBeanPort(WebServiceFeature... features) {
        // The same port is used with caller-chosen features applied to the proxy.
        return super.getPort(BoxHandlingBeanPort, BoxHandling.class, features);
    }

}
