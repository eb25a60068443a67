/*
 * JAX-WS client for the ActivitySetHandling web service, following the same pattern as the other
 * service clients: it wraps javax.xml.ws.Service with a fixed service QName and one port QName.
 * The default WSDL URL is parsed once in a static block. If parsing fails, the error is logged and
 * the default is left null rather than stopping class loading. Constructors either use that
 * default or accept a WSDL URL, a service name and WebServiceFeature options, and
 * getActivitySetHandlingBeanPort then returns an ActivitySetHandling proxy for the port.
 */
package com.allevia.plantops.coreserver.sessionbeans.activitysethandling;

import com.allevia.plantops.common.services.activitysethandling.ActivitySetHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ActivitySetHandlingBeanService", targetNamespace = "http://ActivitySetHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ActivitySetHandlingBeanService.wsdl")
public class ActivitySetHandlingBeanService
    extends Service
{

    /**
     * Default WSDL URL, or null if the literal failed to parse; it is shared by the no-URL and
     * feature-only constructors.
     */
    public final static URL WSDL_LOCATION;
    /**
     * Service name that must exist in whichever WSDL the constructor receives.
     */
    public final static QName SERVICE = new QName("http://ActivitySetHandling.sessionbeans.coreserver.plantops.allevia.com/", "ActivitySetHandlingBeanService");
    /**
     * Identifies the single port that both getter overloads request.
     */
    public final static QName ActivitySetHandlingBeanPort = new QName("http://ActivitySetHandling.sessionbeans.coreserver.plantops.allevia.com/", "ActivitySetHandlingBeanPort");

    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ActivitySetHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // Logged rather than thrown, so a bad default URL does not break class initialisation.
            Logger.getLogger(ActivitySetHandlingBeanService.class.getName())
                .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ActivitySetHandlingBeanService.wsdl");
        }
        // The only assignment of the final static field, made after the try so that both outcomes
        // reach it.
        WSDL_LOCATION = url;
    }

    public ActivitySetHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Caller supplies both the WSDL and the service name, overriding both defaults.
     */
    public ActivitySetHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ActivitySetHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Feature options apply on top of the default WSDL location and SERVICE name.
     */
    public ActivitySetHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ActivitySetHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ActivitySetHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ActivitySetHandling
     */
    @WebEndpoint(name = "ActivitySetHandlingBeanPort")
    public ActivitySetHandling getActivitySetHandlingBeanPort() {
        // Uses the port QName and the ActivitySetHandling interface to build a typed proxy through
        // Service.getPort.
        return super.getPort(ActivitySetHandlingBeanPort, ActivitySetHandling.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ActivitySetHandling
     */
    @WebEndpoint(name = "ActivitySetHandlingBeanPort")
    public ActivitySetHandling getActivitySetHandlingBeanPort(WebServiceFeature... features) {
        // Same as the no-argument getter, but the given features configure this proxy.
        return super.getPort(ActivitySetHandlingBeanPort, ActivitySetHandling.class, features);
    }

}
