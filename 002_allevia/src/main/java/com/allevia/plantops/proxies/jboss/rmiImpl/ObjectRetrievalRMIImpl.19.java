package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.security.auth.Subject;

/**
 * Client-side proxy for ObjectRetrieval. Each public method runs a PrivilegedAction as the stored
 * Subject through the callback, re-looks up the bean and retries once after certain failures, and
 * turns the returned EJBMethodResult back into either a value or a thrown server exception.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

   /**
    * Current remote stub. It is reassigned during a retry, and every action reads it when it runs,
    * so a retry uses the new stub.
    */
   private ObjectRetrieval bean;
   private Subject subject;
   private String ejbLookupString;
   private InitialContext initialContext;
   /**
    * Every public method checks this first and refuses to make a remote call while it is false.
    */
   private boolean loggedIn = false;
   private ProxyFactoryCallback callback;

   @Override
   public DWorkFlow getWorkFlowByKey(long wfKey, DReadInfo input) throws AlleviaServerException {
      // The login check throws an unchecked RuntimeException, not a AlleviaServerException, so
      // callers that only catch the declared exception will not see it.
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      // The action keeps the arguments and reads the bean field only inside run(), so the same
      // instance can be run again after the bean is replaced.
      PrivilegedAction action = new PrivilegedAction_164(wfKey, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         // Server errors raised by the bean normally do not reach this catch, because the action
         // wraps them in the EJBMethodResult. This catch sees what the callback itself throws.
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         // A 0050 error whose text reports a failed password check is rethrown at once. Retrying
         // with the same Subject would fail the same way.
         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         // Any other server exception is rethrown unless its id is 0022 or 0050. Those two ids,
         // and every Throwable that is not a AlleviaServerException, fall through to the single
         // retry below. The constant is on the left of equals, so a null message id does not
         // throw.
         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkFlowByKey");
         EventLog.logException(e, this, "getWorkFlowByKey");
         try {
            // The stub must be replaced before the second run, because the action reads bean at
            // call time.
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            // A failed lookup ends the call with an unchecked exception that wraps the
            // NamingException. No second attempt is made.
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            // There is exactly one retry. A RemoteException here is only printed and result stays
            // null. Any other throwable from this call propagates to the caller.
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      // A null result means the retry did not produce one, so the method returns null.
      if(result != null) {
         // The value is read before the exception check, but a wrapped server exception always
         // wins over it.
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      // The value comes back as Object from the action, so it is cast to the interface's return
      // type.
      return (DWorkFlow) (DWorkFlow) returnObject;
   }

   @Override
   public DWorkFlow getWorkFlowByName(String workFlowName, DReadInfo input) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_165(workFlowName, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         // The failed-password text check runs before the id filter. Without it, a 0050 caused by
         // a bad password would take the retry path.
         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkFlowByName");
         EventLog.logException(e, this, "getWorkFlowByName");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkFlow) (DWorkFlow) returnObject;
   }

   @Override
   public DWorkFlow[] getWorkFlows(DFilter filter, DReadInfo input) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_166(filter, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkFlows");
         EventLog.logException(e, this, "getWorkFlows");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkFlow[]) (DWorkFlow[]) returnObject;
   }

   @Override
   public DWorkInstruction getWorkInstructionByKey(long wiKey, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_167(wiKey, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructionByKey");
         EventLog.logException(e, this, "getWorkInstructionByKey");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkInstruction) (DWorkInstruction) returnObject;
   }

   @Override
   public DWorkInstruction getWorkInstructionByName(String wiName, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_168(wiName, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructionByName");
         EventLog.logException(e, this, "getWorkInstructionByName");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkInstruction) (DWorkInstruction) returnObject;
   }

   @Override
   public DWorkInstruction[] getWorkInstructions(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_169(filter, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructions");
         EventLog.logException(e, this, "getWorkInstructions");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkInstruction[]) (DWorkInstruction[]) returnObject;
   }

   @Override
   public DWorkOrder getWorkOrderByKey(long key, short level, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_170(key, level, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderByKey");
         EventLog.logException(e, this, "getWorkOrderByKey");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkOrder) (DWorkOrder) returnObject;
   }

   @Override
   public DWorkOrder getWorkOrderByName(String name, short level, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_171(name, level, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderByName");
         EventLog.logException(e, this, "getWorkOrderByName");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkOrder) (DWorkOrder) returnObject;
   }

   @Override
   public long getWorkOrderCount(DFilter filter, DReadInfo input) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_172(filter, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderCount");
         EventLog.logException(e, this, "getWorkOrderCount");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      // The boxed Long is unboxed for the long return type, so the server must return a Long here.
      return (Long) (Long) returnObject;
   }

   /**
    * Runs getWorkInstructions on whichever stub is in bean when run() executes.
    */
   class PrivilegedAction_169 implements PrivilegedAction {

      com.allevia.plantops.common.dataobjects.DFilter dFilter;
      com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo;

      PrivilegedAction_169(com.allevia.plantops.common.dataobjects.DFilter dFilter, com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo) {
         this.dFilter = dFilter;
         this.dReadInfo = dReadInfo;
      }

      /**
       * Server exceptions are returned inside the result instead of being thrown, so the caller
       * can rethrow them with their declared type. Any other exception is wrapped as unchecked and
       * reaches the outer catch, which makes it eligible for the retry.
       */
      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkInstruction[] wi = null;
         try {
            wi = bean.getWorkInstructions(dFilter, dReadInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            // The result is still null here, so the outer method returns nothing and throws e.
            return new EJBMethodResult(wi, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            // The cause is kept, so the original failure stays visible in the outer catch and in
            // its log entry.
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wi);
      }
   }

   /**
    * Runs getWorkInstructionByName on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_168 implements PrivilegedAction {

      String name;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_168(String name, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.name = name;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkInstruction wi = null;
         try {
            wi = bean.getWorkInstructionByName(name, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wi, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wi);
      }
   }

   /**
    * Runs getWorkInstructionByKey on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_167 implements PrivilegedAction {

      long key;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_167(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.key = key;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkInstruction wi = null;
         try {
            wi = bean.getWorkInstructionByKey(key, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wi, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wi);
      }
   }

   /**
    * Runs getWorkFlows on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_166 implements PrivilegedAction {

      com.allevia.plantops.common.dataobjects.DFilter dFilter;
      com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo;

      PrivilegedAction_166(com.allevia.plantops.common.dataobjects.DFilter dFilter, com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo) {
         this.dFilter = dFilter;
         this.dReadInfo = dReadInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkFlow[] wf = null;
         try {
            wf = bean.getWorkFlows(dFilter, dReadInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wf, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wf);
      }
   }

   /**
    * Runs getWorkFlowByName on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_165 implements PrivilegedAction {

      String name;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_165(String name, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.name = name;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkFlow wf = null;
         try {
            wf = bean.getWorkFlowByName(name, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wf, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wf);
      }
   }

   /**
    * Runs getWorkFlowByKey on the current stub. A server exception is returned inside the result,
    * and anything else is thrown as unchecked.
    */
   class PrivilegedAction_164 implements PrivilegedAction {

      long key;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_164(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.key = key;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkFlow wf = null;
         try {
            wf = bean.getWorkFlowByKey(key, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wf, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wf);
      }
   }
}
