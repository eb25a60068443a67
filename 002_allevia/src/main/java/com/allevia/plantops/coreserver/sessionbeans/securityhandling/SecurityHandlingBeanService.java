/*
 * Builds a JAX-WS client whose proxies implement SecurityHandling and carry calls to the remote
 * security-handling service over SOAP. A static initializer turns one fixed file URL into
 * WSDL_LOCATION when the class loads. The constructors without a URL reuse that location, and the
 * others take the caller's WSDL URL and, optionally, a service name and features. Each constructor
 * hands these to Service, and both port getters then ask Service for a typed proxy bound to the
 * same port name.
 */
package com.allevia.plantops.coreserver.sessionbeans.securityhandling;

import com.allevia.plantops.common.services.securityhandling.SecurityHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Web service client for the SecurityHandlingBeanService.
 * 
 */
@WebServiceClient(name = "SecurityHandlingBeanService", targetNamespace = "http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SecurityHandlingBeanService.wsdl")
public class SecurityHandlingBeanService extends Service {

	/**
	 * Stays null if the built-in URL string cannot be parsed, and the constructors without a URL
	 * argument pass it to Service as is.
	 */
	public final static URL WSDL_LOCATION;

	/**
	 * Holds the same namespace and local name that the constructors build inline, so callers can
	 * refer to this service without retyping them.
	 */
	public final static QName SERVICE = new QName(
			"http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/",
			"SecurityHandlingBeanService");

	/**
	 * Matches the port name that both getters build inline, and getPort finds the port in the WSDL
	 * by this name.
	 */
	public final static QName SecurityHandlingBeanPort = new QName(
			"http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/",
			"SecurityHandlingBeanPort");

	static {
		// Parsing goes through a local because a final static field cannot be assigned in both the
		// try and the catch path.
		URL url = null;
		try {
			url = new URL(
					"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SecurityHandlingBeanService.wsdl");
		} catch (MalformedURLException e) {
			// A parse failure is logged at INFO and not rethrown, so the class still loads and the
			// {0} placeholder is filled with the URL string.
			java.util.logging.Logger
					.getLogger(SecurityHandlingBeanService.class.getName())
					.log(
							java.util.logging.Level.INFO,
							"Can not initialize the default wsdl from {0}",
							"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SecurityHandlingBeanService.wsdl");
		}
		WSDL_LOCATION = url;
	}

	public SecurityHandlingBeanService(URL wsdlLocation) {
		super(wsdlLocation, new QName(
				"http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/",
				"SecurityHandlingBeanService"));
	}

	/**
	 * serviceName replaces the default name and has to name a service in the WSDL at wsdlLocation.
	 */
	public SecurityHandlingBeanService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Reads the WSDL from the fixed WSDL_LOCATION when the object is built.
	 */
	public SecurityHandlingBeanService() {
		super(
				WSDL_LOCATION,
				new QName(
						"http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/",
						"SecurityHandlingBeanService"));
	}

	/**
	 * 
	 * @return returns SecurityHandling
	 */
	@WebEndpoint(name = "SecurityHandlingBeanPort")
	public SecurityHandling getSecurityHandlingBeanPort() {
		// Each call returns a proxy from Service, and calls on it go to the endpoint address that
		// the WSDL gives for this port.
		return super
				.getPort(
						new QName(
								"http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/",
								"SecurityHandlingBeanPort"),
						SecurityHandling.class);
	}

	public SecurityHandlingBeanService(WebServiceFeature... features) {
		super(
				WSDL_LOCATION,
				new QName(
						"http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/",
						"SecurityHandlingBeanService"), features);
	}

	/**
	 * Pairs the caller's WSDL with the default service name and passes the features on to Service.
	 */
	public SecurityHandlingBeanService(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, new QName(
				"http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/",
				"SecurityHandlingBeanService"), features);
	}

	public SecurityHandlingBeanService(URL wsdlLocation,
			QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return
	 *     returns SecurityHandling
	 */
	@WebEndpoint(name = "SecurityHandlingBeanPort")
	public SecurityHandling getSecurityHandlingBeanPort(WebServiceFeature... features) {
		// The features configure only the returned proxy, and the port name and interface are the
		// same as in the no-argument getter.
		return super.getPort(new QName("http://SecurityHandling.sessionbeans.coreserver.plantops.allevia.com/", "SecurityHandlingBeanPort"), SecurityHandling.class, features);
	}

}
