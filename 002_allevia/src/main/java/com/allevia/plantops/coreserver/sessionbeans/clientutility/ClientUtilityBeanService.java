/*
 * Sets up a JAX-WS client for the client-utility web service. The static block computes a default
 * WSDL URL. The constructors give Service either that URL or the caller's URL, plus a service
 * QName and any features. The two getters return a ClientUtility proxy for the single named port.
 * The expected order is to construct the service, obtain the port, and then invoke ClientUtility
 * operations on the proxy.
 */
package com.allevia.plantops.coreserver.sessionbeans.clientutility;

import com.allevia.plantops.common.services.clientutility.ClientUtility;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;


@WebServiceClient(name = "ClientUtilityBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ClientUtilityBeanService.wsdl",
                  targetNamespace = "http://ClientUtility.sessionbeans.coreserver.plantops.allevia.com/") 
public class ClientUtilityBeanService extends Service {

    /**
     * Fixed when the class is loaded; null if the literal WSDL string fails to parse.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://ClientUtility.sessionbeans.coreserver.plantops.allevia.com/", "ClientUtilityBeanService");
    /**
     * The single port name, used by both getters and placed in the same namespace as SERVICE.
     */
    public final static QName ClientUtilityBeanPort = new QName("http://ClientUtility.sessionbeans.coreserver.plantops.allevia.com/", "ClientUtilityBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ClientUtilityBeanService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(ClientUtilityBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ClientUtilityBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * The caller's WSDL replaces the default, while SERVICE still names the service.
     */
    public ClientUtilityBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ClientUtilityBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the static block having run first, which class initialisation ensures.
     */
    public ClientUtilityBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public ClientUtilityBeanService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Combines a caller WSDL with the fixed SERVICE name and the given features.
     */
    public ClientUtilityBeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ClientUtilityBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }




    /**
     *
     * @return
     *     returns ClientUtility
     */
    @WebEndpoint(name = "ClientUtilityBeanPort")
    public ClientUtility getClientUtilityBeanPort() {
        // Returns a ClientUtility proxy for ClientUtilityBeanPort, with all features at their
        // defaults.
        return super.getPort(ClientUtilityBeanPort, ClientUtility.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ClientUtility
     */
    @WebEndpoint(name = "ClientUtilityBeanPort")
    public ClientUtility getClientUtilityBeanPort(WebServiceFeature... features) {
        // Binds the same port, configuring this proxy with the supplied features.
        return super.getPort(ClientUtilityBeanPort, ClientUtility.class, features);
    }

}
