/*
 * Creates JAX-WS client proxies for the second object storage web service, typed as
 * ObjectStorage2. Every constructor ends in a javax.xml.ws.Service constructor, using the static
 * WSDL_LOCATION and SERVICE wherever the caller omits them. Proxies come from the two getters,
 * which look up the ObjectStorage2BeanPort QName with or without extra features. The static block
 * fixes the default WSDL URL once per class load.
 */
package com.allevia.plantops.coreserver.sessionbeans.objectstorage2;

import com.allevia.plantops.common.services.objectstorage2.ObjectStorage2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ObjectStorage2BeanService", targetNamespace = "http://ObjectStorage2.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectStorage2BeanService.wsdl")
public class ObjectStorage2BeanService
    extends Service
{

    /**
     * Set in the static block; it stays null if the URL literal fails to parse, and the default
     * constructors forward that null unchanged.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ObjectStorage2.sessionbeans.coreserver.plantops.allevia.com/", "ObjectStorage2BeanService");
    /**
     * Port QName in the same namespace as SERVICE, used by both getters to pick the endpoint.
     */
    public final static QName ObjectStorage2BeanPort = new QName("http://ObjectStorage2.sessionbeans.coreserver.plantops.allevia.com/", "ObjectStorage2BeanPort");
    static {
        // Initialized to null so that the single assignment to the final field below compiles on
        // every path.
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectStorage2BeanService.wsdl");
        } catch (MalformedURLException e) {
            // The exception is logged at INFO and not rethrown, so the class still loads with a
            // null default.
            Logger.getLogger(ObjectStorage2BeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectStorage2BeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ObjectStorage2BeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Overrides both the WSDL document and the service QName, for services described elsewhere.
     */
    public ObjectStorage2BeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ObjectStorage2BeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ObjectStorage2BeanService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ObjectStorage2BeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ObjectStorage2BeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ObjectStorage2
     */
    @WebEndpoint(name = "ObjectStorage2BeanPort")
    public ObjectStorage2 getObjectStorage2BeanPort() {
        // Service.getPort builds an ObjectStorage2 proxy for ObjectStorage2BeanPort and throws
        // WebServiceException if that fails.
        return super.getPort(ObjectStorage2BeanPort, ObjectStorage2.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ObjectStorage2
     */
    @WebEndpoint(name = "ObjectStorage2BeanPort")
    public ObjectStorage2 getObjectStorage2BeanPort(WebServiceFeature... features) {
        return super.getPort(ObjectStorage2BeanPort, ObjectStorage2.class, features);
    }

}
