package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client proxy for the access control service over SOAP. Each checkout method forwards to the
 * generated port and retries the same call when the server reports a dead lock or time out. Every
 * method here follows the same retry scheme, so a change to the scheme has to be made in all six
 * methods.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {
	/**
	 * Upper bound on calls per redo round. With the outer redo loop the total number of port calls
	 * is MAX_RETRY * (getRedoRetry() + 1). For example, with a redo retry of 2 there are 3 rounds
	 * of 4 calls, so at most 12 calls.
	 */
	private static int MAX_RETRY = 4;
/**
 * Every checkout method checks this flag before doing anything else. While it is false, each
 * method throws a RuntimeException without touching the port.
 */
private boolean loggedIn = false;
	/**
	 * Generated service port for the access control endpoint. All remote calls go through it.
	 */
	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;

	
/**
	 * Re-executes the call when the server reports a dead lock or time out.
	 * The inner loop retries up to MAX_RETRY times; when all those retries fail,
	 * the outer loop waits a random period and redoes the whole round, up to
	 * the redo retry count of the proxy factory, before the exception is thrown
	 * to the client.
	 */
	@Override
	public DList checkoutList(long prototypeUID, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {

		    	   // The login check comes before the retry loops, so an unauthenticated call
		    	   // fails at once and is never retried or logged as a dead lock.
		    	   if(!loggedIn){
		    		   throw new RuntimeException("Not logged in");
		    	   }
		
		    	  // Stays true until one call succeeds. Both loop conditions test it, so a success
		    	  // ends the inner and the outer loop together.
		    	  boolean bDeadLockExcepton  = true; 
		    	  DList ret = null;
		    	  // Holds the last retryable failure so the next redo round can log why it is
		    	  // running again.
		    	  Exception lastDeadLockException = null;
		    	 
		    		  //outer re-do loop
		    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
		    	   //every redo round after the first waits a random period first
		    	   if(redoCount != -1){
			    	   // The wait is random so clients that dead locked on the same rows are less
			    	   // likely to collide again in step.
			    	   long randomNumber = getRandomInteger();
			    	   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
					   try {
						// An interrupt only prints a stack trace. The redo round then goes on as
						// if the full wait had passed, and the interrupt status is not restored.
						Thread.sleep(randomNumber);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
		    	   }
		    			
		    			   //inner re-try loop
		    		   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
		    		   {
		    			   try
		    			   {
		    		// Both arguments are adjusted again before every attempt, not once before the
		    		// loops, so every retry sends them through the same preparation.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
		    		   ret = port.checkoutList(prototypeUID, timeStamp, transaction);	
		    		   Object newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					   // The client side result is cast back to the runtime class of the raw
					   // reply. A null raw reply or a null adjusted result both give null. If the
					   // adjusted object is not of that class, the ClassCastException falls to the
					   // generic catch below and is rethrown, because its message does not match
					   // the retry patterns.
					   ret = ret==null||newret==null?null:(DList)ret.getClass().cast(newret);		   
		    		   // The flag is cleared only after the call and both conversions finish, so a
		    		   // failure in any of them leaves the loops running.
		    		   bDeadLockExcepton = false;	
		    			   }
		    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
		    			   {  
		    				   // The SOAP fault wraps the service's own exception. The unwrapped
		    				   // fault info is what gets logged and thrown, so callers see the
		    				   // declared AlleviaServerException and not the generated wrapper.
		    				   AlleviaServerException serverException = e.getFaultInfo();
		  				   lastDeadLockException = serverException;
		    				   String errorId = serverException.getDError().getMessageId();
		    				   // A missing message id is treated as empty, so it matches neither
		    				   // retry id and the fault is thrown at once.
		    				   if (errorId == null ){
		    				   	errorId = "";
		    				   }
		    				  // Only these two message ids are retried. Any other server fault
		    				  // reaches the throw below on its first occurrence, with no retry.
		    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
		    				   // Attempts 0 to MAX_RETRY-2 log and retry. The last attempt of a
		    				   // round, i == MAX_RETRY-1, goes to the else branch.
		    				   if (i < MAX_RETRY - 1)
		    				   {
		    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
		    				   continue;
		    				   }
		    				   else
		    				   {
		    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
		    					   // The fault is thrown only in the final redo round. That round
		    					   // has redoCount == getRedoRetry()-1, because redoCount starts
		    					   // at -1. When the redo retry is 0, the first round is already
		    					   // the final one.
		    					   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    					   throw serverException;
		    				   }
		    				   // Here i is already MAX_RETRY-1, so this continue ends the inner
		    				   // loop with the flag still true. The outer loop then waits and
		    				   // starts a new round.
		    				   continue;
		    				   }
		    				  }
		    				   // Reached for any fault id outside the retry set. It leaves the
		    				   // method, because the generic catch below does not cover exceptions
		    				   // thrown from a sibling catch block.
		    				   throw serverException;
		    			   }
		    			   catch (Exception e)
		    			   {  
		    				   // This catch must stay after the SOAP fault catch. Otherwise the
		    				   // fault would be matched here by message text and never unwrapped.
		    				   lastDeadLockException = e;
		    				   String errorMessage = e.getMessage();
		    				   // A null message becomes empty, so it matches no pattern and the
		    				   // exception is rethrown.
		    				   if (errorMessage == null)
		    				   {
		    					   errorMessage = "";
		    				   }
		    				   else
		    				   {
		    					   // The message is upper-cased so the three patterns below match
		    					   // regardless of case.
		    					   errorMessage = errorMessage.toUpperCase();
		    				   }
		    				   // Retryable failures are recognised only by text in the message: a
		    				   // dead lock, a time out, or a message naming IllegalStateException.
		    				   // Anything else is rethrown on its first occurrence.
		    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
		    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
		    		    	   if (i < MAX_RETRY - 1)
		    		    	   {
		    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
		    		    		   continue;
		    		    	   }
		    		    	   else
		    		    	   {
		    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
		    		    		   // Uses the same final-round test as the fault branch: only the
		    		    		   // last redo round throws, and earlier rounds fall through to
		    		    		   // the next wait.
		    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    		    		   throw e;
		    		    	   }
		    		    		   continue;
		    		    	   }
		    				   }
		    				   throw e;
		    			   }
		    	   }
		    	   }
		    	   // Reached only after a successful call, unless the outer loop runs no rounds at
		    	   // all. Every failure path in the final round throws.
		    	   return ret;

		
	
	}

	@Override
	public DMasterRecipe checkoutMasterRecipe(long id, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {

		
		    	   if(!loggedIn){
		    		   throw new RuntimeException("Not logged in");
		    	   }
		    	   // Same retry and redo scheme as checkoutList, applied to checkoutMasterRecipe.
		    	   boolean bDeadLockExcepton  = true; 
		    	   DMasterRecipe ret = null;
		    	   Exception lastDeadLockException = null;
		    		  //outer re-do loop
		    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
			    	   //every redo round after the first waits a random period first
			    	   if(redoCount != -1){
			    	   // The random wait before each redo round after the first spreads out
			    	   // clients that conflicted at the same moment.
			    	   long randomNumber = getRandomInteger();
			    	   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
					   try {
						Thread.sleep(randomNumber);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
			    	   }
		    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
		    			    		   {
		    			    				   try
		    			    				   {
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
		    			    		   ret = port.checkoutMasterRecipe(id, timeStamp, transaction);	
		    			    		   Object newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
		    			    		   // A null raw or adjusted reply yields null. A class
		    			    		   // mismatch in the cast is rethrown by the generic catch.
		    			    		   ret = ret==null||newret==null?null:(DMasterRecipe)ret.getClass().cast(newret);
		    			    				   	
		    			    		   bDeadLockExcepton = false;	
		    			    			   }
		    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
		    			    			   {  
		    			    				   AlleviaServerException serverException = e.getFaultInfo();
		    			    				   lastDeadLockException = serverException;
		    			    				   String errorId = serverException.getDError().getMessageId();
		    			    				   if (errorId == null ){
		    			    				   	errorId = "";
		    			    				   }
		    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
		    			    				   if (i < MAX_RETRY - 1)
		    			    				   {
		    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
		    			    				   continue;
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
		    			    				   // Throws only in the last redo round, where
		    			    				   // redoCount equals getRedoRetry()-1.
		    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    					   throw serverException;
		    			    				   }
		    			    				   continue;
		    			    				   }
		    			    				  }
		    			    				   throw serverException;
		    			    			   }
		    			    			   catch (Exception e)
		    			    			   {  
		    			    				   lastDeadLockException = e;
		    			    				   String errorMessage = e.getMessage();
		    			    				   if (errorMessage == null)
		    			    				   {
		    			    					   errorMessage = "";
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   errorMessage = errorMessage.toUpperCase();
		    			    				   }
		    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
		    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
		    			    		    	   if (i < MAX_RETRY - 1)
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
		    			    		    		   continue;
		    			    		    	   }
		    			    		    	   else
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
		    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    		    		   throw e;
		    			    		    	   }
		    			    		    		   continue;
		    			    		    	   }
		    			    				   }
		    			    				   throw e;
		    			    			   }
		    			    	   }
		    	   }
		    	   return ret;

		
	}

	@Override
	public DNamedFilter checkoutNamedFilter(long id, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {
		
				    	
				    	   if(!loggedIn){
				    		   throw new RuntimeException("Not logged in");
				    	   }
				    	
				    	   // Same retry and redo scheme as checkoutList, applied to
				    	   // checkoutNamedFilter.
				    	   boolean bDeadLockExcepton  = true; 
				    	   DNamedFilter ret = null;
				    	   Exception lastDeadLockException = null;
				    	   
				    		  //outer re-do loop
				    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
				    		   //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
				    			   long randomNumber = getRandomInteger();
				    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
							   try {
								Thread.sleep(randomNumber);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
				    	   }
				    			   
				    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
				    			    		   {
				    			    				   try
				    			    				   {
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
				    			    		   ret = port.checkoutNamedFilter(id, timeStamp, transaction);	
				    			    		   Object  newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
				    			    		   // The result keeps the runtime class of the raw
				    			    		   // reply, and null if either the reply or the
				    			    		   // adjusted object is null.
				    			    		   ret = ret==null||newret==null?null:(DNamedFilter)ret.getClass().cast(newret);
				    			    		   bDeadLockExcepton = false;	
				    			    			   }
				    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
				    			    			   {  
				    			    				   AlleviaServerException serverException = e.getFaultInfo();
				    			    				   lastDeadLockException = serverException;
				    			    				   String errorId = serverException.getDError().getMessageId();
				    			    				   if (errorId == null ){
				    			    				   	errorId = "";
				    			    				   }
				    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
				    			    				   if (i < MAX_RETRY - 1)
				    			    				   {
				    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
				    			    				   continue;
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
				    			    				   // Earlier redo rounds end the inner loop here and
				    			    				   // move on to the next wait instead of throwing.
				    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    					   throw serverException;
				    			    				   }
				    			    				   continue;
				    			    				   }
				    			    				  }
				    			    				   throw serverException;
				    			    			   }
				    			    			   catch (Exception e)
				    			    			   {  lastDeadLockException = e;
				    			    				   String errorMessage = e.getMessage();
				    			    				   if (errorMessage == null)
				    			    				   {
				    			    					   errorMessage = "";
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   errorMessage = errorMessage.toUpperCase();
				    			    				   }
				    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
				    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
				    			    		    	   if (i < MAX_RETRY - 1)
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
				    			    		    		   continue;
				    			    		    	   }
				    			    		    	   else
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
				    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    		    		   throw e;
				    			    		    	   }
				    			    		    		   continue;
				    			    		    	   }
				    			    				   }
				    			    				   throw e;
				    			    			   }
				    			    	   }//retry loop
				    		   }//redo loop
				    		   return ret;

		
	}

	@Override
	public DReportDataDefinition checkoutReportDataDefinition(long id,
			DTimestamp timeStamp, DTrxInfo transaction)
			throws AlleviaServerException {
		
		
		
		
				    	   if(!loggedIn){
				    		   throw new RuntimeException("Not logged in");
				    	   }
				
				    	   // Same retry and redo scheme as checkoutList, applied to
				    	   // checkoutReportDataDefinition.
				    	   boolean bDeadLockExcepton  = true; 
				    	   DReportDataDefinition ret = null;
				    	   Exception lastDeadLockException = null;
				    		  //outer re-do loop
				    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
				    	   //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
				    			   long randomNumber = getRandomInteger();
				    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
							   try {
								Thread.sleep(randomNumber);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
				    	   }
				    			   
				    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
				    			    		   {
				    			    				   try
				    			    				   {
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
				    			    		   ret = port.checkoutReportDataDefinition(id, timeStamp, transaction);	
				    			    		   Object  newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
				    			    		   // The cast back to the reply's own class makes the
				    			    		   // client side object match what the port returned.
				    			    		   ret = ret==null||newret==null?null:(DReportDataDefinition)ret.getClass().cast(newret);
				    			    		   bDeadLockExcepton = false;	
				    			    			   }
				    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
				    			    			   {  
				    			    				   AlleviaServerException serverException = e.getFaultInfo();
				    			    				   lastDeadLockException = serverException;
				    			    				   String errorId = serverException.getDError().getMessageId();
				    			    				   if (errorId == null ){
				    			    				   	errorId = "";
				    			    				   }
				    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
				    			    				   if (i < MAX_RETRY - 1)
				    			    				   {
				    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
				    			    				   continue;
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
				    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    					   throw serverException;
				    			    				   }
				    			    				   continue;
				    			    				   }
				    			    				  }
				    			    				   throw serverException;
				    			    			   }
				    			    			   catch (Exception e)
				    			    			   { lastDeadLockException = e;
				    			    				   String errorMessage = e.getMessage();
				    			    				   if (errorMessage == null)
				    			    				   {
				    			    					   errorMessage = "";
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   errorMessage = errorMessage.toUpperCase();
				    			    				   }
				    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
				    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
				    			    		    	   if (i < MAX_RETRY - 1)
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
				    			    		    		   continue;
				    			    		    	   }
				    			    		    	   else
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
				    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    		    		   throw e;
				    			    		    	   }
				    			    		    		   continue;
				    			    		    	   }
				    			    				   }
				    			    				   throw e;
				    			    			   }
				    			    	   }
				    	   }
				    		   return ret;

		
	}

	@Override
	public DReportDesign checkoutReportDesign(long id, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {

		
		
				    	   if(!loggedIn){
				    		   throw new RuntimeException("Not logged in");
				    	   }
				    	   // Same retry and redo scheme as checkoutList, applied to
				    	   // checkoutReportDesign.
				    	   boolean bDeadLockExcepton  = true; 
				    	   DReportDesign ret=null;
				    	   Exception lastDeadLockException = null;
				    		  //outer re-do loop
				    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
				    	   //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
				    			   long randomNumber = getRandomInteger();
				    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				    			   try {
				    				Thread.sleep(randomNumber);
				    			} catch (InterruptedException e1) {
				    				e1.printStackTrace();
				    			}
				    	   }
				    			   
				    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
				    			    		   {
				    			    				   try
				    			    				   {
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
				    			    		   ret = port.checkoutReportDesign(id, timeStamp, transaction);	
				    			    		   Object  newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
				    			    		   // Null in, null out. Otherwise the adjusted object
				    			    		   // must be an instance of the reply's class.
				    			    		   ret = ret==null||newret==null?null:(DReportDesign)ret.getClass().cast(newret);
				    			    		   bDeadLockExcepton = false;	
				    			    			   }
				    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
				    			    			   {  
				    			    				   AlleviaServerException serverException = e.getFaultInfo();
				    			    				   lastDeadLockException = serverException;
				    			    				   String errorId = serverException.getDError().getMessageId();
				    			    				   if (errorId == null ){
				    			    				   	errorId = "";
				    			    				   }
				    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
				    			    				   if (i < MAX_RETRY - 1)
				    			    				   {
				    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
				    			    				   continue;
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
				    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    					   throw serverException;
				    			    				   }
				    			    				   continue;
				    			    				   }
				    			    				  }
				    			    				   throw serverException;
				    			    			   }
				    			    			   catch (Exception e)
				    			    			   {  lastDeadLockException = e;
				    			    				   String errorMessage = e.getMessage();
				    			    				   if (errorMessage == null)
				    			    				   {
				    			    					   errorMessage = "";
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   errorMessage = errorMessage.toUpperCase();
				    			    				   }
				    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
				    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
				    			    		    	   if (i < MAX_RETRY - 1)
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
				    			    		    		   continue;
				    			    		    	   }
				    			    		    	   else
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
				    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    		    		   throw e;
				    			    		    	   }
				    			    		    		   continue;
				    			    		    	   }
				    			    				   }
				    			    				   throw e;
				    			    			   }
				    			    	   }
				    		   }
				    		   return ret;

	}

	@Override
	public DResourceCondition checkoutResourceCondition(long id,
			DTimestamp timeStamp, DTrxInfo transaction)
			throws AlleviaServerException {
		
		

		    	   if(!loggedIn){
		    		   throw new RuntimeException("Not logged in");
		    	   }
		    	   // Same retry and redo scheme as checkoutList, applied to
		    	   // checkoutResourceCondition.
		    	   boolean bDeadLockExcepton  = true; 
		    	   DResourceCondition ret=null;
		    	   Exception lastDeadLockException = null;
		    		  //outer re-do loop
		    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
		    	           //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
		    			   long randomNumber = getRandomInteger();
		    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				    	   try {
							Thread.sleep(randomNumber);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
				    	}
		    			   
		    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
		    			    		   {
		    			    				   try
		    			    				   {
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
		    			    		   ret = port.checkoutResourceCondition(id, timeStamp, transaction);	
		    			    		   Object newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
		    			    		   // The conversion runs inside the try, so a failure here is
		    			    		   // handled like a failed call.
		    			    		   ret = ret==null||newret==null?null:(DResourceCondition)ret.getClass().cast(newret);
		    			    		   bDeadLockExcepton = false;	
		    			    			   }
		    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
		    			    			   {  
		    			    				   AlleviaServerException serverException = e.getFaultInfo();
		    			    				   lastDeadLockException = serverException;
		    			    				   String errorId = serverException.getDError().getMessageId();
		    			    				   if (errorId == null ){
		    			    				   	errorId = "";
		    			    				   }
		    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
		    			    				   if (i < MAX_RETRY - 1)
		    			    				   {
		    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
		    			    				   continue;
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
		    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    					   throw serverException;
		    			    				   }
		    			    				   continue;
		    			    				   }
		    			    				  }
		    			    				   throw serverException;
		    			    			   }
		    			    			   catch (Exception e)
		    			    			   {  lastDeadLockException = e;
		    			    				   String errorMessage = e.getMessage();
		    			    				   if (errorMessage == null)
		    			    				   {
		    			    					   errorMessage = "";
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   errorMessage = errorMessage.toUpperCase();
		    			    				   }
		    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
		    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
		    			    		    	   if (i < MAX_RETRY - 1)
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
		    			    		    		   continue;
		    			    		    	   }
		    			    		    	   else
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
		    			    		    		   // Only the last redo round throws. Earlier rounds
		    			    		    		   // continue to the random wait and a fresh set of
		    			    		    		   // MAX_RETRY attempts.
		    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    		    		   throw e;
		    			    		    	   }
		    			    		    		   continue;
		    			    		    	   }
		    			    				   }
		    			    				   throw e;
		    			    			   }
		    			    	   }
		    	   }
		    		   return ret;

		
	}


}
