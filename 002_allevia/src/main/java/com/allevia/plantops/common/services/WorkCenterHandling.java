/*
 * Remote operations on a work center, each taking a long p0 first and returning the updated
 * DWorkCenter. The interface is both an EJB remote business interface and a SOAP endpoint, so any
 * signature change alters both contracts. Every method ends with a DTimestamp, a String, a short
 * and a DTrxInfo, and reports failure as AlleviaServerException.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="WorkCenterHandling", targetNamespace="workcenterhandling.services.common.plantops.allevia.com")
public interface WorkCenterHandling {

	/**
	 * Only addTools carries the boolean p2, so its trailing arguments sit one position later than
	 * in removeTools.
	 */
	@WebMethod
	DWorkCenter addTools(long p0, long[] p1, boolean p2, DTimestamp p3, String p4, short p5, DTrxInfo p6)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter changePriority(long p0, int p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter changeResourceCondition(long p0, String p1, String p2, String p3, boolean p4, DTimestamp p5, String p6, short p7, DTrxInfo p8)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter pause(long p0, String p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter removeTools(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter restart(long p0, DTimestamp p1, String p2, short p3, DTrxInfo p4)
	  throws AlleviaServerException;
}
