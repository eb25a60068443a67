/*
 * Builds a JAX-WS client for the label-handling web service as a Service subclass that binds a
 * WSDL location to the service QName and hands out proxies implementing LabelHandling for its one
 * port. The default WSDL URL is resolved once, when the class loads. Each constructor uses either
 * that default or a caller-supplied URL, and either SERVICE or a caller-supplied name. Callers
 * construct the service first, then call getLabelHandlingBeanPort to get the proxy they invoke
 * operations on.
 */
package com.allevia.plantops.coreserver.sessionbeans.labelhandling;

import com.allevia.plantops.common.services.labelhandling.LabelHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LabelHandlingBeanService", targetNamespace = "http://LabelHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/LabelHandlingBeanService.wsdl")
public class LabelHandlingBeanService
    extends Service
{

    /**
     * Blank final set exactly once by the static block below; it stays null when the built-in URL
     * string fails to parse, and the constructors without a URL parameter then hand that null to
     * Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://LabelHandling.sessionbeans.coreserver.plantops.allevia.com/", "LabelHandlingBeanService");
    /**
     * Shares SERVICE's namespace; getPort uses it to pick which port of the service the returned
     * proxy is bound to.
     */
    public final static QName LabelHandlingBeanPort = new QName("http://LabelHandling.sessionbeans.coreserver.plantops.allevia.com/", "LabelHandlingBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/LabelHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(LabelHandlingBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/LabelHandlingBeanService.wsdl");
        }
        // Assigned after the try so the final field gets exactly one assignment on both the
        // success and the failure path.
        WSDL_LOCATION = url;
    }

    public LabelHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Overrides both the WSDL location and the service QName, so the name given must match a
     * service declared in that WSDL.
     */
    public LabelHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LabelHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Keeps the default location and service name and only adds the features to the Service
     * instance.
     */
    public LabelHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public LabelHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public LabelHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns LabelHandling
     */
    @WebEndpoint(name = "LabelHandlingBeanPort")
    public LabelHandling getLabelHandlingBeanPort() {
        // Asks the base Service for a dynamic proxy that implements LabelHandling and is bound to
        // LabelHandlingBeanPort; each method call on it becomes a request to that port.
        return super.getPort(LabelHandlingBeanPort, LabelHandling.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns LabelHandling
     */
    @WebEndpoint(name = "LabelHandlingBeanPort")
    public LabelHandling getLabelHandlingBeanPort(WebServiceFeature... features) {
        // Same lookup, but the given features are applied to this proxy alone.
        return super.getPort(LabelHandlingBeanPort, LabelHandling.class, features);
    }

}
