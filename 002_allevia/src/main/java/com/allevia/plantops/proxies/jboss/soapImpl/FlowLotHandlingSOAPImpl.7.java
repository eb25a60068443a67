package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * SOAP proxy for flow lot handling. Calls that fail with a database dead lock or
 * time-out are re-executed, and whole transactions are redone after a random pause.
 */
public class FlowLotHandlingSOAPImpl implements FlowLotHandling, IServiceSOAPImpl {
    
    private static int MAX_RETRY = 4;
    private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;
    private boolean loggedIn = false;
    
    /**
     * @see FlowLotHandling#saveFlowLot(DFlowLot, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot saveFlowLot(DFlowLot flowLot, DTimestamp timestamp, String userId, short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // The login check comes before any retry work, so a proxy that is not logged in fails at
        // once with an unchecked exception and never reaches the port.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The retry flag is shared by both loops. It becomes false only after a call succeeds,
        // which ends the inner loop and, through the for condition, the outer loop too.
        boolean retry = true;
        DFlowLot returnValue = null;
        // This holds the most recent failure so the next redo pass can log it before it waits. It
        // is null only until the first failure.
        Exception tempException = null;
        // the first pass (i == -1) is the original attempt, later passes are redo retries
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                // Every pass after the first waits a random interval before calling again. The
                // interval is logged with the last exception and the redo count.
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep((long)interval);
                } catch (InterruptedException e1) {
                    // An interrupt only cuts the wait short. The redo pass still runs.
                    e1.printStackTrace();
                }                
            }

            // The re-execute count starts over on every redo pass.
            int count = 0;
            while (retry && count < MAX_RETRY) {
                try {
                    // The arrays are adjusted before every attempt, not once, because each attempt
                    // sends the same objects again. saveFlowLot also adjusts the flow lot it
                    // sends.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(flowLot);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    Object rt=port.saveFlowLot(flowLot, timestamp, userId, runMode, trxInfo);
                    // The reply is adjusted for the client before it is cast. A null raw reply or
                    // a null adjusted reply both give null.
                    Object rt1=FixArrayWithNullElement.fixObjectArraysAttributesForClient(rt);
                    // The adjusted object is cast to the runtime class of the raw reply, then to
                    // the declared return type.
                    returnValue = (rt==null || rt1==null?null:(DFlowLot)rt.getClass().cast(rt1));
                    retry = false;
                }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                    // The SOAP fault is unwrapped so callers receive the common
                    // AlleviaServerException, not the port's wrapper. This catch must stay
                    // before the generic Exception catch, or faults would go to the message-text
                    // check.
                    com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                    tempException = e;
                    String errMsgId = e.getDError().getMessageId();
                    // A missing message id becomes empty, so the comparison below treats it as not
                    // retryable.
                    if (errMsgId == null) errMsgId = "";
                    // Only message ids 0501 and 0502 are re-executed. Any other server fault is
                    // thrown at once, whatever the pass.
                    if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                        // The first MAX_RETRY - 1 failures are logged as re-executions. Only the
                        // last one in a pass is logged as final.
                        if (count < MAX_RETRY - 1){
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                        }
                        else{
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // When the inner retries run out, the error is thrown only on the last
                            // redo pass. On earlier passes the inner loop ends with retry still
                            // true, and the outer loop starts a new pass. With a redo retry of 0,
                            // i is -1 here, so the first pass throws.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                        // Incrementing the count here bounds the inner loop even when the
                        // exception is not thrown.
                        count++;
                    }
                    else {
                        throw e;
                    }
                } catch (Exception e) {
                    tempException = e;
                    // A null message becomes empty, so the text checks below find nothing and the
                    // exception is thrown.
                    String exceptionMsg = e.getMessage();
                    if (exceptionMsg == null) {
                    	exceptionMsg = "";
                    }
                    // Upper-casing makes the match case-insensitive, so "Database dead lock" in
                    // any case counts.
                    exceptionMsg = exceptionMsg.toUpperCase();
                    // Only dead lock, time-out and IllegalStateException text in the message is
                    // retried. Any other exception is thrown at once.
                    if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                        exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                        exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (count < MAX_RETRY - 1){
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                        }
                        else{
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                        count++;
                    }
                    else {
                        throw e;
                    }
                }
            }
        }
        // This is null only when the port returned null or the adjusted reply was null. Once
        // retries run out on the final pass, the method throws instead of reaching this line.
        return returnValue;
    }      


    /** 
     * @see FlowLotHandling#serializeOneUnit(long, long, String, boolean, DTimestamp, String, short, short, DTrxInfo)
     */
    @Override
    public DFlowLotReturnData serializeOneUnit(long flowLotId, long lotUnitId, String serialNoOrBatchId, boolean serialize, DTimestamp timestamp,  String userId, short runMode, short workflowMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // The login check comes before any retry work, so calls made without a login fail at once
        // with an unchecked exception.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DFlowLotReturnData returnValue = null;
        Exception tempException = null;
        // This follows the same scheme as saveFlowLot: getRedoRetry() + 1 passes, each with up to
        // MAX_RETRY calls, and a random wait before each pass after the first.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep((long)interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                int count = 0;
                while (retry && count < MAX_RETRY) {
                    try {
                        // Only the timestamp and transaction info are adjusted here. The other
                        // arguments go to the port as given.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        Object o=port.serializeOneUnit(flowLotId, lotUnitId, serialNoOrBatchId, serialize, timestamp, userId, runMode, workflowMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // A null raw reply or a null adjusted reply gives null. Otherwise the
                        // adjusted reply is cast through the raw reply's runtime class.
                        returnValue = (o==null || o2==null?null:(DFlowLotReturnData)o.getClass().cast(o2));
                        retry = false;
                    } catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Message ids 0501 and 0502 are re-executed. Any other server fault is
                        // thrown at once.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The error is thrown only on the last redo pass. On earlier
                                // passes it falls through to another pass.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            throw e;
                        }
                    } catch (Exception e) {
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        // The text match is case-insensitive because of the upper-casing above.
                        // Only the three listed texts are retried.
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The error is rethrown only after the final redo pass has used up
                                // its re-executions.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }

    /**
     * @see FlowLotHandling#ship(long, long, BigDecimal, String, boolean, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot ship(long flowLotId, long routeId, BigDecimal quantity, String fromUnitId, boolean byQty, DTimestamp timestamp, String userId, short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DFlowLot returnValue = null;
        Exception tempException = null;
        // This follows the same scheme as saveFlowLot: getRedoRetry() + 1 passes, each with up to
        // MAX_RETRY calls, and a random wait before each pass after the first.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep((long)interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                int count = 0;
                while (retry && count < MAX_RETRY) {
                    try {
                        // Only the timestamp and transaction info are adjusted. Quantity and unit
                        // arguments are sent unchanged.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        Object o=port.ship(flowLotId, routeId, quantity, fromUnitId, byQty, timestamp, userId, runMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // A null raw reply or a null adjusted reply gives null. Otherwise the
                        // reply is cast through the raw reply's runtime class.
                        returnValue = (o==null || o2==null?null:(DFlowLot)o.getClass().cast(o2));
                        retry = false;
                    }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Message ids 0501 and 0502 are re-executed. Other server faults are
                        // thrown at once.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The error is thrown only on the last redo pass. Earlier passes
                                // move on to the next redo.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            throw e;
                        }
                    } catch (Exception e) {
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        // The text match is case-insensitive. Only dead lock, time-out and
                        // IllegalStateException messages are retried.
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The error is rethrown only when the final redo pass has used up
                                // its re-executions.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }

    
    /**
     * @see FlowLotHandling#splitLot(long, long, String, BigDecimal, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot[] splitLot(long flowLotId, long routeId, String partnerId, BigDecimal quantity, DTimestamp timestamp, 
                              String userId, short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DFlowLot[] returnValue = null;
        Exception tempException = null;
        // This follows the same scheme as saveFlowLot: getRedoRetry() + 1 passes, each with up to
        // MAX_RETRY calls, and a random wait before each pass after the first.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep((long)interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                int count = 0;
                while (retry && count < MAX_RETRY) {
                    try {
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        Object o=port.splitLot(flowLotId, routeId, partnerId, quantity, timestamp, userId, runMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // The array reply is cast through the raw reply's runtime class. A null
                        // raw reply or a null adjusted reply gives null.
                        returnValue = (o==null || o2==null?null:(DFlowLot[])o.getClass().cast(o2));
                        retry = false;
                    }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Message ids 0501 and 0502 are re-executed. Other server faults are
                        // thrown at once.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The error is thrown only on the last redo pass. Earlier passes
                                // move on to the next redo.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            throw e;
                        }
                    } catch (Exception e) {
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    // The error is rethrown only when the final redo pass has used
                                    // up its re-executions.
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }

    
    /**
     * @see FlowLotHandling#startAtRouteStep(long, long, BigDecimal, String, boolean, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot startAtRouteStep(long flowLotId, long routeId, BigDecimal quantity, String sourceFlowLotId,
                                    boolean sourceByQty, DTimestamp timestamp, String userId, 
                                    short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean retry = true;
        DFlowLot returnValue = null;
        Exception tempException = null;
        // This follows the same scheme as saveFlowLot: getRedoRetry() + 1 passes, each with up to
        // MAX_RETRY calls, and a random wait before each pass after the first.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep((long)interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                int count = 0;
                while (retry && count < MAX_RETRY) {
                    try {
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        Object o=port.startAtRouteStep(flowLotId, routeId, quantity, sourceFlowLotId, sourceByQty, timestamp, userId, runMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // A null raw reply or a null adjusted reply gives null. Otherwise the
                        // reply is cast through the raw reply's runtime class.
                        returnValue = (o==null || o2==null?null:(DFlowLot)o.getClass().cast(o2));
                        retry = false;
                    }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Message ids 0501 and 0502 are re-executed. Other server faults are
                        // thrown at once.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The error is thrown only on the last redo pass. Earlier passes
                                // move on to the next redo.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            throw e;
                        }
                    } catch (Exception e) {
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    // The error is rethrown only when the final redo pass has used
                                    // up its re-executions.
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }
        	  
    
    /**
     * @see FlowLotHandling#startAtStepAtResource(long, long, BigDecimal, long, long, long, short, boolean, DTimestamp, String, short, DTrxInfo)
     */ 
    @Override
    public DFlowLot startAtStepAtResource(long sourceFlowLotId, long sourceRouteId, BigDecimal sourceQty, 
                                          long routeStepId, long equipmentId, long flowId, short runMode, boolean byQty,
                                          DTimestamp timestamp, String userId, short sourceUnitIdType, 
                                          DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean retry = true;
        DFlowLot returnValue = null;
        Exception tempException = null;
        // This follows the same scheme as saveFlowLot: getRedoRetry() + 1 passes, each with up to
        // MAX_RETRY calls, and a random wait before each pass after the first.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep((long)interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                int count = 0;
                while (retry && count < MAX_RETRY) {
                    try {
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        // The arguments are passed in the port's order, which differs from the
                        // order of this method's parameters: runMode comes before byQty, and
                        // sourceUnitIdType comes after userId.
                        Object o=port.startAtStepAtResource(sourceFlowLotId, sourceRouteId, sourceQty, routeStepId, equipmentId, flowId, runMode, byQty, timestamp, userId, sourceUnitIdType, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // A null raw reply or a null adjusted reply gives null. Otherwise the
                        // reply is cast through the raw reply's runtime class.
                        returnValue = (o==null || o2==null?null:(DFlowLot)o.getClass().cast(o2));
                        retry = false;
                    }   catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Message ids 0501 and 0502 are re-executed. Other server faults are
                        // thrown at once.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The error is thrown only on the last redo pass. Earlier passes
                                // move on to the next redo.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            {
                                throw e;
                            }
                        }
                    } catch (Exception e) {
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    // The error is rethrown only when the final redo pass has used
                                    // up its re-executions.
                                    throw e;
                                }
                            }
                            count++;
                        }
                        else {
                            {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }
    
}
