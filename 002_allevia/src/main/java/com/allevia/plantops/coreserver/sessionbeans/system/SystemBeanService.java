/*
 * Builds a JAX-WS client whose proxies implement SystemRemote and reach the remote system service
 * over SOAP. A static initializer parses one fixed file URL into WSDL_LOCATION when the class
 * loads. Constructors with no URL argument use that location, and the others accept the caller's
 * WSDL URL, service name and features. The port getters ask Service for a SystemRemote proxy on
 * the port named SystemBeanPort.
 */
package com.allevia.plantops.coreserver.sessionbeans.system;

import com.allevia.plantops.common.services.system.SystemRemote;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Web service client for the SystemBeanService.
 * 
 */
@WebServiceClient(name = "SystemBeanService", targetNamespace = "http://System.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SystemBeanService.wsdl")
public class SystemBeanService extends Service {

	/**
	 * Left null if the fixed URL string is malformed, and passed to Service unchanged in that
	 * case.
	 */
	public final static URL WSDL_LOCATION;

	public final static QName SERVICE = new QName(
			"http://System.sessionbeans.coreserver.plantops.allevia.com/",
			"SystemBeanService");

	/**
	 * Same QName as the one both getters build inline for getPort.
	 */
	public final static QName SystemBeanPort = new QName(
			"http://System.sessionbeans.coreserver.plantops.allevia.com/",
			"SystemBeanPort");

	static {
		// The local lets the catch path fall through, so the final field is assigned exactly once.
		URL url = null;
		try {
			url = new URL(
					"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SystemBeanService.wsdl");
		} catch (MalformedURLException e) {
			// A malformed URL is logged at INFO rather than thrown, so the class still loads.
			java.util.logging.Logger
					.getLogger(SystemBeanService.class.getName()).log(
							java.util.logging.Level.INFO,
							"Can not initialize the default wsdl from {0}",
							"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SystemBeanService.wsdl");
		}
		WSDL_LOCATION = url;
	}

	public SystemBeanService(URL wsdlLocation) {
		super(wsdlLocation, new QName(
				"http://System.sessionbeans.coreserver.plantops.allevia.com/",
				"SystemBeanService"));
	}

	/**
	 * The caller's serviceName must name a service in the WSDL at wsdlLocation.
	 */
	public SystemBeanService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Relies on the static WSDL_LOCATION being set when the class loaded.
	 */
	public SystemBeanService() {
		super(WSDL_LOCATION, new QName(
				"http://System.sessionbeans.coreserver.plantops.allevia.com/",
				"SystemBeanService"));
	}

	/**
	 * 
	 * @return returns SystemRemote
	 */
	@WebEndpoint(name = "SystemBeanPort")
	public SystemRemote getSystemBeanPort() {
		// Calls made on the returned proxy go to the endpoint address that the WSDL lists for this
		// port.
		return super
				.getPort(
						new QName(
								"http://System.sessionbeans.coreserver.plantops.allevia.com/",
								"SystemBeanPort"), SystemRemote.class);
	}

	public SystemBeanService(WebServiceFeature... features) {
		super(WSDL_LOCATION, new QName(
				"http://System.sessionbeans.coreserver.plantops.allevia.com/",
				"SystemBeanService"), features);
	}

	/**
	 * Combines the caller's WSDL with the default service name and the given features.
	 */
	public SystemBeanService(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, new QName(
				"http://System.sessionbeans.coreserver.plantops.allevia.com/",
				"SystemBeanService"), features);
	}

	public SystemBeanService(URL wsdlLocation, QName serviceName,
			WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return
	 *     returns SystemRemote
	 */
	@WebEndpoint(name = "SystemBeanPort")
	public SystemRemote getSystemBeanPort(WebServiceFeature... features) {
		// The features apply only to this proxy, and the port and interface are unchanged.
		return super.getPort(new QName("http://System.sessionbeans.coreserver.plantops.allevia.com/", "SystemBeanPort"), SystemRemote.class, features);
	}

}
