/*
 * Client-side proxy for the object revision retrieval SOAP service: each public retrieval method
 * passes its arguments to the same-named operation on a JAX-WS port and returns what comes back.
 * _login builds that port from the stored WSDL URL and puts the credentials on it. Every retrieval
 * call checks the loggedIn flag first, so calls work only between _login and _logout. Arguments go
 * through FixArrayWithNullElement.fixObjectArraysAttributesForServer before each call, and array
 * results go through fixObjectArraysAttributesForClient after it. Each call runs up to MAX_RETRY
 * immediate attempts, repeated in redo passes bounded by ProxyFactoryAbstract.getRedoRetry(), with
 * a random pause from getRandomInteger before each redo; only known transient failures are
 * retried, and everything else goes straight back to the caller.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.coreserver.sessionbeans.objectrevisionretrieval.ObjectRevisionRetrievalBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import java.util.Random;

/**
 * The instance has a simple lifecycle: construct with a URL, call _login, make retrieval calls,
 * then call _logout. A retrieval call made before _login or after _logout throws the unchecked
 * "Not logged in" RuntimeException before the port is touched. The port, the stub and the flag are
 * the only state shared between calls.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl
{
	/**
	 * Number of immediate attempts in one pass, so attempt indexes run from 0 to 3 and MAX_RETRY -
	 * 1 marks the last attempt of a pass. It is never reassigned in this class. It must stay at
	 * least 1 for the final-pass throw to be reached; with zero attempts a method would only pause
	 * and return its initial value.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Kept as a string and turned into a URL only in _login, so a malformed value shows up as an
	 * exception from _login, not from the constructor.
	 */
	private String url;
	/**
	 * Starts false and is set only by _login and _logout. Every retrieval method tests it before
	 * building any retry state.
	 */
	private boolean loggedIn = false;
    /**
     * The same object as port, seen through the JAX-WS BindingProvider interface. The credentials
     * placed in its request context apply to every later call made through port.
     */
    private BindingProvider stub;
    /**
     * Fully qualified because the generated port interface has the same simple name as the
     * ObjectRevisionRetrieval interface this class implements. Its checked fault type is the port
     * package's AlleviaServerException, which differs from the common one this class declares.
     */
    private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;
    /**
     * Compared against the uppercased exception message as a substring. Only the first group of
     * methods reads these constants; the other methods repeat the same text as literals or use the
     * RETRY_MESSAGE_ constants further down, so a change here does not reach them.
     */
    protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
    /**
     * Matched the same way as the deadlock text: substring, after uppercasing the message.
     */
    protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
    /**
     * Because the message is uppercased before the test, a message that names
     * java.lang.IllegalStateException in any letter case matches this text.
     */
    protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

    
    /**
     * Only stores the URL. No service, port or connection is created until _login runs. The throws
     * clause is wider than the body needs, since the body throws nothing.
     */
    public ObjectRevisionRetrievalSOAPImpl(String url) throws Exception
    {
		this.url = url;
    }
    
    
    /**
     * Each call builds a fresh service and port, replacing any from an earlier login. The username
     * and password travel through the standard JAX-WS request-context properties.
     */
    @Override
    public void _login(String username, String encryptedPassword) throws Exception
    {
    	// A malformed string throws MalformedURLException here, before any field has changed, so a
    	// failed login leaves the previous port and flag as they were.
    	URL wsdlLocation = new URL(url);
        ObjectRevisionRetrievalBeanService  service = new ObjectRevisionRetrievalBeanService(wsdlLocation);
        // Retrieval methods use this port for every call until the next _login replaces it.
        port = service.getObjectRevisionRetrievalBeanPort();            
        // JAX-WS port proxies implement BindingProvider, which is why this cast works. It gives
        // access to the request context of the very object stored in port.
        stub = (BindingProvider) port;
    	// The password is passed exactly as the caller gave it; nothing here encodes or checks it.
    	stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, encryptedPassword);
        // Set last, so the flag turns true only once the port exists and the credentials are in
        // place.
        loggedIn = true;   
    }
    
    /**
     * Clears the stub reference and the flag only. The port object and its request context stay as
     * they were, and only the loggedIn check stops further calls. A new _login builds a new port.
     */
    @Override
    public void _logout() throws Exception
    {
    	stub = null;
    	loggedIn = false;
    }


	/**
	 * Fetches AT definition revisions by passing recordKey, defType, opFlags and readInfo
	 * unchanged to the port, then running the array through the client-side helper. It returns on
	 * the first successful attempt. Any failure that is not a known transient one is rethrown at
	 * once. A transient failure is rethrown only when the last attempt of the last redo pass fails
	 * too.
	 */
	@Override
	public DATDefinition[] getATDefinitionRevisions(long recordKey, short defType, int opFlags, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		// This is a RuntimeException, not the declared AlleviaServerException, so callers that
		// only catch the checked type will not catch it.
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Stays null if the outer loop never runs, which happens when getRedoRetry() returns less
		// than zero; in that case no port call is made at all.
		DATDefinition[] result1 = null;

	   	// One flag ends both loops: success clears it and both loop conditions test it, so no
	   	// further attempt or pause follows a good result.
	   	boolean redoDoLoop = true;
	   	// The value -1 marks the first pass, which runs without a pause; 0 up to getRedoRetry()-1
	   	// are the redo passes. With a limit of 2 the passes are -1, 0 and 1, giving at most 3 x 4
	   	// = 12 port calls and two pauses.
	   	int redoRetryCount = -1;
	   	// Holds the most recent failure only so the next redo pass can log it. The exception
	   	// actually thrown is always the one caught in the current attempt.
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             // The first pass skips the pause; every later pass waits first, so repeated passes do
             // not hit the server back to back.
             if(redoRetryCount != -1){
               // The pause is in milliseconds, as Thread.sleep takes it, and lies between the
               // configured minimum and maximum inclusive. If the minimum exceeds the maximum, the
               // IllegalArgumentException from getRandomInteger escapes this method, because the
               // call is outside any try.
               long timeInterval = getRandomInteger();
               // The log shows the redo pass about to start, counted from 1, then the pause and
               // the limit. With counter 0, a pause of 300 and a limit of 2, the text ends in
               // "redo retry 1 times.(300,2)".
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   // An interrupt only cuts the pause short; the exception is printed and the redo
      			   // pass still runs.
      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		// Reset on every pass, so each redo pass gets the full MAX_RETRY attempts again.
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	// The read info goes through the server-side helper before every attempt,
	   	    	   	// retries included, so the same object is handed to it again on each call.
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getATDefinitionRevisions(recordKey, defType, opFlags, readInfo);
	   	            // The helper returns a plain Object, so its result has to be cast back to the
	   	            // array type below.
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            // A null from the port or from the helper both yield null. Otherwise the
	   	            // object is cast to the exact runtime class of the port's array, and a
	   	            // mismatch raises ClassCastException, which the generic catch below then
	   	            // judges by its message.
	   	            if(result1 != null && obj != null) {
	   		           	result1 = (DATDefinition[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        // count++ and redoRetryCount++ still run after the flag is cleared, before the
	    	        // loop tests see it; this changes nothing because both counters are local.
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				// Its fault info is the common AlleviaServerException that this interface
	   				// declares, and that unwrapped object is what gets logged and rethrown. If
	   				// getDError() returned null, the NullPointerException would leave the method,
	   				// because an exception thrown inside one catch clause is not caught by a later
	   				// clause of the same try.
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        // The message id alone decides whether to retry.
	   		        String diagnostic = eds.getDError().getMessageId();
	   				// An id of null becomes empty, matches neither code, and so is rethrown at
	   				// once.
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            // With MAX_RETRY at 4, attempts 0, 1 and 2 log and loop again, reporting
	   		            // re-execution 1, 2 and 3; attempt 3 is the last of the pass.
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// Throws only on the last redo pass. Otherwise the inner loop ends,
	   		               	// the counter advances, and the outer loop pauses and starts a new
	   		               	// pass. With a limit of 0 the test compares -1 with -1, so the single
	   		               	// pass throws on its fourth failure.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	// Any other server message id is treated as a real error and goes back
	   		            	// to the caller with no retry and no log entry.
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				// Reached by everything that is not the port's fault type, such as transport
	   				// errors, runtime exceptions from the array helpers, or the ClassCastException
	   				// from the cast above.
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    // Uppercasing first lets the uppercase constants match no matter how the text
		   		    // was cased.
		   		    diagnostic = diagnostic.toUpperCase();
		   		    // These are substring tests, so a message such as "Database dead lock
		   		    // detected" matches once uppercased. All three must miss for the exception to
		   		    // be rethrown.
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         // Rethrown as caught, keeping its own type and stack trace instead of
		   		         // being wrapped.
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	// Same last-pass rule as the server-fault branch: on earlier passes
         		           	// the failure is only logged and the outer loop takes over.
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			// Runs after a logged transient failure as well as after success, so the loop test
	   			// sees the next attempt number.
	   			count++;
	   		}
	   		// Advanced once per pass; after a throw on the last pass this line is never reached.
	   		redoRetryCount++;
	   	}
	   	// When the limit is zero or more, this line is reached only after a successful call,
	   	// because the last pass otherwise ends in a throw.
	   	return(result1);
		
	}


	/**
	 * Returns the number of AT row revisions from port.getATRowRevisionCount, passing
	 * definitionKey, rowKey, objectCode and readInfo as given. The retry loops match
	 * getATDefinitionRevisions, but the result is a primitive long, so no client-side helper or
	 * cast follows the call.
	 */
	@Override
	public long getATRowRevisionCount(long definitionKey, long rowKey, short objectCode, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		// 0 comes back only if the outer loop never runs. Otherwise the method either returns the
		// server's count or throws, so a 0 from a normal run is the server's own value.
		long result1 = 0L;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             // A pass numbered above -1 is a redo: it waits a random time first and logs the
             // failure that ended the previous pass.
             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		// Each pass starts again from attempt 0.
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	// Only the read info goes through the server-side helper here; the other
	   	    	   	// arguments are primitives.
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getATRowRevisionCount(definitionKey, rowKey, objectCode, readInfo);
	   	    	        // The flag is cleared only after the assignment, so a count is kept only
	   	    	        // from a call that returned normally.
	   	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        // Read from the unwrapped fault. The codes 0501 and 0502 are compared whole,
	   		        // ignoring case, so an id with extra characters around it is not retried.
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// Example with a limit of 1: passes -1 and 0 each make four attempts,
	   		               	// and the fourth failure in pass 0 is thrown because 0 equals 1 - 1.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				// The failure is stored for the redo log before the retry test, so even one
	   				// that is then rethrown has been recorded.
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         // A message with none of the deadlock, timeout or IllegalStateException
		   		         // text is thrown straight back.
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		// The count pass advances here whether the pass ended by success or by using up its
	   		// attempts.
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}


	/**
	 * Returns AT row revisions for a definition and row, passing definitionKey, rowKey,
	 * objectCode, opFlags, includeAll and readInfo to the port unchanged. It uses the same nested
	 * retry as the other AT methods and returns null when the server or the client-side helper
	 * yields nothing.
	 */
	@Override
	public DATRow[] getATRowRevisions(long definitionKey, long rowKey, short objectCode, int opFlags, boolean includeAll, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Null is also what callers get if getRedoRetry() is below zero and no attempt runs.
		DATRow[] result1 = null;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             if(redoRetryCount != -1){
               // Pause before a redo pass. With a minimum of 100 and a maximum of 200 configured,
               // it lies anywhere from 100 to 200 inclusive.
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getATRowRevisions(definitionKey, rowKey, objectCode, opFlags, includeAll, readInfo);
	   	            // The client-side helper works on the whole array exactly as the port returned
	   	            // it.
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            if(result1 != null && obj != null) {
	   		           	// The cast uses the array's own runtime class, so the returned object must
	   		           	// be of that exact array type.
	   		           	result1 = (DATRow[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        // Refreshed on every failure, so the redo log shows the failure from the last
	   		        // attempt of the previous pass.
	   		        toThrow = eds; // Cache exception
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// Transient server codes are thrown only on the final redo pass;
	   		               	// earlier passes fall through to a pause and a new pass.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    // A message of null has already become empty, which never matches, so such an
		   		    // exception is rethrown.
		   		    diagnostic = diagnostic.toUpperCase();
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			// Counts attempts within the current pass only.
	   			count++;
	   		}
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}


	/**
	 * Returns access privilege revisions for objectKey and objectCode, with opFlags and readInfo
	 * passed through. Its structure and failure handling are those of getATDefinitionRevisions.
	 */
	@Override
	public DAccessPrivilege[] getAccessPrivilegeRevisions(long objectKey, short objectCode, int opFlags, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		// The check runs before any state is touched. A call after _logout fails here even though
		// the port object still exists.
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		DAccessPrivilege[] result1 = null;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             // No pause before the first pass; every later pass is a redo.
             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				// Each attempt is a fresh call. result1 is reassigned only when the port
	   				// returns, and success ends both loops, so a failed attempt leaves no partial
	   				// value behind.
	   				result1 = port.getAccessPrivilegeRevisions(objectKey, objectCode, opFlags, readInfo);
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            if(result1 != null && obj != null) {
	   		           	// The cast target is the runtime class of the array the port returned.
	   		           	result1 = (DAccessPrivilege[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        // Only the most recent failure is kept; earlier ones in the same pass have
	   		        // already been logged.
	   		        toThrow = eds; // Cache exception
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            // Attempts 0 to 2 of a pass log "being re-executed" with 1 to 3; attempt 3
	   		            // logs that all retries failed.
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	// Outside the last redo pass, the exhausted inner loop simply ends
	   		                	// and the outer loop takes over.
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    // Retry here depends only on message text, since these exceptions carry no
		   		    // server message id.
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		// Moves to the next redo pass; the outer condition then decides whether one runs.
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}


	/**
	 * Returns account revisions by passing objectKey, objectCode, opFlags and readInfo to the
	 * port, with the same retry and unwrapping as the methods above.
	 */
	@Override
	public DAccount[] getAccountRevisions(long objectKey, short objectCode, int opFlags, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Returned unchanged if the loops never run.
		DAccount[] result1 = null;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               // The log passes the failure kept from the previous pass, along with the redo
               // number and the pause.
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				// Any exception from this call lands in one of the two catch clauses below,
	   				// which decide between retry and rethrow.
	   				result1 = port.getAccountRevisions(objectKey, objectCode, opFlags, readInfo);
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            if(result1 != null && obj != null) {
	   		           	result1 = (DAccount[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        // Taken from the unwrapped fault; the port's wrapper itself is never logged or
	   		        // thrown.
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// getRedoRetry() is called again here and in the loop condition, and
	   		               	// the final-pass test lines up with the loop bound only while it keeps
	   		               	// returning the same value.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    // This group tests the class constants, while most other methods repeat the
		   		    // same text as literals; a change to one does not reach the others.
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	// Thrown only on the last pass. On earlier passes the exhausted
         		           	// attempts are logged and a redo follows.
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		// Advances the pass counter after the inner loop has stopped.
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}

    /**
     * Returns activity set revisions for activitySetHandle, passing the short and int arguments
     * and readInfo to the port. The loops are written as for loops sharing one flag, needToRetry:
     * it starts true, success clears it, and each catch sets it to whether the failure is
     * transient.
     */
    @Override
    public  DActivitySet[] getActivitySetRevisions(long activitySetHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        // Unchecked failure when _login has not run or _logout has; nothing else is set up first.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DActivitySet[] returnDO = null;
        Exception lastError = null;
        // i runs from -1 up to getRedoRetry()-1, and -1 is the pass without a pause. With a limit
        // of 3 there are four passes of up to four calls each, 16 calls in all.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                // Drawn fresh for each redo, so two callers that fail together are likely to retry
                // at different times.
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    // The redo goes ahead even if the pause was interrupted.
                    ie.printStackTrace();
                }
            }
            // j counts attempts within a pass and restarts at 0 on each pass.
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getActivitySetRevisions(activitySetHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // Null from either the port or the client-side helper gives null; otherwise
                    // the returned object is cast to the array's runtime class.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DActivitySet[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // The flag is overwritten with the retry decision. A code other than 0501 or
                    // 0502 sets it false and is thrown just below, so the loops never see that
                    // false value.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        // The last attempt is j equal to MAX_RETRY-1, that is 3.
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            // On any pass but the last, the flag stays true, the inner loop ends
                            // on its count, and the outer loop starts a redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    // Uppercasing happens only for a message that is not null; the empty
                    // replacement needs none.
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Three substring checks feed the same flag, and any one hit makes the failure
                    // retryable.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                // Same final-pass rule as for server faults.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Null when the server or the client-side helper gave nothing back, or when the loops
        // never ran.
        return returnDO;
    }
    /**
     * Returns add-on revisions for objectHandle, using the same needToRetry loops as
     * getActivitySetRevisions; all four arguments reach the port unchanged.
     */
    @Override
    public  DAddOn[] getAddOnRevisions(long objectHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DAddOn[] returnDO = null;
        Exception lastError = null;
        // The flag is part of the outer condition, so a success on any pass ends the method
        // without another pause.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                // The pause lies between ProxyFactoryAbstract's minimum and maximum elapse times
                // inclusive.
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Each pass allows MAX_RETRY attempts unless the flag clears earlier.
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getAddOnRevisions(objectHandle, Attributes, maxRevisions, readInfo);
                    // Must follow the port call, since it works on the array the port returned.
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    returnDO = returnDO != null && proxyReturnDO != null ? (DAddOn[])returnDO.getClass().cast(proxyReturnDO) : null;
                    // Success is the only path that clears the flag without a throw following.
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    // The port's fault is unwrapped to the common exception type that this method
                    // declares.
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    // Either 0501 or 0502 keeps the flag true; the comparison ignores case but
                    // requires the whole id.
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            // Example with a limit of 1: i is -1 then 0, and the fourth failure in
                            // pass 0 is thrown because 0 equals 1 - 1.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // A message that merely contains one of the three texts, anywhere, counts as
                    // transient.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        // The exception is rethrown with its own type, not wrapped.
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // The result after a successful call, or the initial null if no call ran.
        return returnDO;
    }
    /**
     * Returns application log item revisions for eventLogItemHandle through the port, with the
     * same two-level retry as getActivitySetRevisions.
     */
    @Override
    public  DApplicationLogItem[] getApplicationLogItemRevisions(long eventLogItemHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DApplicationLogItem[] returnDO = null;
        Exception lastError = null;
        // Up to getRedoRetry()+1 passes; the first has i equal to -1 and no pause.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                // The failure logged here is the last one from the previous pass, which may differ
                // from the first failure of that pass.
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Attempts within one pass follow each other without any pause.
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    // The read info is handed to the server-side helper again before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getApplicationLogItemRevisions(eventLogItemHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // The cast cannot change the element type; it only restores the static array
                    // type lost when the helper returned Object.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DApplicationLogItem[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    // Unwrapped once and used for the log, the retry test and the rethrow.
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    // Assumes the fault carries a DError; the message id inside it may be null.
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    // A non-retryable code leaves at once, whatever pass or attempt this is.
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        // The log text counts re-executions from 1, so attempt j reports j+1.
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            // Thrown only when i has reached its last value; a failure in an
                            // earlier pass never escapes from here.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // Kept so the next redo log can show what went wrong.
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Only deadlock, timeout and IllegalStateException texts are treated as
                    // passing problems.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    // Any other exception goes straight to the caller.
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                // Last pass, last attempt: the exception is rethrown as caught.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after success when the redo limit is zero or more.
        return returnDO;
    }
    /**
     * Returns application revisions for applicationHandle by calling the port with the same
     * arguments, under the needToRetry retry scheme used by the methods above.
     */
    @Override
    public  DApplication[] getApplicationRevisions(long applicationHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        // Checked once, before the loops; a _logout that happens during the retries does not stop
        // them.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DApplication[] returnDO = null;
        Exception lastError = null;
        // With a limit of 0 only the -1 pass runs, so at most four calls are made and no pause
        // happens.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                // The number is used both for the sleep and in the log line.
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // The flag in this condition is the same one the outer loop tests.
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // The arguments are the same on every attempt; nothing is recomputed between
                    // tries.
                    returnDO = port.getApplicationRevisions(applicationHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // A null from the helper discards even a non-null port result.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DApplication[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    // The common AlleviaServerException, stored as the last failure.
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // First half of the retry test; the next line adds 0502.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        // Attempts before the last only log and continue.
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            // The failure escapes only on the final pass; otherwise the loop goes
                            // on to a redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        // Uppercased copy used only for matching; the exception and its own
                        // message stay as they were.
                        msg = msg.toUpperCase();
                    }
                    // Substring search: -1 from indexOf means absent, so >= 0 means the text was
                    // found.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        // Rethrown with its own type so the caller sees the real failure.
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                // Thrown on the fourth failure of the final pass.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // The last value assigned by a successful call.
        return returnDO;
    }
    /**
     * Returns area revisions for areaHandle through the port, using the same needToRetry loops as
     * the other methods in this group.
     */
    @Override
    public  DArea[] getAreaRevisions(long areaHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        // The flag is read without synchronization, like all other instance state here.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DArea[] returnDO = null;
        Exception lastError = null;
        // i is the redo index; the pass with -1 makes the first set of attempts.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                // Example: minimum 50 and maximum 60 give a pause of 50 to 60 milliseconds.
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    // The stack trace is printed and the redo continues.
                    ie.printStackTrace();
                }
            }
            // Stops after MAX_RETRY attempts or as soon as the flag clears.
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // Every attempt calls the port afresh with the same arguments.
                    returnDO = port.getAreaRevisions(areaHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // The cast target is the runtime class of the port's own array.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DArea[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    // The log and the rethrow both use this unwrapped exception.
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // An id of "0501" or "0502" in any letter case is retryable.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        // The flag is false at this point, but the throw ends the method before
                        // any loop reads it.
                        throw dse;
                    }
                    else {
                        // With MAX_RETRY at 4, j values 0, 1 and 2 log and repeat.
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            // This test is what makes the final pass end in a throw instead of a
                            // plain return.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // Stored before classification, so even a rethrown failure has been recorded.
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Together with the next two lines this builds the retry decision from message
                    // text.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        // Thrown unchanged when the text does not match.
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                // Thrown only after the last attempt of the last pass.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // The last value assigned by a successful call, or null.
        return returnDO;
    }
    /**
     * Returns BOM revisions for bomHandle, passing all four arguments to the port, with the same
     * two-level retry as the other methods using needToRetry.
     */
    @Override
    public  DBom[] getBOMRevisions(long bomHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        // Fails fast before any loop state exists.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DBom[] returnDO = null;
        Exception lastError = null;
        // Example with a limit of 2: passes -1, 0 and 1, up to 12 calls, and two pauses before
        // passes 0 and 1.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                // Logged before the sleep, so the log entry is written before the wait starts.
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    // The redo pass runs even if the pause ended early.
                    ie.printStackTrace();
                }
            }
            // Up to four attempts per pass, back to back.
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // Called with the same four arguments on every attempt.
                    returnDO = port.getBOMRevisions(bomHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // Both values must be non-null for a result to be kept.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DBom[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    // The port's wrapper is dropped here; only its fault info travels on.
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    // Combined with the line above: either code makes the failure retryable.
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        // Thrown at once for any other code.
                        throw dse;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            // Outside the last pass the flag stays true and the outer loop runs a
                            // redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    // A message of null is replaced by an empty string, which matches nothing.
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // The deadlock text is searched in the uppercased message.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        // Non-matching failures go straight to the caller.
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                // Thrown once both the attempts and the redo passes are used up.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Null when nothing usable came back.
        return returnDO;
    }
  /**
   * Returns carrier class revisions; the three leading arguments and dreadinfo go to the port
   * unchanged. This variant keeps two flags, redo_transaction for the outer while loop and breturn
   * for the inner for loop, and clears both together on success. The outer limit is an explicit
   * break at the top of each pass rather than part of the loop condition, with the same effect:
   * passes run from -1 to getRedoRetry()-1.
   */
  public DCarrierClass[] getCarrierClassRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // -1 marks the pass without a pause; each later value is a redo.
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    // Controls only the inner loop. It is never set back to true, which is fine because it is
    // cleared only on success, and success also ends the outer loop.
    boolean breturn = true;
    DCarrierClass[] returnArray = null;
    Exception last_exception = null;
    // Ends when success clears the flag or when the break below fires.
    while (redo_transaction == true) {
      // With a limit of 2, the break fires once the counter reaches 2, after passes -1, 0 and 1.
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        // The pause in milliseconds, inclusive of the configured bounds.
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      // Declared before the loop and reset to 0 on each pass.
      int r = 0;
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          // t0 is only another name for dreadinfo; the helper receives the caller's own object.
          DReadInfo t0 = dreadinfo;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          // The result is held in t1 first and moved to returnArray only after the client-side
          // helper has run.
          DCarrierClass[] t1 = port.getCarrierClassRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // The null checks come first, so the cast runs only when both values exist.
          returnArray = (t1 == null || t2 == null) ? null : (DCarrierClass[])t1.getClass().cast(t2);
          breturn = false;
          // Clearing this flag stops the outer loop once the inner loop finishes its current step.
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          // The port fault is replaced by its fault info, so callers and logs see the common
          // AlleviaServerException, never the port-specific wrapper.
          last_exception = dse.getFaultInfo();
          // last_exception is typed Exception so both catch branches can share it; the cast is to
          // the type getFaultInfo returned on the line above.
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          // Only these two whole ids are retried, compared without regard to case.
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            // r values 0 to 2 log and loop; r equal to 3 is the last attempt.
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown only on the final pass, where the counter equals the limit minus one.
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            // Any other message id ends the method at once.
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          // Also catches runtime failures from the cast and the array helpers.
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            // Uppercased so the uppercase texts below match whatever case the message used.
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          // Any one of the three texts anywhere in the message makes the failure retryable.
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Rethrown as caught once every attempt and pass has failed.
                throw e;
              }
            }
          } else {
            // Not transient, so no retry.
            throw e;
          }
        }
      }
      // Advanced after each pass; the break test at the top then decides whether another pass
      // runs.
      error_redo_counter++;
    }
    
    // The last value assigned by a successful call, or null.
    return returnArray;
  }
  /**
   * Returns carrier revisions through the port with the two-flag loop layout of
   * getCarrierClassRevisions; the three leading arguments and dreadinfo pass through unchanged.
   */
  public DCarrier[] getCarrierRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // Starts at -1 so the first pass runs without a pause or a redo log.
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DCarrier[] returnArray = null;
    Exception last_exception = null;
    // Stays true through failures; only success clears it.
    while (redo_transaction == true) {
      // getRedoRetry() is read at the start of every pass.
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        long sleep_for = getRandomInteger();
        // The entry reports the redo about to start, counted from 1.
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          // An interrupted pause is printed and the redo still runs.
          ine.printStackTrace();
        }
      }
      int r = 0;
      // Attempts continue while breturn is true and fewer than MAX_RETRY have been made in this
      // pass.
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          // The read info goes through the server-side helper before each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          DCarrier[] t1 = port.getCarrierRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // Null from the port or from the helper gives null; otherwise the returned object is
          // cast to the port array's runtime class.
          returnArray = (t1 == null || t2 == null) ? null : (DCarrier[])t1.getClass().cast(t2);
          breturn = false;
          // Both flags are cleared, so neither loop starts another step.
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          // The unwrapped fault becomes the failure remembered for the redo log.
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          // The id is compared whole; partial matches do not count.
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // On the last pass the fourth failure is thrown; on earlier passes it is only
                // logged.
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          // Any exception that is not the port's fault lands here.
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          // The three texts are tested in one condition.
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown only when no further pass will run.
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
      // Passes are counted here, after the inner loop stops.
      error_redo_counter++;
    }
    
    // The value from the successful call.
    return returnArray;
  }
  /**
   * Returns checklist definition revisions, passing the three leading arguments and dreadinfo to
   * the port, with the same two-flag retry layout as getCarrierClassRevisions.
   */
  public DChecklistDefinition[] getChecklistDefinitionRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // Passes are numbered from -1; values 0 and up are redos preceded by a pause.
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DChecklistDefinition[] returnArray = null;
    Exception last_exception = null;
    // The outer loop depends on this flag and on the break at its top.
    while (redo_transaction == true) {
      // Example with a limit of 0: the -1 pass runs, the counter becomes 0, and the break stops
      // the loop, so at most four calls are made.
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        // A random wait lowers the chance of hitting the same contention again at once.
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      // r counts attempts in this pass, up to MAX_RETRY.
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          // An alias of dreadinfo, not a copy.
          DReadInfo t0 = dreadinfo;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          // The port is called with the same arguments on every attempt.
          DChecklistDefinition[] t1 = port.getChecklistDefinitionRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // The cast restores the static array type that the helper's Object return lost.
          returnArray = (t1 == null || t2 == null) ? null : (DChecklistDefinition[])t1.getClass().cast(t2);
          breturn = false;
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          // Port faults are unwrapped before anything else happens.
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          // Retry happens only for these two ids.
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown on the last attempt of the final pass.
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            // Other server errors are not retried.
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          // Stored for the redo log of the next pass.
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          // Text matching is the only retry test available for these exceptions.
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Last pass, last attempt: the failure is rethrown.
                throw e;
              }
            }
          } else {
            // Thrown at once if no retry text matched.
            throw e;
          }
        }
      }
      // Moves to the next pass index.
      error_redo_counter++;
    }
    
    // The successful result, or null.
    return returnArray;
  }
  /**
   * Returns connection revisions through the port, with the same two-flag retry as
   * getCarrierClassRevisions and the same argument pass-through.
   */
  public DConnection[] getConnectionRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // -1 stands for the first pass, which has no pause.
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DConnection[] returnArray = null;
    Exception last_exception = null;
    // Repeats until success or the break below.
    while (redo_transaction == true) {
      // The break fires once every pass has run.
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        // The pause runs before every redo, never before the first pass.
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      // Reset for each pass.
      int r = 0;
      // breturn and r together bound the attempts.
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          // The helper receives the caller's read info.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          // Calls the same-named port operation.
          DConnection[] t1 = port.getConnectionRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // A null from either side gives null.
          returnArray = (t1 == null || t2 == null) ? null : (DConnection[])t1.getClass().cast(t2);
          breturn = false;
          // Success stops the outer loop as well.
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          // The common exception taken out of the port fault.
          last_exception = dse.getFaultInfo();
          // The cast matches the object stored on the line above.
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          // Either id counts as transient.
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            // The first three attempts of a pass log a re-execution.
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown when the final pass has used its attempts.
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            // Other server ids are thrown straight away.
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          // Also stores runtime failures, so the next redo log can show them.
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            // Matching is done on the uppercased copy of the message.
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          // A hit on any of the three texts makes the failure retryable.
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown after the last attempt of the final pass.
                throw e;
              }
            }
          } else {
            // Anything else is rethrown at once.
            throw e;
          }
        }
      }
      // Pass counter step.
      error_redo_counter++;
    }
    
    // The value from the successful call.
    return returnArray;
  }
  /**
   * Returns DCS definition revisions, forwarding the three leading arguments and dreadinfo to the
   * port under the two-flag retry scheme of getCarrierClassRevisions.
   */
  public DDCSDefinition[] getDCSDefinitionRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DDCSDefinition[] returnArray = null;
    Exception last_exception = null;
    // Runs until success or until the break fires.
    while (redo_transaction == true) {
      // Example with a limit of 3: passes -1, 0, 1 and 2 run, and the break fires when the counter
      // reaches 3.
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        // Logged with the previous pass's last failure and the chosen pause.
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        // The redo proceeds even after an interrupt.
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      // Ends after four attempts or on success.
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          // The helper runs before every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          // The port is called with unchanged arguments.
          DDCSDefinition[] t1 = port.getDCSDefinitionRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // The cast target is the port array's runtime class.
          returnArray = (t1 == null || t2 == null) ? null : (DDCSDefinition[])t1.getClass().cast(t2);
          breturn = false;
          // Ends the outer loop.
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          // Unwrapped from the port's fault.
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          // Retryable ids only.
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            // Attempts 0 to 2 log and repeat.
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown only on the last pass.
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            // Other server failures go straight back.
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          // Any exception other than the port fault lands here.
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            // Uppercased for matching.
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          // The three texts are searched as substrings.
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown when no pass remains.
                throw e;
              }
            }
          } else {
            // Not transient, so thrown at once.
            throw e;
          }
        }
      }
      // Next pass.
      error_redo_counter++;
    }
    
    // The result of the successful call.
    return returnArray;
  }
  /**
   * Returns DCS instance revisions matching dfilter. Unlike the other methods in this group it
   * takes a filter instead of three scalar arguments, and both the filter and the read info go
   * through the server-side helper. Retry follows getCarrierClassRevisions.
   */
  public DDCSInstance[] getDCSInstanceRevisions(DFilter dfilter, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DDCSInstance[] returnArray = null;
    Exception last_exception = null;
    // Loops until success or until the redo limit is reached.
    while (redo_transaction == true) {
      // Stops the outer loop once every pass has run.
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        // The random pause precedes every redo pass.
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        // Sleeps for the drawn time.
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      // Up to MAX_RETRY attempts per pass.
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          // t0 and t1 are aliases for the caller's two arguments, not copies.
          DFilter t0 = dfilter;
          DReadInfo t1 = dreadinfo;
          // Both arguments go through the helper, filter first, before every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t1);
          // Both arguments go to the port together.
          DDCSInstance[] t2 = port.getDCSInstanceRevisions(t0,t1);
          Object t3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t2);
          // The client-side helper's result is cast back only when both values are non-null.
          returnArray = (t2 == null || t3 == null) ? null : (DDCSInstance[])t2.getClass().cast(t3);
          breturn = false;
          // Success ends both loops.
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          // Unwrapped exactly as in the sibling methods.
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          // Retryable ids are 0501 and 0502.
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            // The first three failures in a pass log a re-execution.
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // The last pass ends in this throw.
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            // Other ids are thrown immediately.
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          // Stores the failure for the redo log.
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            // Matching ignores letter case through this uppercasing.
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          // The same three substring tests as elsewhere.
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Thrown after the final attempt.
                throw e;
              }
            }
          } else {
            // A message that does not match is rethrown.
            throw e;
          }
        }
      }
      // Counts passes.
      error_redo_counter++;
    }
    
    // The last result assigned, or null.
    return returnArray;
  }
    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getDataDictionaryClassRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DDataDictionaryClass[] getDataDictionaryClassRevisions(long ClassID, short ClassRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Returns data dictionary class revisions, passing the four arguments to the port. This
        // variant uses negated tests: a failure that is not transient is thrown first, and only
        // then does the code decide between logging a retry and giving up. It has the same pass
        // and attempt counts as the other methods in this class.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        // Null when no usable array came back or no call ran.
        DDataDictionaryClass[] result = null;
        // Declared outside the loops but assigned fresh in every server-fault catch.
        AlleviaServerException dsex;
        // The single flag shared by both loops; success clears it.
        boolean redoTransaction = true;
        // Holds the failure that the next redo log will show.
        Exception lastErrorForThisTransaction = null;
        
        // The counter goes from -1 to getRedoRetry()-1 while the flag holds. With a limit of 1
        // that is passes -1 and 0, up to eight calls.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                // The log names redo redoTransactionCounter+1, so the first redo reports 1.
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    // An interrupted pause is printed, and the redo attempt runs anyway.
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            // Up to MAX_RETRY attempts, stopping early on success.
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The read info goes through the helper before every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    // The four arguments reach the port unchanged.
                    result = port.getDataDictionaryClassRevisions(ClassID, ClassRevision, readMode, readInfo);
                
                    // The client-side helper works on the returned array.
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null from either side gives null; otherwise the returned object is cast to
                    // the array's runtime class.
                    result = (result!=null && forTheUserResult!=null ? (DDataDictionaryClass[]) result.getClass().cast(forTheUserResult) : null); 
                    // Clearing the flag stops both loops.
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // The server fault is unwrapped, so callers receive the common
                    // AlleviaServerException rather than the port-specific wrapper.
                    dsex =  e.getFaultInfo();
                    // Stored before classification.
                    lastErrorForThisTransaction=dsex;
                    // getMessageId() is called twice here, and a null id becomes an empty string.
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Negated test: any id that is not 0501 or 0502 is thrown right here.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        // Attempts 0 to 2 log their re-execution.
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        // Reached on the fourth failure of a pass.
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Only the final pass throws; earlier ones leave the loop to a redo.
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    // Catches everything the first clause does not, including runtime errors.
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Negated again: the exception is thrown unless its message contains one of
                    // the three texts.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        // Rethrown with its own type.
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        // Retryable failures before the last attempt only log.
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Last attempt of the last pass: rethrown.
                            throw e;
                        }
                    }
                }
                // Runs after success too, but the flag then ends the loop.
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        // Reached after a successful call.
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getEquipmentClassRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DEquipmentClass[] getEquipmentClassRevisions(long ClassID, short ClassRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Returns equipment class revisions through the port under the negated-test retry layout
        // of getDataDictionaryClassRevisions; the four arguments pass through unchanged.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        // Stays null unless a call succeeds with usable data.
        DEquipmentClass[] result = null;
        AlleviaServerException dsex;
        // Cleared only by a successful call.
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Example with a limit of 2: counters -1, 0 and 1, up to 12 calls in all.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                // Logs the failure from the previous pass before waiting.
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                // The pause length comes from getRandomInteger.
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            // Runs while attempts remain and no success has happened.
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The read info goes through the helper on each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    // Same-named port operation.
                    result = port.getEquipmentClassRevisions(ClassID, ClassRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The cast target is the port array's runtime class.
                    result = (result!=null && forTheUserResult!=null ? (DEquipmentClass[]) result.getClass().cast(forTheUserResult) : null); 
                    // Ends both loops.
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // The common fault inside the port's wrapper.
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    // A null id is read as empty, which counts as not retryable.
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Anything other than 0501 or 0502 is thrown on the next line.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        // Logs re-execution number retryCounter+1.
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Thrown on the last pass only.
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    // Stored for the next redo log.
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Thrown unless the message contains one of the three texts.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        // A retryable failure before the last attempt.
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Final pass: the exception leaves the method.
                            throw e;
                        }
                    }
                }
                // Next attempt.
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        // The successful result.
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getEquipmentRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DEquipment[] getEquipmentRevisions(long EquipID, short EquipRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Returns equipment revisions, passing the four arguments to the port, under the same
        // negated-test retry as getDataDictionaryClassRevisions.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        // Null unless a call returns usable data.
        DEquipment[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Runs up to getRedoRetry()+1 passes.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                // The redo log entry, written before the pause.
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                // Waits before the redo.
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            // Stops after MAX_RETRY attempts or on success.
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The helper runs on the read info each time.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    // The port is called with the same arguments every time.
                    result = port.getEquipmentRevisions(EquipID, EquipRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // Both values must exist for a result to be kept.
                    result = (result!=null && forTheUserResult!=null ? (DEquipment[]) result.getClass().cast(forTheUserResult) : null); 
                    // Success ends the retries.
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrapped from the port fault.
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Non-retryable ids go straight to the throw below.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        // Retrying within the pass.
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Only on the last pass.
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    // Stored before classification.
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Message-based retry decision.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        // Logs a re-execution when attempts remain.
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Thrown when everything is used up.
                            throw e;
                        }
                    }
                }
                // Attempt counter.
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        // Returns the successful result.
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getFSMConfigurationRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DFSMConfiguration[] getFSMConfigurationRevisions(long FSMConfigID, short FSMConfigRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Returns FSM configuration revisions through the port, with the retry layout of
        // getDataDictionaryClassRevisions and the arguments passed unchanged.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        // Null unless a call returns usable data.
        DFSMConfiguration[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Example with a limit of 0: only the -1 pass runs, with four attempts and no pause.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                // Logged before each redo pause.
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                // Sleeps for the drawn milliseconds.
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            // The inner loop of a pass.
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The helper runs on readInfo before the call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    // Calls the port.
                    result = port.getFSMConfigurationRevisions(FSMConfigID, FSMConfigRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The cast restores the array type.
                    result = (result!=null && forTheUserResult!=null ? (DFSMConfiguration[]) result.getClass().cast(forTheUserResult) : null); 
                    // Success stops both loops.
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrapped from the port fault.
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Negated retry test on the id.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        // Logs a retry while attempts remain.
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Thrown on the final pass.
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    // Stored for the redo log.
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Negated text test.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        // Logs a retry while attempts remain.
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Thrown after the final attempt.
                            throw e;
                        }
                    }
                }
                // Next attempt.
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        // Returns the result.
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getFlexibleStateModelRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DFlexibleStateModel[] getFlexibleStateModelRevisions(long FSMID, short FSMRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Returns flexible state model revisions for the given id and revision through the port,
        // under the negated-test retry scheme of getDataDictionaryClassRevisions.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        DFlexibleStateModel[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Passes -1 through getRedoRetry()-1 while no call has succeeded.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                // Reports redo number and pause.
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                // The redo waits here.
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            // Attempts within a pass.
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The helper runs before the call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    // The arguments pass through unchanged.
                    result = port.getFlexibleStateModelRevisions(FSMID, FSMRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The result is kept only when both values are non-null.
                    result = (result!=null && forTheUserResult!=null ? (DFlexibleStateModel[]) result.getClass().cast(forTheUserResult) : null); 
                    // Ends the retries.
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // The common exception type.
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Ids other than the two retryable ones are thrown.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        // Retry with logging.
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Thrown only on the last pass.
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    // Stored for logging.
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Thrown unless a retry text is present.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        // Retry with logging.
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Final throw.
                            throw e;
                        }
                    }
                }
                // Next attempt.
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        // Returns the result.
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getFormRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DForm[] getFormRevisions(long FormID, short FormRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Returns form revisions for FormID and FormRevision through the port, with the
        // negated-test retry layout of getDataDictionaryClassRevisions.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        DForm[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // At most getRedoRetry()+1 passes.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                // The redo log entry.
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                // The pause before the redo.
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            // Attempts within a pass.
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The server-side helper runs on each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    // The port call.
                    result = port.getFormRevisions(FormID, FormRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // Cast to the returned array's runtime class.
                    result = (result!=null && forTheUserResult!=null ? (DForm[]) result.getClass().cast(forTheUserResult) : null); 
                    // Success.
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrapped fault.
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Non-retryable ids are thrown.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        // Logged retry.
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Thrown on the last pass.
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    // Stored for logging.
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // The text-based test.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        // Logged retry.
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            // Final throw.
                            throw e;
                        }
                    }
                }
                // Next attempt.
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        // Returns the result.
        return result;
    }
	/**
	 * Returns generic object revisions for id through the port. This variant has a separate flag
	 * for each loop: redoRetry for the outer loop and retry for the inner one. Both are cleared
	 * together on success, and the inner one is declared afresh on each pass.
	 */
	@Override
	public DGeneric[] getGenericRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		// This throws RuntimeException rather than the declared AlleviaServerException, so
		// callers do not receive it as a server fault.
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Null unless a successful call returns usable data.
		DGeneric[] objs = null;
		// Ends the outer loop once a call succeeds.
		boolean redoRetry = true;
		// The failure that the next redo log will show.
		Exception cause=null;
		// Declared once outside the loop and reassigned on every redo.
		long randomInteger;
		// With a limit of 3, r takes -1, 0, 1 and 2, allowing up to 16 calls and three pauses.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				// The pause lies within the configured minimum and maximum inclusive.
				randomInteger = getRandomInteger();
				// Logs the previous failure with redo number r+1.
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// An interrupt is printed and ignored.
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			// Recreated as true on each pass.
			boolean retry = true;
			// i counts attempts in this pass.
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					// The read info goes through the helper.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call, with the arguments unchanged.
					objs = port.getGenericRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Null from either side gives null.
					objs = objs != null && tempObjs != null ? (DGeneric[])objs.getClass().cast(tempObjs) : null;
					// Both flags are cleared so both loops stop.
					redoRetry = false;
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					// The service fault wraps the common AlleviaServerException. The unwrapped
					// exception is the one that gets logged and rethrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    // The message id decides retry; it may be null.
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					// Retryable ids only.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						// Attempts before the last one only log.
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown when this is the last redo pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{						
					    // Other ids are thrown at once.
					    throw er;
					}
				}
				catch (Exception e)
				{
				    // Stored for the next redo log.
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        // Uppercased for matching.
				        message = message.toUpperCase();   
				    }				     
				    // Any one of the three texts makes the failure retryable.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Thrown after the last attempt of the last pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    // Thrown when not transient.
					    throw e;
					}
				}
			}
		}
		// The successful result.
		return objs;
		
	}
	/**
	 * Returns LD tag set definition revisions through the port, with the two-flag layout of
	 * getGenericRevisions.
	 */
	@Override
	public DLDTagSetDefinition[] getLDTagSetDefinitionRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		// Checked before any retry state is built.
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Null unless a call returns usable data.
		DLDTagSetDefinition[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Outer passes from -1.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				// A random pause before each redo.
				randomInteger = getRandomInteger();
				// Logs the redo with its number and pause.
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// A one-line sleep; an interrupt is printed and the redo still runs.
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			// A fresh inner flag for each pass.
			boolean retry = true;
			// Attempts within a pass.
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					// The helper runs on the read info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					objs = port.getLDTagSetDefinitionRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Cast back only when both values are non-null.
					objs = objs != null && tempObjs != null ? (DLDTagSetDefinition[])objs.getClass().cast(tempObjs) : null;
					// Stops the outer loop.
					redoRetry = false;
					// Stops the inner loop.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					// Unwrapped from the port fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    // Read from the unwrapped error.
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					// Retryable ids.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						// Logs a retry.
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown only on the final pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
				    {
					    // Other ids are thrown immediately.
					    throw er;
				    }
				}
				catch (Exception e)
				{
				    // Stored for logging.
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        // Uppercased copy for matching.
				        message = message.toUpperCase();   
				    }				     
				    // Substring tests.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Final throw.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    // Thrown when not transient.
					    throw e;
					}
				}
			}
		}
		// The result.
		return objs;
	}
	/**
	 * Returns LD template revisions through the port, with the same two-flag retry as
	 * getGenericRevisions.
	 */
	@Override
	public DLDTemplate[] getLDTemplateRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		// The login check comes first.
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Null unless a call succeeds with data.
		DLDTemplate[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Example with a limit of 1: r is -1 then 0, with a pause before pass 0.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				// The pause length.
				randomInteger = getRandomInteger();
				// The redo log entry.
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// Sleeps.
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			// Inner flag, reset on each pass.
			boolean retry = true;
			// Up to four attempts.
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					objs = port.getLDTemplateRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Cast to the array's runtime class.
					objs = objs != null && tempObjs != null ? (DLDTemplate[])objs.getClass().cast(tempObjs) : null;
					// Ends the redo loop.
					redoRetry = false;
					// Ends the attempt loop.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					// The common exception.
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    // May be null.
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					// Retryable test.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						// Logged retry.
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown on the last pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    // Thrown at once.
					    throw er;
					}
				}
				catch (Exception e)
				{
				    // Stored.
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        // Uppercase.
				        message = message.toUpperCase();   
				    }				     
				    // Text test.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Thrown on the last pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    // Thrown at once.
					    throw e;
					}
				}
			}
		}
		// The result.
		return objs;
	}
	/**
	 * Returns label data definition revisions through the port, with the retry layout of
	 * getGenericRevisions and unchanged arguments.
	 */
	@Override
	public DLabelDataDefinition[] getLabelDataDefinitionRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		// Checked first.
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLabelDataDefinition[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Passes from -1 to getRedoRetry()-1.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				// The random pause.
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// Sleep; an interrupt is printed.
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			// Inner loop flag.
			boolean retry = true;
			// Attempts.
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					// The helper runs on the read info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					objs = port.getLabelDataDefinitionRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Null-aware cast back.
					objs = objs != null && tempObjs != null ? (DLabelDataDefinition[])objs.getClass().cast(tempObjs) : null;
					// Ends the outer loop.
					redoRetry = false;
					// Ends the inner loop.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					// Unwrap.
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    // The id may be null.
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					// Retryable ids.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						// Logs a retry.
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Last-pass throw.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    // Thrown at once.
					    throw er;
					}
				}
				catch (Exception e)
				{
				    // Stored.
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        // Uppercase.
				        message = message.toUpperCase();   
				    }				     
				    // Substring test.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Last-pass throw.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    // Thrown at once.
					    throw e;
					}
				}
			}
		}
		// The result.
		return objs;
	}
	/**
	 * Returns label design revisions through the port, under the two-flag retry layout of
	 * getGenericRevisions.
	 */
	@Override
	public DLabelDesign[] getLabelDesignRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		// Login check.
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLabelDesign[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Redo passes.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				// The pause.
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// Sleep.
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			// Inner flag.
			boolean retry = true;
			// Attempts.
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					objs = port.getLabelDesignRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Cast back.
					objs = objs != null && tempObjs != null ? (DLabelDesign[])objs.getClass().cast(tempObjs) : null;
					// Ends the outer loop.
					redoRetry = false;
					// Ends the inner loop.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					// Unwrap.
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    // The id.
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					// Retryable test.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						// Logged retry.
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Last-pass throw.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    // Thrown at once.
					    throw er;
					}
				}
				catch (Exception e)
				{
				    // Stored.
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        // Uppercase.
				        message = message.toUpperCase();   
				    }				     
				    // Substring test.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Last-pass throw.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    // Thrown at once.
					    throw e;
					}
				}
			}
		}
		// The result.
		return objs;
	}
	/**
	 * Returns library revisions through the port, with the two-flag retry layout of
	 * getGenericRevisions.
	 */
	@Override
	public DLibrary[] getLibraryRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		// Login check.
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLibrary[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Redo passes from -1.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				// The pause.
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// Sleep.
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			// Inner flag.
			boolean retry = true;
			// Attempts.
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					objs = port.getLibraryRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Cast back.
					objs = objs != null && tempObjs != null ? (DLibrary[])objs.getClass().cast(tempObjs) : null;
					// Ends the outer loop.
					redoRetry = false;
					// Ends the inner loop.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					// Unwrap.
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    // The id.
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					// Retryable test.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						// Logged retry.
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Last-pass throw.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    // Thrown at once.
					    throw er;
					}
				}
				catch (Exception e)
				{
				    // Stored.
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        // Uppercase.
				        message = message.toUpperCase();   
				    }				     
				    // Substring test.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Last-pass throw.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    // Thrown at once.
					    throw e;
					}
				}
			}
		}
		// The result.
		return objs;
	}
	/**
	 * Returns list revisions through the port. This variant uses an outer while loop with a pass
	 * counter and an inner for loop, both controlled by toContinue, and gives the if and else
	 * branches no braces.
	 */
	@Override
	public DList[] getListRevisions(long Id, short type, int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Remembered only for the redo log.
		Exception lastException = null;
		// -1 marks the first pass, which has no pause.
		int redoRetry = -1;
		// Null unless a call returns usable data.
		DList[] ret = null; 
		// Cleared on success, which ends both loops.
		boolean toContinue = true;

		// With a limit of 2, passes -1, 0 and 1 run.
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				// Pause in milliseconds.
				long msec = getRandomInteger();

				// Logs redo redoRetry+1 with the pause and limit.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Sleeps; an interrupt is printed.
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempts within a pass.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					// The helper runs on readInfo before each call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The port call, with the arguments unchanged.
					ret = port.getListRevisions( Id,type,rev,readInfo );
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null from either side gives null.
					ret = ret != null && fixed != null ? (DList[]) ret.getClass().cast(fixed) : null;
					// Ends the loops.
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					// Unwrap.
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					// A null id becomes empty.
					if(mid == null)mid="";
					// Retryable ids.
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						// Without braces, this if covers only the log call on the next line.
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Thrown on the final pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					// Stored.
					lastException = ex;
					// The message text, since these exceptions carry no message id.
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						// Uppercase.
						mid = mid.toUpperCase();
					}
					// Substring tests.
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Last-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			// Pass counter.
			redoRetry++;
		}
		// The result.
		return ret;
	}
	/**
	 * Returns location revisions through the port, with the same toContinue loops as
	 * getListRevisions.
	 */
	@Override
	public DLocation[] getLocationRevisions(long Id, short type,
			int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			// Login check.
			throw new RuntimeException("Not logged in");
		}
		// The failure shown by the next redo log.
		Exception lastException = null;
		// Pass counter starting at -1.
		int redoRetry = -1;
		DLocation[] ret = null; 
		// Loop flag.
		boolean toContinue = true;
		
		// Runs while the flag holds and passes remain.
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				// The pause.
				long msec = getRandomInteger();
				
				// The redo log entry.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Sleep.
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempts.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The port call.
					ret = port.getLocationRevisions(Id, type, rev, readInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = ret != null && fixed != null ? (DLocation[]) ret.getClass().cast(fixed) : null;
					// Success.
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					// Unwrap.
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					// A null id becomes empty.
					if(mid == null)mid="";
					// Retryable test.
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						// The if covers only the following log call.
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					// Stored.
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						// Uppercase.
						mid = mid.toUpperCase();
					}
					// Substring test.
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			// Pass counter.
			redoRetry++;
		}
		// The result.
		return ret;
	}
	/**
	 * Returns master recipe revisions through the port, with the retry layout of getListRevisions.
	 */
	@Override
	public DMasterRecipe[] getMasterRecipeRevisions(long Id,
			short type, int rev, DReadInfo readInfo)
					throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			// Login check.
			throw new RuntimeException("Not logged in");
		}
		// Last failure.
		Exception lastException = null;
		// Pass counter.
		int redoRetry = -1;
		DMasterRecipe[] ret =null;
		// Loop flag.
		boolean toContinue = true;
		
		// Outer loop.
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				// The pause.
				long msec = getRandomInteger();
				
				// Redo log.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Sleep.
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempts.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The port call.
					ret = port.getMasterRecipeRevisions( Id,type,rev,readInfo );
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = ret != null && fixed != null ? (DMasterRecipe[]) ret.getClass().cast(fixed) : null;
					// Success.
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					// Unwrap.
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					// A null id becomes empty.
					if(mid == null)mid="";
					// Retryable test.
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					// Stored.
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						// Uppercase.
						mid = mid.toUpperCase();
					}
					// Substring test.
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			// Pass counter.
			redoRetry++;
		}
		// The result.
		return ret;
	}
	/**
	 * Returns message pack revisions through the port, with the toContinue retry layout of
	 * getListRevisions.
	 */
	@Override
	public DMessagePack[] getMessagePackRevisions(long Id, short type,
			int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			// Login check.
			throw new RuntimeException("Not logged in");
		}
		// Last failure.
		Exception lastException = null;
		// Pass counter.
		int redoRetry = -1;
		DMessagePack[] ret =null;
		// Loop flag.
		boolean toContinue = true;
		
		// Outer loop.
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				// The pause.
				long msec = getRandomInteger();
				
				// Redo log.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Sleep.
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempts.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The port call.
					ret = port.getMessagePackRevisions(Id, type, rev, readInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = ret != null && fixed != null ? (DMessagePack[]) ret.getClass().cast(fixed) : null;
					// Success.
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					// Unwrap.
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					// A null id becomes empty.
					if(mid == null)mid="";
					// Retryable test.
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					// Stored.
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						// Uppercase.
						mid = mid.toUpperCase();
					}
					// Substring test.
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			// Pass counter.
			redoRetry++;
		}
		// The result.
		return ret;
	}
	/**
	 * Returns named filter revisions through the port, with the retry layout of getListRevisions.
	 */
	@Override
	public DNamedFilter[] getNamedFilterRevisions(long Id, short type,
			int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			// Login check.
			throw new RuntimeException("Not logged in");
		}
		// Last failure.
		Exception lastException = null;
		// Pass counter.
		int redoRetry = -1;
		DNamedFilter[] ret = null;
		// Loop flag.
		boolean toContinue = true;
		
		// Outer loop.
		while( toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				// The pause.
				long msec = getRandomInteger();
				
				// Redo log.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Sleep.
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempts.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The port call.
					ret = port.getNamedFilterRevisions( Id,type,rev,readInfo );
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = ret != null && fixed != null ? (DNamedFilter[]) ret.getClass().cast(fixed) : null;
					// Success.
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					// Unwrap.
					AlleviaServerException err =  ex.getFaultInfo() ;
					lastException = err;
					String mid = err.getDError().getMessageId();
					// A null id becomes empty.
					if(mid == null)mid="";
					// Retryable test.
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					// Stored.
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						// Uppercase.
						mid = mid.toUpperCase();
					}
					// Substring test.
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			// Pass counter.
			redoRetry++;
		}
		// The result.
		return ret;
	}
	/**
	 * Returns named path revisions through the port, with the retry layout of getListRevisions.
	 */
	@Override
	public DNamedPath[] getNamedPathRevisions(long Id, short type, int rev,
			DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			// Login check.
			throw new RuntimeException("Not logged in");
		}
		// Last failure.
		Exception lastException = null;
		// Pass counter.
		int redoRetry = -1;
		DNamedPath[] ret =null;
		// Loop flag.
		boolean toContinue = true;
		
		// Outer loop.
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				// The pause.
				long msec = getRandomInteger();
				
				// Redo log.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Sleep.
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempts.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The port call.
					ret = port.getNamedPathRevisions(Id, type, rev, readInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = ret != null && fixed != null ? (DNamedPath[]) ret.getClass().cast(fixed) : null;
					// Success.
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					// Unwrap.
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					// A null id becomes empty.
					if(mid == null)mid="";
					// Retryable test.
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					// Stored.
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						// Uppercase.
						mid = mid.toUpperCase();
					}
					// Substring test.
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			// Pass counter.
			redoRetry++;
		}
		// The result.
		return ret;
	}
    /**
     * Returns how many objects match filter, as counted by the port. Both the filter and the read
     * info go through the server-side helper. The result is a long, so no client-side step
     * follows. Retry uses nested for loops with one doRetry flag.
     */
    public long getObjectCount( DFilter filter, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        // Login check.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Shared loop flag.
        boolean doRetry = true;
        // 0 only if no call ran.
        long returnVal = 0;
        // Last failure.
        Exception lastException = null;
        // Passes -1 to getRedoRetry()-1.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The pause.
                long sleepTime = getRandomInteger();
                // Redo log.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // Sleep.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Attempts.
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try {
                    // The filter goes through the helper first.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    // Then the read info.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    // The port call.
                    returnVal = port.getObjectCount(filter, dreadinfo);
                    // Success.
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    // Unwrap.
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    // A null id becomes empty.
                    if (errorCode == null) errorCode = "";
                    // Retryable test.
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        // Thrown at once.
                        throw ex;
                    }
                } catch(Exception e) {
                    // Stored.
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    // Substring test.
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
            }
        }
        // The count.
        return returnVal;
    }
    /**
     * Returns the object revision count for objectId between the two given revision values, as
     * counted by the port. Only the read info goes through the helper. Retry follows
     * getObjectCount.
     */
    public long getObjectRevisionCount( long objectId, short revisionFrom, short revisionTo, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        // Login check.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Loop flag.
        boolean doRetry = true;
        // 0 only if no call ran.
        long returnVal = 0;
        Exception lastException = null;
        // Passes.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The pause.
                long sleepTime = getRandomInteger();
                // Redo log.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // Sleep.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Attempts.
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try{
            	    // The helper runs on the read info.
            	    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    // The port call.
                    returnVal = port.getObjectRevisionCount(objectId, revisionFrom, revisionTo, dreadinfo);
                    // Success.
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    // Unwrap.
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    // A null id becomes empty.
                    if (errorCode == null) errorCode = "";
                    // Retryable test.
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        // Thrown at once.
                        throw ex;
                    }
                } catch(Exception e) {
                    // Stored.
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    // Substring test.
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
            }
        }
        // The count.
        return returnVal;
    }
    /**
     * Returns summary rows for objects matching filter. The filter and the read info both go
     * through the server-side helper before each call, and the returned rows go through the
     * client-side helper. Retry follows getObjectCount.
     */
    public DRow[] getObjectSummaries( DFilter filter, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        // Login check.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Loop flag.
        boolean doRetry = true;
        // Null unless a call returns usable data.
        DRow[] objectSummaries = null;
        Exception lastException = null;
        // Passes.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The pause.
                long sleepTime = getRandomInteger();
                // Redo log.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // Sleep.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Attempts.
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try{
                    // Filter first.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    // Then the read info.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    // The port call.
                    objectSummaries = port.getObjectSummaries(filter, dreadinfo);
                    // The client-side helper runs on the rows.
                    Object fixedSummaries = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objectSummaries);
                    // Cast back, or null.
                    objectSummaries = (objectSummaries==null||fixedSummaries==null?null:(DRow[])objectSummaries.getClass().cast(fixedSummaries));
                    // Success.
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    // Unwrap.
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    // A null id becomes empty.
                    if (errorCode == null) errorCode = "";
                    // Retryable test.
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        // Thrown at once.
                        throw ex;
                    }
                } catch(Exception e) {
                    // Stored.
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    // Substring test.
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
            }
        }
        // The rows.
        return objectSummaries;
    }
    /**
     * Returns pallet revisions through the port, with the doRetry loops of getObjectCount.
     */
    public DPallet[] getPalletRevisions( long modelId, short modelRevision, int count, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        // Login check.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Loop flag.
        boolean doRetry = true;
        // Null unless a call returns usable data.
        DPallet[] pallets = null;
        Exception lastException = null;
        // Passes.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The pause.
                long sleepTime = getRandomInteger();
                // Redo log.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // Sleep.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
 	        // Attempts.
 	        for (int j = 0; doRetry && j < MAX_RETRY; j++) {
	            try{
            		// The helper runs on the read info.
            		FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    // The port call.
                    pallets = port.getPalletRevisions(modelId, modelRevision, count, dreadinfo);
                    Object fixedPallets = FixArrayWithNullElement.fixObjectArraysAttributesForClient(pallets);
            	    // Cast back.
            	    pallets = (pallets==null||fixedPallets==null?null:(DPallet[])pallets.getClass().cast(fixedPallets));
                    // Success.
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    // Unwrap.
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    // A null id becomes empty.
                    if (errorCode == null) errorCode = "";
                    // Retryable test.
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        // Thrown at once.
                        throw ex;
                    }
                } catch(Exception e) {
                    // Stored.
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    // Substring test.
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
            }
        }
        // The result.
        return pallets;
    }
    /**
     * Returns part class revisions through the port, with the doRetry loops of getObjectCount.
     */
    public DPartClass[] getPartClassRevisions( long partClassId, short partClassRevision, int count, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        // Login check.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Loop flag.
        boolean doRetry = true;
        // Null unless a call returns usable data.
        DPartClass[] dpcs = null;
        Exception lastException = null;
        // Passes.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The pause.
                long sleepTime = getRandomInteger();
                // Redo log.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // Sleep.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Attempts.
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try {
                	// The helper runs on the read info.
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    // The port call.
                    dpcs = port.getPartClassRevisions(partClassId, partClassRevision, count, dreadinfo);
                    Object fixedDpcs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dpcs);
                    // Cast back.
                    dpcs = (dpcs==null||fixedDpcs==null?null:(DPartClass[])dpcs.getClass().cast(fixedDpcs));
                    // Success.
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    // Unwrap.
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    // A null id becomes empty.
                    if (errorCode == null) errorCode = "";
                    // Retryable test.
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        // Thrown at once.
                        throw ex;
                    }
                } catch(Exception e) {
                    // Stored.
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    // Substring test.
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
            }
        }
        // The result.
        return dpcs;
    }
    /**
     * Returns part revisions through the port, with the doRetry loops of getObjectCount.
     */
    public DPart[] getPartRevisions( long partNumId, short partRevision, int count, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        // Login check.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Loop flag.
        boolean doRetry = true;
        // Null unless a call returns usable data.
        DPart[] dpas = null;
        Exception lastException = null;
        // Passes.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The pause.
                long sleepTime = getRandomInteger();
                // Redo log.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // Sleep.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Attempts.
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try {
                	// The helper runs on the read info.
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    // The port call.
                    dpas = port.getPartRevisions(partNumId, partRevision, count, dreadinfo);
                    Object fixedDpas = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dpas);
                    // Cast back.
                    dpas = (dpas==null||fixedDpas==null?null:(DPart[])dpas.getClass().cast(fixedDpas));
                    // Success.
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    // Unwrap.
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    // A null id becomes empty.
                    if (errorCode == null) errorCode = "";
                    // Retryable test.
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        // Thrown at once.
                        throw ex;
                    }
                } catch(Exception e) {
                    // Stored.
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    // Substring test.
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
            }
        }
        // The result.
        return dpas;
    }
    /**
     * Returns port revisions. This variant puts the whole retry inside "if (loggedIn)" and throws
     * "Not logged in" from the else branch. It spells out the types with full package names.
     * Otherwise it follows the common scheme.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DPort[] getPortRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Declared without a value; the compiler accepts the return below only because the else
        // branch always throws.
        com.allevia.plantops.common.dataobjects.DPort result[];
        // The login test wraps the whole body.
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            // The pass counter starts at -1.
            int new_retry = -1;
            // Last failure.
            Exception tmpException = null;
            // Null unless a call returns usable data.
            result = null;
            // Outer loop.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    // The pause.
                    long tmpSleepTime = getRandomInteger();
                    // Redo log.
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        // Sleep.
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // The helper runs on readInfo.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        // The port call.
                        result = port.getPortRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Cast back, or null.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DPort[]) result.getClass().cast(test1) : null;
                        // Success.
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        // A null id becomes empty.
                        if ( errorCode == null ) errorCode = "";

                        // Retryable test.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            // Logged retry.
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            // Thrown at once.
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // Stored.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        // Uppercase.
                        errorText = errorText.toUpperCase();
                        // Substring test.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            // Thrown at once.
                            throw e;
                        }
                    }
                }//end of for Max retries

                // Pass counter.
                new_retry++;
            }//end of while new retry

        } else {
            // The failure when not logged in.
            throw new java.lang.RuntimeException("Not logged in");
        }
        // The result.
        return result;
    }
    /**
     * Returns process BOM revisions, with the same if/else layout as getPortRevisions.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DProcessBom[] getProcessBomRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Assigned only inside the logged-in branch.
        com.allevia.plantops.common.dataobjects.DProcessBom result[];
        // Login test.
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            // Pass counter.
            int new_retry = -1;
            // Last failure.
            Exception tmpException = null;
            // Null unless a call returns usable data.
            result = null;
            // Outer loop.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    // The pause.
                    long tmpSleepTime = getRandomInteger();
                    // Redo log.
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        // Sleep.
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // The helper runs on readInfo.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        // The port call.
                        result = port.getProcessBomRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Cast back.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DProcessBom[]) result.getClass().cast(test1) : null;
                        // Success.
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        // A null id becomes empty.
                        if ( errorCode == null ) errorCode = "";

                        // Retryable test.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            // Thrown at once.
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // Stored.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        // Uppercase.
                        errorText = errorText.toUpperCase();
                        // Substring test.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            // Thrown at once.
                            throw e;
                        }
                    }
                }//end of for Max retries

                // Pass counter.
                new_retry++;
            }//end of while new retry

        } else {
            // The failure when not logged in.
            throw new java.lang.RuntimeException("Not logged in");
        }
        // The result.
        return result;
    }
    /**
     * Returns production line revisions, with the if/else layout of getPortRevisions.
     */
    @Override
    public DProductionLine[] getProductionLineRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Assigned inside the logged-in branch.
        DProductionLine result[];
        // Login test.
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            // Pass counter.
            int new_retry = -1;
            Exception tmpException = null;
            // Null unless a call returns usable data.
            result = null;
            // Outer loop.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    // The pause.
                    long tmpSleepTime = getRandomInteger();
                    // Redo log.
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        // Sleep.
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // The helper runs on readInfo.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        // The port call.
                        result = port.getProductionLineRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Cast back.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DProductionLine[]) result.getClass().cast(test1) : null;
                        // Success.
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        // A null id becomes empty.
                        if ( errorCode == null ) errorCode = "";

                        // Retryable test.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            // Thrown at once.
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // Stored.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        // Uppercase.
                        errorText = errorText.toUpperCase();
                        // Substring test.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            // Thrown at once.
                            throw e;
                        }
                    }
                }//end of for Max retries

                // Pass counter.
                new_retry++;
            }//end of while new retry

        } else {
            // The failure when not logged in.
            throw new java.lang.RuntimeException("Not logged in");
        }
        // The result.
        return result;
    }
    /**
     * Returns production queue revisions, with the if/else layout of getPortRevisions.
     */
    @Override
    public DProductionQueue[] getProductionQueueRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Assigned inside the logged-in branch.
        DProductionQueue result[];
        // Login test.
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            // Pass counter.
            int new_retry = -1;
            Exception tmpException = null;
            // Null unless a call returns usable data.
            result = null;
            // Outer loop.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    // The pause.
                    long tmpSleepTime = getRandomInteger();
                    // Redo log.
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        // Sleep.
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // The helper runs on readInfo.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        // The port call.
                        result = port.getProductionQueueRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Cast back.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DProductionQueue[]) result.getClass().cast(test1) : null;
                        // Success.
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        // A null id becomes empty.
                        if ( errorCode == null ) errorCode = "";

                        // Retryable test.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            // Thrown at once.
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // Stored.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        // Uppercase.
                        errorText = errorText.toUpperCase();
                        // Substring test.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            // Thrown at once.
                            throw e;
                        }
                    }
                }//end of for Max retries

                // Pass counter.
                new_retry++;
            }//end of while new retry

        } else {
            // The failure when not logged in.
            throw new java.lang.RuntimeException("Not logged in");
        }
        // The result.
        return result;
    }
    /**
     * Returns report data definition revisions, with the if/else layout of getPortRevisions.
     */
    @Override
    public DReportDataDefinition[] getReportDataDefinitionRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Assigned inside the logged-in branch.
        DReportDataDefinition result[];
        // Login test.
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            // Pass counter.
            int new_retry = -1;
            Exception tmpException = null;
            // Null unless a call returns usable data.
            result = null;
            // Outer loop.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    // The pause.
                    long tmpSleepTime = getRandomInteger();
                    // Redo log.
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        // Sleep.
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // The helper runs on readInfo.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        // The port call.
                        result = port.getReportDataDefinitionRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Cast back.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DReportDataDefinition[]) result.getClass().cast(test1) : null;
                        // Success.
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        // A null id becomes empty.
                        if ( errorCode == null ) errorCode = "";

                        // Retryable test.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            // Thrown at once.
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // Stored.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        // Uppercase.
                        errorText = errorText.toUpperCase();
                        // Substring test.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            // Thrown at once.
                            throw e;
                        }
                    }
                }//end of for Max retries

                // Pass counter.
                new_retry++;
            }//end of while new retry

        } else {
            // The failure when not logged in.
            throw new java.lang.RuntimeException("Not logged in");
        }
        // The result.
        return result;
    }
    /**
     * Returns report design revisions, with the if/else layout of getPortRevisions.
     */
    @Override
    public DReportDesign[] getReportDesignRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Assigned inside the logged-in branch.
        DReportDesign result[];
        // Login test.
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            // Pass counter.
            int new_retry = -1;
            Exception tmpException = null;
            // Null unless a call returns usable data.
            result = null;
            // Outer loop.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    // The pause.
                    long tmpSleepTime = getRandomInteger();
                    // Redo log.
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        // Sleep.
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // The helper runs on readInfo.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        // The port call.
                        result = port.getReportDesignRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Cast back.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DReportDesign[]) result.getClass().cast(test1) : null;
                        // Success.
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        // A null id becomes empty.
                        if ( errorCode == null ) errorCode = "";

                        // Retryable test.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            // Thrown at once.
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // Stored.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        // Uppercase.
                        errorText = errorText.toUpperCase();
                        // Substring test.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                // Final-pass throw.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            // Thrown at once.
                            throw e;
                        }
                    }
                }//end of for Max retries

                // Pass counter.
                new_retry++;
            }//end of while new retry

        } else {
            // The failure when not logged in.
            throw new java.lang.RuntimeException("Not logged in");
        }
        // The result.
        return result;
    }
	/**
	 * Returns resource condition revisions. This variant ends both loops with a done flag and
	 * keeps the port fault itself in localse, calling getFaultInfo again wherever the unwrapped
	 * exception is needed. The decision flag transactionRetry is reset before every attempt.
	 */
	@Override
	public DResourceCondition[] getResourceConditionRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		// Null unless a call returns usable data.
		DResourceCondition[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		// Set on success; it ends both loops.
		boolean done = false;
		boolean transactionRetry = false;
		// Declared outside the loop and reset to 0 on each pass.
		int attemptRetry;
		// Holds the port fault, not the unwrapped one.
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// Passes from -1.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				// The pause.
				long randomPeriod = getRandomInteger();				
				// Redo log.
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Sleep.
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			// Attempts within a pass.
			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					ret = port.getResourceConditionRevisions(objectKey,objectType,revision,readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Null-aware cast.
					ret = (DResourceCondition[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet) :
								null);
					// Success.
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = eee;
					// The unwrapped fault, stored for the redo log.
					lastExp = (Exception)(localse.getFaultInfo());

					// The message id is read from the fault info, which is cast to the common
					// AlleviaServerException. This assumes getDError() is not null.
					String errorCode = localse.getFaultInfo().getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					// The 0501 test.
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					// The 0502 test.
					if(errorCode.equalsIgnoreCase("0502"))
						transactionRetry = true;

					// Retryable branch.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw localse.getFaultInfo();
						}
					}
					else {
						// Thrown at once.
						throw localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					// Stored.
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Substring tests.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						// Thrown at once.
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		// The result.
		return ret;
	}
	/**
	 * Returns resource route revisions, with the done-flag layout of
	 * getResourceConditionRevisions.
	 */
	@Override
	public DResourceRoute[] getResourceRouteRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		// Null unless a call returns usable data.
		DResourceRoute[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		// Success flag.
		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// Passes.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				// The pause.
				long randomPeriod = getRandomInteger();				
				// Redo log.
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Sleep.
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			// Attempts.
			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					ret = port.getResourceRouteRevisions(objectKey,objectType,revision,readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = (DResourceRoute[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					// Success.
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = eee;
					// The unwrapped fault.
					lastExp = (Exception)(localse.getFaultInfo());

					// The id read from the fault.
					String errorCode = localse.getFaultInfo().getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					// The 0501 test.
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					// The 0502 test.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw localse.getFaultInfo();
						}
					}
					else {
						// Thrown at once.
						throw localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					// Stored.
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Substring tests.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						// Thrown at once.
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		// The result.
		return ret;
	}
	/**
	 * Returns route operation revisions, with the layout of getResourceConditionRevisions.
	 */
	@Override
	public DRouteOperation[] getRouteOperationRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		// Null unless a call returns usable data.
		DRouteOperation[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		// Success flag.
		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// Passes.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				// The pause.
				long randomPeriod = getRandomInteger();				
				// Redo log.
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Sleep.
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			// Attempts.
			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					ret = port.getRouteOperationRevisions(objectKey,objectType,revision,readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = (DRouteOperation[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet) :
								null);
					// Success.
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = eee;
					// The unwrapped fault.
					lastExp = (Exception)(localse.getFaultInfo());

					// The id.
					String errorCode = localse.getFaultInfo().getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					// The 0501 test.
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					// The 0502 test.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw localse.getFaultInfo();
						}
					}
					else {
						// Thrown at once.
						throw localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					// Stored.
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Substring tests.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						// Thrown at once.
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		// The result.
		return ret;
	}
	/**
	 * Returns route revisions, with the layout of getResourceConditionRevisions.
	 */
	@Override
	public DRoute[] getRouteRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo) throws AlleviaServerException {
		// Null unless a call returns usable data.
		DRoute[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		// Success flag.
		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// Passes.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				// The pause.
				long randomPeriod = getRandomInteger();				
				// Redo log.
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Sleep.
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			// Attempts.
			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					ret = port.getRouteRevisions(objectKey,objectType,revision,readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = (DRoute[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					// Success.
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = eee;
					// The unwrapped fault.
					lastExp = (Exception)(localse.getFaultInfo());

					// The id.
					String errorCode = localse.getFaultInfo().getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					// The 0501 test.
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					// The 0502 test.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw localse.getFaultInfo();
						}
					}
					else {
						// Thrown at once.
						throw localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					// Stored.
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Substring tests.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						// Thrown at once.
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		// The result.
		return ret;
	}
	/**
	 * Returns semantic property set revisions through getSemanticPropertSetRevisions, with the
	 * layout of getResourceConditionRevisions.
	 */
	@Override
	public DSemanticPropertySet[] getSemanticPropertSetRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		// Null unless a call returns usable data.
		DSemanticPropertySet[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		// Success flag.
		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// Passes.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				// The pause.
				long randomPeriod = getRandomInteger();				
				// Redo log.
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Sleep.
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			// Attempts.
			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					ret = port.getSemanticPropertSetRevisions(objectKey,objectType,revision,readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = (DSemanticPropertySet[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					// Success.
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = eee;
					// The unwrapped fault.
					lastExp = (Exception)(localse.getFaultInfo());

					// The id.
					String errorCode = localse.getFaultInfo().getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					// The 0501 test.
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					// The 0502 test.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw localse.getFaultInfo();
						}
					}
					else {
						// Thrown at once.
						throw localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					// Stored.
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Substring tests.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						// Thrown at once.
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		// The result.
		return ret;
	}
	/**
	 * Returns semantic property revisions, with the layout of getResourceConditionRevisions.
	 */
	@Override
	public DSemanticProperty[] getSemanticPropertyRevisions(long objectKey, short objectType, int revision, DReadInfo readInfo)
			throws AlleviaServerException {
		// Null unless a call returns usable data.
		DSemanticProperty[] ret = null;

		if(!loggedIn)
			throw new RuntimeException("Not logged in");

		// Success flag.
		boolean done = false;
		boolean transactionRetry = false;
		int attemptRetry;
		com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException localse = null;
		Exception lastExp = null;
		// Passes.
		for(int i = -1;!done && i < ProxyFactoryAbstract.getRedoRetry(); i++ ) {			
			if(i != -1) { // Run the transaction again after a random wait.
				// The pause.
				long randomPeriod = getRandomInteger();				
				// Redo log.
				EventLog.logException(lastExp,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomPeriod+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Sleep.
					Thread.sleep(randomPeriod);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}				
			}

			// Attempts.
			for(attemptRetry = 0; !done && attemptRetry < MAX_RETRY; attemptRetry++) {
				// retry up to MAX_RETRY times for each call.
				transactionRetry = false;
				try {
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					ret = port.getSemanticPropertyRevisions(objectKey,objectType,revision,readInfo);
					Object fixedRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Cast back.
					ret = (DSemanticProperty[])(ret != null && fixedRet != null ? 
							ret.getClass().cast(fixedRet):
								null);
					// Success.
					done = true;

				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException eee) {
					localse = eee;
					// The unwrapped fault.
					lastExp = (Exception)(localse.getFaultInfo());

					// The id.
					String errorCode = localse.getFaultInfo().getDError().getMessageId();
					if(errorCode == null)
						errorCode = "";
					// The 0501 test.
					transactionRetry = errorCode.equalsIgnoreCase("0501");

					// The 0502 test.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw localse.getFaultInfo();
						}
					}
					else {
						// Thrown at once.
						throw localse.getFaultInfo();
					}

				}
				catch (java.lang.Exception eee) {
					// Stored.
					lastExp=eee;
					String errorCode = eee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();

					// Substring tests.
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
							// Final-pass throw.
							if(i == ProxyFactoryAbstract.getRedoRetry() - 1) // this is last iteration
								throw eee;
						}
					}
					else {
						// Thrown at once.
						throw eee;
					}
				}

			} // for attempt retry
		}  // for redo retry

		// The result.
		return ret;
	}
  /**
   * Returns shift revisions; the three values and readInfo go to the port unchanged. This variant
   * uses one redoCall flag for both for loops and calls getFaultInfo each time it needs the
   * unwrapped fault.
   */
  @Override
  public DShift [] getShiftRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    // Login check.
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DShift [] ret = null; //the return value of this method    
    // Cleared on success.
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // -1 is the first pass.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        // Redo log.
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
            // Sleep.
            Thread.sleep(randomInt);
        }
        catch(InterruptedException e)
        {
          e.printStackTrace();
        }            
      }
      
      //the inner loop is for the basic re-tries
      for(int codeRetryCount = 0; redoCall && codeRetryCount < MAX_RETRY; codeRetryCount++)
      {
        try
        {          
          // The helper runs on readInfo.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // The port call.
          ret = port.getShiftRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Cast back, or null.
          if(ret != null && fixedArray != null)
            ret = (DShift [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          // The unwrapped fault, stored.
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          // A null id becomes empty.
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw ie.getFaultInfo();
              }
            }
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw ie.getFaultInfo();
          }                
        }
        catch(Exception e)
        {
          // Stored.
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          // Uppercase.
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw e;
              }
            }              
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw e;
          }
        }
      }
    }
    
    // The result.
    return ret;
  }
  /**
   * Returns site revisions, with the redoCall layout of getShiftRevisions.
   */
  @Override
  public DSite [] getSiteRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    // Login check.
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DSite [] ret = null; //the return value of this method    
    // Loop flag.
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // First pass has no pause.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        // Redo log.
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
            // Sleep.
            Thread.sleep(randomInt);
        }
        catch(InterruptedException e)
        {
          e.printStackTrace();
        }            
      }
      
      //the inner loop is for the basic re-tries
      for(int codeRetryCount = 0; redoCall && codeRetryCount < MAX_RETRY; codeRetryCount++)
      {
        try
        {          
          // The helper runs on readInfo.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // The port call.
          ret = port.getSiteRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Cast back.
          if(ret != null && fixedArray != null)
            ret = (DSite [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          // The unwrapped fault.
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          // A null id becomes empty.
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw ie.getFaultInfo();
              }
            }
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw ie.getFaultInfo();
          }                
        }
        catch(Exception e)
        {
          // Stored.
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          // Uppercase.
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw e;
              }
            }              
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw e;
          }
        }
      }
    }
    
    // The result.
    return ret;
  }
  /**
   * Returns station revisions, with the redoCall layout of getShiftRevisions.
   */
  @Override
  public DStation [] getStationRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    // Login check.
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DStation [] ret = null; //the return value of this method    
    // Loop flag.
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // First pass has no pause.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        // Redo log.
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
            // Sleep.
            Thread.sleep(randomInt);
        }
        catch(InterruptedException e)
        {
          e.printStackTrace();
        }            
      }
      
      //the inner loop is for the basic re-tries
      for(int codeRetryCount = 0; redoCall && codeRetryCount < MAX_RETRY; codeRetryCount++)
      {
        try
        {          
          // The helper runs on readInfo.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // The port call.
          ret = port.getStationRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Cast back.
          if(ret != null && fixedArray != null)
            ret = (DStation [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          // The unwrapped fault.
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          // A null id becomes empty.
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw ie.getFaultInfo();
              }
            }
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw ie.getFaultInfo();
          }                
        }
        catch(Exception e)
        {
          // Stored.
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          // Uppercase.
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw e;
              }
            }              
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw e;
          }
        }
      }
    }
    
    // The result.
    return ret;
  }
  /**
   * Returns storage unit class revisions, with the redoCall layout of getShiftRevisions.
   */
  @Override
  public DStorageUnitClass [] getStorageUnitClassRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    // Login check.
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DStorageUnitClass [] ret = null; //the return value of this method    
    // Loop flag.
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // First pass has no pause.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        // Redo log.
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
            // Sleep.
            Thread.sleep(randomInt);
        }
        catch(InterruptedException e)
        {
          e.printStackTrace();
        }            
      }
      
      //the inner loop is for the basic re-tries
      for(int codeRetryCount = 0; redoCall && codeRetryCount < MAX_RETRY; codeRetryCount++)
      {
        try
        {          
          // The helper runs on readInfo.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // The port call.
          ret = port.getStorageUnitClassRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Cast back.
          if(ret != null && fixedArray != null)
            ret = (DStorageUnitClass [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          // The unwrapped fault.
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          // A null id becomes empty.
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw ie.getFaultInfo();
              }
            }
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw ie.getFaultInfo();
          }                
        }
        catch(Exception e)
        {
          // Stored.
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          // Uppercase.
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw e;
              }
            }              
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw e;
          }
        }
      }
    }
    
    // The result.
    return ret;
  }
  /**
   * Returns storage unit revisions, with the redoCall layout of getShiftRevisions.
   */
  @Override
  public DStorageUnit [] getStorageUnitRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    // Login check.
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DStorageUnit [] ret = null; //the return value of this method    
    // Loop flag.
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // First pass has no pause.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        // Redo log.
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
            // Sleep.
            Thread.sleep(randomInt);
        }
        catch(InterruptedException e)
        {
          e.printStackTrace();
        }            
      }
      
      //the inner loop is for the basic re-tries
      for(int codeRetryCount = 0; redoCall && codeRetryCount < MAX_RETRY; codeRetryCount++)
      {
        try
        {          
          // The helper runs on readInfo.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // The port call.
          ret = port.getStorageUnitRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Cast back.
          if(ret != null && fixedArray != null)
            ret = (DStorageUnit [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          // The unwrapped fault.
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          // A null id becomes empty.
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw ie.getFaultInfo();
              }
            }
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw ie.getFaultInfo();
          }                
        }
        catch(Exception e)
        {
          // Stored.
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          // Uppercase.
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw e;
              }
            }              
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw e;
          }
        }
      }
    }
    
    // The result.
    return ret;
  }
  /**
   * Returns storage zone revisions, with the redoCall layout of getShiftRevisions.
   */
  @Override
  public DStorageZone [] getStorageZoneRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    // Login check.
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DStorageZone [] ret = null; //the return value of this method    
    // Loop flag.
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // First pass has no pause.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        // Redo log.
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
            // Sleep.
            Thread.sleep(randomInt);
        }
        catch(InterruptedException e)
        {
          e.printStackTrace();
        }            
      }
      
      //the inner loop is for the basic re-tries
      for(int codeRetryCount = 0; redoCall && codeRetryCount < MAX_RETRY; codeRetryCount++)
      {
        try
        {          
          // The helper runs on readInfo.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // The port call.
          ret = port.getStorageZoneRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Cast back.
          if(ret != null && fixedArray != null)
            ret = (DStorageZone [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          // The unwrapped fault.
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          // A null id becomes empty.
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw ie.getFaultInfo();
              }
            }
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw ie.getFaultInfo();
          }                
        }
        catch(Exception e)
        {
          // Stored.
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          // Uppercase.
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            // Logs while attempts remain.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Final-pass throw.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                throw e;
              }
            }              
          }
          else
          {
            //this is not a re-runnable message, so just throw it
            throw e;
          }
        }
      }
    }
    
    // The result.
    return ret;
  }
    /**
     * Message id compared whole, ignoring case, against the unwrapped server fault in the six
     * methods that follow.
     */
    private static final String RETRY_CONDITION_LOCK = "0501";
    /**
     * The second retryable message id, used the same way.
     */
    private static final String RETRY_CONDITION_TIMEOUT = "0502";
    /**
     * Searched as a substring of the uppercased message in the methods that follow.
     */
    private static final String RETRY_MESSAGE_DEAD_LOCK = "DATABASE DEAD LOCK";
    /**
     * Timeout text, matched the same way.
     */
    private static final String RETRY_MESSAGE_TIMED_OUT = "DATABASE TIMED OUT";
    /**
     * Matched against the uppercased message, like the other two texts.
     */
    private static final String JBOSS_MARSHALLING_EXCEPTION_CONDITION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
    /**
     * Returns template recipe revisions. This variant uses while loops, a calledSuccess flag, a
     * local copy maxTry of MAX_RETRY and the named retry constants above.
     */
    @Override
    public DTemplateRecipe[] getTemplateRecipeRevisions(long referenceId, short revisionType, int maxRevisions,
            DReadInfo readInfo) throws AlleviaServerException {
        // Login check.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Null unless a call returns usable data.
        DTemplateRecipe[] retVal = null;
        // Pass counter starting at -1.
        int redoRetry = -1;
        // Set on success.
        boolean calledSuccess = false;
        // Last failure.
        Exception ex = null;
        // Outer loop.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                // The pause.
                long randomSleep = getRandomInteger();
                // Redo log.
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Sleep.
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // A local copy of the limit.
            int maxTry = MAX_RETRY;
            // Attempt counter.
            int retry = 0;
            // Inner loop.
            while (!calledSuccess && retry < maxTry) {
                try {
                    // The helper runs on readInfo.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // The port call.
                    retVal = port.getTemplateRecipeRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Cast back, or null.
                    retVal = (retVal != null && fixed != null) ? (DTemplateRecipe[]) retVal.getClass().cast(fixed) : null;
                    // Success.
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // The SOAP fault wraps the service's own AlleviaServerException. The retry
                    // decision and the rethrow use that unwrapped exception, so callers see the
                    // service type and not the port's fault type.
                    AlleviaServerException swe = e.getFaultInfo();
                    ex = swe;
                    // The id may be null.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    // Retryable test.
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        // Logs while attempts remain.
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        // Thrown at once.
                        throw swe;
                    }
                } catch (Exception e) {

                    // Stored.
                    ex = e;

                    String errorMessage = e.getMessage();
                    // A null message becomes empty, otherwise uppercased.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    // The three index values.
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        // Logs while attempts remain.
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If

                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
                // Attempt counter.
                retry++;
            } // End While
            // Pass counter.
            redoRetry++;
        } // End While
        // The result.
        return retVal;
    }
    /**
     * Returns test definition revisions, with the calledSuccess layout of
     * getTemplateRecipeRevisions.
     */
    @Override
    public DTestDefinition[] getTestDefinitionRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        // Login check.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Null unless a call returns usable data.
        DTestDefinition[] retVal = null;
        // Pass counter.
        int redoRetry = -1;
        // Success flag.
        boolean calledSuccess = false;
        Exception ex = null;
        // Outer loop.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                // The pause.
                long randomSleep = getRandomInteger();
                // Redo log.
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Sleep.
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // Local limit.
            int maxTry = MAX_RETRY;
            int retry = 0;
            // Inner loop.
            while (!calledSuccess && retry < maxTry) {
                try {
                    // The helper runs on readInfo.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // The port call.
                    retVal = port.getTestDefinitionRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Cast back.
                    retVal = (retVal != null && fixed != null) ? (DTestDefinition[]) retVal.getClass().cast(fixed) : null;
                    // Success.
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrap.
                    AlleviaServerException swe = e.getFaultInfo();
                    ex = swe;
                    // The id.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    // Retryable test.
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        // Thrown at once.
                        throw swe;
                    }
                } catch (Exception e) {

                    // Stored.
                    ex = e;

                    String errorMessage = e.getMessage();
                    // Uppercase.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    // Index tests.
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
                // Attempt counter.
                retry++;
            } // End While
            // Pass counter.
            redoRetry++;
        } // End While
        // The result.
        return retVal;
    }
    /**
     * Returns UDA definition revisions, with the calledSuccess layout of
     * getTemplateRecipeRevisions.
     */
    @Override
    public DUDADefinition[] getUDADefinitionRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        // Login check.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Null unless a call returns usable data.
        DUDADefinition[] retVal = null;
        // Pass counter.
        int redoRetry = -1;
        // Success flag.
        boolean calledSuccess = false;
        Exception ex = null;
        // Outer loop.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                // The pause.
                long randomSleep = getRandomInteger();
                // Redo log.
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Sleep.
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // Local limit.
            int maxTry = MAX_RETRY;
            int retry = 0;
            // Inner loop.
            while (!calledSuccess && retry < maxTry) {
                try {
                    // The helper runs on readInfo.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // The port call.
                    retVal = port.getUDADefinitionRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Cast back.
                    retVal = (retVal != null && fixed != null) ? (DUDADefinition[]) retVal.getClass().cast(fixed) : null;
                    // Success.
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrap.
                    AlleviaServerException swe = e.getFaultInfo();
                    ex = swe;
                    // The id.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    // Retryable test.
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        // Thrown at once.
                        throw swe;
                    }
                } catch (Exception e) {

                    // Stored.
                    ex = e;

                    String errorMessage = e.getMessage();
                    // Uppercase.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    // Index tests.
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
                // Attempt counter.
                retry++;
            } // End While
            // Pass counter.
            redoRetry++;
        } // End While
        // The result.
        return retVal;
    }
    /**
     * Returns unit of measure revisions, with the calledSuccess layout of
     * getTemplateRecipeRevisions.
     */
    @Override
    public DUnitOfMeasure[] getUnitOfMeasureRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        // Login check.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Null unless a call returns usable data.
        DUnitOfMeasure[] retVal = null;
        // Pass counter.
        int redoRetry = -1;
        // Success flag.
        boolean calledSuccess = false;
        Exception ex = null;
        // Outer loop.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                // The pause.
                long randomSleep = getRandomInteger();
                // Redo log.
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Sleep.
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // Local limit.
            int maxTry = MAX_RETRY;
            int retry = 0;
            // Inner loop.
            while (!calledSuccess && retry < maxTry) {
                try {
                    // The helper runs on readInfo.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // The port call.
                    retVal = port.getUnitOfMeasureRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Cast back.
                    retVal = (retVal != null && fixed != null) ? (DUnitOfMeasure[]) retVal.getClass().cast(fixed) : null;
                    // Success.
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrap.
                    AlleviaServerException swe = e.getFaultInfo();
                    ex = swe;
                    // The id.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    // Retryable test.
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        // Thrown at once.
                        throw swe;
                    }
                } catch (Exception e) {

                    // Stored.
                    ex = e;

                    String errorMessage = e.getMessage();
                    // Uppercase.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    // Index tests.
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
                // Attempt counter.
                retry++;
            } // End While
            // Pass counter.
            redoRetry++;
        } // End While
        // The result.
        return retVal;
    }
    /**
     * Returns user group revisions, with the calledSuccess layout of getTemplateRecipeRevisions.
     */
    @Override
    public DUserGroup[] getUserGroupRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        // Login check.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Null unless a call returns usable data.
        DUserGroup[] retVal = null;
        // Pass counter.
        int redoRetry = -1;
        // Success flag.
        boolean calledSuccess = false;
        Exception ex = null;
        // Outer loop.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                // The pause.
                long randomSleep = getRandomInteger();
                // Redo log.
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Sleep.
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // Local limit.
            int maxTry = MAX_RETRY;
            int retry = 0;
            // Inner loop.
            while (!calledSuccess && retry < maxTry) {
                try {
                    // The helper runs on readInfo.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // The port call.
                    retVal = port.getUserGroupRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Cast back.
                    retVal = (retVal != null && fixed != null) ? (DUserGroup[]) retVal.getClass().cast(fixed) : null;
                    // Success.
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrap.
                    AlleviaServerException swe = e.getFaultInfo();
                    ex = swe;
                    // The id.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    // Retryable test.
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        // Thrown at once.
                        throw swe;
                    }
                } catch (Exception e) {

                    // Stored.
                    ex = e;

                    String errorMessage = e.getMessage();
                    // Uppercase.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    // Index tests.
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
                // Attempt counter.
                retry++;
            } // End While
            // Pass counter.
            redoRetry++;
        } // End While
        // The result.
        return retVal;
    }
    /**
     * Returns user revisions, with the calledSuccess layout of getTemplateRecipeRevisions.
     */
    @Override
    public DUser[] getUserRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        // Login check.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Null unless a call returns usable data.
        DUser[] retVal = null;
        // Pass counter.
        int redoRetry = -1;
        // Success flag.
        boolean calledSuccess = false;
        Exception ex = null;
        // Outer loop.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                // The pause.
                long randomSleep = getRandomInteger();
                // Redo log.
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Sleep.
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // Local limit.
            int maxTry = MAX_RETRY;
            int retry = 0;
            // Inner loop.
            while (!calledSuccess && retry < maxTry) {
                try {
                    // The helper runs on readInfo.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // The port call.
                    retVal = port.getUserRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Cast back.
                    retVal = (retVal != null && fixed != null) ? (DUser[]) retVal.getClass().cast(fixed) : null;
                    // Success.
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // Unwrap.
                    AlleviaServerException swe = e.getFaultInfo();
                    ex = swe;
                    // The id.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    // Retryable test.
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        // Thrown at once.
                        throw swe;
                    }
                } catch (Exception e) {

                    // Stored.
                    ex = e;

                    String errorMessage = e.getMessage();
                    // Uppercase.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    // Index tests.
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        // Thrown at once.
                        throw e;
                    }
                }
                // Attempt counter.
                retry++;
            } // End While
            // Pass counter.
            redoRetry++;
        } // End While
        // The result.
        return retVal;
    }
	/**
	 * Returns work center class revisions. This variant uses while loops with a shouldTryMoreTimes
	 * flag and a retryCnt pass counter.
	 */
	@Override
	public DWorkCenterClass[] getWorkCenterClassRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo) throws
			AlleviaServerException
	{
		// Login check.
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		// Cleared on success.
		boolean shouldTryMoreTimes = true;
		// Pass counter from -1.
		int retryCnt = -1;
		// Last failure.
		Exception except = null;
		// Null unless a call returns usable data.
		DWorkCenterClass[] dObjReturn = null;
		// Outer loop.
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			if (retryCnt != -1)
			{
				// The pause.
				long holdTime = getRandomInteger();
				// Redo log.
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					// Sleep.
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			// Attempt counter.
			int i = 0;
			// Inner loop.
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					dObjReturn = port.getWorkCenterClassRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					// Class.cast returns the array type here, so no explicit cast is needed.
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					// Success.
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					// Unwrap.
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					// A null id becomes empty.
					retryerror = retryerror == null ? "" : retryerror;
					// Retryable test.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					// Stored.
					except = e;
					String err = e.getMessage();
					// A null message becomes empty, otherwise uppercased.
					err = (err == null) ? "" : err.toUpperCase();
					// Substring tests.
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				// Attempt counter.
				i++;
			}
			// Pass counter.
			retryCnt++;
		}
		// The result.
		return dObjReturn;
	}
	/**
	 * Returns work center revisions, with the shouldTryMoreTimes layout of
	 * getWorkCenterClassRevisions.
	 */
	@Override
	public DWorkCenter[] getWorkCenterRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo) throws
			AlleviaServerException
	{
		// Login check.
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		// Loop flag.
		boolean shouldTryMoreTimes = true;
		// Pass counter.
		int retryCnt = -1;
		Exception except = null;
		// Null unless a call returns usable data.
		DWorkCenter[] dObjReturn = null;
		// Outer loop.
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			if (retryCnt != -1)
			{
				// The pause.
				long holdTime = getRandomInteger();
				// Redo log.
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					// Sleep.
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			// Attempt counter.
			int i = 0;
			// Inner loop.
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					dObjReturn = port.getWorkCenterRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					// Cast back.
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					// Success.
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					// Unwrap.
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					// A null id becomes empty.
					retryerror = retryerror == null ? "" : retryerror;
					// Retryable test.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					// Stored.
					except = e;
					String err = e.getMessage();
					// Uppercase.
					err = (err == null) ? "" : err.toUpperCase();
					// Substring tests.
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				// Attempt counter.
				i++;
			}
			// Pass counter.
			retryCnt++;
		}
		// The result.
		return dObjReturn;
	}
	/**
	 * Returns work instruction revisions, with the layout of getWorkCenterClassRevisions.
	 */
	@Override
	public DWorkInstruction[] getWorkInstructionRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo) throws
			AlleviaServerException
	{
		// Login check.
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		// Loop flag.
		boolean shouldTryMoreTimes = true;
		// Pass counter.
		int retryCnt = -1;
		Exception except = null;
		// Null unless a call returns usable data.
		DWorkInstruction[] dObjReturn = null;
		// Outer loop.
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			if (retryCnt != -1)
			{
				// The pause.
				long holdTime = getRandomInteger();
				// Redo log.
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					// Sleep.
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			// Attempt counter.
			int i = 0;
			// Inner loop.
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					dObjReturn = port.getWorkInstructionRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					// Cast back.
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					// Success.
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					// Unwrap.
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					// A null id becomes empty.
					retryerror = retryerror == null ? "" : retryerror;
					// Retryable test.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					// Stored.
					except = e;
					String err = e.getMessage();
					// Uppercase.
					err = (err == null) ? "" : err.toUpperCase();
					// Substring tests.
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				// Attempt counter.
				i++;
			}
			// Pass counter.
			retryCnt++;
		}
		// The result.
		return dObjReturn;
	}
	/**
	 * Returns work schedule revisions, with the layout of getWorkCenterClassRevisions.
	 */
	@Override
	public DWorkSchedule[] getWorkScheduleRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo)
			throws AlleviaServerException
	{
		// Login check.
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		// Loop flag.
		boolean shouldTryMoreTimes = true;
		// Pass counter.
		int retryCnt = -1;
		Exception except = null;
		// Null unless a call returns usable data.
		DWorkSchedule[] dObjReturn = null;
		// Outer loop.
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			if (retryCnt != -1)
			{
				// The pause.
				long holdTime = getRandomInteger();
				// Redo log.
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					// Sleep.
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			// Attempt counter.
			int i = 0;
			// Inner loop.
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					// The helper runs on readInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// The port call.
					dObjReturn = port.getWorkScheduleRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					// Cast back.
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					// Success.
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					// Unwrap.
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					// A null id becomes empty.
					retryerror = retryerror == null ? "" : retryerror;
					// Retryable test.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					// Stored.
					except = e;
					String err = e.getMessage();
					// Uppercase.
					err = (err == null) ? "" : err.toUpperCase();
					// Substring tests.
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Final-pass throw.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				// Attempt counter.
				i++;
			}
			// Pass counter.
			retryCnt++;
		}
		// The result.
		return dObjReturn;
	}
	//Utility methods
	private static long getRandomInteger()
	{
		// Draws the redo pause, in milliseconds, uniformly from the configured minimum to the
		// configured maximum inclusive. The bounds are read again on every call.
		long MIN = ProxyFactoryAbstract.getMinElapseRetryTime();
		long MAX = ProxyFactoryAbstract.getMaxElapseRetryTime();
		// A new Random is created on every call.
		Random random = new Random();
		long iStart = MIN;
		long iEnd = MAX;
		// Bounds in the wrong order are rejected; the exception escapes from whichever retrieval
		// method asked for the pause.
		if (iStart > iEnd)
		{
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		//get the range
		long range = iEnd - iStart + 1;
		//compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * random.nextDouble());
		// Example: minimum 100 and maximum 200 give a range of 101. A draw of 0.5 gives 50, so the
		// result is 150; the largest draw, just under 1, gives 100, so the result is 200.
		return (fraction + iStart);
	}
}
