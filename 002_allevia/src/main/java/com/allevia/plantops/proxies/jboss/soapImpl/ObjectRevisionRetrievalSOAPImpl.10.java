package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Retrieves object revisions through the SOAP port, re-executing transactions
 * that fail on database dead locks, time outs or illegal states.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl {
  //the maximum number of times to re-try a transaction, if it fails due to a deadlock or a timeout
  private static int MAX_RETRY = 4;
  /**
   * The generated SOAP service for this interface. It has the same simple name as the implemented
   * interface, so it is always written fully qualified.
   */
  private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;
  /**
   * Every public method checks this flag before touching the port, and throws when it is false.
   */
  private boolean loggedIn = false;

  /**
   * Fetches one page of shift revisions, wrapping the port call in two nested retry loops. At most
   * (getRedoRetry() + 1) * MAX_RETRY calls are made; with a redo retry of 2 that is 3 outer passes
   * of 4 tries, or 12 calls. Only failures judged re-runnable are retried; any other failure is
   * thrown at once.
   */
  @Override
  public DShift [] getShiftRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    // Fails with an unchecked exception before any server call, so the retry loops never run while
    // logged out.
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    // Stays null if the outer loop never runs. That happens when getRedoRetry() is below zero,
    // because -1 < -1 is false, and then no server call is made at all.
    DShift [] ret = null; //the return value of this method    
    // Both loops test this flag. Clearing it after a success ends both of them, with no break or
    // return needed.
    boolean redoCall = true;
    // Only read when the redo log is written at the start of an outer pass, so it always holds the
    // failure from the end of the previous pass.
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // The outer count starts at -1, so the first pass runs at once with no sleep or log. Every
      // later pass is a redo that waits first.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        // The redo number and the random wait are logged together, so a reader can match each redo
        // to its delay.
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        // An interrupted sleep is only printed. The redo still goes ahead, and the interrupt is
        // not passed on.
        try {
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
        // One try covers the request fix-up, the call and the reply fix-up. A failure in any of
        // the three is classified by the same retry rules.
        try
        {          
          // Done again on every try, because the same readInfo is sent on each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          ret = port.getShiftRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          // The reply is fixed up before it is cast back to the typed array. The typed array is
          // kept only when both the raw reply and the fixed result are non-null; otherwise the
          // method returns null.
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // ret.getClass().cast keeps the runtime array type of the server reply. If the fixed
          // object is not of that type, this throws ClassCastException, which falls into the
          // general catch. That message matches none of the re-runnable texts, so it is thrown at
          // once.
          if(ret != null && fixedArray != null)
            ret = (DShift [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          // Keeps the unwrapped fault for the redo log at the start of the next outer pass.
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          // A missing message id becomes "" so the comparison below cannot fail. An empty id never
          // matches, so that fault is thrown at once.
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Tries 0 to MAX_RETRY - 2 only log and loop. With MAX_RETRY = 4 the log says
            // re-executed 1, 2 and 3 time(s).
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              // The inner loop is used up at this point. Unless this is the last outer pass, the
              // loop ends, redoCall is still true, and the next redo pass starts after a random
              // sleep.
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Matches the last outer pass, because the outer count runs from -1 up to
              // getRedoRetry() - 1. With a redo retry of 0 there is only the first pass at -1, and
              // it throws here.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                // The caller gets the server's own exception, not the SOAP wrapper, which matches
                // the declared throws clause.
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
          // This catches every other failure, including those from the fix-up helpers and the
          // cast. The SOAP fault must be caught above this, or this clause would take it and the
          // message id check would be skipped.
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          // A null message becomes "". It then matches no pattern and is thrown at once.
          if(messageId == null)
            messageId = "";
          
          // Upper-casing makes the substring checks below ignore case. The patterns are written in
          // upper case to match.
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            // These are the same try limits as for the server fault above. The only difference is
            // that the message is matched by substring, not by exact id.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              // After the last try, a non-final outer pass leaves redoCall true. The outer loop
              // then redoes the whole inner series.
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Only the last outer pass lets the exception escape. On earlier passes the failure
              // is only logged, and it is held in eToThrow.
              if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)) //we don't plan on redoing the call
              {
                // Rethrows the original exception object unchanged.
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
    
    // A non-null array is returned only after a successful call whose fixed-up result was
    // non-null.
    return ret;
  }
  
  
  
  /**
   * Same retry scheme as getShiftRevisions, for site revisions. Up to (getRedoRetry() + 1) *
   * MAX_RETRY calls are made. Retries happen on ids "0501" and "0502" or on dead lock, time out
   * and illegal state messages.
   */
  @Override
  public DSite [] getSiteRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    // Stays null when getRedoRetry() is negative, because then the port is never called.
    DSite [] ret = null; //the return value of this method    
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      // The first pass, at -1, skips the sleep. Only redo passes wait.
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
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
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          ret = port.getSiteRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Kept only when both the reply and its fixed form are non-null. A failed cast goes to
          // the general catch and is thrown at once.
          if(ret != null && fixedArray != null)
            ret = (DSite [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            // Only the last inner try, at MAX_RETRY - 1, falls through to the give-up branch.
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Throws only on the last outer pass. Earlier passes leave redoCall true so that a
              // redo follows.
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
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          // A null message maps to "", which is thrown at once as not re-runnable.
          if(messageId == null)
            messageId = "";
          
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Same last-pass test as for the server fault above.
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
    
    return ret;
  }
  
  /**
   * Same retry scheme as getShiftRevisions, for station revisions.
   */
  @Override
  public DStation [] getStationRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    // Stays null when the outer loop never runs or the fixed reply is null.
    DStation [] ret = null; //the return value of this method    
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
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
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // Each try resends the same readInfo, which was fixed up again just above.
          ret = port.getStationRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // A ClassCastException here is not re-runnable, so it ends the call at once.
          if(ret != null && fixedArray != null)
            ret = (DStation [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Throws only on the last outer pass. Otherwise the next redo pass starts after a
              // random sleep.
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
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Same last-pass test for matched exception messages.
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
    
    return ret;
  }
  
  /**
   * Same retry scheme as getShiftRevisions, for storage unit class revisions.
   */
  @Override
  public DStorageUnitClass [] getStorageUnitClassRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DStorageUnitClass [] ret = null; //the return value of this method    
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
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
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          // A success clears redoCall, which stops both loops.
          ret = port.getStorageUnitClassRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          if(ret != null && fixedArray != null)
            ret = (DStorageUnitClass [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Throws only on the last outer pass. Otherwise the call is redone from inner try 0.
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
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Same last-pass test for matched exception messages.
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
    
    return ret;
  }
  
  /**
   * Same retry scheme as getShiftRevisions, for storage unit revisions.
   */
  @Override
  public DStorageUnit [] getStorageUnitRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DStorageUnit [] ret = null; //the return value of this method    
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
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
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          ret = port.getStorageUnitRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Returns null when either the raw or the fixed reply is null.
          if(ret != null && fixedArray != null)
            ret = (DStorageUnit [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Throws only on the last outer pass. Otherwise the call is redone from inner try 0.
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
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Same last-pass test for matched exception messages.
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
    
    return ret;
  }
    
  /**
   * Same retry scheme as getShiftRevisions, for storage zone revisions.
   */
  @Override
  public DStorageZone [] getStorageZoneRevisions(long lastRevisionRead, short pageSize, int lastSequenceNumberRevision, DReadInfo readInfo) throws AlleviaServerException  
  {
    if(loggedIn == false)
      throw new RuntimeException("Not logged in");
        
    DStorageZone [] ret = null; //the return value of this method    
    boolean redoCall = true;
    Exception eToThrow = null; //the last failure, logged before each redo retry
    
    //the outer loop is the extended retry (redo retry)
    for(int redoRetryCount = -1; redoCall && redoRetryCount < ProxyFactoryAbstract.getRedoRetry(); redoRetryCount++)
    {
      if(redoRetryCount != -1) //special case on first loop
      {
        //sleep for a random time so we are less likely to conflict again
        long randomInt = getRandomInteger();
        EventLog.logException(eToThrow, this, " Please ignore this error. This transaction is redo retry " 
            + (redoRetryCount + 1) + " times.(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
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
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          ret = port.getStorageZoneRevisions(lastRevisionRead, pageSize, lastSequenceNumberRevision, readInfo); //call the server method
          Object fixedArray = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret); //there may or may not be arrays as attributes
          // Returns null when either the raw or the fixed reply is null. A cast failure is thrown
          // at once.
          if(ret != null && fixedArray != null)
            ret = (DStorageZone [])ret.getClass().cast(fixedArray);
          else
            ret = null;
          
          //don't redo the call
          redoCall = false;  
        }
        catch(com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ie) //the server side throws an Exception with our Exception as an attribute 
        {
          eToThrow = ie.getFaultInfo();
          
          //get the messageId
          String messageId = ie.getFaultInfo().getDError().getMessageId();
          
          if(messageId == null)
            messageId = "";
           
          //if the message id is one of our re-runable messages, don't rethrow yet...
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
          {
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(ie.getFaultInfo(), this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " time(s).");
            }
            else //we have re-done the max
            {
              EventLog.logException(ie.getFaultInfo(), this, ". All retries have failed for this transaction..");
              
              // Throws only on the last outer pass. Otherwise the call is redone from inner try 0.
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
          eToThrow = e; 
          
          //get the message
          String messageId = e.getMessage();
          
          if(messageId == null)
            messageId = "";
          
          messageId = messageId.toUpperCase();
                       
          //if the message is one of our re-runable messages, don't re-throw yet
          if(messageId.indexOf("DATABASE DEAD LOCK") >= 0 || 
              messageId.indexOf("DATABASE TIMED OUT") >= 0 || messageId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {            
            if(codeRetryCount < (MAX_RETRY - 1)) //we will be re-doing the call
            {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                       "being re-executed " + (codeRetryCount + 1) + " times.");
            }
            else //we have re-done the max
            {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              
              // Same last-pass test for matched exception messages.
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
    
    // Null when the outer loop never ran, or when the fixed reply was null.
    return ret;
  }
}
