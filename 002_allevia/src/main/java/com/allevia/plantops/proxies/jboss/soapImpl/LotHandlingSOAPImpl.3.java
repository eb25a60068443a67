package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * Client-side proxy for lot handling: each method forwards to the SOAP port and retries server
 * failures that are marked as transient.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {

    /**
     * All calls go through this port; the methods assume it has been set before they are called.
     */
    private com.allevia.plantops.common.services.lothandling.LotHandling port;
    /**
     * Every method checks this flag first and throws a RuntimeException before touching the port
     * while it is false.
     */
    private boolean loggedIn = false;
    
    // number of attempts of a call within one redo round
    private static int MAX_RETRY = 4;
    
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeBulkLotQuantity(
        long id,
        BigDecimal newQuantity,
        BigDecimal newClear,
        DRuntimeBomItem[] bomItems,
        DTimestamp expirationTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Refuse the call before any conversion or remote work when the session is not logged in.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Set to false after the first successful call; this ends both the retry loop and the redo
        // loop.
        boolean retry = true;
        // Stays null when no round runs, for example when getRedoRetry() is negative.
        DLot retValue = null;
        // Holds the last failure so the next redo round can log what caused it.
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            // The first round starts at -1 and does not wait. With getRedoRetry() = 2 the rounds
            // are -1, 0 and 1, so there are at most 3 x MAX_RETRY = 12 calls to the port.
            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                // The count shown is redoCount + 1, so the first redo is reported as 1.
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    // The random pause spreads out redo rounds from competing clients so they do
                    // not collide again at the same moment.
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    // An interrupted sleep is only printed, and the redo round then runs anyway.
                    e.printStackTrace();
                }
            }
            
            // A new redo round starts again at retryCount 0, so each round gets the full MAX_RETRY
            // attempts.
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    Object newValue = FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomItems);
                    // The argument is rewritten in place, so later retries start from the already
                    // converted array. A null input, or a null conversion result, is sent as an
                    // empty array, never as null.
                    if(bomItems!=null && newValue!=null)
                        bomItems = (DRuntimeBomItem[])(bomItems.getClass().cast(newValue));
                    else
                        bomItems = new DRuntimeBomItem[0];
                    // The return value is ignored here, so only changes made inside these objects
                    // take effect.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // The conversion runs on every attempt, before each call to the port.
                    retValue = this.port.changeBulkLotQuantity(id, newQuantity, newClear, bomItems, expirationTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    // The cast keeps the runtime class of the returned lot. If either the reply or
                    // its converted form is null, the method returns null.
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    // Reached only when the call and the conversion both succeed.
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    // The SOAP fault wraps the declared server exception. It is unwrapped so
                    // callers only ever see the common AlleviaServerException type.
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    // A null message id becomes an empty string, which counts as not retryable and
                    // is rethrown at once.
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        // With MAX_RETRY = 4 the attempts are 0 to 3. Attempts 0 to 2 log
                        // "re-executed 1..3 time(s)", and attempt 3 is the last one in the round.
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            // When this is not the last redo round, the exception is swallowed.
                            // The inner loop then ends and the outer loop starts the next round.
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    // A throw from the previous catch block leaves the method and never reaches
                    // this catch.
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    // The message is upper-cased so the markers below match in any letter case.
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // Only deadlock, timeout and IllegalStateException text is treated as
                    // transient. Any other exception is rethrown on the first occurrence.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            // Same last-round rule as for server faults: rethrow only when
                            // redoCount equals getRedoRetry() - 1.
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        // Returns the converted lot from the successful call. It is null only if no round ran or
        // the conversion gave null.
        return retValue;
    }
    
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeExpirationTime(
        long id,
        DTimestamp oldExpirationTime,
        DTimestamp expirationTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Refuse the call before any conversion or remote work when the session is not logged in.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Same retry and redo scheme as changeBulkLotQuantity: up to (getRedoRetry() + 1) rounds
        // of MAX_RETRY attempts.
        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            // Only rounds after the first wait a random time before calling again.
            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
                        
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oldExpirationTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    retValue = this.port.changeExpirationTime(id, oldExpirationTime, expirationTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    // A null reply or a null conversion result makes the method return null.
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    // A null message id is treated as a non-retryable code.
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // The match is on upper-cased message text, so the case of the original
                    // message does not matter.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        // Returns null if getRedoRetry() is negative, because then no call is made.
        return retValue;
    }
    
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeOnHandStatus(
        long id,
        short onHandStatus,
        DTimestamp time,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Refuse the call before any conversion or remote work when the session is not logged in.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Same retry and redo scheme as changeBulkLotQuantity: up to (getRedoRetry() + 1) rounds
        // of MAX_RETRY attempts.
        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            // Only rounds after the first wait a random time before calling again.
            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    retValue = this.port.changeOnHandStatus(id, onHandStatus, time, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    // A null reply or a null conversion result makes the method return null.
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    // A null message id is treated as a non-retryable code.
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // The match is on upper-cased message text, so the case of the original
                    // message does not matter.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        // Returns null if getRedoRetry() is negative, because then no call is made.
        return retValue;
    }
    
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeOrderItem(
        long id,
        long toOrderItemId,
        DTimestamp dspTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Refuse the call before any conversion or remote work when the session is not logged in.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Same retry and redo scheme as changeBulkLotQuantity: up to (getRedoRetry() + 1) rounds
        // of MAX_RETRY attempts.
        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            // Only rounds after the first wait a random time before calling again.
            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dspTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    retValue = this.port.changeOrderItem(id, toOrderItemId, dspTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    // A null reply or a null conversion result makes the method return null.
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    // A null message id is treated as a non-retryable code.
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // The match is on upper-cased message text, so the case of the original
                    // message does not matter.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        // Returns null if getRedoRetry() is negative, because then no call is made.
        return retValue;
    }
    
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changePart(
        long id,
        String partId,
        String partVersionId,
        DTimestamp dspTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Refuse the call before any conversion or remote work when the session is not logged in.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Same retry and redo scheme as changeBulkLotQuantity: up to (getRedoRetry() + 1) rounds
        // of MAX_RETRY attempts.
        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            // Only rounds after the first wait a random time before calling again.
            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dspTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    retValue = this.port.changePart(id, partId, partVersionId, dspTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    // A null reply or a null conversion result makes the method return null.
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    // A null message id is treated as a non-retryable code.
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // The match is on upper-cased message text, so the case of the original
                    // message does not matter.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        // Returns null if getRedoRetry() is negative, because then no call is made.
        return retValue;
    }
    
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changePartOnly(
        long id,
        String partId,
        String partVersionId,
        DTimestamp dspTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Refuse the call before any conversion or remote work when the session is not logged in.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Same retry and redo scheme as changeBulkLotQuantity: up to (getRedoRetry() + 1) rounds
        // of MAX_RETRY attempts.
        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            // Only rounds after the first wait a random time before calling again.
            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dspTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    retValue = this.port.changePartOnly(id, partId, partVersionId, dspTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    // A null reply or a null conversion result makes the method return null.
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    // A null message id is treated as a non-retryable code.
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // The match is on upper-cased message text, so the case of the original
                    // message does not matter.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        // Returns null if getRedoRetry() is negative, because then no call is made.
        return retValue;
    }
    
}
