/*
 * Provides a JAX-WS client for the lot-handling web service: a Service subclass that pairs a WSDL
 * URL with the service QName and creates LotHandling proxies for its single port. A static block
 * parses the fixed default WSDL URL once per class load. Constructors choose between that default
 * and a caller's URL, and between SERVICE and a caller's service name. Usage is construct first,
 * then call getLotHandlingBeanPort and invoke the lot operations on the proxy it returns.
 */
package com.allevia.plantops.coreserver.sessionbeans.lothandling;

import com.allevia.plantops.common.services.lothandling.LotHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LotHandlingBeanService", targetNamespace = "http://LotHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/LotHandlingBeanService.wsdl")
public class LotHandlingBeanService
    extends Service
{

    /**
     * Written only by the static block; null if the literal URL could not be parsed, in which case
     * the no-URL constructors pass null on to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://LotHandling.sessionbeans.coreserver.plantops.allevia.com/", "LotHandlingBeanService");
    /**
     * Same namespace as SERVICE; it selects the port whose binding the proxies from
     * getLotHandlingBeanPort use.
     */
    public final static QName LotHandlingBeanPort = new QName("http://LotHandling.sessionbeans.coreserver.plantops.allevia.com/", "LotHandlingBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/LotHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // The MalformedURLException is logged at INFO and not rethrown, so class
            // initialization continues with a null location.
            Logger.getLogger(LotHandlingBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/LotHandlingBeanService.wsdl");
        }
        // Placed outside the try so the blank final is assigned once whichever path ran.
        WSDL_LOCATION = url;
    }

    public LotHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets callers replace both location and service name; the name must identify a service
     * present in the WSDL at that location.
     */
    public LotHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LotHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Default location and SERVICE, plus features applied to the Service itself.
     */
    public LotHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public LotHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public LotHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns LotHandling
     */
    @WebEndpoint(name = "LotHandlingBeanPort")
    public LotHandling getLotHandlingBeanPort() {
        // Returns a dynamic proxy implementing LotHandling for LotHandlingBeanPort, created by the
        // base Service from the loaded WSDL.
        return super.getPort(LotHandlingBeanPort, LotHandling.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns LotHandling
     */
    @WebEndpoint(name = "LotHandlingBeanPort")
    public LotHandling getLotHandlingBeanPort(WebServiceFeature... features) {
        // Variant that also applies the given features to just this proxy.
        return super.getPort(LotHandlingBeanPort, LotHandling.class, features);
    }

}
