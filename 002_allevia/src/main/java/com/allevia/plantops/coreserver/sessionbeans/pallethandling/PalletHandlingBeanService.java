/*
 * Provides JAX-WS client proxies for the pallet handling web service. Constructors hand
 * javax.xml.ws.Service a WSDL URL and a service QName, taking the static WSDL_LOCATION and SERVICE
 * when the caller leaves them out. The getters return a PalletHandling proxy for the
 * PalletHandlingBeanPort QName, with optional WebServiceFeature settings. The static block
 * computes the default URL once, on class load.
 */
package com.allevia.plantops.coreserver.sessionbeans.pallethandling;

import com.allevia.plantops.common.services.pallethandling.PalletHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "PalletHandlingBeanService", targetNamespace = "http://PalletHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/PalletHandlingBeanService.wsdl")
public class PalletHandlingBeanService
    extends Service
{

    /**
     * Holds the parsed default WSDL URL, or null when parsing failed. The no-location constructors
     * forward that null to Service unchanged.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://PalletHandling.sessionbeans.coreserver.plantops.allevia.com/", "PalletHandlingBeanService");
    /**
     * Endpoint QName for both getters; it must name a port of the service identified by SERVICE.
     */
    public final static QName PalletHandlingBeanPort = new QName("http://PalletHandling.sessionbeans.coreserver.plantops.allevia.com/", "PalletHandlingBeanPort");
    static {
        // Null start value keeps the final field's single assignment valid whether or not the URL
        // constructor throws.
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/PalletHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // Logging at INFO without rethrowing keeps class initialization from failing on a
            // malformed default.
            Logger.getLogger(PalletHandlingBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/PalletHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public PalletHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public PalletHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public PalletHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public PalletHandlingBeanService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Uses the caller's WSDL with the default service name, plus the given features.
     */
    public PalletHandlingBeanService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public PalletHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns PalletHandling
     */
    @WebEndpoint(name = "PalletHandlingBeanPort")
    public PalletHandling getPalletHandlingBeanPort() {
        // Service.getPort returns a PalletHandling proxy bound to PalletHandlingBeanPort and
        // throws WebServiceException if it cannot create one.
        return super.getPort(PalletHandlingBeanPort, PalletHandling.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns PalletHandling
     */
    @WebEndpoint(name = "PalletHandlingBeanPort")
    public PalletHandling getPalletHandlingBeanPort(WebServiceFeature... features) {
        return super.getPort(PalletHandlingBeanPort, PalletHandling.class, features);
    }

}
