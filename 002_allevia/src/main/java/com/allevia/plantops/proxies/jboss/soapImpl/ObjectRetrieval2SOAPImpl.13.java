package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/*
 * SOAP-backed lookups of templates, labels and label data definitions. Each call is retried
 * on transient server errors (0501/0502) and on database dead lock, time out or illegal state
 * failures, first up to MAX_RETRY times and then in randomly delayed redo rounds.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
	/**
	 * Attempts per round. The same count is applied to server faults 0501/0502 and to dead lock,
	 * time out and illegal state errors.
	 */
	private static int MAX_RETRY=4;

	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	private boolean loggedIn = false;

	@Override
	public com.allevia.plantops.common.dataobjects.DLDTemplate getLDTemplateByName(java.lang.String name,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Every lookup needs loggedIn to be set first. It fails with an unchecked exception before
		// any remote call or retry.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLDTemplate result=null;
		Exception rExcep=null;
		String exError="";
		// The first pass runs with rrCount at -1 and no delay; redo rounds follow as rrCount 0 to
		// getRedoRetry()-1. With getRedoRetry() of 2 there are three rounds of MAX_RETRY calls, so
		// up to 12 calls.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				// Only redo rounds sleep, for a random delay. rExcep holds the last failure of the
				// previous round, so the log line names what caused this redo.
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// An interrupt here is logged and the retry goes on. Thread.sleep clears the
					// interrupt status when it throws, so callers will not see it afterwards.
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Both loops test redoRetry, so the break on success also ends the outer loop.
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					// Array attributes of the request are adjusted before every attempt, including
					// retries. The result is adjusted afterwards, before it is returned.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLDTemplateByName(name,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null result, or a null from the client fix, yields null. The cast keeps
					// the runtime class of the server result; a mismatch throws inside the try and
					// is handled by the generic catch.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLDTemplate)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					// A null message id becomes "", which is never retried and is rethrown at
					// once.
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Running out of attempts only throws in the last redo round. In
							// earlier rounds, including the first pass, the loop falls through to
							// the next delayed round. With getRedoRetry() of 0 the first pass is
							// the last round, so it throws there.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					// Upper-casing makes the substring checks below case-insensitive. An exception
					// without a message never matches and is rethrown.
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// As for server faults, a retryable exception is only rethrown once
							// the final redo round is used up.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}

	/**
	 * Same retry scheme as getLDTemplateByName. Here both filter and info are prepared for the
	 * server on each attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLDTemplate[] getLDTemplates(com.allevia.plantops.common.dataobjects.DFilter filter,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLDTemplate[] result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; later rounds sleep a random time first. There
		// are up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					// The filter is prepared before info, and both before the port call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLDTemplates(filter,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array or a null from the client fix returns null, not an empty array.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLDTemplate[])result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Only the last redo round rethrows after the final attempt; earlier
							// rounds move on to the next delayed round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					// Matched on the upper-cased message text, so a null message is never retried.
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}

	/**
	 * Same retry scheme as getLDTemplateByName, keyed by primary key.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabel getLabelByKey(long primaryKey,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabel result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelByKey(primaryKey,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null label, or a null from the client fix, returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabel)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}

	/**
	 * Same retry scheme as getLDTemplates; filter and info are both prepared for the server on
	 * each attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] getLabelDataDefinition(com.allevia.plantops.common.dataobjects.DFilter filter,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelDataDefinition(filter,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array or a null from the client fix returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabelDataDefinition[])result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}

	/**
	 * Same retry scheme as getLDTemplateByName, keyed by primary key.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition getLabelDataDefinitionByKey(long primaryKey,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelDataDefinitionByKey(primaryKey,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null definition, or a null from the client fix, returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabelDataDefinition)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}

	/**
	 * Same retry scheme as getLDTemplateByName, looked up by name.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition getLabelDataDefinitionByName(java.lang.String name,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelDataDefinitionByName(name,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null definition, or a null from the client fix, returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabelDataDefinition)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					// Matched on the upper-cased message text, so a null message is never retried.
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}

}
