/*
 * Acts as the JAX-WS client entry point for the second object-retrieval web service, a Service
 * subclass that links a WSDL URL with the service QName and returns ObjectRetrieval2 proxies for
 * its sole port. Class initialization parses the fixed default WSDL URL once in a static block.
 * Constructors select the default or a given URL, SERVICE or a given service name, and may add
 * features. The expected sequence is to construct the service, call getObjectRetrieval2BeanPort,
 * then invoke ObjectRetrieval2 methods on the proxy.
 */
package com.allevia.plantops.coreserver.sessionbeans.objectretrieval2;

import com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ObjectRetrieval2BeanService", targetNamespace = "http://ObjectRetrieval2.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRetrieval2BeanService.wsdl")
public class ObjectRetrieval2BeanService
    extends Service
{

    /**
     * Given its value only in the static block; null when the built-in URL text fails to parse, a
     * value the constructors without a URL then pass to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ObjectRetrieval2.sessionbeans.coreserver.plantops.allevia.com/", "ObjectRetrieval2BeanService");
    /**
     * Lives in SERVICE's namespace and is the key getPort uses to choose the port the proxy talks
     * to.
     */
    public final static QName ObjectRetrieval2BeanPort = new QName("http://ObjectRetrieval2.sessionbeans.coreserver.plantops.allevia.com/", "ObjectRetrieval2BeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRetrieval2BeanService.wsdl");
        } catch (MalformedURLException e) {
            // Only logs at INFO and continues, so a malformed literal leaves the location null
            // rather than aborting class loading.
            Logger.getLogger(ObjectRetrieval2BeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRetrieval2BeanService.wsdl");
        }
        // Outside the try block so the blank final receives a single assignment on either path.
        WSDL_LOCATION = url;
    }

    public ObjectRetrieval2BeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Both location and service QName come from the caller; the QName must match a service
     * described in that WSDL.
     */
    public ObjectRetrieval2BeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ObjectRetrieval2BeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Default location and SERVICE, with the supplied features handed to the Service instance.
     */
    public ObjectRetrieval2BeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ObjectRetrieval2BeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ObjectRetrieval2BeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ObjectRetrieval2
     */
    @WebEndpoint(name = "ObjectRetrieval2BeanPort")
    public ObjectRetrieval2 getObjectRetrieval2BeanPort() {
        // Returns a dynamic proxy, built by the base Service, that implements ObjectRetrieval2 and
        // sends its calls to ObjectRetrieval2BeanPort.
        return super.getPort(ObjectRetrieval2BeanPort, ObjectRetrieval2.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns ObjectRetrieval2
     */
    @WebEndpoint(name = "ObjectRetrieval2BeanPort")
    public ObjectRetrieval2 getObjectRetrieval2BeanPort(WebServiceFeature... features) {
        // Overload that applies the supplied features to only this proxy.
        return super.getPort(ObjectRetrieval2BeanPort, ObjectRetrieval2.class, features);
    }

}
