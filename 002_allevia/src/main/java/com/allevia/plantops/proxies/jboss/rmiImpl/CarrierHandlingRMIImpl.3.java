package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * RMI-side proxy for CarrierHandling. Every operation runs the bean call as a PrivilegedAction
 * under the stored Subject through the callback, and applies the same single re-lookup-and-retry
 * policy.
 */
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling {
   /**
    * Reassigned by any method's retry path after a fresh JNDI lookup of ejbLookupString. The
    * privileged actions always read the current value.
    */
   private CarrierHandling bean;
   /**
    * Checked at the start of every operation. When false, each operation throws a RuntimeException
    * before anything is sent to the server.
    */
   private boolean loggedIn = false;
   private Subject subject;
   private ProxyFactoryCallback callback;
   private InitialContext initialContext;
   private String ejbLookupString;

   /**
    * Captures the arguments for removeAll so the call can be run, and rerun on retry, through
    * callback.run under the Subject.
    */
   class PrivilegedAction_26 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      PrivilegedAction_26(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      public Object run() {
         DCarrier carrier = null;
         try {
            // `bean` is read from the enclosing instance each time run() executes, not captured
            // when the action is built. That lets the caller reassign `bean` after a failure and
            // run this same action object again against the new reference.
            carrier = bean.removeAll(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            return new EJBMethodResult(carrier, ex);
         } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(carrier);
      }
   }

   /**
    * Same pattern as PrivilegedAction_26, for removeAllFromStorageUnit.
    */
   class PrivilegedAction_27 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      PrivilegedAction_27(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      public Object run() {
         DStorageUnit storageUnit = null;
         try {
            storageUnit = bean.removeAllFromStorageUnit(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            return new EJBMethodResult(storageUnit, ex);
         } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(storageUnit);
      }
   }

   /**
    * Same pattern as PrivilegedAction_26, for removeAllSublotsFromConnection.
    */
   class PrivilegedAction_28 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      PrivilegedAction_28(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      public Object run() {
         DConnection connection = null;
         try {
            connection = bean.removeAllSublotsFromConnection(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            return new EJBMethodResult(connection, ex);
         } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(connection);
      }
   }

   /**
    * Same pattern as PrivilegedAction_26, for removeAllSublotsFromEquipment.
    */
   class PrivilegedAction_29 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      PrivilegedAction_29(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      public Object run() {
         DEquipment equipment = null;
         try {
            equipment = bean.removeAllSublotsFromEquipment(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            return new EJBMethodResult(equipment, ex);
         } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(equipment);
      }
   }

   /**
    * Puts the carrier on hold through the bean. Throws RuntimeException when not logged in.
    * Returns the DCarrier from the bean, or null if the single retry ends in a RemoteException.
    */
   public DCarrier hold(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      // The login check comes first so that no action is built and no remote call or retry happens
      // without a session.
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_22(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         // A password-check failure reported under id "0050" goes straight back to the caller and
         // is never retried. It is recognised only by these two phrases in the formatted message,
         // so rewording that message on the server would turn such failures into retries.
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Any other AlleviaServerException is rethrown unless its id is "0022" or "0050". Only
         // those two ids, and throwables that are not AlleviaServerException at all, fall
         // through to the re-lookup and second attempt.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // The first failure is logged before the retry, so it stays on record even if the second
         // attempt succeeds.
         EventLog.writeError("Error executing EJB method.  Re-executing method hold");
         EventLog.logException(e, this, "hold");
         // Replaces the shared `bean` field, so every later call on this proxy, not just this one,
         // uses the new reference. If the lookup fails, the original error is already logged and a
         // RuntimeException wrapping the NamingException is thrown instead.
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         // The second attempt reuses the same action, and therefore the same arguments, against
         // the freshly looked-up bean. Only one retry is made. A RemoteException here is printed
         // and swallowed, which leaves `result` null so the method returns null. Other throwables
         // from this attempt propagate unchanged.
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      // A null `result` is possible only when the retry hit a RemoteException. In that case null
      // is returned rather than an exception thrown.
      if (result != null) {
         methodResult = result.getResult();
         // The server exception is checked after the result is read but before it is returned. A
         // result carrying an error never reaches the caller as a value.
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // The cast matches the bean method behind the action. A result of another type would fail
      // here with ClassCastException.
      return (DCarrier) methodResult;
   }

   /**
    * Pauses the carrier. Follows the same login check, retry and result rules as hold.
    */
   public DCarrier pause(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_23(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method pause");
         EventLog.logException(e, this, "pause");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DCarrier) methodResult;
   }

   /**
    * Quarantines the carrier. Follows the same login check, retry and result rules as hold.
    */
   public DCarrier quarantine(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_24(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
         EventLog.logException(e, this, "quarantine");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DCarrier) methodResult;
   }

   /**
    * Releases the carrier. Follows the same login check, retry and result rules as hold.
    */
   public DCarrier release(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_25(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method release");
         EventLog.logException(e, this, "release");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DCarrier) methodResult;
   }

   /**
    * Runs removeAll on the bean. Follows the same login check, retry and result rules as hold,
    * with the action built from PrivilegedAction_26.
    */
   public DCarrier removeAll(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_26(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAll");
         EventLog.logException(e, this, "removeAll");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DCarrier) methodResult;
   }

   /**
    * Runs removeAllFromStorageUnit. Follows the same rules as hold and returns the DStorageUnit,
    * or null when the retry ends in a RemoteException.
    */
   public DStorageUnit removeAllFromStorageUnit(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_27(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllFromStorageUnit");
         EventLog.logException(e, this, "removeAllFromStorageUnit");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DStorageUnit) methodResult;
   }

   /**
    * Runs removeAllSublotsFromConnection. Follows the same rules as hold and returns the
    * DConnection, or null when the retry ends in a RemoteException.
    */
   public DConnection removeAllSublotsFromConnection(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_28(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromConnection");
         EventLog.logException(e, this, "removeAllSublotsFromConnection");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DConnection) methodResult;
   }

   /**
    * Runs removeAllSublotsFromEquipment. Follows the same rules as hold and returns the
    * DEquipment, or null when the retry ends in a RemoteException.
    */
   public DEquipment removeAllSublotsFromEquipment(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_29(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromEquipment");
         EventLog.logException(e, this, "removeAllSublotsFromEquipment");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DEquipment) methodResult;
   }

   /**
    * Runs removeAllSublotsFromProductionLine. Follows the same rules as hold and returns the
    * DProductionLine, or null when the retry ends in a RemoteException.
    */
   public DProductionLine removeAllSublotsFromProductionLine(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      PrivilegedAction action = new PrivilegedAction_30(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromProductionLine");
         EventLog.logException(e, this, "removeAllSublotsFromProductionLine");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
         }
      }
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      return (DProductionLine) methodResult;
   }

}
