package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed implementation of the object retrieval service. Lookups call the remote port
 * and are retried on transient server failures.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {
	
	//maximum number of retries for any single call
	private static int MAX_RETRY = 4;
	
	private boolean loggedIn = false;
	
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	@Override
	public DStation getStationByKey(long stationKey, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DStation retVal = null;
        
        Exception doNotRedo = null;
        
        boolean error = true;
        
        // The outer pass starts at -1 so the first pass runs at once with no wait. Total passes
        // are getRedoRetry() + 1, each with up to MAX_RETRY calls. For example, with
        // getRedoRetry() at 2, passes run for i = -1, 0 and 1: up to 12 calls and two sleeps.
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	// Every pass after the first logs the last failure and sleeps for getRandomInteger()
        	// milliseconds before calling again.
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		// doNotRedo holds the failure from the pass before, so this log shows what caused
        		// the redo.
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
	        // Inner attempts follow each other with no pause; only the outer passes wait. The loop
	        // ends as soon as a call sets error to false.
	        for (int n=0; error && n<MAX_RETRY; n++) {
		        try {
		        	// The request is adjusted before every attempt, retries included, so each call
		        	// sends readInfo in the server form.
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		
		        	DStation dStation = port.getStationByKey(stationKey, readInfo);
	            
		        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dStation);
		        	// The cast uses the runtime class of the returned object, so the adjusted
		        	// value keeps that exact type. If either the reply or the adjusted value is
		        	// null, the result is null.
		        	retVal = (dStation!=null && o!=null ? (DStation)dStation.getClass().cast(o) : null);
	            
		        	// Clearing error stops both loops, so retVal from this attempt is what gets
		        	// returned.
		        	error = false;
		        }
		        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					// The checked fault wraps the service exception; the wrapped one is what gets
					// logged and rethrown, so callers see the declared type.
					AlleviaServerException dse = e.getFaultInfo();
					doNotRedo = dse;
		
					String msgId = dse.getDError().getMessageId();
					// A null id becomes "" so the comparisons below do not fail on null and treat
					// the fault as not retriable.
					if (msgId == null) msgId = "";
		
					// Only these two message ids are retried; any other server fault is thrown at
					// once, with no further attempts.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Before the last inner attempt the fault is logged and the loop goes on.
						// On the last attempt the pass ends.
						if (n < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass, i = getRedoRetry()
							// - 1. On earlier passes the inner loop ends, error stays true, and
							// the next pass starts after a sleep. When getRedoRetry() is 0 the
							// only pass has i = -1 and throws here.
							if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					}
					else
						throw dse;
		        }
		        catch (Exception e) {
		        	doNotRedo = e;
					// A null message becomes "", and the text is upper-cased so the matches below
					// ignore case.
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
		
					// Only failures whose message has one of these three phrases are retried;
					// anything else is thrown at once.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
						}
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							// As with server faults, only the last outer pass throws. Earlier
							// passes fall through to the next redo.
							if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
		            else
		        		throw e;
		        }
	        }
        }

        // The value is returned only after some attempt has set error to false; every ending
        // without success throws before this line.
        return retVal;
    }
	
	@Override
	public DStation getStationByName(String stationName, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DStation retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	// Runs before every attempt, the same as the keyed lookup.
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DStation dStation = port.getStationByName(stationName, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dStation);
	        	// A null reply or a null adjusted value yields null.
	        	retVal = (dStation!=null && o!=null ? (DStation)dStation.getClass().cast(o) : null);
            
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }
	
    @Override
    public DStation[] getStations(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        DStation[] retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        
	        try {
	            // The filter is adjusted as well as readInfo, since both are sent to the server.
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);        
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	            
	            DStation[] stations = port.getStations(filter, readInfo);
	
	            Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(stations);
	        	// The cast keeps the runtime array type of the reply. A null array, or a null
	        	// adjusted value, yields null.
	        	retVal = (stations!=null && o!=null ? (DStation[])stations.getClass().cast(o) : null);
	
	            error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }
	
	@Override
	public DTestDefinition getTestDefinitionByKey(long testDefinitionKey, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestDefinition retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestDefinition dTestDefinition = port.getTestDefinitionByKey(testDefinitionKey, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestDefinition);
	        	retVal = (dTestDefinition!=null && o!=null ? (DTestDefinition)dTestDefinition.getClass().cast(o) : null);
            
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }
	
	@Override
	public DTestDefinition getTestDefinitionByName(String testDefinitionName, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestDefinition retVal = null;
        
    	Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestDefinition dTestDefinition = port.getTestDefinitionByName(testDefinitionName, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestDefinition);
	        	retVal = (dTestDefinition!=null && o!=null ? (DTestDefinition)dTestDefinition.getClass().cast(o) : null);
            
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }


	/*
	 * Returns the TestDefinitions matching the filter
	 * 
	 * @param filter A filter containing the filtering criteria
	 * 
	 * @param readInfo How much information to retrieve
	 */
	@Override
	public DTestDefinition[] getTestDefinitions(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestDefinition[] retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
			
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        
	        try {
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);        
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestDefinition[] testDef  = port.getTestDefinitions(filter, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(testDef);
	        	// A null array from the port, or a null adjusted value, yields null.
	        	retVal = (testDef!=null && o!=null ? (DTestDefinition[])testDef.getClass().cast(o) : null);
			
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }

        }
        
        return retVal;
      }

	/*
	 * Returns the test instance with the key passed in.
	 * 
	 * @param testInstanceKey The key of test instance to return
	 * 
	 * @param readInfo How much information to retrieve
	 */
	@Override
	public DTestInstance getTestInstanceByKey(long testInstanceKey, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestInstance retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
			
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestInstance dTestInstance = port.getTestInstanceByKey(testInstanceKey, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestInstance);
	        	// The result keeps the runtime class of the reply; a null reply or a null adjusted
	        	// value yields null.
	        	retVal = (dTestInstance!=null && o!=null ? (DTestInstance)dTestInstance.getClass().cast(o) : null);        
	        
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
         }
}
