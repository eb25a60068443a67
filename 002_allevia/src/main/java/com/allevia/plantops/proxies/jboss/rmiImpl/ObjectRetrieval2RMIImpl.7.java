package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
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

/**
 * Client-side proxy for the ObjectRetrieval2 service. Each method runs the bean call as the stored
 * Subject through the callback, and retries once after a fresh JNDI lookup when the first attempt
 * fails in a retryable way. A method yields a value, rethrows a server exception, or returns null
 * when the retry itself ends in a RemoteException.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	/**
	 * This field is replaced on re-lookup. The actions read it when they run, not when they are
	 * built, so a retried action reaches the newly looked-up bean.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public method checks this first and throws an unchecked RuntimeException, not a
	 * AlleviaServerException, when it is false.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Wraps getEquipmentClasses for callback.run. A server exception from the bean is returned
	 * inside the result rather than thrown, so it travels back as data and skips the caller's
	 * retry path. Any other exception is rethrown unchecked, so the caller's catch block sees it
	 * and retries.
	 */
	class PrivilegedAction_57 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_57(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DEquipmentClass[] decs = null;

			try {
				decs = bean.getEquipmentClasses(filter, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				// decs is still null here, so the result carries only the exception.
				return new EJBMethodResult(decs, dse);
			} catch (Exception e) {
				e.printStackTrace();
				// Keeping the cause means the caller logs the underlying failure, not just its
				// message.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(decs);
		}
	}

	@Override
	public DEquipmentClass[] getEquipmentClasses(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// This check happens before any remote work, so no lookup or retry is attempted while
		// logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// One action instance serves both attempts. It holds only the arguments and reads the bean
		// field afresh on each run.
		PrivilegedAction_57 action = new PrivilegedAction_57(filter, info);

		EJBMethodResult result = null;
		DEquipmentClass[] decs = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A 0050 caused by a failed password check is rethrown at once. A fresh lookup with
            // the same Subject would meet the same check, so retrying would only repeat the
            // failure. Only the formatted message tells this case apart from other 0050 errors, so
            // the match depends on the server's exact wording. A null message falls through to the
            // retry.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            // The first failure is logged here, because a successful retry would otherwise leave
            // no trace of it.
            EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClasses");
           	EventLog.logException(e, this, "getEquipmentClasses");
        	try {
				// If the re-lookup fails, the method gives up with an unchecked exception carrying
				// the naming cause, and the call is not retried.
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	// There is only one retry. A RemoteException here is printed and leaves result null,
        	// so the method returns null. Any other throwable from this second call propagates
        	// unchanged, without a third attempt.
        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A null result means no value and no server exception, and the method returns null.
		if (result != null) {
			// The payload is read before the exception is checked. When the bean reported a server
			// exception, that exception wins and the payload is discarded.
			decs = (DEquipmentClass[])result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return decs;
	}

	/**
	 * Same pattern as PrivilegedAction_57, for getEquipmentClassByKey. A server exception is
	 * returned in the result, and anything else is rethrown unchecked so the caller retries.
	 */
	class PrivilegedAction_55 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_55(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DEquipmentClass dec = null;

			try {
				dec = bean.getEquipmentClassByKey(key, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dec, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dec);
		}
	}

	@Override
	public DEquipmentClass getEquipmentClassByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		// Same flow as getEquipmentClasses: login check, one attempt, a single re-lookup and retry
		// for retryable failures, then unpacking of the result.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_55 action = new PrivilegedAction_55(key, info);

		EJBMethodResult result = null;
		DEquipmentClass dec = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 skips the retry and reaches the caller
            // directly.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClassByKey");
           	EventLog.logException(e, this, "getEquipmentClassByKey");
        	// The bean field is shared by all methods, so a re-lookup here also changes the bean
        	// later calls use.
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	// A RemoteException on the retry leaves result null, and the method then returns null.
        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A server exception carried in the result is thrown after the cast and takes precedence
		// over any value.
		if (result != null) {
			dec = (DEquipmentClass) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return dec;
	}

	/**
	 * Same pattern as PrivilegedAction_57, for getDataDictionaryClasses. Server exceptions travel
	 * in the result, and others are rethrown unchecked.
	 */
	class PrivilegedAction_53 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_53(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DDataDictionaryClass[] dddcs = null;

			try {
				dddcs = bean.getDataDictionaryClasses(filter, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dddcs, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dddcs);
		}
	}

	@Override
	public DDataDictionaryClass[] getDataDictionaryClasses(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_53 action = new PrivilegedAction_53(filter, info);

		EJBMethodResult result = null;
		DDataDictionaryClass[] dddcs = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClasses");
           	EventLog.logException(e, this, "getDataDictionaryClasses");
        	// The re-lookup uses the same lookup string and context as the original bean.
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	// The same action is reused, so the second attempt sends identical filter and read
        	// info.
        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A null result, possible only after a RemoteException on the retry, yields a null array
		// rather than an empty one.
		if (result != null) {
			dddcs = (DDataDictionaryClass[])result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return dddcs;
	}

	/**
	 * Same pattern as PrivilegedAction_57, for getDownstreamConnectables. key and level are passed
	 * through to the bean unchanged.
	 */
	class PrivilegedAction_54 implements PrivilegedAction {
		long key;
		short level;
		DReadInfo info;

		PrivilegedAction_54(long key, short level, DReadInfo info) {
			this.key = key;
			this.level = level;
			this.info = info;
		}

		@Override
		public Object run() {
			DConnectable[] connectables = null;

			try {
				connectables = bean.getDownstreamConnectables(key, level, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(connectables, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(connectables);
		}
	}

	@Override
	public DConnectable[] getDownstreamConnectables(long key, short level, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_54 action = new PrivilegedAction_54(key, level, info);

		EJBMethodResult result = null;
		DConnectable[] connectables = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getDownstreamConnectables");
           	EventLog.logException(e, this, "getDownstreamConnectables");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				// The retry runs as the same Subject.
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A server exception from the bean is thrown only here, after the result has come back
		// through the callback.
		if (result != null) {
			connectables = (DConnectable[])result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return connectables;
	}

	/**
	 * Same pattern as PrivilegedAction_57, for getEquipmentClassByName. The name is passed through
	 * as given, including null.
	 */
	class PrivilegedAction_56 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_56(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DEquipmentClass dec = null;

			try {
				dec = bean.getEquipmentClassByName(name, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dec, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dec);
		}
	}

	@Override
	public DEquipmentClass getEquipmentClassByName(String name, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_56 action = new PrivilegedAction_56(name, info);

		EJBMethodResult result = null;
		DEquipmentClass dec = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClassByName");
           	EventLog.logException(e, this, "getEquipmentClassByName");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				// A RemoteException on the retry leaves result null, and the method then returns
				// null.
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			dec = (DEquipmentClass) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return dec;
	}

	/**
	 * Same pattern as PrivilegedAction_57, for getFSMConfigurationByKey.
	 */
	class PrivilegedAction_58 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_58(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DFSMConfiguration configuration = null;

			try {
				configuration = bean.getFSMConfigurationByKey(key, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(configuration, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(configuration);
		}
	}

	@Override
	public DFSMConfiguration getFSMConfigurationByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_58 action = new PrivilegedAction_58(key, info);

		EJBMethodResult result = null;
		DFSMConfiguration configuration = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurationByKey");
           	EventLog.logException(e, this, "getFSMConfigurationByKey");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A server exception carried in the result is thrown after the cast and takes precedence
		// over any value.
		if (result != null) {
			configuration = (DFSMConfiguration) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return configuration;
	}

	@Override
	public DFSMConfiguration getFSMConfigurationByName(String name, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// This uses PrivilegedAction_59, which is expected to follow the same contract as the
		// other actions. Server exceptions must come back inside the result for the rethrow below
		// to apply.
		PrivilegedAction_59 action = new PrivilegedAction_59(name, info);

		EJBMethodResult result = null;
		DFSMConfiguration configuration = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurationByName");
           	EventLog.logException(e, this, "getFSMConfigurationByName");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A null result after a failed retry returns null here.
		if (result != null) {
			configuration = (DFSMConfiguration) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return configuration;
	}

	@Override
	public DFSMConfiguration[] getFSMConfigurations(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// This uses PrivilegedAction_60. Its result is cast to DFSMConfiguration[] below, so the
		// action must return that array type.
		PrivilegedAction_60 action = new PrivilegedAction_60(filter, info);

		EJBMethodResult result = null;
		DFSMConfiguration[] configurations = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurations");
           	EventLog.logException(e, this, "getFSMConfigurations");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A null result yields a null array.
		if (result != null) {
			configurations = (DFSMConfiguration[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return configurations;
	}

	@Override
	public DFlexibleStateModel getFlexibleStateModelByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// This uses PrivilegedAction_61. Its result is cast to DFlexibleStateModel below.
		PrivilegedAction_61 action = new PrivilegedAction_61(key, info);

		EJBMethodResult result = null;
		DFlexibleStateModel fsm = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModelByKey");
           	EventLog.logException(e, this, "getFlexibleStateModelByKey");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A server exception carried in the result is thrown after the cast and takes precedence
		// over any value.
		if (result != null) {
			fsm = (DFlexibleStateModel) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return fsm;
	}
}
