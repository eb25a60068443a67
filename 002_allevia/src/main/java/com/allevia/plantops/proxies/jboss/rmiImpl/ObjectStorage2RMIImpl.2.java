package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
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
 * Client-side proxy for ObjectStorage2: each remote call runs as the stored Subject through the
 * callback, and in some failure cases the bean is looked up again and the call is retried once.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2 {

	/**
	 * Reassigned by each re-lookup. Actions read this field when they run, so a retry uses the
	 * newly looked-up bean.
	 */
	private ObjectStorage2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public method checks this first and throws an unchecked exception while it is false.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

/**
 * Holds the arguments so the same action can be run again on retry. As a non-static inner class it
 * reads the outer bean at run time.
 */
class PrivilegedAction_9 implements PrivilegedAction {

	long id;
	DTimestamp timestamp;
	String name;
	DTrxInfo info;

	PrivilegedAction_9(long id, DTimestamp timestamp, String name, DTrxInfo info){
		this.id = id;
		this.timestamp = timestamp;
		this.name = name;
		this.info = info;
	}
	/**
	 * A AlleviaServerException is returned inside the result instead of being thrown. It
	 * therefore skips the caller's retry handling and is rethrown only after the callback returns.
	 * Any other exception is wrapped unchecked and does go through the retry handling.
	 */
	public Object run() {
		Object o = null;

		try {
			bean.removeFlexibleStateModel(id,timestamp,name,info);
		} catch (AlleviaServerException de) {
			de.printStackTrace();
			return new EJBMethodResult(o, de);
		}catch (Exception e) {
			e.printStackTrace();
			// Keeps the cause so the caller's catch still sees the original exception chained.
			throw new RuntimeException(e.getMessage(), e);
		}
		// The remove call yields no value, so the result carries only a null payload.
		return new EJBMethodResult(o);
	}
}
/**
 * Runs at most twice: once, then once more after a bean re-lookup. The retry happens only for
 * non-server errors or server errors with id 0022, or 0050 that is not a password failure.
 */
public void removeFlexibleStateModel(final long id,final DTimestamp timestamp,final String name,
		final DTrxInfo info) throws AlleviaServerException {

	if (!loggedIn) {
		throw new RuntimeException("Not logged in");
	}

	// One action instance serves both attempts, so the retry sends identical arguments.
	PrivilegedAction action = new PrivilegedAction_9(id,timestamp,name,info);

	EJBMethodResult methodResult = null;

	try {
		methodResult = (EJBMethodResult) callback.run(subject, action);
	} catch (Throwable e) {

		// Password check failures are passed on without a retry
		if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// A 0050 counts as a password failure only when its formatted text holds one of these
			// phrases. Retrying would repeat the same rejected credentials. A null message falls
			// through to the retry path.
			String message_str = ((AlleviaServerException)e).getFormattedMessage();
			if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
				throw (AlleviaServerException)e;
			}
		}
		
		// Server errors other than 0022 and 0050 are final and propagate unchanged. Non-server
		// throwables and the remaining 0022/0050 cases go on to the retry.
		if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
			throw (AlleviaServerException) e;
		}

		// Logged before the re-lookup, so the first failure is recorded even if the lookup or
		// retry fails.
		EventLog.writeError("Error executing EJB method.  Re-executing method removeFlexibleStateModel");
		EventLog.logException(e,this,"removeFlexibleStateModel");

		try {
			// Fetches a fresh bean reference before retrying. If the lookup fails, the whole call
			// fails with an unchecked exception and there is no second attempt.
			bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
		} catch (NamingException ne) {
			throw new RuntimeException("Failed re-lookup.", ne);	
		}

		try {
			// Only a RemoteException from the second attempt is swallowed. Then methodResult stays
			// null and the method returns normally. Any other throwable from this attempt
			// propagates to the caller.
			methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException re) {
			re.printStackTrace();
		}
	}

	// Null only when the retry hit a RemoteException. In that case nothing is thrown here.
	if (methodResult != null) {
		Object o = methodResult.getResult();
		if (methodResult.getServerException() != null) {
			// Server errors captured inside the action surface here, after either attempt. They
			// never trigger a retry.
			throw methodResult.getServerException();
		}
	}
} 
	/**
	 * Same pattern as the other actions, but calls removeLDTagSetDefinition on whichever bean is
	 * current when it runs.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_10(long id, DTimestamp timestamp, String name, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}
		/**
		 * Server errors are returned in the result. Other exceptions are rethrown unchecked with
		 * their cause.
		 */
		public Object run() {
			Object o = null;

			try {
				bean.removeLDTagSetDefinition(id,timestamp,name,info);
			} catch (AlleviaServerException de) {
				de.printStackTrace();
				return new EJBMethodResult(o, de);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	/**
	 * Same once-retry flow as removeFlexibleStateModel, applied to removeLDTagSetDefinition.
	 */
	public void removeLDTagSetDefinition(final long id,final DTimestamp timestamp,final String name,
			final DTrxInfo info) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction action = new PrivilegedAction_10(id,timestamp,name,info);

		EJBMethodResult methodResult = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {

			// A 0050 whose text matches a password-check phrase is rethrown at once without a
			// retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				String message_str = ((AlleviaServerException)e).getFormattedMessage();
				if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)e;
				}
			}
			
			// Any other server error that is neither 0022 nor 0050 is rethrown as is.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method removeLDTagSetDefinition");
			EventLog.logException(e,this,"removeLDTagSetDefinition");

			try {
				// A re-lookup is needed so the retry runs against a new bean reference.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);	
			}

			try {
				methodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}

		// Null result means the retry's RemoteException was swallowed, and the call returns
		// quietly.
		if (methodResult != null) {
			Object o = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
	} 
		/**
		 * Wraps removeLDTemplate with the arguments captured for a possible rerun.
		 */
		class PrivilegedAction_11 implements PrivilegedAction {

			long id;
			DTimestamp timestamp;
			String name;
			DTrxInfo info;

			PrivilegedAction_11(long id, DTimestamp timestamp, String name, DTrxInfo info){
				this.id = id;
				this.timestamp = timestamp;
				this.name = name;
				this.info = info;
			}
			public Object run() {
				Object o = null;

				try {
					bean.removeLDTemplate(id,timestamp,name,info);
				} catch (AlleviaServerException de) {
					de.printStackTrace();
					return new EJBMethodResult(o, de);
				}catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException(e.getMessage(), e);
				}
				return new EJBMethodResult(o);
			}
		}
		/**
		 * Same once-retry flow, applied to removeLDTemplate.
		 */
		public void removeLDTemplate(final long id,final DTimestamp timestamp,final String name,
				final DTrxInfo info) throws AlleviaServerException {

			if (!loggedIn) {
				throw new RuntimeException("Not logged in");
			}

			PrivilegedAction action = new PrivilegedAction_11(id,timestamp,name,info);

			EJBMethodResult methodResult = null;

			try {
				methodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				// Password failures under 0050 are not retried, because the same credentials would
				// fail again.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
				{
					String message_str = ((AlleviaServerException)e).getFormattedMessage();
					if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
						throw (AlleviaServerException)e;
					}
				}
				
				// Server errors outside 0022 and 0050 propagate without a retry.
				if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
					throw (AlleviaServerException) e;
				}

				EventLog.writeError("Error executing EJB method.  Re-executing method removeLDTemplate");
				EventLog.logException(e,this,"removeLDTemplate");

				try {
					// The retry below uses the bean found here, since the action reads the field
					// when it runs.
					bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);	
				}

				try {
					methodResult = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException re) {
					re.printStackTrace();
				}
			}

			// Server errors captured by the action are thrown only here.
			if (methodResult != null) {
				Object o = methodResult.getResult();
				if (methodResult.getServerException() != null) {
					throw methodResult.getServerException();
				}
			}
		} 
			/**
			 * Wraps removeLabelDataDefinition. Server errors come back in the result rather than
			 * as throws.
			 */
			class PrivilegedAction_12 implements PrivilegedAction {

				long id;
				DTimestamp timestamp;
				String name;
				DTrxInfo info;

				PrivilegedAction_12(long id, DTimestamp timestamp, String name, DTrxInfo info){
					this.id = id;
					this.timestamp = timestamp;
					this.name = name;
					this.info = info;
				}
				public Object run() {
					Object o = null;

					try {
						bean.removeLabelDataDefinition(id,timestamp,name,info);
					} catch (AlleviaServerException de) {
						de.printStackTrace();
						return new EJBMethodResult(o, de);
					}catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(), e);
					}
					return new EJBMethodResult(o);
				}
			}
			/**
			 * Same once-retry flow, applied to removeLabelDataDefinition.
			 */
			public void removeLabelDataDefinition(final long id,final DTimestamp timestamp,final String name,
					final DTrxInfo info) throws AlleviaServerException {

				if (!loggedIn) {
					throw new RuntimeException("Not logged in");
				}

				PrivilegedAction action = new PrivilegedAction_12(id,timestamp,name,info);

				EJBMethodResult methodResult = null;

				try {
					methodResult = (EJBMethodResult) callback.run(subject, action);
				} catch (Throwable e) {

					// A 0050 whose text says the password check failed is rethrown without a
					// retry.
					if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
					{
						String message_str = ((AlleviaServerException)e).getFormattedMessage();
						if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
							throw (AlleviaServerException)e;
						}
					}
					
					// Only 0022, a non-password 0050, or a non-server throwable reaches the retry
					// below.
					if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
						throw (AlleviaServerException) e;
					}

					EventLog.writeError("Error executing EJB method.  Re-executing method removeLabelDataDefinition");
					EventLog.logException(e,this,"removeLabelDataDefinition");

					try {
						// If the lookup fails, the original error is replaced by a "Failed
						// re-lookup." exception.
						bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
					} catch (NamingException ne) {
						throw new RuntimeException("Failed re-lookup.", ne);	
					}

					try {
						methodResult = (EJBMethodResult) callback.run(subject, action);
					} catch (RemoteException re) {
						re.printStackTrace();
					}
				}

				// Nothing is thrown when the retry lost its result to a RemoteException.
				if (methodResult != null) {
					Object o = methodResult.getResult();
					if (methodResult.getServerException() != null) {
						throw methodResult.getServerException();
					}
				}
			} 
				/**
				 * Wraps removeLabelDesign with the captured arguments for reuse on retry.
				 */
				class PrivilegedAction_13 implements PrivilegedAction {

					long id;
					DTimestamp timestamp;
					String name;
					DTrxInfo info;

					PrivilegedAction_13(long id, DTimestamp timestamp, String name, DTrxInfo info){
						this.id = id;
						this.timestamp = timestamp;
						this.name = name;
						this.info = info;
					}
					public Object run() {
						Object o = null;

						try {
							bean.removeLabelDesign(id,timestamp,name,info);
						} catch (AlleviaServerException de) {
							de.printStackTrace();
							return new EJBMethodResult(o, de);
						}catch (Exception e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(), e);
						}
						return new EJBMethodResult(o);
					}
				}
				/**
				 * Same once-retry flow, applied to removeLabelDesign.
				 */
				public void removeLabelDesign(final long id,final DTimestamp timestamp,final String name,
						final DTrxInfo info) throws AlleviaServerException {

					if (!loggedIn) {
						throw new RuntimeException("Not logged in");
					}

					PrivilegedAction action = new PrivilegedAction_13(id,timestamp,name,info);

					EJBMethodResult methodResult = null;

					try {
						methodResult = (EJBMethodResult) callback.run(subject, action);
					} catch (Throwable e) {

						// Password-check failures reported as 0050 stop here without a retry.
						if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message_str = ((AlleviaServerException)e).getFormattedMessage();
							if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
								throw (AlleviaServerException)e;
							}
						}
						
						// Other server error ids are final and are rethrown unchanged.
						if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
							throw (AlleviaServerException) e;
						}

						EventLog.writeError("Error executing EJB method.  Re-executing method removeLabelDesign");
						EventLog.logException(e,this,"removeLabelDesign");

						try {
							// Fresh lookup before the single retry.
							bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
						} catch (NamingException ne) {
							throw new RuntimeException("Failed re-lookup.", ne);	
						}

						try {
							methodResult = (EJBMethodResult) callback.run(subject, action);
						} catch (RemoteException re) {
							re.printStackTrace();
						}
					}

					// A server error from either attempt is raised here.
					if (methodResult != null) {
						Object o = methodResult.getResult();
						if (methodResult.getServerException() != null) {
							throw methodResult.getServerException();
						}
					}
				} 
					/**
					 * Same once-retry flow, applied to locale removal through PrivilegedAction_14.
					 */
					public void removeLocale(final long id,final DTimestamp timestamp,final String name,
							final DTrxInfo info) throws AlleviaServerException {

						if (!loggedIn) {
							throw new RuntimeException("Not logged in");
						}

						PrivilegedAction action = new PrivilegedAction_14(id,timestamp,name,info);

						EJBMethodResult methodResult = null;

						try {
							methodResult = (EJBMethodResult) callback.run(subject, action);
						} catch (Throwable e) {

							// A 0050 with password-check text is rethrown without a retry.
							if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
							{
								String message_str = ((AlleviaServerException)e).getFormattedMessage();
								if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
									throw (AlleviaServerException)e;
								}
							}
							
							// Server errors other than 0022 and 0050 are rethrown immediately.
							if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
								throw (AlleviaServerException) e;
							}

							EventLog.writeError("Error executing EJB method.  Re-executing method removeLocale");
							EventLog.logException(e,this,"removeLocale");

							try {
								// Re-lookup so that PrivilegedAction_14 runs against a new bean on
								// retry.
								bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
							} catch (NamingException ne) {
								throw new RuntimeException("Failed re-lookup.", ne);	
							}

							try {
								methodResult = (EJBMethodResult) callback.run(subject, action);
							} catch (RemoteException re) {
								re.printStackTrace();
							}
						}

						// methodResult is null only after a swallowed RemoteException on the
						// retry.
						if (methodResult != null) {
							Object o = methodResult.getResult();
							if (methodResult.getServerException() != null) {
								throw methodResult.getServerException();
							}
						}
					} 
						/**
						 * Same once-retry flow, applied to locale variant removal through
						 * PrivilegedAction_15.
						 */
						public void removeLocaleVariant(final long id,final DTimestamp timestamp,final String name,
								final DTrxInfo info) throws AlleviaServerException {

							if (!loggedIn) {
								throw new RuntimeException("Not logged in");
							}

							PrivilegedAction action = new PrivilegedAction_15(id,timestamp,name,info);

							EJBMethodResult methodResult = null;

							try {
								methodResult = (EJBMethodResult) callback.run(subject, action);
							} catch (Throwable e) {

								// A 0050 password failure is rethrown at once.
								if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
								{
									String message_str = ((AlleviaServerException)e).getFormattedMessage();
									if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
										throw (AlleviaServerException)e;
									}
								}
								
								// Only 0022, a non-password 0050, or a non-server throwable
								// continues to the retry.
								if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
									throw (AlleviaServerException) e;
								}

								EventLog.writeError("Error executing EJB method.  Re-executing method removeLocaleVariant");
								EventLog.logException(e,this,"removeLocaleVariant");

								try {
									// Lookup failure aborts with an unchecked exception and no
									// second attempt.
									bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
								} catch (NamingException ne) {
									throw new RuntimeException("Failed re-lookup.", ne);	
								}

								try {
									methodResult = (EJBMethodResult) callback.run(subject, action);
								} catch (RemoteException re) {
									re.printStackTrace();
								}
							}

							// A server error captured in the result is rethrown here.
							if (methodResult != null) {
								Object o = methodResult.getResult();
								if (methodResult.getServerException() != null) {
									throw methodResult.getServerException();
								}
							}
						} 
							/**
							 * Same once-retry flow, applied to master recipe removal through
							 * PrivilegedAction_16.
							 */
							public void removeMasterRecipe(final long id,final DTimestamp timestamp,final String name,
									final DTrxInfo info) throws AlleviaServerException {

								if (!loggedIn) {
									throw new RuntimeException("Not logged in");
								}

								PrivilegedAction action = new PrivilegedAction_16(id,timestamp,name,info);

								EJBMethodResult methodResult = null;

								try {
									methodResult = (EJBMethodResult) callback.run(subject, action);
								} catch (Throwable e) {

									// Rejected passwords under 0050 are not retried.
									if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
									{
										String message_str = ((AlleviaServerException)e).getFormattedMessage();
										if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
											throw (AlleviaServerException)e;
										}
									}

									// Other server errors propagate unchanged.
									if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
										throw (AlleviaServerException) e;
									}

									EventLog.writeError("Error executing EJB method.  Re-executing method removeMasterRecipe");
									EventLog.logException(e,this,"removeMasterRecipe");

									try {
										// Fresh bean reference for the single retry.
										bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
									} catch (NamingException ne) {
										throw new RuntimeException("Failed re-lookup.", ne);	
									}

									try {
										methodResult = (EJBMethodResult) callback.run(subject, action);
									} catch (RemoteException re) {
										re.printStackTrace();
									}
								}

								// Quiet return when the retry's RemoteException left no result.
								if (methodResult != null) {
									Object o = methodResult.getResult();
									if (methodResult.getServerException() != null) {
										throw methodResult.getServerException();
									}
								}
							} 
								/**
								 * Same once-retry flow, applied to named path removal through
								 * PrivilegedAction_17.
								 */
								public void removeNamedPath(final long id,final DTimestamp timestamp,final String name,
										final DTrxInfo info) throws AlleviaServerException {

									if (!loggedIn) {
										throw new RuntimeException("Not logged in");
									}

									PrivilegedAction action = new PrivilegedAction_17(id,timestamp,name,info);

									EJBMethodResult methodResult = null;

									try {
										methodResult = (EJBMethodResult) callback.run(subject, action);
									} catch (Throwable e) {

										// A 0050 with password-check text is rethrown without a
										// retry.
										if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
										{
											String message_str = ((AlleviaServerException)e).getFormattedMessage();
											if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
												throw (AlleviaServerException)e;
											}
										}

										// Server errors other than 0022 and 0050 are not retried.
										if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
											throw (AlleviaServerException) e;
										}

										EventLog.writeError("Error executing EJB method.  Re-executing method removeNamedPath");
										EventLog.logException(e,this,"removeNamedPath");

										try {
											// Re-lookup before the one retry. A naming failure
											// ends the call.
											bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
										} catch (NamingException ne) {
											throw new RuntimeException("Failed re-lookup.", ne);	
										}

										try {
											methodResult = (EJBMethodResult) callback.run(subject, action);
										} catch (RemoteException re) {
											re.printStackTrace();
										}
									}

									// A server error from the action is raised only after the
									// callback returns.
									if (methodResult != null) {
										Object o = methodResult.getResult();
										if (methodResult.getServerException() != null) {
											throw methodResult.getServerException();
										}
									}
								} 
}
