package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * ejb rmi impl class
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling
{
	/**
	 * This is the remote reference the actions call. It is replaced whenever a failed call
	 * triggers a re-lookup.
	 */
	private UnitHandling bean;
    
    /**
     * Every action runs under this subject through the callback.
     */
    private Subject subject;
    
    /**
     * This lookup name is used together with initialContext to obtain bean again after a failed
     * call.
     */
    private String ejbLookupString;
    
    private InitialContext initialContext;
    
    /**
     * Every public service method checks this flag first.
     */
    private boolean loggedIn = false;
    
    private ProxyFactoryCallback callback;
	
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoFinish(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoFinish(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        // loggedIn must already be true before any service call is made. Otherwise the call fails
        // with an unchecked exception and never reaches the server.
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		PrivilegedAction_66 action = new PrivilegedAction_66(id,name,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			// The action runs through the callback under the stored subject. Its result is cast to
			// EJBMethodResult, so an action that returns anything else fails here with a
			// ClassCastException, which the catch below handles like any other throwable.
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            // A server exception with message id "0050" whose text reports a failed password check
            // is rethrown at once. It is never retried, because a second call with the same
            // subject would fail in the same way.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            // Any other server exception is passed straight on to the caller. Ids "0022" and
            // "0050" are the exceptions: those, and every throwable that is not a
            // AlleviaServerException, fall through to the single re-lookup and retry below.
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			// The first failure is logged before the retry, so it is still recorded even when the
			// second attempt succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoFinish");
			EventLog.logException(t,this,"undoFinish");
			//attempt to connect again
			try{
				// The action reads the outer bean field each time it runs, not a copy taken when
				// it was built. Replacing the field here is what makes the retry below use the
				// freshly looked-up reference.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				// If the lookup fails, the call ends with an unchecked exception that wraps the
				// NamingException. No second attempt is made.
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				// The same action instance is run again, so the retry sends exactly the same
				// arguments as the first call. There is only one retry and no delay.
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				// A RemoteException from the second run is printed and then dropped. initialResult
				// stays null and the method returns null. Any other throwable from this second run
				// leaves the method unchanged.
				r.printStackTrace();
			}
		}
		
		// A null initialResult can only follow a retry that was swallowed above. In that case no
		// exception is raised and the method returns null.
		if(initialResult != null){
			actualResult = initialResult.getResult();
			
			// The action catches a AlleviaServerException and stores it in the result instead of
			// throwing it. This check is where such business errors reach the caller, and it takes
			// precedence over any result value read just above.
			if(initialResult.getServerException() != null){
				throw initialResult.getServerException();
			}
		}
		
		// The cast accepts null, so a missing result is returned as null.
		return (DUnit)((DUnit)actualResult);
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoRevive(long, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoRevive(long id, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        // This method follows the same login check, retry and error rules as undoFinish.
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		// The remark argument goes into the action's field called name. The constructor's
		// parameter order matches the undoRevive signature, so the value reaches the bean in the
		// right position.
		PrivilegedAction_67 action = new PrivilegedAction_67(id,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method undoRevive");
			EventLog.logException(t,this,"undoRevive");
			//attempt to connect again
			try{
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				r.printStackTrace();
			}
		}
		
		if(initialResult != null){
			actualResult = initialResult.getResult();
			
			if(initialResult.getServerException() != null){
				throw initialResult.getServerException();
			}
		}
		
		return (DUnit)((DUnit)actualResult);
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoScrap(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoScrap(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        // This method follows the same login check, retry and error rules as undoFinish.
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		PrivilegedAction_68 action = new PrivilegedAction_68(id,name,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method undoScrap");
			EventLog.logException(t,this,"undoScrap");
			//attempt to connect again
			try{
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				r.printStackTrace();
			}
		}
		
		if(initialResult != null){
			actualResult = initialResult.getResult();
			
			if(initialResult.getServerException() != null){
				throw initialResult.getServerException();
			}
		}
		
		return (DUnit)((DUnit)actualResult);
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoShip(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoShip(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        // This method follows the same login check, retry and error rules as undoFinish.
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		PrivilegedAction_69 action = new PrivilegedAction_69(id,name,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			EventLog.writeError("Error executing EJB method.  Re-executing method undoShip");
			EventLog.logException(t,this,"undoShip");
			//attempt to connect again
			try{
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				r.printStackTrace();
			}
		}
		
		if(initialResult != null){
			actualResult = initialResult.getResult();
			
			if(initialResult.getServerException() != null){
				throw initialResult.getServerException();
			}
		}
		
		return (DUnit)((DUnit)actualResult);
    }

    /**
     * ejb bean action
     */
	class PrivilegedAction_69 implements PrivilegedAction
    {
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_69(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            // result stays null when the bean throws, so the returned EJBMethodResult carries a
            // null value together with the server exception.
            DUnit result = null;
            try{
                result = bean.undoShip(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // A server exception is returned inside the result rather than thrown. The calling
                // method rethrows it only after reading the result.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                // Any other exception is wrapped in a RuntimeException that keeps its message and
                // cause. The calling method's catch then treats it as retryable.
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_68 implements PrivilegedAction
    {
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_68(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                result = bean.undoScrap(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_67 implements PrivilegedAction
    {
		long id;
		DTimestamp timestamp;
		String name;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_67(long id, DTimestamp timestamp, String name, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // The field called name holds the remark passed to undoRevive. The order of
                // arguments here matches the bean signature.
                result = bean.undoRevive(id,timestamp,name,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_66 implements PrivilegedAction
    {
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_66(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                result = bean.undoFinish(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_65 implements PrivilegedAction
    {
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_65(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // This action follows the same error rules as the other actions: server exceptions
                // are returned inside the result, and all other exceptions are wrapped and thrown.
                result = bean.undoDestructiveSample(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_64 implements PrivilegedAction
    {
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_64(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // This action follows the same error rules as the other actions: server exceptions
                // are returned inside the result, and all other exceptions are wrapped and thrown.
                result = bean.undoClose(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_63 implements PrivilegedAction
    {
		long id;
		long otherId;
		DTimestamp timestamp;
		String name;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_63(long id, long otherId, DTimestamp timestamp, String name, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.otherId = otherId;
			this.timestamp = timestamp;
			this.name = name;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            // substitute returns an array of units rather than a single unit. The value stored in
            // the result is therefore a DUnit array.
            DUnit[] result = null;
            try{
                result = bean.substitute(id,otherId,timestamp,name,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_62 implements PrivilegedAction
    {
		long id;
		long routeKeyId;
		boolean flag;
		DTimestamp timestamp;
		String name;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_62(long id, long routeKeyId, boolean flag, DTimestamp timestamp, String name, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.routeKeyId = routeKeyId;
			this.flag = flag;
			this.timestamp = timestamp;
			this.name = name;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Unlike startRoute, this call takes a route key id in place of a name string. Its
                // other arguments follow the same order.
                result = bean.startRouteWithRouteKey(id,routeKeyId,flag,timestamp,name,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_61 implements PrivilegedAction
    {
		long id;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_61(long id, String name, boolean flag, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                result = bean.startRoute(id,name,flag,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_60 implements PrivilegedAction
    {
		long id;
		String name;
		String code;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_60(long id, String name, String code, boolean flag, DTimestamp timestamp, String label, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.code = code;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // The two strings and the label are passed in constructor order. Because their
                // types match, nothing would catch a swapped argument at compile time.
                result = bean.startAtStepAtWorkCenter(id,name,code,flag,timestamp,label,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_59 implements PrivilegedAction
    {
		String name;
		String code;
		long id;
		long otherId;
		long thirdId;
		short sequence;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short priority;
		DTrxInfo info;
		
		PrivilegedAction_59(String name, String code, long id, long otherId, long thirdId, short sequence, boolean flag, DTimestamp timestamp, String label, short priority, DTrxInfo info)
        {
			this.name = name;
			this.code = code;
			this.id = id;
			this.otherId = otherId;
			this.thirdId = thirdId;
			this.sequence = sequence;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.priority = priority;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // The two short arguments are passed in separate positions, with sequence before
                // the flag and priority after the label. Swapping the constructor arguments would
                // silently change their meaning.
                result = bean.startAtStepAtResourceAndGetUnit(name,code,id,otherId,thirdId,sequence,flag,timestamp,label,priority,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_58 implements PrivilegedAction
    {
		long id;
		long otherId;
		long thirdId;
		long fourthId;
		short sequence;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short priority;
		DTrxInfo info;
		
		PrivilegedAction_58(long id, long otherId, long thirdId, long fourthId, short sequence, boolean flag, DTimestamp timestamp, String label, short priority, DTrxInfo info)
        {
			this.id = id;
			this.otherId = otherId;
			this.thirdId = thirdId;
			this.fourthId = fourthId;
			this.sequence = sequence;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.priority = priority;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Four ids are passed in the order they were given to the constructor. All of them
                // are longs, so any mix-up compiles without error.
                result = bean.startAtStepAtResource(id,otherId,thirdId,fourthId,sequence,flag,timestamp,label,priority,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
    /**
     * ejb bean action
     */
	class PrivilegedAction_57 implements PrivilegedAction
    {
		String name;
		String code;
		String remark;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_57(String name, String code, String remark, boolean flag, DTimestamp timestamp, String label, short sequence, DTrxInfo info)
        {
			this.name = name;
			this.code = code;
			this.remark = remark;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // All three leading arguments are strings, so their order is kept only by the
                // constructor's parameter order.
                result = bean.startAtRouteStepAndGetUnit(name,code,remark,flag,timestamp,label,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    
}
