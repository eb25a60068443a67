/*
 * Supplies JAX-WS client proxies for the object storage web service. Constructors pass either a
 * caller-given WSDL URL and service QName, or the class defaults WSDL_LOCATION and SERVICE, up to
 * javax.xml.ws.Service. The getters then request an ObjectStorage proxy for the
 * ObjectStorageBeanPort QName, optionally with extra WebServiceFeature settings. The default
 * location is computed once, when the class loads.
 */
package com.allevia.plantops.coreserver.sessionbeans.objectstorage;

import com.allevia.plantops.common.services.objectstorage.ObjectStorage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ObjectStorageBeanService", targetNamespace = "http://ObjectStorage.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectStorageBeanService.wsdl")
public class ObjectStorageBeanService
    extends Service
{

    /**
     * Final but possibly null, because the static block leaves it null when the literal URL is
     * malformed. The no-argument and features-only constructors use it as is.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ObjectStorage.sessionbeans.coreserver.plantops.allevia.com/", "ObjectStorageBeanService");
    /**
     * Shares the namespace of SERVICE; both getters pass this name to Service.getPort.
     */
    public final static QName ObjectStorageBeanPort = new QName("http://ObjectStorage.sessionbeans.coreserver.plantops.allevia.com/", "ObjectStorageBeanPort");
    static {
        // The local variable lets the final static field be assigned exactly once, after the
        // try/catch.
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectStorageBeanService.wsdl");
        } catch (MalformedURLException e) {
            // The failure is logged rather than thrown, so a bad default never stops the class
            // from initializing.
            Logger.getLogger(ObjectStorageBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ObjectStorageBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ObjectStorageBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ObjectStorageBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ObjectStorageBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ObjectStorageBeanService(WebServiceFeature ... features) {
        // The features configure the Service itself while the default WSDL and service name still
        // apply.
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ObjectStorageBeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ObjectStorageBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ObjectStorage
     */
    @WebEndpoint(name = "ObjectStorageBeanPort")
    public ObjectStorage getObjectStorageBeanPort() {
        // Returns a proxy typed as ObjectStorage and bound to ObjectStorageBeanPort.
        // Service.getPort throws WebServiceException when the proxy cannot be built.
        return super.getPort(ObjectStorageBeanPort, ObjectStorage.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ObjectStorage
     */
    @WebEndpoint(name = "ObjectStorageBeanPort")
    public ObjectStorage getObjectStorageBeanPort(WebServiceFeature... features) {
        return super.getPort(ObjectStorageBeanPort, ObjectStorage.class, features);
    }

}
