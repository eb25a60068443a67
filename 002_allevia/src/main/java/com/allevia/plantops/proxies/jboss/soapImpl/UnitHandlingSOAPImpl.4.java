package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the UnitHandling service. Every method wraps a call to the port in the
 * same two-level retry: an inner loop of up to MAX_RETRY immediate attempts, nested in an outer
 * loop of redo passes that pause between passes.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {
	
	/**
	 * Number of immediate attempts within one redo pass. Every method reads this on each inner
	 * iteration, so changing it changes all of them.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Every public method checks this first and throws a RuntimeException while it is false. No
	 * network call is made in that case.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.unithandling.UnitHandling port;
	
    public DUnit changePart(long unitKey, String newPartCode, String newPartRevision, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        boolean redo = true;
        DUnit result = null;
        Exception prevException = null;
        // Starting at -1 gives one first pass plus getRedoRetry() redo passes. For example, with a
        // redo retry of 2, g takes -1, 0 and 1, so there are 3 passes of 4 attempts and at most 12
        // calls. With a redo retry of 0 there is one pass, and its failure is thrown because g ==
        // -1 == 0 - 1. With a negative value the loop body never runs and null is returned. The
        // redo flag ends both loops as soon as one call succeeds.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          // The first pass runs at once. Later passes log the exception that ended the previous
          // pass, then sleep before retrying. The attempts within a pass have no pause between
          // them.
          if (g != -1) { //if there is more redo
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              // An interrupt only prints a stack trace. The redo pass then goes ahead as if the
              // sleep had completed.
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
          // Retries right away. Only a retryable failure on the last attempt of a pass that is not
          // the final pass falls through to the next redo pass. Every other failure is thrown from
          // here.
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                // This runs on every attempt, so the same timestamp and trxInfo objects are
                // adjusted again before each resend.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              result = this.port.changePart(unitKey, newPartCode, newPartRevision, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // A null reply, or a null from the client-side fix, makes the method return
	  			  // null. Otherwise the fixed object is cast to the runtime class of the reply.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              // This is the only place where a call counts as successful, and it stops both
	              // loops.
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	// The web-service fault wraps the common AlleviaServerException. The unwrapped
            	// exception is the one that is logged and thrown. This catch must stay ahead of
            	// the Exception catch, or faults would be sorted by message text instead.
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                // A missing message id becomes empty, so it matches neither retryable id and is
                // thrown at once.
                if (msgId == null) {
                  msgId = "";
                }
                // Only message ids 0501 and 0502 are retried, compared without regard to case. Any
                // other id is thrown on the first occurrence.
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // The error is thrown only when the last attempt of the final redo pass has
                	 // failed. On earlier passes it is swallowed here and the outer loop starts
                	 // another pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                // A null message cannot match any marker, so such exceptions are thrown without
                // retry.
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // The message is uppercased, so these markers match in any case. The third marker
                // matches an IllegalStateException class name appearing anywhere in the message
                // text.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  // Same rule as for server faults: the error surfaces only from the last
                	  // attempt of the final redo pass.
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  throw ex;
                }
              }
            }
        }
        // This is reached only after a successful call, or when the outer loop never runs. The
        // value is null when the reply or its client-side fix was null.
        return result; 
    }

    /**
     * Same login check, retry scheme and null-array fixing as changePart, but it calls the port's
     * changePartOnly operation.
     */
    public DUnit changePartOnly(long unitKey, String newPartCode, String newPartRevision, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        boolean redo = true;
        DUnit result = null;
        Exception prevException = null;
        // Runs getRedoRetry() + 1 passes. The first pass starts without waiting.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              result = this.port.changePartOnly(unitKey, newPartCode, newPartRevision, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Returns null if the reply or its fixed form is null. Otherwise the fixed form
	  			  // is cast to the reply's class.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                if (msgId == null) {
                  msgId = "";
                }
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // Thrown only at the end of the final redo pass. Earlier, the loop moves on
                	 // to another pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Matching is on the uppercased message text. Any other message is thrown at once.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  throw ex;
                }
              }
            }
        }
        return result; 
    }
    /**
     * Same retry scheme as changePart, but it calls the port's changePriority operation with the
     * new priority.
     */
    public DUnit changePriority(long unitKey, int unitPriority, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        boolean redo = true;
        DUnit result = null;
        Exception prevException = null;
        // Runs getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              result = this.port.changePriority(unitKey, unitPriority, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null in, or a null fix result, gives null out.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                if (msgId == null) {
                  msgId = "";
                }
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // A retryable fault escapes only from the last attempt of the final redo
                	 // pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Only deadlock, timeout and IllegalStateException text is retried.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  throw ex;
                }
              }
            }
        }
        return result; 
    }
    /**
     * Same retry scheme as changePart, but it calls the port's changeProductionLine operation with
     * the line code.
     */
    public DUnit changeProductionLine(long unitKey, String productionLineCode, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        boolean redo = true;
        DUnit result = null;
        Exception prevException = null;
        // Runs getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              result = this.port.changeProductionLine(unitKey, productionLineCode, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null in, or a null fix result, gives null out.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                if (msgId == null) {
                  msgId = "";
                }
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // A retryable fault escapes only from the last attempt of the final redo
                	 // pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Only deadlock, timeout and IllegalStateException text is retried.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  throw ex;
                }
              }
            }
        }
        return result; 
    }
    /**
     * Same retry scheme as changePart, but it calls the port's changeRoute operation with a route
     * code and the newRoute flag.
     */
    public DUnit changeRoute(long unitKey, String routeCode, boolean newRoute, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        boolean redo = true;
        DUnit result = null;
        Exception prevException = null;
        // Runs getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              result = this.port.changeRoute(unitKey, routeCode, newRoute, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null in, or a null fix result, gives null out.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                if (msgId == null) {
                  msgId = "";
                }
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // A retryable fault escapes only from the last attempt of the final redo
                	 // pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Only deadlock, timeout and IllegalStateException text is retried.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  throw ex;
                }
              }
            }
        }
        return result; 
    }
    /**
     * This is like changeRoute, except the route is given by its key instead of its code. The
     * retry scheme is the same as changePart.
     */
    public DUnit changeRouteWithRouteKey(long unitKey, long routeKey, boolean newRoute, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        boolean redo = true;
        DUnit result = null;
        Exception prevException = null;
        // Runs getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              result = this.port.changeRouteWithRouteKey(unitKey, routeKey, newRoute, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null in, or a null fix result, gives null out.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                if (msgId == null) {
                  msgId = "";
                }
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // A retryable fault escapes only from the last attempt of the final redo
                	 // pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Only deadlock, timeout and IllegalStateException text is retried.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  throw ex;
                }
              }
            }
        }
        return result; 
    }

    
}
