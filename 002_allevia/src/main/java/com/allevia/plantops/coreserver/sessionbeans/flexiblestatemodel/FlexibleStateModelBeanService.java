/*
 * Client-side JAX-WS binding for the FlexibleStateModel service. The class extends Service, names
 * the service and its single port, and keeps a default WSDL URL computed once at class load. Each
 * constructor passes a WSDL URL, a service name and any features to Service, using the defaults
 * wherever the caller gives none. The two getFlexibleStateModelBeanPort methods then ask Service
 * for a proxy of the FlexibleStateModel interface bound to the named port.
 */
package com.allevia.plantops.coreserver.sessionbeans.flexiblestatemodel;

import com.allevia.plantops.common.services.flexiblestatemodel.FlexibleStateModel;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "FlexibleStateModelBeanService", 
                  wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/FlexibleStateModelBeanService.wsdl",
                  targetNamespace = "http://FlexibleStateModel.sessionbeans.coreserver.plantops.allevia.com/") 
public class FlexibleStateModelBeanService extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://FlexibleStateModel.sessionbeans.coreserver.plantops.allevia.com/", "FlexibleStateModelBeanService");
    /**
     * Must name a port inside whichever service this instance was built with, or the port getters
     * below fail.
     */
    public final static QName FlexibleStateModelBeanPort = new QName("http://FlexibleStateModel.sessionbeans.coreserver.plantops.allevia.com/", "FlexibleStateModelBeanPort");
    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/FlexibleStateModelBeanService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(FlexibleStateModelBeanService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/FlexibleStateModelBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Lets the caller point to another copy of the WSDL while keeping the default service name.
     */
    public FlexibleStateModelBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Both the WSDL and the service name come from the caller, so the fixed port name used by the
     * getters must still exist under that service.
     */
    public FlexibleStateModelBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FlexibleStateModelBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Default WSDL and service name, plus features that apply to the whole service instance.
     */
    public FlexibleStateModelBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public FlexibleStateModelBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public FlexibleStateModelBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     *
     * @return
     *     returns FlexibleStateModel
     */
    @WebEndpoint(name = "FlexibleStateModelBeanPort")
    public FlexibleStateModel getFlexibleStateModelBeanPort() {
        return super.getPort(FlexibleStateModelBeanPort, FlexibleStateModel.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FlexibleStateModel
     */
    @WebEndpoint(name = "FlexibleStateModelBeanPort")
    public FlexibleStateModel getFlexibleStateModelBeanPort(WebServiceFeature... features) {
        // Features given here configure only the returned proxy; supported features that are left
        // out keep their defaults.
        return super.getPort(FlexibleStateModelBeanPort, FlexibleStateModel.class, features);
    }

}
