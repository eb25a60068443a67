/*
 * Client-side JAX-WS entry point for the Compatibility web service: it extends Service with a
 * fixed service name, port name and default WSDL location. The static block works out the default
 * WSDL URL once, when the class loads. The no-argument and features-only constructors use that
 * default, while the others take a caller-supplied URL and, optionally, a different service name.
 * After construction, getCompatibilityBeanPort turns the port name into a proxy implementing
 * Compatibility, and remote calls go through that proxy.
 */
package com.allevia.plantops.coreserver.sessionbeans.compatibility;

import com.allevia.plantops.common.services.compatibility.Compatibility;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "CompatibilityBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/CompatibilityBeanService.wsdl",
                  targetNamespace = "http://Compatibility.sessionbeans.coreserver.plantops.allevia.com/") 
public class CompatibilityBeanService extends Service {

    /**
     * Default WSDL URL for the constructors that are not given one; it stays null if the literal
     * cannot be parsed.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Qualified service name used whenever a constructor is not given one; it has to match a
     * service declared in the WSDL being loaded.
     */
    public final static QName SERVICE = new QName("http://Compatibility.sessionbeans.coreserver.plantops.allevia.com/", "CompatibilityBeanService");
    /**
     * Port name passed to getPort below to choose which endpoint of the service the proxy binds
     * to.
     */
    public final static QName CompatibilityBeanPort = new QName("http://Compatibility.sessionbeans.coreserver.plantops.allevia.com/", "CompatibilityBeanPort");
    static {
        // Starts as null so that a parse failure still leaves a value for the final field to take.
        URL url = null;
        try {
            // The URL constructor only checks syntax; the WSDL file itself is read later, when a
            // Service instance is created.
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/CompatibilityBeanService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(CompatibilityBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/CompatibilityBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public CompatibilityBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public CompatibilityBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CompatibilityBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public CompatibilityBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public CompatibilityBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public CompatibilityBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     *
     * @return
     *     returns Compatibility
     */
    @WebEndpoint(name = "CompatibilityBeanPort")
    public Compatibility getCompatibilityBeanPort() {
        return super.getPort(CompatibilityBeanPort, Compatibility.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns Compatibility
     */
    @WebEndpoint(name = "CompatibilityBeanPort")
    public Compatibility getCompatibilityBeanPort(WebServiceFeature... features) {
        return super.getPort(CompatibilityBeanPort, Compatibility.class, features);
    }

}
