package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;

/**
 * SOAP-side implementation of LotHandling. Each operation forwards to the generated port and wraps
 * the call in the same two-level retry scheme. Arguments go through FixArrayWithNullElement before
 * the call, and the result goes through it after.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {

  /**
   * Number of immediate attempts within one redo round. There is no pause between these attempts;
   * only a new redo round sleeps first.
   */
  private static int MAX_RETRY = 4;

  private boolean loggedIn = false;

  /**
   * Generated web service port that every operation delegates to. It must be set before loggedIn
   * becomes true, because the methods call it without a null check.
   */
  private com.allevia.plantops.common.services.lothandling.LotHandling port;

  @Override
  public DLotReturnData createStandAloneLot(String lotNumber,
                                            java.math.BigDecimal quantity,
                                            String materialNumber,
                                            String plantCode,
                                            String storageLocation,
                                            String workOrder,
                                            String routing,
                                            boolean serialized,
                                            int count,
                                            com.allevia.plantops.common.dataobjects.DTimestamp startTime,
                                            com.allevia.plantops.common.dataobjects.DTimestamp endTime,
                                            String comment,
                                            short typeCode,
                                            short subTypeCode,
                                            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) 
                                            throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Fails fast before any retry logic runs, so no port call or log entry happens while not
    // logged in.
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    DLotReturnData rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    // Redo rounds run from i = -1 up to getRedoRetry() - 1, which gives getRedoRetry() + 1 rounds.
    // For example, getRedoRetry() = 2 gives rounds -1, 0 and 1, and with MAX_RETRY = 4 that is at
    // most 12 port calls. If getRedoRetry() is -1 or lower, the loop body never runs and null is
    // returned without calling the port.
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      // Only the first round starts at once. Every later round logs the previous failure and
      // sleeps before retrying.
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        // The logged exception is the one left by the last failed attempt of the previous round.
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // The value from getRandomInteger() is used as milliseconds. An interrupt only cuts the
          // pause short and is printed; the redo round still goes ahead.
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      // The redo flag stops both loops as soon as one attempt succeeds.
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          // The argument fix-ups run again on every attempt, so they are applied to the same
          // objects each time a call is repeated.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(startTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          rtnVal = port.createStandAloneLot(lotNumber,quantity,materialNumber,plantCode,storageLocation,workOrder,routing,serialized,count,startTime,endTime,comment,typeCode,subTypeCode,trxInfo);

          // The client-side fix-up may return a different object. A null from it makes the whole
          // result null, even when the server returned a value.
          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          // The cast uses the runtime class of the server result. The fixed object must therefore
          // be an instance of that class. Otherwise a ClassCastException is thrown and handled by
          // the general catch below.
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLotReturnData) rtnVal.getClass().cast(o1);

          // Reached only after a call and its fix-up both succeed. Clearing the flag ends the
          // inner and outer loops, so the result is returned.
          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          // The fault detail replaces the wrapper. From here on, only the detail is logged or
          // rethrown.
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          // A missing message id counts as empty, so such a fault is never retried and is rethrown
          // at once.
          if(messageId == null) messageId = "";
          // Only message ids 0501 and 0502, matched case-insensitively, are retried. Any other id
          // goes straight to the caller.
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            // Attempts 1 to MAX_RETRY - 1 log and loop again with no delay.
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // Only the final redo round, where i equals getRedoRetry() - 1, rethrows. In earlier
              // rounds the inner loop runs out and the outer loop starts a new round after a
              // sleep. If getRedoRetry() is 0, the first round is also the last, so the fault is
              // thrown after 4 attempts.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            // Non-retryable faults skip every remaining attempt and round.
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          // Covers every other failure, including runtime exceptions from the fix-up calls, the
          // cast, and the port.
          exception = ex;
          String messageRaw = exception.getMessage();
          // A null message counts as empty, so such an exception is rethrown at once.
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // Retried only when the upper-cased message contains one of these three phrases. Any
          // other exception propagates immediately.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            // Same rule as for faults: the exception is thrown only when the last attempt of the
            // last round fails. Otherwise a new round follows.
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    // This is null when the server or the client fix-up returned null, or when no round ran at
    // all.
    return rtnVal;
  }

  @Override
  public com.allevia.plantops.common.dataobjects.DLot createStandAloneUnserializedLot(String lotNumber,
                                                      java.math.BigDecimal quantity,
                                                      String materialNumber,
                                                      String plantCode,
                                                      com.allevia.plantops.common.dataobjects.DBom bom,
                                                      boolean bohOnly,
                                                      String workOrder,
                                                      int count,
                                                      com.allevia.plantops.common.dataobjects.DTimestamp startTime,
                                                      com.allevia.plantops.common.dataobjects.DTimestamp endTime,
                                                      String comment,
                                                      short typeCode,
                                                      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                                      throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Same retry scheme as createStandAloneLot: getRedoRetry() + 1 rounds of up to MAX_RETRY
    // attempts each, with a sleep before every round but the first.
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          // The BOM is fixed for the server along with the timestamps and transaction info, and
          // this is redone on every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(bom);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(startTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          rtnVal = port.createStandAloneUnserializedLot(lotNumber,quantity,materialNumber,plantCode,bom,bohOnly,workOrder,count,startTime,endTime,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          // A null from the client fix-up yields a null DLot. A fixed object of an incompatible
          // class fails the cast and is handled below.
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          // Only message ids 0501 and 0502 are retried. Faults with any other id or no id are
          // rethrown at once.
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // The fault is thrown only after the final attempt of the final redo round. Earlier
              // rounds fall through to a sleep and a new round.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // Only deadlock, timeout or IllegalStateException text in the message makes this
          // retryable.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }

  @Override
  public com.allevia.plantops.common.dataobjects.DLot decrementQuantityConsumed(long lotKey,
                                                    java.math.BigDecimal quantity,
                                                    com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
                                                    String comment,
                                                    short typeCode,
                                                    com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                                    throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Same retry scheme as the other operations. Up to (getRedoRetry() + 1) * MAX_RETRY calls may
    // each decrement the lot, so a call that failed after the server applied it is sent again.
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          // Only the timestamp and the transaction info pass through the server fix-up. The key,
          // quantity and comment are sent as they are.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          rtnVal = port.decrementQuantityConsumed(lotKey,quantity,timestamp,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          // Message ids 0501 and 0502 are the only retryable faults here.
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // Exhausting the inner loop in any round but the last leads to a sleep and a fresh
              // round, not an exception.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // Exceptions whose message lacks these phrases reach the caller after a single attempt.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }

  @Override
  public com.allevia.plantops.common.dataobjects.DLot destructiveSample(long lotKey,
                                        String destructiveSampleUnique,
                                        com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
                                        String comment,
                                        short typeCode,
                                        com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                        throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Same retry scheme. A retried call sends the same destructiveSampleUnique value again on
    // every attempt.
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          rtnVal = port.destructiveSample(lotKey,destructiveSampleUnique,timestamp,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          // A null from either the server or the client fix-up gives a null DLot.
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // Only the final attempt of the final redo round throws. Otherwise retrying
              // continues.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // The matching is case-insensitive because the message is upper-cased first.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }

  @Override
  public com.allevia.plantops.common.dataobjects.DLot finish(long lotKey,
                                 String materialNumber,
                                 boolean byProduct,
                                 com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
                                 String comment,
                                 short typeCode,
                                 com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                 throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Same retry scheme. Finish is sent again with identical arguments on every retry.
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          // The fix-ups run before every attempt, not just the first.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          rtnVal = port.finish(lotKey,materialNumber,byProduct,timestamp,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // After the final attempt of the final round the fault detail is thrown. Earlier
              // rounds retry after a sleep.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // Exceptions whose message lacks all three phrases are rethrown after one attempt.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    // This is null if the result or its client fix-up was null, or if getRedoRetry() was below 0.
    return rtnVal;
  }

}
