/*
 * Gives callers typed access to the production-line-handling web service through JAX-WS. The class
 * holds three constants that every instance shares: a default WSDL URL resolved in a static block,
 * the service QName, and the port QName. The constructors differ only in whether the WSDL
 * location, the service name and the features come from the caller or from those defaults. After
 * construction, the port getters ask the base Service for a ProductionLineHandling proxy that
 * carries out the remote calls.
 */
package com.allevia.plantops.coreserver.sessionbeans.productionlinehandling;

import com.allevia.plantops.common.services.productionlinehandling.ProductionLineHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name="ProductionLineHandlingBeanService", wsdlLocation="file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProductionLineHandlingBeanService.wsdl", targetNamespace="http://ProductionLineHandling.sessionbeans.coreserver.plantops.allevia.com/")
public class
        ProductionLineHandlingBeanService
        extends Service {

    /**
     * Null if the static block could not build the URL; the no-URL constructors pass it on
     * unchanged.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ProductionLineHandling.sessionbeans.coreserver.plantops.allevia.com/", "ProductionLineHandlingBeanService");
    /**
     * Identifies the single port both getters request; its namespace is the same as SERVICE's.
     */
    public final static QName ProductionLineHandlingBeanPort = new QName("http://ProductionLineHandling.sessionbeans.coreserver.plantops.allevia.com/", "ProductionLineHandlingBeanPort");

    static {
        URL url = null;
        try {
            // A MalformedURLException here is caught so the class still loads, leaving the default
            // location unset.
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProductionLineHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // The failure is logged with the attempted location as the message parameter, at INFO
            // level only.
            Logger.getLogger(com.allevia.plantops.coreserver.sessionbeans.productionlinehandling.ProductionLineHandlingBeanService.class.getName())
                    .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProductionLineHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Takes the WSDL from the given URL and pairs it with the fixed SERVICE name.
     */
    public ProductionLineHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ProductionLineHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ProductionLineHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Combines the default WSDL location and SERVICE with the given features.
     */
    public ProductionLineHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ProductionLineHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ProductionLineHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return returns ProductionLineHandling
     */
    @WebEndpoint(name = "ProductionLineHandlingBeanPort")
    public ProductionLineHandling getProductionLineHandlingBeanPort() {
        // Proxy creation resolves ProductionLineHandlingBeanPort against the WSDL metadata that
        // was loaded when this service object was built.
        return super.getPort(ProductionLineHandlingBeanPort, ProductionLineHandling.class);
    }

    /**
     * @return returns ProductionLineHandling
     */
    @WebEndpoint(name = "ProductionLineHandlingBeanPort")
    public ProductionLineHandling getProductionLineHandlingBeanPort(WebServiceFeature... features) {
        // The features are applied to this proxy alone, so other ports from the same service
        // object are not affected.
        return super.getPort(ProductionLineHandlingBeanPort, ProductionLineHandling.class, features);
    }

}
