/*
 * Provides a JAX-WS client for the carrier-handling web service. A static block resolves a fixed
 * default WSDL URL once per class load. The constructors pass that URL, or another the caller
 * gives, to javax.xml.ws.Service with a service QName and optional features. The two getters
 * obtain a CarrierHandling proxy for the single declared port. Construction must come before
 * fetching the port, and remote calls go through the returned proxy.
 */
package com.allevia.plantops.coreserver.sessionbeans.carrierhandling;

import com.allevia.plantops.common.services.carrierhandling.CarrierHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;


@WebServiceClient(name = "CarrierHandlingBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/CarrierHandlingBeanService.wsdl",
                  targetNamespace = "http://CarrierHandling.sessionbeans.coreserver.plantops.allevia.com/") 
public class CarrierHandlingBeanService extends Service {

    /**
     * Final and static, so the static block is its only writer; its value is null when the WSDL
     * string is not a valid URL.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://CarrierHandling.sessionbeans.coreserver.plantops.allevia.com/", "CarrierHandlingBeanService");
    /**
     * QName of the one port this client exposes; it shares the namespace of SERVICE.
     */
    public final static QName CarrierHandlingBeanPort = new QName("http://CarrierHandling.sessionbeans.coreserver.plantops.allevia.com/", "CarrierHandlingBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/CarrierHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(CarrierHandlingBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/CarrierHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Keeps SERVICE as the service name while reading the WSDL from the given location.
     */
    public CarrierHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public CarrierHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses both static defaults, which the static block has already fixed by the time any instance
     * is built.
     */
    public CarrierHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public CarrierHandlingBeanService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public CarrierHandlingBeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    /**
     * Every argument comes from the caller, and nothing from the static defaults is used.
     */
    public CarrierHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }




    /**
     *
     * @return
     *     returns CarrierHandling
     */
    @WebEndpoint(name = "CarrierHandlingBeanPort")
    public CarrierHandling getCarrierHandlingBeanPort() {
        // Requests a proxy for CarrierHandlingBeanPort with no extra features, so every feature
        // keeps its default.
        return super.getPort(CarrierHandlingBeanPort, CarrierHandling.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns CarrierHandling
     */
    @WebEndpoint(name = "CarrierHandlingBeanPort")
    public CarrierHandling getCarrierHandlingBeanPort(WebServiceFeature... features) {
        // Same port as above, with the given features applied only to this proxy.
        return super.getPort(CarrierHandlingBeanPort, CarrierHandling.class, features);
    }

}
