/*
 * Client-side proxy that forwards each ClientUtility call to a remote bean found through JNDI and
 * returns what the bean produced. Each service method checks loggedIn, packs its arguments into an
 * inner PrivilegedAction, hands it with the stored subject to callback.run, and unwraps the
 * EJBMethodResult that comes back. Each action reads the shared bean field only when it runs. So
 * after a failed first attempt, the outer method can look the bean up again, store it in bean and
 * run the same action object once more. The constructor must succeed before any call works, and
 * after _logout every service call fails with "Not logged in".
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DEmailMessage;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSPDefinition;
import com.allevia.plantops.common.dataobjects.DSPOutput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ClientUtility;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public class ClientUtilityRMIImpl implements IServiceRMIImpl, ClientUtility
{
	/**
	 * Remote stub that every inner action calls when it runs. A retry's re-lookup replaces it in
	 * place, and _logout sets it to null.
	 */
	private ClientUtility bean;
	/**
	 * Handed to callback.run on every attempt, the retry included; _logout resets it to null.
	 */
	private Subject subject;
	/**
	 * JNDI name built once in the constructor and reused by every re-lookup, so a retry asks for
	 * the same binding the first lookup used.
	 */
	private String ejbLookupString;
	/**
	 * Naming context kept from construction for the re-lookups done before a retry.
	 */
	private InitialContext initialContext;
	/**
	 * Gate checked first by every service method. Only the constructor sets it to true and _logout
	 * clears it, after which each service call throws RuntimeException("Not logged in").
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each action with the subject. Its return value is cast to EJBMethodResult inside the
	 * try, so any other non-null type fails the cast, and the catch treats that like any
	 * non-server error.
	 */
	private ProxyFactoryCallback callback;
	
	/**
	 * Looks the bean up eagerly, so a lookup failure propagates out of the constructor and no
	 * proxy is handed out without a bean.
	 */
	public ClientUtilityRMIImpl(InitialContext initialContext, String jndiContext, ProxyFactoryCallback callback) 
		throws Exception
	{
		this.initialContext = initialContext;
		
		// The name joins the factory prefix, the bean name and the fully qualified interface name
		// after "!", giving prefix +
		// "ClientUtilityBean!com.allevia.plantops.common.services.ClientUtility".
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "ClientUtilityBean!" + ClientUtility.class.getName();		
		bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);

		this.callback = callback;
		// Reached only after the lookup returned, so loggedIn is never true while bean is unset.
		loggedIn = true;
	} 
	
	/**
	 * Leaves every field as it is: loggedIn is already true once the constructor finishes, and the
	 * subject argument is not stored.
	 */
	public void _login(Subject subject) throws Exception
	{
	}
	/**
	 * Clearing loggedIn as well as bean makes a later service call stop at the loggedIn check with
	 * "Not logged in" before any action can touch the null bean.
	 */
	public void _logout() throws Exception
	{
		this.subject = null;
		this.bean = null;
		this.loggedIn = false;
	}

	/**
	 * Sends a log entry through the retry wrapper that every service method here repeats. With no
	 * return value, success only means that neither attempt threw and the result carried no server
	 * exception.
	 */
	public void createAppLogEntry(
		String appName,
		String message,
		DTrxInfo trxInfo)
		throws AlleviaServerException
	{
		if (loggedIn)
		{		
			// The action is built once and reused by the retry, so both attempts send the same
			// appName, message and trxInfo.
			CreateAppLogEntryAction action = new CreateAppLogEntryAction(appName,message,trxInfo);
			EJBMethodResult result = null;		
			try		
			{
				// First attempt. A RuntimeException wrapper thrown from inside the action, or
				// anything callback.run itself throws, lands in the catch below.
				result = (EJBMethodResult) callback.run(subject,action); ;		
			}
			catch (Throwable t)			
			{			
			  // Do not retry when the server reports a failed password check.
			  if ( (t instanceof AlleviaServerException) )
			  {
				  // For example, id "0050" with the formatted message "Password check failed for
				  // user x" is rethrown at once. Id "0050" with any other text, or with a null
				  // message, falls through to the retry test below.
				  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
					  {
						  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
						  if (null != msg)
						  {
							  // contains is case-sensitive, so text such as "password check failed
							  // for user" in lower case does not match and the call is retried.
							  if ( (msg.contains("Password check failed for user")	)|| 
							       (msg.contains("checkPassword failed for user")	) )
							  {
								  // Rethrown before any EventLog call, so a failed password check
								  // leaves no re-execution entry in the log.
								  throw (AlleviaServerException)t ; 
							  }
						  }			  
					  }
			  }
			  
				// A retry happens for any throwable that is not a AlleviaServerException, or for
				// ids "0022" and "0050". Actions wrap other exceptions in RuntimeException, so
				// those always take this path. Every other server id is rethrown unchanged.
				if ( ! (t instanceof AlleviaServerException) ||
					("0022".equals(((AlleviaServerException)t).getMessageId())) ||
					  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
				{		
					// Both the error line and the full exception are logged before retrying, so a
					// retry that succeeds still leaves a record of the first failure.
					EventLog.writeError("Error executing EJB method.  Re-executing method "+ "createAppLogEntry");				
					EventLog.logException(t, this, "createAppLogEntry");				
					try					
					{					
						// The new stub goes into the shared bean field. Because the action reads
						// bean only when run() executes, the second attempt below uses this stub.
						bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
					}				
					catch (NamingException e)				
					{					
						// A failed re-lookup ends the call with no second attempt, and the first
						// failure survives only in the event log.
						throw new RuntimeException("Failed re-lookup.",e);
					}			
					try	{
						// This is the only retry. An exception from this call other than
						// RemoteException is not caught here and propagates to the caller as it
						// is.
						result = (EJBMethodResult) callback.run(subject,action);	
					} catch (RemoteException e) {
						// If the retry fails with RemoteException, it is printed and rethrown
						// unchecked.
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(),e);
					}	
				}				
				else				
				{								
					// Reached only for a AlleviaServerException whose id is neither "0022" nor
					// "0050", so this cast cannot fail.
					throw (AlleviaServerException) t;			
				}			
	
			}		
			// result is null only when no result came back from the action.
			if (result != null) 
			{
				result.getResult();		
				// After a successful retry, result holds the retry's value, because the first
				// attempt threw before assigning anything.
				if (result.getServerException() != null)
					throw result.getServerException();			
			}
		}
		else
		{
			// Unchecked, so callers that only handle AlleviaServerException will not catch it.
			throw new RuntimeException("Not logged in");
		}
	}

	/**
	 * Runs a batch of statements through the bean and returns the int array it produced. A server
	 * exception in the result is thrown instead of returning the array it came with.
	 */
	public int[] executeStatements(String[] statements, DTrxInfo trxInfo)
		throws AlleviaServerException
	{
			if (loggedIn)
			{
				// The action keeps a reference to the caller's array, so the retry sends that same
				// array object.
				ExecuteStatementsAction action = new ExecuteStatementsAction(statements,trxInfo);
				EJBMethodResult result = null;		
				// This stays null if no result came back from the action, so callers can
				// receive a null array.
				int[] returnTmp = null;		
				try		
				{
					// First attempt; the outcome is decided in the catch below or in the result
					// checks further down.
					result = (EJBMethodResult) callback.run(subject,action); ;		
				}
				catch (Throwable t)			
				{			
				  // Do not retry when the server reports a failed password check.
				  if ( (t instanceof AlleviaServerException) )
				  {
					  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
						  {
							  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
							  if (null != msg)
							  {
								  if ( (msg.contains("Password check failed for user")	)|| 
								       (msg.contains("checkPassword failed for user")	) )
								  {
									  throw (AlleviaServerException)t ; 
								  }
							  }			  
						  }
				  }
				  
					// The casts in the last two tests are evaluated only when the first test is
					// false, that is, only when t is a AlleviaServerException.
					if ( ! (t instanceof AlleviaServerException) ||
						("0022".equals(((AlleviaServerException)t).getMessageId())) ||
						  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
					{		
						EventLog.writeError("Error executing EJB method.  Re-executing method "+ "executeStatements");				
						EventLog.logException(t, this, "executeStatements");				
						try					
						{					
							// Same re-lookup as in createAppLogEntry: the fresh stub is stored in
							// bean before the action runs again.
							bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
						}				
						catch (NamingException e)				
						{					
							throw new RuntimeException("Failed re-lookup.",e);
						}			
						try	{
							result = (EJBMethodResult) callback.run(subject,action);	
						} catch (RemoteException e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(),e);
						}	
					}				
					else				
					{								
						throw (AlleviaServerException) t;			
					}			
		
				}		
				if (result != null) 
				{
					// The cast matches what ExecuteStatementsAction stores. An error result
					// carries null here, because the action had not assigned its local when the
					// bean threw.
					returnTmp = (int[]) result.getResult();		
					// Throwing here means the null paired with a server error never reaches the
					// caller.
					if (result.getServerException() != null)
						throw result.getServerException();			
				}
				return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

	/**
	 * Asks the bean to build a WHERE clause from filter and readInfo and returns the String found
	 * in the EJBMethodResult.
	 */
	public String generateWhereClause(DFilter filter, DReadInfo readInfo)
		throws AlleviaServerException
	{
			if (loggedIn)
			{
				// filter and readInfo stay in the action, so the retry builds the clause from the
				// same inputs.
				GenerateWhereClauseAction action = new GenerateWhereClauseAction(filter,readInfo);
				EJBMethodResult result = null;		
				// This stays null when no result came back from the action.
				String returnTmp = null;		
				try		
				{
					result = (EJBMethodResult) callback.run(subject,action); ;		
				}
				catch (Throwable t)			
				{			
				  // Do not retry when the server reports a failed password check.
				  if ( (t instanceof AlleviaServerException) )
				  {
					  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
						  {
							  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
							  if (null != msg)
							  {
								  if ( (msg.contains("Password check failed for user")	)|| 
								       (msg.contains("checkPassword failed for user")	) )
								  {
									  throw (AlleviaServerException)t ; 
								  }
							  }			  
						  }
				  }
				  
					if ( ! (t instanceof AlleviaServerException) ||
						("0022".equals(((AlleviaServerException)t).getMessageId())) ||
						  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
					{		
						// The log text names this method, so retried calls can be told apart in
						// the event log.
						EventLog.writeError("Error executing EJB method.  Re-executing method "+ "generateWhereClause");				
						EventLog.logException(t, this, "generateWhereClause");				
						try					
						{					
							bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
						}				
						catch (NamingException e)				
						{					
							throw new RuntimeException("Failed re-lookup.",e);
						}			
						try	{
							result = (EJBMethodResult) callback.run(subject,action);	
						} catch (RemoteException e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(),e);
						}	
					}				
					else				
					{								
						throw (AlleviaServerException) t;			
					}			
		
				}		
				if (result != null) 
				{
					// The cast to String matches GenerateWhereClauseAction, which stores the
					// String the bean returns.
					returnTmp = (String) result.getResult();		
					if (result.getServerException() != null)
						throw result.getServerException();			
				}
				return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

	/**
	 * Reads a DDataSet for itemId through the bean's getArrayDataFromActive, using the same check,
	 * retry and unwrap steps as createAppLogEntry.
	 */
	public DDataSet getArrayDataFromActive(String itemId, DReadInfo readInfo)
		throws AlleviaServerException
	{
			if (loggedIn)
			{
				GetArrayDataFromActiveAction action = new GetArrayDataFromActiveAction(itemId,readInfo);
				EJBMethodResult result = null;		
				// This is returned as null only when no result came back from the action.
				DDataSet returnTmp = null;		
				try		
				{
					result = (EJBMethodResult) callback.run(subject,action); ;		
				}
				catch (Throwable t)			
				{			
				  // Do not retry when the server reports a failed password check.
				  if ( (t instanceof AlleviaServerException) )
				  {
					  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
						  {
							  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
							  if (null != msg)
							  {
								  if ( (msg.contains("Password check failed for user")	)|| 
								       (msg.contains("checkPassword failed for user")	) )
								  {
									  throw (AlleviaServerException)t ; 
								  }
							  }			  
						  }
				  }
				  
					if ( ! (t instanceof AlleviaServerException) ||
						("0022".equals(((AlleviaServerException)t).getMessageId())) ||
						  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
					{		
						EventLog.writeError("Error executing EJB method.  Re-executing method "+ "getArrayDataFromActive");				
						EventLog.logException(t, this, "getArrayDataFromActive");				
						try					
						{					
							// A successful re-lookup here also changes bean for every later call
							// on this proxy, not just for this retry.
							bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
						}				
						catch (NamingException e)				
						{					
							throw new RuntimeException("Failed re-lookup.",e);
						}			
						try	{
							result = (EJBMethodResult) callback.run(subject,action);	
						} catch (RemoteException e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(),e);
						}	
					}				
					else				
					{								
						throw (AlleviaServerException) t;			
					}			
		
				}		
				if (result != null) 
				{
					// The result's value and its server exception are both read before deciding,
					// so an error result still leaves returnTmp null.
					returnTmp = (DDataSet) result.getResult();		
					if (result.getServerException() != null)
						throw result.getServerException();			
				}
				return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

	/**
	 * Same wrapper as getArrayDataFromActive; the only difference is that the action calls the
	 * bean's getArrayDataFromHistorical.
	 */
	public DDataSet getArrayDataFromHistorical(String itemId,
			DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn)
		{
			GetArrayDataFromHistoricalAction action = new GetArrayDataFromHistoricalAction(itemId,readInfo);
			EJBMethodResult result = null;		
			// This is returned as null only when no result came back from the action.
			DDataSet returnTmp = null;		
			try		
			{
				result = (EJBMethodResult) callback.run(subject,action); ;		
			}
			catch (Throwable t)			
			{			
			  // Do not retry when the server reports a failed password check.
			  if ( (t instanceof AlleviaServerException) )
			  {
				  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
					  {
						  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
						  if (null != msg)
						  {
							  if ( (msg.contains("Password check failed for user")	)|| 
							       (msg.contains("checkPassword failed for user")	) )
							  {
								  throw (AlleviaServerException)t ; 
							  }
						  }			  
					  }
			  }
			  
				if ( ! (t instanceof AlleviaServerException) ||
					("0022".equals(((AlleviaServerException)t).getMessageId())) ||
					  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
				{		
					EventLog.writeError("Error executing EJB method.  Re-executing method "+ "getArrayDataFromHistorical");				
					EventLog.logException(t, this, "getArrayDataFromHistorical");				
					try					
					{					
						bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
					}				
					catch (NamingException e)				
					{					
						throw new RuntimeException("Failed re-lookup.",e);
					}			
					try	{
						// The retry reuses the action built before the first attempt, so itemId
						// and readInfo are not read from the caller again.
						result = (EJBMethodResult) callback.run(subject,action);	
					} catch (RemoteException e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(),e);
					}	
				}				
				else				
				{								
					throw (AlleviaServerException) t;			
				}			
	
			}		
			if (result != null) 
			{
				// Null here means either an error result, which is thrown on the next line, or a
				// null value from the bean itself.
				returnTmp = (DDataSet) result.getResult();		
				if (result.getServerException() != null)
					throw result.getServerException();			
			}
			return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
	}

	/**
	 * Variant of getArrayDataFromActive that calls the bean's getArrayDataFromActiveEx; the
	 * arguments, retry and unwrapping are the same.
	 */
	public DDataSet getArrayDataFromActiveEx(String itemId, DReadInfo readInfo)
		throws AlleviaServerException
	{
			if (loggedIn)
			{
				GetArrayDataFromActiveExAction action = new GetArrayDataFromActiveExAction(itemId,readInfo);
				EJBMethodResult result = null;		
				// This is returned as null only when no result came back from the action.
				DDataSet returnTmp = null;		
				try		
				{
					result = (EJBMethodResult) callback.run(subject,action); ;		
				}
				catch (Throwable t)			
				{			
				  // Do not retry when the server reports a failed password check.
				  if ( (t instanceof AlleviaServerException) )
				  {
					  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
						  {
							  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
							  if (null != msg)
							  {
								  if ( (msg.contains("Password check failed for user")	)|| 
								       (msg.contains("checkPassword failed for user")	) )
								  {
									  throw (AlleviaServerException)t ; 
								  }
							  }			  
						  }
				  }
				  
					if ( ! (t instanceof AlleviaServerException) ||
						("0022".equals(((AlleviaServerException)t).getMessageId())) ||
						  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
					{		
						// The logged name matches this method, which is how its retries are told
						// apart from getArrayDataFromActive in the log.
						EventLog.writeError("Error executing EJB method.  Re-executing method "+ "getArrayDataFromActiveEx");				
						EventLog.logException(t, this, "getArrayDataFromActiveEx");				
						try					
						{					
							bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
						}				
						catch (NamingException e)				
						{					
							throw new RuntimeException("Failed re-lookup.",e);
						}			
						try	{
							result = (EJBMethodResult) callback.run(subject,action);	
						} catch (RemoteException e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(),e);
						}	
					}				
					else				
					{								
						throw (AlleviaServerException) t;			
					}			
		
				}		
				if (result != null) 
				{
					returnTmp = (DDataSet) result.getResult();		
					if (result.getServerException() != null)
						throw result.getServerException();			
				}
				return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

	/**
	 * Variant of getArrayDataFromHistorical that calls the bean's getArrayDataFromHistoricalEx,
	 * with the same wrapper.
	 */
	public DDataSet getArrayDataFromHistoricalEx(String itemId,
			DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn)
		{
			GetArrayDataFromHistoricalExAction action = new GetArrayDataFromHistoricalExAction(itemId,readInfo);
			EJBMethodResult result = null;		
			// This is returned as null only when no result came back from the action.
			DDataSet returnTmp = null;		
			try		
			{
				result = (EJBMethodResult) callback.run(subject,action); ;		
			}
			catch (Throwable t)			
			{			
			  // Do not retry when the server reports a failed password check.
			  if ( (t instanceof AlleviaServerException) )
			  {
				  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
					  {
						  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
						  if (null != msg)
						  {
							  if ( (msg.contains("Password check failed for user")	)|| 
							       (msg.contains("checkPassword failed for user")	) )
							  {
								  throw (AlleviaServerException)t ; 
							  }
						  }			  
					  }
			  }
			  
				if ( ! (t instanceof AlleviaServerException) ||
					("0022".equals(((AlleviaServerException)t).getMessageId())) ||
					  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
				{		
					EventLog.writeError("Error executing EJB method.  Re-executing method "+ "getArrayDataFromHistoricalEx");				
					EventLog.logException(t, this, "getArrayDataFromHistoricalEx");				
					try					
					{					
						bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
					}				
					catch (NamingException e)				
					{					
						throw new RuntimeException("Failed re-lookup.",e);
					}			
					try	{
						result = (EJBMethodResult) callback.run(subject,action);	
					} catch (RemoteException e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(),e);
					}	
				}				
				else				
				{								
					throw (AlleviaServerException) t;			
				}			
	
			}		
			if (result != null) 
			{
				// The cast matches GetArrayDataFromHistoricalExAction, which stores the DDataSet
				// the bean returns.
				returnTmp = (DDataSet) result.getResult();		
				if (result.getServerException() != null)
					throw result.getServerException();			
			}
			return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
	}

	/**
	 * Fetches a DTimestamp from the bean using only readInfo, so its action carries a single
	 * field.
	 */
	public DTimestamp getDBSystemTime(DReadInfo readInfo)
		throws AlleviaServerException
	{
			if (loggedIn)
			{
				GetDBSystemTimeAction action = new GetDBSystemTimeAction(readInfo);
				EJBMethodResult result = null;		
				// This is returned as null only when no result came back from the action.
				DTimestamp returnTmp = null;		
				try		
				{
					result = (EJBMethodResult) callback.run(subject,action); ;		
				}
				catch (Throwable t)			
				{			
				  // Do not retry when the server reports a failed password check.
				  if ( (t instanceof AlleviaServerException) )
				  {
					  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
						  {
							  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
							  if (null != msg)
							  {
								  if ( (msg.contains("Password check failed for user")	)|| 
								       (msg.contains("checkPassword failed for user")	) )
								  {
									  throw (AlleviaServerException)t ; 
								  }
							  }			  
						  }
				  }
				  
					if ( ! (t instanceof AlleviaServerException) ||
						("0022".equals(((AlleviaServerException)t).getMessageId())) ||
						  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
					{		
						EventLog.writeError("Error executing EJB method.  Re-executing method "+ "getDBSystemTime");				
						EventLog.logException(t, this, "getDBSystemTime");				
						try					
						{					
							bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
						}				
						catch (NamingException e)				
						{					
							throw new RuntimeException("Failed re-lookup.",e);
						}			
						try	{
							result = (EJBMethodResult) callback.run(subject,action);	
						} catch (RemoteException e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(),e);
						}	
					}				
					else				
					{								
						throw (AlleviaServerException) t;			
					}			
		
				}		
				if (result != null) 
				{
					// DTimestamp is the type GetDBSystemTimeAction stores, so this cast matches
					// it.
					returnTmp = (DTimestamp) result.getResult();		
					if (result.getServerException() != null)
						throw result.getServerException();			
				}
				return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

	
	/**
	 * Passes spDefinition and readInfo to the bean's getStoredProcArrayDataFromActive and returns
	 * the DSPOutput it produced.
	 */
	public DSPOutput getStoredProcArrayDataFromActive(DSPDefinition spDefinition, DReadInfo readInfo)
		throws AlleviaServerException
	{
			if (loggedIn)
			{
				// spDefinition is held by reference in the action, so the retry sends the same
				// definition object.
				GetStoredProcArrayDataFromActiveAction action = new GetStoredProcArrayDataFromActiveAction(spDefinition,readInfo);
				EJBMethodResult result = null;		
				// This is returned as null only when no result came back from the action.
				DSPOutput returnTmp = null;		
				try		
				{
					result = (EJBMethodResult) callback.run(subject,action); ;		
				}
				catch (Throwable t)			
				{			
				  // Do not retry when the server reports a failed password check.
				  if ( (t instanceof AlleviaServerException) )
				  {
					  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
						  {
							  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
							  if (null != msg)
							  {
								  if ( (msg.contains("Password check failed for user")	)|| 
								       (msg.contains("checkPassword failed for user")	) )
								  {
									  throw (AlleviaServerException)t ; 
								  }
							  }			  
						  }
				  }
				  
					if ( ! (t instanceof AlleviaServerException) ||
						("0022".equals(((AlleviaServerException)t).getMessageId())) ||
						  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
					{		
						EventLog.writeError("Error executing EJB method.  Re-executing method "+ "getStoredProcArrayDataFromActive");				
						EventLog.logException(t, this, "getStoredProcArrayDataFromActive");				
						try					
						{					
							bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
						}				
						catch (NamingException e)				
						{					
							throw new RuntimeException("Failed re-lookup.",e);
						}			
						try	{
							result = (EJBMethodResult) callback.run(subject,action);	
						} catch (RemoteException e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(),e);
						}	
					}				
					else				
					{								
						throw (AlleviaServerException) t;			
					}			
		
				}		
				if (result != null) 
				{
					// The cast matches GetStoredProcArrayDataFromActiveAction's stored type, so a
					// mismatch would show up only if the two were changed apart.
					returnTmp = (DSPOutput) result.getResult();		
					if (result.getServerException() != null)
						throw result.getServerException();			
				}
				return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

	
	/**
	 * Counterpart of getStoredProcArrayDataFromActive that calls the bean's
	 * getStoredProcArrayDataFromHistorical.
	 */
	public DSPOutput getStoredProcArrayDataFromHistorical(DSPDefinition spDefinition, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (loggedIn)
		{	
			GetStoredProcArrayDataFromHistoricalAction action = new GetStoredProcArrayDataFromHistoricalAction(spDefinition,readInfo);
			EJBMethodResult result = null;		
			// This is returned as null only when no result came back from the action.
			DSPOutput returnTmp = null;		
			try		
			{
				result = (EJBMethodResult) callback.run(subject,action); ;		
			}
			catch (Throwable t)			
			{			
			  // Do not retry when the server reports a failed password check.
			  if ( (t instanceof AlleviaServerException) )
			  {
				  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
					  {
						  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
						  if (null != msg)
						  {
							  if ( (msg.contains("Password check failed for user")	)|| 
							       (msg.contains("checkPassword failed for user")	) )
							  {
								  throw (AlleviaServerException)t ; 
							  }
						  }			  
					  }
			  }
			  
				if ( ! (t instanceof AlleviaServerException) ||
					("0022".equals(((AlleviaServerException)t).getMessageId())) ||
					  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
				{		
					EventLog.writeError("Error executing EJB method.  Re-executing method "+ "getStoredProcArrayDataFromHistorical");				
					EventLog.logException(t, this, "getStoredProcArrayDataFromHistorical");				
					try					
					{					
						bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
					}				
					catch (NamingException e)				
					{					
						throw new RuntimeException("Failed re-lookup.",e);
					}			
					try	{
						result = (EJBMethodResult) callback.run(subject,action);	
					} catch (RemoteException e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(),e);
					}	
				}				
				else				
				{								
					throw (AlleviaServerException) t;			
				}			
	
			}		
			if (result != null) 
			{
				// Unwrapped the same way as the active variant; an error result carries null and
				// is thrown on the next line.
				returnTmp = (DSPOutput) result.getResult();		
				if (result.getServerException() != null)
					throw result.getServerException();			
			}
			return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

	
	/**
	 * The String parameter named subject is the mail subject and hides the Subject field. That is
	 * why this method writes this.subject where the others write subject.
	 */
	public void sendEmail(
		String fromInetAddr, String toInetAddr, String ccInetAddr,
		String bccInetAddr, String subject, String message,
		boolean copyMe, DTrxInfo trxInfo)
		throws AlleviaServerException
	{
		if (loggedIn)
		{
			// All address strings and copyMe go to the action as given; nothing is checked on this
			// side before the remote call.
			SendEmailAction action = new SendEmailAction(fromInetAddr,toInetAddr,ccInetAddr,bccInetAddr,subject,message,copyMe,trxInfo);
			EJBMethodResult result = null;		
			try		
			{
				// this.subject is the Subject field; the bare name here would be the mail subject
				// String.
				result = (EJBMethodResult) callback.run(this.subject,action); ;		
			}
			catch (Throwable t)			
			{			
			  // Do not retry when the server reports a failed password check.
			  if ( (t instanceof AlleviaServerException) )
			  {
				  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
					  {
						  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
						  if (null != msg)
						  {
							  if ( (msg.contains("Password check failed for user")	)|| 
							       (msg.contains("checkPassword failed for user")	) )
							  {
								  throw (AlleviaServerException)t ; 
							  }
						  }			  
					  }
			  }
			  
				if ( ! (t instanceof AlleviaServerException) ||
					("0022".equals(((AlleviaServerException)t).getMessageId())) ||
					  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
				{		
					EventLog.writeError("Error executing EJB method.  Re-executing method "+ "sendEmail");				
					EventLog.logException(t, this, "sendEmail");				
					try					
					{					
						bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
					}				
					catch (NamingException e)				
					{					
						throw new RuntimeException("Failed re-lookup.",e);
					}			
					try	{
						// The retry must also use this.subject, for the same hiding reason as the
						// first attempt.
						result = (EJBMethodResult) callback.run(this.subject,action);	
					} catch (RemoteException e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(),e);
					}	
				}				
				else				
				{								
					throw (AlleviaServerException) t;			
				}			
	
			}		
			if (result != null) 
			{
				result.getResult();		
				if (result.getServerException() != null)
					throw result.getServerException();			
			}
	}
	else
	{
		throw new RuntimeException("Not logged in");
	}

    }
    
    /**
     * Sends a prepared DEmailMessage. Like sendEmail it returns nothing, so the caller learns of
     * failure only through an exception.
     */
    public void sendEmailWithAttachments(DEmailMessage emailMsg, DTrxInfo trxInfo) throws AlleviaServerException 
    {
    	if (loggedIn)
    	{
    		// emailMsg is held by reference, so the retry sends the same message object with its
    		// attachments.
    		SendEmailWithAttachmentsAction action = new SendEmailWithAttachmentsAction(emailMsg, trxInfo);
			EJBMethodResult result = null;		
			try		
			{
				result = (EJBMethodResult) callback.run(subject,action); ;		
			}
			catch (Throwable t)			
			{			
			  // Do not retry when the server reports a failed password check.
			  if ( (t instanceof AlleviaServerException) )
			  {
				  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
					  {
						  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
						  if (null != msg)
						  {
							  if ( (msg.contains("Password check failed for user")	)|| 
							       (msg.contains("checkPassword failed for user")	) )
							  {
								  throw (AlleviaServerException)t ; 
							  }
						  }			  
					  }
			  }
			  
				if ( ! (t instanceof AlleviaServerException) ||
					("0022".equals(((AlleviaServerException)t).getMessageId())) ||
					  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
				{		
					EventLog.writeError("Error executing EJB method.  Re-executing method "+ "sendEmailWithAttachments");				
					EventLog.logException(t, this, "sendEmailWithAttachments");				
					try					
					{					
						bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
					}				
					catch (NamingException e)				
					{					
						throw new RuntimeException("Failed re-lookup.",e);
					}			
					try	{
						result = (EJBMethodResult) callback.run(subject,action);	
					} catch (RemoteException e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(),e);
					}	
				}				
				else				
				{								
					throw (AlleviaServerException) t;			
				}			
	
			}		
			if (result != null) 
			{
				result.getResult();		
				if (result.getServerException() != null)
					throw result.getServerException();			
			}
	}
	else
	{
		throw new RuntimeException("Not logged in");
	}
    }
    
    /**
     * Passes two ints and a flag to the bean's testEjbMethod and returns the DBlobData it
     * produced, using the same wrapper.
     */
    public DBlobData testEjbMethod(int id1,int id2,boolean b)
	throws AlleviaServerException
	{
			if (loggedIn)
			{
				TestEjbMethodAction action = new TestEjbMethodAction(id1,id2,b);
				EJBMethodResult result = null;		
				// This is returned as null only when no result came back from the action.
				DBlobData returnTmp = null;		
				try		
				{
					result = (EJBMethodResult) callback.run(subject,action); ;		
				}
				catch (Throwable t)			
				{			
				  // Do not retry when the server reports a failed password check.
				  if ( (t instanceof AlleviaServerException) )
				  {
					  if ("0050".equals(((AlleviaServerException)t).getMessageId()))
						  {
							  String msg =  ((AlleviaServerException)t).getFormattedMessage() ;
							  if (null != msg)
							  {
								  if ( (msg.contains("Password check failed for user")	)|| 
								       (msg.contains("checkPassword failed for user")	) )
								  {
									  throw (AlleviaServerException)t ; 
								  }
							  }			  
						  }
				  }
				  
					if ( ! (t instanceof AlleviaServerException) ||
						("0022".equals(((AlleviaServerException)t).getMessageId())) ||
						  ("0050".equals(((AlleviaServerException)t).getMessageId())))					
					{		
						EventLog.writeError("Error executing EJB method.  Re-executing method "+ "testEjbMethod");				
						EventLog.logException(t, this, "testEjbMethod");				
						try					
						{					
							bean = (ClientUtility) this.initialContext.lookup(ejbLookupString);				
						}				
						catch (NamingException e)				
						{					
							throw new RuntimeException("Failed re-lookup.",e);
						}			
						try	{
							result = (EJBMethodResult) callback.run(subject,action);	
						} catch (RemoteException e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(),e);
						}	
					}				
					else				
					{								
						throw (AlleviaServerException) t;			
					}			
		
				}		
				if (result != null) 
				{
					// The cast matches TestEjbMethodAction, which stores the DBlobData the bean
					// returns.
					returnTmp = (DBlobData) result.getResult();		
					if (result.getServerException() != null)
						throw result.getServerException();			
				}
				return returnTmp;
		}
		else
		{
			throw new RuntimeException("Not logged in");
		}
    }

/********************************************************************************
	 *  Inner classes.
	 ********************************************************************************/
	class CreateAppLogEntryAction implements PrivilegedAction
	{
		/**
		 * Arguments captured at construction. run() may execute twice, for the first attempt and a
		 * retry, and sends these same values each time.
		 */
		String appName;
		String message;
		DTrxInfo trxInfo;
		CreateAppLogEntryAction(String appName, String message, DTrxInfo trxInfo)	
		{		
			super();		
			this.appName = appName;		
			this.message =message;		
			this.trxInfo = trxInfo;	
		}	
		/**
		 * AlleviaServerException is returned inside an EJBMethodResult rather than thrown. The
		 * outer method rethrows it after its retry decision, so server-side errors coming through
		 * here are never retried. Any other exception becomes a RuntimeException, which the outer
		 * method does retry.
		 */
		public Object run() 	
		{		
			// The bean method returns nothing, so this stays null in both the success and the
			// error result.
			Object result = null;		
			try		
			{			
				// bean is the outer field read at this moment, which is how a retry picks up the
				// stub from the re-lookup.
				bean.createAppLogEntry(appName,message, trxInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				// The wrapper keeps the original exception as its cause and message, and the outer
				// method logs both before retrying.
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}
	/**
	 * Holds the statement array and transaction info for one executeStatements call, across its
	 * first attempt and any retry.
	 */
	class ExecuteStatementsAction implements PrivilegedAction
	{
		String[] statements;
		DTrxInfo trxInfo;
		
		ExecuteStatementsAction(String[] statements, DTrxInfo trxInfo)	
		{		
			super();		
			this.statements = statements;		
			this.trxInfo = trxInfo;	
		}	
		
		public Object run() 	
		{		
			// Starts null so the error result built in the catch carries null when the bean throws
			// before assigning.
			int[] result = null;		
			try		
			{			
				result = bean.executeStatements(statements, trxInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				// The error case returns normally from run(), so callback.run returns the result
				// instead of throwing, and the outer catch never sees this exception.
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}
	/**
	 * Holds the filter and read options for one generateWhereClause call.
	 */
	class GenerateWhereClauseAction implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo readInfo;
		
		GenerateWhereClauseAction(DFilter filter, DReadInfo readInfo)	
		{		
			super();		
			this.filter = filter;		
			this.readInfo = readInfo;	
		}	
		
		public Object run() 	
		{		
			// Stays null in the error result because the bean threw before the assignment
			// completed.
			String result = null;		
			try		
			{			
				result = bean.generateWhereClause(filter,readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}
	/**
	 * Holds itemId and readInfo for one getArrayDataFromActive call; the Ex and historical actions
	 * below have the same shape.
	 */
	class GetArrayDataFromActiveAction implements PrivilegedAction
	{
		String itemId;
		DReadInfo readInfo;
		
		GetArrayDataFromActiveAction(String itemId, DReadInfo readInfo)	
		{		
			super();		
			this.itemId =itemId;		
			this.readInfo = readInfo;	
		}	
		public Object run() 	
		{		
			DDataSet result = null;		
			try		
			{			
				// Reads the outer bean field now, not when the action was built.
				result = bean.getArrayDataFromActive(itemId, readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}

	/**
	 * Same fields as GetArrayDataFromActiveAction but calls the historical read in run().
	 */
	class GetArrayDataFromHistoricalAction implements PrivilegedAction
    {
    	String itemId;
		DReadInfo readInfo;
		
		GetArrayDataFromHistoricalAction(String itemId, DReadInfo readInfo)	
		{		
			super();		
			this.itemId =itemId;		
			this.readInfo = readInfo;	
		}
		public Object run() 	
		{		
			DDataSet result = null;		
			try		
			{			
				// The only line that differs from GetArrayDataFromActiveAction.
				result = bean.getArrayDataFromHistorical(itemId, readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
    }

	/**
	 * Holds the arguments for one getArrayDataFromActiveEx call.
	 */
	class GetArrayDataFromActiveExAction implements PrivilegedAction
	{
		String itemId;
		DReadInfo readInfo;
		
		GetArrayDataFromActiveExAction(String itemId, DReadInfo readInfo)	
		{		
			super();		
			this.itemId =itemId;		
			this.readInfo = readInfo;	
		}	
		public Object run() 	
		{		
			DDataSet result = null;		
			try		
			{			
				// Calls the Ex variant; the error and success wrapping match the other read
				// actions.
				result = bean.getArrayDataFromActiveEx(itemId, readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}

	/**
	 * Holds the arguments for one getArrayDataFromHistoricalEx call.
	 */
	class GetArrayDataFromHistoricalExAction implements PrivilegedAction
    {
    	String itemId;
		DReadInfo readInfo;
		
		GetArrayDataFromHistoricalExAction(String itemId, DReadInfo readInfo)	
		{		
			super();		
			this.itemId =itemId;		
			this.readInfo = readInfo;	
		}
		public Object run() 	
		{		
			DDataSet result = null;		
			try		
			{			
				// Calls the historical Ex variant on whichever stub bean holds when run()
				// executes.
				result = bean.getArrayDataFromHistoricalEx(itemId, readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
    }
    
	/**
	 * Needs only readInfo, since the bean's getDBSystemTime takes no other argument.
	 */
	class GetDBSystemTimeAction implements PrivilegedAction
	{
		DReadInfo readInfo;
		
		GetDBSystemTimeAction(DReadInfo readInfo)	
		{		
			super();		
			this.readInfo = readInfo;	
		}	
		
		public Object run() 	
		{		
			DTimestamp result = null;		
			try		
			{			
				// On success the DTimestamp is wrapped without a server exception; on failure it
				// stays null.
				result = bean.getDBSystemTime(readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}
	/**
	 * Holds the stored-procedure definition and read options for the active variant.
	 */
	class GetStoredProcArrayDataFromActiveAction implements PrivilegedAction
	{
		DSPDefinition spDefinition;
		DReadInfo readInfo;
		
		GetStoredProcArrayDataFromActiveAction(DSPDefinition spDefinition, DReadInfo readInfo)	
		{		
			super();		
			this.spDefinition =spDefinition;		
			this.readInfo = readInfo;	
		}	
		
		public Object run() 	
		{		
			DSPOutput result = null;		
			try		
			{			
				// A checked exception here other than AlleviaServerException is wrapped below,
				// which makes the outer method retry.
				result = bean.getStoredProcArrayDataFromActive(spDefinition, readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}
	/**
	 * Holds the same two arguments as the active variant, for the historical call.
	 */
	class GetStoredProcArrayDataFromHistoricalAction implements PrivilegedAction
	{
		DSPDefinition spDefinition;
		DReadInfo readInfo;
		
		GetStoredProcArrayDataFromHistoricalAction(DSPDefinition spDefinition, DReadInfo readInfo)	
		{		
			super();		
			this.spDefinition =spDefinition;		
			this.readInfo = readInfo;	
		}	
		
		public Object run() 	
		{		
			DSPOutput result = null;		
			try		
			{			
				// Unlike the active variant, this calls getStoredProcArrayDataFromHistorical; the
				// wrapping is identical.
				result = bean.getStoredProcArrayDataFromHistorical(spDefinition, readInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}
	/**
	 * Field subject holds the mail subject String; inside run() the bare name refers to this
	 * field, not to the outer Subject.
	 */
	class SendEmailAction implements PrivilegedAction
	{
		String fromInetAddr;
		String toInetAddr;
		String ccInetAddr;
		String bccInetAddr;
		String subject;
		String message;
		boolean copyMe;
		DTrxInfo trxInfo;
		SendEmailAction(
			String fromInetAddr,
			String toInetAddr,
			String ccInetAddr,
			String bccInetAddr,
			String subject,
			String message,
			boolean copyMe,
			DTrxInfo trxInfo)	
			
		{		
			super();		
			this.fromInetAddr = fromInetAddr;		
			this.toInetAddr = toInetAddr;	
			this.ccInetAddr = ccInetAddr;
			this.bccInetAddr = bccInetAddr;
			this.subject =subject;		
			this.message = message;		
			this.copyMe = copyMe;
			this.trxInfo = trxInfo;	
		}	
		
		public Object run() 	
		{		
			Object result = null;		
			try		
			{			
				// The argument order must match the bean's sendEmail signature. All eight values
				// are passed exactly as the outer method received them.
				bean.sendEmail(fromInetAddr,toInetAddr,ccInetAddr,
					bccInetAddr,subject,message,copyMe, trxInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				// The result slot is null because sending returns nothing; only the exception is
				// of use to the outer method.
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}
	}
	
	/**
	 * Holds the message and transaction info for one sendEmailWithAttachments call.
	 */
	class SendEmailWithAttachmentsAction implements PrivilegedAction
	{
		DEmailMessage emailMsg;
		DTrxInfo trxInfo;
		
		SendEmailWithAttachmentsAction(DEmailMessage emailMsg, 	DTrxInfo trxInfo) {
			this.emailMsg = emailMsg;
			this.trxInfo = trxInfo;
		}
		
		public Object run() 	
		{		
			Object result = null;		
			try		
			{			
				// Any attachment content inside emailMsg travels with it to the bean in one call.
				bean.sendEmailWithAttachments(emailMsg,trxInfo);		
			}		
			catch (AlleviaServerException dse)		
			{			
				dse.printStackTrace();			
				EJBMethodResult methodResult = new EJBMethodResult(result, dse);	
				return methodResult;		
			}		
			catch (Exception e)		
			{			
				e.printStackTrace();			
				throw new RuntimeException(e.getMessage(),e);		
			}		
			EJBMethodResult methodResult = new EJBMethodResult(result);	
			return methodResult;	
		}	
	}
	    
	/**
	 * Holds the two ints and the flag for one testEjbMethod call.
	 */
	class TestEjbMethodAction implements PrivilegedAction
    {
    	int id1,id2;
		boolean b;

		TestEjbMethodAction(int id1, int id2, boolean b) 
		{
			this.id1 = id1;
			this.id2 = id2;
			this.b = b;
		}

		public Object run()
		{
			DBlobData result = null;
			try 
			{
				// Reads bean at run time, like every other action, so a retry uses the stub from
				// the re-lookup.
				result = bean.testEjbMethod(id1, id2, b);
			}
			catch (AlleviaServerException e) 
			{
				e.printStackTrace();
				// The catch names its exception e rather than dse but builds the same kind of
				// error result as the other actions.
				EJBMethodResult methodResult = new EJBMethodResult(result,e);
				return methodResult;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Wrapped like the other actions, so the outer testEjbMethod treats it as a
				// retryable failure.
				throw new RuntimeException(e.getMessage(), e);
			}
			EJBMethodResult methodResult = new EJBMethodResult(result);
			return methodResult;
		}
	}
}
