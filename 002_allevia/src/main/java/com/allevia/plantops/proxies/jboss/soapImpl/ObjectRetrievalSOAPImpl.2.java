package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP implementation of the object retrieval service. Calls to the remote port are
 * retried on transient database and server faults.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * Inner attempts per pass, with no wait between them. With getRedoRetry() of 2 there are 3
	 * passes, so a call can reach the port up to 3 × 4 = 12 times before the last fault is thrown.
	 */
	private static int MAX_RETRY = 4;
	   
	   /**
	    * Every service method checks this first and throws an unchecked RuntimeException before
	    * touching the port when it is false.
	    */
	   private boolean loggedIn = false;
	   
	   private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	   /**
	    * Calls the port at most (getRedoRetry() + 1) × MAX_RETRY times. It returns the port's
	    * result only after a call succeeds, or null if getRedoRetry() is negative and the loop
	    * never runs. Faults that match no retry rule are rethrown at once.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DATRow[] getATRows(com.allevia.plantops.common.dataobjects.DFilter filter,final boolean foo, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   // The login check comes before any retry bookkeeping, so an unauthenticated call never
		   // reaches the port or the event log.
		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DATRow[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 is the first pass and has no wait. Each later pass is a redo after a whole
		   // inner loop failed on a retryable fault. The loop stops as soon as foundException
		   // turns false.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   // Only redo passes wait, so the first attempt is never delayed.
			   if (i!=-1) {
				   long t = getRandomInteger();
				   // ex still holds the fault that ended the previous pass, so this entry records
				   // the fault that caused the redo.
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   // If the sleep is interrupted, the redo goes ahead early. Catching
				   // InterruptedException clears the thread's interrupt status.
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   // This loop shares foundException with the outer loop, so one success ends both
			   // loops.
			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   // The server-side fix runs again before every attempt, not only the first,
					   // so each retry sends arguments prepared the same way.
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   // This is the only remote call. Everything that follows it in the try block
					   // runs only when the call returned without a fault.
					   lRet = port.getATRows(filter,foo,readinfo);
					   // The client-side fix is applied to whatever came back, including null.
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // If either the raw result or the fixed result is null, the method returns
					   // null. Otherwise the fixed object is cast to the raw result's runtime
					   // class. A mismatch throws ClassCastException, which the generic catch
					   // below handles by its message rule.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DATRow[])lRet.getClass().cast(obj):null;
					   // Reached only after the call and the fix succeed. This ends both loops.
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   // The wrapped fault detail is what gets logged, rethrown and kept in ex.
					   // The port's wrapper exception itself is never exposed to callers.
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   // A null message id is treated as empty, so it matches neither retry code
					   // and is rethrown.
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   // Only these two message ids are retried, compared without regard to case.
					   // Any other server fault is rethrown on the first occurrence.
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   // Every inner attempt but the last logs the fault and tries again with
						   // no wait.
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // On the last inner attempt the fault is thrown only during the
							   // final redo pass. When getRedoRetry() is 0 that pass is i = -1, so
							   // exhaustion throws at once. Otherwise the outer loop waits and
							   // starts a new pass. A fault thrown here is not caught by the
							   // sibling catch below.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   // This catch also sees runtime exceptions from the port or the fix helpers,
					   // not only checked ones.
					   ex = e;
					   sMessage = e.getMessage();
					   // The message is upper-cased so the substring tests below ignore case. A
					   // null message becomes empty and is rethrown.
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   // Retry is decided by substrings in the message text alone, whatever the
					   // exception type.
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   // This follows the same attempt and pass rule as the server-fault
						   // branch above.
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // The throw happens only when both the inner and outer budgets are
							   // used up.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   // When control reaches here after the loop has run, the last call succeeded. A fault on
		   // the final attempt of the final pass throws instead.
		   return lRet;
	   }

	   /**
	    * Uses the same retry scheme as getATRows. Only readinfo goes through the server fix,
	    * because the key is a primitive.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DAccount getAccountByKey(final long key, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DAccount lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getAccountByKey(key,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DAccount)lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   // Only these two ids are retried. Any other server fault is rethrown at
					   // once.
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass. Earlier passes fall
							   // through to a random wait and a new pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }

	   /**
	    * Uses the same retry scheme as getATRows. Only readinfo goes through the server fix.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DAccount getAccountByName(final java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DAccount lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getAccountByName(name,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DAccount)lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   // Only these two ids are retried. Any other server fault is rethrown at
					   // once.
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }

	   /**
	    * Uses the same retry scheme as getATRows. Both filter and readinfo are fixed before each
	    * attempt.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DAccount[] getAccounts(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DAccount[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getAccounts(filter,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // A null from either the port or the fix yields null, not an empty array.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DAccount[])lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }

	   /**
	    * Uses the same retry scheme as getATRows. Only readinfo goes through the server fix.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DBom getBOMByKey(final long key, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DBom lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getBOMByKey(key,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DBom)lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }

	   /**
	    * Uses the same retry scheme as getATRows. Both filter and readinfo are fixed before each
	    * attempt.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DBomItem[] getBOMItems(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DBomItem[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getBOMItems(filter,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // A null from either the port or the fix yields null, not an empty array.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DBomItem[])lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }

	   /**
	    * Uses the same retry scheme as getATRows. Both filter and readinfo are fixed before each
	    * attempt.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DBom[] getBOMs(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DBom[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getBOMs(filter,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // A null from either the port or the fix yields null, not an empty array.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DBom[])lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only when both the inner and outer budgets are used
							   // up.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }
}
