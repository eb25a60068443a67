/*
 * Declares two remote and SOAP operations: one returns the security provider type as a String, and
 * the other takes a user name and password and returns an int.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="SecurityHandling", targetNamespace="securityhandling.services.common.plantops.allevia.com")
public interface SecurityHandling {

	@WebMethod
	String getSecurityProviderType()
	  throws AlleviaServerException;

	@WebMethod
	int diagnoseLoginFailure(String userName, String password)
	  throws AlleviaServerException;
}
