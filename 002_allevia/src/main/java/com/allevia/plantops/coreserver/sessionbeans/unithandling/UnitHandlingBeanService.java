/*
 * Builds a JAX-WS client whose proxies implement UnitHandling and send unit-handling calls to the
 * remote service over SOAP. The class parses a fixed file URL into WSDL_LOCATION once, at class
 * load. The no-location constructors reuse it, while the others take the caller's WSDL URL,
 * service name or features, and all of them hand their arguments to Service. Both port getters
 * return a UnitHandling proxy for the port named UnitHandlingBeanPort.
 */
package com.allevia.plantops.coreserver.sessionbeans.unithandling;

import com.allevia.plantops.common.services.unithandling.UnitHandling;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Web service client for the UnitHandlingBeanService.
 * 
 */
@WebServiceClient(name = "UnitHandlingBeanService", targetNamespace = "http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/", wsdlLocation = "file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/UnitHandlingBeanService.wsdl")
public class UnitHandlingBeanService extends Service {

	/**
	 * Null whenever the fixed URL string cannot be parsed, and constructors without a URL pass
	 * that value to Service.
	 */
	public final static URL WSDL_LOCATION;

	/**
	 * Matches the default service QName built inline by the constructors.
	 */
	public final static QName SERVICE = new QName(
			"http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/",
			"UnitHandlingBeanService");

	/**
	 * Matches the port QName that both getters pass to getPort.
	 */
	public final static QName UnitHandlingBeanPort = new QName(
			"http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/",
			"UnitHandlingBeanPort");

	static {
		// Parsing into a local first keeps the final field to one assignment after the try and
		// catch.
		URL url = null;
		try {
			url = new URL(
					"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/UnitHandlingBeanService.wsdl");
		} catch (MalformedURLException e) {
			// Logged at INFO without rethrowing, so loading the class does not fail on a bad URL.
			java.util.logging.Logger
					.getLogger(UnitHandlingBeanService.class.getName()).log(
							java.util.logging.Level.INFO,
							"Can not initialize the default wsdl from {0}",
							"file:/E:/bp_FTPC10.4/bp/PlantOperations/bldPlantOperations/code/CoreMiddleTier/CoreEJB/wsdl/UnitHandlingBeanService.wsdl");
		}
		WSDL_LOCATION = url;
	}

	public UnitHandlingBeanService(URL wsdlLocation) {
		super(wsdlLocation, new QName(
				"http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/",
				"UnitHandlingBeanService"));
	}

	/**
	 * serviceName must match a service declared in the WSDL found at wsdlLocation.
	 */
	public UnitHandlingBeanService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Loads the WSDL from the static WSDL_LOCATION.
	 */
	public UnitHandlingBeanService() {
		super(
				WSDL_LOCATION,
				new QName(
						"http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/",
						"UnitHandlingBeanService"));
	}

	/**
	 * 
	 * @return returns UnitHandling
	 */
	@WebEndpoint(name = "UnitHandlingBeanPort")
	public UnitHandling getUnitHandlingBeanPort() {
		// The returned proxy turns each UnitHandling call into a SOAP request to the endpoint that
		// the WSDL gives for this port.
		return super
				.getPort(
						new QName(
								"http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/",
								"UnitHandlingBeanPort"), UnitHandling.class);
	}

	public UnitHandlingBeanService(WebServiceFeature... features) {
		super(
				WSDL_LOCATION,
				new QName(
						"http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/",
						"UnitHandlingBeanService"), features);
	}

	public UnitHandlingBeanService(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, new QName(
				"http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/",
				"UnitHandlingBeanService"), features);
	}

	/**
	 * Passes all three arguments straight to Service without defaults.
	 */
	public UnitHandlingBeanService(URL wsdlLocation,
			QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return
	 *     returns UnitHandling
	 */
	@WebEndpoint(name = "UnitHandlingBeanPort")
	public UnitHandling getUnitHandlingBeanPort(WebServiceFeature... features) {
		// The features configure only the returned proxy, on the same port as the getter without
		// arguments.
		return super.getPort(new QName("http://UnitHandling.sessionbeans.coreserver.plantops.allevia.com/", "UnitHandlingBeanPort"), UnitHandling.class, features);
	}

}
