package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * This is the client-side proxy for ObjectStorage2. Each save builds a PrivilegedAction and runs
 * it through the callback as the stored subject. It retries once after a fresh JNDI lookup when
 * the failure is not a server error that must reach the caller directly.
 */
public class ObjectStorage2RMIImpl
   implements IServiceRMIImpl, ObjectStorage2
{
	 /**
	  * The bean is replaced on every retry, and the inner action classes read this field only when
	  * they run.
	  */
	 private ObjectStorage2 bean;
    private Subject subject;
    private String ejbLookupString;
    /**
     * The loggedIn flag is false until set, and every public save refuses to run while it is
     * false.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;
    private InitialContext initialContext;

    /**
     * This method saves a storage zone and returns the zone the bean returns. A
     * AlleviaServerException reaches the caller either directly from the first attempt or
     * unpacked from the EJBMethodResult.
     */
    public DStorageZone saveStorageZone(DStorageZone zone, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          // This guard throws an unchecked exception, so callers that catch only
          // AlleviaServerException do not handle it.
          throw new RuntimeException("Not logged in");
       }
       // The action is created once, so the retry reuses exactly the same arguments.
       PrivilegedAction action = new PrivilegedAction_80(zone, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStorageZone result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   // A message id of "0050" whose text reports a failed password check is rethrown at
    	   // once. This skips the re-lookup and retry, because a retry under the same subject
    	   // would fail the same way. A "0050" with any other text falls through to the retry
    	   // below.
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
     
    	      
         // This rethrows a AlleviaServerException only when its id is neither "0022" nor "0050".
         // Those two ids, and any non-AlleviaServerException (for example the RuntimeException
         // that PrivilegedAction_80 wraps around other failures), are logged and retried once.
         // Changing the negation or the grouping changes which server errors trigger a retry.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStorageZone");
            EventLog.logException(t, this, "saveStorageZone");
         }
         try
         {
            // The bean is looked up again before the retry so that the action, which reads the
            // outer bean field when it runs, calls the new reference. If the lookup fails, the
            // original error has already been logged and a RuntimeException ends the call.
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            // The same action object is run a second time with the same arguments, so the save may
            // reach the server twice. Only a RemoteException from this retry is caught. Any other
            // Throwable from the retry propagates to the caller.
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      // A AlleviaServerException from the bean comes back packed inside the EJBMethodResult
      // rather than thrown, so it is rethrown here after the result is read. If both callback.run
      // attempts produced no result, the return value stays null.
      if (ejbMethodResult != null)
      {
         result = (DStorageZone) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }

    /**
     * This method saves a storage unit class with the same flow as saveStorageZone, using
     * PrivilegedAction_79.
     */
    public DStorageUnitClass saveStorageUnitClass(DStorageUnitClass dsuc, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_79(dsuc, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStorageUnitClass result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStorageUnitClass");
            EventLog.logException(t, this, "saveStorageUnitClass");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         result = (DStorageUnitClass) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }

    /**
     * This method saves a storage unit with the same flow as saveStorageZone, using
     * PrivilegedAction_78.
     */
    public DStorageUnit saveStorageUnit(DStorageUnit dsu, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_78(dsu, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStorageUnit result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStorageUnit");
            EventLog.logException(t, this, "saveStorageUnit");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         result = (DStorageUnit) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }

    /**
     * This method saves a state proxy with the same flow as saveStorageZone, using
     * PrivilegedAction_77.
     */
    public DStateProxy saveStateProxy(DStateProxy sp, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_77(sp, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStateProxy result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStateProxy");
            EventLog.logException(t, this, "saveStateProxy");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         result = (DStateProxy) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }
    

    /**
     * This action runs bean.saveSite under the caller's subject. A AlleviaServerException is
     * returned inside the EJBMethodResult, so the caller can rethrow it. Any other exception is
     * wrapped in a RuntimeException, which makes the caller's catch treat it as retryable.
     */
    class PrivilegedAction_76 implements PrivilegedAction
    {
       DSite site;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_76(DSite site, DTimestamp timestamp, String description, DTrxInfo trxInfo)
       {
          this.site = site;
          this.timestamp = timestamp;
          reason = description;
          info = trxInfo;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             // The primitive long from the bean is boxed here, because EJBMethodResult carries the
             // result as an Object.
             result = new Long(bean.saveSite(site, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             // The result is still null at this point, so the caller sees only the server
             // exception.
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }

    /**
     * This method saves a site through the bean under the stored subject and returns the long the
     * bean produces. It follows the same login check, retry and exception rules as
     * saveStorageZone.
     */
    public long saveSite(DSite site, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_76(site, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveSite");
            EventLog.logException(t, this, "saveSite");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         // The boxed Long from PrivilegedAction_76 is unpacked here. The server exception, if any,
         // is checked after the cast and takes precedence over the value.
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      // The unboxing relies on ejbMethodResult being non-null. A Long that was never set makes
      // this line throw.
      return result.longValue();
    }

    /**
     * This action runs bean.saveShift and passes the short type through unchanged. Its error
     * handling matches PrivilegedAction_76: server exceptions are packed into the result, and
     * other exceptions are wrapped so they become retryable.
     */
    class PrivilegedAction_75 implements PrivilegedAction
    {
       DShift ds;

       DTimestamp timestamp;

       String reason;

       short type;

       DTrxInfo info;

       PrivilegedAction_75(DShift ds, DTimestamp timestamp, String reason, short type, DTrxInfo info)
       {
          this.ds = ds;
          this.timestamp = timestamp;
          this.reason = reason;
          this.type = type;
          this.info = info;
       }

       public Object run()
       {
          DShift result = null;
          try
          {
             result = bean.saveShift(ds, timestamp, reason, type, info);
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }

    /**
     * This method saves a shift under the stored subject, with the shared rule of one re-lookup
     * and one retry. It differs from the other save methods only in the extra short type argument.
     */
    public DShift saveShift(DShift ds, DTimestamp timestamp, String reason, short type, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_75(ds, timestamp, reason, type, info);

       EJBMethodResult ejbMethodResult = null;
       DShift result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }

    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveShift");
            EventLog.logException(t, this, "saveShift");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         result = (DShift) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }

    /**
     * This action runs bean.saveSemanticPropertySet and boxes the long it returns. Server
     * exceptions are packed into the result, and other exceptions are wrapped in a
     * RuntimeException.
     */
    class PrivilegedAction_74 implements PrivilegedAction
    {
       DSemanticPropertySet dsps;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_74(DSemanticPropertySet dsps, DTimestamp timestamp, String reason, DTrxInfo info)
       {
          this.dsps = dsps;
          this.timestamp = timestamp;
          this.reason = reason;
          this.info = info;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             result = new Long(bean.saveSemanticPropertySet(dsps, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }

    /**
     * This method saves a semantic property set and returns the bean's long. It shares the retry
     * and rethrow rules of saveStorageZone.
     */
    public long saveSemanticPropertySet(DSemanticPropertySet dsps, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_74(dsps, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveSemanticPropertySet");
            EventLog.logException(t, this, "saveSemanticPropertySet");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      // The unboxing relies on a non-null result, as in saveSite.
      return result.longValue();
    }

    /**
     * This action runs bean.saveSemanticProperty. It boxes the long result and follows the same
     * exception packing as the other actions.
     */
    class PrivilegedAction_73 implements PrivilegedAction
    {
       DSemanticProperty dsp;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_73(DSemanticProperty dsp, DTimestamp timestamp, String reason, DTrxInfo info)
       {
          this.dsp = dsp;
          this.timestamp = timestamp;
          this.reason = reason;
          this.info = info;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             result = new Long(bean.saveSemanticProperty(dsp, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }

    /**
     * This method saves a single semantic property and returns the bean's long, with the shared
     * login check and single retry.
     */
    public long saveSemanticProperty(DSemanticProperty dsp, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_73(dsp, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveSemanticProperty");
            EventLog.logException(t, this, "saveSemanticProperty");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      // The unboxing relies on a non-null result, as in saveSite.
      return result.longValue();
    }

    /**
     * This action runs bean.saveRuntimeActivitySet. It boxes the long result and follows the same
     * exception packing as the other actions.
     */
    class PrivilegedAction_72 implements PrivilegedAction
    {
       DRuntimeActivitySet dras;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_72(DRuntimeActivitySet dras, DTimestamp timestamp, String reason, DTrxInfo info)
       {
          this.dras = dras;
          this.timestamp = timestamp;
          this.reason = reason;
          this.info = info;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             result = new Long(bean.saveRuntimeActivitySet(dras, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }

    /**
     * This method saves a runtime activity set and returns the bean's long, with the shared login
     * check and single retry.
     */
    public long saveRuntimeActivitySet(DRuntimeActivitySet dras, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_72(dras, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveRuntimeActivitySet");
            EventLog.logException(t, this, "saveRuntimeActivitySet");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
         }
      }
      if (ejbMethodResult != null)
      {
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      // The unboxing relies on a non-null result, as in saveSite.
      return result.longValue();
    }

}
