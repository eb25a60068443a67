/*
 * Builds a JAX-WS client whose proxies implement SublotHandling and send sublot-handling calls to
 * the remote service over SOAP. When the class loads, a static initializer parses a fixed file URL
 * into WSDL_LOCATION. Constructors without a location use it, and the rest take a caller-supplied
 * WSDL URL, service name or features. Service receives these, and the port getters then return
 * typed proxies for the single port named SublotHandlingBeanPort.
 */
package com.allevia.plantops.coreserver.sessionbeans.sublothandling;

import com.allevia.plantops.common.services.sublothandling.SublotHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Web service client for the SublotHandlingBeanService.
 * 
 */
@WebServiceClient(name = "SublotHandlingBeanService", targetNamespace = "http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SublotHandlingBeanService.wsdl")
public class SublotHandlingBeanService extends Service {

	/**
	 * Is null when the URL string fails to parse, and that null reaches Service through the
	 * constructors that take no URL.
	 */
	public final static URL WSDL_LOCATION;

	/**
	 * Equals the default service QName that the constructors pass to Service.
	 */
	public final static QName SERVICE = new QName(
			"http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/",
			"SublotHandlingBeanService");

	/**
	 * Equals the QName that both getters pass to getPort to select the port in the WSDL.
	 */
	public final static QName SublotHandlingBeanPort = new QName(
			"http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/",
			"SublotHandlingBeanPort");

	static {
		// A local is needed because the final static field may be assigned only once, after the
		// try and catch.
		URL url = null;
		try {
			url = new URL(
					"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SublotHandlingBeanService.wsdl");
		} catch (MalformedURLException e) {
			// Only logs at INFO, so a bad URL leaves WSDL_LOCATION null and does not stop the
			// class from loading.
			java.util.logging.Logger
					.getLogger(SublotHandlingBeanService.class.getName()).log(
							java.util.logging.Level.INFO,
							"Can not initialize the default wsdl from {0}",
							"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/SublotHandlingBeanService.wsdl");
		}
		WSDL_LOCATION = url;
	}

	public SublotHandlingBeanService(URL wsdlLocation) {
		super(wsdlLocation, new QName(
				"http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/",
				"SublotHandlingBeanService"));
	}

	/**
	 * The given serviceName must match a service declared in the WSDL at wsdlLocation.
	 */
	public SublotHandlingBeanService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Uses the static WSDL_LOCATION, so the WSDL comes from the fixed file path.
	 */
	public SublotHandlingBeanService() {
		super(
				WSDL_LOCATION,
				new QName(
						"http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/",
						"SublotHandlingBeanService"));
	}

	/**
	 * 
	 * @return returns SublotHandling
	 */
	@WebEndpoint(name = "SublotHandlingBeanPort")
	public SublotHandling getSublotHandlingBeanPort() {
		// Returns a proxy whose method calls become SOAP requests to the endpoint that the WSDL
		// gives for this port.
		return super
				.getPort(
						new QName(
								"http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/",
								"SublotHandlingBeanPort"),
						SublotHandling.class);
	}

	/**
	 * Passes the features to Service together with the fixed WSDL location and the default service
	 * name.
	 */
	public SublotHandlingBeanService(WebServiceFeature... features) {
		super(
				WSDL_LOCATION,
				new QName(
						"http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/",
						"SublotHandlingBeanService"), features);
	}

	public SublotHandlingBeanService(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, new QName(
				"http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/",
				"SublotHandlingBeanService"), features);
	}

	public SublotHandlingBeanService(URL wsdlLocation,
			QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return
	 *     returns SublotHandling
	 */
	@WebEndpoint(name = "SublotHandlingBeanPort")
	public SublotHandling getSublotHandlingBeanPort(WebServiceFeature... features) {
		// The features given here configure only this proxy, and the port is the same as in the
		// getter without arguments.
		return super.getPort(new QName("http://SublotHandling.sessionbeans.coreserver.plantops.allevia.com/", "SublotHandlingBeanPort"), SublotHandling.class, features);
	}

}
