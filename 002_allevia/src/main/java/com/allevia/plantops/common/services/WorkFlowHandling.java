/*
 * Remote and SOAP operations that act on a work flow and return the resulting DWorkFlow. Every
 * method takes a long trxId first and ends with a timestamp, a username, a localeId and the
 * sender's DTrxInfo, and every failure surfaces as AlleviaServerException. Objects are added or
 * removed in batches through DWorkFlowObject arrays, while the other calls address the flow by its
 * String id.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="WorkFlowHandling", targetNamespace="workflowhandling.services.common.plantops.allevia.com")
public interface WorkFlowHandling {

	@WebMethod
	DWorkFlow addObjects(long trxId, DWorkFlowObject[] objects, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkFlow changeResourceCondition(long trxId, String workFlowId, String resourceId, String conditionName, boolean setOrClear, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkFlow changeResourceRoute(long trxId, String workFlowID, String resourceID, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkFlow close(long trxId, String workFlowId, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkFlow removeObjects(long trxId, DWorkFlowObject[] objects, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkFlow undoClose(long trxId, String workFlowId, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
	  throws AlleviaServerException;
}
