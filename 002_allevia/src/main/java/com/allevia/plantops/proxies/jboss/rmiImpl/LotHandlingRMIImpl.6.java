package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * A remote proxy for the LotHandling service.
 */
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {

    
    private Subject subject;
    private InitialContext initialContext;    
	/**
	 * Replaced on every retry, so later calls use the most recent lookup.
	 */
	private LotHandling bean;
    private ProxyFactoryCallback callback;
    	
	/**
	 * Checked at the start of every remote method; while it is false, each one throws before
	 * contacting the server.
	 */
	private boolean loggedIn = false;
	
	/**
	 * JNDI name used to look up the bean again before a retry.
	 */
	private String ejbLookupString;

    /**
     * Serializes one unit of the lot. On a "0022" or "0050" server error, other than a failed
     * password check, or on any non-server failure, the error is logged, the bean is looked up
     * again and the call is retried exactly once.
     */
    public DLotReturnData serializeOneUnit(long lotId, String opCode, boolean isContinuous, DTimestamp stamp, String notes, short entryCode, short disposition, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every method refuses to run before login, throwing an unchecked exception rather than a
        // AlleviaServerException.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // The call is wrapped in an action object and run through the callback under the stored
        // subject, so the server operation executes with that subject's identity.
        PrivilegedAction_53 pa = new PrivilegedAction_53(lotId,opCode,isContinuous,stamp,notes,entryCode,disposition,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// A "0050" error is normally retried below, but when its formatted message reports a
        	// failed password check it is rethrown at once, so bad credentials surface to the
        	// caller instead of causing a second attempt with the same subject.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Only "0022" and "0050" server errors fall through to the retry path; every other
        	// AlleviaServerException is rethrown unchanged. Any other Throwable, including
        	// RemoteException and runtime errors, is not a AlleviaServerException and so is
        	// always retried.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method serializeOneUnit");
			EventLog.logException(t,this,"serializeOneUnit");
        
			try 
			{
		           // The bean is looked up again before the retry, replacing the field for this
		           // and every later call on this proxy. The retry reuses the same action object,
		           // so it carries the same arguments as the failed attempt.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       // A lookup failure ends the call with an unchecked exception wrapping the
		       // NamingException; no second attempt is made.
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// The second attempt catches only RemoteException, which is printed and swallowed,
	        	// leaving ejbMethodResult null so the method returns null. Any other Throwable
	        	// from the retry propagates to the caller.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLotReturnData returnVal = null;
        
        // A null result, reached when the retry failed with a RemoteException, yields a null
        // return value rather than an exception.
        if (ejbMethodResult != null)
        {
        	returnVal = (DLotReturnData)ejbMethodResult.getResult(); 
	        // Server-side failures can arrive inside the result object instead of being thrown;
	        // they are rethrown here after the result has been read, so the caller sees the
	        // exception and never the partial value.
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Serializes the lot using the given serial numbers. Error handling matches serializeOneUnit:
     * a single retry after re-lookup for "0022", "0050" and non-server failures, with failed
     * password checks rethrown directly.
     */
    public DLot serializeWithSerialNumbers(long lotId, boolean isContinuous, String[] units, boolean ignorePlanComplete, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_54 pa = new PrivilegedAction_54(lotId,isContinuous,units,ignorePlanComplete,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Failed password checks under "0050" are rethrown here so that they are not retried.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Server errors other than "0022" and "0050" are passed straight to the caller.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method serializeWithSerialNumbers");
			EventLog.logException(t,this,"serializeWithSerialNumbers");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Ships the lot. Uses the same one-retry error handling as the other methods of this proxy.
     */
    public DLot ship(long lotId, String opCode, boolean terminateLot, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_55 pa = new PrivilegedAction_55(lotId,opCode,terminateLot,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Failed password checks are rethrown here before the retry path is reached.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method ship");
			EventLog.logException(t,this,"ship");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Splits the lot by quantity and returns the resulting lots as an array, or null when the
     * retry failed with a RemoteException.
     */
    public DLot[] splitLot(long lotId, String opCode, BigDecimal quantity, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_56 pa = new PrivilegedAction_56(lotId,opCode,quantity,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Failed password checks are rethrown here before the retry path is reached.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method splitLot");
			EventLog.logException(t,this,"splitLot");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot[] returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot[])ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Splits a single unit out of the lot. Uses the same one-retry error handling.
     */
    public DLotReturnData splitUnit(long lotId, long unitId, DTimestamp stamp, String notes, short reason, short disposition, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_57 pa = new PrivilegedAction_57(lotId,unitId,stamp,notes,reason,disposition,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method splitUnit");
			EventLog.logException(t,this,"splitUnit");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLotReturnData returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLotReturnData)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Starts the lot at a step of the named route. Uses the same one-retry error handling.
     */
    public DLot startAtRouteStep(long lotId, String routeNumber, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_58 pa = new PrivilegedAction_58(lotId,routeNumber,loadFirstStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");
			EventLog.logException(t,this,"startAtRouteStep");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Starts the lot at a step identified by numeric operation and route identifiers. Uses the
     * same one-retry error handling.
     */
    public DLot startAtStepAtResource(long lotId, long opIdentifier, long rouIdentifier, long rteIdentifier, short rteSubIdentifier, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_59 pa = new PrivilegedAction_59(lotId,opIdentifier,rouIdentifier,rteIdentifier,rteSubIdentifier,loadFirstStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtResource");
			EventLog.logException(t,this,"startAtStepAtResource");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Starts the lot at a step at the given work center. Uses the same one-retry error handling.
     */
    public DLot startAtStepAtWorkCenter(long lotId, String opCode, String wcCode, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_60 pa = new PrivilegedAction_60(lotId,opCode,wcCode,loadFirstStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtWorkCenter");
			EventLog.logException(t,this,"startAtStepAtWorkCenter");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Starts the lot on the named route. Uses the same one-retry error handling.
     */
    public DLot startRoute(long lotId, String routeNumber, boolean loadActiveStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_61 pa = new PrivilegedAction_61(lotId,routeNumber,loadActiveStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method startRoute");
			EventLog.logException(t,this,"startRoute");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Reverses a close of the lot. Uses the same one-retry error handling.
     */
    public DLot undoClose(long lotId, String opCode, DTimestamp stamp, String notes, short reason, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_62 pa = new PrivilegedAction_62(lotId,opCode,stamp,notes,reason,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method undoClose");
			EventLog.logException(t,this,"undoClose");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

    /**
     * Reverses a destructive sample on the lot. Uses the same one-retry error handling.
     */
    public DLot undoDestructiveSample(long lotId, String opCode, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_63 pa = new PrivilegedAction_63(lotId,opCode,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			EventLog.writeError("Error executing EJB method.  Re-executing method undoDestructiveSample");
			EventLog.logException(t,this,"undoDestructiveSample");
        
			try 
			{
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        }
	    
        }
        
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        return returnVal;
    }

}
