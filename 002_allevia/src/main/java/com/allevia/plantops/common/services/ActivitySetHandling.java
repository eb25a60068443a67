/*
 * Declares the runtime activity set and step operations that clients call both as an EJB remote
 * business interface and as a JAX-WS web service with the stated name and namespace. Each of the
 * nine operations ends with a DTimestamp, a String and a DTrxInfo, and each may throw the checked
 * AlleviaServerException, which every caller has to catch or declare.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="ActivitySetHandling", targetNamespace="activitysethandling.services.common.plantops.allevia.com")
public interface ActivitySetHandling {

	@WebMethod
	DKeySet getActivatedStepKeysByRuntimeActivitySetKey(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet getDeactivatedStepKeysByRuntimeActivitySetKey(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeActivitySet getRuntimeActivitySet(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeActivitySetStep getRuntimeActivitySetStep(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
	  throws AlleviaServerException;

	@WebMethod
	DLongArray persistRuntimeActivitySetStarted(DRuntimeActivitySet arg0, DRuntimeActivitySetStep arg1, DTimestamp arg2, String arg3, DTrxInfo arg4)
	  throws AlleviaServerException;

	/**
	 * The two step arrays have the same type, so only their position in the call tells them apart,
	 * and the compiler cannot catch a swap.
	 */
	@WebMethod
	DKeySet persistTransitionExecuted(DRuntimeActivitySet arg0, DRuntimeActivitySetStep[] arg1, DRuntimeActivitySetStep[] arg2, DTimestamp arg3, String arg4, DTrxInfo arg5)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet persistTransitionPrepared(DRuntimeActivitySet arg0, DRuntimeActivitySetStep[] arg1, DTimestamp arg2, String arg3, DTrxInfo arg4)
	  throws AlleviaServerException;

	/**
	 * Returns a primitive long, so unlike the lookups above the result can never be null;
	 * saveRuntimeActivitySetStep below works the same way.
	 */
	@WebMethod
	long saveRuntimeActivitySet(DRuntimeActivitySet arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
	  throws AlleviaServerException;

	@WebMethod
	long saveRuntimeActivitySetStep(DRuntimeActivitySetStep arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
	  throws AlleviaServerException;
}
