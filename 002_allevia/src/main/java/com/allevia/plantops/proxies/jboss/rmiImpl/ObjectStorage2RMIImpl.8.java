package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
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
 * Remote proxy for ObjectStorage2. Every save method sends its call to the looked-up bean under
 * the stored subject through the callback. If the first attempt fails in certain ways, it looks up
 * the bean once more and runs the same action a second time.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2
{
	private Subject subject;
	private String ejbLookupString;
	private ProxyFactoryCallback callback;
	private boolean loggedIn = false;
	private InitialContext initialContext;
	/**
	 * Each action reads this field when it runs, not when it is built. A re-lookup in any method
	 * therefore changes the bean that every later call in this proxy uses.
	 */
	private ObjectStorage2 bean;


/**
 * Wraps one saveMasterRecipe call so that it can run as the subject. A AlleviaServerException is
 * returned inside the result instead of being thrown, so the caller can tell a server-side failure
 * from a transport failure. Any other exception becomes a RuntimeException, which the caller's
 * retry path treats as a candidate for re-execution.
 */
class PrivilegedAction_63 implements PrivilegedAction
	{
		DMasterRecipe recipe;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_63(DMasterRecipe recipe, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.recipe = recipe;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				oReturn = bean.saveMasterRecipe(recipe, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				// oReturn is still null here, so the result carries only the exception.
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Throws RuntimeException before any remote work if the proxy is not logged in. Returns null
	 * only when neither attempt yields a result.
	 */
	public DKeySet saveMasterRecipe(DMasterRecipe recipe, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_63 action = new PrivilegedAction_63(recipe, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			// The first attempt uses whatever bean is current.
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// This check must come before the retry test below. Message id 0050 also qualifies for
			// a retry, so moving it later would re-run calls that fail the password check. Those
			// failures are rethrown at once and never reach the retry.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				// A 0050 with no formatted message cannot match the password texts, so it falls
				// through to the retry.
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			// A retry happens for any non-AlleviaServerException, or for ids 0022 and 0050. Any
			// other AlleviaServerException goes to the else branch. That branch is reached only
			// when ex is a AlleviaServerException, so its cast always holds.
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveMasterRecipe");
				EventLog.logException(ex, this, "saveMasterRecipe");
				try
				{
					// The lookup string and initial context set up for this proxy are reused. If
					// the lookup fails, the original error is replaced by a RuntimeException that
					// carries only the naming failure.
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					// There is exactly one retry, with the same action object and arguments. Its
					// outcome is what is returned, with no further attempts.
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			// The value is read before the exception check. When the inner call failed,
			// getServerException holds the error and it is thrown in place of the value.
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same wrapping as PrivilegedAction_63, but for saveNamedPath.
	 */
	class PrivilegedAction_64 implements PrivilegedAction
	{
		DNamedPath path;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_64(DNamedPath path, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.path = path;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				oReturn = bean.saveNamedPath(path, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Same login check, single retry and unpacking as saveMasterRecipe, applied to saveNamedPath.
	 */
	public DKeySet saveNamedPath(DNamedPath path, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_64 action = new PrivilegedAction_64(path, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveNamedPath");
				EventLog.logException(ex, this, "saveNamedPath");
				try
				{
					// This replaces the shared bean for all methods, not only this one.
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same flow as saveMasterRecipe. changeKey is passed through to PrivilegedAction_65 unchanged.
	 */
	public DObjectStateHistory saveObjectStateHistory(DObjectStateHistory objectStateHistory, DTimestamp timestamp, String note, short changeKey, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_65 action = new PrivilegedAction_65(objectStateHistory, timestamp, note, changeKey, trxInfo);
		DObjectStateHistory oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveObjectStateHistory");
				EventLog.logException(ex, this, "saveObjectStateHistory");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			// The cast matches this method's declared return type, so the action must yield a
			// DObjectStateHistory.
			oReturn = (DObjectStateHistory)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same wrapping as PrivilegedAction_63, but for savePartClass.
	 */
	class PrivilegedAction_66 implements PrivilegedAction
	{
		DPartClass partClass;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_66(DPartClass partClass, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.partClass = partClass;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				oReturn = bean.savePartClass(partClass, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Same login check, single retry and unpacking as saveMasterRecipe, applied to savePartClass.
	 */
	public DKeySet savePartClass(DPartClass partClass, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_66 action = new PrivilegedAction_66(partClass, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method savePartClass");
				EventLog.logException(ex, this, "savePartClass");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same wrapping as PrivilegedAction_63, but for savePort. The result here is a DPort, not a
	 * DKeySet.
	 */
	class PrivilegedAction_67 implements PrivilegedAction
	{
		DPort port;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_67(DPort port, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.port = port;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DPort oReturn = null;
			try
			{
				oReturn = bean.savePort(port, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Same flow as saveMasterRecipe. The returned port comes from the bean, not from the argument
	 * passed in.
	 */
	public DPort savePort(DPort port, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_67 action = new PrivilegedAction_67(port, timestamp, note, trxInfo);
		DPort oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method savePort");
				EventLog.logException(ex, this, "savePort");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DPort)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same wrapping as PrivilegedAction_63, but for saveProcessBom.
	 */
	class PrivilegedAction_68 implements PrivilegedAction
	{
		DProcessBom bom;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_68(DProcessBom bom, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.bom = bom;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				oReturn = bean.saveProcessBom(bom, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Same login check, single retry and unpacking as saveMasterRecipe, applied to saveProcessBom.
	 */
	public DKeySet saveProcessBom(DProcessBom bom, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_68 action = new PrivilegedAction_68(bom, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveProcessBom");
				EventLog.logException(ex, this, "saveProcessBom");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same flow as saveMasterRecipe, but the action's result is a Long. It is unboxed to the
	 * primitive long on return.
	 */
	public long saveReport(DReport report, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_69 action = new PrivilegedAction_69(report, timestamp, note, trxInfo);
		Long oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveReport");
				EventLog.logException(ex, this, "saveReport");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			// PrivilegedAction_69 must put a Long in the result for this cast to hold.
			oReturn = (Long)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same flow as saveReport, using PrivilegedAction_70, with a Long result unboxed on return.
	 */
	public long saveReportDataDefinition(DReportDataDefinition definition, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_70 action = new PrivilegedAction_70(definition, timestamp, note, trxInfo);
		Long oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveReportDataDefinition");
				EventLog.logException(ex, this, "saveReportDataDefinition");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (Long)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

	/**
	 * Same flow as saveReport, using PrivilegedAction_71, with a Long result unboxed on return.
	 */
	public long saveReportDesign(DReportDesign design, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_71 action = new PrivilegedAction_71(design, timestamp, note, trxInfo);
		Long oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// A password failure under id 0050 is rethrown before the retry test, which would
			// otherwise accept 0050.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveReportDesign");
				EventLog.logException(ex, this, "saveReportDesign");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			// PrivilegedAction_71 must put a Long in the result for this cast to hold.
			oReturn = (Long)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}

}
