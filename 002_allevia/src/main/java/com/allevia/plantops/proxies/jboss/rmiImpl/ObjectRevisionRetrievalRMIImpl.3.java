package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for ObjectRevisionRetrieval. Each service method runs the bean call as a
 * privileged action for the stored Subject. On selected failures it looks the bean up again by
 * ejbLookupString and retries once.
 */
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl,
		ObjectRevisionRetrieval {

	private ObjectRevisionRetrieval bean;
	
	private Subject subject;
	
	private String ejbLookupString;
	
	private InitialContext initialContext;
	
	/**
	 * Every service method throws a RuntimeException while this flag is false.
	 */
	private boolean loggedIn = false;
	
	private ProxyFactoryCallback callback;
	
	/**
	 * Captures the arguments of getFlexibleStateModelRevisions so the call can run under the
	 * stored Subject through callback.run. The instance is kept and reused when the call is
	 * retried.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_21(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		/**
		 * The bean is read when run() executes, not when the action is built. A retry that runs
		 * after a new lookup therefore calls the new proxy.
		 */
		public Object run() {
			DFlexibleStateModel[] x = null;
			try {
				x = bean.getFlexibleStateModelRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				// The checked server exception is not thrown out of run(). It travels inside the
				// EJBMethodResult, so the caller can rethrow it with its original type once
				// callback.run returns.
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				// Any other failure becomes a RuntimeException that propagates out of
				// callback.run. The retry logic in the calling method then handles it.
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	
	/**
	 * Captures the arguments of getFSMConfigurationRevisions so the call can run under the stored
	 * Subject. The error handling in run() is the same as in PrivilegedAction_21.
	 */
	class PrivilegedAction_20 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_20(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		public Object run() {
			DFSMConfiguration[] x = null;
			try {
				x = bean.getFSMConfigurationRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	
	/**
	 * Captures the arguments of getEquipmentRevisions so the call can run under the stored
	 * Subject. The error handling in run() is the same as in PrivilegedAction_21.
	 */
	class PrivilegedAction_19 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_19(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		public Object run() {
			DEquipment[] x = null;
			try {
				x = bean.getEquipmentRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	
	/**
	 * Captures the arguments of getEquipmentClassRevisions so the call can run under the stored
	 * Subject. The error handling in run() is the same as in PrivilegedAction_21.
	 */
	class PrivilegedAction_18 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_18(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		public Object run() {
			DEquipmentClass[] x = null;
			try {
				x = bean.getEquipmentClassRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	
	/**
	 * Captures the arguments of getDataDictionaryClassRevisions so the call can run under the
	 * stored Subject. The error handling in run() is the same as in PrivilegedAction_21.
	 */
	class PrivilegedAction_17 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_17(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		public Object run() {
			DDataDictionaryClass[] x = null;
			try {
				x = bean.getDataDictionaryClassRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	
	
	/**
	 * Precondition: loggedIn must be true. A server exception recorded inside the result is
	 * rethrown after any retry has finished.
	 */
	public DDataDictionaryClass[] getDataDictionaryClassRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		// This check comes before any remote work, so a call made before login never reaches
		// callback.run.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_17 action = new PrivilegedAction_17(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Message id "0050" is normally retried, except when the formatted text reports a
			// failed password check. In that case the exception goes straight back to the caller,
			// because a new lookup and a second call would fail the same way.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Every AlleviaServerException goes to the caller unchanged unless its id is "0022"
			// or "0050". Only those two ids, and any Throwable that is not a
			// AlleviaServerException, fall through to the single retry below.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
			    
	               throw (AlleviaServerException) e;
	            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClassRevisions");
		   EventLog.logException(e,this,"getDataDictionaryClassRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // The new lookup replaces the shared bean field, so the proxy used by every method
		       // of this instance changes, not just the one for this call. A NamingException here
		       // ends the call with a RuntimeException that wraps it.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       // The retry reuses the same action object with its captured arguments. It makes
		       // exactly one more attempt. A RemoteException on this attempt is only printed, so
		       // result keeps whatever it held before, usually null.
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		// A null result comes back as a null array with no exception. This happens when the retry
		// threw a RemoteException after the first call had failed.
		if (result != null) {
			retval = result.getResult();
			// The returned value is read before the server exception is checked. When
			// PrivilegedAction_17.run caught a AlleviaServerException, the wrapper holds that
			// exception and it is thrown here instead of returning the value.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DDataDictionaryClass[]) (DDataDictionaryClass[]) retval;
	}

	/**
	 * Follows the same flow as getDataDictionaryClassRevisions: the login check, one retry for ids
	 * "0022" and "0050" and non-server failures, and a null return if no result arrives.
	 */
	public DEquipmentClass[] getEquipmentClassRevisions(long id, short revision,
			int mode, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_18 action = new PrivilegedAction_18(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
              
               throw (AlleviaServerException) e;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClassRevisions");
		   EventLog.logException(e,this,"getEquipmentClassRevisions");
		   // look the bean up again and retry the call once
		   try {
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DEquipmentClass[]) (DEquipmentClass[]) retval;
	}

	/**
	 * Follows the same flow as getDataDictionaryClassRevisions, with PrivilegedAction_19 calling
	 * getEquipmentRevisions.
	 */
	public DEquipment[] getEquipmentRevisions(long id, short revision,
			int mode, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_19 action = new PrivilegedAction_19(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentRevisions");
		   EventLog.logException(e,this,"getEquipmentRevisions");
		   // look the bean up again and retry the call once
		   try {
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DEquipment[]) (DEquipment[]) retval;
	}

	/**
	 * Follows the same flow as getDataDictionaryClassRevisions, with PrivilegedAction_20 calling
	 * getFSMConfigurationRevisions.
	 */
	public DFSMConfiguration[] getFSMConfigurationRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_20 action = new PrivilegedAction_20(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurationRevisions");
		   EventLog.logException(e,this,"getFSMConfigurationRevisions");
		   // look the bean up again and retry the call once
		   try {
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DFSMConfiguration[]) (DFSMConfiguration[]) retval;
	}

	/**
	 * Follows the same flow as getDataDictionaryClassRevisions, with PrivilegedAction_21 calling
	 * getFlexibleStateModelRevisions.
	 */
	public DFlexibleStateModel[] getFlexibleStateModelRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_21 action = new PrivilegedAction_21(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModelRevisions");
		   EventLog.logException(e,this,"getFlexibleStateModelRevisions");
		   // look the bean up again and retry the call once
		   try {
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DFlexibleStateModel[]) (DFlexibleStateModel[]) retval;
	}

	/**
	 * Follows the same retry and rethrow flow as getDataDictionaryClassRevisions, using
	 * PrivilegedAction_22.
	 */
	public DForm[] getFormRevisions(long id, short revision, int mode,
			DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_22 action = new PrivilegedAction_22(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getFormRevisions");
		   EventLog.logException(e,this,"getFormRevisions");
		   // look the bean up again and retry the call once
		   try {
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DForm[]) (DForm[]) retval;
	}

	/**
	 * Follows the same retry and rethrow flow as getDataDictionaryClassRevisions, using
	 * PrivilegedAction_23.
	 */
	public DGeneric[] getGenericRevisions(long id, short revision, int mode,
			DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_23 action = new PrivilegedAction_23(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
		        
                throw (AlleviaServerException) e;
             }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getGenericRevisions");
		   EventLog.logException(e,this,"getGenericRevisions");
		   // look the bean up again and retry the call once
		   try {
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DGeneric[]) (DGeneric[]) retval;
	}

	/**
	 * Follows the same retry and rethrow flow as getDataDictionaryClassRevisions, using
	 * PrivilegedAction_24.
	 */
	public DLDTagSetDefinition[] getLDTagSetDefinitionRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_24 action = new PrivilegedAction_24(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException &&
				"0050".equals(
					((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
					(msg.contains("Password check failed for user") ||
						msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitionRevisions");
		   EventLog.logException(e,this,"getLDTagSetDefinitionRevisions");
		   // look the bean up again and retry the call once
		   try {
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
		   }
			
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DLDTagSetDefinition[]) (DLDTagSetDefinition[]) retval;
	}

}
