package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * This is the SOAP-backed client for object revision lookups. All six operations share the same
 * login check, the two-level retry, and the null-element array fix-up in both directions.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl
{
	/**
	 * This is the per-pass limit on attempts. It is also used to decide when a pass has given up
	 * (attemptRetry == MAX_RETRY - 1).
	 */
	private static int MAX_RETRY = 4;
	private boolean loggedIn = false;
	/**
	 * This is the generated service port that every remote call goes through. Its faults arrive as
	 * the service-specific AlleviaServerException, not the common one.
	 */
	private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;

	@Override
	public DResourceCondition[] getResourceConditionRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		DResourceCondition[] ret = null;

		// Every operation requires a prior login and fails with an unchecked exception before any
		// remote call is made.
		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// Two nested retry levels. The outer loop makes one plain pass (i == -1) plus
		// getRedoRetry() delayed redo passes. Each pass makes up to MAX_RETRY calls. For example,
		// with getRedoRetry() == 2 and MAX_RETRY == 4, there are at most 3 passes of 4 calls each,
		// so 12 calls in all.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			// Every pass after the first one waits a random time before retrying, so that
			// concurrent callers that failed together do not retry in step.
			if(i != -1) { // Run the transaction again after a random wait.
				long randomPeriod = getRandomInteger();				
				// The message counts redo passes from 1 (i + 1) and shows the chosen wait and the
				// configured redo limit.
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					// An interrupt only cuts the wait short. The interrupt flag is not restored,
					// and the redo pass continues.
					e.printStackTrace();
				}				
			}

			// done ends both loops as soon as one call succeeds.
			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					// This runs on every attempt, not once before the loops, so each retry sends
					// readInfo in the same fixed-up form. It changes the caller's readInfo object
					// in place.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = (DResourceCondition[])port.getResourceConditionRevisions(objectKey,objectType,revision,(DReadInfo)readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// The cast is kept only when both the raw and the fixed result are non-null,
					// so a null from either yields null. getClass().cast checks at run time that
					// fixedRet has the same array type as the server reply.
					ret = (DResourceCondition[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet) :
								null);
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException)eee;
					// lastExp keeps the most recent failure so that the next redo pass can log it
					// before its pause.
					lastExp = (Exception)(localse.getFaultInfo());

					// The message id is read from the fault info, which is cast to the common
					// AlleviaServerException. This assumes getDError() is not null.
					String errorCode = ((AlleviaServerException)(localse.getFaultInfo())).getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					// Only message ids 0501 and 0502, compared ignoring case, count as retryable.
					// Any other id, including a missing one (null becomes ""), is thrown to the
					// caller at once with no further attempts.
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					if(errorCode.equalsIgnoreCase("0502"))
						transactionRetry = true;

					if(transactionRetry) {
						// Retries that are not the last in the pass are only logged, and the loop
						// continues with the next attempt.
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " time(s).");
						}
						else
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". All retries have failed for this transaction..");
							// The inner loop has used all MAX_RETRY attempts. The error is thrown
							// only on the final outer pass. On earlier passes the inner loop
							// simply ends and the outer loop starts a new round after a pause. If
							// getRedoRetry() returns 0, the only pass has i == -1, which equals
							// getRedoRetry() - 1, so it throws here.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw (AlleviaServerException)localse.getFaultInfo();
						}
					}
					else {
						throw (AlleviaServerException)localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Generic failures are classified by their message text, upper-cased first so
					// the matching ignores case. Only these three fragments lead to a retry. A
					// null message is treated as "" and so is never retried.
					transactionRetry = errorCode.indexOf("DATABASE DEAD LOCK")>=0 ||
							errorCode.indexOf("DATABASE TIMED OUT")>=0 ||
							errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(eee, this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " times.");
						}
						else
						{
							EventLog.logException(eee, this,
									". All retries have failed for this transaction..");
							// The rethrow on the last outer pass keeps the original exception
							// object, so the caller sees the real cause and not a wrapper.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						// Failures that cannot be retried end the whole call at once. No other
						// attempts or redo passes are made.
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		// The result is returned only after a successful call. Every failing path throws before
		// this point, so null here means the server or the client fix-up gave null.
		return ret;
	}

	@Override
	public DResourceRoute[] getResourceRouteRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		DResourceRoute[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// This uses the same two-level retry as getResourceConditionRevisions: one plain pass plus
		// getRedoRetry() delayed passes, each with up to MAX_RETRY attempts.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				long randomPeriod = getRandomInteger();				
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = (DResourceRoute[])port.getResourceRouteRevisions(objectKey,objectType,revision,(DReadInfo)readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null raw or fixed result yields null. The cast checks that the fixed
					// result has the reply's array type.
					ret = (DResourceRoute[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException)eee;
					lastExp = (Exception)(localse.getFaultInfo());

					String errorCode = ((AlleviaServerException)(localse.getFaultInfo())).getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					if(errorCode.equalsIgnoreCase("0502"))
						transactionRetry = true;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " time(s).");
						}
						else
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". All retries have failed for this transaction..");
							// This throws only on the final redo pass. Earlier passes go on to the
							// next delayed round.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw (AlleviaServerException)localse.getFaultInfo();
						}
					}
					else {
						throw (AlleviaServerException)localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					transactionRetry = errorCode.indexOf("DATABASE DEAD LOCK")>=0 ||
							errorCode.indexOf("DATABASE TIMED OUT")>=0 ||
							errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(eee, this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " times.");
						}
						else
						{
							EventLog.logException(eee, this,
									". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		return ret;
	}

	@Override
	public DRouteOperation[] getRouteOperationRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		DRouteOperation[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// This has the same retry structure as the other revision lookups. It ends on the first
		// success or throws on a failure that cannot be retried.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				long randomPeriod = getRandomInteger();				
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = (DRouteOperation[])port.getRouteOperationRevisions(objectKey,objectType,revision,(DReadInfo)readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null from the server or from the client fix-up gives null.
					ret = (DRouteOperation[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet) :
								null);
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException)eee;
					lastExp = (Exception)(localse.getFaultInfo());

					String errorCode = ((AlleviaServerException)(localse.getFaultInfo())).getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					if(errorCode.equalsIgnoreCase("0502"))
						transactionRetry = true;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " time(s).");
						}
						else
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". All retries have failed for this transaction..");
							// The inner attempts are used up. This throws only if no redo passes
							// are left.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw (AlleviaServerException)localse.getFaultInfo();
						}
					}
					else {
						throw (AlleviaServerException)localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					transactionRetry = errorCode.indexOf("DATABASE DEAD LOCK")>=0 ||
							errorCode.indexOf("DATABASE TIMED OUT")>=0 ||
							errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(eee, this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " times.");
						}
						else
						{
							EventLog.logException(eee, this,
									". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		return ret;
	}

	@Override
	public DRoute[] getRouteRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo) throws AlleviaServerException {
		DRoute[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// This has the same retry structure as the other revision lookups, with getRedoRetry() + 1
		// passes of up to MAX_RETRY calls each.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				long randomPeriod = getRandomInteger();				
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = (DRoute[])port.getRouteRevisions(objectKey,objectType,revision,(DReadInfo)readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null from the server or from the client fix-up gives null.
					ret = (DRoute[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException)eee;
					lastExp = (Exception)(localse.getFaultInfo());

					String errorCode = ((AlleviaServerException)(localse.getFaultInfo())).getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					if(errorCode.equalsIgnoreCase("0502"))
						transactionRetry = true;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " time(s).");
						}
						else
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". All retries have failed for this transaction..");
							// The inner attempts are used up. This throws only if no redo passes
							// are left.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw (AlleviaServerException)localse.getFaultInfo();
						}
					}
					else {
						throw (AlleviaServerException)localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					transactionRetry = errorCode.indexOf("DATABASE DEAD LOCK")>=0 ||
							errorCode.indexOf("DATABASE TIMED OUT")>=0 ||
							errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(eee, this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " times.");
						}
						else
						{
							EventLog.logException(eee, this,
									". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		return ret;
	}

	@Override
	public DSemanticPropertySet[] getSemanticPropertSetRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		DSemanticPropertySet[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// This has the same retry structure as the other revision lookups.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				long randomPeriod = getRandomInteger();				
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = (DSemanticPropertySet[])port.getSemanticPropertSetRevisions(objectKey,objectType,revision,(DReadInfo)readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null from the server or from the client fix-up gives null.
					ret = (DSemanticPropertySet[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException)eee;
					lastExp = (Exception)(localse.getFaultInfo());

					String errorCode = ((AlleviaServerException)(localse.getFaultInfo())).getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					if(errorCode.equalsIgnoreCase("0502"))
						transactionRetry = true;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " time(s).");
						}
						else
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". All retries have failed for this transaction..");
							// The inner attempts are used up. This throws only if no redo passes
							// are left.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw (AlleviaServerException)localse.getFaultInfo();
						}
					}
					else {
						throw (AlleviaServerException)localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					transactionRetry = errorCode.indexOf("DATABASE DEAD LOCK")>=0 ||
							errorCode.indexOf("DATABASE TIMED OUT")>=0 ||
							errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(eee, this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " times.");
						}
						else
						{
							EventLog.logException(eee, this,
									". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		return ret;
	}

	@Override
	public DSemanticProperty[] getSemanticPropertyRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		DSemanticProperty[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// This has the same retry structure as the other revision lookups.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				long randomPeriod = getRandomInteger();				
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = (DSemanticProperty[])port.getSemanticPropertyRevisions(objectKey,objectType,revision,(DReadInfo)readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null from the server or from the client fix-up gives null.
					ret = (DSemanticProperty[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException)eee;
					lastExp = (Exception)(localse.getFaultInfo());

					String errorCode = ((AlleviaServerException)(localse.getFaultInfo())).getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					if(errorCode.equalsIgnoreCase("0502"))
						transactionRetry = true;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " time(s).");
						}
						else
						{
							EventLog.logException(localse.getFaultInfo(), this,
									". All retries have failed for this transaction..");
							// The inner attempts are used up. This throws only if no redo passes
							// are left.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw (AlleviaServerException)localse.getFaultInfo();
						}
					}
					else {
						throw (AlleviaServerException)localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Retries happen only for deadlock, timeout or IllegalStateException text in
					// the message. Any other message ends the call.
					transactionRetry = errorCode.indexOf("DATABASE DEAD LOCK")>=0 ||
							errorCode.indexOf("DATABASE TIMED OUT")>=0 ||
							errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0;

					if(transactionRetry) {
						if(attemptRetry <MAX_RETRY-1)
						{
							EventLog.logException(eee, this,
									". Please ignore this error. This transaction is being re-executed "+ (attemptRetry+1)+ " times.");
						}
						else
						{
							EventLog.logException(eee, this,
									". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		return ret;
	}



}
