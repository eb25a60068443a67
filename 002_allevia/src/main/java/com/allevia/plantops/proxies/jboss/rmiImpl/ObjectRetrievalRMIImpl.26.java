package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/*
 * Each privileged action forwards one lookup call to the bean and packages
 * the outcome (result or server exception) as an EJBMethodResult.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl,
                     ObjectRetrieval
{
   /**
    * Every action reads this field when run() executes, not when the action is built. A bean set
    * after construction is therefore still the one used, and a null bean surfaces as a
    * RuntimeException from run().
    */
   private ObjectRetrieval bean;

   /**
    * Inner (non-static) classes so each action reaches the enclosing instance's bean. Each one
    * captures its arguments at construction and forwards them unchanged when run() is invoked.
    */
   class PrivilegedAction_27 implements PrivilegedAction
   {
      /**
       * Fields are not final, so the values used are whatever they hold when run() executes.
       */
      long key;
      DReadInfo info;
      PrivilegedAction_27(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DATDefinition result = null;
       try{
         result=bean.getCheckoutATDefinitionByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            // Both failure paths print the stack trace before returning or rethrowing, so every
            // failure is logged once here.
            e.printStackTrace();
            // A server exception is returned as a value, not thrown, so it crosses the privileged
            // boundary intact. result is always null here because the bean call did not complete.
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         // run() cannot declare checked exceptions, so anything other than a server exception is
         // wrapped unchecked. The message and the original cause are both kept. This also covers a
         // NullPointerException when bean is unset.
         throw new RuntimeException(e.getMessage(), e);
       }
            // Normal path: the result goes back with no exception, and it may still be null if the
            // bean itself returned null.
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getChecklistInstances and wraps the array result, or the server exception with a
    * null result.
    */
   class PrivilegedAction_26 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_26(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DChecklistInstance[] result = null;
       try{
         result=bean.getChecklistInstances(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getChecklistInstanceCount. The primitive long comes back as a Long inside the
    * result.
    */
   class PrivilegedAction_25 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_25(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       Long result = null;
       try{
         // The count is boxed into a Long because run() must return an Object. If the bean throws,
         // the assignment never finishes, so the server-exception result carries null rather than
         // zero. Callers must not unbox it without checking.
         result= new Long(bean.getChecklistInstanceCount(filter, info));
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getChecklistDefinitions with the captured filter.
    */
   class PrivilegedAction_24 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_24(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DChecklistDefinition[] result = null;
       try{
         result=bean.getChecklistDefinitions(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getChecklistDefinitionByName. The name is passed through as given, with no null or
    * empty check here.
    */
   class PrivilegedAction_23 implements PrivilegedAction
   {
      String name;
      DReadInfo info;
      PrivilegedAction_23(String name,  DReadInfo info)
      {
         this.name=name;
         this.info=info;
      }

     public Object run()
     {
       DChecklistDefinition result = null;
       try{
         result=bean.getChecklistDefinitionByName(name, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getChecklistDefinitionByKey.
    */
   class PrivilegedAction_22 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_22(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DChecklistDefinition result = null;
       try{
         result=bean.getChecklistDefinitionByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getCarriersByCarrierClassKey. The key is passed through without range checks.
    */
   class PrivilegedAction_21 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_21(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DCarrier[] result = null;
       try{
         result=bean.getCarriersByCarrierClassKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getCarriersAtLocation. sel is passed as given, and its meaning is defined by the
    * bean.
    */
   class PrivilegedAction_20 implements PrivilegedAction
   {
      long locationKey;
      boolean sel;
      DReadInfo info;
      PrivilegedAction_20(long locationKey, boolean sel,  DReadInfo info)
      {
         this.locationKey=locationKey;
         this.sel=sel;
         this.info=info;
      }

     public Object run()
     {
       DCarrier[] result = null;
       try{
         result=bean.getCarriersAtLocation(locationKey, sel, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getCarriers with the captured filter.
    */
   class PrivilegedAction_19 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_19(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DCarrier[] result = null;
       try{
         result=bean.getCarriers(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getCarrierByName unchanged.
    */
   class PrivilegedAction_18 implements PrivilegedAction
   {
      String name;
      DReadInfo info;
      PrivilegedAction_18(String name,  DReadInfo info)
      {
         this.name=name;
         this.info=info;
      }

     public Object run()
     {
       DCarrier result = null;
       try{
         result=bean.getCarrierByName(name, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getCarrierByKey unchanged.
    */
   class PrivilegedAction_17 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_17(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DCarrier result = null;
       try{
         result=bean.getCarrierByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBoxes. The short type is passed through as received, with no validation here.
    */
   class PrivilegedAction_16 implements PrivilegedAction
   {
      DFilter filter;
      short type;
      DReadInfo info;
      PrivilegedAction_16(DFilter filter, short type,  DReadInfo info)
      {
         this.filter=filter;
         this.type=type;
         this.info=info;
      }

     public Object run()
     {
       DBox[] result = null;
       try{
         result=bean.getBoxes(filter, type, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBoxCount and boxes the primitive result.
    */
   class PrivilegedAction_15 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_15(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       Long result = null;
       try{
         // Same boxing as the other counts. On a server exception the Long stays null, not 0, and
         // goes back inside the EJBMethodResult next to the exception.
         result= new Long(bean.getBoxCount(filter, info));
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBoxByName along with the short type.
    */
   class PrivilegedAction_14 implements PrivilegedAction
   {
      String name;
      short type;
      DReadInfo info;
      PrivilegedAction_14(String name, short type,  DReadInfo info)
      {
         this.name=name;
         this.type=type;
         this.info=info;
      }

     public Object run()
     {
       DBox result = null;
       try{
         result=bean.getBoxByName(name, type, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBoxByKey along with the short type.
    */
   class PrivilegedAction_13 implements PrivilegedAction
   {
      long key;
      short type;
      DReadInfo info;
      PrivilegedAction_13(long key, short type,  DReadInfo info)
      {
         this.key=key;
         this.type=type;
         this.info=info;
      }

     public Object run()
     {
       DBox result = null;
       try{
         result=bean.getBoxByKey(key, type, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBOMs with the captured filter.
    */
   class PrivilegedAction_12 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_12(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DBom[] result = null;
       try{
         result=bean.getBOMs(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBOMItems with the captured filter.
    */
   class PrivilegedAction_11 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_11(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DBomItem[] result = null;
       try{
         result=bean.getBOMItems(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBOMByKey.
    */
   class PrivilegedAction_10 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_10(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DBom result = null;
       try{
         result=bean.getBOMByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getAccounts with the captured filter.
    */
   class PrivilegedAction_9 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_9(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DAccount[] result = null;
       try{
         result=bean.getAccounts(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getAccountByName.
    */
   class PrivilegedAction_8 implements PrivilegedAction
   {
      String name;
      DReadInfo info;
      PrivilegedAction_8(String name,  DReadInfo info)
      {
         this.name=name;
         this.info=info;
      }

     public Object run()
     {
       DAccount result = null;
       try{
         result=bean.getAccountByName(name, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getAccountByKey.
    */
   class PrivilegedAction_7 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_7(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DAccount result = null;
       try{
         result=bean.getAccountByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATRows. includeExtras is passed as given.
    */
   class PrivilegedAction_6 implements PrivilegedAction
   {
      DFilter filter;
      boolean includeExtras;
      DReadInfo info;
      PrivilegedAction_6(DFilter filter, boolean includeExtras,  DReadInfo info)
      {
         this.filter=filter;
         this.includeExtras=includeExtras;
         this.info=info;
      }

     public Object run()
     {
       DATRow[] result = null;
       try{
         result=bean.getATRows(filter, includeExtras, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATRowCrossReferences. direction is a long passed through without validation here.
    */
   class PrivilegedAction_5 implements PrivilegedAction
   {
      long rowKey;
      long direction;
      DReadInfo info;
      PrivilegedAction_5(long rowKey, long direction,  DReadInfo info)
      {
         this.rowKey=rowKey;
         this.direction=direction;
         this.info=info;
      }

     public Object run()
     {
       DXRefResults result = null;
       try{
         result=bean.getATRowCrossReferences(rowKey, direction, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATRowCount and boxes the primitive result.
    */
   class PrivilegedAction_4 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_4(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       Long result = null;
       try{
         // Boxed for the Object return of run(). A failed call leaves result null, so the packaged
         // result never holds a made-up count.
         result= new Long(bean.getATRowCount(filter, info));
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATRowBlobs. The array reference itself is stored, so changes made to it by the
    * caller before run() executes are seen by the call.
    */
   class PrivilegedAction_3 implements PrivilegedAction
   {
      long[] rowKeys;
      short portion;
      boolean external;
      DReadInfo info;
      PrivilegedAction_3(long[] rowKeys, short portion, boolean external,  DReadInfo info)
      {
         // The reference is kept, not copied, and a null array is passed on to the bean as null.
         this.rowKeys=rowKeys;
         this.portion=portion;
         this.external=external;
         this.info=info;
      }

     public Object run()
     {
       DBlobData[] result = null;
       try{
         result=bean.getATRowBlobs(rowKeys, portion, external, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATDefinitions with the captured filter.
    */
   class PrivilegedAction_2 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_2(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DATDefinition[] result = null;
       try{
         result=bean.getATDefinitions(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATDefinitionByName.
    */
   class PrivilegedAction_1 implements PrivilegedAction
   {
      String name;
      DReadInfo info;
      PrivilegedAction_1(String name,  DReadInfo info)
      {
         this.name=name;
         this.info=info;
      }

     public Object run()
     {
       DATDefinition result = null;
       try{
         result=bean.getATDefinitionByName(name, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATDefinitionByKey.
    */
   class PrivilegedAction_0 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_0(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DATDefinition result = null;
       try{
         result=bean.getATDefinitionByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };



}
