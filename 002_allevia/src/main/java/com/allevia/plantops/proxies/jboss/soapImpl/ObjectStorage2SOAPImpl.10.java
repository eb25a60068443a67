package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed ObjectStorage2 that forwards each save to the generated port and wraps it in two
 * nested retry loops. An inner loop makes up to MAX_RETRY attempts. An outer "redo" loop repeats
 * the inner loop after a random pause. Every public method below repeats the same pattern, so a
 * change to the retry rules has to be made in each of them.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {

    /**
     * Every save method checks this flag first and throws a RuntimeException while it is false,
     * before any call reaches the port.
     */
    private boolean loggedIn = false;
 
    /**
     * Inner attempts per redo round. With the value 4, iretry runs 0..3 and the "All retries have
     * failed" branch is reached at iretry 3.
     */
    private static int MAX_RETRY=4;

    private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;

     @Override
     public long saveLabelDesign(DLabelDesign dLabelDesign,DTimestamp dtiLast,String strLabelDesignName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         long lRst= 0;

         // iredo_retry starts at -1, so getRedoRetry() = R gives R+1 rounds: -1 through R-1. For
         // example, R = 2 allows 3 rounds of up to 4 attempts, which is 12 port calls and 2
         // sleeps. With R = 0 there is still one round. A negative R skips the loop, and the port
         // is never called, so the method returns 0.
         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             // The first round (-1) starts at once. Only the redo rounds wait and log.
             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 // serviceException holds the failure that ended the previous round, so the redo
                 // log line shows the cause of that round.
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             // The attempt count starts again in each redo round, so every round gets the full
             // MAX_RETRY attempts.
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 // The array fix-ups sit inside the try, so they run again before every attempt.
                 // An exception they raise is sorted by the same retry rules as a failing port
                 // call.
                 try{
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(dLabelDesign);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                 // brepeat becomes false only after a successful call. That single flag ends both
                 // loops.
                 lRst=port.saveLabelDesign(dLabelDesign,dtiLast,strLabelDesignName,trxInfo);
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    // A missing message id is treated as empty. It matches neither retryable id,
                    // so the fault is rethrown without a retry.
                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        // On the last inner attempt the fault is thrown only in the final redo
                        // round. In an earlier round the inner loop ends and the next redo round
                        // starts after a pause.
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    // This branch handles non-fault failures, such as transport or runtime errors,
                    // and the failures of the fix-up calls.
                    serviceException = e;
                    String s = e.getMessage();
                    // A null message becomes empty and matches none of the markers, so it is
                    // rethrown without a retry. The upper-casing makes the marker match
                    // case-insensitive.
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    // Only messages that contain a deadlock, a timeout or an IllegalStateException
                    // marker are retried. Every other exception propagates unchanged on its first
                    // occurrence.
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        // e is never reassigned, so rethrowing it keeps the method's declared
                        // throws clause valid even though the catch type is Exception.
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             // This has the same last-round rule as the fault branch: it throws
                             // only when no redo round is left.
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                // The counter also advances after a retryable failure. The loop ends once the
                // count reaches MAX_RETRY or after a success.
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     // Reaching this line means the port call succeeded, because every exhausted path has already
     // thrown. The only exception is a negative redo count, which returns 0 without a call.
     return lRst;
}

    @Override
    public long saveLocale(DLocale dLocale,DTimestamp dtiLast,String strLocaleName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         long lRst= 0;

         // The rounds run from -1 up to getRedoRetry()-1, and only rounds after the first sleep
         // for a random time.
         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dLocale);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // On success the result is kept as returned. This method applies no
                    // client-side fix-up to it.
                    lRst=port.saveLocale(dLocale,dtiLast,strLocaleName,trxInfo);
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            // The fault reaches the caller only when both the inner attempts and
                            // the redo rounds are used up.
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             // The exception is rethrown only in the final redo round. In earlier
                             // rounds the outer loop tries again.
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     return lRst;
}

    @Override
    public long saveLocaleVariant(DLocaleVariant dLocaleVariant,DTimestamp dtiLast,String strLocaleVariantName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         long lRst= 0;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dLocaleVariant);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // brepeat is cleared right after the call, so a success in any round ends both
                    // loops.
                    lRst=port.saveLocaleVariant(dLocaleVariant,dtiLast,strLocaleVariantName,trxInfo);
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            // Throwing here is limited to the final redo round, so an earlier
                            // round moves on to the next pause and round.
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     return lRst;
}

    @Override
    public DKeySet saveMasterRecipe(DMasterRecipe dMasterRecipe,DTimestamp dtiLast,String strMasterRecipeName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         DKeySet dksRst=null;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dMasterRecipe);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    dksRst=port.saveMasterRecipe(dMasterRecipe,dtiLast,strMasterRecipeName,trxInfo);
                    // The client fix-up runs inside the try, so a failure in it is retried like a
                    // failed save. This can send the same save to the port again.
                    Object oRst = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dksRst);
                    // A null reply or a null fix-up result both give null. Casting with the
                    // reply's own runtime class keeps the result the same concrete type as the
                    // reply.
                    if (dksRst != null && oRst != null) {
                        dksRst = (DKeySet) dksRst.getClass().cast(oRst);
                    } else {
                        dksRst = null;
                    }
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     // This is null when the port returned null, when the fix-up yielded null, or when a negative
     // redo count skipped every attempt.
     return dksRst;
}

    @Override
    public DKeySet saveNamedPath(DNamedPath dNamedPath,DTimestamp dtiLast,String strNamedPathName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         DKeySet dksRst=null;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dNamedPath);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    dksRst=port.saveNamedPath(dNamedPath,dtiLast,strNamedPathName,trxInfo);
                    // A fix-up failure here is caught below and retried, just like a failed port
                    // call.
                    Object oRst = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dksRst);
                    if (dksRst != null && oRst != null) {
                        dksRst = (DKeySet) dksRst.getClass().cast(oRst);
                    } else {
                        dksRst = null;
                    }
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     return dksRst;
}

    @Override
    public DObjectStateHistory saveObjectStateHistory(DObjectStateHistory dObjectStateHistory,DTimestamp dtiLast,String strObjectStateHistoryName,short sColor,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         DObjectStateHistory dosRst=null;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dObjectStateHistory);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    dosRst=port.saveObjectStateHistory(dObjectStateHistory,dtiLast,strObjectStateHistoryName,sColor,trxInfo);
                    // The fix-up result replaces the reply only when both are non-null. Otherwise
                    // null is returned.
                    Object oRst = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dosRst);
                    if (dosRst != null && oRst != null) {
                        dosRst = (DObjectStateHistory) dosRst.getClass().cast(oRst);
                    } else {
                        dosRst = null;
                    }
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     // This is null when no attempt ran or when the reply or its fix-up was null.
     return dosRst;
}

}
