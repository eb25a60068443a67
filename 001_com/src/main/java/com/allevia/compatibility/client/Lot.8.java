package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.utility.DataConverter;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ListIterator;

/**
 *  Represents a group of units of production.
 *  Related entity,{@link com.allevia.compatibility.client.Unit Unit}.
 */
public class Lot extends Keyed
    implements IBoundObject, INamedUDA, ILotTypes, Serializable {

    /**
     * Transient, so it is not written when the lot is serialized. unload resets it after the
     * loaded units have been unloaded.
     */
    private transient KeyedSupport unitSupport;
    /**
     * Backing data object. It must be a DLot or a DFlowLot, because the accessors below cast to
     * one of the two.
     */
    private DTrackable dtrackableLot;

    /**
     * Starts the lot at a step on the given equipment, without a step number.
     * @param time The time of the event
     * @param step is the step at which to start
     * @param workCenterName is the work center at which to start
     * @param equipmentName is the equipment at which to start
     * @param propagateFlag
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtStepOnEquipment_(Time time, String step,
        String workCenterName, String equipmentName, boolean propagateFlag, AccessPrivilege priv)
        throws AlleviaException {
        // The historical check has to run before the lot manager call so that a historical lot
        // never starts a server transaction.
        disallowTransactionIfHistorical();

        // The step is forwarded as -1, converted through DataConverter. This is the form used when
        // no step number is supplied. Unlike the public overloads, this method throws
        // AlleviaException instead of returning it as a Response.
        return getServerImpl().getLotManager().startAtStepAtWorkCenter(time, this,
            DataConverter.toDecimal(-1.0), step, workCenterName, equipmentName, propagateFlag, priv);
    }

    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the name of the step operation at which to start
     * @return Response
     */
    public Response startAtOperation(String operation) {
        // Delegates with a null privilege. The chain ends in the overload that also defaults time
        // and work center to null and propagate to true.
        return startAtOperation(operation, (AccessPrivilege)null);
    }

    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the name of the step operation at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(String operation, AccessPrivilege priv) {
        // Time and work center default to null. Propagate is supplied as true by the four-argument
        // overload reached here.
        return startAtOperation(
            (Time) null, operation, (String) null, priv);
    }

    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtOperation(String operation, boolean propagate) {
        // Keeps the caller's propagate value and adds only a null privilege.
        return startAtOperation(
            operation, propagate, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the operation at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(String operation,
                                     boolean propagate,
                                     AccessPrivilege priv) {
        // Only time and work center are defaulted to null. The caller's propagate and privilege
        // are kept.
        return startAtOperation(
            (Time) null, operation, (String) null, propagate, priv);
    }

    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with propagate true.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc) {
        // Reaches the overload that fixes propagate to true.
        return startAtOperation(time, operation, wc,
                                (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with propagate true.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc,
                                     AccessPrivilege priv) {
        // This is where the propagate default of true is set for the overloads that take no
        // propagate argument.
        return startAtOperation(time, operation, wc,
                                true,
                                priv);
    }

    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc,
                                     boolean propagate) {
        // Keeps the caller's propagate and defaults the privilege to null.
        return startAtOperation(
            time, operation, wc, propagate, (AccessPrivilege) null);
    }

    /**
     * Causes the server to initialize the WIP of the current lot, and subsequent split lots.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set the lot.
     * When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc,
                                     boolean propagate,
                                     AccessPrivilege priv) {
        // This initial Response is always replaced: by the server result on success, or by the
        // exception's own response on failure. This public method never throws AlleviaException;
        // callers must inspect the returned Response.
        Response r = new Response();
        try {
            // Every startAtOperation overload ends here. The protected method does the historical
            // check and the server call.
            r = startAtOperation_(time, operation, wc, propagate, priv);
        } catch (AlleviaException d) {
            // A server failure is reported through the Response carried by the exception, so
            // failure details reach the caller without a checked exception.
            r = d.getResponse();
        }

        return r;
    }

    /**
     * Equivalent to startAtOperation_(Time, Operation, WorkCenter) with null parameters.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    protected Response startAtOperation_(Time time, String operation, String wc, boolean propagate)
        throws AlleviaException {
		// A null privilege is passed, the same default the public overloads use when no privilege
		// is given.
		return startAtOperation_( time, operation, wc, propagate, null);
    }

    /**
     * Causes the server to initialize the WIP of the current lot, and subsequent split lots.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtOperation_(Time time,
                                            String operation,
											String wc,
											boolean propagate,
											AccessPrivilege priv)
        throws AlleviaException {
        // Rejects historical lots before the lot manager is asked to start the operation. The
        // method is synchronized on this lot so the check and the call cannot be split by another
        // transaction on the same lot.
        disallowTransactionIfHistorical();

        // This lot itself is passed to the lot manager. A null time, work center or privilege is
        // forwarded as given.
        return getServerImpl().getLotManager().startAtOperation(time, this, operation, wc, propagate, priv);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @return Response
     */
    public Response startAtRouteStep(String operation) {
        // Ends up with null time, step -1, null work center and propagate true.
        return startAtRouteStep(operation, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(String operation, AccessPrivilege priv) {
        // -1 is the step forwarded when the caller gives no step number. Propagate defaults to
        // true here.
        return startAtRouteStep((Time) null, -1, operation, (String) null, true, priv);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(String operation, boolean propagate) {
        // Keeps the caller's propagate and adds a null privilege.
        return startAtRouteStep(operation, propagate, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(String operation, boolean propagate, AccessPrivilege priv) {
        // Same defaults as the overload without propagate, except that the caller's flag is kept.
        return startAtRouteStep((Time) null, -1, operation, (String) null, propagate, priv);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the process operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(BigDecimal step, String operation, boolean propagate) {
        // A BigDecimal step is passed on unchanged. Only the privilege is defaulted.
        return startAtRouteStep(step, operation, propagate, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the number (BigDecimal) of the route step at which to start
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(BigDecimal step, String operation, boolean propagate, AccessPrivilege priv) {
        // The step is kept as given. A null step is forwarded as is, not replaced by -1.
        return startAtRouteStep((Time) null, step, operation, (String) null, propagate, priv);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the process operation (int) at which to start
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(int step, String operation, boolean propagate) {
        // The int step is widened through the BigDecimal overload below.
        return startAtRouteStep(step, operation, propagate, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the number (int) operation at which to start
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set the
     * lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(int step, String operation, boolean propagate, AccessPrivilege priv) {
        // The int step is converted with DataConverter here, while the time-taking int overload
        // uses new BigDecimal(step).
        return startAtRouteStep((Time) null, DataConverter.toDecimal(step), operation, (String) null, propagate, priv);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc) {
        // Defaults only the privilege. Step -1 and propagate true are added by the next overload.
        return startAtRouteStep(time, operation, wc, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc, AccessPrivilege priv) {
        // No step number is supplied, so -1 is forwarded, and propagate defaults to true.
        return startAtRouteStep(time, -1, operation, wc, true, priv);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc, boolean propagate) {
        // Keeps the caller's propagate and defaults the privilege to null.
        return startAtRouteStep(time, operation, wc, propagate, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc, boolean propagate, AccessPrivilege priv) {
        // Forwards -1 as the step and keeps the caller's propagate and privilege.
        return startAtRouteStep(time, -1, operation, wc, propagate, priv);
    }

    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(Time time, int step, String operation, String wc, boolean propagate) {
        // Adds a null privilege. The step stays an int until the next overload.
        return startAtRouteStep(time, step, operation, wc, propagate, (AccessPrivilege) null);
    }

    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, int step, String operation, String wc, boolean propagate, AccessPrivilege priv) {
        // new BigDecimal(int) gives an exact value with scale 0; for example 10 becomes 10, and -1
        // becomes -1.
        return startAtRouteStep(time, new BigDecimal(step), operation, wc, propagate, priv);
    }

    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(Time time, BigDecimal step, String operation, String wc, boolean propagate) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return startAtRouteStep(time, step, operation, wc, propagate, (AccessPrivilege) null);
    }

    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot, and subsequent split lots. When false, the lot attribute values remain the same as those
     * set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, BigDecimal step, String operation, String wc, boolean propagate, AccessPrivilege priv) {
        // Always replaced by the server result or the exception's response, so this method never
        // throws AlleviaException.
        Response r = new Response();
        try {
            r = startAtRouteStep_(time, step, operation, wc, propagate, priv);
        } catch (AlleviaException d) {
            // Failures are returned as the Response carried inside AlleviaException.
            r = d.getResponse();
        }

        return r;
    }

    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you
     * set the lot. When false, the lot attribute values remain the same as those set by
     * the operation.
     * @return Response
     */
    protected Response startAtRouteStep_(Time time,
                             BigDecimal step,
                             String operation,
                             String wc,
                             boolean propagate)
        throws AlleviaException {
		// Defaults the privilege to null for callers of the protected form.
		return startAtRouteStep_(time, step, operation, wc, propagate, null);
    }
    
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you
     * set the lot. When false, the lot attribute values remain the same as those set by
     * the operation.
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtRouteStep_(Time time,
                             BigDecimal step,
                             String operation,
                             String wc,
                             boolean propagate,
                             AccessPrivilege priv)
        throws AlleviaException {
        // Must come before the server call so historical lots are refused without a round trip.
        // The lock on this lot covers both steps.
        disallowTransactionIfHistorical();

		// Step, operation and work center are sent as given. A -1 step reaches the server
		// unchanged.
		return getServerImpl().getLotManager().startAtRouteStep(time, this,
				step, operation, wc, propagate, priv);
    }

     /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName) {
        // Ends with null time, step -1, null equipment and propagate true.
        return startAtStepAtWorkCenter(step, wcName, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName, AccessPrivilege priv) {
        // -1 is forwarded as the step and equipment is null. Propagate defaults to true.
        return startAtStepAtWorkCenter((Time) null, -1, step, wcName, (String) null, true, priv);
    }

    /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName, boolean propagate) {
        // Keeps the caller's propagate and defaults the privilege to null.
        return startAtStepAtWorkCenter(step, wcName, propagate, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName, boolean propagate, AccessPrivilege priv) {
        // Same defaults as above except that propagate comes from the caller.
        return startAtStepAtWorkCenter((Time) null, -1, step, wcName, (String) null, propagate, priv);
    }

    /**
     * Equivalent to startAtStepAtWorkCenter(Time, BigDecimal, String, String, String, boolean) with null time.
     * @param step is the process operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtStepAtWorkCenter(BigDecimal step, String operation, String wcName, boolean propagate) {
        // The BigDecimal step is kept and only the privilege is defaulted.
        return startAtStepAtWorkCenter(step, operation, wcName, propagate, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtStepAtWorkCenter(Time, BigDecimal, String, String, String, boolean) with null time.
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(BigDecimal step, String operation, String wcName, boolean propagate, AccessPrivilege priv) {
        // Time and equipment default to null. The step, including null, is passed as given.
        return startAtStepAtWorkCenter((Time) null, step, operation, wcName, (String) null, propagate, priv);
    }

     /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param equipmentName is the equipment at which to start
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wcName, String equipmentName) {
        // Defaults the privilege. The remaining defaults are set in the next overload.
        return startAtStepAtWorkCenter(time, step, wcName, equipmentName, (AccessPrivilege) null);
    }

    /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wc, String equipment, AccessPrivilege priv) {
        // No step number, so -1 is forwarded. Propagate defaults to true.
        return startAtStepAtWorkCenter(time, -1, step, wc, equipment, true, priv);
    }

     /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wc, String equipment, boolean propagate) {
        // Keeps the caller's propagate and adds a null privilege.
        return startAtStepAtWorkCenter(time, step, wc, equipment, propagate, (AccessPrivilege) null);
    }

     /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wc, String equipment, boolean propagate, AccessPrivilege priv) {
        // Forwards -1 as the step with the caller's propagate and privilege.
        return startAtStepAtWorkCenter(time, -1, step, wc, equipment, propagate, priv);
    }

    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, int step, String operation, String wc, String equipment, boolean propagate) {
        // Defaults the privilege to null and keeps the int step.
        return startAtStepAtWorkCenter(time, step, operation, wc, equipment, propagate, (AccessPrivilege) null);
    }

    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, int step, String operation, String wc, String equipment, boolean propagate, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal; for example 20 becomes 20.
        return startAtStepAtWorkCenter(time, new BigDecimal(step), operation, wc, equipment, propagate, priv);
    }

     /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, BigDecimal step, String operation, String wc, String equipment, boolean propagate) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return startAtStepAtWorkCenter(time, step, operation, wc, equipment, propagate, (AccessPrivilege) null);
    }

    /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, BigDecimal step, String operation, String wc, String equipment, boolean propagate, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every startAtStepAtWorkCenter overload ends here.
            r = startAtStepAtWorkCenter_(time, step, operation, wc, equipment, propagate, priv);
        } catch (AlleviaException d) {
            // A server failure comes back as the exception's Response instead of a thrown
            // exception.
            r = d.getResponse();
        }
        return r;
    }

   /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    protected Response startAtStepAtWorkCenter_(Time time,
                             BigDecimal step,
                             String operation,
                             String wcName,
                             String equipment,
                             boolean propagate)
        throws AlleviaException {
		// A null privilege is the default for this protected form.
		return startAtStepAtWorkCenter_(time, step, operation, wcName,
				equipment, propagate, null);
    }

   /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param equipmentName is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtStepAtWorkCenter_(Time time,
                             BigDecimal step,
                             String operation,
                             String wcName,
                             String equipmentName,
                             boolean propagate,
                             AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before contacting the lot manager. This must stay first in the
        // synchronized body.
        disallowTransactionIfHistorical();
        // Equipment is forwarded by name and may be null when the caller gave none.
        return getServerImpl().getLotManager().startAtStepAtWorkCenter(
                time, this, step, operation, wcName, equipmentName, propagate, priv);
    }

   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) with null parameters.
     * @param r The route to start associated with this object.
     * @return Response
     */
    public Response startRoute(Route r) {
        // Ends with null time, step -1, null operation and propagate true.
        return startRoute(r, (AccessPrivilege) null);
    }

   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) with null parameters.
     * @param r The route to start associated with this object.
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Route r, AccessPrivilege priv) {
        // -1 is the step forwarded when none is given. Propagate defaults to true.
        return startRoute((Time) null, -1, r, (String) null, true, priv);
    }

   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) without a step number.
     * @param time The time of the event
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startRoute(Time time, Route route, String operation, boolean propagate) {
        // Keeps the caller's operation and propagate and adds a null privilege.
        return startRoute(time, route, operation, propagate, (AccessPrivilege) null);
    }

   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) without a step number.
     * @param time The time of the event
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Time time, Route route, String operation, boolean propagate, AccessPrivilege priv) {
        // No step number is supplied, so -1 is forwarded.
        return startRoute(time, -1, route, operation, propagate, priv);
    }

    /**
     * Starts a lot along the specified route.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    public Response startRoute(Time time, int step, Route route, String operation, boolean propagate) {
        // Defaults the privilege and keeps the int step.
        return startRoute(time, step, route, operation, propagate, (AccessPrivilege) null);
    }

    /**
     * Starts a lot along the specified route.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Time time, int step, Route route, String operation, boolean propagate, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal; for example -1 becomes -1.
        return startRoute(time, new BigDecimal(step), route, operation, propagate, priv);
    }

    /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean, AccessPrivilege) with null privilege.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startRoute(Time time, BigDecimal step, Route route, String operation, boolean propagate) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return startRoute(time, step, route, operation, propagate, (AccessPrivilege) null);
    }

    /**
     * Starts a lot along the specified route.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Time time, BigDecimal step, Route route, String operation, boolean propagate, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every startRoute overload ends here.
            r = startRoute_(time, step, route, operation, propagate, priv);
        } catch (AlleviaException d) {
            // Returns the exception's Response, so callers never see AlleviaException.
            r = d.getResponse();
        }

        return r;
    }

    /**
     * Starts a lot along the specified route.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param idx is the operation (BigDecimal) at which to start
     * @param r The route to start.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    protected Response startRoute_(Time time,
                             BigDecimal idx,
                             Route r,
                             String operation,
                             boolean propagate)
        throws AlleviaException {
		// A null privilege is the default for this protected form.
		return startRoute_(time, idx, r, operation, propagate, null);
    }

     /**
     * Starts a lot along the specified route.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param idx is the operation (BigDecimal) at which to start
     * @param r The route to start.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */

   protected Response startRoute_(Time time,
                             BigDecimal idx,
                             Route r,
							 String operation,
							 boolean propagate,
							 AccessPrivilege priv)
        throws AlleviaException {
			// The route name is read before the lock is taken. A null route fails here with
			// NullPointerException before the historical check runs, and only the name, not the
			// Route object, is sent to the server.
			String routeName = r.getName();
			// Locks on this lot only around the check and the server call, matching the
			// synchronized methods used by the other transactions. Start, undo and unload calls on
			// the same lot therefore do not interleave.
			synchronized (this) {
				// Historical lots are rejected before anything is sent to the server. The check
				// must stay ahead of the server call and inside the same lock.
				disallowTransactionIfHistorical();
				// The propagate flag and a possibly null privilege are passed through unchanged.
				// Defaults are chosen by the public overloads, not here.
				return getServerImpl().getLotManager().startRoute(time, this, idx, routeName, operation, propagate, priv);
			}
    }

   /**
    * Gets a string representation of the current object.
    * @return String
    */
    public synchronized String toString() {
        // Returns the lot name. Code that displays a lot through toString therefore shows its
        // name.
        return getName();
    }


    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @return Response
     */
    public Response undoClose(String operation) {
        // Ends with null time, step -1, null work center and a null privilege.
        return undoClose(operation, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(String operation, AccessPrivilege priv) {
        // -1 is forwarded as the step when none is given.
        return undoClose((Time) null, -1, operation, (String) null, priv);
    }

    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoClose(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoClose(time, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(Time time, String operation, String wc_name, AccessPrivilege priv) {
        // Forwards -1 as the step with the caller's time and work center.
        return undoClose(time, -1, operation, wc_name, priv);
    }

    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoClose(Time time, int step, String operation, String wc_name) {
        // Adds a null privilege and keeps the int step.
        return undoClose(time, step, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(Time time, int step, String operation, String wc_name, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal before reaching the server.
        return undoClose(time, new BigDecimal(step), operation, wc_name, priv);
    }

    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoClose(Time time, BigDecimal step, String operation, String wc_name) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return undoClose(time, step, operation, wc_name, (AccessPrivilege) null);
    }

   /**
     * Undoes the close operation.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoClose overload ends here.
            r = undoClose_(time, step, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }

   /**
     * Undoes the close operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoClose_(Time time, BigDecimal step, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoClose_(time, step, operation, wc_name, null);
    }

   /**
     * Undoes the close operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoClose_(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Historical lots are refused before the undo is sent. This check must stay ahead of the
        // server call.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoClose(time, this, step,
				operation, wc_name, priv);
    }


    /**
     * Equivalent to undoDestructiveSample(Time, String, String, AccessPrivilege) with null privilege.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @return Response
     */
    public Response undoDestructiveSample(Time time, String operation, String wc_name) {
        // Defaults the privilege to null. Undoing a destructive sample takes no step argument.
        return undoDestructiveSample(time, operation, wc_name, (AccessPrivilege) null);
    }

   /**
     * Undoes the destructive sample operation.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @param priv access privilege type
     * @return Response
     */
    public Response undoDestructiveSample(Time time, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Both undoDestructiveSample overloads end here.
            r = undoDestructiveSample_(time, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }

   /**
    * Undoes the destructive sample operation.
    * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @return Response
     */
    protected Response undoDestructiveSample_(Time time, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoDestructiveSample_(time, operation, wc_name, null);
    }

   /**
    * Undoes the destructive sample operation.
    * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoDestructiveSample_(Time time, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the lot manager is called.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoDestructiveSample(time, this,
				operation, wc_name, priv);
    }


    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is currently open
     * @return Response
     */
    public Response undoFinish(String operation) {
        // Ends with null time, step -1, null work center and a null privilege.
        return undoFinish(operation, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is currently open
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(String operation, AccessPrivilege priv) {
        // -1 is forwarded as the step when none is given.
        return undoFinish((Time) null, -1, operation, (String) null, priv);
    }

    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is the new operation at which to roll back
     * @param wc_name is the new work center at which to roll back
     * @param time The time of the event
     * @return Response
     */
    public Response undoFinish(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoFinish(time, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is the new operation at which to roll back
     * @param wc_name is the new work center at which to roll back
     * @param time The time of the event
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(Time time, String operation, String wc_name, AccessPrivilege priv) {
        // Forwards -1 as the step.
        return undoFinish(time, -1, operation, wc_name, priv);
    }

    /**
     * Equivalent to undoFinish(Time, String,, String)
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoFinish(Time time, int step, String operation, String wc_name) {
        // Adds a null privilege and keeps the int step.
        return undoFinish(time, step, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoFinish(Time, String,, String)
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(Time time, int step, String operation, String wc_name, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal.
        return undoFinish(time, new BigDecimal(step), operation, wc_name, priv);
    }

    /**
     * Equivalent to undoFinish(Time, String,, String)
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoFinish(Time time, BigDecimal step, String operation, String wc_name) {
        // Keeps the BigDecimal step and defaults the privilege.
        return undoFinish(time, step, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Undoes the finish operation and sets the current step to step.
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoFinish overload ends here.
            r = undoFinish_(time, step, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }

   /**
     * Undoes the finish operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoFinish_(Time time, BigDecimal step, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoFinish_(time, step, operation, wc_name, null);
    }

   /**
     * Undoes the finish operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoFinish_(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the undo reaches the server.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoFinish(time, this, step,
				operation, wc_name, priv);
    }


    /**
     * Equivalent to undoScrap(Time, String, String) with null parameters.
     * @param operation is currently open
     * @return Response
     */
    public Response undoScrap(String operation) {
        // Ends with null time, null work center and a null privilege. undoScrap takes no step.
        return undoScrap(operation, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoScrap(Time, String, String) with null parameters.
     * @param operation is currently open
     * @param priv access privilege type
     * @return Response
     */
    public Response undoScrap(String operation, AccessPrivilege priv) {
        // Time and work center default to null.
        return undoScrap((Time) null, operation, (String) null, priv);
    }

    /**
     * Equivalent to undoScrap(Time, String, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoScrap(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoScrap(time, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Undoes the scrap operation.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoScrap(Time time, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoScrap overload ends here.
            r = undoScrap_(time, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }

   /**
     * Undoes the scrap operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoScrap_(Time time, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoScrap_(time, operation, wc_name, null);
    }

   /**
     * Undoes the scrap operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoScrap_(Time time, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the server call.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoScrap(time, this, operation,
				wc_name, priv);
    }


    /**
     * Equivalent to undoSerialize(Time, String, String) with null parameters.
     * @param operation is currently open
     * @return Response
     */
    public Response undoSerialize(String operation) {
        // Ends with null time, null work center and a null privilege.
        return undoSerialize(operation, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoSerialize(Time, String, String) with null parameters.
     * @param operation is currently open
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(String operation, AccessPrivilege priv) {
        // Time and work center default to null.
        return undoSerialize((Time) null, operation, (String) null, priv);
    }

    /**
     * Equivalent to undoSerialize(Time, String, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoSerialize(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoSerialize(time, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Undoes the serialize operation.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(Time time, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // This undoes serialize for the whole lot. The Unit overloads below use a separate
            // server call.
            r = undoSerialize_(time, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }

    /**
     * Equivalent to undoSerialize_(Time, String, String, AccessPrivilege) with null privilege.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoSerialize_(Time time, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoSerialize_(time, operation, wc_name, null);
    }

    /**
     * Undoes the serialize operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoSerialize_(Time time, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the server call.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoSerialize(time, this,
				operation, wc_name, priv);
    }

    /**
     * Equivalent to undoSerialize(Unit) with null parameters.
     * @param unit untie from its lot
     * @return Response
     */
    public Response undoSerialize(Unit unit) {
        // Ends with null time, operation, work center and privilege for the given unit.
        return undoSerialize(unit, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoSerialize(Unit) with null parameters.
     * @param unit untie from its lot
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(Unit unit, AccessPrivilege priv) {
        // Time, operation and work center all default to null.
        return undoSerialize((Time) null, unit, (String) null, (String) null, priv);
    }

    /**
     * Equivalent to undoSerialize(Unit) with null parameters.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoSerialize(Time time, Unit unit, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoSerialize(time, unit, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Undoes the serialize operation for a single unit.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(Time time, Unit unit, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Routed to the single-unit call, not to the whole-lot undoSerialize_.
            r = undoSerializeOneUnit_(time, unit, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }

    /**
     * Mutates the WIP of a unit that is part of the current lot.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoSerializeOneUnit_(Time time, Unit unit, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoSerializeOneUnit_(time, unit, operation, wc_name, null);
    }

    /**
     * Mutates the WIP of a unit that is part of the current lot.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoSerializeOneUnit_(Time time, Unit unit, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // The lot, not the unit, is checked for historical state, and this lot is locked for the
        // call.
        disallowTransactionIfHistorical();

		// Both this lot and the unit are sent to the lot manager.
		return getServerImpl().getLotManager().undoSerializeOneUnit(time, this,
				unit, operation, wc_name, priv);
    }


    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @return Response
     */
    public Response undoShip(String operation) {
        // Ends with null time, step -1, null work center and a null privilege.
        return undoShip(operation, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(String operation, AccessPrivilege priv) {
        // -1 is forwarded as the step when none is given.
        return undoShip((Time) null, -1, operation, (String) null, priv);
    }

    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoShip(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoShip(time, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(Time time, String operation, String wc_name, AccessPrivilege priv) {
        // Forwards -1 as the step.
        return undoShip(time, -1, operation, wc_name, priv);
    }

    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoShip(Time time, int step, String operation, String wc_name) {
        // Adds a null privilege and keeps the int step.
        return undoShip(time, step, operation, wc_name, (AccessPrivilege) null);
    }

    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(Time time, int step, String operation, String wc_name, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal.
        return undoShip(time, new BigDecimal(step), operation, wc_name, priv);
    }

    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoShip(Time time, BigDecimal step, String operation, String wc_name) {
        // Keeps the BigDecimal step and defaults the privilege.
        return undoShip(time, step, operation, wc_name, (AccessPrivilege) null);
    }

   /**
     * Undoes the ship operation.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoShip overload ends here.
            r = undoShip_(time, step, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }

   /**
     * Undoes the ship operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoShip_(Time time, BigDecimal step, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoShip_(time, step, operation, wc_name, null);
    }

   /**
     * Undoes the ship operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoShip_(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the undo is sent to the server.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoShip(time, this, step,
				operation, wc_name, priv);
    }

    /**
     * Unloads a lot from memory.
     * @param unloadChildren if true, also unload the units in this lot.
     * @return boolean result
     */
    public boolean unload(boolean unloadChildren) {

        // don't attempt an unload on a historical object
        if( isHistorical() ) {
            // A historical lot reports success without touching its units or the lot manager.
            // Callers therefore cannot tell a skipped unload from a real one.
            return true;
        }

        // Starts true so that a lot with no loaded units, or a call with unloadChildren false,
        // depends only on the lot manager's own unload result.
        boolean res = true;
        if(unloadChildren) {
            // Only units already loaded into memory are visited. Units never fetched are not
            // loaded just to unload them.
            ListIterator it = getLoadedUnits().listIterator();

            while(it.hasNext()) {
                // &= rather than && lets every loaded unit get an unload attempt, even after an
                // earlier one returned false. A single failure still makes the overall result
                // false.
                res &= ((Unit)it.next()).unload();
            }

            // The unit cache is reset only after each loaded unit has had its unload attempt. When
            // unloadChildren is false the cache is left as it is, and only the lot itself is
            // unloaded.
            unitSupport.reset();
        }

        // The lot manager unload is always called, even when a unit failed to unload, because the
        // non-short-circuit & evaluates both sides. The result is true only if every unit and the
        // lot itself reported success.
        return res & getServerImpl().getLotManager().unloadObject(this);
    }

    /**
     * IBoundObject.getCreationTime
     * @return Time
     */
    public final synchronized Time getCreationTime() {
        // Anything that is not a DLot is cast to DFlowLot. So dtrackableLot must be one of these
        // two types, or this throws ClassCastException. Both types keep the creation time in their
        // extended attributes, and toTime converts it.
        return toTime( (dtrackableLot instanceof DLot) ? ((DLot)dtrackableLot).getExtendedAttributes().getCreationTime() : ((DFlowLot)dtrackableLot).getExtendedAttributes().getCreationTime());
    }

    /**
     * INamedUDA.getDescription
     * @return String
     */
    public final synchronized String getDescription() {
        // The type test here runs the other way from getCreationTime: DFlowLot is checked first
        // and everything else is treated as a DLot. Either way, only these two types are
        // supported.
        return (dtrackableLot instanceof DFlowLot) ? ((DFlowLot)dtrackableLot).getExtendedAttributes().getDescription() :
        	((DLot)dtrackableLot).getExtendedAttributes().getDescription();
    }

    /**
     * INamedUDA.setDescription
     * @param s sets description of the lot.
     */
    public final synchronized void setDescription(String s) {
        // The old value is captured before the write so the property change event can carry both
        // values.
        String ov = getDescription();
	    // The description lives in the extended attributes of whichever data object backs this
	    // lot, so the write must go to the matching type.
	    if(dtrackableLot instanceof DFlowLot) {
			((DFlowLot)dtrackableLot).getExtendedAttributes().setDescription(s);
		} else {
			((DLot)dtrackableLot).getExtendedAttributes().setDescription(s);
		}
        // The new value is read back from the data object rather than passed as s. Listeners
        // therefore see what was actually stored. Listeners run while this lot's monitor is still
        // held.
        firePropertyChange( "description", ov, getDescription() );
    }

}
