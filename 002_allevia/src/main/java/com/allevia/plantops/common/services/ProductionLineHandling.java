/*
 * Declares four production line operations, published as an EJB remote interface and a SOAP
 * service. Each takes a long key first, ends with a DTimestamp, a comment, a short sequence and a
 * DTrxInfo, and returns a DProductionLine.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="ProductionLineHandling", targetNamespace="productionlinehandling.services.common.plantops.allevia.com")
public interface ProductionLineHandling {

	@WebMethod
	DProductionLine restart(long key, DTimestamp timestamp, String comment, short sequence, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine pause(long key, String reason, DTimestamp timestamp, String comment, short sequence, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * The resource is named by a String resourceKey while the line is a long key, and the boolean
	 * active follows the condition and reason strings.
	 */
	@WebMethod
	DProductionLine changeResourceCondition(long key, String resourceKey, String condition, String reason, boolean active, DTimestamp timestamp, String comment, short sequence, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine changePriority(long key, int priority, DTimestamp timestamp, String comment, short sequence, DTrxInfo info)
	  throws AlleviaServerException;
}
