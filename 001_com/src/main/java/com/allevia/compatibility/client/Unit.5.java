package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.utility.TrackedObjectUtility;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A tracked, serialized thing. Units can be either "active" or historical.
 */
public class Unit
    extends Keyed
    implements IBoundObject, INamedUDA, Serializable {

    // ----- attributes -----
    // these are in loose alphabetical order based on the getter, in other words
    // m_lot for "getLot()" or m_order for "getOrder()".

    private transient Lot m_lot = null;
    private transient Order m_order = null;
    private transient Route m_route = null;
    private transient WorkCenter m_workcenter = null;
    private transient ProductionLine m_productionline = null;

    private DUnit dunit;
    private transient AccountSupport accountSupport;

    // ----- methods -----

    /**
     * Get the lot (if any) to which this unit belongs.
     * @see #getLotKey
     */
    public Lot getLot(){
        synchronized(getRootLockObject()){
            // The lot is fetched lazily and cached, and this runs under the root lock so that
            // concurrent callers do not fetch it twice. A lookup that finds nothing leaves the
            // field null, so each later call fetches again.
            if (m_lot == null)
                fetchLot();
            return m_lot;
        }
    }

    /**
     * Get the key of the lot to which this unit belongs.
     * @return non-negative integer if a parent lot, otherwise zero.
     * @see #getLot
     * @see #getLotName
     */
    public long getLotKey(){
        getLot();
        // getLot is called first only to fill the cached m_lot; the key is then read from the
        // field outside the lock.
        return m_lot!=null ? m_lot.getKey() : 0;
    }

    /**
     * Get the name of the lot to which this unit belongs.
     * @return the name of the lot to which this unit belongs or null if it doesn't belong to one
     * @see #getLot
     * @see #getLotKey
     */
    public String getLotName(){
        synchronized(getRootLockObject()){
            return dunit.getLotName();
        }
    }

    /**
     * Get the life cycle stage of this unit.
     */
    public String getLifecycle(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getLifeCycle();
        }
    }


    /**
     * Get the note associated with this unit.
     */
    public String getNote(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getNote();
        }
    }

    /**
     * Get the part order for this unit.
     * @see #getOrderItem
     * @see #getOrderKey
     * @see #getOrderNumber
     */
    public Order getOrder(){
        synchronized(getRootLockObject()){
            if (m_order == null)
                fetchOrder();
            return m_order;
        }
    }

    /**
     * Get the order item name of the part order to which this unit belongs.
     * @return order item name if this unit belongs to an order line item, otherwise null
     * @see #getOrder
     * @see #getOrderKey
     * @see #getOrderNumber
     */
    public String getOrderItem(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOrderItem();
        }
    }

    /**
     * Get key of the part order to which this unit belongs.
     * @return non-negative order key if this unit belongs to an order line item, otherwise 0
     * @see #getOrder
     * @see #getOrderItem
     * @see #getOrderNumber
     */
    public long getOrderKey(){
        // getOrder is called for its side effect of filling m_order; a unit with no order reports
        // 0.
        getOrder();
        return m_order!=null ? m_order.getKey() : 0;
    }

    /**
     * Get order number of the part order to which this unit belongs.
     * @return non-null order number if this unit belongs to an order line item, otherwise null
     * @see #getOrder
     * @see #getOrderItem
     * @see #getOrderKey
     */
    public String getOrderNumber(){
        synchronized(getRootLockObject()){
            return dunit.getOrderNumber();
        }
    }

    /**
     * Get the key of the parent serialized unit from which this serialized unit was derived.
     */
    public long getOriginalParentKey(){
        synchronized(getRootLockObject()){
           return dunit.getExtendedAttributes().getOriginalParentUnitKey();
        }
    }

    /**
     * Get the site number of the parent unit from which this unit was derived.
     */
    public int getOriginalParentSiteNumber(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOriginalParentSiteNumber();
        }
    }

    /**
     * Identifies the site number from which the unit originated (was created).
     */
    public int getOriginalSiteNumber(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOriginalSiteNumber();
        }
    }

    /**
     * Get the global key of the unit that spawned this unit (if it had a parent).
     *
     * @return global key of the original unit from which this child was derived.
     * @see #getOriginalSiteNumber
     */
    public long getOriginalUnitKey(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOriginalUnitKey();
        }
    }

    /**
     * Get the owner account for this unit.
     */
    public Account getOwnerAccount(){
        synchronized(getRootLockObject()){
            // Fixed account slots: 2 is the owner account, 3 the ship account and 4 the supplier
            // account. Each account getter and its key getter must use the same index.
            return accountSupport.getAccount(2);
        }
    }

    /**
     * Get the key of the owner account for this unit.
     */
    public long getOwnerAccountKey(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccountKeys()[2];
        }
    }

    /**
     * Get the key of the parent unit from which this unit was split (non-zero if it was split from a unit).
     * @return non-negative key of the parent unit from which this child was derived.
     * @see #getParentSiteNumber
     * @see #getParentUnit
     */
    public long getParentKey(){
        synchronized(getRootLockObject()){
            return dunit.getParentUnitKey();
        }
    }

    /**
     * Get the key of the parent lot from which this unit was created (non-zero if it was created from a lot).
     * @see #getParentLot
     * @see #getParentSiteNumber
     */
    public long getParentLotKey(){
        synchronized(getRootLockObject()){
            return dunit.getParentLotKey();
        }
    }

    /**
     * Get the parent lot from which this unit was created.
     * @return null if not created from a lot, otherwise a reference to the parent lot.
     * @see #getParentLotKey
     */
    public Lot getParentLot(){
        synchronized(getRootLockObject()){
            Lot retVal = null;
            try {
                if(getParentLotKey() > 0) {
                    // The active lot manager is tried first, and the historical lookup runs only
                    // when that returns null; the historical lookup also needs the parent site
                    // number because the key alone is not enough there.
                    retVal = (Lot)getServerImpl().getLotManager().getObject(getParentLotKey());
                    if(retVal == null)
                        retVal = getServerImpl().getLotManager().getHdbLot(getParentLotKey(), getParentSiteNumber());
                }
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getParentLot()");
            }
            return retVal;
        }
    }

    /**
     * Get the site number of the parent.
     * @return site number of the parent
     * @see #getParentLotKey
     */
    public int getParentSiteNumber(){
        synchronized(getRootLockObject()){
            return dunit.getParentSiteNumber();
        }
    }

    /**
     * @return the parent unit or null if this unit is not derived from some other unit
     * @see #getParentKey
     * @see #getParentSiteNumber
     */
    public Unit getParentUnit(){
        synchronized(getRootLockObject()){
            Unit ret = null;
            try {
                if(getParentKey() > 0) {
                    // The lookup order matches getParentLot: active manager first, then the
                    // historical lookup by key and parent site number.
                    ret = (Unit)getServerImpl().getUnitManager().getObject(getParentKey());
                    if(ret == null)
                        ret = getServerImpl().getUnitManager().getHdbUnit(getParentKey(), getParentSiteNumber());
                }
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getParentUnit()");
            }
            return ret;
        }
    }

    /**
     * Get a list of this unit's parents, where the first element is the actual parent, the second element
     * is the grand parent, and so on.
     */
    public Vector getParentUnits(){
        // No lock is taken here; each getParentUnit call locks on its own, so the chain is not
        // read as one atomic snapshot.
        Vector v = new Vector();
        Unit unit = getParentUnit();
        // The walk ends only when getParentUnit returns null, which covers a zero key, an
        // unresolvable parent and a lookup exception. A cycle in the parent keys would never end
        // the loop.
        while(unit != null) {
            v.addElement(unit);
            unit = unit.getParentUnit();
        }
        return v;
    }

    /**
     * Get the part of which this is an instance.
     */
    public Part getPart(){
        synchronized(getRootLockObject()){
            Part retVal = null;
            try {
                if(getPartNumber() != null && getPartRevision() != null) {
                    // A historical unit's part is looked up by name, revision and this unit's site
                    // with a single-row filter, while an active unit resolves its part from the
                    // concatenated name in the active manager.
                    if(isHistorical()) {
                        PartFilter pFilter = new PartFilter(getServer());
                        pFilter.setHistorical(true);
                        pFilter.forPartNameEqualTo(getPartNumber());
                        pFilter.forPartRevisionEqualTo(getPartRevision());
                        pFilter.forSiteNumberEqualTo(getSiteNumber());
                        pFilter.setMaxRows(1);
                        List parts = getServerImpl().getPartManager().getObjects(pFilter);
                        // If several historical parts match, only the first row returned is used;
                        // an empty or null result leaves the part null.
                        if(parts != null && parts.size() > 0)
                            retVal = (Part)parts.get(0);
                    } else {
                        String name = ManagerSupport.concatName(getPartNumber(), getPartRevision());
                        retVal = (Part)getServerImpl().getPartManager().getObject(name);
                    }
                }
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getPart()");
            }
            return retVal;
        }
    }

    /**
     * Get the part number of which this is an instance.
     * @see #getPart
     * @see #getPartRevision
     */
    public String getPartNumber(){
        synchronized(getRootLockObject()){
            return dunit.getPartNumber();
        }
    }

    /**
     * Get the part revision of which this is an instance.
     * @see #getPart
     * @see #getPartNumber
     */
    public String getPartRevision(){
        synchronized(getRootLockObject()){
            return dunit.getPartRevision();
        }
    }

    /**
     *  Get the name of the operation at which this unit currently is or null if it is not currently at an operation (i.e., it is on a wait-for queue).
     *
     *  @see #getPresentRouteStep
     *  @see #getPresentRouteStepAndOperationName
     *  @see #getPresentRouteStepName
     *  @see #getPreviousOperationName
     */
    public String getPresentOperationName(){
        synchronized(getRootLockObject()) {
            // A non-null queue name means the unit is parked, and then the operation name stored
            // on the data object belongs to the step it left. The getPresent* and getPrevious*
            // methods split on this single test.
            if (dunit.getQueueName() != null)
                return null;
            else
                return dunit.getOperationName();
        }
    }

    /**
     * Get the route step at which this unit currently is located or null if it is not at a route step (i.e., it is on a wait-for queue)
     *
     */
    public Step getPresentRouteStep(){
        // This method takes no lock of its own; only getRoute locks.
        if (dunit.getQueueName() != null)
            return null;

        Step step = null;
        String stepName = dunit.getRouteStepName();
        Route route = getRoute();
        if (stepName != null && route!=null)
            step = route.getStep(stepName);
        return step;
    }


    /**
     * Get the string representation of the Step and associated operation in that step at which the unit is present,
     * null if it is parked in a queue, or "" if the step or operation name is missing
     *
     */
    public String getPresentRouteStepAndOperationName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() != null)
                return null;
            String stepName = dunit.getRouteStepName();
            String opName = dunit.getOperationName();
            String ret = "";
            // The result is null when the unit is parked and "" when either name is missing, so
            // callers can tell the two cases apart. For step "S10" with operation "Drill" the
            // result is "S10 (Drill)".
            if (stepName  != null && opName != null)
                ret = stepName + " (" + opName + ")";
            return ret;
        }
    }

    /**
     * Get the name of the step in the route at which this unit currently is or null
     * if it is not at a route step (i.e., if it is parked in a wait-for queue)
     *
     */
    public String getPresentRouteStepName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() != null)
                return null;
            else
                return dunit.getRouteStepName();
        }
    }

    /**
     * Get the key of the pre-serialized lot from which this serialized unit was split (non-zero if it was split from one).
     */
    public long getPreserializedLotKey(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPreserializedLotKey();
        }
    }

    /**
     * Get the node name of the node at which this unit previously resided.
     */
    public String getPreviousNodeName(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPreviousNodeName();
        }
    }

    /**
     * Get the node type of the node at which this unit previously resided.
     */
    public String getPreviousNodeType(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPreviousNodeType();
        }
    }

    /**
     * Get the name of the operation that the unit has passed through, if the unit is present on a queue; otherwise null.
     */
    public String getPreviousOperationName(){
        synchronized(getRootLockObject()) {
            // This is the mirror of getPresentOperationName: the operation name is returned only
            // while the unit sits on a queue.
            if (dunit.getQueueName() == null)
                return null;
            else
                return dunit.getOperationName();
        }
    }

    /**
     * Get the step in the route at which this unit previously was located or null
     * if it is not parked in a wait-for queue
     *
     */
    public Step getPreviousRouteStep(){
        String stepName = null;
        Route route = null;
        Step ret = null;
        // The route is resolved inside the lock, but the step lookup runs after the lock is
        // released.
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() == null)
                return null;
            stepName = dunit.getRouteStepName();
            route = getRoute();
        }
        if (stepName != null && route!=null)
            ret = route.getStep(stepName);
        return ret;

    }


    /**
     * Get the string representation of the Step and associated operation in that step at which unit was located before
     * it moved to its queue, null if it is not in a queue, or "" if the step or operation name is missing
     *
     */
    public String getPreviousRouteStepAndOperationName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() == null)
                return null;
            String stepName = dunit.getRouteStepName();
            String opName = dunit.getOperationName();
            String ret = "";
            if (stepName != null && opName != null)
                ret = stepName + " (" + opName + ")";
            return ret;
        }
    }


    /**
     * Get the name of the step in the route at which this unit previously was or null
     * if it is not parked in a wait-for queue
     *
     */
    public String getPreviousRouteStepName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() == null) //If the unit is not at a queue it is traversing a step
                return null;
            else
                return dunit.getRouteStepName();
        }
    }

    /**
     * Get the priority of this unit.
     *
     * @return the priority of this serialized unit
     */
    public int getPriority(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPriority();
        }
    }

    /**
     * Get the identifier of the production line at which this unit currently is, or -1 if there is none.
     *
     * @see #getProductionLineName
     * @see #getProductionQueueKey
     * @see #getProductionQueueName
    */
    public long getProductionLineKey(){
        // Only the lazy fetch is guarded by the lock; the cached field is read again after the
        // lock is released.
        synchronized(getRootLockObject()){
            if (m_productionline == null)
                fetchProductionLine();
        }
        // A missing line yields -1 here, while getLotKey and getOrderKey report a missing lot or
        // order as 0.
        return m_productionline!=null ? m_productionline.getKey() : -1;
    }


    /**
     * Get the name of the production line at which this unit currently is or null if it is not on a production line
     *
     * @see #getProductionLineKey
     * @see #getProductionQueueKey
     * @see #getProductionQueueName
     */
    public String getProductionLineName(){
        synchronized(getRootLockObject()) {
            return dunit.getProductionLineName();
        }
    }

    /**
     * Get the identifier of the production queue (identified by name) at which this unit currently sits. This value
     * is -1 if it's not in a queue.
     *
     * @see #getProductionLineKey
     * @see #getProductionLineName
     * @see #getProductionQueueName
     */
    public long getProductionQueueKey(){
        // Unlike getProductionLineKey, this method runs fully outside the root lock, so the cached
        // line can be fetched concurrently by another thread.
        if (m_productionline == null)
            fetchProductionLine();
        if (m_productionline != null) {
            Iterator iter = m_productionline.getProductionQueues().iterator();
            Keyed k = null;
            while(iter.hasNext()) {
                k = (Keyed)iter.next();
                // The queue name is read again on every pass of the loop, and a null queue name
                // never matches; -1 is returned both when there is no line and when no queue name
                // matches.
                if (k.getName().equals(getProductionQueueName()))
                    return k.getKey();
            }
        }
        return -1;
    }


    /**
     * Get the name of the production queue (within the production line) at which this unit currently is or null if it is not on a production queue
     *
     * @see #getProductionLineKey
     * @see #getProductionLineName
     * @see #getProductionQueueKey
     */
    public String getProductionQueueName(){
        synchronized(getRootLockObject()) {
            return dunit.getProductionQueueName();
        }
    }

    /**
     * Get the time that the unit will be promised to ship.
     *
     * @return the time this unit should ship, or null if there is no promise time
     */
    public Time getPromisedTime(){
        synchronized(getRootLockObject()){
            // A missing extended-attribute block gives null instead of throwing; most other
            // getters here dereference it without this check.
            return (dunit.getExtendedAttributes()!=null) ? toTime(dunit.getExtendedAttributes().getPromisedTime()) : null;
        }
    }

    /**
     * Get the unit from which location data is propagated: while a unit is closed and consumed into a parent unit,
     * the parent is followed.
     * @return this unit if it is not closed and consumed into a parent unit
     */
    private Unit getPropagateUnit(){
        // Each early return hands back this unit, so every getPropagate* method falls back to the
        // unit's own location whenever any condition for following the parent fails, and also when
        // a lookup throws.
        final Unit self = this;
        try {
            // Both the "Closed" status and the "Consume" transaction state must hold before the
            // parent is followed; a unit that is closed for any other reason keeps its own
            // location.
            if (!"Closed".equals(getCurrentStatus()))
                return self;
            if (!"Consume".equals(getTrxState()))
                return self;
            if (dunit.getParentUnitKey() <= 0)
                return self;
            // Only the active unit manager is consulted, so a parent that exists only in history
            // ends the walk here and this unit is returned.
            Unit unit = (Unit)getServerImpl().getUnitManager().getObject(dunit.getParentUnitKey());
            if (unit == null)
                return self;
            // Recursion continues for as long as each parent is itself closed and consumed into
            // another parent, so a chain of nested consumptions resolves to the outermost unit
            // that is still open or not consumed.
            return unit.getPropagateUnit();
        }
        catch(Exception exc) {
            EventLog.logException(exc, this, "getPropagateUnit()");
        }
        return self;

    }

    /**
     * Get the name of the operation at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateOperationKey
     */
    public String getPropagateOperationName(){
        synchronized(getRootLockObject()){
            return getPropagateUnit().getPresentOperationName();
        }
    }


    /**
     * Get the identifier of the operation at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateOperationName
     */
    public long getPropagateOperationKey(){
        synchronized(getRootLockObject()){
            String operationName = null;
            try {
                operationName = getPropagateOperationName();
                Keyed data = operationName!=null ? (Keyed)getServerImpl().getOperationManager().getObject(operationName) : null;
                return data!=null ? data.getKey() : -1;
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getPropagateOperationKey()");
                return -1;
            }
        }
    }


    /**
     * Get the name of the production line at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateProductionLineKey
     */
    public String getPropagateProductionLineName(){
        return getPropagateUnit().getProductionLineName();
    }


    /**
     * Get the identifier of the production line at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateProductionLineName
     */
    public long getPropagateProductionLineKey(){
        return getPropagateUnit().getProductionLineKey();
    }


    /**
     * Get the name of the production queue at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateProductionQueueKey
     */
    public String getPropagateProductionQueueName(){
        return getPropagateUnit().getProductionQueueName();
    }


    /**
     * Get the identifier of the production queue at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateProductionQueueName
     */
    public long getPropagateProductionQueueKey(){
        return getPropagateUnit().getProductionQueueKey();
    }

    /**
     * Get the name of the queue at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateQueueKey
     */
    public String getPropagateQueueName(){
        return getPropagateUnit().getQueueName();
    }

    /**
     * Get the identifier of the queue at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateQueueName
     */
    public long getPropagateQueueKey(){
        return getPropagateUnit().getQueueKey();
    }


    /**
     * Get the name of the route at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateRouteKey
     */
    public String getPropagateRouteName(){
        return getPropagateUnit().getRouteName();
    }

    /**
     * Get the identifier of the Route at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateRouteName
     */
    public long getPropagateRouteKey(){
        Unit unit = getPropagateUnit();
        // getRoute is called twice; the null check on unit never fails, because getPropagateUnit
        // never returns null.
        if (unit!=null && unit.getRoute()!=null)
            return unit.getRoute().getKey();
        else
            return -1;
    }

    /**
     * Get the name of the route step at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateRouteStepKey
     */
    public String getPropagateRouteStepName(){
        return getPropagateUnit().getPresentRouteStepName();
    }

    /**
     * Get the identifier of the Route Step at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateRouteStepName
     */
    public long getPropagateRouteStepKey(){
        Step rStep = getPropagateUnit().getPresentRouteStep();
        return rStep!=null ? rStep.getKey() : -1;
    }


    /**
     * Get the name of the work center at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateWorkCenterKey
     */
    public String getPropagateWorkCenterName(){
        return getPropagateUnit().getWorkCenterName();
    }

    /**
     * Get the identifier of the work center at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateWorkCenterName
     */
    public long getPropagateWorkCenterKey(){
        return getPropagateUnit().getWorkCenterKey();
    }

    /**
     * Get the queue of the unit's route where the unit currently resides. null if there is no route.
     */
    public Queue getQueue(){
        Route r = getRoute();
        // The queue is looked up in the unit's route by the stored queue name, so a queue name
        // that is not in that route gives null.
        return r!=null ? r.getQueue(getQueueName()) : null;
    }


    /**
     * Get the identifier of the queue where the unit currently resides. This value is -1 if it's not in a queue.
     */
    public long getQueueKey(){
        Queue queue = getQueue();
        return queue!=null ? queue.getKey()  : -1;
    }


    /**
     * Get the name of the queue where the unit currently resides or null if it's not in a queue.
     */
    public String getQueueName(){
        synchronized(getRootLockObject()){
            return dunit.getQueueName();
        }
    }

    /**
     * Get the reason recorded for this unit.
     * @return a reason (typically provided when a scrap action occurs) or null if a reason doesn't exist
     * @see #getTrxState
     */
    public String getReason(){
        synchronized(getRootLockObject()){
            return dunit.getReason();
        }
    }

    /**
     * Get a list of bill of material items that were recorded.
     */
    public Vector getRecordedBomItems(){
        synchronized(getRootLockObject()){
            Vector v = null;
            try {
                if(isHistorical())
                    v = getServerImpl().getTBomManager().getHdbRecordedBomItems(getKey(), getSiteNumber());
                else
                    v = getServerImpl().getTBomManager().getRecordedBomItems(getKey());
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getRecordedBomItems()");
                v = new Vector();
            }
            return v;
        }
    }

    /**
     * Get the number of times the unit has been revived.
     * @see #getReworkCount
     */
    public int getRevivedCount(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getRevivedCount();
        }
    }

    /**
     * Get the number of times the unit has been reworked.
     * @see #getRevivedCount
     */
    public int getReworkCount(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getReworkCount();
        }
    }

    /**
     * @see #setReworkFlag
     */
    public boolean getReworkFlag(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().isReworkFlag();
        }
    }

    /**
     *
     * @return the route this unit follows
     */
    public Route getRoute(){
        synchronized(getRootLockObject()){
            if (m_route == null)
                fetchRoute();
            return m_route;
        }
    }

    /**
     * Get the name of the route of which this unit is a part or null if not in a route.
     * @see #getRoute
     * @see #getRouteKey
     */
    public String getRouteName(){
        synchronized(getRootLockObject()){
            return dunit.getRouteName();
        }
    }

    /**
     * Get the key of the route of which this unit is a part.
     * @see #getRoute
     * @see #getRouteName
     */
    public long getRouteKey(){
        synchronized(getRootLockObject()) {
            return dunit.getRouteKey();
        }
    }


    /**
     * Get the route step with the unit's route step name in its route, or null if there is none
     *
     */
    public Step getRouteStep(){
        Step step = null;
        String stepName = getRouteStepName();
        Route route = getRoute();
        if (stepName != null && route!=null)
            step = route.getStep(stepName);
        return step;

    }

    /**
     * Get the name of the step in the route recorded for this unit, whether or not it is parked in a queue.
     *
     */
    public String getRouteStepName(){
        synchronized(getRootLockObject()){
            return dunit.getRouteStepName();
        }
    }


    /**
     * Get the string representation of the Step and the current operation of the unit, or "" if
     * either name is missing
     *
     */
    public String getRouteStepAndOperationName(){
        synchronized(getRootLockObject()){
            String stepName = getRouteStepName();
            // This uses getCurrentOperationName rather than the stored operation name, and unlike
            // getPresentRouteStepAndOperationName it does not check the queue.
            String opName = getCurrentOperationName();
            String ret = "";
            if (stepName  != null && opName != null)
                ret = stepName + " (" + opName + ")";
            return ret;
        }

    }


    /**
     * Get the checklist of a particular trx step in the route if applicable (not all steps will have checklists)
     * @param routeStepName - the name of the step in the route
     * @return null if there is no checklist
     */
    public Checklist getRouteStepChecklist(String routeStepName){
        Checklist instance = null;
        ChecklistInstanceFilter cFilter = new ChecklistInstanceFilter(getServer());
        cFilter.forRouteStepNameEqualTo(routeStepName);
        cFilter.forObjectKeyEqualTo(getKey());
        cFilter.forObjectTypeEqualTo("Unit");
        if(isHistorical()) {
            cFilter.setHistorical(true);
            cFilter.forSiteNumberEqualTo(getSiteNumber());
        }
        try {
            List checks = getServerImpl().getChecklistInstanceManager().getObjects(cFilter);
            if(checks != null && checks.size() > 0)
                instance = (Checklist)checks.get(0);
            // A checklist instance is created on demand only for an active unit that has none yet;
            // historical units only ever read existing instances.
            if(!isHistorical() && instance == null) {
                Route route = getRoute();
                // route and step are dereferenced without a null check, so a unit with no route or
                // an unknown step name throws here. A NullPointerException is not a
                // AlleviaException, so it is not caught below and reaches the caller.
                Step step = route.getStep(routeStepName);
                long instanceKey = step.getChecklistKey();
                // The step's own checklist wins; the operation's checklist is used only when the
                // step has no positive checklist key.
                if(instanceKey <= 0) {
                    Operation newOperation = step.getOperation();
                    instanceKey = newOperation.getChecklistKey();
                }
                if(instanceKey > 0) {
                    instance = getServerImpl().getChecklistInstanceManager().createChecklistInstance(instanceKey, "checklist for " + getSerialNumber());
                    // The new instance and each of its items are stamped with this unit's key and
                    // the type "Unit" so that the filter above finds them again on the next call.
                    DChecklistInstance dci = (DChecklistInstance)ManagerSupport.getData(instance);
                    dci.setObjectKey(getKey());
                    dci.setObjectType("Unit");
                    dci.setRouteStepName(routeStepName);
                    dci.setRouteKey(route.getKey());
                    DChecklistInstanceItem dchecks[] = dci.getChecklistItems();
                    if(dchecks != null) {
                        for(int i = 0;i < dchecks.length;i++) {
                            dchecks[i].setObjectKey(getKey());
                            dchecks[i].setObjectType("Unit");
                        }
                    }
                    // The changed data object is written back into the instance; without this the
                    // stamped keys would not reach the returned checklist.
                    ManagerSupport.setData(instance, dci);
                }
            }
        }
        catch(AlleviaException dexc) {
            EventLog.logException(dexc, this, "getRouteStepChecklist()");
        }
        return instance;
    }


    /**
     * Get the time at which the present routing step started. null if it is on a queue.
     *
     */
    public Time getRouteStepStartTime(){
        synchronized(getRootLockObject()){
          // The entry time serves both as the start time of a step, when the unit is not queued,
          // and as the completion time of the previous step, when it is queued.
          return getQueueName()==null ? toTime(dunit.getEntryTime()) : null;
        }
    }

    /**
     * Get the time at which the previous routing step was completed. null if it is not on a queue.
     *
     */
    public Time getRouteStepCompletedTime(){
        synchronized(getRootLockObject()){
          return getQueueName()!=null ? toTime(dunit.getEntryTime()) : null;
        }
    }

    /**
     * Get the route step key associated with the current route step name in the current route,
     * if there is one. Otherwise, this returns -1.
     *
     */
    public long getRouteStepKey() {
        synchronized(getRootLockObject()){
            Step step = getRouteStep();
            return step!=null ? step.getKey() : -1;
        }
    }

    /**
     * @see #setSerialNumber
     */
    public String getSerialNumber(){
        // This is the only getter here that reads the data object without taking the root lock.
        return dunit.getSerialNumber();
    }

    /**
     * Get the ship account for this unit.
     *
     */
    public Account getShipAccount(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccount(3);
        }
    }

    /**
     * Get the key of the ship account for this unit.
     *
     */
    public long getShipAccountKey(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccountKeys()[3];
        }
    }

    /**
     * Get the time that the unit shipped.
     *
     * @return the time this unit shipped, or null if it did not ship
     */
    public Time getShippedTime(){
        synchronized(getRootLockObject()){
            return (dunit.getExtendedAttributes()!=null) ? toTime(dunit.getExtendedAttributes().getShippedTime()) : null;
        }
    }

    /**
     * Get true if this is not associated with a lot.
     */
    public boolean getStandAlone(){
        synchronized(getRootLockObject()){
            return dunit.getLotName() == null ? true : false;
        }
    }

    /**
     * Get the supplier account for this unit.
     */
    public Account getSupplierAccount(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccount(4);
        }
    }

    /**
     * Get the key of the supplier account for this unit.
     */
    public long getSupplierAccountKey(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccountKeys()[4];
        }
    }

    /**
     * Get the key of the bill of material master for this unit.
     * @see #getTBom
     */
    public long getTBomKey(){
        synchronized(getRootLockObject()){
            return dunit.getTBomKey();
        }
    }

    /**
     * Get the transaction state of this serial unit.
     *
     * @return the transaction state as a string
     * @see #getLocalizedTrxState
     */
    public String getTrxState(){
        synchronized(getRootLockObject()){
            return TrackedObjectUtility.getStateString(dunit.getState());
        }
    }

    /**
     * Get the transaction state of this serial unit in a localized format.
     *
     * @return a localized transaction state, or the plain transaction state if localization fails
     * @see #getTrxState
     */
    public String getLocalizedTrxState(){
        synchronized(getRootLockObject()){
            String retVal = TrackedObjectUtility.getLocalizedStateString(dunit.getState());
            try {
                // The localized state string is used as the lookup key for the translated message;
                // on any failure the plain, unlocalized state string is returned instead.
                retVal = getServerImpl().getMessagesManager().getLocalizedTrxMessage(retVal);
            }
            catch(Exception exc) {
                retVal = getTrxState();
            }
            return retVal;
        }
    }

    /**
     * Get a user account for this unit, where the user account is user defined and identified by the specified account number.
     *
     * @param index is the account number to get the specified user account
     * @see #getUserAccountKey
     */
    public Account getUserAccount(int index){
        synchronized(getRootLockObject()){
            return accountSupport.getUserAccount(index);
        }
    }

    /**
     * Get the key of a user account for this unit, where the user account is user defined and identified by the specified account number.
     *
     * @param index is the account number to get the specified user account
     * @see #getUserAccount
     */
    public long getUserAccountKey(int index){
        synchronized(getRootLockObject()){
            // Only index 0 is accepted; any other index returns -1 without touching the key array,
            // while getUserAccount passes every index straight to accountSupport.
            if(0 <= index && index < 1)
                return accountSupport.getUserAccountKeys()[index];
            else
                return -1;
        }
    }

    /**
     * Get the key of the work center currently holding this unit or -1 if there is none.
     */
    public long getWorkCenterKey(){
        synchronized(getRootLockObject()){
            if (m_workcenter == null)
                fetchWorkCenter();
            return m_workcenter!=null ? m_workcenter.getKey() : -1;
        }
    }

    /**
     * Get the name of the work center currently holding this unit.
     * This value will be null if there is no work center associated with the entity at which the unit is held.
     */
    public String getWorkCenterName(){
        synchronized(getRootLockObject()){
            return dunit.getWorkCenterName();
        }
    }
}
