/*
 * Builds a JAX-WS client for the batch-handling web service. A static block fixes a default WSDL
 * URL. The constructors pass that URL, or one the caller supplies, to javax.xml.ws.Service
 * together with a service QName and optional features. The two getters then ask Service for a
 * proxy implementing BatchHandling on the single named port. Callers construct the service first,
 * then fetch the port and call BatchHandling methods on the returned proxy.
 */
package com.allevia.plantops.coreserver.sessionbeans.batchhandling;

import com.allevia.plantops.common.services.batchhandling.BatchHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;


@WebServiceClient(name = "BatchHandlingBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/BatchHandlingBeanService.wsdl",
                  targetNamespace = "http://BatchHandling.sessionbeans.coreserver.plantops.allevia.com/") 
public class BatchHandlingBeanService extends Service {

    /**
     * Assigned exactly once, in the static block below; it stays null when the fixed WSDL string
     * cannot be parsed as a URL.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://BatchHandling.sessionbeans.coreserver.plantops.allevia.com/", "BatchHandlingBeanService");
    /**
     * Port name passed to getPort by both getters; it shares SERVICE's namespace.
     */
    public final static QName BatchHandlingBeanPort = new QName("http://BatchHandling.sessionbeans.coreserver.plantops.allevia.com/", "BatchHandlingBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/BatchHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(BatchHandlingBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/BatchHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Swaps in the caller's WSDL but keeps the fixed SERVICE name.
     */
    public BatchHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public BatchHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The JVM runs the static block before any constructor, so WSDL_LOCATION is already settled
     * here.
     */
    public BatchHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public BatchHandlingBeanService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public BatchHandlingBeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public BatchHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }




    /**
     *
     * @return
     *     returns BatchHandling
     */
    @WebEndpoint(name = "BatchHandlingBeanPort")
    public BatchHandling getBatchHandlingBeanPort() {
        // Asks Service for a proxy bound to BatchHandlingBeanPort, leaving every feature at its
        // default.
        return super.getPort(BatchHandlingBeanPort, BatchHandling.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns BatchHandling
     */
    @WebEndpoint(name = "BatchHandlingBeanPort")
    public BatchHandling getBatchHandlingBeanPort(WebServiceFeature... features) {
        // Targets the same port as the no-argument getter; the features configure only this proxy.
        return super.getPort(BatchHandlingBeanPort, BatchHandling.class, features);
    }

}
