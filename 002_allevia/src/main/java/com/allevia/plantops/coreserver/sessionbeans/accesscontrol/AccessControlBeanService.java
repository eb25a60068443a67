/*
 * JAX-WS client for the AccessControl web service: it builds a javax.xml.ws.Service for the
 * AccessControlBeanService QName and hands out typed proxies for its AccessControlBeanPort. A
 * static initializer fixes the default WSDL location once, at class load. Constructors without a
 * URL use that default, and the others take a caller-supplied WSDL, service name or
 * WebServiceFeature options. After construction, callers obtain an AccessControl proxy from
 * getAccessControlBeanPort.
 */
package com.allevia.plantops.coreserver.sessionbeans.accesscontrol;

import com.allevia.plantops.common.services.accesscontrol.AccessControl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AccessControlBeanService", targetNamespace = "http://AccessControl.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/AccessControlBeanService.wsdl")
public class AccessControlBeanService
    extends Service
{

    /**
     * Null when the default URL cannot be parsed, and the no-URL constructors then pass that null
     * to Service.
     */
    public final static URL WSDL_LOCATION;
    /**
     * Must match the service name declared in the WSDL, or Service cannot locate the service.
     */
    public final static QName SERVICE = new QName("http://AccessControl.sessionbeans.coreserver.plantops.allevia.com/", "AccessControlBeanService");
    /**
     * Port name passed to getPort, which selects the endpoint the proxy is bound to.
     */
    public final static QName AccessControlBeanPort = new QName("http://AccessControl.sessionbeans.coreserver.plantops.allevia.com/", "AccessControlBeanPort");

    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/AccessControlBeanService.wsdl");
        } catch (MalformedURLException e) {
            // A malformed URL is only logged at INFO level and not rethrown, so class loading
            // still succeeds and WSDL_LOCATION stays null.
            Logger.getLogger(AccessControlBeanService.class.getName())
                .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/AccessControlBeanService.wsdl");
        }
        // Assigned exactly once, after the try, because a final static field cannot be set inside
        // both the try and the catch paths.
        WSDL_LOCATION = url;
    }

    public AccessControlBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets callers target a different service name within the given WSDL.
     */
    public AccessControlBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the default WSDL location resolved at class load.
     */
    public AccessControlBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public AccessControlBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public AccessControlBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public AccessControlBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns AccessControl
     */
    @WebEndpoint(name = "AccessControlBeanPort")
    public AccessControl getAccessControlBeanPort() {
        // The returned proxy implements AccessControl, and its calls go to the endpoint that the
        // WSDL gives for AccessControlBeanPort.
        return super.getPort(AccessControlBeanPort, AccessControl.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AccessControl
     */
    @WebEndpoint(name = "AccessControlBeanPort")
    public AccessControl getAccessControlBeanPort(WebServiceFeature... features) {
        return super.getPort(AccessControlBeanPort, AccessControl.class, features);
    }

}
