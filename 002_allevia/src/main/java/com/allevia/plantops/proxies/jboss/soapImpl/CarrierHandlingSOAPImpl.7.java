package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * SOAP client for the carrier handling service. Every call fails fast unless logged in, then runs
 * the same two-level retry around the port call, fixing array attributes on the way out and on the
 * way back.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {

	/**
	 * Every public call checks this flag first and throws before any remote work if it is false.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;
	/**
	 * Number of attempts in one inner cycle. It is shared by all methods and all instances.
	 */
	private static int MAX_RETRY = 4;

public DCarrier removeLotQuantityFromCarrier(long carrierID, DLiteLot lot, BigDecimal quantity, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		// The result stays null if no call succeeds without throwing. Whenever the last outer pass
		// runs out of retries, an exception is thrown instead of returning.
		DCarrier returnObject = null;
		boolean keepRetrying = true;
		// Holds the last failure so the next outer pass can log it. It is null only before the
		// first failure.
		Exception gotException = null;
		// outer loop: redo the whole transaction after a random pause; inner loop: retry on transient errors
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				// The random pause spreads out callers that failed together, so their redo
				// attempts do not collide again.
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				// The exception from the previous pass is logged with the redo number and the
				// chosen delay before sleeping.
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	// An interrupt here is only printed. The redo goes on without the full delay
			    	// and the interrupt flag is not restored.
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // Arrays inside the arguments are adjusted for the server before each attempt.
                 // This runs again on every retry, on the same objects.
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

				returnObject = port.removeLotQuantityFromCarrier(carrierID, lot, quantity, timestamp, comment, option, trxInfo);
				 // The reply is adjusted for the client. If either the reply or the adjusted
				 // result is null, the method returns null. Otherwise the result is cast back to
				 // the runtime class of the reply.
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DCarrier) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				// Clearing the flag ends both loops, because both loop conditions test it. Without
				// it, a successful call would run again.
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				message = (message == null) ? "" : message;
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					// Attempts 1 to MAX_RETRY-1 only log and loop again. The last attempt logs
					// that all retries failed.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The exception reaches the caller only when the inner retries run out on
						// the last outer pass. On earlier passes the inner loop just ends and the
						// outer loop sleeps and starts over. Changing this test changes how many
						// times the call is repeated.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					// Any server fault whose message id is not one of the two listed ids is not
					// retried at all. A null id counts as empty, so it is rethrown too.
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				gotException = e;
				String message = e.getMessage();
				// The message is upper-cased, so the text checks below are case-insensitive. A
				// null message becomes empty and never matches.
				message = (message == null) ? "" : message.toUpperCase();
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// Same rule as for server faults: rethrow only on the final outer pass,
						// otherwise fall through to the next redo.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					// Failures whose messages do not match the listed texts propagate on the first
					// occurrence.
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       return  returnObject ;
    }




public DCarrier removeSublotsFromCarrier(long carrierID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DCarrier returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		// Same two-level retry as removeLotQuantityFromCarrier: the random-delay redo outside,
 		// MAX_RETRY attempts inside.
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // A null sublotIDs is replaced by an empty array, as is a null result from the
                 // fix. The parameter is reassigned, so later retries send the already-adjusted
                 // array.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                
				returnObject = port.removeSublotsFromCarrier(carrierID, sublotIDs, timestamp, comment, option, trxInfo);
				 // The same rule applies as in the other methods: null in, or null from the fix,
				 // gives a null result.
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DCarrier) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				message = (message == null) ? "" : message;
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// Rethrown only when the final outer pass has run out of inner retries.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       return  returnObject ;
    }




public DConnection removeSublotsFromConnection(long connectionID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DConnection returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // A null sublotIDs becomes an empty array before the call. The reassignment makes
                 // retries reuse the adjusted array.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				returnObject = port.removeSublotsFromConnection(connectionID, sublotIDs, timestamp, comment, option, trxInfo);
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DConnection) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				message = (message == null) ? "" : message;
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The caller sees the fault only after every redo pass has used up its
						// inner retries.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       return  returnObject ;
    }




public DEquipment removeSublotsFromEquipment(long equipmentID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DEquipment returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // A null sublotIDs becomes an empty array. The adjusted array is kept for later
                 // retries.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

				returnObject = port.removeSublotsFromEquipment(equipmentID, sublotIDs, timestamp, comment, option, trxInfo);
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DEquipment) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				message = (message == null) ? "" : message;
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The fault is raised only on the last outer pass. Earlier passes fall
						// through to a delayed redo.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       return  returnObject ;
    }




    public DProductionLine removeSublotsFromProductionLine(long productionLineID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DProductionLine returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // A null sublotIDs becomes an empty array. The adjusted array is kept across
                 // retries.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
				returnObject = port.removeSublotsFromProductionLine(productionLineID, sublotIDs, timestamp, comment, option, trxInfo);
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DProductionLine) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				message = (message == null) ? "" : message;
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The fault is raised only once the final outer pass has run out of inner
						// retries.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       return  returnObject ;
    }




public DStorageUnit removeSublotsFromStorageUnit(long storageUnitID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DStorageUnit returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // A null sublotIDs becomes an empty array. The adjusted array is kept across
                 // retries.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

				returnObject = port.removeSublotsFromStorageUnit(storageUnitID, sublotIDs, timestamp, comment, option, trxInfo);
                  alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DStorageUnit) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				message = (message == null) ? "" : message;
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The fault is raised only once the final outer pass has run out of inner
						// retries.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       // This returns null only if the server or the client-side fix produced null.
       return  returnObject ;
    }




}
