package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

// Wraps the lot handling web service port with retrying service calls.
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl
{

  private static int MAX_RETRY = 4;

  private boolean loggedIn = false;

  private com.allevia.plantops.common.services.lothandling.LotHandling port;

  @Override
  public DLot quarantine(long lotId, String location, DTimestamp timestamp, String comment, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    // Every operation refuses to reach the port until the proxy is logged in, and fails with an
    // unchecked exception rather than a server exception.
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null;
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      // The first pass (i == -1) starts at once. Only redo passes pause, and they log the failure
      // that ended the previous pass.
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          // The random pause spreads out competing clients so their redone transactions are less
          // likely to collide again.
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          // An interrupt only shortens the pause and the redo still runs. The exception clears the
          // thread's interrupt status, so callers do not see it.
          e.printStackTrace();
        }
      }
      // Up to MAX_RETRY (4) back-to-back attempts with no delay between them. Setting retryModeOn
      // to false after a success ends this loop and the outer loop too.
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          // The arguments are prepared for the server again on every attempt, so each retry sends
          // them in the same server-side form.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = port.quarantine(lotId, location, timestamp, comment, indicatorFlags, trxInfo);
          // The reply is converted to client form. If either the reply or its converted form is
          // null, the method returns null instead of a partial object.
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          // The only success path. Clearing the flag ends both loops, so result is returned as the
          // value of this one call.
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          // Keeps the last failure so the next redo pass can log what caused it.
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
          // A missing message id is treated as empty, which matches no retryable id and is
          // rethrown at once.
          if(messageId == null) messageId="";	    
          // Only these two server message ids are retried. Any other server fault goes straight to
          // the caller.
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  // Attempts before the last one just log and loop again.
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // On the last attempt of a pass, the fault is thrown only in the final redo pass. In earlier
	  // passes the inner loop ends with retryModeOn still true, so the outer loop pauses and
	  // redoes the whole transaction.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
         else
         {
           throw faultInfo;
         }
        }
        catch (Exception e)
        {
          tempException = e;
         
          // The message is uppercased so the checks below match regardless of case. A null message
          // becomes empty and counts as not retryable.
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // Only deadlock, database timeout and IllegalStateException texts are retried.
          // Everything else is rethrown on the first occurrence.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");
	  // Same rule as for server faults: the exception escapes only after the last attempt of the
	  // last redo pass.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
	  else
          {
            throw e;
          }
	}
      }
    }
    // Null here means the reply, or its client form, was null, or that no pass ran because the
    // redo retry count was negative.
    return result;
  }

  @Override
  public DLot receiveBulkLot(String material, BigDecimal quantity, String unit, String location, boolean split, String batch, String supplier, DTimestamp timestamp, String trxText, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      // Same retry scheme as quarantine: MAX_RETRY attempts per pass, and getRedoRetry() + 1
      // passes in total.
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // Receiving bulk stock is retried as a whole call, so a retry resends the same material,
          // quantity and batch.
          result = port.receiveBulkLot(material, quantity, unit, location, split, batch, supplier, timestamp, trxText, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          // Only message ids 0501 and 0502 are retried. Other server faults are thrown
          // immediately.
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // Throws only on the last attempt of the last redo pass. Otherwise control returns to the
	  // outer loop for a paused redo.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // Retryable client-side failures are recognised only by these substrings in the
          // uppercased message.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }   
        }
      }
    }
    return result;
  }

  @Override
  public DLot receiveLot(String material, BigDecimal quantity, String unit, String location, boolean split, String batch, String supplier, DTimestamp timestamp, String trxText, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      // Same retry scheme as quarantine: MAX_RETRY attempts per pass, and getRedoRetry() + 1
      // passes in total.
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // The whole receive call is repeated on retry with identical arguments.
          result = port.receiveLot(material, quantity, unit, location, split, batch, supplier, timestamp, trxText, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // Throws only on the last attempt of the last redo pass. Otherwise control returns to the
	  // outer loop for a paused redo.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // Retryable client-side failures are recognised only by these substrings in the
          // uppercased message.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }
	}
      }
    }
    return result;
  }

  @Override
  public DLot release(long lotId, String location, DTimestamp timestamp, String comment, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      // Same retry scheme as quarantine: MAX_RETRY attempts per pass, and getRedoRetry() + 1
      // passes in total.
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = port.release(lotId, location, timestamp, comment, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // Throws only on the last attempt of the last redo pass. Otherwise control returns to the
	  // outer loop for a paused redo.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // Retryable client-side failures are recognised only by these substrings in the
          // uppercased message.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }	
	  else
          {
            throw e;
          }
	}
      }
    }
    return result;
  }

  @Override
  public DLot restart(long lotId, DTimestamp timestamp, String comment, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      // Same retry scheme as quarantine: MAX_RETRY attempts per pass, and getRedoRetry() + 1
      // passes in total.
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = port.restart(lotId, timestamp, comment, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // Throws only on the last attempt of the last redo pass. Otherwise control returns to the
	  // outer loop for a paused redo.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	  }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // Retryable client-side failures are recognised only by these substrings in the
          // uppercased message.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }
        }
      }
    }
    return result;
  }

  @Override
  public DLotReturnData saveLot(DLot lot, DTimestamp timestamp, String comment, short flags, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLotReturnData result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      // Same retry scheme as quarantine: MAX_RETRY attempts per pass, and getRedoRetry() + 1
      // passes in total.
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          // Unlike the other operations, the lot object itself is also sent, so it is prepared for
          // the server before every attempt as well.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = port.saveLot(lot, timestamp, comment, flags, indicatorFlags, trxInfo);
          // The returned data is converted to client form. A null reply or a null converted form
          // yields null.
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // Throws only on the last attempt of the last redo pass. Otherwise control returns to the
	  // outer loop for a paused redo.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 } 
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // Retryable client-side failures are recognised only by these substrings in the
          // uppercased message.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }
        }
      }
    }
    return result;
  }

}
