/*
 * Creates client proxies for the process-order-handling web service on top of the JAX-WS Service
 * base class. When the class loads, it fixes a default WSDL URL together with the service and port
 * QNames in one namespace. Each constructor passes either that default or a caller-supplied
 * location to Service. The port getters then turn the port QName into a typed ProcessOrderHandling
 * proxy, so a service instance must exist before any port is requested.
 */
package com.allevia.plantops.coreserver.sessionbeans.processorderhandling;

import com.allevia.plantops.common.services.processorderhandling.ProcessOrderHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name="ProcessOrderHandlingBeanService", wsdlLocation="file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProcessOrderHandlingBeanService.wsdl", targetNamespace="http://ProcessOrderHandling.sessionbeans.coreserver.plantops.allevia.com/")
public class ProcessOrderHandlingBeanService
        extends Service {

    /**
     * Shared by the no-URL constructors; it is null when the hard-coded URL fails to parse.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ProcessOrderHandling.sessionbeans.coreserver.plantops.allevia.com/", "ProcessOrderHandlingBeanService");
    /**
     * Port name handed to getPort; it has to match a port in the loaded WSDL for proxy creation to
     * succeed.
     */
    public final static QName ProcessOrderHandlingBeanPort = new QName("http://ProcessOrderHandling.sessionbeans.coreserver.plantops.allevia.com/", "ProcessOrderHandlingBeanPort");

    static {
        // Built in a local first so the final static field is assigned exactly once below, whether
        // or not parsing succeeds.
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProcessOrderHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(com.allevia.plantops.coreserver.sessionbeans.processorderhandling.ProcessOrderHandlingBeanService.class.getName())
                    .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProcessOrderHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Keeps the fixed service QName but reads the WSDL from the given location instead of the
     * default.
     */
    public ProcessOrderHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets the caller override both the WSDL location and the service QName, for example to point
     * at another deployment's WSDL.
     */
    public ProcessOrderHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ProcessOrderHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ProcessOrderHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ProcessOrderHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ProcessOrderHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return returns ProcessOrderHandling
     */
    @WebEndpoint(name = "ProcessOrderHandlingBeanPort")
    public ProcessOrderHandling getProcessOrderHandlingBeanPort() {
        // Asks the base Service for a ProcessOrderHandling proxy bound to the port QName above.
        return super.getPort(ProcessOrderHandlingBeanPort, ProcessOrderHandling.class);
    }

    /**
     * @return returns ProcessOrderHandling
     */
    @WebEndpoint(name = "ProcessOrderHandlingBeanPort")
    public ProcessOrderHandling getProcessOrderHandlingBeanPort(WebServiceFeature... features) {
        // Variant that applies the given features to the proxy it creates.
        return super.getPort(ProcessOrderHandlingBeanPort, ProcessOrderHandling.class, features);
    }

}
