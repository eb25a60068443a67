/*
 * Declares the remote operations on state models, state transitions, state proxy members and
 * versioning reports, exposed both as an EJB remote business interface and as a JAX-WS web service
 * under the stated name and namespace. Most operations identify the target by an object id with a
 * short object type and end with a DTimestamp, a user name, a short mode and a DTrxInfo. Every
 * method declares the checked AlleviaServerException.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStateReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="FlexibleStateModel", targetNamespace="flexiblestatemodel.services.common.plantops.allevia.com")
public interface FlexibleStateModel {

	/**
	 * Carries three timestamps (start, end and effective) plus an object id and a state id, eleven
	 * parameters in all, so positional errors among the DTimestamp and long arguments compile
	 * without complaint.
	 */
	@WebMethod
	DStateReturnData addToVersioningFSM(String fsmName, String objectName, DTimestamp startTime, DTimestamp endTime, long objectId, short versionType, long stateId, DTimestamp effectiveTime, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DTransitionReturnData applyTransition(long objectId, short objectType, String fsmName, String stateName, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes object ids and state ids as two separate long arrays and returns an array of
	 * DTransitionReturnData; the signature itself does not tie the lengths of the arrays together.
	 */
	@WebMethod
	DTransitionReturnData[] applyTransitionOnPath(long[] objectIds, long[] stateIds, String fsmName, String fromState, String toState, String pathName, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Same as applyTransition with an extra DSTAInstance placed before the timestamp;
	 * changeStateWithSTA below relates to changeState in the same way.
	 */
	@WebMethod
	DTransitionReturnData applyTransitionWithSTA(long objectId, short objectType, String fsmName, String stateName, DSTAInstance instance, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Accepts an array of requests but returns a single DStateChangeResponse, not one result per
	 * request.
	 */
	@WebMethod
	DStateChangeResponse applyVersioningTransition(DStateChangeRequest[] requests, DTimestamp timestamp, String userName, short mode, DTrxInfo tInfo)
	  throws AlleviaServerException;

	/**
	 * Takes and returns a single member, while associateStateProxyMembers below takes an owning
	 * object id and returns an array.
	 */
	@WebMethod
	DStateProxyMember associateStateProxyMember(DStateProxyMember member, DTimestamp timestamp, String userName, DTrxInfo tInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateProxyMember[] associateStateProxyMembers(long objectId, DStateProxyMember[] members, DTimestamp timestamp, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateReturnData changeFSM(long objectId, short objectType, String fsmName, long newFsmId, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateReturnData changeState(long objectId, short objectType, String fsmName, String stateName, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateReturnData changeStateWithSTA(long objectId, short objectType, String fsmName, String stateName, DSTAInstance instance, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateReturnData changeVersioningState(long objectId, short objectType, String fsmName, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The operation name is published with this exact casing, which differs from
	 * disassociateAllStateProxyMembers and disassociateStateProxyMembers, so callers must match it
	 * letter for letter.
	 */
	@WebMethod
	DStateProxyMember disAssociateStateProxyMember(long objectId, long memberId, short objectType, DTimestamp timestamp, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateProxyMember[] disassociateAllStateProxyMembers(long objectId, DTimestamp timestamp, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateProxyMember[] disassociateStateProxyMembers(long objectId, DStateProxyMember[] members, DTimestamp timestamp, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The only operation here with no DTrxInfo, timestamp or user name; it takes the request array
	 * and a boolean and returns a request array.
	 */
	@WebMethod
	DStateChangeRequest[] fillOutSameNameObjects(DStateChangeRequest[] requests, boolean includeSameName)
	  throws AlleviaServerException;

	@WebMethod
	DVersioningViolation[] generateVersioningReport(DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStateReturnData removeFromVersioningFSM(long objectId, short objectType, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns nothing, so success shows only as the absence of AlleviaServerException.
	 */
	@WebMethod
	void removeVersioningReport(DTimestamp timestamp, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DObjectStateHistory[] splitObjectStateHistory(long objectId, long splitId, DTimestamp timestamp, String userName, short mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Answers with a primitive boolean and takes no timestamp or user name, only the selections,
	 * an object id and the DTrxInfo.
	 */
	@WebMethod
	boolean testPropertyExistsInCurrentState(DFSMRelationshipSelection[] selections, long objectId, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
