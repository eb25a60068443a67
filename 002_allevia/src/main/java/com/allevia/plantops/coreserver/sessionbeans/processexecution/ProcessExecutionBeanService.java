/*
 * Creates client proxies for the process-execution web service through the standard JAX-WS Service
 * API. A static block resolves a default WSDL location once, when the class loads. The
 * constructors then either use that default with the fixed service QName or take a location, name
 * and features from the caller. Callers create a service object first and then ask it for a
 * ProcessExecution port.
 */
package com.allevia.plantops.coreserver.sessionbeans.processexecution;

import com.allevia.plantops.common.services.processexecution.ProcessExecution;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name="ProcessExecutionBeanService", wsdlLocation="file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProcessExecutionBeanService.wsdl", targetNamespace="http://ProcessExecution.sessionbeans.coreserver.plantops.allevia.com/")
public class ProcessExecutionBeanService
        extends Service {

    /**
     * Default WSDL location for the constructors that take no URL; it is left null if the URL in
     * the static block cannot be parsed.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://ProcessExecution.sessionbeans.coreserver.plantops.allevia.com/", "ProcessExecutionBeanService");
    public final static QName ProcessExecutionBeanPort = new QName("http://ProcessExecution.sessionbeans.coreserver.plantops.allevia.com/", "ProcessExecutionBeanPort");

    static {
        URL url = null;
        try {
            url = new URL("file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProcessExecutionBeanService.wsdl");
        } catch (MalformedURLException e) {
            // A parse failure is only logged at INFO level and not rethrown, so class loading
            // still completes with a null default.
            Logger.getLogger(com.allevia.plantops.coreserver.sessionbeans.processexecution.ProcessExecutionBeanService.class.getName())
                    .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/ProcessExecutionBeanService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ProcessExecutionBeanService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ProcessExecutionBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses WSDL_LOCATION and SERVICE, both set during class initialisation before any constructor
     * can run.
     */
    public ProcessExecutionBeanService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ProcessExecutionBeanService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ProcessExecutionBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ProcessExecutionBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return returns ProcessExecution
     */
    @WebEndpoint(name = "ProcessExecutionBeanPort")
    public ProcessExecution getProcessExecutionBeanPort() {
        // Returns a dynamic proxy implementing ProcessExecution for the port QName above; each
        // call on it is sent as a web service request.
        return super.getPort(ProcessExecutionBeanPort, ProcessExecution.class);
    }

    /**
     * @return returns ProcessExecution
     */
    @WebEndpoint(name = "ProcessExecutionBeanPort")
    public ProcessExecution getProcessExecutionBeanPort(WebServiceFeature... features) {
        // Same as the no-argument variant, except the given features configure the returned proxy.
        return super.getPort(ProcessExecutionBeanPort, ProcessExecution.class, features);
    }

}
