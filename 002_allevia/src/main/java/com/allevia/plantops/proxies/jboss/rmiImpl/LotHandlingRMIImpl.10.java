package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;

import java.math.BigDecimal;
import java.security.PrivilegedAction;

// Each nested action forwards one call to the bean and packages the outcome as an EJBMethodResult;
// server exceptions are returned inside the result, any other exception is rethrown unchecked.
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {

  /**
   * Every nested action calls through this field, so it must be set before any action's run()
   * executes; when it is null, each call fails with a NullPointerException, which the generic
   * catch rethrows as a RuntimeException.
   */
  private LotHandling bean;

  /**
   * Holds the arguments for changeProductionLine. run() may execute later or on another thread, so
   * the values are captured when the action is built; arrays and other mutable objects are held by
   * reference, not copied.
   */
  class PrivilegedAction_18 implements PrivilegedAction {
    long lotId;
    String lineName;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_18(long lotId, String lineName, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.lineName = lineName;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changeProductionLine(lotId, lineName, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        // The lot is still null here, because the assignment never finished when the call threw,
        // so a caller must check the exception in the result before it uses the payload.
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        // This branch covers everything except AlleviaServerException, including unchecked
        // exceptions from the bean; the cause is kept on the wrapper, so callers can still reach
        // the original exception through getCause().
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      // This is reached only when the bean call returned normally; the lot is passed through as
      // is, even if the bean returned null.
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Follows the same capture-and-forward pattern as PrivilegedAction_18, calling changePriority
   * with an int priority.
   */
  class PrivilegedAction_17 implements PrivilegedAction {
    long lotId;
    int priority;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_17(long lotId, int priority, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.priority = priority;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changePriority(lotId, priority, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Calls changePartOnly; it has the same fields as PrivilegedAction_15, which calls changePart,
   * so the two are told apart only by the bean method they invoke.
   */
  class PrivilegedAction_16 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_16(long lotId, String partName, String partRevision, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changePartOnly(lotId, partName, partRevision, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  class PrivilegedAction_15 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_15(long lotId, String partName, String partRevision, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changePart(lotId, partName, partRevision, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Forwards to changeOrderItem using a numeric orderItemId rather than a name.
   */
  class PrivilegedAction_14 implements PrivilegedAction {
    long lotId;
    long orderItemId;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_14(long lotId, long orderItemId, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.orderItemId = orderItemId;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changeOrderItem(lotId, orderItemId, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Forwards to changeOnHandStatus; the onHandStatus value is passed as a short without any
   * checking.
   */
  class PrivilegedAction_13 implements PrivilegedAction {
    long lotId;
    short onHandStatus;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_13(long lotId, short onHandStatus, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.onHandStatus = onHandStatus;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changeOnHandStatus(lotId, onHandStatus, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Carries two timestamps: the new expiration time and the transaction timestamp, in that order.
   */
  class PrivilegedAction_12 implements PrivilegedAction {
    long lotId;
    DTimestamp expirationTime;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_12(long lotId, DTimestamp expirationTime, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.expirationTime = expirationTime;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changeExpirationTime(lotId, expirationTime, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Holds the arguments for changeBulkLotQuantity. Both quantities are BigDecimal and the bomItems
   * array is shared with the caller, not copied.
   */
  class PrivilegedAction_11 implements PrivilegedAction {
    long lotId;
    BigDecimal quantity;
    BigDecimal consumedQuantity;
    DRuntimeBomItem[] bomItems;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_11(long lotId, BigDecimal quantity, BigDecimal consumedQuantity,
                        DRuntimeBomItem[] bomItems, DTimestamp timestamp, String comment,
                        short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.quantity = quantity;
      this.consumedQuantity = consumedQuantity;
      this.bomItems = bomItems;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changeBulkLotQuantity(lotId, quantity, consumedQuantity, bomItems,
                                         timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Holds the arguments for changeBomFromPart, which takes both a part name and revision and an
   * explicit DBom.
   */
  class PrivilegedAction_10 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    DBom bom;
    boolean copyWipItems;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_10(long lotId, String partName, String partRevision, DBom bom,
                        boolean copyWipItems, DTimestamp timestamp, String comment,
                        short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.bom = bom;
      this.copyWipItems = copyWipItems;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changeBomFromPart(lotId, partName, partRevision, bom, copyWipItems,
                                     timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Forwards to changeBom, which selects the bill of materials by name and revision.
   */
  class PrivilegedAction_9 implements PrivilegedAction {
    long lotId;
    String bomName;
    String bomRevision;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_9(long lotId, String bomName, String bomRevision, DTimestamp timestamp,
                       String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.bomName = bomName;
      this.bomRevision = bomRevision;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.changeBom(lotId, bomName, bomRevision, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Unlike most actions here, this one takes no option flag, but it does take two boolean copy
   * flags, which are passed to the bean unchanged and in the same order as the constructor
   * parameters.
   */
  class PrivilegedAction_8 implements PrivilegedAction {
    long lotId;
    long templateBomId;
    long[] itemIds;
    long[] otherItemIds;
    boolean copyWipItems;
    boolean copyDescription;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_8(long lotId, long templateBomId, long[] itemIds,
                       long[] otherItemIds, boolean copyWipItems, boolean copyDescription,
                       DTimestamp timestamp, String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.templateBomId = templateBomId;
      this.itemIds = itemIds;
      this.otherItemIds = otherItemIds;
      this.copyWipItems = copyWipItems;
      this.copyDescription = copyDescription;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    /**
     * The same pattern is used in PrivilegedAction_6 and PrivilegedAction_5, whose bean calls also
     * return nothing and whose results also always hold null.
     */
    @Override
    public Object run() {
      // applyECOFromTemplateBom returns nothing, so the result always carries null, and success is
      // shown only by the absence of an exception.
      Object result = null;
      try {
        bean.applyECOFromTemplateBom(lotId, templateBomId, itemIds, otherItemIds, copyWipItems,
                                     copyDescription, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_7 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    short option;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    /**
     * The option parameter comes before timestamp in this signature but after comment in most of
     * the others, so the order must match the bean method, not the neighbouring actions.
     */
    PrivilegedAction_7(long lotId, String partName, String partRevision, short option, DTimestamp timestamp,
                       String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.option = option;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      // applyECOFromPart returns its deltas as an array; this action and PrivilegedAction_4 are
      // the only ones whose payload is a DECODelta array.
      DECODelta[] deltas = null;
      try {
        deltas = bean.applyECOFromPart(lotId, partName, partRevision, option, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(deltas, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(deltas);
    }
  }

  /**
   * Forwards to applyECOFromECODelta; processBomItemsImmediately is passed through as given.
   */
  class PrivilegedAction_6 implements PrivilegedAction {
    long lotId;
    /**
     * The deltas array is stored by reference, so changing it after the action is built but before
     * it runs changes what the bean receives.
     */
    DECODelta[] deltas;
    String ecoName;
    String ecoRevision;
    short option;
    boolean processBomItemsImmediately;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_6(long lotId, DECODelta[] deltas, String ecoName, String ecoRevision, short option,
                       boolean processBomItemsImmediately, DTimestamp timestamp,
                       String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.deltas = deltas;
      this.ecoName = ecoName;
      this.ecoRevision = ecoRevision;
      this.option = option;
      this.processBomItemsImmediately = processBomItemsImmediately;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      Object result = null;
      try {
        bean.applyECOFromECODelta(lotId, deltas, ecoName, ecoRevision, option,
                                  processBomItemsImmediately, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Passes both a bomId and a bomItemId together with a DBomItem object; no consistency between
   * them is checked here.
   */
  class PrivilegedAction_5 implements PrivilegedAction {
    long lotId;
    long bomId;
    long bomItemId;
    DBomItem bomItem;
    boolean copyWipItems;
    boolean copyDescription;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_5(long lotId, long bomId, long bomItemId, DBomItem bomItem, boolean copyWipItems,
                       boolean copyDescription, DTimestamp timestamp, String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.bomId = bomId;
      this.bomItemId = bomItemId;
      this.bomItem = bomItem;
      this.copyWipItems = copyWipItems;
      this.copyDescription = copyDescription;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      Object result = null;
      try {
        bean.applyECOFromBomItem(lotId, bomId, bomItemId, bomItem, copyWipItems, copyDescription,
                                 timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Forwards to applyECOFromBom, which selects the bill of materials by name and revision and
   * returns its deltas.
   */
  class PrivilegedAction_4 implements PrivilegedAction {
    long lotId;
    String bomName;
    String bomRevision;
    short option;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_4(long lotId, String bomName, String bomRevision, short option, DTimestamp timestamp,
                       String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.bomName = bomName;
      this.bomRevision = bomRevision;
      this.option = option;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DECODelta[] deltas = null;
      try {
        deltas = bean.applyECOFromBom(lotId, bomName, bomRevision, option, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(deltas, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(deltas);
    }
  }

  /**
   * Takes two short options, passed in the order option1 then option2; the result is a
   * DLotReturnData rather than a DLot.
   */
  class PrivilegedAction_3 implements PrivilegedAction {
    long lotId;
    BigDecimal quantity;
    DTimestamp timestamp;
    String comment;
    short option1;
    short option2;
    DTrxInfo trxInfo;

    PrivilegedAction_3(long lotId, BigDecimal quantity, DTimestamp timestamp,
                       String comment, short option1, short option2, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.quantity = quantity;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option1 = option1;
      this.option2 = option2;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      // This is also the value returned alongside a server exception, so it is null in that case.
      DLotReturnData data = null;
      try {
        data = bean.addUnit(lotId, quantity, timestamp, comment, option1, option2, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(data, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(data);
    }
  }

  /**
   * Passes the lot, resource and queue ids and a sequence straight to addToQueueAtResource; no
   * range checks are done on these long values.
   */
  class PrivilegedAction_2 implements PrivilegedAction {
    long lotId;
    long resourceId;
    long queueId;
    long sequence;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_2(long lotId, long resourceId, long queueId, long sequence, DTimestamp timestamp,
                       String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.resourceId = resourceId;
      this.queueId = queueId;
      this.sequence = sequence;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.addToQueueAtResource(lotId, resourceId, queueId, sequence, timestamp,
                                        comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Forwards to addToQueue, which identifies the queue by name; PrivilegedAction_2 identifies it
   * by id instead.
   */
  class PrivilegedAction_1 implements PrivilegedAction {
    long lotId;
    String queueName;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_1(long lotId, String queueName, DTimestamp timestamp, String comment,
                       short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.queueName = queueName;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        lot = bean.addToQueue(lotId, queueName, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }

  /**
   * Holds the arguments for addOneUnit. It mirrors PrivilegedAction_3 but takes a resource name
   * instead of a quantity; both options are passed through unchanged.
   */
  class PrivilegedAction_0 implements PrivilegedAction {
    long lotId;
    String resourceName;
    DTimestamp timestamp;
    String comment;
    short option1;
    short option2;
    DTrxInfo trxInfo;

    PrivilegedAction_0(long lotId, String resourceName, DTimestamp timestamp, String comment,
                       short option1, short option2, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.resourceName = resourceName;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option1 = option1;
      this.option2 = option2;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLotReturnData data = null;
      try {
        data = bean.addOneUnit(lotId, resourceName, timestamp, comment, option1, option2, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(data, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(data);
    }
  }

}
