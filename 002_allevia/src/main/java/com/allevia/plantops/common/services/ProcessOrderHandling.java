/*
 * Declares two process order operations, published as an EJB remote interface and a SOAP service,
 * that both take a DTimestamp, a String and a DTrxInfo.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="ProcessOrderHandling", targetNamespace="processorderhandling.services.common.plantops.allevia.com")
public interface ProcessOrderHandling {

	@WebMethod
	void removeProcessOrder(long p0, DTimestamp p1, String p2, DTrxInfo p3)
	  throws AlleviaServerException;

	@WebMethod
	DProcessOrder saveProcessOrder(DProcessOrder p0, DTimestamp p1, String p2, short p3, DTrxInfo p4)
	  throws AlleviaServerException;
}
