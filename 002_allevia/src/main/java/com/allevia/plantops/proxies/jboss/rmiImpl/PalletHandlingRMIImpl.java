/*
 * Client-side proxy for the pallet service: each PalletHandling call is forwarded to an EJB
 * reference fetched from JNDI, with one re-lookup and retry when the first attempt fails in a
 * retryable way. Each public method packs its arguments into a small PrivilegedAction inner class.
 * It hands that action to the ProxyFactoryCallback together with the stored Subject, then unwraps
 * the EJBMethodResult that comes back. The inner actions read the outer bean field when they run,
 * so a reference replaced during a retry is the one the second attempt uses. The constructor does
 * the first lookup and sets the login flag. After _logout, every public method throws, and nothing
 * in this class sets the flag true again.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.PalletHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Serves both as the IServiceRMIImpl that the proxy factory manages and as the PalletHandling the
 * caller sees. Its fields are per instance and shared by every public method and by the inner
 * action objects, which reach bean through the enclosing instance.
 */
public class PalletHandlingRMIImpl implements IServiceRMIImpl,PalletHandling
{
	
	/**
	 * Remote reference used by every action's run(). It is set by the constructor lookup, replaced
	 * by the re-lookup in each retry path, and set to null by _logout.
	 */
	private PalletHandling bean;
	/**
	 * Passed as the first argument of each callback.run. The shown code only ever assigns it null:
	 * _login leaves it untouched and _logout clears it, so every call made here passes a null
	 * Subject.
	 */
	private Subject subject;
	/**
	 * Full JNDI name, built once in the constructor and reused for every re-lookup. A later change
	 * to the prefix returned by ProxyFactoryAbstract therefore does not affect this instance.
	 */
	private String ejbLookupString;
	/**
	 * Kept so that retries repeat the lookup against the same naming context that was given to the
	 * constructor.
	 */
	private InitialContext initialContext;
	/**
	 * Gate checked at the top of every public method. It starts false, becomes true only at the
	 * end of a successful constructor, and goes back to false in _logout.
	 */
	private boolean loggedIn=false;
	/**
	 * Receives every action together with subject. The caller casts the value it returns to
	 * EJBMethodResult, and that cast sits inside the first try, so a value of another type raises
	 * ClassCastException there and goes down the retry path.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Builds the lookup name, fetches the bean, stores the callback and only then marks the
	 * instance as logged in. If the lookup throws NamingException, or the bound object is not a
	 * PalletHandling, the exception leaves the constructor and no instance is returned.
	 */
	public PalletHandlingRMIImpl(
	InitialContext initialContext,
	String loginMode,
	ProxyFactoryCallback callback)
	throws Exception
	{
		this.initialContext=initialContext;
		this.ejbLookupString=
		ProxyFactoryAbstract.getJNDIContextPrefex()+"PalletHandlingBean!"+
		PalletHandling.class.getName();
		// The bean is looked up once here, so a naming failure makes construction throw instead of
		// surfacing on the first call. The lookup name is the JNDI prefix, then
		// "PalletHandlingBean!", then the interface's full name. With a prefix P that gives
		// "PPalletHandlingBean!com.allevia.plantops.common.services.PalletHandling".
		bean=(PalletHandling)this.initialContext.lookup(this.ejbLookupString);
		// Stored after the lookup, so no instance ever holds a callback without also holding a
		// bean.
		this.callback=callback;
		// Set last, so only an instance whose lookup and field setup all completed can pass the
		// login check.
		loggedIn=true;
	}


	/**
	 * Accepts a Subject but stores nothing; the subject field and loggedIn keep their current
	 * values.
	 */
	public void _login(Subject subject)throws Exception{}
	/**
	 * Clears the Subject and the bean reference and drops the login flag. Later calls stop at the
	 * login check with RuntimeException before bean is touched, so a new call never reaches the
	 * null reference.
	 */
	public void _logout()throws Exception{subject=null;bean=null;loggedIn=false;}

  /**
   * All public methods below share this control flow; only the action type, bean method and result
   * cast differ. Returns null when no result object comes back.
   */
  public DPallet addPalletsToPallet(long palletId,long[] childPalletIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	// Checked before any remote work. A logged-out instance fails fast with an unchecked
	// exception, not an AlleviaServerException, so callers that catch only the declared type will
	// not handle it.
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// The action captures the arguments once, and the same object is run again on retry, so both
	// attempts send identical values. The long[] is held by reference, not copied.
	AddPalletsToPalletAction action=new AddPalletsToPalletAction(palletId,childPalletIds,dts,userName,siteIndex,trxInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// An AlleviaServerException raised by the bean inside run() is caught there and packed into
	// the result, so it does not reach the catch below. It is thrown after the result check, with
	// no retry. The catch sees only what escapes callback.run itself, including the
	// RuntimeException run() builds from other bean exceptions if the callback lets it through.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			// Only id 0050 is inspected further. getFormattedMessage may return null, and then the
			// password test is skipped and the exception falls through to the next check.
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			// Example: id 0050 whose text contains "checkPassword failed for user" is rethrown
			// here unchanged. Id 0050 with any other text, or with null text, passes on and is
			// later retried.
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		// Worked cases: any id other than 0022 or 0050 is rethrown here as is. Id 0022, id 0050
		// left over from the password test, and any Throwable that is not an
		// AlleviaServerException all go to the else branch.
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			// Written before the re-lookup, so the first failure is recorded even when the
			// re-lookup or the second attempt also fails.
			EventLog.writeError("Error executing EJB method.  Re-executing method addPalletsToPallet");
			EventLog.logException(t,this,"addPalletsToPallet");
			// Replaces the shared bean field. The action reads that field when it runs, so the
			// retry below goes to the new reference. A NamingException here ends the call with
			// RuntimeException, and the first failure is not attached as its cause.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from the retry is printed and rethrown unchecked with its cause
			// kept. Any other Throwable from the retry propagates to the caller.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	// A null eMRes skips both steps and the method returns null without throwing.
	if(eMRes!=null){
		res=eMRes.getResult();
		// The server exception in the result wins over any value: it is thrown even though res was
		// already read, so the caller never sees a partial result.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// A null eMRes or a null result both come out as null. A result of another type would fail
	// this cast with ClassCastException outside any try.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Non-static inner class, so run() can reach the enclosing instance's bean field at the moment
   * it runs rather than when it was built.
   */
  class AddPalletsToPalletAction implements java.security.PrivilegedAction
	{
		/**
		 * Fields hold palletId, childPalletIds, dts, userName, siteIndex and trxInfo in the order
		 * the bean method takes them.
		 */
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;
		AddPalletsToPalletAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
		}
		/**
		 * Returns an EJBMethodResult when the bean answers. On success it holds the pallet. When
		 * the bean throws AlleviaServerException it holds a null result plus that exception,
		 * because the assignment to res never completes. Any other Exception is printed and
		 * rethrown as RuntimeException with the same message and cause.
		 */
		public Object run()
		{
			 DPallet res=null;
			try{
				 // If bean is null the call throws NullPointerException, which the second catch
				 // wraps like any other non-server failure.
				 res= bean.addPalletsToPallet(p0,p1,p2,p3,p4,p5);
			}catch(AlleviaServerException dse){
				// The stack trace goes to standard error as well as into the result, so a server
				// error is printed even when the caller handles it.
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Same flow as addPalletsToPallet. fromState, toState and the DSTAInstance are passed through as
   * extra arguments and the proxy does not inspect them.
   */
  public DPallet addPalletsToPalletWithTransition(long palletId,long[] childPalletIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo,String fromState,String toState,DSTAInstance dstaInstance) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// All nine arguments are captured here, including the two state strings, and are reused
	// unchanged if the call is retried.
	AddPalletsToPalletWithTransitionAction action=new AddPalletsToPalletWithTransitionAction(palletId,childPalletIds,dts,userName,siteIndex,trxInfo,fromState,toState,dstaInstance);
	EJBMethodResult eMRes=null;
	Object res=null;
	// A callback return that is not an EJBMethodResult fails this cast inside the try and is
	// handled like any other non-server failure, so it is retried once.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			// Read only for id 0050. Other ids never reach the text check, even if their message
			// mentions a password.
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		// The 0050 test here matters only for exceptions that got past the password check above.
		// Because of it, such an exception is retried instead of being rethrown.
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method addPalletsToPalletWithTransition");
			EventLog.logException(t,this,"addPalletsToPalletWithTransition");
			// The new reference stays in the field after this call returns, so later calls on this
			// instance also use it.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// A server error reported by the bean on the retry comes out here as well, because the
		// retry also stores its outcome in eMRes.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// Returns the pallet the bean sent back, or null when the callback returned nothing.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Carries the nine arguments of the transition variant. p6 and p7 are the from and to state
   * strings and p8 is the DSTAInstance.
   */
  class AddPalletsToPalletWithTransitionAction implements java.security.PrivilegedAction
	{
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;String p6;String p7;DSTAInstance p8;
		AddPalletsToPalletWithTransitionAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5, String p6, String p7, DSTAInstance p8)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
			this.p6=p6;
			this.p7=p7;
			this.p8=p8;
		}
		/**
		 * Same wrapping as AddPalletsToPalletAction.run, calling the nine-argument bean method.
		 */
		public Object run()
		{
			 DPallet res=null;
			try{
				 // The state strings are passed as given; a null fromState or toState reaches the
				 // bean unchanged.
				 res= bean.addPalletsToPalletWithTransition(p0,p1,p2,p3,p4,p5,p6,p7,p8);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Forwards sublot ids rather than child pallet ids. The login check, retry rules and unwrapping
   * are the same as in addPalletsToPallet.
   */
  public DPallet addSublotsToPallet(long palletId,long[] sublotIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// The sublotIds array is held by reference, so both attempts send the same array object.
	AddSublotsToPalletAction action=new AddSublotsToPalletAction(palletId,sublotIds,dts,userName,siteIndex,trxInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// Any failure of this first attempt, apart from a password error or a non-retryable server
	// error, leads to exactly one more attempt, never more.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToPallet");
			EventLog.logException(t,this,"addSublotsToPallet");
			// The lookup uses the stored name and context, so the retry targets the same bean
			// binding as the constructor.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// Thrown without a retry, even for id 0022 or 0050, because result-carried exceptions
		// never pass through the classification above.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// The cast result is the pallet returned by the bean.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Holds the sublot variant's arguments. p1 is the sublot id array and the rest match
   * AddPalletsToPalletAction.
   */
  class AddSublotsToPalletAction implements java.security.PrivilegedAction
	{
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;
		AddSublotsToPalletAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Calls the bean through the outer field, so a retry after re-lookup reaches the
				 // new reference.
				 res= bean.addSublotsToPallet(p0,p1,p2,p3,p4,p5);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Sublot variant with a state transition. The three extra arguments go to the bean untouched.
   */
  public DPallet addSublotsToPalletWithTransition(long palletId,long[] sublotIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo,String fromState,String toState,DSTAInstance dstaInstance) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// Built once per public call. Its fields are package-private and are not changed after
	// construction.
	AddSublotsToPalletWithTransitionAction action=new AddSublotsToPalletWithTransitionAction(palletId,sublotIds,dts,userName,siteIndex,trxInfo,fromState,toState,dstaInstance);
	EJBMethodResult eMRes=null;
	Object res=null;
	// The second attempt, if any, runs this same action object under the same subject.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToPalletWithTransition");
			EventLog.logException(t,this,"addSublotsToPalletWithTransition");
			// A failed re-lookup leaves the old reference in bean, because the assignment happens
			// only when lookup returns.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// Rethrows the server exception as its declared type, which matches this method's throws
		// clause.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Nine-field holder for the sublot transition call. Field order matches the bean method's
   * parameter order.
   */
  class AddSublotsToPalletWithTransitionAction implements java.security.PrivilegedAction
	{
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;String p6;String p7;DSTAInstance p8;
		AddSublotsToPalletWithTransitionAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5, String p6, String p7, DSTAInstance p8)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
			this.p6=p6;
			this.p7=p7;
			this.p8=p8;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // A failure other than AlleviaServerException here ends this attempt with a
				 // RuntimeException whose message is the original message.
				 res= bean.addSublotsToPalletWithTransition(p0,p1,p2,p3,p4,p5,p6,p7,p8);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * A read by key with the same retry rules. A null return means that the bean returned null.
   */
  public DPallet getPalletByKey(long palletId,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// Only the numeric key and the read options are captured. There are no arrays, so nothing is
	// shared by reference besides readInfo.
	GetPalletByKeyAction action=new GetPalletByKeyAction(palletId,readInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// A read goes through the same gate and the same single retry as the updates above.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method getPalletByKey");
			EventLog.logException(t,this,"getPalletByKey");
			// After this line bean points at a freshly looked-up reference, which later calls on
			// this instance also use.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	// eMRes is null only if the callback returned null; an action run always builds an
	// EJBMethodResult or throws.
	if(eMRes!=null){
		res=eMRes.getResult();
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// Returns whatever pallet the bean found, or null as described above.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Holds the key p0 and the read options p1.
   */
  class GetPalletByKeyAction implements java.security.PrivilegedAction
	{
		long p0;DReadInfo p1;
		GetPalletByKeyAction(long p0, DReadInfo p1)
		{
			this.p0=p0;
			this.p1=p1;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // The key and read options are passed through unchanged.
				 res= bean.getPalletByKey(p0,p1);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Read by a String key. The value in palletId is passed to the bean unchanged and is not
   * validated here.
   */
  public DPallet getPalletByName(String palletId,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// A null key is captured as is; the proxy itself does not reject it.
	GetPalletByNameAction action=new GetPalletByNameAction(palletId,readInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// Same classification and single retry as every other method in this class.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method getPalletByName");
			EventLog.logException(t,this,"getPalletByName");
			// The bean reference is shared, so a re-lookup here also changes the reference used by
			// later calls of other methods.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// Null comes back both for an empty callback result and for a bean that found nothing.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Holds the String key p0 and the read options p1.
   */
  class GetPalletByNameAction implements java.security.PrivilegedAction
	{
		String p0;DReadInfo p1;
		GetPalletByNameAction(String p0, DReadInfo p1)
		{
			this.p0=p0;
			this.p1=p1;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // An AlleviaServerException from this read returns in the result and is thrown by
				 // getPalletByName without a retry.
				 res= bean.getPalletByName(p0,p1);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Returns the bean's array as is. A RemoteException on the retry is rethrown unchecked.
   */
  public DPallet[] getPallets(DFilter filter,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	// Also guards the list read. After _logout it throws before the filter is looked at.
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// The filter and read options are captured by reference and sent on both attempts.
	GetPalletsAction action=new GetPalletsAction(filter,readInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// The callback's return is cast before the null check below, so a null return is allowed but a
	// return of another type is not.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method getPallets");
			EventLog.logException(t,this,"getPallets");
			// Re-lookup happens only in the retry branch. A successful call never refreshes the
			// reference.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// Cast to the array type, since res is an Object holding the DPallet[] the action stored.
	return (com.allevia.plantops.common.dataobjects.DPallet[])res;
}
  /**
   * Holds the filter p0 and read options p1 for the list query.
   */
  class GetPalletsAction implements java.security.PrivilegedAction
	{
		DFilter p0;DReadInfo p1;
		GetPalletsAction(DFilter p0, DReadInfo p1)
		{
			this.p0=p0;
			this.p1=p1;
		}
		public Object run()
		{
			 // Declared as an array so the EJBMethodResult carries the bean's DPallet[] without
			 // conversion.
			 DPallet [] res=null;
			try{
				 res= bean.getPallets(p0,p1);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Has no return value. Success is the absence of an exception, and a RemoteException on the
   * retry is rethrown unchecked.
   */
  public void removePallet(long palletId,DTimestamp dts,String userName,DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	// The removal gets the same login check, so a logged-out instance never reaches the bean.
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// Only four values are captured here: id, timestamp, user name and transaction info.
	RemovePalletAction action=new RemovePalletAction(palletId,dts,userName,trxInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// Because the action is reused, a removal whose first attempt failed with a retryable error is
	// sent a second time.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method removePallet");
			EventLog.logException(t,this,"removePallet");
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// When this retry fails with RemoteException, it is rethrown unchecked with its cause
			// kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	// Only the exception part matters. The result, always null from RemovePalletAction, is read
	// and discarded.
	if(eMRes!=null){
		res=eMRes.getResult();
		// A server error returned in the result is the only way this method reports a bean-side
		// failure to its caller as the declared type.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
}
  /**
   * Holds the four removal arguments in bean parameter order.
   */
  class RemovePalletAction implements java.security.PrivilegedAction
	{
		long p0;DTimestamp p1;String p2;DTrxInfo p3;
		RemovePalletAction(long p0, DTimestamp p1, String p2, DTrxInfo p3)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
		}
		public Object run()
		{
			 // There is no value to return, so res stays null on every path and the
			 // EJBMethodResult carries only the outcome.
			 Object res=null;
			try{
				// A normal return means success; the result then holds null.
				bean.removePallet(p0,p1,p2,p3);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Takes a single child id as a long, unlike removePalletsFromPallet, which takes an array. The
   * flow is otherwise the same.
   */
  public DPallet removePalletFromPallet(long palletId,long childPalletId,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// Both ids are primitives, so the captured values cannot change between the two attempts.
	RemovePalletFromPalletAction action=new RemovePalletFromPalletAction(palletId,childPalletId,dts,userName,siteIndex,trxInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// A retried removal runs the whole bean call again with the same arguments.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method removePalletFromPallet");
			EventLog.logException(t,this,"removePalletFromPallet");
			// A NamingException here ends the call without a second attempt.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// A server error reported on either attempt reaches the caller here as
		// AlleviaServerException.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// Returns the pallet the bean hands back after the removal, or null.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * p1 is the single child id as a long; the other fields match the array variant.
   */
  class RemovePalletFromPalletAction implements java.security.PrivilegedAction
	{
		long p0;long p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;
		RemovePalletFromPalletAction(long p0, long p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Forwards to the single-child removal on the bean.
				 res= bean.removePalletFromPallet(p0,p1,p2,p3,p4,p5);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Single-child removal with a state transition. The from and to states and the DSTAInstance go
   * to the bean as given.
   */
  public DPallet removePalletFromPalletWithTransition(long palletId,long childPalletId,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo,String fromState,String toState,DSTAInstance dstaInstance) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// Captures nine arguments; the DSTAInstance is held by reference.
	RemovePalletFromPalletWithTransitionAction action=new RemovePalletFromPalletWithTransitionAction(palletId,childPalletId,dts,userName,siteIndex,trxInfo,fromState,toState,dstaInstance);
	EJBMethodResult eMRes=null;
	Object res=null;
	// The callback runs this action under the stored subject, which the shown code leaves null.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method removePalletFromPalletWithTransition");
			EventLog.logException(t,this,"removePalletFromPalletWithTransition");
			// The re-lookup is repeated for every retryable failure; no reference is cached across
			// failures beyond the bean field.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// Thrown as is, so the caller gets the server's own message id and text.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Nine-field holder; p1 is the single child id, unlike the array variants.
   */
  class RemovePalletFromPalletWithTransitionAction implements java.security.PrivilegedAction
	{
		long p0;long p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;String p6;String p7;DSTAInstance p8;
		RemovePalletFromPalletWithTransitionAction(long p0, long p1, DTimestamp p2, String p3, short p4, DTrxInfo p5, String p6, String p7, DSTAInstance p8)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
			this.p6=p6;
			this.p7=p7;
			this.p8=p8;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Any failure other than AlleviaServerException becomes a RuntimeException that
				 // keeps the original as its cause.
				 res= bean.removePalletFromPalletWithTransition(p0,p1,p2,p3,p4,p5,p6,p7,p8);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Array form of removePalletFromPallet. The child ids are forwarded in one bean call, not one
   * call per id.
   */
  public DPallet removePalletsFromPallet(long palletId,long[] childPalletIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// The childPalletIds array is stored by reference, so an empty or null array is passed through
	// as is.
	RemovePalletsFromPalletAction action=new RemovePalletsFromPalletAction(palletId,childPalletIds,dts,userName,siteIndex,trxInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// A retryable failure here leads to one re-lookup and one more run of this same action.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method removePalletsFromPallet");
			EventLog.logException(t,this,"removePalletsFromPallet");
			// Assigns the shared field, so the retry and any later call see the new reference.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// A server error in the result is thrown before the pallet value is returned, even if the
		// result also holds one.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// Returns the pallet from the bean.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * p1 holds the child pallet id array; the other fields match RemovePalletFromPalletAction.
   */
  class RemovePalletsFromPalletAction implements java.security.PrivilegedAction
	{
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;
		RemovePalletsFromPalletAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Passes the whole array to the bean in one call.
				 res= bean.removePalletsFromPallet(p0,p1,p2,p3,p4,p5);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Array removal with a state transition. The extra three arguments are passed through untouched.
   */
  public DPallet removePalletsFromPalletWithTransition(long palletId,long[] childPalletIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo,String fromState,String toState,DSTAInstance dstaInstance) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// The action keeps every argument, so the retry sends the same states and DSTAInstance.
	RemovePalletsFromPalletWithTransitionAction action=new RemovePalletsFromPalletWithTransitionAction(palletId,childPalletIds,dts,userName,siteIndex,trxInfo,fromState,toState,dstaInstance);
	EJBMethodResult eMRes=null;
	Object res=null;
	// Only one retry is attempted, whatever the failure on the second run.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method removePalletsFromPalletWithTransition");
			EventLog.logException(t,this,"removePalletsFromPalletWithTransition");
			// A lookup failure leaves the call ending in RuntimeException, and the bean field
			// keeps its previous value.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// Result-carried server errors are thrown here with no further retry.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Holds the nine arguments of the array transition removal in bean order.
   */
  class RemovePalletsFromPalletWithTransitionAction implements java.security.PrivilegedAction
	{
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;String p6;String p7;DSTAInstance p8;
		RemovePalletsFromPalletWithTransitionAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5, String p6, String p7, DSTAInstance p8)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
			this.p6=p6;
			this.p7=p7;
			this.p8=p8;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Calls the nine-argument removal through the current bean reference.
				 res= bean.removePalletsFromPalletWithTransition(p0,p1,p2,p3,p4,p5,p6,p7,p8);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Removes sublots by id array. The retry and unwrapping rules match removePalletsFromPallet.
   */
  public DPallet removeSublotsFromPallet(long palletId,long[] sublotIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// The sublot id array goes into the action by reference.
	RemoveSublotsFromPalletAction action=new RemoveSublotsFromPalletAction(palletId,sublotIds,dts,userName,siteIndex,trxInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// A retryable failure on this call triggers a re-lookup and one more attempt with the same
	// array.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method removeSublotsFromPallet");
			EventLog.logException(t,this,"removeSublotsFromPallet");
			// The second attempt uses this new reference through the inner action's access to the
			// bean field.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// Thrown with no retry, since it came back inside the result rather than as a thrown
		// exception.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// Returns the pallet from the bean, or null.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * p1 is the sublot id array; the remaining fields match the other six-argument actions.
   */
  class RemoveSublotsFromPalletAction implements java.security.PrivilegedAction
	{
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;
		RemoveSublotsFromPalletAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Forwards the sublot ids to the bean in a single call.
				 res= bean.removeSublotsFromPallet(p0,p1,p2,p3,p4,p5);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * Sublot removal with a state transition, forwarding the three extra arguments as given.
   */
  public DPallet removeSublotsFromPalletWithTransition(long palletId,long[] sublotIds,DTimestamp dts,String userName,short siteIndex,DTrxInfo trxInfo,String fromState,String toState,DSTAInstance dstaInstance) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// All nine values are stored so the optional retry sends the same request.
	RemoveSublotsFromPalletWithTransitionAction action=new RemoveSublotsFromPalletWithTransitionAction(palletId,sublotIds,dts,userName,siteIndex,trxInfo,fromState,toState,dstaInstance);
	EJBMethodResult eMRes=null;
	Object res=null;
	// Control reaches the catch only when the callback itself throws; bean server errors come back
	// in the result.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method removeSublotsFromPalletWithTransition");
			EventLog.logException(t,this,"removeSublotsFromPalletWithTransition");
			// The reference is replaced only on the retry path, never on success.
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked with its cause kept.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// A server error reported by either attempt is thrown here.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Nine-field holder for the sublot transition removal.
   */
  class RemoveSublotsFromPalletWithTransitionAction implements java.security.PrivilegedAction
	{
		long p0;long[] p1;DTimestamp p2;String p3;short p4;DTrxInfo p5;String p6;String p7;DSTAInstance p8;
		RemoveSublotsFromPalletWithTransitionAction(long p0, long[] p1, DTimestamp p2, String p3, short p4, DTrxInfo p5, String p6, String p7, DSTAInstance p8)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
			this.p4=p4;
			this.p5=p5;
			this.p6=p6;
			this.p7=p7;
			this.p8=p8;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Calls the bean with the nine captured values.
				 res= bean.removeSublotsFromPalletWithTransition(p0,p1,p2,p3,p4,p5,p6,p7,p8);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}


  /**
   * The DPallet argument is handed to the bean, and the DPallet the bean returns goes back to the
   * caller. The proxy neither reads nor changes either object.
   */
  public DPallet savePallet(DPallet pallet,DTimestamp dts,String userName,DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
{
	if(!loggedIn)throw new RuntimeException("Not logged in");

	// The pallet object is captured by reference, so both attempts send the same instance.
	SavePalletAction action=new SavePalletAction(pallet,dts,userName,trxInfo);
	EJBMethodResult eMRes=null;
	Object res=null;
	// Any failure except a password error or a non-retryable server error leads to one more save
	// attempt.
	try{eMRes=(EJBMethodResult)callback.run(subject,action);}
	catch(Throwable t){
		// password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
		if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()) ){
			String fmessage = ((AlleviaServerException)t).getFormattedMessage();
			if(fmessage != null && ( (fmessage.contains("Password check failed for user")) || (fmessage.contains("checkPassword failed for user")) ) )
				throw (AlleviaServerException)t;           
		}
		if(t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId())) && (!"0050".equals(((AlleviaServerException)t).getMessageId()))){
			throw (AlleviaServerException)t;
		}else{
			EventLog.writeError("Error executing EJB method.  Re-executing method savePallet");
			EventLog.logException(t,this,"savePallet");
			try{bean=(PalletHandling)initialContext.lookup(this.ejbLookupString);}
			catch(NamingException ne){throw new RuntimeException("Failed re-lookup.",ne);}
			// A RemoteException from this retry is rethrown unchecked. Because the action is
			// reused, a save whose first attempt failed is sent a second time.
			try{eMRes=(EJBMethodResult)callback.run(subject,action);}catch(RemoteException re){re.printStackTrace();throw new RuntimeException("Failed retry.",re);}
		}
	}	

	if(eMRes!=null){
		res=eMRes.getResult();
		// A server error from either save attempt surfaces here as AlleviaServerException.
		if(eMRes.getServerException()!=null)throw eMRes.getServerException();
	}
	// The returned pallet is the bean's answer, not the argument passed in.
	return (com.allevia.plantops.common.dataobjects.DPallet)res;
}
  /**
   * Holds the pallet, timestamp, user name and transaction info for the save.
   */
  class SavePalletAction implements java.security.PrivilegedAction
	{
		DPallet p0;DTimestamp p1;String p2;DTrxInfo p3;
		SavePalletAction(DPallet p0, DTimestamp p1, String p2, DTrxInfo p3)
		{
			this.p0=p0;
			this.p1=p1;
			this.p2=p2;
			this.p3=p3;
		}
		public Object run()
		{
			 DPallet res=null;
			try{
				 // Sends the captured pallet and returns the bean's result inside an
				 // EJBMethodResult.
				 res= bean.savePallet(p0,p1,p2,p3);
			}catch(AlleviaServerException dse){
				dse.printStackTrace();
				return new EJBMethodResult(res,dse);
			}
			catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}

}
