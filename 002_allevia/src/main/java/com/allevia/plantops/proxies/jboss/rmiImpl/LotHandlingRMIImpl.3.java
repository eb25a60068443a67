package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

// Remote-call wrappers for lot operations and the privileged actions they run.
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {
    private LotHandling bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    // Runs the privileged actions on behalf of the subject
    private ProxyFactoryCallback callback;

    /**
     * Privileged action for changeToRIP. It captures the call's arguments so the same call can be
     * run again on retry.
     */
    class PrivilegedAction_22 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String reason;
        short step;
        DTrxInfo trxInfo;

        PrivilegedAction_22(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        {
            this.id=id;
            this.timestamp=timestamp;
            this.reason=reason;
            this.step=step;
            this.trxInfo=trxInfo;
        }
        public Object run()
        {
            DLot ret=null;
            try
            {
                // A AlleviaServerException from the bean is returned inside the result, not
                // thrown. It therefore skips the retry logic in changeToRIP and is rethrown there
                // after the call returns.
                ret = bean.changeToRIP(id,timestamp,reason,step,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // Any other exception leaves run() as a RuntimeException. The caller's catch block
                // treats this as a throwable that is not a server exception, so it re-looks-up the
                // bean and retries once.
                throw new RuntimeException(e.getMessage(),e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards changeToRIP to the bean as the logged-in subject. On a connection-type failure it
     * retries once with a freshly looked-up bean.
     */
    public DLot changeToRIP(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Every wrapper refuses to run before login. It throws an unchecked exception, which is
        // not declared in the signature.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_22(id,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // The action runs as the stored subject through the callback.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Any other server exception is rethrown at once unless its id is "0022" or "0050".
            // Those two ids, a "0050" without the password text, and any throwable that is not a
            // AlleviaServerException fall through to one re-lookup and a single retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method changeToRIP");
            EventLog.logException(e,this,"changeToRIP");
            // Re-lookup the bean, then try it again:
            try{
                // The retry reuses the same action object. Its run() reads the bean field when it
                // executes, so the new bean assigned here is the one the retry calls.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                // A failed lookup ends the call with an unchecked exception, and no second attempt
                // is made.
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        // ps is null only when no attempt produced a result. In that case the method returns null
        // and throws nothing.
        if( ps != null )
        {
            retval = ps.getResult();
            // A server exception carried in the result is thrown even though the result was
            // already read. Callers therefore never receive a partial lot together with an error.
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        return (DLot)retval;
               };

    /**
     * Privileged action for changeToWIP. It has the same result and exception wrapping as
     * PrivilegedAction_22.
     */
    class PrivilegedAction_23 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String reason;
        short step;
        DTrxInfo trxInfo;

        PrivilegedAction_23(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        {
            this.id=id;
            this.timestamp=timestamp;
            this.reason=reason;
            this.step=step;
            this.trxInfo=trxInfo;
        }
        public Object run()
        {
            DLot ret=null;
            try
            {
                // A bean-side AlleviaServerException is packed into the result. The caller
                // rethrows it after the call and does not retry.
                ret = bean.changeToWIP(id,timestamp,reason,step,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // Unexpected exceptions propagate as RuntimeException, and changeToWIP then
                // retries them once.
                throw new RuntimeException(e.getMessage(),e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards changeToWIP as the logged-in subject, with the same retry rules as changeToRIP.
     */
    public DLot changeToWIP(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_23(id,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" (without password text) and non-server throwables reach
            // the retry below.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method changeToWIP");
            EventLog.logException(e,this,"changeToWIP");
            // Re-lookup the bean, then try it again:
            try{
                // The action reads the bean field when it runs, so the retry uses this fresh bean.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        // A null ps means no result was produced, and the method returns null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        return (DLot)retval;
               };

    /**
     * Forwards changeYieldFinishedQuantity through PrivilegedAction_24, using the retry and
     * exception rules described for changeToRIP.
     */
    public DLot changeYieldFinishedQuantity(long id,DTimestamp timestamp,BigDecimal quantity,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_24(id,timestamp,quantity,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Server exceptions with ids other than "0022" and "0050" are rethrown without a
            // retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method changeYieldFinishedQuantity");
            EventLog.logException(e,this,"changeYieldFinishedQuantity");
            // Re-lookup the bean, then try it again:
            try{
                // The re-lookup replaces the shared bean field, so later calls on this wrapper
                // also use the new bean.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        return (DLot)retval;
               };

    /**
     * Forwards changeYieldInitialQuantity through PrivilegedAction_25, using the same single-retry
     * rules.
     */
    public DLot changeYieldInitialQuantity(long id,DTimestamp timestamp,BigDecimal quantity,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_25(id,timestamp,quantity,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" (without password text) and non-server throwables lead to
            // the retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method changeYieldInitialQuantity");
            EventLog.logException(e,this,"changeYieldInitialQuantity");
            // Re-lookup the bean, then try it again:
            try{
                // The shared bean field is replaced here, so later calls also use the new bean.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        return (DLot)retval;
               };

    /**
     * Privileged action for checkECOFromBom. The result holds a DECODelta array, which stays null
     * when the bean throws.
     */
    class PrivilegedAction_26 implements PrivilegedAction
    {
        long id;
        String code;
        String name;
        DTrxInfo trxInfo;

        PrivilegedAction_26(long id,String code,String name,DTrxInfo trxInfo)
        {
            this.id=id;
            this.code=code;
            this.name=name;
            this.trxInfo=trxInfo;
        }
        public Object run()
        {
            DECODelta[] ret=null;
            try
            {
                // A bean-side AlleviaServerException is returned inside the result and is
                // rethrown by the caller without a retry.
                ret = bean.checkECOFromBom(id,code,name,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards checkECOFromBom as the logged-in subject and returns the delta array, which may be
     * null if no result was produced.
     */
    public DECODelta[] checkECOFromBom(long id,String code,String name,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_26(id,code,name,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" (without password text) and non-server throwables reach
            // the retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromBom");
            EventLog.logException(e,this,"checkECOFromBom");
            // Re-lookup the bean, then try it again:
            try{
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        // The cast matches the array type stored by PrivilegedAction_26. A null result passes
        // through the cast unchanged.
        return (DECODelta[])retval;
               };

    /**
     * Privileged action for checkECOFromPart. It has the same wrapping as PrivilegedAction_26.
     */
    class PrivilegedAction_27 implements PrivilegedAction
    {
        long id;
        String code;
        String name;
        DTrxInfo trxInfo;

        PrivilegedAction_27(long id,String code,String name,DTrxInfo trxInfo)
        {
            this.id=id;
            this.code=code;
            this.name=name;
            this.trxInfo=trxInfo;
        }
        public Object run()
        {
            DECODelta[] ret=null;
            try
            {
                // A bean-side AlleviaServerException is packed into the result and is rethrown
                // by the caller after the call.
                ret = bean.checkECOFromPart(id,code,name,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards checkECOFromPart as the logged-in subject, with a single retry after a re-lookup.
     */
    public DECODelta[] checkECOFromPart(long id,String code,String name,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_27(id,code,name,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" (without password text) and non-server throwables reach
            // the retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromPart");
            EventLog.logException(e,this,"checkECOFromPart");
            // Re-lookup the bean, then try it again:
            try{
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        // The cast matches the array type stored by PrivilegedAction_27. A null result passes
        // through unchanged.
        return (DECODelta[])retval;
               };

    /**
     * Forwards close through PrivilegedAction_28, using the same retry rules as the other
     * wrappers.
     */
    public DLot close(long id,String code,boolean finished,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_28(id,code,finished,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" (without password text) and non-server throwables reach
            // the retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method close");
            EventLog.logException(e,this,"close");
            // Re-lookup the bean, then try it again:
            try{
                // The shared bean field is replaced here, and the reused action calls the new
                // bean.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        return (DLot)retval;
               };

    /**
     * Forwards completeAtRouteStep through PrivilegedAction_29, using the same retry rules.
     */
    public DLot completeAtRouteStep(long id,String code,String userId,boolean finished,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_29(id,code,userId,finished,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" (without password text) and non-server throwables reach
            // the retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
            EventLog.logException(e,this,"completeAtRouteStep");
            // Re-lookup the bean, then try it again:
            try{
                // The shared bean field is replaced here, and the reused action calls the new
                // bean.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        return (DLot)retval;
               };

    /**
     * Forwards completeAtStepAtResource through PrivilegedAction_30, using the same retry rules.
     */
    public DLot completeAtStepAtResource(long id,long routeId,long stepId,long resourceId,short sequence,String userId,boolean finished,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = new PrivilegedAction_30(id,routeId,stepId,resourceId,sequence,userId,finished,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" (without password text) and non-server throwables reach
            // the retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
            EventLog.logException(e,this,"completeAtStepAtResource");
            // Re-lookup the bean, then try it again:
            try{
                // The shared bean field is replaced here, and the reused action calls the new
                // bean.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
            }
        }
        // A null ps means no result was produced, and the method returns null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        return (DLot)retval;
               };
}
