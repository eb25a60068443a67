/*
 * Builds JAX-WS client proxies for a remote work center handling endpoint. The static block fixes
 * a default WSDL URL once per class load; the constructors pass a WSDL location, a service QName
 * and optional features to javax.xml.ws.Service, and the two getters ask that Service for a proxy
 * typed to the WorkCenterHandling interface and bound to the port QName declared here.
 */
package com.allevia.plantops.coreserver.sessionbeans.workcenterhandling;

import com.allevia.plantops.common.services.workcenterhandling.WorkCenterHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WorkCenterHandlingBeanService", targetNamespace = "http://WorkCenterHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkCenterHandlingBeanService.wsdl")
public class WorkCenterHandlingBeanService
    extends Service
{

    /**
     * Default WSDL URL for the constructors that take no location; it is set once in the static
     * block below and is null if that URL could not be built.
     */
    public final static URL WSDL_LOCATION;
    /**
     * Service QName; its namespace and local name must match the service element of whichever WSDL
     * is loaded, otherwise the Service constructor cannot find the service.
     */
    public final static QName SERVICE = new QName("http://WorkCenterHandling.sessionbeans.coreserver.plantops.allevia.com/", "WorkCenterHandlingBeanService");
    /**
     * Port QName given to getPort, so both getters bind to this single port of the service.
     */
    public final static QName WorkCenterHandlingBeanPort = new QName("http://WorkCenterHandling.sessionbeans.coreserver.plantops.allevia.com/", "WorkCenterHandlingBeanPort");

    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkCenterHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // A malformed URL is only logged at INFO level, so class loading still succeeds and
            // WSDL_LOCATION stays null.
            Logger.getLogger(WorkCenterHandlingBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkCenterHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public WorkCenterHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public WorkCenterHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the static defaults; callers that need another WSDL should use a constructor that takes
     * a URL.
     */
    public WorkCenterHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public WorkCenterHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public WorkCenterHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public WorkCenterHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WorkCenterHandling
     */
    @WebEndpoint(name = "WorkCenterHandlingBeanPort")
    public WorkCenterHandling getWorkCenterHandlingBeanPort() {
        // Returns a proxy implementing WorkCenterHandling; the port QName and the interface class
        // together select the binding.
        return super.getPort(WorkCenterHandlingBeanPort, WorkCenterHandling.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WorkCenterHandling
     */
    @WebEndpoint(name = "WorkCenterHandlingBeanPort")
    public WorkCenterHandling getWorkCenterHandlingBeanPort(WebServiceFeature... features) {
        return super.getPort(WorkCenterHandlingBeanPort, WorkCenterHandling.class, features);
    }

}
