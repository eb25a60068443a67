package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;

import java.math.BigDecimal;
import java.security.PrivilegedAction;

// Each privileged action makes one lot handling bean call and wraps its result, or the
// server exception it raised, in an EJBMethodResult.
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {

  /**
   * This is the only target of every privileged action below. Each run() dereferences it, so it
   * has to be set before any action runs.
   */
  private LotHandling bean;

  /**
   * Each action's fields are copied once in its constructor and read only in run(). Changing a
   * field after construction but before run() changes what the bean receives.
   */
  class PrivilegedAction_19 implements PrivilegedAction {
    long lotId;

    BigDecimal quantity;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_19(long lotId,
        BigDecimal quantity,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.quantity = quantity;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // If changeQuantity throws, the assignment never completes, so the result wrapped in the
        // catch below is always null and never a partial lot.
        result = bean.changeQuantity(lotId, quantity, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        // The stack trace is printed and the exception is also handed back, so one failure shows
        // up both in the log and in the result.
        e.printStackTrace();

        // The server exception is returned as a value, not thrown, because run() cannot declare
        // checked exceptions. The caller has to look inside the EJBMethodResult to tell success
        // from failure.
        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        // Any other exception is wrapped in an unchecked RuntimeException that keeps the original
        // as its cause and message. It propagates out of the privileged action instead of going
        // into the result.
        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      // This is reached only when the bean call returned normally, so this wrapper carries no
      // exception even when the bean returned null.
      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_20 implements PrivilegedAction {
    long lotId;

    String routeName;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_20(long lotId,
        String routeName,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeName = routeName;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // The route is chosen by name here. PrivilegedAction_21 takes a numeric route key instead,
        // and the two must not be mixed up when a caller is added.
        result = bean.changeRoute(lotId, routeName, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_21 implements PrivilegedAction {
    long lotId;

    long routeKey;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_21(long lotId,
        long routeKey,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeKey = routeKey;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // Same as changeRoute, but the route is identified by key rather than by name.
        result = bean.changeRouteWithRouteKey(lotId, routeKey, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_22 implements PrivilegedAction {
    long lotId;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_22(long lotId,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        result = bean.changeToRIP(lotId, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_23 implements PrivilegedAction {
    long lotId;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_23(long lotId,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        result = bean.changeToWIP(lotId, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_24 implements PrivilegedAction {
    long lotId;

    DTimestamp timestamp;

    BigDecimal quantity;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_24(long lotId,
        DTimestamp timestamp,
        BigDecimal quantity,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.timestamp = timestamp;

      this.quantity = quantity;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // The timestamp comes before the quantity here, unlike changeQuantity, where the quantity
        // comes second. Keep this order when editing either call.
        result = bean.changeYieldFinishedQuantity(lotId, timestamp, quantity, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_25 implements PrivilegedAction {
    long lotId;

    DTimestamp timestamp;

    BigDecimal quantity;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_25(long lotId,
        DTimestamp timestamp,
        BigDecimal quantity,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.timestamp = timestamp;

      this.quantity = quantity;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // This uses the same argument order as changeYieldFinishedQuantity: the timestamp before
        // the quantity.
        result = bean.changeYieldInitialQuantity(lotId, timestamp, quantity, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_26 implements PrivilegedAction {
    long lotID;

    String bomName;

    String revisionName;

    DTrxInfo trxInfo;

    PrivilegedAction_26(long lotID,
        String bomName,
        String revisionName,
        DTrxInfo trxInfo) {
      this.lotID = lotID;

      this.bomName = bomName;

      this.revisionName = revisionName;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DECODelta[] result = null;

      try {
        // Only the lot ID and transaction info reach the bean here, with no timestamp, operator or
        // code. A failure still comes back as a null array together with the exception.
        result = bean.checkECOFromBom(lotID, bomName, revisionName, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_27 implements PrivilegedAction {
    long lotID;

    String partName;

    String revisionName;

    DTrxInfo trxInfo;

    PrivilegedAction_27(long lotID,
        String partName,
        String revisionName,
        DTrxInfo trxInfo) {
      this.lotID = lotID;

      this.partName = partName;

      this.revisionName = revisionName;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DECODelta[] result = null;

      try {
        // This mirrors checkECOFromBom but looks up by part name and revision instead of by BOM
        // name.
        result = bean.checkECOFromPart(lotID, partName, revisionName, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_28 implements PrivilegedAction {
    long lotId;

    String reference;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_28(long lotId,
        String reference,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.reference = reference;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // close and completeRoute take identical argument lists. Only the bean method name tells
        // the two actions apart.
        result = bean.close(lotId, reference, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_29 implements PrivilegedAction {
    long lotId;

    String routeName;

    String stepName;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_29(long lotId,
        String routeName,
        String stepName,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeName = routeName;

      this.stepName = stepName;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        result = bean.completeAtRouteStep(lotId, routeName, stepName, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_30 implements PrivilegedAction {
    long lotId;

    long routeKey;

    long stepKey;

    long resourceKey;

    short stepSequence;

    String comment;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_30(long lotId,
        long routeKey,
        long stepKey,
        long resourceKey,
        short stepSequence,
        String comment,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeKey = routeKey;

      this.stepKey = stepKey;

      this.resourceKey = resourceKey;

      this.stepSequence = stepSequence;

      this.comment = comment;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // Route, step and resource are all passed as keys. The stepSequence is a short, so callers
        // must narrow larger sequence numbers before constructing this action.
        result = bean.completeAtStepAtResource(lotId, routeKey, stepKey, resourceKey, stepSequence, comment, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_31 implements PrivilegedAction {
    long lotId;

    String routeName;

    String stepName;

    /**
     * Only the array reference is stored, not a copy. A caller that changes the array before run()
     * changes the keys the bean sees.
     */
    long[] workCenterKeys;

    String workCenterName;

    String comment;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_31(long lotId,
        String routeName,
        String stepName,
        long[] workCenterKeys,
        String workCenterName,
        String comment,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeName = routeName;

      this.stepName = stepName;

      this.workCenterKeys = workCenterKeys;

      this.workCenterName = workCenterName;

      this.comment = comment;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // Both workCenterKeys and workCenterName are passed through unchanged. Any choice between
        // them is left to the bean.
        result = bean.completeAtStepAtWorkCenter(lotId, routeName, stepName, workCenterKeys, workCenterName, comment, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_32 implements PrivilegedAction {
    long lotId;

    String reference;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_32(long lotId,
        String reference,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.reference = reference;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // This has the same arguments as close; only the bean operation differs.
        result = bean.completeRoute(lotId, reference, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_33 implements PrivilegedAction {
    long lotId;

    /**
     * The array reference is kept as given, so changes the caller makes before run() reach the
     * bean.
     */
    DOutputLotInfo[] outputLots;

    BigDecimal yieldedQuantity;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_33(long lotId,
        DOutputLotInfo[] outputLots,
        BigDecimal yieldedQuantity,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.outputLots = outputLots;

      this.yieldedQuantity = yieldedQuantity;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot[] result = null;

      try {
        // This is the only action here that returns an array of lots. On a server exception that
        // array is null.
        result = bean.createOutputLots(lotId, outputLots, yieldedQuantity, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_35 implements PrivilegedAction {
    String lotName;

    BigDecimal lotQuantity;

    String partName;

    String partRevision;

    DBom entryBom;

    boolean closeForAdditionalInput;

    String entryRouteName;

    /**
     * This is an int, while stepSequence in PrivilegedAction_30 is a short. Values are passed
     * through without narrowing.
     */
    int entryRouteStepSequenceNumber;

    DTimestamp startTime;

    DTimestamp endTime;

    String comment;

    short yieldBehaviorCode;

    DTrxInfo trxInfo;

    PrivilegedAction_35(String lotName,
        BigDecimal lotQuantity,
        String partName,
        String partRevision,
        DBom entryBom,
        boolean closeForAdditionalInput,
        String entryRouteName,
        int entryRouteStepSequenceNumber,
        DTimestamp startTime,
        DTimestamp endTime,
        String comment,
        short yieldBehaviorCode,
        DTrxInfo trxInfo) {
      this.lotName = lotName;

      this.lotQuantity = lotQuantity;

      this.partName = partName;

      this.partRevision = partRevision;

      this.entryBom = entryBom;

      this.closeForAdditionalInput = closeForAdditionalInput;

      this.entryRouteName = entryRouteName;

      this.entryRouteStepSequenceNumber = entryRouteStepSequenceNumber;

      this.startTime = startTime;

      this.endTime = endTime;

      this.comment = comment;

      this.yieldBehaviorCode = yieldBehaviorCode;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // This passes a DBom object and an entry step sequence number. PrivilegedAction_34 instead
        // identifies the entry step by name and anchor, and it returns DLotReturnData rather than
        // DLot.
        result = bean.createStandAloneUnserializedLot(lotName, lotQuantity, partName, partRevision, entryBom, closeForAdditionalInput, entryRouteName, entryRouteStepSequenceNumber, startTime, endTime, comment, yieldBehaviorCode, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_34 implements PrivilegedAction {
    String lotName;

    BigDecimal lotQuantity;

    String partName;

    String partRevision;

    String entryRouteName;

    String entryStepName;

    String routeHolder;

    boolean closeForAdditionalInput;

    int entryStepAnchor;

    DTimestamp startTime;

    DTimestamp endTime;

    String comment;

    short yieldBehaviorCode;

    short autoCloseCode;

    DTrxInfo trxInfo;

    PrivilegedAction_34(String lotName,
        BigDecimal lotQuantity,
        String partName,
        String partRevision,
        String entryRouteName,
        String entryStepName,
        String routeHolder,
        boolean closeForAdditionalInput,
        int entryStepAnchor,
        DTimestamp startTime,
        DTimestamp endTime,
        String comment,
        short yieldBehaviorCode,
        short autoCloseCode,
        DTrxInfo trxInfo) {
      this.lotName = lotName;

      this.lotQuantity = lotQuantity;

      this.partName = partName;

      this.partRevision = partRevision;

      this.entryRouteName = entryRouteName;

      this.entryStepName = entryStepName;

      this.routeHolder = routeHolder;

      this.closeForAdditionalInput = closeForAdditionalInput;

      this.entryStepAnchor = entryStepAnchor;

      this.startTime = startTime;

      this.endTime = endTime;

      this.comment = comment;

      this.yieldBehaviorCode = yieldBehaviorCode;

      this.autoCloseCode = autoCloseCode;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      // The result type is DLotReturnData, not DLot, so the EJBMethodResult payload differs from
      // the other actions.
      DLotReturnData result = null;

      try {
        // Fifteen arguments are passed strictly by position, and several neighbours share a type:
        // four leading Strings, two DTimestamps, two trailing shorts. Swapping any of them still
        // compiles, so keep this order matching the constructor.
        result = bean.createStandAloneLot(lotName, lotQuantity, partName, partRevision, entryRouteName, entryStepName, routeHolder, closeForAdditionalInput, entryStepAnchor, startTime, endTime, comment, yieldBehaviorCode, autoCloseCode, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_36 implements PrivilegedAction {
    long lotId;

    BigDecimal quantity;

    /**
     * Here the time is named effectiveTime, but it fills the same argument position that the other
     * actions use for timestamp.
     */
    DTimestamp effectiveTime;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_36(long lotId,
        BigDecimal quantity,
        DTimestamp effectiveTime,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.quantity = quantity;

      this.effectiveTime = effectiveTime;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // The quantity comes before the time here, as in changeQuantity, and unlike the two
        // yield-quantity actions.
        result = bean.decrementQuantityConsumed(lotId, quantity, effectiveTime, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

  class PrivilegedAction_37 implements PrivilegedAction {
    long lotId;

    String sampleID;

    DTimestamp effectiveTime;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_37(long lotId,
        String sampleID,
        DTimestamp effectiveTime,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.sampleID = sampleID;

      this.effectiveTime = effectiveTime;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    public Object run() {
      DLot result = null;

      try {
        // The sample ID is passed as a String with no check. Null or duplicate IDs are left to the
        // bean to accept or reject.
        result = bean.destructiveSample(lotId, sampleID, effectiveTime, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }

}
