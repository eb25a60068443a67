/*
 * Builds JAX-WS client proxies for a remote work order handling endpoint. A default WSDL URL is
 * built once in the static block; the constructors pass a location, service QName and optional
 * features to javax.xml.ws.Service, and the port getters return WorkOrderHandling proxies for the
 * port QName held in a static field.
 */
package com.allevia.plantops.coreserver.sessionbeans.workorderhandling;

import com.allevia.plantops.common.services.workorderhandling.WorkOrderHandling;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WorkOrderHandlingBeanService", targetNamespace = "http://WorkOrderHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkOrderHandlingBeanService.wsdl")
public class WorkOrderHandlingBeanService
    extends Service
{

    /**
     * Default WSDL URL for the no-location constructors; assigned once in the static block and
     * null if building it failed.
     */
    public final static URL WSDL_LOCATION;
    /**
     * Its namespace and local name must match the service element of the WSDL being loaded, or the
     * service cannot be resolved.
     */
    public final static QName SERVICE = new QName("http://WorkOrderHandling.sessionbeans.coreserver.plantops.allevia.com/", "WorkOrderHandlingBeanService");
    /**
     * Port QName used by both getters to choose the endpoint the proxy talks to.
     */
    public final static QName WorkOrderHandlingBeanPort = new QName("http://WorkOrderHandling.sessionbeans.coreserver.plantops.allevia.com/", "WorkOrderHandlingBeanPort");

    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkOrderHandlingBeanService.wsdl");
        } catch (MalformedURLException e) {
            // Only logged at INFO level; the class still loads and WSDL_LOCATION is left null.
            Logger.getLogger(WorkOrderHandlingBeanService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/WorkOrderHandlingBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public WorkOrderHandlingBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public WorkOrderHandlingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the static defaults for both the WSDL location and the service name.
     */
    public WorkOrderHandlingBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public WorkOrderHandlingBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public WorkOrderHandlingBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public WorkOrderHandlingBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WorkOrderHandling
     */
    @WebEndpoint(name = "WorkOrderHandlingBeanPort")
    public WorkOrderHandling getWorkOrderHandlingBeanPort() {
        return super.getPort(WorkOrderHandlingBeanPort, WorkOrderHandling.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WorkOrderHandling
     */
    @WebEndpoint(name = "WorkOrderHandlingBeanPort")
    public WorkOrderHandling getWorkOrderHandlingBeanPort(WebServiceFeature... features) {
        // Features that are supported but not passed here keep their default values on the
        // returned proxy.
        return super.getPort(WorkOrderHandlingBeanPort, WorkOrderHandling.class, features);
    }

}
