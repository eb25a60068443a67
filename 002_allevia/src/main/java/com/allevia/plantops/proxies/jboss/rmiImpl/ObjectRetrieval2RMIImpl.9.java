package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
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
 * Remote retrieval methods that run their EJB calls as privileged actions
 * through the callback, re-looking up the bean and retrying once on failure.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {
	/**
	 * This bean is reassigned after a failed call by a fresh lookup of "ejbLookupString" in
	 * "initialContext". Both must therefore be set before the first call that can fail.
	 */
	private ObjectRetrieval2 bean;
	/**
	 * Every bean call runs under this subject through the callback, both on the first attempt and
	 * on the retry.
	 */
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * This flag gates every public method. It starts false, so all calls throw until it is set.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Runs getLabelByKey on the current bean. Each action class holds only its arguments and reads
	 * "bean" from the enclosing instance at run time.
	 */
	class PrivilegedAction_76 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_76(long key, DReadInfo readInfo){
			this.key=key;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLabel temp=null;
			try{
				temp=bean.getLabelByKey(key, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				// The server exception is returned alongside the (still null) result, not thrown.
				// This keeps checked server errors from escaping the privileged action, which
				// cannot throw checked exceptions; the caller rethrows it after unwrapping.
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				// Any other failure is rethrown unchecked with the original as its cause, so it
				// surfaces from callback.run and takes the caller's re-lookup and retry path.
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	
	/**
	 * Runs getLDTemplates with the given filter. It reports server exceptions and other failures
	 * the same way as the other actions.
	 */
	class PrivilegedAction_75 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_75(DFilter filter, DReadInfo readInfo){
			this.filter=filter;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTemplate[] temp=null;
			try{
				temp=bean.getLDTemplates(filter, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}

	/**
	 * Runs getLDTemplateByName. The name is passed through unchanged, including null.
	 */
	class PrivilegedAction_74 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_74(String name, DReadInfo readInfo){
			this.name=name;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTemplate temp=null;
			try{
				temp=bean.getLDTemplateByName(name, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	
	/**
	 * Runs getLDTemplateByKey for the given key.
	 */
	class PrivilegedAction_73 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_73(long key, DReadInfo readInfo){
			this.key=key;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTemplate temp=null;
			try{
				temp=bean.getLDTemplateByKey(key, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}

	
	/**
	 * Runs getLDTagSetDefinitions with the given filter.
	 */
	class PrivilegedAction_72 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_72(DFilter filter, DReadInfo readInfo){
			this.filter=filter;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTagSetDefinition[] temp=null;
			try{
				temp=bean.getLDTagSetDefinitions(filter, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}

	/**
	 * Runs getLDTagSetDefinitionByName for the given name.
	 */
	class PrivilegedAction_71 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_71(String name, DReadInfo readInfo){
			this.name=name;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTagSetDefinition temp=null;
			try{
				temp=bean.getLDTagSetDefinitionByName(name, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	
    /**
     * Fetches a tag set definition by name. Server exceptions with ids 0022 or 0050 (other than
     * password-check failures) and non-server failures cause one re-lookup of the bean and one
     * retry.
     */
    @Override
    public DLDTagSetDefinition getLDTagSetDefinitionByName(String name,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Every public method refuses to run until "loggedIn" is set. This is an unchecked
		// exception, so it is not declared in the interface signature.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		// The action is built once and reused for the retry, so both attempts send the same
		// arguments.
		PrivilegedAction_71 tempAction=new PrivilegedAction_71(name,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			// A 0050 server exception whose formatted message names a failed password check is
			// rethrown at once, so bad credentials are reported to the caller rather than retried.
			// A null formatted message skips this test and the exception falls through to the
			// retry path.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			// Server exceptions with any id other than 0022 or 0050 are passed straight to the
			// caller. Only 0022, the 0050 cases not caught above, and non-server throwables
			// (runtime exceptions from the action, remote errors) reach the retry below.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			// The first failure is logged under this method's name before the retry, so a retry
			// that succeeds still leaves a record of the failure.
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitionByName");
			EventLog.logException(e,this,"getLDTagSetDefinitionByName");
			try {
				// The bean reference is replaced before the retry because the action reads the
				// outer field "bean" when it runs, not a copy taken at construction. The same
				// action object can therefore be run again and will use the fresh lookup.
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				// A failed lookup ends the call with an unchecked exception, and no second attempt
				// is made.
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				// This is the only retry. A failure here is not sent back through the checks
				// above.
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// The result is null only when the retry's remote call failed. In that case the method
		// returns null instead of throwing.
		if (result!=null){
			temp=result.getResult();
			// Server exceptions caught inside the action come back wrapped in the result rather
			// than thrown, and are rethrown here. This covers both the first run and the retry, so
			// the id checks above apply only to exceptions that escape callback.run itself.
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		// The cast matches the type that the action stores in the result. A null result from the
		// bean is returned as null.
		return (DLDTagSetDefinition)temp;					
    }

	
    /**
     * Fetches the tag set definitions matching the filter, with the same single-retry rules as the
     * by-name lookup.
     */
    @Override
    public DLDTagSetDefinition[] getLDTagSetDefinitions(DFilter filter,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_72 tempAction=new PrivilegedAction_72(filter,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitions");
			EventLog.logException(e,this,"getLDTagSetDefinitions");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTagSetDefinition[])temp;					
    }

    /**
     * Fetches a template by key, with the same single-retry rules.
     */
    @Override
    public DLDTemplate getLDTemplateByKey(long key,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_73 tempAction=new PrivilegedAction_73(key,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplateByKey");
			EventLog.logException(e,this,"getLDTemplateByKey");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTemplate)temp;					
    }

    /**
     * Fetches a template by name, with the same single-retry rules.
     */
    @Override
    public DLDTemplate getLDTemplateByName(String name,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_74 tempAction=new PrivilegedAction_74(name,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplateByName");
			EventLog.logException(e,this,"getLDTemplateByName");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTemplate)temp;					
    }

    /**
     * Fetches the templates matching the filter, with the same single-retry rules.
     */
    @Override
    public DLDTemplate[] getLDTemplates(DFilter filter,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_75 tempAction=new PrivilegedAction_75(filter,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplates");
			EventLog.logException(e,this,"getLDTemplates");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTemplate[])temp;					
    }

    /**
     * Fetches a label by key, with the same single-retry rules.
     */
    @Override
    public DLabel getLabelByKey(long key,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_76 tempAction=new PrivilegedAction_76(key,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelByKey");
			EventLog.logException(e,this,"getLabelByKey");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabel)temp;					
    }

    /**
     * Fetches the label data definitions matching the filter, with the same single-retry rules.
     */
    @Override
    public DLabelDataDefinition[] getLabelDataDefinition(DFilter filter,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_77 tempAction=new PrivilegedAction_77(filter,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinition");
			EventLog.logException(e,this,"getLabelDataDefinition");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabelDataDefinition[])temp;					
    }

    /**
     * Fetches a label data definition by key, with the same single-retry rules.
     */
    @Override
    public DLabelDataDefinition getLabelDataDefinitionByKey(long key,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_78 tempAction=new PrivilegedAction_78(key,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinitionByKey");
			EventLog.logException(e,this,"getLabelDataDefinitionByKey");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabelDataDefinition)temp;					
    }

    /**
     * Fetches a label data definition by name, with the same single-retry rules.
     */
    @Override
    public DLabelDataDefinition getLabelDataDefinitionByName(String name,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_79 tempAction=new PrivilegedAction_79(name,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinitionByName");
			EventLog.logException(e,this,"getLabelDataDefinitionByName");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabelDataDefinition)temp;					
    }

}
