package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each operation delegates to the matching port method. Each one is wrapped in the same two-level
 * retry: immediate inner attempts inside redo passes, with random sleeps between the passes.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl 
{
  private boolean loggedIn = false;
  /**
   * MAX_RETRY is static and not final. It sets the number of inner attempts per pass for every
   * instance and every method in this class.
   */
  private static int MAX_RETRY          = 4;
  /**
   * This is the remote port that every method calls. It is never null-checked here.
   */
  private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
  
  @Override
  public void changeAccessLevelLibrary(long accessType, DTimestamp timestamp, int revisionStatus, DTrxInfo trxInfo) throws AlleviaServerException
  {
    // Every call fails fast with an unchecked exception until loggedIn is true, before any retry
    // or remote work happens. The field starts out false.
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // This is the outer "redo" loop. w starts at -1, so it makes getRedoRetry() + 1 passes. For
    // example, a redo retry of 2 gives passes w = -1, 0 and 1. If getRedoRetry() is below 0, the
    // loop body never runs, the port is never called, and the method returns normally. A success
    // sets retry to 0, which ends both loops.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      // Only the first pass runs at once. Each later pass first logs the last failure and waits a
      // random time, so that clients which hit the same conflict do not retry in step.
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        // exOld holds the failure from the last inner attempt of the previous pass. It is always
        // set here, because a pass only ends early through a throw or a success, and a success
        // stops the outer loop.
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          // lSleep is used as milliseconds. The same value is written into the log line just
          // above, next to the redo limit, as "(sleep,limit)".
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          // An interrupt does not stop the retrying. The exception is only printed, and the next
          // pass starts at once. Catching InterruptedException clears the thread's interrupt flag.
          ie.printStackTrace();
        }
      }
      // This is the inner loop: up to MAX_RETRY (4) immediate attempts per pass, with no delay
      // between them. In total the port can be called 4 * (getRedoRetry() + 1) times. For example,
      // a redo retry of 2 gives 12 calls and 2 sleeps.
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          // Both arguments are passed through fixObjectArraysAttributesForServer again on every
          // attempt, right before each port call, not once before the loops.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelLibrary(accessType, timestamp, revisionStatus, trxInfo);
          // This line is reached only if the port call returns without throwing. Clearing retry
          // stops the inner loop and the outer loop.
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          // The SOAP fault wraps the common AlleviaServerException. That unwrapped object is
          // what gets logged, kept in exOld and thrown to the caller, so callers see the same type
          // declared by AccessControl.
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          // A null message id is turned into "" so the comparisons below cannot throw. An empty id
          // then counts as not retryable.
          if(messageId == null) messageId = "";
          // Only message ids 0501 and 0502, in any letter case, are retried. Any other server
          // fault is thrown at once, with no further attempts in this pass or any later one.
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            // Before the last inner attempt, the failure is only logged and the loop goes on. The
            // count in the message is the 1-based number of the attempt that failed.
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              // When all inner attempts are used up, the exception is thrown only on the final
              // outer pass, where w == getRedoRetry() - 1. On earlier passes the inner loop simply
              // ends, and the outer loop sleeps and starts a new pass.
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          // The message is checked as text. A null message is treated as "", and the text is
          // upper-cased so that the checks below ignore case.
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          // Only messages that contain one of these three phrases are retried, using the same
          // inner and outer limits as server faults 0501 and 0502. Any other exception is thrown
          // on its first occurrence.
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              // As above, the deadlock, timeout and illegal-state cases are thrown only after the
              // last inner attempt of the final outer pass.
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel in place of revisionStatus.
   */
  @Override
  public void changeAccessLevelList(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // With a redo retry of 0, there is a single pass with w = -1, and the fourth retryable failure
    // is thrown straight away.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelList(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelMasterRecipe(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // The random sleep falls only between outer passes. Inner attempts follow each other at once.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelMasterRecipe(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelNamedFilter(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // A negative redo retry skips the loop completely, so the call silently does nothing.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelNamedFilter(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelReportDataDefinition(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // The last-pass test reads getRedoRetry() again. It relies on that value staying the same for
    // the whole call.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelReportDataDefinition(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelReportDesign(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // retry is set to 0 only after a successful port call, and both loop conditions test it.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelReportDesign(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelResourceCondition(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // exOld is logged before each sleep, so that the redo log line shows the failure that caused
    // the redo.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelResourceCondition(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  
}
