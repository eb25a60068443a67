package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.coreserver.sessionbeans.unithandling.UnitHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * SOAP client for the unit-handling service. Calls that fail with a
 * transient database error are re-executed.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {

    /**
     * The endpoint address is kept as given. It is parsed only in _login, so a malformed URL shows
     * up there, not in the constructor.
     */
    private String url;
    private boolean loggedIn = false;
    private BindingProvider  stub;
    private com.allevia.plantops.common.services.unithandling.UnitHandling port;
    /**
     * This is the number of calls per outer pass. It is a static field and is read on every loop
     * test, so changing it affects all instances.
     */
    private static int MAX_RETRY = 4;

    /**
     * These texts are compared against upper-cased exception messages, which is why they are
     * written in upper case.
     */
    protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
    protected static final String DB_DEADLOCK_FAILURE             = "DATABASE DEAD LOCK";
    protected static final String DB_TIMEDOUT_FAILURE             = "DATABASE TIMED OUT";

    public  UnitHandlingSOAPImpl(String url) throws Exception {
        super();
        this.url = url;
    }

    public void _login(String username, String password) throws Exception {

        URL endpoint = new URL(this.url);
        // Each login builds a fresh service and port, so a later _login replaces the earlier port
        // and its credentials.
        port=new UnitHandlingBeanService(endpoint).getUnitHandlingBeanPort();
        stub=(BindingProvider ) port;

        //populate authentication info
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
        // The standard JAX-WS username and password properties are attached to this port's request
        // context, so every later call on it carries them.
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

        // Every service method checks this flag first and throws RuntimeException while it is
        // false.
        loggedIn = true;

    }

    public void _logout() throws Exception {
        // The port itself is not cleared. Calls are blocked only by the loggedIn flag, not by a
        // null stub.
        stub = null;
        loggedIn = false;
    }

    public DUnit addToQueue(long unitNoKey,String unitNo,DTimestamp xactDate,String queueName,short qty,DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needToRedo = true;
        DUnit retObj1      = null;
        Exception lastException = null;
        // The outer loop runs passes j = -1 .. getRedoRetry()-1, so a caller gets getRedoRetry()+1
        // passes of up to MAX_RETRY calls each. With getRedoRetry() = 2 that is passes -1, 0 and
        // 1, or at most 3 * 4 = 12 calls. needToRedo ends both loops after the first call that
        // succeeds.
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            // The first pass runs at once. Later passes come only after a full inner pass failed
            // on retryable errors, so lastException is set by then.
            if (j != -1)
            {
                // The random pause spreads out clients that hit the same deadlock, so their
                // retries do not collide again in step.
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   // An interrupt only shortens the pause. The exception is printed, the interrupt
                   // flag stays cleared, and the redo still goes ahead.
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            // Inner retries run back to back with no pause. Only the outer pass waits between
            // rounds.
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // The request objects are adjusted on every attempt, not once before the
                        // loop, so each call sends them in the form the server side expects.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(xactDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        retObj1 = port.addToQueue(unitNoKey,unitNo,xactDate,queueName,qty,trxInfo);

                        // A null result, or a null from the client-side fix, gives null to the
                        // caller. A non-null fixed object is cast back to the runtime class of the
                        // raw result.
                        Object fixedObj1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj1);
                        retObj1 = (DUnit)((retObj1 != null && fixedObj1 != null)?retObj1.getClass().cast(fixedObj1):null);

                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    // The SOAP fault wrapper is unwrapped, and the server's own exception is what
                    // gets logged and rethrown. It is thrown from inside this catch, so the
                    // generic catch below never sees it.
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    // Only message ids 0501 and 0502 count as retryable here. A null id becomes
                    // "", which matches neither, so it fails at once.
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        // On the last inner attempt of a pass nothing is thrown unless this is the
                        // final outer pass. Otherwise the loop ends with needToRedo still true and
                        // the next outer pass starts after a pause.
                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // The last pass that can fail is j == getRedoRetry()-1, and the throw
                            // comes from here. When getRedoRetry() is 0, that is the first pass (j
                            // == -1), so there are no redo passes.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    // Other failures are matched by substring on the upper-cased message, so the
                    // constants must stay in upper case. A null message never matches and is
                    // rethrown at once.
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    // Deadlock, timeout and IllegalStateException text, even when nested in a
                    // longer transport message, are treated as transient.
                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
        // The result comes from the attempt that succeeded. If every pass failed, the code has
        // already thrown and never reaches this line.
        return retObj1;
    }

    /**
     * This method follows the same retry and redo scheme as addToQueue, applied to the
     * resource-specific call.
     */
    public DUnit addToQueueAtResource(long unitNoKey,long workloadKey,long resourceKey,long plantKey,DTimestamp xactDate,String queueName,short qty,DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needToRedo = true;
        DUnit retObj1      = null;
        Exception lastException = null;
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            if (j != -1)
            {
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(xactDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        retObj1 = port.addToQueueAtResource(unitNoKey,workloadKey,resourceKey,plantKey,xactDate,queueName,qty,trxInfo);

                        Object fixedObj1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj1);
                        retObj1 = (DUnit)((retObj1 != null && fixedObj1 != null)?retObj1.getClass().cast(fixedObj1):null);

                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
        return retObj1;
    }

    /**
     * The retry scheme matches addToQueue. The returned array is passed through the client-side
     * fix, and a null from either side gives a null result.
     */
    public DECODelta [] applyECOFromBom(long itemKey,String monthlyEcoParam,String itemNo,short sourceVersionParam,DTimestamp executeDate,String description,DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needToRedo = true;
        DECODelta [] retObj1      = null;
        Exception lastException = null;
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            if (j != -1)
            {
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(executeDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        retObj1 = port.applyECOFromBom(itemKey,monthlyEcoParam,itemNo,sourceVersionParam,executeDate,description,trxInfo);

                        Object fixedObj1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj1);
                        // The cast uses the runtime class of the returned array, so the fixed
                        // object must be a DECODelta array.
                        retObj1 = (DECODelta [])((retObj1 != null && fixedObj1 != null)?retObj1.getClass().cast(fixedObj1):null);

                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
        return retObj1;
    }

    /**
     * The retry scheme matches addToQueue. Nothing is returned, so a success ends the loops
     * without any client-side fix.
     */
    public void applyECOFromBomItem(long itemKey,long bomItemKey,long monthlyECOKey,DBomItem data,boolean updateEffectivity,boolean safeImplement,DTimestamp executeDate,String description,DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needToRedo = true;

        Exception lastException = null;
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            if (j != -1)
            {
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // The BOM item data is adjusted together with the date and transaction
                        // info before every attempt.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(executeDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        port.applyECOFromBomItem(itemKey,bomItemKey,monthlyECOKey,data,updateEffectivity,safeImplement,executeDate,description,trxInfo);

                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * The retry scheme matches addToQueue. A null delta array is sent to the server as an empty
     * array.
     */
    public void applyECOFromECODelta(long ecoKeyParam,DECODelta [] bomItemKeys,String itemNo,String monthlyEcoParam,short implementVersion,boolean isShift,DTimestamp executeDate,String description,DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needToRedo = true;

        Exception lastException = null;
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            if (j != -1)
            {
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // The fixed array replaces the parameter, so later retries send the
                        // already fixed array.
                        Object tempBomItemKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomItemKeys);
                        // If either the input or the fixed result is null, an empty array is sent
                        // instead of null.
                        if (bomItemKeys != null && tempBomItemKeys != null)
                            bomItemKeys = (DECODelta [])bomItemKeys.getClass().cast(tempBomItemKeys);
                        else
                            bomItemKeys = new DECODelta [0];

FixArrayWithNullElement.fixObjectArraysAttributesForServer(executeDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        port.applyECOFromECODelta(ecoKeyParam,bomItemKeys,itemNo,monthlyEcoParam,implementVersion,isShift,executeDate,description,trxInfo);

                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
    }

}
