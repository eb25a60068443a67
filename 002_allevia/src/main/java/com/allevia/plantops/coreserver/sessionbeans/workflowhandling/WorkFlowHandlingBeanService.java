/*
 * Builds JAX-WS client proxies for a remote workflow handling endpoint. A static block resolves a
 * default WSDL URL once, the constructors forward a location, service QName and optional features
 * to javax.xml.ws.Service, and the two getters obtain a WorkFlowHandling proxy for the port QName
 * declared here, optionally configured with extra features.
 */
package com.allevia.plantops.coreserver.sessionbeans.workflowhandling;

import com.allevia.plantops.common.services.workflowhandling.WorkFlowHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WorkFlowHandlingBeanService", targetNamespace = "http://WorkFlowHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkFlowHandlingBeanService.wsdl")
public class WorkFlowHandlingBeanService
    extends Service
{

    /**
     * Default location used by the constructors that take no URL; assigned once below and null
     * when the URL cannot be built.
     */
    public final static URL WSDL_LOCATION;
    /**
     * Must match the service name in the loaded WSDL for the Service constructor to find the
     * service.
     */
    public final static QName SERVICE = new QName("http://WorkFlowHandling.sessionbeans.coreserver.plantops.allevia.com/", "WorkFlowHandlingBeanService");
    /**
     * Port QName shared by both getters, so every proxy from this class targets the same port.
     */
    public final static QName WorkFlowHandlingBeanPort = new QName("http://WorkFlowHandling.sessionbeans.coreserver.plantops.allevia.com/", "WorkFlowHandlingBeanPort");

    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkFlowHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // A failure is only logged at INFO level, which leaves WSDL_LOCATION null for the
            // default constructors.
            Logger.getLogger(WorkFlowHandlingBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkFlowHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public WorkFlowHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public WorkFlowHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Falls back to the static WSDL location and service name.
     */
    public WorkFlowHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public WorkFlowHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public WorkFlowHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public WorkFlowHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WorkFlowHandling
     */
    @WebEndpoint(name = "WorkFlowHandlingBeanPort")
    public WorkFlowHandling getWorkFlowHandlingBeanPort() {
        // Each call asks the underlying Service for a WorkFlowHandling proxy bound to the fixed
        // port.
        return super.getPort(WorkFlowHandlingBeanPort, WorkFlowHandling.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WorkFlowHandling
     */
    @WebEndpoint(name = "WorkFlowHandlingBeanPort")
    public WorkFlowHandling getWorkFlowHandlingBeanPort(WebServiceFeature... features) {
        return super.getPort(WorkFlowHandlingBeanPort, WorkFlowHandling.class, features);
    }

}
