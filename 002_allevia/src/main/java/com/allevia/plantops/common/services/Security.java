/*
 * Declares authentication and user, group and crew maintenance operations, published as an EJB
 * remote interface and a SOAP service. Each authentication call takes a user name, a password and
 * a DTrxInfo and returns a DUserTicket. The esignature variants add a signature string, and most
 * of them also take a timestamp and a reason. Each maintenance call takes a timestamp, a reason
 * and a DTrxInfo.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DCrew;
import com.allevia.plantops.common.dataobjects.DCrewUser;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="Security", targetNamespace="security.services.common.plantops.allevia.com")
public interface Security {

	@WebMethod
	DUserTicket authPerformerEsignature(long id, String userName, String password, String esignature, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Unlike authPerformerEsignature, the DTrxInfo comes before the timestamp and reason here, so
	 * callers that pass arguments by position cannot reuse that method's order.
	 */
	@WebMethod
	DUserTicket authVerifierEsignature(long id, String userName, String password, String esignature, DTrxInfo trxInfo, DTimestamp timestamp, String reason)
	  throws AlleviaServerException;

	@WebMethod
	DUserTicket authenticateAppUser(String userName, String password, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserTicket authenticateAppUserAndCreateLogEntry(String userName, String password, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * It takes the same credentials and signature as the WithTime variant below, but no timestamp
	 * or reason.
	 */
	@WebMethod
	DUserTicket authenticateLoggedOnUserSignature(String userName, String password, String esignature, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserTicket authenticateLoggedOnUserSignatureWithTime(String userName, String password, String esignature, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUser getCurrentUser(DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * login and logout take no arguments and return nothing, so nothing they act on is passed
	 * through their parameters.
	 */
	@WebMethod
	void login()
	  throws AlleviaServerException;

	@WebMethod
	void logout()
	  throws AlleviaServerException;

	@WebMethod
	void removeGroup(long id, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeUser(long id, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCrew saveCrew(DCrewUser[] users, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * saveGroup and saveUser return a long rather than the saved object, whereas saveCrew returns
	 * a DCrew built from an array of DCrewUser.
	 */
	@WebMethod
	long saveGroup(DUserGroup group, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveUser(DUser user, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;
}
