package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side ObjectStorage that runs each call on the remote bean under a stored Subject through
 * the callback. On certain failures it looks the bean up again and retries the call once.
 */
public class ObjectStorageRMIImpl  implements IServiceRMIImpl, ObjectStorage{
	
	/**
	 * The actions read this field when they run, not when they are built. Reassigning it before a
	 * retry makes the retried action use the new lookup.
	 */
	private ObjectStorage bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public method checks this first and throws an unchecked exception before any remote
	 * work when it is false.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
		
	@Override
	public DKeySet saveTestInstance(DTestInstance instance, DTimestamp timestamp, String text, DTrxInfo info) throws AlleviaServerException  {
		// This is checked before anything else, so a caller that is not logged in never reaches
		// the bean and no retry happens.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// This action object is reused unchanged for the retry below, so both attempts send the
		// same arguments.
		PrivilegedAction_68 act = new PrivilegedAction_68(instance, timestamp, text, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// Server exceptions raised by the bean come back inside the result rather than being
			// thrown. This catch therefore sees only what the callback itself throws, or what the
			// action wraps in a RuntimeException.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// Only a 0050 whose text matches one of these two phrases is passed on at
					// once. Any other 0050 goes on to the retry.
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Any AlleviaServerException except 0022 and 0050 is passed on without a retry.
				// Every other Throwable, including RuntimeExceptions and Errors, falls through to
				// the retry.
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveTestInstance");
				// The first failure is logged before the re-lookup, so it is recorded even if the
				// re-lookup or the retry fails.
				EventLog.logException(e,this,"saveTestInstance");
				try {
					// The re-lookup must come before the second run, because the action calls
					// whatever bean holds at that moment.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// There is only one retry. A Throwable from this second run other than
					// RemoteException leaves the method as it is.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();}
				
		}     		    	
		// The result is read before the server exception is checked. A server exception therefore
		// always wins over a partial result.
		if (ret != null) {
			o = ret.getResult();
       		// A server exception captured by the action is thrown here, outside the retry logic,
       		// so it is never retried.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	return (com.allevia.plantops.common.dataobjects.DKeySet)
       			(com.allevia.plantops.common.dataobjects.DKeySet) o;
	}
	
	@Override
	public DKeySet[] saveTestInstances(DTestInstance[] instance, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException  {
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// This follows the same login check, retry rules and result handling as saveTestInstance.
		PrivilegedAction_69 act = new PrivilegedAction_69(instance, timestamp, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// Server exceptions arrive inside the result, so this catch retries only transport or
			// wrapped failures, plus codes 0022 and 0050 that lack password text.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveTestInstances");
				EventLog.logException(e,this,"saveTestInstances");
				try {
					// The bean is reassigned before the retry so that the reused action calls the
					// fresh bean.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();}
				
		}     		    	
		if (ret != null) {
			o = ret.getResult();
       		// Thrown after the result is read, so it takes precedence over any returned keys.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// This is the array the bean returned, passed through as is.
       	return (DKeySet[]) (DKeySet[]) o;
	}
	
	@Override
	public void saveUDADefinition(DUDADefinition uda, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// This method returns nothing. The result object only carries a possible server exception.
		PrivilegedAction_70 act = new PrivilegedAction_70(uda, timestamp, ts, info);
		EJBMethodResult ret = null;
		Object o = null;
		try {
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveUDADefinition");
				EventLog.logException(e,this,"saveUDADefinition");
				try {
					// The re-lookup comes before the retry, as in the other methods.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();}
				
		}     		    	
		if (ret != null) {
			// The result is always null here, because this action never sets a value.
			o = ret.getResult();
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
	}
		
	@Override
	public long saveUserSequence(DUserSequence us, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// Same retry rules as saveTestInstance. The action boxes the bean's long into a Long.
		PrivilegedAction_71 act = new PrivilegedAction_71(us, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveUserSequence");
				EventLog.logException(e,this,"saveUserSequence");
				try {
					// The re-lookup comes before the retry.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();}
				
		}     		    	
		if (ret != null) {
			o = ret.getResult();
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// The action boxed the bean's primitive long, so it is unboxed back here.
       	return ((Long)((Long) o)).longValue();
	}
		
	@Override
	public long saveWorkCenter(DWorkCenter wc, DTimestamp timestamp, String ts, DTrxInfo info)  throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// Same retry rules as saveTestInstance. The result is a boxed long.
		PrivilegedAction_72 act = new PrivilegedAction_72(wc, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkCenter");
				EventLog.logException(e,this,"saveWorkCenter");
				try {
					// The re-lookup comes before the retry.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();}
				
		}     		    	
		if (ret != null) {
			o = ret.getResult();
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// This unboxes the Long that the action created from the bean's return value.
       	return ((Long)((Long) o)).longValue();
	}
		
	@Override
	public long saveWorkFlow(DWorkFlow wf, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// Same retry rules as saveTestInstance. The result is a boxed long.
		PrivilegedAction_73 act = new PrivilegedAction_73(wf, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkFlow");
				EventLog.logException(e,this,"saveWorkFlow");
				try {
					// The re-lookup comes before the retry.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();}
				
		}     		    	
		if (ret != null) {
			o = ret.getResult();
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// This unboxes the Long that the action created from the bean's return value.
       	return ((Long)((Long) o)).longValue();
	}
		
	@Override
	public long saveWorkInstruction(DWorkInstruction wi, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// Same retry rules as saveTestInstance. The result is a boxed long.
		PrivilegedAction_74 act = new PrivilegedAction_74(wi, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkInstruction");
				EventLog.logException(e,this,"saveWorkInstruction");
				try {
					// The re-lookup comes before the retry.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();}
				
		}     		    	
		if (ret != null) {
			o = ret.getResult();
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// This unboxes the Long that the action created from the bean's return value.
       	return ((Long)((Long) o)).longValue();
	}
		
	/**
	 * Runs saveTestDefinition on the current bean and boxes the long it returns.
	 */
	class PrivilegedAction_67 implements PrivilegedAction{
		DTestDefinition definition;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_67(DTestDefinition definition, DTimestamp timestamp, String text, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			Long lng = null;		
			try {
				// Boxing is needed because the result holder carries an Object.
				lng = new Long(bean.saveTestDefinition(definition, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// The server exception is returned, not thrown, with a null value, so the caller
				// decides whether to throw it.
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// Any other exception is wrapped unchecked, because run cannot throw checked
				// exceptions. The caller's catch then treats it as a retryable failure.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	
	/**
	 * Runs saveTestInstance on the current bean. The bean's key set is returned as the result.
	 */
	class PrivilegedAction_68 implements PrivilegedAction{
		DTestInstance instance;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_68(DTestInstance instance, DTimestamp timestamp, String text, DTrxInfo info) {
			this.instance = instance;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			DKeySet ret = null;		
			try {
				// bean is read at run time, so a retry after a re-lookup uses the new bean.
				ret = bean.saveTestInstance(instance, timestamp, text, info);
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// The value is still null here, because the bean call threw before assigning it.
				return new EJBMethodResult(ret,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(ret);
		}
	}
	
	/**
	 * Runs saveTestInstances on the current bean with the whole array in one call.
	 */
	class PrivilegedAction_69 implements PrivilegedAction{
		DTestInstance[] instances;
		DTimestamp timestamp;
		DTrxInfo info;

		PrivilegedAction_69(DTestInstance[] instances, DTimestamp timestamp, DTrxInfo info) {
			this.instances = instances;
			this.timestamp = timestamp;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			DKeySet[] ret = null;		
			try {
				ret = bean.saveTestInstances(instances, timestamp, info);
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				return new EJBMethodResult(ret,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(ret);
		}
	}
	
	/**
	 * Runs saveUDADefinition. There is no return value, so the result stays null.
	 */
	class PrivilegedAction_70 implements PrivilegedAction{
		DUDADefinition definition;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_70(DUDADefinition definition, DTimestamp timestamp, String text, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			Object ret = null;		
			try {
				bean.saveUDADefinition(definition, timestamp, text, info);
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				return new EJBMethodResult(ret,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(ret);
		}
	}
	
	/**
	 * Runs saveUserSequence and boxes the returned long.
	 */
	class PrivilegedAction_71 implements PrivilegedAction{
		DUserSequence sequence;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_71(DUserSequence sequence, DTimestamp timestamp, String text, DTrxInfo info) {
			this.sequence = sequence;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			Long lng = null;		
			try {
				lng = new Long(bean.saveUserSequence(sequence, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	
	/**
	 * Runs saveWorkCenter and boxes the returned long.
	 */
	class PrivilegedAction_72 implements PrivilegedAction{
		DWorkCenter center;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_72(DWorkCenter center, DTimestamp timestamp, String text, DTrxInfo info) {
			this.center = center;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			Long lng = null;		
			try {
				lng = new Long(bean.saveWorkCenter(center, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	
	/**
	 * Runs saveWorkFlow and boxes the returned long.
	 */
	class PrivilegedAction_73 implements PrivilegedAction{
		DWorkFlow flow;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_73(DWorkFlow flow, DTimestamp timestamp, String text, DTrxInfo info) {
			this.flow = flow;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			Long lng = null;		
			try {
				lng = new Long(bean.saveWorkFlow(flow, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	
	/**
	 * Runs saveWorkInstruction and boxes the returned long.
	 */
	class PrivilegedAction_74 implements PrivilegedAction{
		DWorkInstruction instruction;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_74(DWorkInstruction instruction, DTimestamp timestamp, String text, DTrxInfo info) {
			this.instruction = instruction;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		@Override
		public Object run() {
			Long lng = null;		
			try {
			  lng = new Long(bean.saveWorkInstruction(instruction, timestamp, text, info));
								
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}

}
