/*
 * Bridges the client-side order-step objects and the server proxies for process execution and
 * object retrieval. It builds client objects from server data objects, loads, saves and deletes
 * order steps, and runs sublot attach, detach, quantity and production transactions. Most
 * transactions come in two forms: one replaces the whole order step's data with the DOrderStep the
 * server returns, and the other copies back only the matching input or output and flags the parent
 * order step as partially refreshed. That flag ties the two forms together, because saveToDB
 * refuses to save a partially refreshed order step. Transactions report failures in a Response,
 * retrievals rethrow them as AlleviaException, and a few lookups only log and return an empty or
 * null result.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.CreationSublotInfo;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.OrderStep;
import com.allevia.compatibility.client.OrderStepFilter;
import com.allevia.compatibility.client.OrderStepInput;
import com.allevia.compatibility.client.OrderStepInputFilter;
import com.allevia.compatibility.client.OrderStepOutput;
import com.allevia.compatibility.client.OrderStepOutputFilter;
import com.allevia.compatibility.client.ProcessStep;
import com.allevia.compatibility.client.ProcessStepFilter;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.SourceSublotInfo;
import com.allevia.compatibility.client.Step;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IOrderStepInputFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IOrderStepOutputFilterAttributes;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Supplies the ObjectManager hooks for OrderStep objects and adds order-step transactions; every
 * server call goes through getServer().getProxyFactory().
 */
public class OrderStepManager extends ObjectManager {

  /**
   * Binds this manager to the server and hands the site cache's order-step cache to the
   * superclass.
   */
  public OrderStepManager(ServerImpl server) {
    super(server, server.getSiteCache().getOrderStepCache());
  }


  /**
   * Changes an input's actual quantity and replaces the data of the whole orderStep with the
   * DOrderStep the server returns, so all its inputs and outputs are refreshed at once. Time is
   * converted to a timestamp and the access privilege to transaction info before the call. Any
   * failure, including a null input, is logged and turned into a Response built against orderStep;
   * on success the Response created at the start is returned unchanged.
   */
  public Response changeActualQuantity(Time time, OrderStep orderStep, OrderStepInput input,
                                       MeasuredValue quantity, String reason, AccessPrivilege access) {
    Response res = new Response();
    try {
      ManagerSupport.setData(orderStep,getServer().getProxyFactory().getProcessExecutionProxy().changeActualQuantityForOrderStepInput(
              input.getKey(), toMeasuredValue(quantity), toTimestamp(time), reason,
              (short) 2, getCurrentTrxInfo(access)));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "changeActualQuantity(...)");
      res = toResponse(e, orderStep);
    }
    return res;
  }


  /**
   * Runs the same server transaction as changeActualQuantity, but copies back only the input whose
   * key equals input's key, so the rest of the cached order step keeps its old data. The parent is
   * then flagged partially refreshed, which makes a later saveToDB of that step throw.
   */
  public Response changeActualQuantityPartialRefresh(Time time, OrderStepInput input,
                                                     MeasuredValue quantity, String reason,
                                                     AccessPrivilege access) {
    Response res = new Response();
    try {
      DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().changeActualQuantityForOrderStepInput(
              input.getKey(), toMeasuredValue(quantity), toTimestamp(time), reason,
              (short) 2, getCurrentTrxInfo(access));

      DOrderStepInput[] inputs = data.getOrderStepInputs();
      DOrderStepInput inputData = findOrderStepInput(inputs, input.getKey());
      ManagerSupport.setData(input, inputData);
      // Marked unchanged after the copy, because its data now mirrors what the server just
      // returned.
      ManagerSupport.markUnchanged(input);
      // The flag is set through the input's own parent because this variant receives no order step
      // argument.
      input.getOrderStep().setPartiallyRefreshed(true);

    }
    catch (Exception e) {
      EventLog.logException(e, this, "changeActualQuantity(...)");
      res = toResponse(e, input);
    }
    return res;
  }


  //////////////////
  // ObjectManager //
  //////////////////


  /**
   * Create an OrderStep from a DOrderStep,
   * or an OrderStepInput, ProcessStepConsumedSublotInfo or PlannedConsumption from a DOrderStepInput,
   * or an OrderStepOutput or PlannedProduction from a DOrderStepOutput.
   */
  @Override
  protected Keyed createObject(Object data) {
    // Dispatches first on the Java class and then, for inputs and outputs, on the object type
    // code, because several kinds share one data class. Null returns null; any other class throws
    // IllegalArgumentException naming that class.
    if (data instanceof DOrderStep) {
      return ManagerSupport.createOrderStep((DOrderStep) data, getServer());
    } else if (data instanceof DOrderStepInput) {
      //PSConsumedSublot and Planned consumption are also DOrderStepInputs
      DOrderStepInput in = (DOrderStepInput) data;
      // Consumed sublot infos and planned consumptions are attached to a process step, so their
      // parent is looked up by the order step key; that lookup yields null when it fails or finds
      // another type.
      if (in.getObjectType() == IObjectTypes.PROCESS_STEP_CONSUMED_SUBLOT_INFO) {
        return ManagerSupport.createProcessStepConsumedSublotInfo(
                getProcessStep(in.getOrderStepKey()), in, getServer());
      } else if (in.getObjectType() == IObjectTypes.PLANNED_CONSUMPTION) {
        return ManagerSupport.createPlannedConsumption(
                getProcessStep(in.getOrderStepKey()), in, getServer());
      } else {
        return ManagerSupport.createOrderStepInput((DOrderStepInput) data, getServer());
      }
    } else if (data instanceof DOrderStepOutput) {
      //Planned production is also a DOrderStepOutput
      DOrderStepOutput out = (DOrderStepOutput) data;
      // Planned production is told apart from a plain output only by its object type code.
      if (out.getObjectType() == IObjectTypes.PLANNED_PRODUCTION) {
        return ManagerSupport.createPlannedProduction(
                getProcessStep(out.getOrderStepKey()), out, getServer());
      } else {
        return ManagerSupport.createOrderStepOutput((DOrderStepOutput) data, getServer());
      }
    } else if (data != null) {
      throw new IllegalArgumentException(data.getClass().getName());
    } else {
      return null;
    }
  }


  /**
   * Copy the data object from source to target.
   * Only done when both are OrderSteps.
   */
  @Override
  protected void updateObject(Keyed target, Keyed source) {
    // Any other pairing, such as two inputs or an input and an order step, leaves the target
    // untouched.
    if (target instanceof OrderStep && source instanceof OrderStep) {
      DOrderStep data = ManagerSupport.getData((OrderStep) source);
      ManagerSupport.setData((OrderStep) target, data);
    }
  }


  /**
   * Retrieve an OrderStep from the DB by key.
   */
  @Override
  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
    try {
      // The result goes through createObject, so the class of the returned data decides the client
      // type, and a null result gives null instead of an exception.
      Object data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderStepByKey(
              key, null);
      return createObject(data);
    }
    catch (Exception e) {
      // Failures are logged with the key and rethrown as AlleviaException, so callers deal with a
      // single checked type.
      EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
      throw toAlleviaException(e);
    }
  }


  /**
   * Retrieve an OrderStep from the DB by name.
   */
  @Override
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
    try {
      // Same path as the key lookup: a null result becomes null and any failure is logged with the
      // name and rethrown as AlleviaException.
      Object data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderStepByName(
              name, null);
      return createObject(data);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
      throw toAlleviaException(e);
    }
  }

  /**
   * Retrieve OrderSteps from the DB.
   */
  @Override
  protected Vector retrieveObjectsFromDB(List extKeys) throws AlleviaException {
    Vector res = null;
    // A null or empty key list returns an empty Vector without contacting the server.
    if (extKeys != null && !extKeys.isEmpty()) {
      Filter filter = new OrderStepFilter(getServer());
      // All keys go into one search criterion on a fresh order-step filter, which is then run
      // through the filter overload below.
      filter.addSearchBy((short) 2, (short) 2, extKeys);
      res = retrieveObjectsFromDB(filter);
    }
    else {
      res = new Vector();
    }
    return res;
  }


  /**
   * Retrieve OrderSteps from the DB.
   */
  @Override
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
    try {
      // A null filter is allowed and passed on as is; a filter for another object type throws
      // inside the try, so it still reaches the catch and leaves as an AlleviaException.
      if (filter != null && filter.getObjectType() != IObjectTypes.ORDER_STEP) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }

      DOrderStep[] data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderSteps(
              FilterSupport.getData(filter), null);
      ArrayList orderSteps = new ArrayList(data.length);
      // Only ORDER_STEP entries are kept; for example, three results of which one carries another
      // type produce two OrderSteps.
      for (int i=0; i<data.length; i++) {
        if (data[i].getObjectType() == IObjectTypes.ORDER_STEP) {
          orderSteps.add(data[i]);
        }
      }
      // The kept entries are copied into an exactly sized array before the inherited createObjects
      // builds the Vector.
      return createObjects((DOrderStep[])orderSteps.toArray(new DOrderStep[orderSteps.size()]));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(e, filter);
    }
  }


  /**
   * Save an OrderStep to the DB.
   */
  @Override
  protected long saveToDB(Keyed obj, Calendar validFrom, String reason, AccessPrivilege access) throws AlleviaException {
    try {
      OrderStep orderStep = (OrderStep) obj;
      // A partially refreshed order step has had only single inputs or outputs replaced by the
      // partial-refresh methods, so saving it as a whole is refused with message code 10402.
      if (orderStep.isPartiallyRefreshed()) {
        Step routeStep = orderStep.getRouteStep();
        // The name in the message gets the route step's name in parentheses when there is one: an
        // order step Mix on route step Blend is reported as Mix(Blend), and without a route step
        // simply as Mix.
        String name = routeStep == null ? orderStep.getName() : orderStep.getName() + "(" + routeStep.getName() + ")";
        throw ErrorHandling.createAlleviaException(orderStep,
                "10402", new String[]{ name });
      }
      DOrderStep data = ManagerSupport.getData(orderStep);
      // The object's data is replaced by what the save returns, and the key is read only after
      // that.
      data = getServer().getProxyFactory().getProcessExecutionProxy().saveOrderStep(
              data, toTimestamp(validFrom), reason, (short) 2, getCurrentTrxInfo(access));
      ManagerSupport.setData(orderStep, data);
      return orderStep.getKey();
    }
    catch (Exception e) {
      // If obj is not an OrderStep, the cast fails and also ends up here.
      EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
      throw toAlleviaException(e, obj);
    }
  }


  /**
   * Delete an OrderStep from the DB.
   */
  @Override
  protected void deleteFromDB(Keyed obj, Calendar validFrom, String reason, AccessPrivilege access) throws AlleviaException {
    try {
      // Only the key is sent; nothing in this method changes the cached object itself.
      getServer().getProxyFactory().getProcessExecutionProxy().removeOrderStep(obj.getKey(),
              toTimestamp(validFrom), reason, (short) 2, getCurrentTrxInfo(access));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
      throw toAlleviaException(e, obj);
    }
  }


  //////////
  // MISC //
  //////////


  public Response attachSublot(Time time, OrderStep orderStep, OrderStepInput input,
                               Sublot sublot, String reason, AccessPrivilege access) {
    // Attaches a sublot to an input and refreshes the entire order step from the returned data. A
    // null sublot is sent as key -1 instead of failing on the null.
    Response res = new Response();
    try {
      ManagerSupport.setData(orderStep,getServer().getProxyFactory().getProcessExecutionProxy().attachSublotToOrderStepInput(input.getKey(),
              sublot != null ? sublot.getKey() : -1L, toTimestamp(time), reason,
              (short) 2, getCurrentTrxInfo(access)));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "attacheSublot(...)");
      res = toResponse(e, orderStep);
    }
    return res;
  }


  public Response attachSublotPartialRefresh(Time time, OrderStepInput input, Sublot sublot,
                                             String reason, AccessPrivilege access) {
    Response res = new Response();
    try {
      // Partial counterpart of attachSublot: the same server call, then only the input with the
      // same key is copied back and its parent is flagged partially refreshed.
      DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().attachSublotToOrderStepInput(input.getKey(),
              sublot != null ? sublot.getKey() : -1L, toTimestamp(time), reason,
              (short) 2, getCurrentTrxInfo(access));
      DOrderStepInput[] inputs = data.getOrderStepInputs();
      DOrderStepInput inputData = findOrderStepInput(inputs, input.getKey());
      ManagerSupport.setData(input, inputData);
      ManagerSupport.markUnchanged(input);
      input.getOrderStep().setPartiallyRefreshed(true);

    }
    catch (Exception e) {
      EventLog.logException(e, this, "attacheSublot(...)");
      res = toResponse(e, input);
    }
    return res;
  }


  ///
  /// Detach Sublot
  ///

  public Response detachSublot(Time time, OrderStep orderStep, OrderStepInput input, String reason, AccessPrivilege access) {
    // Takes no sublot; only the input key is sent, and the whole order step is refreshed from the
    // result.
    Response res = new Response();
    try {
      ManagerSupport.setData(orderStep,getServer().getProxyFactory().getProcessExecutionProxy().detachSublotFromOrderStepInput(input.getKey(),
              toTimestamp(time), reason,(short) 2,
              getCurrentTrxInfo(access)));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "detachSublot(...)");
      res = toResponse(e, orderStep);
    }
    return res;
  }


  public Response detachSublotPartialRefresh(Time time, OrderStepInput input, String reason, AccessPrivilege access) {
    Response res = new Response();
    try {
      // Partial counterpart of detachSublot, with the same copy-back of one input and the same
      // partially refreshed flag on its parent.
      DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().detachSublotFromOrderStepInput(input.getKey(),
              toTimestamp(time), reason, (short) 2,
              getCurrentTrxInfo(access));
      DOrderStepInput[] inputs = data.getOrderStepInputs();
      DOrderStepInput inputData = findOrderStepInput(inputs, input.getKey());
      ManagerSupport.setData(input, inputData);
      ManagerSupport.markUnchanged(input);
      input.getOrderStep().setPartiallyRefreshed(true);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "detachSublot(...)");
      res = toResponse(e, input);
    }
    return res;
  }


  ///
  /// Production
  ///


  public Response produceSublots(Time time, OrderStep orderStep, OrderStepOutput output, String reason,
                                 Vector destSublots, Vector sourceSublots, String ui, AccessPrivilege access) {
    // Records production on one output. The client sublot info objects are unwrapped into their
    // data objects, and a null or empty Vector is sent as null rather than as an empty array. With
    // two destination entries and no source entries, for example, the server gets an array of
    // length two and null.
    Response res = new Response();
    try {
      DCreationSublotInfo[] dDestSublots = null;
      if (destSublots != null && !destSublots.isEmpty()) {
        dDestSublots = new DCreationSublotInfo[destSublots.size()];
        for (int i=0; i<destSublots.size(); i++) {
          // Each element must be a CreationSublotInfo; any other type throws ClassCastException,
          // which the catch turns into a Response.
          dDestSublots[i] = ManagerSupport.getData((CreationSublotInfo)destSublots.elementAt(i));
        }
      }
      DSourceSublotInfo[] dSourceSublots = null;
      if (sourceSublots != null && !sourceSublots.isEmpty()) {
        dSourceSublots = new DSourceSublotInfo[sourceSublots.size()];
        for (int i=0; i<sourceSublots.size(); i++) {
          // Each element must be a SourceSublotInfo, with the same failure path as the destination
          // list.
          dSourceSublots[i] = ManagerSupport.getData((SourceSublotInfo)sourceSublots.elementAt(i));
        }
      }

      // The ui string is passed through unchanged together with the reason and the timestamp.
      ManagerSupport.setData(orderStep,getServer().getProxyFactory().getProcessExecutionProxy().produceSublotsForOrderStepOutput(
              output.getKey(), reason, dDestSublots, dSourceSublots, toTimestamp(time), ui, (short) 2,
              getCurrentTrxInfo(access)));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "produceSublots(...)");
      res = toResponse(e, orderStep);
    }
    return res;
  }


  /**
   * Same conversion and transaction as produceSublots, but only the output with the same key is
   * copied back and its parent is flagged partially refreshed. The orderStep argument is used only
   * to build the error Response.
   */
  public Response produceSublotsPartialRefresh(Time time, OrderStep orderStep, OrderStepOutput output, String reason,
                                               Vector destSublots, Vector sourceSublots, String ui, AccessPrivilege access) {
    Response res = new Response();
    try {
      DCreationSublotInfo[] dDestSublots = null;
      if (destSublots != null && !destSublots.isEmpty()) {
        dDestSublots = new DCreationSublotInfo[destSublots.size()];
        for (int i=0; i<destSublots.size(); i++) {
          dDestSublots[i] = ManagerSupport.getData((CreationSublotInfo)destSublots.elementAt(i));
        }
      }
      DSourceSublotInfo[] dSourceSublots = null;
      if (sourceSublots != null && !sourceSublots.isEmpty()) {
        dSourceSublots = new DSourceSublotInfo[sourceSublots.size()];
        for (int i=0; i<sourceSublots.size(); i++) {
          dSourceSublots[i] = ManagerSupport.getData((SourceSublotInfo)sourceSublots.elementAt(i));
        }
      }

      DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().produceSublotsForOrderStepOutput(
              output.getKey(), reason, dDestSublots, dSourceSublots, toTimestamp(time), ui, (short) 2,
              getCurrentTrxInfo(access));
      DOrderStepOutput[] outputs = data.getOrderStepOutputs();
      DOrderStepOutput outputData = findOrderStepOutput(outputs, output.getKey());
      ManagerSupport.setData(output, outputData);
      ManagerSupport.markUnchanged(output);
      // Flagged through output.getOrderStep(), not through the orderStep argument.
      output.getOrderStep().setPartiallyRefreshed(true);

    }
    catch (Exception e) {
      EventLog.logException(e, this, "produceSublots(...)");
      res = toResponse(e, orderStep);
    }
    return res;
  }


  ///
  /// ProducedSublotInfo
  ///


  public Vector getProducedSublotInfoItems(OrderStepOutput output) {
    // Errors are only logged and never thrown. The caller gets whatever was collected: an empty
    // Vector if the server call failed, or the items built so far if a conversion failed part way.
    Vector producedSublotInfoVector = new Vector();
    try {
      DProducedSublotInfo[] dSublotInfos = getServer().getProxyFactory().getProcessExecutionProxy().getProducedSublotInfoItemsByOrderStepOutputKey(
              output.getKey(), null);
      if (dSublotInfos != null && dSublotInfos.length > 0) {
        for (int i=0; i<dSublotInfos.length; i++) {
          producedSublotInfoVector.add(
                  ManagerSupport.createProducedSublotInfo(dSublotInfos[i], getServer()));
        }
      }
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getProducedSublotInfoItems(...)");
    }
    return producedSublotInfoVector;
  }


  ///
  /// routing
  ///


  public Vector getRelatedOrderStepsForOrderStepInput(OrderStepInput input,
                                                      short direction) {
    // The direction is passed to the server as given. As in the produced-sublot lookup, failures
    // are logged and the Vector built so far is returned, so an empty result does not prove that
    // there are no related steps.
    Vector orderStepVector = new Vector();
    try {
      DOrderStep[] dOrderSteps = getServer().getProxyFactory().getProcessExecutionProxy().getRelatedOrderStepsForOrderStepInput(
              input.getKey(), direction, null);
      if (dOrderSteps != null && dOrderSteps.length > 0) {
        for (int i=0; i<dOrderSteps.length; i++) {
          orderStepVector.add(
                  ManagerSupport.createOrderStep(dOrderSteps[i], getServer()));
        }
      }
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getRelatedOrderStepsForOrderStepInput(...)");
    }
    return orderStepVector;
  }


  /**
   * Output-side twin of the method above, with the same error handling.
   */
  public Vector getRelatedOrderStepsForOrderStepOutput(OrderStepOutput output,
                                                       short direction) {
    Vector orderStepVector = new Vector();
    try {
      DOrderStep[] dOrderSteps = getServer().getProxyFactory().getProcessExecutionProxy().getRelatedOrderStepsForOrderStepOutput(
              output.getKey(), direction, null);
      if (dOrderSteps != null && dOrderSteps.length > 0) {
        for (int i=0; i<dOrderSteps.length; i++) {
          orderStepVector.add(
                  ManagerSupport.createOrderStep(dOrderSteps[i], getServer()));
        }
      }
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getRelatedOrderStepsForOrderStepOutput(...)");
    }
    return orderStepVector;
  }


  ///
  /// Inputs and outputs
  ///


  public OrderStepInput getOrderStepInput(long inputKey) throws AlleviaException {
    try {
      // Finds the input through its owning order step: an input filter on the key is nested in an
      // order-step filter, the inherited getObjects loads the matching step, and that step is
      // asked for the input.
      OrderStepInputFilter orderStepInputFilter = new OrderStepInputFilter(getServer());
      orderStepInputFilter.addSearchBy(IOrderStepInputFilterAttributes.KEY, (short) 1,
              inputKey);
      OrderStepFilter orderStepFilter = new OrderStepFilter(getServer());
      orderStepFilter.addSearchBy((short) 2, (short) 2,
              IOrderStepInputFilterAttributes.ORDER_STEP_KEY, orderStepInputFilter);
      List orderSteps = getObjects(orderStepFilter);
      // No matching step gives null; if several match, only the first is asked.
      if (orderSteps != null &&  orderSteps.size() > 0) {
        // return the first OrderStep in list
        OrderStep orderStep = (OrderStep)orderSteps.get(0);
        return orderStep.getOrderStepInput(inputKey);
      }
      return null;
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getOrderStepInput(" + inputKey + ")");
      throw toAlleviaException(e);
    }
  }


  public Vector getOrderStepInputs(Filter filter) throws AlleviaException {
    try {
      // Unlike retrieveObjectsFromDB, the results are not filtered by object type before they are
      // passed to the inherited createObjects.
      if (filter != null && filter.getObjectType() != IObjectTypes.ORDER_STEP_INPUT) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
      DOrderStepInput[] data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderStepInputs(
              FilterSupport.getData(filter), null);
      return super.createObjects(data);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getOrderStepInputs(...)");
      throw toAlleviaException(e, filter);
    }
  }


  public OrderStepOutput getOrderStepOutput(long outputKey) throws AlleviaException {
    try {
      OrderStepOutputFilter orderStepOutputFilter = new OrderStepOutputFilter(getServer());
      // Built the same way as getOrderStepInput, with an output filter nested in the order-step
      // filter; no matching step gives null.
      orderStepOutputFilter.addSearchBy(IOrderStepOutputFilterAttributes.KEY, (short) 1,
              outputKey);
      OrderStepFilter orderStepFilter = new OrderStepFilter(getServer());
      orderStepFilter.addSearchBy((short) 2, (short) 2,
              IOrderStepOutputFilterAttributes.ORDER_STEP_KEY, orderStepOutputFilter);
      List orderSteps = getObjects(orderStepFilter);
      if (orderSteps != null &&  orderSteps.size() > 0) {
        // return the first OrderStep in list
        OrderStep orderStep = (OrderStep)orderSteps.get(0);
        return orderStep.getOrderStepOutput(outputKey);
      }
      return null;
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getOrderStepOutput(" + outputKey + ")");
      throw toAlleviaException(e);
    }
  }


  public Vector getOrderStepOutputs(Filter filter) throws AlleviaException {
    try {
      // Only a null filter or an ORDER_STEP_OUTPUT filter is accepted; a wrong type is caught and
      // rethrown as AlleviaException.
      if (filter != null && filter.getObjectType() != IObjectTypes.ORDER_STEP_OUTPUT) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
      DOrderStepOutput[] data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderStepOutputs(
              FilterSupport.getData(filter), null);
      return super.createObjects(data);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getOrderStepOutputs(...)");
      throw toAlleviaException(e, filter);
    }
  }


  ///
  /// Misc
  ///

  /**
  * Checks to see if any production data has occurred for this order step output.
  */
  public boolean hasProductionOccurred(long opStepKey, long outSpecKey) throws AlleviaException {
    try {
      // Passes both keys straight to the server, so the answer comes only from there, and any
      // failure becomes an AlleviaException rather than false.
      return getServer().getProxyFactory().getProcessExecutionProxy().hasProductionOccurred(opStepKey, outSpecKey, null);
    } catch (Exception e) {
      EventLog.logException(e, this, "hasProductionOccurred(...)");
      throw toAlleviaException(e);
    }
  }


  ///
  /// CoProduction
  ///


  public Response produceCoproductSublots(Time time, OrderStep orderStep, OrderStepOutput output, String reason,
                                 Vector destSublots, Vector sourceSublots, String ui, AccessPrivilege access) {
    // Uses the same conversion of the sublot info Vectors as produceSublots but calls the
    // coproduct transaction, and refreshes the whole order step from the result.
    Response res = new Response();
    try {
      DCreationSublotInfo[] dDestSublots = null;
      if (destSublots != null && !destSublots.isEmpty()) {
        dDestSublots = new DCreationSublotInfo[destSublots.size()];
        for (int i=0; i<destSublots.size(); i++) {
          dDestSublots[i] = ManagerSupport.getData((CreationSublotInfo)destSublots.elementAt(i));
        }
      }
      DSourceSublotInfo[] dSourceSublots = null;
      if (sourceSublots != null && !sourceSublots.isEmpty()) {
        dSourceSublots = new DSourceSublotInfo[sourceSublots.size()];
        for (int i=0; i<sourceSublots.size(); i++) {
          dSourceSublots[i] = ManagerSupport.getData((SourceSublotInfo)sourceSublots.elementAt(i));
        }
      }

      ManagerSupport.setData(orderStep,getServer().getProxyFactory().getProcessExecutionProxy().produceCoproductSublotsForOrderStepOutput(
              output.getKey(), reason, dDestSublots, dSourceSublots, toTimestamp(time), ui, (short) 2,
              getCurrentTrxInfo(access)));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "produceCoproductSublots(...)");
      res = toResponse(e, orderStep);
    }
    return res;
  }


  /**
   * Partial counterpart of produceCoproductSublots: only the output with the same key is copied
   * back, its parent is flagged partially refreshed, and orderStep serves only for the error
   * Response.
   */
  public Response produceCoproductSublotsPartialRefresh(Time time, OrderStep orderStep, OrderStepOutput output, String reason,
                                               Vector destSublots, Vector sourceSublots, String ui, AccessPrivilege access) {
    Response res = new Response();
    try {
      DCreationSublotInfo[] dDestSublots = null;
      if (destSublots != null && !destSublots.isEmpty()) {
        dDestSublots = new DCreationSublotInfo[destSublots.size()];
        for (int i=0; i<destSublots.size(); i++) {
          dDestSublots[i] = ManagerSupport.getData((CreationSublotInfo)destSublots.elementAt(i));
        }
      }
      DSourceSublotInfo[] dSourceSublots = null;
      if (sourceSublots != null && !sourceSublots.isEmpty()) {
        dSourceSublots = new DSourceSublotInfo[sourceSublots.size()];
        for (int i=0; i<sourceSublots.size(); i++) {
          dSourceSublots[i] = ManagerSupport.getData((SourceSublotInfo)sourceSublots.elementAt(i));
        }
      }

      DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().produceCoproductSublotsForOrderStepOutput(
              output.getKey(), reason, dDestSublots, dSourceSublots, toTimestamp(time), ui, (short) 2,
              getCurrentTrxInfo(access));
      DOrderStepOutput[] outputs = data.getOrderStepOutputs();
      DOrderStepOutput outputData = this.findOrderStepOutput(outputs, output.getKey());
      ManagerSupport.setData(output, outputData);
      ManagerSupport.markUnchanged(output);
      output.getOrderStep().setPartiallyRefreshed(true);

    }
    catch (Exception e) {
      EventLog.logException(e, this, "produceCoproductSublots(...)");
      res = toResponse(e, orderStep);
    }
    return res;
  }


  public Vector getProcessStepProducedSublotInfos(Filter filter) throws AlleviaException {
    try {
      // The filter must be of the process-step produced sublot info type; each returned item is
      // then linked to its owning output through createProducedSublots.
      if (filter != null && filter.getObjectType() != IObjectTypes.PROCESS_STEP_PRODUCED_SUBLOT_INFO) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
      DProducedSublotInfo[] data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getProducedSublotInfos(
              FilterSupport.getData(filter), null);
      return createProducedSublots(data);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getOrderStepOutputs(...)");
      throw toAlleviaException(e, filter);
    }
  }

  private Vector createProducedSublots(DProducedSublotInfo[] data) {
    // A null array gives an empty Vector; otherwise each entry costs a further server query to
    // find its output, so n items mean n extra round trips.
    Vector producedSublotInfos = new Vector(data == null? 0: data.length);
    if (data != null) {
      for (int i = 0; i < data.length; i++) {
        producedSublotInfos.add(createProducedSublotInfo(data[i]));
      }
    }
    return producedSublotInfos;
  }


  private Object createProducedSublotInfo(Object data) {
    // A null entry becomes null in the Vector, and any other type throws IllegalArgumentException,
    // which reaches the caller's catch.
    if (data instanceof DProducedSublotInfo) {
      return ManagerSupport.createProcessStepProducedSublotInfo(getOrderStepOutputFromProducedSublotInfo((DProducedSublotInfo) data), (DProducedSublotInfo) data, getServer());
    } else if (data != null) {
      throw new IllegalArgumentException(data.getClass().getName());
    } else {
      return null;
    }
  }

  private OrderStepOutput getOrderStepOutputFromProducedSublotInfo(DProducedSublotInfo producedSublotInfo) {
    // Starts at -1 so that the log message has a value even if reading the key throws.
    long outputKey = -1;
    try {
      outputKey = producedSublotInfo.getOrderStepOutputKey();
      // Any failure, including a null argument, is logged and turned into null, so the produced
      // sublot info is created without an output.
      return getProcessStepOrderStepOutput(outputKey);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getProcessSteps(" + outputKey + ")");
      return null;
    }
  }

  private OrderStepOutput getProcessStepOrderStepOutput(long outputKey) {
    try {
      // Loads the owning order step with an output filter nested in a ProcessStepFilter and reads
      // the output from the first step found. It calls the retrieval proxy directly instead of
      // getObjects and keeps entries of every object type; every failure returns null.
      OrderStepOutputFilter orderStepOutputFilter = new OrderStepOutputFilter(getServer());
      orderStepOutputFilter.addSearchBy(IOrderStepOutputFilterAttributes.KEY, (short) 1,
              outputKey);
      ProcessStepFilter processStepFilter = new ProcessStepFilter(getServer());
      processStepFilter.addSearchBy((short) 2, (short) 2,
              IOrderStepOutputFilterAttributes.ORDER_STEP_KEY, orderStepOutputFilter);

      DOrderStep[] data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderSteps(
              FilterSupport.getData(processStepFilter), null);
      List steps = super.createObjects(data);
      if (steps != null &&  steps.size() > 0) {
        // return the first OrderStep in list
        OrderStep step = (OrderStep)steps.get(0);
        return step.getOrderStepOutput(outputKey);
      }
      return null;
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getOrderStepOutput(" + outputKey + ")");
      return null;
    }
  }

  private ProcessStep getProcessStep(long processStepKey) {
    try {
      // The object comes from the manager registered for PROCESS_STEP; a missing object, an object
      // of another class or any exception all give null, so callers must accept a null parent.
      Keyed o = getServer().getObjectManager(IObjectTypes.PROCESS_STEP).getObject(processStepKey);
      return !(o instanceof ProcessStep) ? null : (ProcessStep) o;
    }
    catch (Exception e) {
      EventLog.logException(e, this, "getProcessStep("+processStepKey+")");
      return null;
    }
  }

  /**
   * Saves a single input through its own server call and copies the result back. Because the rest
   * of the order step is not refreshed, the parent is flagged partially refreshed, which blocks a
   * later whole-step save through saveToDB.
   */
  public Response saveOrderStepInput(Time time, OrderStepInput orderStepInput, String reason, AccessPrivilege access) {
    Response res = new Response();
    try {
      DOrderStepInput data = ManagerSupport.getData(orderStepInput);
      data = getServer().getProxyFactory().getProcessExecutionProxy().saveOrderStepInput(
              data, toTimestamp(time), reason, getCurrentTrxInfo(access));
      ManagerSupport.setData(orderStepInput, data);
      // The flag is set before the input is marked unchanged; if the save or setData throws,
      // neither step happens and the error goes into the Response.
      orderStepInput.getOrderStep().setPartiallyRefreshed(true);
      ManagerSupport.markUnchanged(orderStepInput);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "saveOrderStepInput(...)");
      res = toResponse(e, orderStepInput);
    }
    return res;
  }

  /**
   * Output twin of saveOrderStepInput: it saves one output, copies the result back and flags the
   * parent partially refreshed so that saveToDB will refuse it.
   */
  public Response saveOrderStepOutput(Time time, OrderStepOutput orderStepOutput, String reason, AccessPrivilege access) {
    Response res = new Response();
    try {
      DOrderStepOutput data = ManagerSupport.getData(orderStepOutput);
      data = getServer().getProxyFactory().getProcessExecutionProxy().saveOrderStepOutput(
              data, toTimestamp(time), reason, getCurrentTrxInfo(access));
      ManagerSupport.setData(orderStepOutput, data);
      orderStepOutput.getOrderStep().setPartiallyRefreshed(true);
      ManagerSupport.markUnchanged(orderStepOutput);
    }
    catch (Exception e) {
      EventLog.logException(e, this, "saveOrderStepOutput(...)");
      res = toResponse(e, orderStepOutput);
    }
    return res;
  }

  /**
   * Linear search by key over the returned inputs; a null array or no match gives null, and when
   * keys repeat the first match wins.
   */
  private DOrderStepInput findOrderStepInput(DOrderStepInput[] orderStepInputs, long key) {
    if (orderStepInputs != null) {
      for (DOrderStepInput input : orderStepInputs) {
        if (input.getKey() == key) {
          return input;
        }
      }
    }
    return null;
  }

  /**
   * Same linear search over outputs: null for a null array or no match, and the first match when
   * keys repeat.
   */
  private DOrderStepOutput findOrderStepOutput(DOrderStepOutput[] orderStepOutputs, long key) {
    if (orderStepOutputs != null) {
      for (DOrderStepOutput output : orderStepOutputs) {
        if (output.getKey() == key) {
          return output;
        }
      }
    }
    return null;
  }
}
