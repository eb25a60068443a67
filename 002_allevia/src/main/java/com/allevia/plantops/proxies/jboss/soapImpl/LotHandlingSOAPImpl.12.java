package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.util.Random;

/**
 * Client-side proxy that forwards each LotHandling call to the SOAP port, retrying failures at two
 * levels. The inner loop re-invokes up to MAX_RETRY times with no pause, and the outer loop
 * repeats that whole batch after a random sleep.
 */
public class LotHandlingSOAPImpl implements LotHandling,com.allevia.plantops.proxies.IServiceSOAPImpl  {

   /**
    * Inner attempt count per redo pass. It is static, so a change applies to every instance of
    * this proxy.
    */
   private static int MAX_RETRY = 4;
   private boolean loggedIn = false;
   /**
    * Generated SOAP port. All six operations delegate to it with their arguments unchanged.
    */
   private com.allevia.plantops.common.services.lothandling.LotHandling port;


/**
 * Forwards undoDestructiveSample to the port with the shared two-level retry. It returns the
 * server's DLot after client-side array fixing, or null when the server or the fixer returns null.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoDestructiveSample(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


// This guard runs before any server call or argument fixing, so a call made while not logged in
// never reaches the port.
if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


// The outer loop only continues while this stays true. Only the success path sets it false, and
// every catch sets it back to true.
boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
// Holds the last failure so the redo log entry can show it. A redo pass only starts after a catch
// has set this, so it is never null when logged.
java.lang.Exception serverROAException = null; 

// redoTry starts at -1, so there are 1 + getRedoRetry() passes in all. For example, with
// getRedoRetry() = 2 and MAX_RETRY = 4, the server can be called up to (1 + 2) * 4 = 12 times. If
// getRedoRetry() returns a value below 0, the loop body never runs and null is returned.
for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  // Only passes after the first one sleep, so the first attempt is sent at once.
  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      // The wait is in milliseconds. It is drawn from the configured min/max range on every redo
      // pass.
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      // An interrupt is only printed. The flag is cleared by sleep, and the redo pass continues.
      e1.printStackTrace();
    } 
  } 
  
  // Immediate retries with no delay between them. The loop ends early as soon as a call succeeds.
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 // The argument fixing runs again on every attempt, not once. An exception thrown
                 // here is caught by the generic handler below and classified like a server
                 // failure.
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        returnValueInternal = 
       port.undoDestructiveSample( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           // Converts the server result into its client form. If either the result or the
           // converted value is null, null is returned.
           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           // The cast uses the runtime class of the server object, so a converted value of an
           // unrelated type fails here. That failure falls into the generic Exception handler.
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            // Success. This stops both loops, and the method returns this value.
            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      // getDError() is dereferenced without a check. A fault with no DError gives a
      // NullPointerException, which propagates from this handler.
      String messageId = faultInfo.getDError().getMessageId();

      // A missing message id is treated as empty, so the fault is not retryable and is rethrown at
      // once.
      if (messageId == null) 
      {
        messageId = "";
      } 

      // Only these two ids, compared case-insensitively, are retried. Any other id goes straight
      // to the caller.
      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          // With MAX_RETRY = 4, attempts 1 to 3 log and try again. The 4th failure takes the else
          // branch.
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // The final throw happens only on the last redo pass. Earlier passes fall out of the
            // inner loop with retry still true, so the outer loop sleeps and starts a new batch.
            // With getRedoRetry() = 0, redoTry -1 equals -1, so the first exhausted batch throws.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  // The unwrapped fault info is thrown, not the SOAP exception, matching the
                  // declared throws type.
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         // Non-retryable server faults skip all remaining attempts and passes.
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      // A null message is treated as empty and therefore not retryable. Upper-casing makes the
      // substring match case-insensitive.
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      // Retryable only when the message contains one of these phrases. Any other text is rethrown
      // at once.
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            // Same rule as for server faults. The exception only escapes on the last redo pass,
            // and earlier passes go on to the next outer iteration.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Forwards undoFinish with the same two-level retry as undoDestructiveSample. Only the port
 * operation differs.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoFinish(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

// 1 + getRedoRetry() passes of up to MAX_RETRY calls each, as in undoDestructiveSample.
for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        returnValueInternal = 
       port.undoFinish( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // Throws only on the last redo pass. Earlier exhausted batches lead to a random sleep
            // and a new batch.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Forwards undoScrap with the same two-level retry as undoDestructiveSample. Only the port
 * operation differs.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoScrap(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

// 1 + getRedoRetry() passes of up to MAX_RETRY calls each, as in undoDestructiveSample.
for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        returnValueInternal = 
       port.undoScrap( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // Throws only on the last redo pass. Earlier exhausted batches lead to a random sleep
            // and a new batch.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Forwards undoSerialize with the same two-level retry as undoDestructiveSample. Only the port
 * operation differs.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoSerialize(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

// 1 + getRedoRetry() passes of up to MAX_RETRY calls each, as in undoDestructiveSample.
for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        returnValueInternal = 
       port.undoSerialize( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // Throws only on the last redo pass. Earlier exhausted batches lead to a random sleep
            // and a new batch.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Forwards undoSerializeOneUnit, which also passes unitId, using the same two-level retry as
 * undoDestructiveSample.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoSerializeOneUnit(

      long lotId,

      long unitId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

// 1 + getRedoRetry() passes of up to MAX_RETRY calls each, as in undoDestructiveSample.
for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        returnValueInternal = 
       port.undoSerializeOneUnit( lotId,unitId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // Throws only on the last redo pass. Earlier exhausted batches lead to a random sleep
            // and a new batch.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Forwards undoShip with the same two-level retry as undoDestructiveSample. Only the port
 * operation differs.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoShip(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

// 1 + getRedoRetry() passes of up to MAX_RETRY calls each, as in undoDestructiveSample.
for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        returnValueInternal = 
       port.undoShip( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // Throws only on the last redo pass. Earlier exhausted batches lead to a random sleep
            // and a new batch.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


  // random wait in [min, max] elapse retry time before a redo
  private static long getRandomInteger() {
    // The bounds are read on every call, so a configuration change takes effect on the next redo.
    long start = ProxyFactoryAbstract.getMinElapseRetryTime() ;
    long end = ProxyFactoryAbstract.getMaxElapseRetryTime() ;
    long range ;
    
    // A new generator is created on each call, seeded by the default Random constructor.
    Random rand = new Random();
             
    // This check runs outside the callers' try blocks, so the IllegalArgumentException escapes the
    // public method unchanged.
    if(start > end)
            throw new IllegalArgumentException("Start cannot exceed End.");

    // The +1 makes the upper bound reachable. For example, min 1000 and max 3000 give range 2001.
    range = end - start+1; 

    // nextDouble() is in [0, 1), so the product truncates to 0..range-1. With the numbers above,
    // the result lies in 1000..3000 inclusive, and min == max always returns min.
    return ((long)(range * rand.nextDouble()) + start ) ;

   }

}
