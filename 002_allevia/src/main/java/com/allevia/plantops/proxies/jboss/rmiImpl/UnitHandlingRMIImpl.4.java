package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * This is the client proxy for UnitHandling. Each method wraps its arguments in a privileged
 * action, runs it under the stored subject through the factory callback, and on selected failures
 * looks up the bean again and retries once.
 */
public class UnitHandlingRMIImpl
    implements IServiceRMIImpl, UnitHandling
{

    /**
     * The bean is replaced on each re-lookup. It is not final, and more than one method can
     * reassign it.
     */
    private UnitHandling bean;
    private Subject subject;
    private String ejbLookupString;
    /**
     * The context and the lookup string together give the bean used for a re-lookup. Both must be
     * set before any failure path can succeed.
     */
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    @Override
    public DUnit completeRoute(long unitId, String user, boolean unitFound, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        // Every call needs a logged-in state first. The flag is never set in this class, and
        // failing it throws an unchecked exception rather than AlleviaServerException.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // The action is built once, before the first attempt, so the first attempt and the retry
        // carry identical arguments.
        PrivilegedAction_32 action = new PrivilegedAction_32(unitId, user, unitFound, time, location, reasonCode, checkStampInfo);
        try
        {
			// The first attempt runs the prepared action under the stored subject. Any Throwable
			// is caught here, so the filters below decide whether the call is retried or rethrown.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }
           // Anything that is a AlleviaServerException with an id other than 0022 or 0050 goes
           // straight to the caller with no log and no retry. Exceptions of other types, and ids
           // 0022 and 0050, fall through to the retry path.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // The error is logged before the re-lookup, so the first failure is recorded even if
           // the lookup or the retry fails.
           EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
           EventLog.logException(e,this,"completeRoute");

           try
           {
             // The bean reference is looked up again from the stored JNDI name before the retry.
             // If that lookup fails, a RuntimeException is thrown that wraps the NamingException,
             // and the first error appears only in the event log.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // The retry reuses the same action object, so it repeats the same arguments. It runs
             // only once. A RemoteException here is printed and swallowed, which leaves result
             // null, so the method then returns null instead of throwing.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          // A server error can come back inside the result instead of being thrown. It is rethrown
          // here, after any retry, and is never retried itself.
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }

        }
        // This returns null when no result was obtained. Otherwise the raw result is cast, so a
        // value that is not a DUnit throws ClassCastException.
        return (DUnit)retVal;

    }

    @Override
    public DUnit createOneStandAloneUnit(String unitCode, String unitAlias, String unitClass, String lot, String user, String routeName, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        PrivilegedAction_33 action = new PrivilegedAction_33(unitCode, unitAlias, unitClass, lot, user, routeName, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// The retry rules are the same as in completeRoute: password-text 0050 errors are
			// rethrown, other ids except 0022 and 0050 are rethrown, and the rest are logged,
			// looked up again and retried once.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnit");
           EventLog.logException(e,this,"createOneStandAloneUnit");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // The same action is retried once. A RemoteException here leaves result null, and the
             // method then returns null.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }

        }
        // The result is null if the retry failed with a RemoteException.
        return (DUnit)retVal;

    }

    @Override
    public DUnit createOneStandAloneUnitWithBOM(String unitCode, String unitAlias, String unitClass, DBom bomRef, String lot, int quantity, DTimestamp time, DTimestamp expirationTime, 
            String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        PrivilegedAction_34 action = new PrivilegedAction_34(unitCode, unitAlias, unitClass, bomRef, lot, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// This follows the same pattern with a BOM reference. Password-text 0050 errors are
			// rethrown, and 0022 or other 0050 errors trigger one retry.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithBOM");
           EventLog.logException(e,this,"createOneStandAloneUnitWithBOM");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. Its RemoteException is only printed.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }
        
        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        return (DUnit)retVal;

    }

    @Override
    public DUnit createOneStandAloneUnitWithBOMWithRouteKey(String unitCode, String unitAlias, String unitClass, DBom bomRef, long initialRouteRef, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        PrivilegedAction_35 action = new PrivilegedAction_35(unitCode, unitAlias, unitClass, bomRef, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// This is the route-key BOM variant. The filtering and single retry are the same as in
			// the methods above.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithBOMWithRouteKey");
           EventLog.logException(e,this,"createOneStandAloneUnitWithBOMWithRouteKey");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // The single retry repeats the same arguments, including initialRouteRef.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }

        }
        return (DUnit)retVal;

    }

    @Override
    public DUnit createOneStandAloneUnitWithRouteKey(String unitCode, String unitAlias, String unitClass, String lot, String user, long initialRouteRef, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        PrivilegedAction_36 action = new PrivilegedAction_36(unitCode, unitAlias, unitClass, lot, user, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// The first attempt is made under the stored subject. The failure handling matches the
			// other methods.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithRouteKey");
           EventLog.logException(e,this,"createOneStandAloneUnitWithRouteKey");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. On a RemoteException the method returns null.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        return (DUnit)retVal;

    }

    @Override
    public DUnit createOneStandAloneUnitWithTemplateSubBOM(String unitCode, long mainTemplateRef, long subTemplateRefList[], String user, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // The subTemplateRefList array is held by the action and used again on the retry, so
        // changes the caller makes to it in between would be seen by the retry.
        PrivilegedAction_37 action = new PrivilegedAction_37(unitCode, mainTemplateRef, subTemplateRefList, user, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithTemplateSubBOM");
           EventLog.logException(e,this,"createOneStandAloneUnitWithTemplateSubBOM");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry with the same template references.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        return (DUnit)retVal;

    }

    @Override
    public DUnit createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(String unitCode, long mainTemplateRef, long subTemplateRefList[], long initialRouteRef, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // The action holds both template references and the route reference for both attempts.
        PrivilegedAction_38 action = new PrivilegedAction_38(unitCode, mainTemplateRef, subTemplateRefList, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithTemplateSubBOMWithRouteKey");
           EventLog.logException(e,this,"createOneStandAloneUnitWithTemplateSubBOMWithRouteKey");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. Its RemoteException is printed and swallowed.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        return (DUnit)retVal;

    }

    @Override
    public DUnit[] createStandAloneUnits(int count, String prefixOrCode, String unitAlias, String unitClass, String lot, String user, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // This is a batch variant. A retry resends the whole request for count units, not only a
        // part of it.
        PrivilegedAction_39 action = new PrivilegedAction_39(count, prefixOrCode, unitAlias, unitClass, lot, user, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneUnits");
           EventLog.logException(e,this,"createStandAloneUnits");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry of the whole batch request.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        // The cast is to an array. A null result gives null, not an empty array.
        return (DUnit[])retVal;

    }

    @Override
    public DUnit[] createStandAloneUnitsWithRouteKey(int count, String prefixOrCode, String unitAlias, String unitClass, String lot, long initialRouteRef, int quantity, 
            DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // This is a batch variant with a route reference. A retry resends the full request.
        PrivilegedAction_40 action = new PrivilegedAction_40(count, prefixOrCode, unitAlias, unitClass, lot, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneUnitsWithRouteKey");
           EventLog.logException(e,this,"createStandAloneUnitsWithRouteKey");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. On a RemoteException the method returns null rather than
             // an array.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        // The method returns null when no result arrived. Otherwise the result is cast to DUnit[].
        return (DUnit[])retVal;

    }

    @Override
    public DUnit destructiveSample(long unitId, String user, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // The action is built once and reused by the single retry.
        PrivilegedAction_41 action = new PrivilegedAction_41(unitId, user, time, location, reasonCode, checkStampInfo);
        try
        {
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method destructiveSample");
           EventLog.logException(e,this,"destructiveSample");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. Its RemoteException is only printed.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        return (DUnit)retVal;

    }

    @Override
    public DUnit finish(long unitId, String user, boolean unitFound, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // The unitFound flag is carried unchanged into both attempts.
        PrivilegedAction_42 action = new PrivilegedAction_42(unitId, user, unitFound, time, location, reasonCode, checkStampInfo);
        try
        {
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           EventLog.writeError("Error executing EJB method.  Re-executing method finish");
           EventLog.logException(e,this,"finish");

           try
           {
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. A RemoteException leaves the return value null.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
           }
        }

        if( result != null )
        {
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            throw exc;
          }
        }
        return (DUnit)retVal;
    }

}
