package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for AccessControl. Each call runs the bean method as the stored subject
 * through the callback. Some failures are answered by looking the bean up again and retrying the
 * call once.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl
{
	private AccessControl bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Runs changeAccessLevelHierarchy on whatever bean the outer field holds at run time, not at
	 * construction. A retry with the same action object therefore reaches the bean from a new
	 * lookup.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_9(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			// A AlleviaServerException is packed into the EJBMethodResult, not thrown. The
			// caller then rethrows it after the call, and it never reaches the retry logic. Any
			// other exception leaves as a RuntimeException and is treated as a failed call.
			try{
				bean.changeAccessLevelHierarchy(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}

	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelLabelDataDefinition.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_10(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelLabelDataDefinition(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}

	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelLabelDesign.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_11(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelLabelDesign(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}

	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelLibrary.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_12(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelLibrary(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}

	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelList.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_13(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelList(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}

	/**
	 * The call needs a prior login and fails fast with a RuntimeException otherwise. A server
	 * error found in the returned result is rethrown as the checked AlleviaServerException.
	 */
	@Override
	public void changeAccessLevelHierarchy(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_9(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// Message id 0050 is normally retried below. A 0050 whose text reports a failed
			// password check is rethrown at once. This check must stay before the filter below,
			// because that filter lets every 0050 through to the retry.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			// Any other AlleviaServerException goes to the caller without a retry, except ids
			// 0022 and 0050. Those two ids, and any throwable that is not a
			// AlleviaServerException, fall through to the re-lookup.
			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			// The failure is logged before the retry so the first error is recorded even if the
			// retry succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelHierarchy");
			EventLog.logException(e,this,"changeAccessLevelHierarchy");
			// Look the bean up again and retry the call once.
			try {
				// The new bean replaces the field for this call and for every later call on this
				// proxy, because all the actions read the same field.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				// If the lookup fails, no retry is made and the naming error is wrapped unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// This is the single retry with the same action and subject. Only a
				// RemoteException is caught here. Any other throwable from the second attempt
				// propagates to the caller as is.
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				// After a RemoteException on the retry, result can still be null. In that case the
				// method returns normally without reporting the failure.
				e2.printStackTrace();
			}
		}
		// A server error carried in the result surfaces here, from either the first attempt or the
		// retry.
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy: login check, one call, and a re-lookup with a
	 * single retry for id 0022, id 0050 other than a failed password check, or a non-server error.
	 */
	@Override
	public void changeAccessLevelLabelDataDefinition(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_10(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A failed password check under 0050 is rethrown before the general filter sends 0050
			// to the retry.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelLabelDataDefinition");
			EventLog.logException(e,this,"changeAccessLevelLabelDataDefinition");
			// Look the bean up again and retry the call once.
			try {
				// This replaces the shared bean field, which later calls of every method then use.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy, for label designs.
	 */
	@Override
	public void changeAccessLevelLabelDesign(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_11(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelLabelDesign");
			EventLog.logException(e,this,"changeAccessLevelLabelDesign");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy, for libraries.
	 */
	@Override
	public void changeAccessLevelLibrary(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_12(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelLibrary");
			EventLog.logException(e,this,"changeAccessLevelLibrary");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy, for lists.
	 */
	@Override
	public void changeAccessLevelList(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_13(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelList");
			EventLog.logException(e,this,"changeAccessLevelList");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_14.
	 */
	@Override
	public void changeAccessLevelMasterRecipe(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_14(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelMasterRecipe");
			EventLog.logException(e,this,"changeAccessLevelMasterRecipe");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_15.
	 */
	@Override
	public void changeAccessLevelNamedFilter(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_15(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelNamedFilter");
			EventLog.logException(e,this,"changeAccessLevelNamedFilter");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_16.
	 */
	@Override
	public void changeAccessLevelReportDataDefinition(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_16(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelReportDataDefinition");
			EventLog.logException(e,this,"changeAccessLevelReportDataDefinition");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_17.
	 */
	@Override
	public void changeAccessLevelReportDesign(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_17(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelReportDesign");
			EventLog.logException(e,this,"changeAccessLevelReportDesign");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}

}
