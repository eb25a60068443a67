package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/*
 * Remote proxy for the object-retrieval service. Each service call runs its
 * bean method in a privileged action for the logged-in subject and, on a
 * connection failure, looks the EJB up again and retries once.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	/**
	 * Looked up again through initialContext and ejbLookupString when a call fails; every action
	 * class reads this field when it runs, so a retry after the re-lookup uses the new reference.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	public DConnection[] getConnections(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			// Every service call needs a prior login. Here the proxy fails fast with an unchecked
			// exception and never contacts the server.
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_44 action = new PrivilegedAction_44((com.allevia.plantops.common.dataobjects.DFilter) filter, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		// Stays null unless an EJBMethodResult comes back, so every failed path that does not
		// throw returns null.
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{
		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			// A "0050" whose message names a failed password check is thrown at once, because a
			// retry with the same subject would fail the same way. Any other "0050" goes on to the
			// retry below.
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Server exceptions thrown straight out of callback.run skip the retry unless
				// their id is "0022" or "0050". Non-server throwables, such as runtime errors from
				// the action, always take the retry path.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnections");
			// The exception that triggered the retry is logged here and not rethrown. If the retry
			// succeeds, the caller never sees it.
			EventLog.logException(e, this, "getConnections");
		
			// re-lookup the ejb
			try
			{
				// The new reference replaces the shared field before the retry, so the same action
				// object is run again without being rebuilt.
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				// When the re-lookup fails, the original exception is only logged and the caller
				// gets this unchecked exception instead.
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				// A RemoteException on the retry is printed and swallowed, which leaves result
				// null, so the method returns null instead of throwing. Any other throwable from
				// the retry propagates unchanged.
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			// The result value is read before the exception check. A server exception reported by
			// the bean still wins over any partial value.
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// The cast needs the action to wrap a DConnection[] or null. It returns null when the
		// retry swallowed a RemoteException.
		return (com.allevia.plantops.common.dataobjects.DConnection[])o;
	}

	public DConnection[] getConnectionsByKeys(long[] keys) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_45 action = new PrivilegedAction_45((long[]) keys);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: only ids "0022" and "0050", or any
				// non-server throwable, lead to the re-lookup and one more attempt.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnectionsByKeys");
			EventLog.logException(e, this, "getConnectionsByKeys");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// Returns null when the retry's RemoteException was swallowed. An empty key array is
		// passed to the bean as it is, with no short-circuit here.
		return (com.allevia.plantops.common.dataobjects.DConnection[])o;
	}

	public DConnection[] getConnectionsForOwner(long ownerKey, short ownerType, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_46 action = new PrivilegedAction_46((long) ownerKey, (short) ownerType, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnectionsForOwner");
			EventLog.logException(e, this, "getConnectionsForOwner");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// Returns null when the retry's RemoteException was swallowed.
		return (com.allevia.plantops.common.dataobjects.DConnection[])o;
	}

	public DControlRecipe getControlRecipeByKey(long key, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_47 action = new PrivilegedAction_47((long) key, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getControlRecipeByKey");
			EventLog.logException(e, this, "getControlRecipeByKey");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// The caller cannot tell "not found" from a swallowed RemoteException on the retry,
		// because both give null.
		return (com.allevia.plantops.common.dataobjects.DControlRecipe)o;
	}

	public DControlRecipe getControlRecipeByName(String name, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_48 action = new PrivilegedAction_48((String) name, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getControlRecipeByName");
			EventLog.logException(e, this, "getControlRecipeByName");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// The caller cannot tell "not found" from a swallowed RemoteException on the retry,
		// because both give null.
		return (com.allevia.plantops.common.dataobjects.DControlRecipe)o;
	}

	public DControlRecipe[] getControlRecipes(DFilter filter, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_49 action = new PrivilegedAction_49((com.allevia.plantops.common.dataobjects.DFilter) filter, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getControlRecipes");
			EventLog.logException(e, this, "getControlRecipes");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// Returns null when the retry's RemoteException was swallowed.
		return (com.allevia.plantops.common.dataobjects.DControlRecipe[])o;
	}

	public DProcessBom getCurrentProcessBom(String name, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_50 action = new PrivilegedAction_50((String) name, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getCurrentProcessBom");
			EventLog.logException(e, this, "getCurrentProcessBom");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// Returns null when the retry's RemoteException was swallowed.
		return (com.allevia.plantops.common.dataobjects.DProcessBom)o;
	}

	public DDataDictionaryClass getDataDictionaryClassByKey(long key, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_51 action = new PrivilegedAction_51((long) key, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClassByKey");
			EventLog.logException(e, this, "getDataDictionaryClassByKey");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// Returns null when the retry's RemoteException was swallowed.
		return (com.allevia.plantops.common.dataobjects.DDataDictionaryClass)o;
	}

	public DDataDictionaryClass getDataDictionaryClassByName(String name, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_52 action = new PrivilegedAction_52((String) name, (com.allevia.plantops.common.dataobjects.DReadInfo) info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClassByName");
			EventLog.logException(e, this, "getDataDictionaryClassByName");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// Returns null when the retry's RemoteException was swallowed.
		return (com.allevia.plantops.common.dataobjects.DDataDictionaryClass)o;
	}

	/**
	 * Runs bean.getControlRecipes as the subject. It reads the outer bean field at run time, so
	 * the same instance works for both the first call and the retry.
	 */
	class PrivilegedAction_49 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;
		PrivilegedAction_49(DFilter filter, DReadInfo info)
		{
			this.filter  = filter;
			this.info = info;
		}
		public Object run()
		{
			DControlRecipe[] recipes = null;
			try
			{
	
				recipes = bean.getControlRecipes(filter, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// A server exception from the bean is returned inside the result, not thrown. The
				// caller rethrows it after unwrapping, and it never triggers the retry.
				return new EJBMethodResult(recipes, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any other exception, including remote failures, is rethrown unchecked so
				// callback.run propagates it and the caller takes the retry path.
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(recipes);
		}
	}

	/**
	 * Wraps bean.getControlRecipeByName. Server exceptions travel inside the result, and other
	 * exceptions are rethrown unchecked to trigger the retry.
	 */
	class PrivilegedAction_48 implements PrivilegedAction
	{
		String name;
		DReadInfo info;
		PrivilegedAction_48(String name, DReadInfo info)
		{
			this.name  = name;
			this.info = info;
		}
		public Object run()
		{
			DControlRecipe recipe = null;
			try
			{
	
				recipe = bean.getControlRecipeByName(name, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(recipe, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(recipe);
		}
	}

	/**
	 * Wraps bean.getControlRecipeByKey. Server exceptions travel inside the result, and other
	 * exceptions are rethrown unchecked to trigger the retry.
	 */
	class PrivilegedAction_47 implements PrivilegedAction
	{
		long key;
		DReadInfo info;
		PrivilegedAction_47(long key, DReadInfo info)
		{
			this.key  = key;
			this.info = info;
		}
		public Object run()
		{
			DControlRecipe recipe = null;
			try
			{
	
				recipe = bean.getControlRecipeByKey(key, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(recipe, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(recipe);
		}
	}

	/**
	 * Wraps bean.getConnectionsForOwner, keeping the owner key and type exactly as passed.
	 */
	class PrivilegedAction_46 implements PrivilegedAction
	{
		long ownerKey;
		short ownerType;
		DReadInfo info;
		PrivilegedAction_46(long ownerKey, short ownerType, DReadInfo info)
		{
			this.ownerKey  = ownerKey;
			this.ownerType = ownerType;
			this.info = info;
		}
		public Object run()
		{
			DConnection[] connections = null;
			try
			{
	
				connections = bean.getConnectionsForOwner(ownerKey, ownerType, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(connections, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(connections);
		}
	}

	/**
	 * Wraps bean.getConnectionsByKeys. It holds the caller's array reference, so changing that
	 * array before a retry changes what the retry sends.
	 */
	class PrivilegedAction_45 implements PrivilegedAction
	{
		long[] keys;
		PrivilegedAction_45(long[] keys)
		{
			this.keys  = keys;
		}
		public Object run()
		{
			DConnection[] connections = null;
			try
			{
	
				connections = bean.getConnectionsByKeys(keys);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(connections, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(connections);
		}
	}

	/**
	 * Wraps bean.getConnections. Server exceptions travel inside the result, and other exceptions
	 * are rethrown unchecked to trigger the retry.
	 */
	class PrivilegedAction_44 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;
		PrivilegedAction_44(DFilter filter, DReadInfo info)
		{
			this.filter  = filter;
			this.info = info;
		}
		public Object run()
		{
			DConnection[] connections = null;
			try
			{
	
				connections = bean.getConnections(filter, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(connections, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(connections);
		}
	}
}
