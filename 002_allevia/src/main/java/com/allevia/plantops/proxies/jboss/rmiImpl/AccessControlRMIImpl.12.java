package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

// Privileged actions that delegate to the bean and wrap each result, or the
// server exception it raised, in an EJBMethodResult.
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl
{
   /**
    * Every action class reads this field when run executes, not when the action is built. Whatever
    * bean is current at that moment receives the call.
    */
   private AccessControl bean;

   /**
    * Holds the arguments for undoCheckoutRouteOperation so the call can be deferred into a
    * PrivilegedAction. The action classes that follow repeat this pattern, one per bean method.
    * They differ only in the bean call and the result type.
    */
   class PrivilegedAction_94 implements PrivilegedAction
   {
      /**
       * Package-private and mutable. Values set by the constructor can be changed before run, and
       * run uses whatever is present then.
       */
      long id; DTimestamp timestamp; DTrxInfo info;
      /**
       * Only stores the references; nothing is checked or copied, so a null timestamp or info
       * reaches the bean unchanged.
       */
      PrivilegedAction_94(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      /**
       * Returns an EJBMethodResult, never the bare data object. A caller must unwrap it and check
       * it for an exception before using the value.
       */
      public Object run()
      {
         // Declared outside the try so the AlleviaServerException handler can pass it, still
         // null, into the error result.
         DRouteOperation d = null;
         // If the bean raises AlleviaServerException, d is still null when the catch builds the
         // result, so the caller gets a null object together with the exception. Any other
         // exception is rethrown unchecked, because PrivilegedAction.run cannot declare checked
         // exceptions. It keeps the original as its cause and escapes run instead of being folded
         // into an EJBMethodResult.
         try { d = bean.undoCheckoutRouteOperation(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         // Reached only after a normal return from the bean, so this result carries no exception.
         // d may still be null if the bean itself returned null.
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_93 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_93(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DRoute d = null;
         // A AlleviaServerException leaves d null in the returned result. Other exceptions leave
         // run as RuntimeException with the original as cause.
         try { d = bean.undoCheckoutRoute(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_92 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_92(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DResourceRoute d = null;
         // Same wrapping as the other undo actions: a null DResourceRoute plus the exception on a
         // server error, an unchecked rethrow otherwise.
         try { d = bean.undoCheckoutResourceRoute(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_91 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_91(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DResourceCondition d = null;
         try { d = bean.undoCheckoutResourceCondition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_90 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_90(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DReportDesign d = null;
         try { d = bean.undoCheckoutReportDesign(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_89 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_89(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DReportDataDefinition d = null;
         try { d = bean.undoCheckoutReportDataDefinition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_88 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_88(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DNamedFilter d = null;
         try { d = bean.undoCheckoutNamedFilter(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_87 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_87(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DMasterRecipe d = null;
         try { d = bean.undoCheckoutMasterRecipe(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_86 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_86(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DList d = null;
         try { d = bean.undoCheckoutList(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_85 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_85(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DLibrary d = null;
         try { d = bean.undoCheckoutLibrary(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_84 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_84(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DLabelDesign d = null;
         try { d = bean.undoCheckoutLabelDesign(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_83 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_83(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DLabelDataDefinition d = null;
         try { d = bean.undoCheckoutLabelDataDefinition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_82 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_82(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DHierarchy d = null;
         try { d = bean.undoCheckoutHierarchy(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_81 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_81(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DGeneric d = null;
         try { d = bean.undoCheckoutGeneric(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_80 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_80(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DForm d = null;
         try { d = bean.undoCheckoutForm(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_79 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_79(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DDataDictionaryClass d = null;
         try { d = bean.undoCheckoutDataDictionaryClass(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_78 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_78(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DDCSDefinition d = null;
         try { d = bean.undoCheckoutDCSDefinition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_77 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_77(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DChecklistDefinition d = null;
         // Calls undoCheckoutChecklist while the result type is DChecklistDefinition. The method
         // name and the type are used as they stand in the AccessControl interface.
         try { d = bean.undoCheckoutChecklist(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_76 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_76(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DApplication d = null;
         try { d = bean.undoCheckoutApplication(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_75 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_75(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DAddOn d = null;
         try { d = bean.undoCheckoutAddOn(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_74 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_74(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DActivitySet d = null;
         try { d = bean.undoCheckoutActivitySet(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   class PrivilegedAction_73 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_73(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DATDefinition d = null;
         // Same wrapping as the other undo actions. The error result pairs a null DATDefinition
         // with the AlleviaServerException.
         try { d = bean.undoCheckoutATDefinition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

   /**
    * Takes a DReadInfo instead of a timestamp and transaction info, because isPrivilegeEffective
    * only reads. It returns a boxed Boolean rather than a data object.
    */
   class PrivilegedAction_72 implements PrivilegedAction
   {
      long id; DReadInfo info;
      PrivilegedAction_72(long id, DReadInfo info)
      {
         this.id = id; this.info = info;
      }

      public Object run()
      {
         // Starts as null so the server-exception branch can hand back "no value" alongside the
         // error instead of a default boolean.
         Boolean b = null;
         // The primitive boolean from isPrivilegeEffective is boxed because run must return an
         // Object. If the bean throws, b stays null, so the caller gets a null value next to the
         // exception rather than false.
         try { b = new Boolean(bean.isPrivilegeEffective(id, info)); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(b, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         // Reached only when isPrivilegeEffective returned normally, so the wrapped Boolean is
         // never null here.
         return new EJBMethodResult(b);
      }
   }

   class PrivilegedAction_71 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_71(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DTestDefinition d = null;
         // Unlike the actions above, this one checks out rather than undoes a checkout. It wraps
         // its outcome the same way: a AlleviaServerException yields a null DTestDefinition plus
         // the exception, and any other exception is rethrown unchecked.
         try { d = bean.checkoutTestDefinition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }

}
