package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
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
 * Client-side proxy for ObjectRevisionRetrieval. Each public method wraps one bean call in a
 * privileged action and runs it as the stored subject through the callback. If that call fails
 * with a retryable error, it looks the bean up again under ejbLookupString and runs the same
 * action one more time.
 */
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval {
    /**
     * The inner action classes read this field when they run, not when they are built. So after a
     * re-lookup replaces it, a retry of an existing action reaches the new bean.
     */
    private ObjectRevisionRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Every public method checks this flag first and throws a RuntimeException while it is false,
     * before any remote call or lookup.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Runs getSemanticPropertyRevisions on the current bean. A AlleviaServerException is
     * returned inside the EJBMethodResult rather than thrown, so it passes through callback.run as
     * an ordinary return value. The caller rethrows it after unwrapping.
     */
    class PrivilegedAction_52 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        /**
         * Holds the call arguments so the same instance can be run twice, once on the first
         * attempt and once on the retry.
         */
        PrivilegedAction_52(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DSemanticProperty[] returnVal=null;
            try {
            	// bean is read here, at run time. After a re-lookup this reaches the replaced
            	// bean.
            	returnVal = bean.getSemanticPropertyRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                // returnVal is still null at this point, so the result carries only the exception.
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,(AlleviaServerException)e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                // Any other failure leaves this action as a RuntimeException with the original as
                // its cause. That is what the outer catch sees for non-server errors.
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }

    
    /**
     * Same pattern as PrivilegedAction_52, for getShiftRevisions. Server exceptions travel back
     * inside the result, and any other failure becomes a RuntimeException.
     */
    class PrivilegedAction_53 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_53(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DShift[] returnVal=null;
            try {
            	// Reads bean at run time, so a retry after a re-lookup uses the new bean.
            	returnVal = bean.getShiftRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,(AlleviaServerException)e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    
    
    /**
     * Same pattern as PrivilegedAction_52, for getSiteRevisions.
     */
    class PrivilegedAction_54 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_54(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DSite[] returnVal=null;
            try {
            	// Reads bean at run time, so a retry after a re-lookup uses the new bean.
            	returnVal = bean.getSiteRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,(AlleviaServerException)e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    
    
    /**
     * Same pattern as PrivilegedAction_52, for getStationRevisions.
     */
    class PrivilegedAction_55 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_55(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DStation[] returnVal=null;
            try {
            	// Reads bean at run time, so a retry after a re-lookup uses the new bean.
            	returnVal = bean.getStationRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,(AlleviaServerException)e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    
    
    /**
     * Same pattern as PrivilegedAction_52, for getStorageUnitClassRevisions.
     */
    class PrivilegedAction_56 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_56(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DStorageUnitClass[] returnVal=null;
            try {
            	// Reads bean at run time, so a retry after a re-lookup uses the new bean.
            	returnVal = bean.getStorageUnitClassRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,(AlleviaServerException)e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    
    
    /**
     * Fetches semantic property revisions through the privileged action. There is at most one
     * retry. Password-check failures reported under 0050 and any server exception other than 0022
     * or 0050 reach the caller unchanged. Everything else that callback.run throws triggers a
     * re-lookup and a second run.
     */
    @Override
    public DSemanticProperty[] getSemanticPropertyRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        // One action instance serves both attempts, so the retry sends exactly the same arguments.
        PrivilegedAction_52 action=new PrivilegedAction_52(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DSemanticProperty[] returnVal = null;
        try {
        	// A server exception raised inside the bean call does not land in the catch below. It
        	// comes back inside methodResult and is rethrown after the try block.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertyRevisions");
            EventLog.logException(e,this,"getSemanticPropertyRevisions");
            try {
                // Replaces the shared bean field. Later calls on this proxy use the new reference
                // too, not only this retry.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                // A failed lookup ends the call with a RuntimeException. The second attempt is not
                // made.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // This second run is not retried. Only RemoteException is caught here, and
                    // then methodResult stays null, so the method returns null instead of
                    // throwing. Any other Throwable from this call propagates to the caller.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        // methodResult is null only when the retry ended in a caught RemoteException. In that case
        // the method returns null.
        if(methodResult!=null){
            // The result object must hold a DSemanticProperty array or null, otherwise this cast
            // throws ClassCastException.
            returnVal=(DSemanticProperty[])methodResult.getResult();
            // A server exception wrapped by the action is thrown here. The value just read from
            // the result is then not returned.
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        return (DSemanticProperty[])returnVal;
    }
    
    
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_53: an immediate rethrow
     * for password failures and for server ids other than 0022 or 0050, otherwise one re-lookup
     * and one retry.
     */
    @Override
    public DShift[] getShiftRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        PrivilegedAction_53 action=new PrivilegedAction_53(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DShift[] returnVal = null;
        try {
        	// Server exceptions from the bean come back inside methodResult, not through this
        	// catch.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getShiftRevisions");
            EventLog.logException(e,this,"getShiftRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
            returnVal=(DShift[])methodResult.getResult();
            // A server exception carried in the result is thrown, and the unwrapped array is
            // discarded.
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        return (DShift[])returnVal;
    }
    
    
    
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_54 for site revisions.
     */
    @Override
    public DSite[] getSiteRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        PrivilegedAction_54 action=new PrivilegedAction_54(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DSite[] returnVal = null;
        try {
        	// Server exceptions from the bean come back inside methodResult, not through this
        	// catch.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getSiteRevisions");
            EventLog.logException(e,this,"getSiteRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
            returnVal=(DSite[])methodResult.getResult();
            // A server exception carried in the result is thrown, and the unwrapped array is
            // discarded.
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        return (DSite[])returnVal;
    }
    
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_55 for station revisions.
     */
    @Override
    public DStation[] getStationRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        PrivilegedAction_55 action=new PrivilegedAction_55(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStation[] returnVal = null;
        try {
        	// Server exceptions from the bean come back inside methodResult, not through this
        	// catch.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getStationRevisions");
            EventLog.logException(e,this,"getStationRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
            returnVal=(DStation[])methodResult.getResult();
            // A server exception carried in the result is thrown, and the unwrapped array is
            // discarded.
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        return (DStation[])returnVal;
    }
    
    
    
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_56 for storage unit class
     * revisions.
     */
    @Override
    public DStorageUnitClass[] getStorageUnitClassRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        PrivilegedAction_56 action=new PrivilegedAction_56(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStorageUnitClass[] returnVal = null;
        try {
        	// Server exceptions from the bean come back inside methodResult, not through this
        	// catch.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getStorageUnitClassRevisions");
            EventLog.logException(e,this,"getStorageUnitClassRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
            returnVal=(DStorageUnitClass[])methodResult.getResult();
            // A server exception carried in the result is thrown, and the unwrapped array is
            // discarded.
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        return (DStorageUnitClass[])returnVal;
    }
                         
            
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_57 for storage unit
     * revisions.
     */
    @Override
    public DStorageUnit[] getStorageUnitRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_57 action=new PrivilegedAction_57(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStorageUnit[] returnVal = null;
        try {
        // The action's result is expected to carry any server exception inside it, so that
        // exception is checked after this block.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getStorageUnitRevisions");
            EventLog.logException(e,this,"getStorageUnitRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
        // The result object must hold a DStorageUnit array or null, otherwise this cast throws
        // ClassCastException.
        returnVal=(DStorageUnit[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        return (DStorageUnit[])returnVal;
        }
                         
            
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_58 for storage zone
     * revisions.
     */
    @Override
    public DStorageZone[] getStorageZoneRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_58 action=new PrivilegedAction_58(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStorageZone[] returnVal = null;
        try {
        // Any server exception carried inside the result is checked after this block.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getStorageZoneRevisions");
            EventLog.logException(e,this,"getStorageZoneRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
        // The result object must hold a DStorageZone array or null, otherwise this cast throws
        // ClassCastException.
        returnVal=(DStorageZone[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        return (DStorageZone[])returnVal;
        }
                         
            
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_59 for template recipe
     * revisions.
     */
    @Override
    public DTemplateRecipe[] getTemplateRecipeRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_59 action=new PrivilegedAction_59(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DTemplateRecipe[] returnVal = null;
        try {
        // Any server exception carried inside the result is checked after this block.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipeRevisions");
            EventLog.logException(e,this,"getTemplateRecipeRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
        // The result object must hold a DTemplateRecipe array or null, otherwise this cast throws
        // ClassCastException.
        returnVal=(DTemplateRecipe[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        return (DTemplateRecipe[])returnVal;
        }
                         
            
    /**
     * Same flow as getSemanticPropertyRevisions, using PrivilegedAction_60 for test definition
     * revisions.
     */
    @Override
    public DTestDefinition[] getTestDefinitionRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_60 action=new PrivilegedAction_60(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DTestDefinition[] returnVal = null;
        try {
        // Any server exception carried inside the result is checked after this block.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitionRevisions");
            EventLog.logException(e,this,"getTestDefinitionRevisions");
            try {
                // Replaces the shared bean reference for every later call on this proxy.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, methodResult stays null and null
                    // is returned.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                }
        }
        if(methodResult!=null){
        // The result object must hold a DTestDefinition array or null, otherwise this cast throws
        // ClassCastException.
        returnVal=(DTestDefinition[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        return (DTestDefinition[])returnVal;
        }

} // class
