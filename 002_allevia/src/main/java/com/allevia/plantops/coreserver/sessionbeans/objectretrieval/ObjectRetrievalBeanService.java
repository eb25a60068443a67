/*
 * Wraps the object-retrieval web service for JAX-WS callers: a Service subclass that ties a WSDL
 * location to the service QName and produces ObjectRetrieval proxies for the one port it declares.
 * The fixed default WSDL URL is parsed a single time in a static block when the class loads.
 * Constructors take either that default or an explicit URL, and either SERVICE or an explicit
 * service name, optionally with features. Callers build the service and then call
 * getObjectRetrievalBeanPort to obtain the proxy that carries out remote calls.
 */
package com.allevia.plantops.coreserver.sessionbeans.objectretrieval;

import com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ObjectRetrievalBeanService", targetNamespace = "http://ObjectRetrieval.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRetrievalBeanService.wsdl")
public class ObjectRetrievalBeanService
    extends Service
{

    /**
     * Set once, by the static block; holds null if the hard-coded URL string could not be parsed,
     * and the constructors without a URL argument then give that null to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ObjectRetrieval.sessionbeans.coreserver.plantops.allevia.com/", "ObjectRetrievalBeanService");
    /**
     * Uses the namespace of SERVICE; getPort resolves the proxy's endpoint binding by this port
     * name.
     */
    public final static QName ObjectRetrievalBeanPort = new QName("http://ObjectRetrieval.sessionbeans.coreserver.plantops.allevia.com/", "ObjectRetrievalBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRetrievalBeanService.wsdl");
        } catch (MalformedURLException e) {
            // Logging at INFO and swallowing the exception keeps class loading from failing on a
            // bad URL literal.
            Logger.getLogger(ObjectRetrievalBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRetrievalBeanService.wsdl");
        }
        // After the try so the final field is assigned exactly once on both outcomes.
        WSDL_LOCATION = url;
    }

    public ObjectRetrievalBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Caller supplies both the location and the service QName; that QName has to name a service
     * defined in the given WSDL.
     */
    public ObjectRetrievalBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ObjectRetrievalBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Uses the default location and SERVICE and passes the features to the Service constructor.
     */
    public ObjectRetrievalBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ObjectRetrievalBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ObjectRetrievalBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ObjectRetrieval
     */
    @WebEndpoint(name = "ObjectRetrievalBeanPort")
    public ObjectRetrieval getObjectRetrievalBeanPort() {
        // Creates, through the base Service, a dynamic proxy implementing ObjectRetrieval that is
        // bound to ObjectRetrievalBeanPort.
        return super.getPort(ObjectRetrievalBeanPort, ObjectRetrieval.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns ObjectRetrieval
     */
    @WebEndpoint(name = "ObjectRetrievalBeanPort")
    public ObjectRetrieval getObjectRetrievalBeanPort(WebServiceFeature... features) {
        // Same as above, with the features configured on this returned proxy only.
        return super.getPort(ObjectRetrievalBeanPort, ObjectRetrieval.class, features);
    }

}
