package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.utility.DataConverter;
import java.math.BigDecimal;

public class Lot extends Keyed implements IBoundObject, INamedUDA, ILotTypes, java.io.Serializable {
    private transient AccountSupport accountSupport;
    private DTrackable dtrackableLot;

    private transient WorkInstructionListSupport wiSupport;

    /**
     * Remove consumed bom items from this lot.
     *
     * @param time          the effective time of the transaction
     * @param bomItemKeys   the bom items to be removed
     * @param reasonComment the reason comment for the transaction
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected void removeConsumedPart_(Time time, java.util.Vector bomItemKeys, String reasonComment, AccessPrivilege transactionPrincipal) throws AlleviaException {
        try {
            // This check runs inside the try, so the removal queue is cleared even when the lot is
            // historical and the transaction is refused.
            disallowTransactionIfHistorical();

            // The user is read before the manager call, so the transaction is recorded against
            // whoever is logged in when the removal starts.
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
            // The finally block clears the queued consumed items whether this call succeeds or
            // throws, so a failed removal does not leave stale keys for the next call.
            this.getServerImpl().getTBomManager().removeConsumedPart(this, time, currentUser, bomItemKeys, reasonComment, transactionPrincipal);
        } finally {
            // clear the consumed items queued for removal
            clearToBeRemovedConsumedItems();
        }

    }

    /**
     * Remove the given work instruction from this lot.
     * @param wi the WorkInstruction object to be removed.
     */
    public synchronized void removeWorkInstruction(WorkInstruction wi) {
        // The instruction is removed only from the local support list; nothing is sent to the
        // server here.
        wiSupport.removeObject(wi);
    }

    public Response restart() {
        // The cast picks the AccessPrivilege overload over restart(Time, String).
        return restart((AccessPrivilege)null);
    }

    public Response restart(AccessPrivilege transactionPrincipal) {
        return restart(null, null, transactionPrincipal);
    }

    public Response restart(Time eventTime, String reason) {
        return restart(eventTime, reason, null);
    }

    public Response restart(Time eventTime, String reason, AccessPrivilege transactionPrincipal) {
        // On failure this Response is replaced by the one carried by the exception.
        Response r = new Response();
        try {
            r = restart_(eventTime, reason, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Restart the lot.
     * @param   eventTime            the effective time of the event (may be null)
     * @param   reason               the reason comment for the transaction.
     */
    protected Response restart_(Time eventTime, String reason) throws AlleviaException {
        return restart_(eventTime, reason, null);
    }

    /**
     * Restart the lot.
     * @param   eventTime            the effective time of the event (may be null)
     * @param   reason               the reason comment for the transaction.
     * @param   transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected synchronized Response restart_(Time eventTime, String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be restarted; the check runs before any server call.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().restart(eventTime, this, reason, transactionPrincipal);
    }

    public Response save() {
        // The cast picks the AccessPrivilege overload over save(Checklist).
        return save((AccessPrivilege) null);
    }

    public Response save(AccessPrivilege transactionPrincipal) {
        return save(null, null, transactionPrincipal);
    }

    /**
     * Save the lot to the server.
     * @param eventTime the effective time of the transaction
     * @param reason the reason comment to use for the transaction.
     */
    public Response save(Time eventTime, String reason) {
        return save(eventTime, reason, null);
    }

    /**
     * Unlike save_, this entry point catches AlleviaException and returns its Response, so
     * callers get failures as data rather than as exceptions.
     */
    public synchronized Response save(Time eventTime, String reason, AccessPrivilege transactionPrincipal) {
        // If save_ returns normally, this Response carries the Vector from the server as its
        // result.
        Response r = new Response();
        try {
            // The lot is marked unchanged and listeners hear of the save only after save_ returns;
            // if it throws, the change flag stays set and no saved event fires.
            r.setResult(this.save_(eventTime, reason, transactionPrincipal));
            // Clearing the change flag must come before fireSaved, so listeners that query the lot
            // see it as unchanged.
            markUnchanged();
            fireSaved();
        } catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Save the lot to the server.
     * @param eventTime the effective time of the transaction
     * @param reason the reason comment to use for the transaction.
     */
    protected java.util.Vector save_(Time eventTime, String reason) throws AlleviaException {
        return save_(eventTime, reason, null);
    }

    /**
     * Save the lot to the server.
     * @param eventTime the effective time of the transaction
     * @param reason the reason comment to use for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected java.util.Vector save_(Time eventTime, String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be saved; the check runs before the lot manager is reached.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().saveLot(eventTime, this, reason, transactionPrincipal);
    }

    public Response save(Checklist checklistInstance) {
        return save(checklistInstance, null);
    }

    public Response save(Checklist checklistInstance, AccessPrivilege transactionPrincipal) {
        return this.save(null, checklistInstance, null, transactionPrincipal);
    }

    /**
     * Given this lot and a populated checklist instance, commit the checklist results.
     * @param eventTime the effective time of the transaction
     * @param checklistInstance the checklist results to save
     * @param reason the reason comment to use for the transaction.
     */
    public Response save(Time eventTime, Checklist checklistInstance,
        String reason) {
        return save(eventTime, checklistInstance, reason, null);
    }

    /**
     * Given this lot and a populated checklist instance, commit the checklist results.
     * @param eventTime the effective time of the transaction
     * @param checklistInstance the checklist results to save
     * @param reason the reason comment to use for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    public Response save(Time eventTime, Checklist checklistInstance, String reason, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            // Any AlleviaException from the checklist save comes back as a Response instead of
            // being thrown.
            r = save_(eventTime, checklistInstance, reason, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Given this lot and a populated checklist instance, commit the checklist results.
     * @param eventTime the effective time of the transaction
     * @param checklistInstance the checklist results to save
     * @param reason the reason comment to use for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected Response save_(Time eventTime, Checklist checklistInstance,
        String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not have checklist results committed against them.
        this.disallowTransactionIfHistorical();
        // The checklist saves itself; this lot only checks that it is not historical first. A null
        // checklistInstance fails here, after the historical check has passed.
        return checklistInstance.save(eventTime, reason, transactionPrincipal);
    }

    public Response scrap(String reason) {
        return scrap(reason, null);
    }

    public Response scrap(String reason, AccessPrivilege transactionPrincipal) {
        // With no event time, the reason given here is sent as the reason code and the comment is
        // null.
        return scrap(null, reason, null, transactionPrincipal);
    }

    /**
     * Write off this lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for scrapping the lot
     * @param reasonComment the reason comment for the transaction.
     */
    public Response scrap(Time eventTime, String reasonCode, String reasonComment) {
        return scrap(eventTime, reasonCode, reasonComment, null);
    }

    /**
     * Write off this lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for scrapping the lot
     * @param reasonComment the reason comment for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    public Response scrap(Time eventTime, String reasonCode, String reasonComment, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            // reasonCode and reasonComment keep their order on the way to scrap_, where they
            // arrive as reason and reason2.
            r = scrap_(eventTime, reasonCode, reasonComment, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Write off the entire lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for scrapping the lot
     * @param reasonComment the reason comment for the transaction.
     */
    protected Response scrap_(Time eventTime, String reasonCode, String reasonComment) throws AlleviaException {
        return scrap_(eventTime, reasonCode, reasonComment, null);
    }

    /**
     * Write off the entire lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the code (or description) of the reason for scrapping the lot
     * @param reason2 the reason comment for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected synchronized Response scrap_(Time eventTime, String reason, String reason2, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // reason is passed as the reason code and reason2 as the reason comment, matching the
        // order in the public scrap overloads.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().scrap(eventTime, this, reason, reason2, transactionPrincipal);
    }

    public Response serialize() {
        // The cast selects the AccessPrivilege overload.
        return serialize((AccessPrivilege) null);
    }

    public Response serialize(AccessPrivilege transactionPrincipal) {
        // The short overloads default isBuild to false.
        return serialize(null, null, false, transactionPrincipal);
    }

    public Response serialize(Time eventTime, String reason) {
        return serialize(eventTime, reason, null);
    }

    public Response serialize(Time eventTime, String reason, AccessPrivilege transactionPrincipal) {
        // isBuild defaults to false when it is not given.
        return serialize(eventTime, reason, false, transactionPrincipal);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(Time eventTime, String reason, boolean isBuild) {
        return serialize(eventTime, reason, isBuild, null);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    public Response serialize(Time eventTime, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.serialize_(eventTime, reason, isBuild, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected Response serialize_(Time eventTime, String reason, boolean isBuild) throws AlleviaException {
        return serialize_(eventTime, reason, isBuild, null);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected synchronized Response serialize_(Time eventTime, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be serialized.
        this.disallowTransactionIfHistorical();
        // This overload lets the lot manager pick the units; the overload that takes a Vector
        // names them.
        return this.getServerImpl().getLotManager().serialize(eventTime, this, reason, isBuild, transactionPrincipal);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, boolean isBuild) {
        return serialize(units, isBuild, null);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, boolean isBuild, AccessPrivilege transactionPrincipal) {
        // backFromScrap defaults to false, and the event time and reason are null.
        return serialize(units, null, null, false, isBuild, transactionPrincipal);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean isBuild) {
        return serialize(units, eventTime, reason, isBuild, null);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) {
        // backFromScrap defaults to false in this overload.
        return serialize(units, eventTime, reason, false, isBuild, transactionPrincipal);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild) {
        return serialize(units, eventTime, reason, backFromScrap, isBuild, null);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = serialize_(units, eventTime, reason, backFromScrap, isBuild, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected Response serialize_(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild) throws AlleviaException {
        return serialize_(units, eventTime, reason, backFromScrap, isBuild, null);
    }

    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected synchronized Response serialize_(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be serialized.
        this.disallowTransactionIfHistorical();
        // The argument order differs from the public overload: the event time and this lot come
        // first, and the units follow backFromScrap.
        return this.getServerImpl().getLotManager().serialize(eventTime, this, reason, backFromScrap, units, isBuild, transactionPrincipal);
    }

    public Response serializeOneUnit(String whichUnit) {
        return serializeOneUnit(whichUnit, null);
    }

    public Response serializeOneUnit(String whichUnit, AccessPrivilege transactionPrincipal) {
        // isBuild defaults to false, and the event time and reason are null.
        return serializeOneUnit(null, whichUnit, null, false, transactionPrincipal);
    }

    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason) {
        return serializeOneUnit(eventTime, whichUnit, reason, null);
    }

    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason, AccessPrivilege transactionPrincipal) {
        // isBuild defaults to false.
        return serializeOneUnit(eventTime, whichUnit, reason, false, transactionPrincipal);
    }

    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason, boolean isBuild) {
        return serializeOneUnit(eventTime, whichUnit, reason, isBuild, null);
    }

    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.serializeOneUnit_(eventTime, whichUnit, reason, isBuild, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected Response serializeOneUnit_(Time eventTime, String whichUnit, String reason, boolean isBuild) throws AlleviaException {
        return serializeOneUnit_(eventTime, whichUnit, reason, isBuild, null);
    }

    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected synchronized Response serializeOneUnit_(Time eventTime, String whichUnit, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not have a unit serialized.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().serializeOneUnit(eventTime, this, whichUnit, reason, isBuild, transactionPrincipal);
    }

    /**
     * Set the account to which this Lot's work is billed.
     */
    public synchronized void setBillAccount(Account account) {
        // Slot 0 is the slot this class uses for the bill account; the other account setters use
        // slots 1 to 4.
        accountSupport.setAccount(0, account);
    }

    /**
     * Set the account to which this Lot's work is built.
     */
    public synchronized void setBuildAccount(Account account) {
        // Slot 1 is the slot this class uses for the build account.
        accountSupport.setAccount(1, account);
    }

    public void setBulk() {
        // The type only changes on a new lot, because setLotType ignores the call otherwise.
        setLotType(3);
    }

    /**
     * Set the time at which this Lot expires.
     */
    public synchronized void setExpirationTime(Time d) {
        // The old value is read before the write so the change event carries both values; the new
        // value is read back after the write.
        Time oldValue = getExpirationTime();
        // The data object is either a DLot or a DFlowLot; both keep this attribute in their
        // extended attributes. Anything that is not a DLot is cast to DFlowLot.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setExpirationTime(toTimestamp(d));
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setExpirationTime(toTimestamp(d));
        }
        // The event reports the value as stored, which may differ from the argument after
        // conversion by toTimestamp.
        firePropertyChange("expirationTime", oldValue, getExpirationTime());
    }

    /**
     * Set a comment to be used to document the Lot.
     */
    public synchronized void setComment(String value) {
        String oldValue = getComment();
        // Both lot kinds keep the comment in their extended attributes; anything that is not a
        // DLot is treated as a DFlowLot.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setComment(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setComment(value);
        }
        // The lot is marked changed before listeners are told, so a listener that saves sees the
        // pending change.
        markChanged();
        firePropertyChange("comment", oldValue, getComment());
    }

    /**
     * Change the lot type of a new lot.
     * @param lotType The new lot type
     */
    protected synchronized void setLotType(int lotType) {
        // A lot that is no longer new keeps its type and is not marked changed. The data object is
        // cast to DLot here without the instanceof check the other setters use.
        if (isNew()) {
            ((DLot) dtrackableLot).setType((short) lotType);
            markChanged();
        }
    }

    /**
     * Set the name of the Lot.
     */
    @Override
    public void setName(String value) {
        // setName is not synchronized, unlike the other setters in this class.
        String oldValue = getName();
        // The name lives on the common trackable type, so no branch on the lot kind is needed.
        dtrackableLot.setName(value);
        markChanged();
        firePropertyChange("name", oldValue, getName());
    }

    /**
     * Set the note of the Lot.
     */
    public synchronized void setNote(String value) {
        String oldValue = getNote();
        // Both lot kinds keep the note in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setNote(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setNote(value);
        }
        markChanged();
        firePropertyChange("note", oldValue, getNote());
    }

    /**
     * Set the OrderItem of the Lot.
     */
    public synchronized void setOrderItem(String value) {
        // The order item can only be set while the lot is new; otherwise the call does nothing and
        // fires no event.
        if (isNew()) {
            String oldValue = getOrderItem();
            if (dtrackableLot instanceof DLot) {
                ((DLot) dtrackableLot).setOrderItem(value);
            }
            else {
                ((DFlowLot) dtrackableLot).setOrderItem(value);
            }
            markChanged();
            firePropertyChange("orderItem", oldValue, getOrderItem());
        }
    }

    /**
     * Set the Order number of the Lot.
     */
    protected synchronized void setOrderNumber(String value) {
        String oldValue = getOrderNumber();
        // The old value is read outside the isNew check, but the event fires only when the lot is
        // new.
        if (isNew()) {
            if (dtrackableLot instanceof DLot) {
                ((DLot) dtrackableLot).setOrderNumber(value);
            }
            else {
                ((DFlowLot) dtrackableLot).setOrderNumber(value);
            }
            firePropertyChange("orderNumber", oldValue, getOrderNumber());
        }
    }


    /**
     * Set the account to which this Lot's work is charged.
     */
    public synchronized void setOwnerAccount(Account account) {
        // Slot 2 is the slot this class uses for the owner account.
        accountSupport.setAccount(2, account);
    }

    /**
     * Set the part number of a new lot.
     */
    public synchronized void setPartNumber(String value) {
        // The part number can only be set on a new lot. The data object is cast to DLot with no
        // DFlowLot branch.
        if (isNew()) {
            String oldValue = getPartNumber();
            ((DLot) dtrackableLot).setPartNumber(value);
            markChanged();
            firePropertyChange("partNumber", oldValue, getPartNumber());
        }
    }

    /**
     * Set the Lot's priority.
     */
    public synchronized void setPriority(int value) {
        int oldValue = getPriority();
        // Both lot kinds keep the priority in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setPriority(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setPriority(value);
        }
        markChanged();
        firePropertyChange("priority", oldValue, getPriority());
    }

    /**
     * Set the customer's promised completion time for the Lot.
     */
    public synchronized void setPromisedTime(Time value) {
        // The old value is read before the write so the change event can report both values.
        Time oldValue = getPromisedTime();
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setPromisedTime(toTimestamp(value));
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setPromisedTime(toTimestamp(value));
        }
        firePropertyChange("promisedTime", oldValue, getPromisedTime());
    }

    /**
     * Set the number of units that are in the Lot.
     */
    public synchronized void setQuantity(BigDecimal value) {
        // The quantity can only be set on a new lot; the call is ignored otherwise, and no
        // property change event is fired.
        if (isNew()) {
            if (dtrackableLot instanceof DLot) {
                ((DLot) dtrackableLot).setQuantity(value);
            }
            else {
                ((DFlowLot) dtrackableLot).setQuantity(value);
            }
            markChanged();
        }
    }

    /**
     * Set the number of units that are in the Lot.
     */
    public void setQuantity(double value) {
        // The double is passed through DataConverter.fromDouble before it becomes a BigDecimal,
        // and the BigDecimal overload applies the same rule that only new lots change.
        this.setQuantity(new BigDecimal(DataConverter.fromDouble(value)));
    }

    /**
     * Set the number of times that this Lot has been sent into rework.
     */
    public synchronized void setReworkCount(int value) {
        int oldValue = getReworkCount();
        // Both lot kinds keep the rework count in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setReworkCount(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setReworkCount(value);
        }
        markChanged();
        firePropertyChange("reworkCount", oldValue, getReworkCount());
    }

    public synchronized void setReworkFlag(boolean value) {
        boolean oldValue = getReworkFlag();
        // Both lot kinds keep the rework flag in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setReworkFlag(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setReworkFlag(value);
        }
        markChanged();
        firePropertyChange("reworkFlag", oldValue, getReworkFlag());
    }

    /**
     * Set the (initial) route for the Lot.
     * This can only be done on new objects
     */
    public synchronized void setRouteName(String value) {
        // The route can only be set on a new lot.
        if (isNew()) {
            String oldValue = getRouteName();
            dtrackableLot.setRouteName(value);
            // A route set by name alone gets the key -1, so a key left over from an earlier
            // setRoute call is not kept with a different name.
            dtrackableLot.setRouteKey(-1);
            markChanged();
            firePropertyChange("routeName", oldValue, getRouteName());
        }
    }

    /**
     * Set the (initial) route for the Lot.
     * This can only be done on new objects
     */
    public synchronized void setRoute(Route r) {
        // The route name and key are taken together from the Route, so they match. A null route
        // throws only on a new lot. No property change event is fired here.
        if (isNew()) {
            dtrackableLot.setRouteName(r.getName());
            dtrackableLot.setRouteKey(r.getKey());
            markChanged();
        }
    }

    /**
     * Set the account to which this Lot's work is shipped.
     */
    public synchronized void setShipAccount(Account account) {
        // Slot 3 is the slot this class uses for the ship account.
        accountSupport.setAccount(3, account);
    }

    /**
     * Set the account to which this Lot's work is supplied.
     */
    public synchronized void setSupplierAccount(Account account) {
        // Slot 4 is the slot this class uses for the supplier account.
        accountSupport.setAccount(4, account);
    }

    /**
     * Adds this lot's route, step, operation and location to the data collection instance.
     */
    @Override
    protected void setupDCInstance(DCInstance dc) {
        // The superclass fills its own fields first; the lot's route, step, operation and location
        // are then added on top.
        super.setupDCInstance(dc);
        dc.setRouteName(getRouteName());
        dc.setRouteKey(getRouteKey());
        dc.setRouteStepName(getRouteStepName());
        dc.setOperationName(getCurrentOperationName());
        dc.setLocation(getLocation());
    }

    public void setUnserialized() {
        // Like setBulk, this has no effect unless the lot is new.
        setLotType(1);
    }

    /**
     * Set an application-specific account for this Lot.
     */
    public synchronized void setUserAccount(int whichUserAccount, Account account) {
        // The numbered user account slots are kept apart from the fixed slots 0 to 4 through a
        // separate setter.
        accountSupport.setUserAccount(whichUserAccount, account);
    }

    public Response ship(String reason) {
        return ship(reason, null);
    }

    public Response ship(String reason, AccessPrivilege transactionPrincipal) {
        // A quantity of -1 means ship the whole lot. countAsSale defaults to true.
        return ship(null, -1/*all*/, reason, null, true, transactionPrincipal);
    }

    public Response ship(String reason, boolean countAsSale) {
        return ship(reason, countAsSale, null);
    }

    public Response ship(String reason, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        // A quantity of -1 means ship the whole lot.
        return ship(null, -1/*all*/, reason, null, countAsSale, transactionPrincipal);
    }

    /**
     * Mark this Lot as having been shipped to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     */
    public Response ship(Time eventTime, String reasonCode, String reasonComment) {
        return ship(eventTime, reasonCode, reasonComment, null);
    }

    public Response ship(Time eventTime, String reasonCode, String reasonComment, AccessPrivilege transactionPrincipal) {
        // countAsSale defaults to true for the whole-lot ship.
        return ship(eventTime, -1/*all*/, reasonCode, reasonComment, true, transactionPrincipal);
    }

    public Response ship(Time eventTime, String reasonCode, String reasonComment, boolean countAsSale) {
        return ship(eventTime, reasonCode, reasonComment, countAsSale, (AccessPrivilege) null);
    }

    public Response ship(Time eventTime, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        return ship(eventTime, -1/*all*/, reasonCode, reasonComment, countAsSale, transactionPrincipal);
    }

    /**
     * Record the shipping of part of this Lot to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     */
    public Response ship(Time eventTime, int quantity, String reasonCode, String reasonComment, boolean countAsSale) {
        return ship(eventTime, quantity, reasonCode, reasonComment, countAsSale, null);
    }

    /**
     * Record the shipping of part of this Lot to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    public Response ship(Time eventTime, int quantity, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        // The int quantity, including the -1 that means the whole lot, is widened exactly to a
        // BigDecimal.
        return ship(eventTime, new BigDecimal(quantity), reasonCode, reasonComment, countAsSale, transactionPrincipal);
    }

    public Response ship(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale) {
        return ship(eventTime, quantity, reasonCode, reasonComment, countAsSale, (AccessPrivilege) null);
    }

    /**
     * Record the shipping of part of this Lot to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    public Response ship(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.ship_(eventTime, quantity, reasonCode, reasonComment, countAsSale, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Mark this Lot as having been shipped to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     */
    protected Response ship_(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale) throws AlleviaException {
        return ship_(eventTime, quantity, reasonCode, reasonComment, countAsSale, null);
    }

    /**
     * Mark this Lot as having been shipped to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    protected synchronized Response ship_(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be shipped.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().ship(eventTime, this, quantity, reasonCode, reasonComment, countAsSale, transactionPrincipal);
    }

    public Response splitLot(String reason, BigDecimal quantity) {
        return splitLot(reason, quantity, null);
    }

    public Response splitLot(String reason, BigDecimal quantity, AccessPrivilege transactionPrincipal) {
        return splitLot((Time) null, reason, quantity, null, transactionPrincipal);
    }

    public Response splitLot(String reason, double quantity) {
        return splitLot(reason, quantity, (AccessPrivilege) null);
    }

    public Response splitLot(String reason, double quantity, AccessPrivilege transactionPrincipal) {
        // new BigDecimal(double) takes the exact binary value of the double, so 0.1 becomes a long
        // decimal rather than 0.1. The BigDecimal overloads avoid this.
        return splitLot((Time) null, reason, new BigDecimal(quantity), null, transactionPrincipal);
    }

    public Response splitLot(BigDecimal quantity) {
        return splitLot(quantity, null);
    }

    public Response splitLot(BigDecimal quantity, AccessPrivilege transactionPrincipal) {
        return splitLot((Time) null, (String) null, quantity, null, transactionPrincipal);
    }

    public Response splitLot(double quantity) {
        return splitLot(quantity, null);
    }

    public Response splitLot(double quantity, AccessPrivilege transactionPrincipal) {
        // The double is converted with new BigDecimal(double), not through DataConverter as
        // setQuantity does.
        return splitLot((Time) null, (String) null, new BigDecimal(quantity), null, transactionPrincipal);
    }

    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     */
    public Response splitLot(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment) {
        return splitLot(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }

    public Response splitLot(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        // This goes straight to splitLot_, which already turns exceptions into a Response.
        return splitLot_(eventTime, reasonCode, quantity, reasonComment, transactionPrincipal);
    }

    public Response splitLot(Time eventTime, String reasonCode, double quantity, String reasonComment) {
        return splitLot(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }

    public Response splitLot(Time eventTime, String reasonCode, double quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        // The double is converted with new BigDecimal(double) before the split.
        return splitLot_(eventTime, reasonCode, new BigDecimal(quantity), reasonComment, transactionPrincipal);
    }

    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     */
    protected Response splitLot_(Time eventTime, String reasonCode, double quantity, String reasonComment) {
        return splitLot_(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }

    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    protected Response splitLot_(Time eventTime, String reasonCode, double quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        return splitLot_(eventTime, reasonCode, new BigDecimal(quantity), reasonComment, transactionPrincipal);
    }

    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     */
    protected Response splitLot_(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment) {
        return splitLot_(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }

    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    protected synchronized Response splitLot_(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        // splitLot_ catches AlleviaException itself, so it declares none, unlike the other
        // underscore methods.
        Response r = null;
        try {
            r = null;
            // A historical lot yields the exception's Response instead of a split.
            this.disallowTransactionIfHistorical();
            // The lot manager performs the split; this lot is passed as the source lot.
            r = this.getServerImpl().getLotManager().splitLot(eventTime, this, reasonCode, quantity, reasonComment, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    public Response splitUnit(Unit partWhichIsDaughter) {
        return splitUnit(partWhichIsDaughter, null);
    }

    public Response splitUnit(Unit partWhichIsDaughter, AccessPrivilege transactionPrincipal) {
        return splitUnit((Time) null, partWhichIsDaughter, null, transactionPrincipal);
    }

    /**
     * Split the specified unit out of this lot.
     *
     * @param eventTime the effective time of the transaction (may be null)
     */
    public Response splitUnit(Time eventTime, Unit partWhichIsDaughter, String reason) {
        return splitUnit(eventTime, partWhichIsDaughter, reason, null);
    }

    public Response splitUnit(Time eventTime, Unit partWhichIsDaughter, String reason, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.splitUnit_(eventTime, partWhichIsDaughter, reason, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Split the specified unit out of this lot.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param partWhichIsDaughter Unit that is a daughter of this lot
     */
    protected Response splitUnit_(Time eventTime, Unit partWhichIsDaughter, String reason) throws AlleviaException {
        return splitUnit_(eventTime, partWhichIsDaughter, reason, null);
    }

    /**
     * Split the specified unit out of this lot.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param partWhichIsDaughter Unit that is a daughter of this lot
     */
    protected synchronized Response splitUnit_(Time eventTime, Unit partWhichIsDaughter, String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not have units split out.
        this.disallowTransactionIfHistorical();
        // The unit is passed as given; whether it belongs to this lot is left to the lot manager.
        return this.getServerImpl().getLotManager().splitUnit(eventTime, this, partWhichIsDaughter, reason, transactionPrincipal);
    }

    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param equipmentName the name of the equipment that the lot is on
     * @param routeName the name of the route to start the lot on
     */
    public Response startAtStepOnEquipment(String equipmentName, String routeName) {
        return startAtStepOnEquipment(equipmentName, routeName, null);
    }

    public Response startAtStepOnEquipment(String equipmentName, String routeName, AccessPrivilege transactionPrincipal) {
        // createCA defaults to true through the four-argument overload, and the event time and
        // operation name are null.
        return startAtStepOnEquipment(null, equipmentName, routeName, null, transactionPrincipal);
    }

    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param equipmentName the name of the equipment that the lot is on
     * @param routeName the name of the route to start the lot on
     * @param createCA passed on to the start transaction
     */
    public Response startAtStepOnEquipment(String equipmentName, String routeName, boolean createCA) {
        return startAtStepOnEquipment(equipmentName, routeName, createCA, null);
    }

    public Response startAtStepOnEquipment(String equipmentName, String routeName, boolean createCA, AccessPrivilege transactionPrincipal) {
        // The event time and operation name are null in this overload.
        return startAtStepOnEquipment(null, equipmentName, routeName, null, createCA, transactionPrincipal);
    }

    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param equipmentName the name of the equipment that the lot is on
     * @param routeName the name of the route to start the lot on
     * @param operationName the name of the operation to start the lot
     * @param eventTime the effective time of the transaction (may be null)
     */
    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName) {
        return startAtStepOnEquipment(eventTime, equipmentName, routeName, operationName, (AccessPrivilege) null);
    }

    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName, AccessPrivilege transactionPrincipal) {
        // createCA defaults to true when it is not given.
        return startAtStepOnEquipment(eventTime, equipmentName, routeName, operationName, true, transactionPrincipal);
    }

    /**
    * Placed a lot directly on a starting operation of a specified route
    * for an equipment.
    *
    * @param   equipmentName The name of the equipment that the lot is on
    * @param   routeName     The name of the route to start the lot on
    * @param   operationName The name of the operation to start the lot
    * @param   eventTime     The effective time of the transaction (may be null)
    * @param   createCA      passed on to the start transaction
    */
    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName, boolean createCA) {
        return this.startAtStepOnEquipment(eventTime, equipmentName, routeName, operationName, createCA, null);
    }

    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName, boolean createCA, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            // Any AlleviaException from the start comes back as a Response.
            r = this.startAtStepOnEquipment_(eventTime, equipmentName, routeName, operationName, createCA, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }

    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param   equipmentName The name of the equipment that the lot is on
     * @param   routeName     The name of the route to start the lot on
     * @param   operationName The name of the operation to start the lot
     * @param   eventTime     The effective time of the transaction (may be null)
     * @param   createCA      passed on to the start transaction
     */
    protected Response startAtStepOnEquipment_(Time eventTime, String equipmentName, String routeName, String operationName, boolean createCA) throws AlleviaException {
        // A null transactionPrincipal is passed on to the full overload.
        return startAtStepOnEquipment_(eventTime, equipmentName, routeName, operationName, createCA, null);
    }
}
