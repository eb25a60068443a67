package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.dataobjects.DBom;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

public class Lot extends Keyed implements IBoundObject, INamedUDA, ILotTypes, Serializable {

    /**
     * Callers must already hold the lot lock or accept it being taken here. The server call runs
     * while the lock is held, so other transactions on this same Lot instance wait until it
     * returns.
     */
    protected synchronized Response applyECOFromPart_(Time timestamp, String eco, String
                                         partNumber, String partRev, int line, AccessPrivilege privilege)
    {
        Response result = null;

        // Historical lots are refused before any server call, so a historical lot never reaches
        // the lot manager through this path.
        if (!isHistorical()) {
            // The cast to short keeps only the low 16 bits, so line must lie in -32768..32767. For
            // example, 40000 would arrive as -25536.
            result = getServerImpl().getLotManager().applyECOFromPart(timestamp, this, eco, partNumber, partRev, (short)line, privilege);
        } else {
            // "0152": operation not allowed on a historical LOT
            Error error = new Error("0152",
                                    null, getServer());
            // The refusal comes back as a Response rather than an exception, so callers must
            // inspect the result instead of catching.
            result = new Response(error);
        }

        return result;
    }
    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the current time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param bom The bom that will be the new runtime bom.
     *
     * @see BillOfMaterials
     * @see #changeBom(String, String)
     */
    public Response applyRuntimeBom(BillOfMaterials bom)
    {
        // "NOTSET" is passed for both the operation and the resource because this overload has
        // neither. The BOM is always exploded, and the timestamp is null, which means the current
        // time.
        return applyRuntimeBom(null, "NOTSET", "NOTSET", bom, true, null);
    }

    public Response applyRuntimeBom(BillOfMaterials bom, AccessPrivilege access)
    {
        // Same defaults as the overload above, but the access privilege is forwarded to the
        // privileged variant.
        return applyRuntimeBom(null, "NOTSET", "NOTSET", bom, true, null, access);
    }

    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the specified time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param timestamp The timestamp to use or null for the curent time.
     * @param bom The bom that will be the new runtime bom.
     * @param comment An optional comment.
     *
     * @see #changeBom(String, String)
     */
    public Response applyRuntimeBom(Time timestamp, BillOfMaterials bom, String comment)
    {
        // Operation and resource default to "NOTSET" and explode is always true. Only the time and
        // comment come from the caller.
        return applyRuntimeBom_(timestamp, "NOTSET", "NOTSET", bom, true, comment);
    }

    public Response applyRuntimeBom(Time timestamp, BillOfMaterials bom, String comment,
                                    AccessPrivilege privilege)
    {
        return applyRuntimeBom_(timestamp, "NOTSET", "NOTSET", bom, true, comment, privilege);
    }

    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, String comment)
    {
        // Explode is fixed to true here. Use the overload with the boolean to apply the BOM
        // without exploding it.
        return applyRuntimeBom_(stamp, op, res, bom, true, comment);
    }

    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, String comment,
                                    AccessPrivilege privilege)
    {
        return applyRuntimeBom_(stamp, op, res, bom, true, comment, privilege);
    }

    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, boolean explode, String comment)
    {
        return applyRuntimeBom_(stamp, op, res, bom, explode, comment);
    }

    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, boolean explode, String comment,
                                    AccessPrivilege privilege)
    {
        return applyRuntimeBom_(stamp, op, res, bom, explode, comment, privilege);
    }

    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the specified time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param stamp The timestamp to use or null for the curent time.
     * @param bom The bom that will be the new runtime bom.
     * @param explode Indicates if this bom should be 'exploded' into final parts.
     * @param comment An optional comment.
     *
     * @see #changeBom(String, String)
     */
    protected Response applyRuntimeBom_(Time stamp, String op, String res,
                                        BillOfMaterials bom, boolean explode, String comment)
    {
        Response result = null;

        // The historical check and the server call share one lock. Without it, another thread's
        // transaction could run between the check and the apply.
        synchronized (this) {
        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            // This variant hands the client BillOfMaterials straight to the manager and passes a
            // null privilege.
            result = lotManager.applyRuntimeBom(stamp, this, op, res, bom, explode, comment, null);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }
        }

        return result;
    }

    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the specified time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param stamp The timestamp to use or null for the curent time.
     * @param bom The bom that will be the new runtime bom.
     * @param explode Indicates if this bom should be 'exploded' into final parts.
     * @param comment An optional comment.
     *
     * @see #changeBom(String, String)
     */
    protected Response applyRuntimeBom_(Time stamp, String op, String res,
                                        BillOfMaterials bom, boolean explode,
                                        String comment, AccessPrivilege privilege)
    {
        Response result = null;

        // The client BOM is unwrapped to its DBom data before the lock is taken, so the lookup
        // does not hold up other transactions on this lot. The manager receives the data object,
        // not the wrapper.
        DBom dBOM = (DBom) ManagerSupport.getData(bom);

        // The check and the apply run under the same lock so the historical state cannot change
        // between them.
        synchronized (this) {
        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.applyRuntimeBom(stamp, this, op, res, dBOM, explode, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }
        }

        return result;
    }

    /**
     * This will replace occurances of <code>oldPartNumber</code> with
     * <code>newPartNumber</code> in the runtime BOM for this LOT.
     * This method creates a transaction with the current time.
     * @param oldPartNumber A part that exists in the run time bill of material.
     * @param newPartNumber The part to replace it with.
     * @return A Response that will be successful only if:<br>
     * <ol>
     * <li>The oldPartNumber was found in the runtime bill of material.
     * <li>The new part number was found in the Part table of the database.
     * </ol>
     * @see BillOfMaterials
     * @see #applyRuntimeBom(BillOfMaterials)
     */
    public Response changeBom(String oldPartNumber, String newPartNumber)
    {
        // A null privilege is passed, as with every overload that takes no AccessPrivilege.
        return changeBom(oldPartNumber, newPartNumber, null);
    }

    public Response changeBom(String oldPartNo, String newPartNo, AccessPrivilege privilege)
    {
        // Null time means the current time, and the comment is null.
        return changeBom_(null, oldPartNo, newPartNo, null, privilege);
    }

    /**
     * This will replace occurances of <code>oldPartNumber</code> with
     * <code>newPartNumber</code> in the runtime BOM for this LOT.
     * This method creates a transaction with the specified time.
     * @param theTime The timestamp to use or null for the curent time.
     * @param oldPartNumber A part that exists in the run time bill of material.
     * @param newPartNumber The part to replace it with.
     * @param comment An optional comment.
     * @return A Response that will be successful only if:<br>
     * <ol>
     * <li>The oldPartNumber was found in the runtime bill of material.
     * <li>The new part number was found in the Part table of the database.
     * </ol>
     *
     * @see #changeBom(String, String)
     */
    public Response changeBom(Time theTime, String oldPartNumber, String newPartNumber, String comment)
    {
        return changeBom(theTime, oldPartNumber, newPartNumber, comment, null);
    }

    /**
     * This will replace occurances of <code>oldPart</code> with
     * <code>newPart</code> in the runtime BOM for this LOT.
     * This method creates a transaction with the specified time.
     * @param theTime The timestamp to use or null for the curent time.
     * @param oldPart A part that exists in the run time bill of material.
     * @param newPart The part to replace it with.
     * @param comment An optional comment.
     * @return A Response indicating success or failure.
     *
     * @see #changeBom(String, String)
     */
    public Response changeBom(Time theTime, String oldPart, String newPart, String comment, AccessPrivilege privilege)
    {
        return changeBom_(theTime, oldPart, newPart, comment, privilege);
    }

    /**
     * @see #changeBom(Time, String, String, String)
     */
    protected Response changeBom_(Time theTime, String oldPart, String newPart, String comment)
    {
        return changeBom_(theTime, oldPart, newPart, comment, null);
    }

    /**
     * Like the other state changes, this one is serialized per Lot instance. A historical lot
     * yields an error Response, not an exception.
     */
    protected synchronized Response changeBom_(Time theTime, String oldPart, String newPart, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeBom(theTime, this, oldPart, newPart, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }

        return result;
    }

    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, BigDecimal myQty, BigDecimal childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }

    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, BigDecimal myQty, BigDecimal childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        return changeBulkLotQuantity_(when, myQty, childQty, lots, reason, privilege);
    }

    /**
     * Adjust quantity of many LOTS.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, double myQty, double childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }

    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, double myQty, double childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // new BigDecimal(double) keeps the exact binary value of the double. For example, 0.1
        // becomes 0.1000000000000000055511151231257827021181583404541015625, so pass BigDecimal
        // when exact decimal quantities matter.
        return changeBulkLotQuantity_(when, new BigDecimal(myQty), new BigDecimal(childQty), lots, reason, privilege);
    }

    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, double myQty, BigDecimal childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }

    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, double myQty, BigDecimal childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // Only the parent quantity goes through the double-to-BigDecimal conversion. The child
        // quantity is forwarded unchanged.
        return changeBulkLotQuantity_(when, new BigDecimal(myQty), childQty, lots, reason, privilege);
    }

    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, BigDecimal myQty, double childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }

    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, BigDecimal myQty, double childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // Only the child quantity is converted from double here, and it carries the same
        // exact-binary-value caveat.
        return changeBulkLotQuantity_(when, myQty, new BigDecimal(childQty), lots, reason, privilege);
    }

    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, double myQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childLots, reason, null);
    }

    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, double myQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // No child quantity exists in this form, so null is sent for it. The lot manager receives
        // a null childQty, not zero.
        return changeBulkLotQuantity_(when, new BigDecimal(myQty), null, lots, reason, privilege);
    }

    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, BigDecimal myQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childLots, reason, null);
    }

    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, BigDecimal myQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // A null childQty is forwarded, as in the double form above.
        return changeBulkLotQuantity_(when, myQty, null, lots, reason, privilege);
    }

    /**
     * @see #changeBulkLotQuantity(Time, BigDecimal, BigDecimal, Vector, String)
     */
    protected Response changeBulkLotQuantity_(Time when, BigDecimal myQty, BigDecimal childQty,
                                              Vector lots, String reason)
    {
        return changeBulkLotQuantity_(when, myQty, childQty, lots, reason, null);
    }

    /**
     * @see #changeBulkLotQuantity(Time, BigDecimal, BigDecimal, Vector, String)
     */
    protected synchronized Response changeBulkLotQuantity_(Time when, BigDecimal myQty, BigDecimal childQty,
                                              Vector lots, String reason, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // This throws instead of returning an error. The catch below turns that into the
            // returned Response, so callers still only see a Response.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeBulkLotQuantity(when, this, myQty, childQty, lots, reason, privilege);
        } catch (AlleviaException de) {
            // Any AlleviaException, whether from the historical check or the manager call, is
            // reported through its own Response.
            result = de.getResponse();
        }

        return result;
    }

    /**
     * Changes the expiration time for this LOT.
     * @param theTime The transaction timestamp.
     * @param theNewTime The new LOT expiration time.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeExpirationTime(Time theTime, Time theNewTime, String comment)
    {
        return changeExpirationTime(theTime, theNewTime, comment, null);
    }

    public Response changeExpirationTime(Time theTime, Time theNewTime, String comment, AccessPrivilege privilege)
    {
        // This empty Response is always replaced, either by the call's result or by the
        // exception's Response.
        Response result = new Response();

        try {
            // The underscore form declares AlleviaException. This public wrapper is the layer
            // that converts it into a Response.
            result = changeExpirationTime_(theTime, theNewTime, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * @see #changeExpirationTime(Time, Time, String)
     */
    protected Response changeExpirationTime_(Time theTime, Time theNewTime, String comment) throws AlleviaException
    {
        return changeExpirationTime_(theTime, theNewTime, comment, null);
    }

    /**
     * Unlike the catch-wrapped transactions, this method lets AlleviaException escape, including
     * the one for a historical lot. Subclass callers must handle it.
     */
    protected synchronized Response changeExpirationTime_
        (Time theTime, Time theNewTime, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        // The historical check must run before the manager call so that historical lots never get
        // a new transaction.
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeExpirationTime(theTime, this, theNewTime, comment, privilege);
    }

    /**
     * Changes the location for this LOT as appropriate.
     * @param dest The new LOT destination.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeLocation(Location dest)
    {
        return changeLocation(dest, null);
    }

    public Response changeLocation(Location dest, AccessPrivilege privilege)
    {
        // Null time (current time) and a null comment are passed.
        return changeLocation(null, dest, null, privilege);
    }

    /**
     * Changes the location for this LOT as appropriate.
     * @param theTime The transaction timestamp.
     * @param dest The new LOT destination.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeLocation(Time theTime, Location dest, String comment)
    {
        return changeLocation(theTime, dest, comment, null);
    }

    public Response changeLocation(Time theTime, Location dest, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changeLocation_(theTime, dest, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * @see #changeLocation(Time, Location, String)
     */
    protected Response changeLocation_(Time theTime, Location dest, String comment) throws AlleviaException
    {
        return changeLocation_(theTime, dest, comment, null);
    }

    /**
     * Throws AlleviaException to the caller. The public changeLocation overloads are the ones
     * that convert it to a Response.
     */
    protected synchronized Response changeLocation_(Time theTime, Location dest, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeLocation(theTime, this, dest, comment, privilege);
    }

    /**
     * Changes the LOT to have a BAD on-hand status as appropriate.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToBad()
    {
        return changeOnHandStatusToBad(null);
    }

    public Response changeOnHandStatusToBad(AccessPrivilege privilege)
    {
        // Null time means the current time, and the comment is left null.
        return changeOnHandStatusToBad(null, null, privilege);
    }

    /**
     * Changes the LOT to have a BAD on-hand status as appropriate.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToBad(Time theTime, String comment)
    {
        return changeOnHandStatusToBad(theTime, comment, null);
    }

    public Response changeOnHandStatusToBad(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeOnHandStatusToBad_(theTime, comment, privilege);
    }

    /**
     * @see #changeOnHandStatusToBad(Time, String)
     */
    protected Response changeOnHandStatusToBad_(Time theTime, String comment)
    {
        return changeOnHandStatusToBad_(theTime, comment, null);
    }

    protected synchronized Response changeOnHandStatusToBad_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            // 1 = bad on-hand status
            result = lotManager.changeOnHandStatus(theTime, this, 1, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * Changes the LOT to have a GOOD on-hand status as appropriate.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToGood()
    {
        return changeOnHandStatusToGood(null);
    }

    public Response changeOnHandStatusToGood(AccessPrivilege privilege)
    {
        return changeOnHandStatusToGood(null, null, privilege);
    }

    /**
     * Changes the LOT to have a GOOD on-hand status as appropriate.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToGood(Time theTime, String comment)
    {
        return changeOnHandStatusToGood(theTime, comment, null);
    }

    public Response changeOnHandStatusToGood(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeOnHandStatusToGood_(theTime, comment, privilege);
    }

    /**
     * @see #changeOnHandStatusToGood(Time, String)
     */
    protected Response changeOnHandStatusToGood_(Time theTime, String comment)
    {
        return changeOnHandStatusToGood_(theTime, comment, null);
    }

    protected synchronized Response changeOnHandStatusToGood_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            // 0 = good on-hand status
            result = lotManager.changeOnHandStatus(theTime, this, 0, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * Move this LOT to the target order item as appropriate.
     * @param oi The new OrderItem.
     *
     * @return A Response that lists any errors encountered.
     */
    public Response changeOrderItem(OrderItem oi)
    {
        return changeOrderItem(oi, null);
    }

    public Response changeOrderItem(OrderItem oi, AccessPrivilege privilege)
    {
        return changeOrderItem(null, oi, null, privilege);
    }

    /**
     * Move this LOT to the target order item as appropriate.
     * @param theTime When to add this transaction or null for current.
     * @param oi The new OrderItem.
     * @param comment A comment.
     *
     * @return A Response that lists any errors encountered.
     */
    public Response changeOrderItem(Time theTime, OrderItem oi, String comment)
    {
        return changeOrderItem(theTime, oi, comment, null);
    }

    public Response changeOrderItem(Time theTime, OrderItem oi, String comment, AccessPrivilege privilege)
    {
        return changeOrderItem_(theTime, oi, comment, privilege);
    }

    /**
     * @see #changeOrderItem(Time, OrderItem, String)
     */
    protected Response changeOrderItem_(Time theTime, OrderItem oi, String comment)
    {
        return changeOrderItem_(theTime, oi, comment, null);
    }

    /**
     * Only the historical check and the manager call are synchronized. The work before the block
     * runs without the lot lock.
     */
    protected Response changeOrderItem_(Time theTime, OrderItem oi, String comment, AccessPrivilege privilege)
    {
        Response result = null;
        long newOk = -1;

        // A null order item leaves newOk at -1. The manager is still called with the null item.
        if (oi != null)
            newOk = oi.getKey();

        synchronized (this) {
        try {
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            // The OrderItem object itself is passed, not its key.
            result = lotManager.changeOrderItem(theTime, this, oi, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }
        }

        return result;
    }


    /**
     * Replaces one part with another in a LOT.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @return A response indicating success or failure.
     */
    public Response changePart(String oldPartNo, String newPartNo)
    {
        return changePart(oldPartNo, newPartNo, null);
    }

    public Response changePart(String oldPartNo, String newPartNo, AccessPrivilege privilege)
    {
        return changePart(null, oldPartNo, newPartNo, null, privilege);
    }

    /**
     * Replaces one part with another in a LOT.
     * @param theTime  When.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @param comment A comment.
     * @return A response indicating success or failure.
     */
    public Response changePart(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePart(theTime, oldPartNo, newPartNo, comment, null);
    }

    public Response changePart(Time theTime, String oldPartNo, String newPartNo, String comment, AccessPrivilege privilege)
    {
        return changePart_(theTime, oldPartNo, newPartNo, comment, privilege);
    }

    /**
     * @see #changePart(Time, String, String, String)
     */
    protected Response changePart_(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePart_(theTime, oldPartNo, newPartNo, comment, null);
    }

    /**
     * A historical lot is refused with an error Response, matching changeBom_ and
     * applyECOFromPart_.
     */
    protected synchronized Response changePart_(Time theTime, String oldPartNo, String newPartNo, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changePart(theTime, this, oldPartNo, newPartNo, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }

        return result;
    }

    /**
     * Replaces one part with another in a LOT, but BOM and route revisions do not change.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @return A response indicating success or failure.
     */
    public Response changePartOnly(String oldPartNo, String newPartNo)
    {
        return changePartOnly(oldPartNo, newPartNo, null);
    }

    public Response changePartOnly(String oldPartNo, String newPartNo, AccessPrivilege privilege)
    {
        return changePartOnly(null, oldPartNo, newPartNo, null, privilege);
    }

    /**
     * Replaces one part with another in a LOT, but BOM and route revisions do not change.
     * @param theTime  When.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @param comment A comment.
     * @return A response indicating success or failure.
     */
    public Response changePartOnly(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePartOnly(theTime, oldPartNo, newPartNo, comment, null);
    }

    public Response changePartOnly(Time theTime, String oldPartNo, String newPartNo, String comment, AccessPrivilege privilege)
    {
        return changePartOnly_(theTime, oldPartNo, newPartNo, comment, privilege);
    }

    /**
     * @see #changePartOnly(Time, String, String, String)
     */
    protected Response changePartOnly_(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePartOnly_(theTime, oldPartNo, newPartNo, comment, null);
    }

    /**
     * Serialized per Lot instance, with the same historical refusal as changePart_. The difference
     * lies only in which manager method is called.
     */
    protected synchronized Response changePartOnly_(Time theTime, String oldPartNo,
                                                    String newPartNo, String comment,
                                                    AccessPrivilege privilege)
    {
        Response result = null;

        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changePartOnly(theTime, this, oldPartNo, newPartNo, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }

        return result;
    }

    /**
     * Changes the priority for this LOT.
     * @param priority The new LOT priority.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changePriority(int priority)
    {
        return changePriority(priority, null);
    }

    public Response changePriority(int priority, AccessPrivilege privilege)
    {
        return changePriority(null, priority, null, privilege);
    }

    /**
     * Changes the priority for this LOT.
     * @param theTime The transaction timestamp.
     * @param priority The new LOT priority.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changePriority(Time theTime, int priority, String comment)
    {
        return changePriority(theTime, priority, comment, null);
    }

    public Response changePriority(Time theTime, int priority, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changePriority_(theTime, priority, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * @see #changePriority(Time, int, String)
     */
    protected Response changePriority_(Time theTime, int priority, String comment) throws AlleviaException
    {
        return changePriority_(theTime, priority, comment, null);
    }

    /**
     * Lets AlleviaException escape. The public changePriority overloads catch it and return its
     * Response.
     */
    protected synchronized Response changePriority_
        (Time theTime, int priority, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changePriority(theTime, this, priority, comment, privilege);
    }

    /**
     * Changes the production line for this LOT.
     * @param line The new LOT production line.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeProductionLine(String line)
    {
        return changeProductionLine(line, null);
    }

    public Response changeProductionLine(String line, AccessPrivilege privilege)
    {
        return changeProductionLine(null, line, null, privilege);
    }

    /**
     * Changes the production line for this LOT.
     * @param theTime The transaction timestamp.
     * @param line The new LOT production line.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeProductionLine(Time theTime, String line, String comment)
    {
        return changeProductionLine(theTime, line, comment, null);
    }

    public Response changeProductionLine(Time theTime, String line, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changeProductionLine_(theTime, line, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * @see #changeProductionLine(Time, String, String)
     */
    protected Response changeProductionLine_(Time theTime, String line, String comment) throws AlleviaException
    {
        return changeProductionLine_(theTime, line, comment, null);
    }

    /**
     * Lets AlleviaException escape to the caller, including the historical-lot refusal.
     */
    protected synchronized Response changeProductionLine_
        (Time theTime, String line, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {

        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeProductionLine(theTime, this, line, comment, privilege);
    }

    /**
     * Changes the quantity of this LOT.
     * If you wish to make this a splitting operation, use <code>createLot</code>
     * and <code>changeBulkLotQuantity</code> instead.
     * @param newQty The new LOT quantity.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeQuantity(BigDecimal newQty)
    {
        return changeQuantity(newQty, null);
    }

    public Response changeQuantity(BigDecimal newQty, AccessPrivilege privilege)
    {
        return changeQuantity(null, newQty, null, privilege);
    }

    public Response changeQuantity(int newQty)
    {
        return changeQuantity(newQty, null);
    }

    public Response changeQuantity(int newQty, AccessPrivilege privilege)
    {
        // An int converts to BigDecimal exactly, so no rounding is introduced here.
        return changeQuantity(null, new BigDecimal(newQty), null, privilege);
    }

    public Response changeQuantity(double newQty)
    {
        return changeQuantity(newQty, null);
    }

    public Response changeQuantity(double newQty, AccessPrivilege privilege)
    {
        // Converting a double keeps its exact binary value. For example, 2.3 does not become
        // exactly 2.3.
        return changeQuantity(null, new BigDecimal(newQty), null, privilege);
    }

    /**
     * Changes the quantity of this LOT.
     * If you wish to make this a splitting operation, use <code>createLot</code>
     * and <code>changeBulkLotQuantity</code> instead.
     * @param theTime The transaction timestamp.
     * @param newQty The new LOT quantity.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeQuantity(Time theTime, BigDecimal newQty, String comment)
    {
        return changeQuantity(theTime, newQty, comment, null);
    }

    public Response changeQuantity(Time theTime, BigDecimal newQty, String comment, AccessPrivilege privilege)
    {
        return changeQuantity_(theTime, newQty, comment, privilege);
    }

    public Response changeQuantity(Time theTime, int newQty, String comment)
    {
        return changeQuantity(theTime, newQty, comment, null);
    }

    public Response changeQuantity(Time theTime, int newQty, String comment, AccessPrivilege privilege)
    {
        // Converting the int first routes this through the BigDecimal overload, so the privilege
        // is preserved.
        return changeQuantity(theTime, new BigDecimal(newQty), comment, privilege);
    }

    public Response changeQuantity(Time theTime, double newQty, String comment)
    {
        return changeQuantity(theTime, newQty, comment, null);
    }

    /**
     * Adjust quantity of LOTs.
     */
    public Response changeQuantity(Time theTime, double newQty, String comment, AccessPrivilege privilege)
    {
        // This goes straight to the underscore method with the double converted exactly from its
        // binary value.
        return changeQuantity_(theTime, new BigDecimal(newQty), comment, privilege);
    }

    /**
     * @see #changeQuantity(Time, BigDecimal, String)
     */
    protected Response changeQuantity_(Time theTime, BigDecimal newQty, String comment)
    {
        return changeQuantity_(theTime, newQty, comment, null);
    }

    protected synchronized Response changeQuantity_(Time theTime, BigDecimal newQty, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // A historical lot throws here. The exception's Response is returned, and the manager
            // is never called.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeQuantity(theTime, this, newQty, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * Changes the route for this LOT.
     * @param newRoute Revision or name.
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeRoute(String newRoute)
    {
        return changeRoute(newRoute, null);
    }

    public Response changeRoute(String newRoute, AccessPrivilege privilege)
    {
        return changeRoute(null, newRoute, null, privilege);
    }

    public Response changeRoute(String newRoute, boolean ignoreCurrentPos)
    {
        return changeRoute(newRoute, ignoreCurrentPos, null);
    }

    public Response changeRoute(String newRoute, boolean ignoreCurrentPos, AccessPrivilege privilege)
    {
        // Null time and a null comment are passed, with the caller's choice of ignoreCurrentPos.
        return changeRoute(null, newRoute, null, ignoreCurrentPos, privilege);
    }

    /**
     * Changes the route for this LOT.
     * @param theTime The transaction timestamp.
     * @param newRoute Revision or name.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeRoute(Time theTime, String newRoute, String comment)
    {
        return changeRoute(theTime, newRoute, comment, null);
    }

    public Response changeRoute(Time theTime, String newRoute, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            // Overloads without the flag always pass false for ignoreCurrentPos.
            result = changeRoute_(theTime, newRoute, comment, false, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * Changes the route for this LOT.
     * @param theTime The transaction timestamp.
     * @param newRoute Revision or name.
     * @param comment An optional comment.
     * @param ignoreCurrentPos Reset the lot position to the new route start?
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeRoute(Time theTime, String newRoute, String comment, boolean ignoreCurrentPos)
    {
        return changeRoute(theTime, newRoute, comment, ignoreCurrentPos, null);
    }

    public Response changeRoute(Time theTime, String newRoute, String comment, boolean ignoreCurrentPos, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changeRoute_(theTime, newRoute, comment, ignoreCurrentPos, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    public Response changeRoute(Time theTime, Route newRoute, String comment, boolean ignoreCurrentPos, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            // This routes to the Route-typed underscore method, not the String one, so the manager
            // gets the Route object.
            result = changeRoute_(theTime, newRoute, comment, ignoreCurrentPos, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * @see #changeRoute(Time, String, String, boolean)
     */
    protected Response changeRoute_(Time theTime, String newRoute, String comment,
                                    boolean ignoreCurrentPos) throws AlleviaException
    {
        return changeRoute_(theTime, newRoute, comment, ignoreCurrentPos, null);
    }

    /**
     * The String form of the route is passed to the manager as given. Throws AlleviaException,
     * which the public overloads convert to a Response.
     */
    protected synchronized Response changeRoute_(Time theTime, String newRoute, String comment,
                                                 boolean ignoreCurrentPos,
                                                 AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeRoute(theTime, this, newRoute, comment, ignoreCurrentPos, privilege);
    }

    /**
     * This is the same sequence as the String form, with the historical check first, but it takes
     * a Route object.
     */
    protected synchronized Response changeRoute_(Time theTime, Route newRoute, String comment,
                                                 boolean ignoreCurrentPos, AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeRoute(theTime, this, newRoute, comment, ignoreCurrentPos, privilege);
    }

    /**
     * Changes the LOT to have a RIP status as appropriate.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToRIP()
    {
        return changeToRIP(null);
    }

    public Response changeToRIP(AccessPrivilege privilege)
    {
        // Null time (current time) and a null comment are passed.
        return changeToRIP(null, null, privilege);
    }

    /**
     * Changes the LOT to have a RIP status as appropriate.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToRIP(Time theTime, String comment)
    {
        return changeToRIP(theTime, comment, null);
    }

    public Response changeToRIP(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeToRIP_(theTime, comment, privilege);
    }

    /**
     * @see #changeToRIP(Time, String)
     */
    protected Response changeToRIP_(Time theTime, String comment)
    {
        return changeToRIP_(theTime, comment, null);
    }

    protected synchronized Response changeToRIP_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // Historical lots throw here, and the catch below returns that Response without
            // calling the manager.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeToRIP(theTime, this, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

    /**
     * Changes the LOT status to <b>WIP</b>.  Use with Caution.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToWIP()
    {
        return changeToWIP(null);
    }

    public Response changeToWIP(AccessPrivilege privilege)
    {
        // Null time (current time) and a null comment are passed.
        return changeToWIP(null, null, privilege);
    }

    /**
     * Changes the LOT status to <b>WIP</b>.  Use with Caution.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToWIP(Time theTime, String comment)
    {
        return changeToWIP(theTime, comment, null);
    }

    public Response changeToWIP(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeToWIP_(theTime, comment, privilege);
    }

    /**
     * @see #changeToWIP(Time, String)
     */
    protected Response changeToWIP_(Time theTime, String comment)
    {
        return changeToWIP_(theTime, comment, null);
    }

    protected synchronized Response changeToWIP_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // The historical check precedes the manager call, and its exception becomes the
            // returned Response.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeToWIP(theTime, this, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }

}
