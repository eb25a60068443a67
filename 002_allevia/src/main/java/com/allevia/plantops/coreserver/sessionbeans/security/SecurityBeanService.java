/*
 * Provides JAX-WS client access to the security web service. At class load, a static block sets a
 * default WSDL URL alongside fixed service and port QNames. The constructors feed either these
 * defaults or caller values to Service. The getters then return a Security proxy for the one port,
 * so a service instance is needed before any security call can be made.
 */
package com.allevia.plantops.coreserver.sessionbeans.security;

import com.allevia.plantops.common.services.security.Security;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name="SecurityBeanService", wsdlLocation="file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SecurityBeanService.wsdl", targetNamespace="http://Security.sessionbeans.coreserver.plantops.allevia.com/")
public class SecurityBeanService
        extends Service {

    /**
     * Default for the constructors without a URL parameter; stays null if parsing the URL throws.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://Security.sessionbeans.coreserver.plantops.allevia.com/", "SecurityBeanService");
    /**
     * The one port both getters bind to; it must be declared in the WSDL that was loaded.
     */
    public final static QName SecurityBeanPort = new QName("http://Security.sessionbeans.coreserver.plantops.allevia.com/", "SecurityBeanPort");

    static {
        // A local variable lets the final field be assigned once, after the try block, whatever
        // its outcome.
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SecurityBeanService.wsdl");
        } catch (MalformedURLException e) {
            // Logs and continues instead of failing class initialisation.
            Logger.getLogger(com.allevia.plantops.coreserver.sessionbeans.security.SecurityBeanService.class.getName())
                    .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SecurityBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL with the fixed service QName.
     */
    public SecurityBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SecurityBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SecurityBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public SecurityBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public SecurityBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public SecurityBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return returns Security
     */
    @WebEndpoint(name = "SecurityBeanPort")
    public Security getSecurityBeanPort() {
        // Returns a Security proxy whose method calls go to the endpoint described for this port.
        return super.getPort(SecurityBeanPort, Security.class);
    }

    /**
     * @return returns Security
     */
    @WebEndpoint(name = "SecurityBeanPort")
    public Security getSecurityBeanPort(WebServiceFeature... features) {
        // Applies the given features when creating the proxy.
        return super.getPort(SecurityBeanPort, Security.class, features);
    }

}
