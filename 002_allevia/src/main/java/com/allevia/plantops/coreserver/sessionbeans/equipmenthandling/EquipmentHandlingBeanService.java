/*
 * Client-side JAX-WS access to the EquipmentHandling service: a Service subclass that fixes the
 * service and port names and holds a default WSDL URL. That URL is set once in the static block at
 * class load. Constructors either fall back on it or take the caller's URL, service name and
 * features. A caller builds an instance and then calls getEquipmentHandlingBeanPort to get an
 * EquipmentHandling proxy that sends each method call to the remote port.
 */
package com.allevia.plantops.coreserver.sessionbeans.equipmenthandling;

import com.allevia.plantops.common.services.equipmenthandling.EquipmentHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EquipmentHandlingBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/EquipmentHandlingBeanService.wsdl",
                  targetNamespace = "http://EquipmentHandling.sessionbeans.coreserver.plantops.allevia.com/") 
public class EquipmentHandlingBeanService extends Service {

    /**
     * Shared by the no-argument and features-only constructors; it holds null when the URL literal
     * is malformed.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://EquipmentHandling.sessionbeans.coreserver.plantops.allevia.com/", "EquipmentHandlingBeanService");
    public final static QName EquipmentHandlingBeanPort = new QName("http://EquipmentHandling.sessionbeans.coreserver.plantops.allevia.com/", "EquipmentHandlingBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/EquipmentHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO and not rethrown, so class loading still succeeds
            // and WSDL_LOCATION ends up null.
            java.util.logging.Logger.getLogger(EquipmentHandlingBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/EquipmentHandlingBeanService.wsdl");
        }
        // Assigned after the try so that the final field is set exactly once on both the success
        // path and the failure path.
        WSDL_LOCATION = url;
    }

    public EquipmentHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public EquipmentHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses both defaults; if WSDL_LOCATION is null, that null is what the superclass receives.
     */
    public EquipmentHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public EquipmentHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public EquipmentHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public EquipmentHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     *
     * @return
     *     returns EquipmentHandling
     */
    @WebEndpoint(name = "EquipmentHandlingBeanPort")
    public EquipmentHandling getEquipmentHandlingBeanPort() {
        // getPort throws a WebServiceException if the port name or the interface does not fit the
        // loaded WSDL metadata.
        return super.getPort(EquipmentHandlingBeanPort, EquipmentHandling.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EquipmentHandling
     */
    @WebEndpoint(name = "EquipmentHandlingBeanPort")
    public EquipmentHandling getEquipmentHandlingBeanPort(WebServiceFeature... features) {
        return super.getPort(EquipmentHandlingBeanPort, EquipmentHandling.class, features);
    }

}
