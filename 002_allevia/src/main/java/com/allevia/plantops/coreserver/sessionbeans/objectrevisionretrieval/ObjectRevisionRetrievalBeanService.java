/*
 * Builds client-side JAX-WS proxies for the object revision retrieval web service. Each
 * constructor passes a WSDL location and a service QName to javax.xml.ws.Service. When the caller
 * gives none, it uses the static WSDL_LOCATION and SERVICE instead. The two getters then ask
 * Service for a port proxy typed as ObjectRevisionRetrieval under one fixed port QName. The static
 * fields are set once when the class loads and are shared by every instance.
 */
package com.allevia.plantops.coreserver.sessionbeans.objectrevisionretrieval;

import com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ObjectRevisionRetrievalBeanService", targetNamespace = "http://ObjectRevisionRetrieval.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRevisionRetrievalBeanService.wsdl")
public class ObjectRevisionRetrievalBeanService
    extends Service
{

    /**
     * Assigned only in the static block below. It holds null if the URL text cannot be parsed, and
     * the constructors that take no location pass that null on to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ObjectRevisionRetrieval.sessionbeans.coreserver.plantops.allevia.com/", "ObjectRevisionRetrievalBeanService");
    /**
     * Port name looked up by both getters; it has to match a port inside the service named by
     * SERVICE.
     */
    public final static QName ObjectRevisionRetrievalBeanPort = new QName("http://ObjectRevisionRetrieval.sessionbeans.coreserver.plantops.allevia.com/", "ObjectRevisionRetrievalBeanPort");
    static {
        // Starts as null so the final field is assigned exactly once on both the success path and
        // the exception path.
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRevisionRetrievalBeanService.wsdl");
        } catch (MalformedURLException e) {
            // The parse failure is only logged at INFO and swallowed, so class initialization
            // still completes.
            Logger.getLogger(ObjectRevisionRetrievalBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectRevisionRetrievalBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ObjectRevisionRetrievalBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets a caller bind to a differently named service described by the given WSDL.
     */
    public ObjectRevisionRetrievalBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ObjectRevisionRetrievalBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ObjectRevisionRetrievalBeanService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ObjectRevisionRetrievalBeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ObjectRevisionRetrievalBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ObjectRevisionRetrieval
     */
    @WebEndpoint(name = "ObjectRevisionRetrievalBeanPort")
    public ObjectRevisionRetrieval getObjectRevisionRetrievalBeanPort() {
        // Service.getPort returns a proxy implementing ObjectRevisionRetrieval whose calls go to
        // ObjectRevisionRetrievalBeanPort. It throws WebServiceException if the proxy cannot be
        // created.
        return super.getPort(ObjectRevisionRetrievalBeanPort, ObjectRevisionRetrieval.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ObjectRevisionRetrieval
     */
    @WebEndpoint(name = "ObjectRevisionRetrievalBeanPort")
    public ObjectRevisionRetrieval getObjectRevisionRetrievalBeanPort(WebServiceFeature... features) {
        return super.getPort(ObjectRevisionRetrievalBeanPort, ObjectRevisionRetrieval.class, features);
    }

}
