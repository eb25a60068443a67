package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DPartialLot;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataObjectCopier;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

public class Lot extends Keyed implements IBoundObject, INamedUDA, ILotTypes, Serializable {
	private transient Order m_order = null;
	private transient Route m_route = null;
	private transient Vector									m_lotHistoryVector	= null;

    private DTrackable dtrackableLot;

	private Vector partialLots = null;
    private transient AccountSupport accountSupport;

    public long getEquipmentKey() {
        Vector v = getEquipment();
        long equipmentKey = -1;
        // A key is returned only when exactly one piece of equipment is attached; none or several
        // both yield -1.
        if (v.size() == 1) {
            Equipment equipment = (Equipment) v.elementAt(0);
            equipmentKey = equipment.getEquipmentKey();
        }
        return equipmentKey;
    }

    public String getEquipmentName() {
        Vector v = getEquipment();
        String equipmentName = null;
        // As with the key, the name is null unless exactly one piece of equipment is attached.
        if (v.size() == 1) {
            Equipment le = (Equipment) v.elementAt(0);
            equipmentName = le.getName();
        }
        return equipmentName;
    }

    public int getEstRemainingConsumeDuration() {
      return 0;
    }

    public synchronized Time getExpirationTime() {
        // Any tracked object that is not a DLot is cast to DFlowLot; another DTrackable subtype
        // would throw ClassCastException here and in the other accessors of this form.
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getExpirationTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getExpirationTime());
	}

    public Vector getFilteredBomItems (BomItemFilter filter) {
        Vector    results = new Vector ();

        try {
            // Historical lots are read from the history store and need the site number as well as
            // the lot key.
            if (isHistorical())
                results = getServerImpl().getTBomManager().getHdbBomItems(filter, dtrackableLot.getKey(), getSiteNumber());
            else
                results = getServerImpl().getTBomManager().getBomItems(dtrackableLot.getKey(), filter);

        } catch (Exception e) {
          EventLog.logException(e,this,"getFilteredBomItems()");
        }

        return results;
    }

    public synchronized Vector getFinishedPartialLots() {
        Vector finishedPartialLots = new Vector();
        Vector partialLots = getPartialLots();
        // A partial lot counts as finished once its finished time is set.
        for(int i=0; i<partialLots.size(); i++ ) {
            Lot pl = (Lot)partialLots.elementAt(i);
            if ( pl.getFinishedTime() != null ) {
                finishedPartialLots.addElement(pl);
            }
        }
        return finishedPartialLots;
    }

    public synchronized Time getFinishedTime() {
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getFinishedTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getFinishedTime());
	}

    public Vector getIncompleteChecklists () {
        Vector incompleteChecklists = new Vector ();
        Vector checklists = getCreatedChecklists();

        Enumeration e = checklists.elements();
        while (e.hasMoreElements()) {
            boolean checklistCompleted = true;

            Checklist c = (Checklist) e.nextElement();
            Vector items = c.getChecklistItems();
            Enumeration i = items.elements();
            while (i.hasMoreElements()) {
                ChecklistItem item = (ChecklistItem) i.nextElement();
                // A check state of 0 marks an unchecked item; one such item is enough to treat the
                // whole checklist as incomplete.
                if (item.getCheckState() == 0) {
                    checklistCompleted = false;
                    break;
                }
            }

            // If checklistCompleted is true by this point then all checklist items have been
            // checked.
            if (!checklistCompleted)
                incompleteChecklists.addElement(c);
        }

        return incompleteChecklists;
    }

    public synchronized Time getLastModifiedTime() {
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getLastModifiedTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getLastModifiedTime());
	}

    public Vector getLoadedUnits() {
        Vector v;
	  // Historical lots never report loaded units.
	  if(isHistorical())
		  v = new Vector();
	  else
		  v = getServerImpl().getUnitManager().getLoadedUnitsForLot(dtrackableLot.getKey());
        return v;
    }

    public String getLocation() {
        String location = null;
        try {
            location = dtrackableLot.getLocationName();
            // When the lot has no location of its own, it is taken from, in order, its carrier or
            // box container, then its production queue, work center and production line; only the
            // first applicable holder is consulted.
            if (location == null) {
                if ("Carrier".equals(getContainerType())) {
                    Carrier carrier = (Carrier)getServerImpl().getCarrierManager().getObject(getContainerName());
                    location = (carrier != null) ? carrier.getLocation() : null;
                } else if ("Box".equals(getContainerType())) {
                    Box box = (Box)getServerImpl().getBoxManager().getObject(getContainerName());
                    location = (box != null) ? box.getLocation() : null;
                } else if (getProductionQueueName() != null) {
                    ProductionQueue productionQueue = (ProductionQueue)getServerImpl().getProductionQueueManager().getObject(getProductionQueueName());
                    Location loc = (productionQueue != null) ? productionQueue.getLocation() : null;
                    location = (loc != null) ? loc.toString() : null;
                 } else if (getWorkCenterName() != null) {
                    WorkCenter workCenter = (WorkCenter)getServerImpl().getWorkCenterManager().getObject(getWorkCenterName());
                    Location loc = (workCenter != null) ? workCenter.getLocation() : null;
                    location = (loc != null) ? loc.toString() : null;
                 } else if (getProductionLineName() != null) {
                    ProductionLine productionLine = (ProductionLine)getServerImpl().getProductionLineManager().getObject(getProductionLineName());
                    Location loc = (productionLine != null) ? productionLine.getLocation() : null;
                    location = (loc != null) ? loc.toString() : null;
                 }
            }
        }
        catch (Exception e) { EventLog.logException(e,this,"getLocation()"); }
        return location;
    }

	public synchronized Vector getLotHistory() {
		// The history is fetched once and cached, so later changes are not seen until the cached
		// vector is cleared.
		if(m_lotHistoryVector == null) fetchLotHistory();
		return m_lotHistoryVector;
	}

    public synchronized Vector getLotQueueHistory() {
        try {
            LotQueueHistoryFilter filter = new LotQueueHistoryFilter(getServer());
            filter.forLotKeyEqualTo(getKey());
            // Historical lots need the history flag and site number on the filter, or the search
            // runs against live data.
            if (isHistorical()) {
                filter.setHistorical(true);
                filter.forSiteNumberEqualTo(getSiteNumber());
            }
            return getServerImpl().getLotManager().retrieveFilteredQueueHistory(filter);
        } catch (Exception e) {
            EventLog.logException(e,this,"getLotQueueHistory()");
            return new Vector();
        }
	}

    public long getLotKey() {
        return dtrackableLot.getKey();
    }

    public synchronized int getLotType() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getType();
        else {
            // A flow lot with no partial lots, or more than one, is reported as type 4 (flow);
            // with exactly one partial lot it is type 5 when the partial lot's status key differs
            // from the flow lot's, otherwise type 1.
            DPartialLot[] partialLots = ((DFlowLot)dtrackableLot).getPartialLots();
            if (partialLots == null || partialLots.length == 0 || partialLots.length > 1)
                return 4;
            else {
                // Only one partial lot found
                return (((DFlowLot)dtrackableLot).getTrackedObjectStatusKey() != ((DPartialLot)partialLots[0]).getTrackedObjectStatusKey()) ? 5 : 1;
            }
        }
    }

    public synchronized String getLocalizedLotTypeString() {
        String lotTypeString = null;
        String lotTypeTrxKey = null;
        // An unknown type leaves the message key null, and that null key is passed to the lookup.
        switch( getLotType() ) {
        case 0:
            lotTypeTrxKey = "LOT_TYPE_NORMAL";
            break;
        case 1:
            lotTypeTrxKey = "LOT_TYPE_UNSERIALIZED";
            break;
        case 2:
            lotTypeTrxKey = "LOT_TYPE_SERIALIZED";
            break;
        case 3:
            lotTypeTrxKey = "LOT_TYPE_BULK";
            break;
        case 4:
            lotTypeTrxKey = "LOT_TYPE_FLOW";
            break;
        case 5:
            lotTypeTrxKey = "LOT_TYPE_PARTIAL";
            break;
        default:
            break;
        }
        try {
            lotTypeString = getServerImpl().getMessagesManager().getLocalizedTrxMessage(lotTypeTrxKey);
        } catch (Exception e) {
            // If the localized lookup throws, the fixed English type name is used instead.
            lotTypeString = getLotTypeString();
        }
        return lotTypeString;
    }

    public synchronized String getLotTypeString() {
        String lotTypeString = null;
        switch( getLotType() ) {
        case 0:
            lotTypeString = "Normal";
            break;
        case 1:
            lotTypeString = "Unserialized";
            break;
        case 2:
            lotTypeString = "Serialized";
            break;
        case 3:
            lotTypeString = "Bulk";
            break;
        case 4:
            lotTypeString = "Flow";
            break;
        case 5:
            lotTypeString = "Partial";
            break;
        default:
            break;
        }
        return lotTypeString;
    }

    public synchronized long getMotherLotKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getMotherLotKey();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getMotherLotKey();
	}

    public String getName() {
        return dtrackableLot.getName();
    }

    public synchronized String getNote() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getNote();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getNote();
	}

    public synchronized Order getOrder() {
        if (m_order == null) fetchOrder();
        return (m_order);
    }

    public long getOrderKey() {
        // getOrder may return null, so this call throws NullPointerException for a lot with no
        // order; getOrderItemKey guards against that and returns -1.
        return getOrder().getKey();
    }

    public synchronized String getOrderItem() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOrderItem();
        else
            return ((DFlowLot)dtrackableLot).getOrderItem();
	}

    public long getOrderItemKey() {
        Order lo = getOrder();
        OrderItem loi = (lo != null) ? lo.getOrderItem(getOrderItem()) : null;
        return (loi != null) ? loi.getKey() : -1;
    }

    public synchronized String getOrderNumber() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOrderNumber();
        else
            return ((DFlowLot)dtrackableLot).getOrderNumber();
	}

    public synchronized long getOutputLotParentLotKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOutputLotParentLotKey();
        else
            return ((DFlowLot)dtrackableLot).getOutputLotParentLotKey();
	}

    public synchronized long getOutputLotSourceLotKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOutputLotSourceLotKey();
        else
            return ((DFlowLot)dtrackableLot).getOutputLotSourceLotKey();
	}

    public synchronized long getOutputLotTBomItemKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOutputLotTBomItemKey();
        else
            return ((DFlowLot)dtrackableLot).getOutputLotTBomItemKey();
	}

    public synchronized Account getOwnerAccount() {
        // Index 2 of the account support holds the owner account; the key getter reads the same
        // index.
        return accountSupport.getAccount(2);
    }
    public synchronized long getOwnerAccountKey() {
        return accountSupport.getAccountKeys()[2];
    }

    public synchronized Part getPart() {
        Part part = null;
        try {
            String partNumber = getPartNumber();
            String partRevision = getPartRevision();
            // With a revision the exact part is looked up; with only a number the current revision
            // is used; without a number the result is null.
            if (partNumber != null && partRevision != null) {
                part = getServerImpl().getPartManager().getPart(partNumber, partRevision);
            } else if (partNumber != null) {
                part = getServerImpl().getPartManager().getCurrentPart(partNumber);
            }
        } catch (Exception e) {
            EventLog.logException(e,this,"getPart()");
        }
        return part;
    }

    public synchronized String getPartNumber() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getPartNumber();
        else
            return ((DFlowLot)dtrackableLot).getPartNumber();
	}

    public synchronized String getPartRevision() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getPartRevision();
        else
            return ((DFlowLot)dtrackableLot).getPartRevision();
	}

    public synchronized Vector getPartialLots() {
        try {
            // An empty cached vector is rebuilt on every call, so a flow lot with no partial lots
            // rescans its data object each time.
            if (partialLots == null || partialLots.isEmpty()) {
                // Only a lot whose type is 4 is split here; any other lot returns the cached
                // vector, which stays null if it was never built.
                if (getLotType() == 4) {
                    partialLots = new Vector();
                    DPartialLot[] dpartialLots = ((DFlowLot)dtrackableLot).getPartialLots();
                    for (int i = 0; i < dpartialLots.length; i++) {
                        // Each partial lot becomes its own Lot wrapping a copy of the flow lot
                        // that carries just that one partial lot, so isPartial-style accessors can
                        // read element 0 of its partial lot array.
                        DFlowLot dFlowlot = new DFlowLot();
                        // Copying into a fresh DFlowLot keeps the per-partial change from altering
                        // this lot's own data object, which still holds every partial lot.
                        DataObjectCopier.copy((DFlowLot)dtrackableLot, dFlowlot);
                        dFlowlot.setPartialLots(new DPartialLot[] {dpartialLots[i]} );
                        Lot partialLot = ManagerSupport.createLot(dFlowlot, getServer());
                        partialLots.addElement(partialLot);
                    }
                }
            }
        } catch (Exception e) {
            EventLog.logException(e,this,"getPartialLots()");
        }
        
        return partialLots;
    }

    public synchronized BigDecimal getQuantityYieldInitial() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getQuantityYieldInitial();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getQuantityYieldInitial();
	}
    public synchronized BigDecimal getQuantityYieldFinished() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getQuantityYieldFinished();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getQuantityYieldFinished();
	}

    public synchronized String getPresentOperationName() {
        // While the lot sits in a queue it has no present step, so the present-step getters return
        // null and the previous-step getters report the current step instead.
        if (getQueueName() != null) {
            return null;
        }
        return getCurrentOperationName();
    }

    public Step getPresentRouteStep() {
        if (getQueueName() != null) {
            return null;
        }
        Step step = null;
        String routeStepName = getRouteStepName();
        Route route = getRoute();
        if (routeStepName != null && route != null) {
            step = route.getStep(routeStepName);
        }
        return step;
    }

    public synchronized String getPresentRouteStepAndOperationName() {
        if (getQueueName() != null) {
            return null;
        }
        String routeStepName = getRouteStepName();
        String opName = getCurrentOperationName();
        // The combined name is empty, not null, when either the step or operation name is missing;
        // the result looks like "Step10 (Drill)".
        String string = "";
        if (routeStepName != null && opName != null) {
            string = routeStepName + " (" + opName + ")";
        }
        return string;
    }

    public synchronized String getPresentRouteStepName() {
        if (getQueueName() != null) {
            return null;
        }
        return getRouteStepName();
    }

    public synchronized String getPreviousOperationName() {
        // Outside a queue there is no previous step, so null is returned; inside a queue the
        // current step is the one just left.
        if (getQueueName() == null) {
            return null;
        }
        return getCurrentOperationName();
    }

    public Step getPreviousRouteStep() {
        if (getQueueName() == null) {
            return null;
        }
        Step step = null;
        String routeStepName = getRouteStepName();
        Route route = getRoute();
        if (routeStepName != null && route != null) {
            step = route.getStep(routeStepName);
        }
        return step;
    }

    public synchronized String getPreviousRouteStepAndOperationName() {
        if (getQueueName() == null) {
            return null;
        }
        String routeStepName = getRouteStepName();
        String opName = getCurrentOperationName();
        // As for the present form, an empty string is returned if either name is missing.
        String string = "";
        if (routeStepName != null && opName != null) {
            string = routeStepName + " (" + opName + ")";
        }
        return string;
    }

    public synchronized String getPreviousRouteStepName() {
        if (getQueueName() == null) {
            return null;
        }
        return getRouteStepName();
    }

    public synchronized int getPriority() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getPriority();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getPriority();
	}

    public long getProductionLineKey() {
        long productionLineKey = -1;
        // -1 means no production line is named, the name is not found, or the lookup failed.
        if (getProductionLineName() != null) {
            try {
                Keyed productionLine = getServerImpl().getProductionLineManager().getObject(getProductionLineName());
                if (productionLine != null) {
                    productionLineKey = productionLine.getKey();
                }
            }
            catch (Exception e) {
                EventLog.logException(e,this,"getProductionLineKey("+getProductionLineName()+")");
            }        
        }
        return productionLineKey;
        
    }        

    public synchronized String getProductionLineName() {     
        // For a partial lot the value comes from its single partial lot entry at index 0, not from
        // the flow lot header.
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getProductionLineName() : dtrackableLot.getProductionLineName();
    }

    public synchronized long getProductionQueueKey() {
        long productionQueueKey = -1;
        // -1 means no production queue is named, the name is not found, or the lookup failed.
        if (getProductionQueueName() != null) {
            try {
                Keyed productionQueue = getServerImpl().getProductionQueueManager().getObject(getProductionQueueName());
                if (productionQueue != null) {
                    productionQueueKey = productionQueue.getKey();
                }
            }
            catch (Exception e) {
                EventLog.logException(e,this,"getProductionQueueKey("+getProductionQueueName()+")");
            }        
        }
        return productionQueueKey;
    }        

    public synchronized String getProductionQueueName() {
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getProductionQueueName() : dtrackableLot.getProductionQueueName();
    }

    public synchronized Time getPromisedTime() {
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getPromisedTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getPromisedTime());
	}

    public synchronized int getQuantity() {
        // intValue truncates toward zero, so a precise quantity of 2.7 is returned as 2; use the
        // precise getter when fractions matter.
        return getPreciseQuantity().intValue();
    }

    public synchronized BigDecimal getPreciseQuantity() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantity();
        else if (isPartial())
            return ((DFlowLot)dtrackableLot).getPartialLots()[0].getQuantity();
        else
            return ((DFlowLot)dtrackableLot).getQuantity();
	}

    public synchronized int getQuantityClosed()  {
        return getPreciseQuantityClosed().intValue();
    }

    public synchronized BigDecimal getPreciseQuantityClosed() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityClosed();
        else
            return ((DFlowLot)dtrackableLot).getQuantityClosed();
	}

    public synchronized double getQuantityConsumed()
    {
        // Unlike the other quantity getters this one keeps the fraction by returning a double.
        return getPreciseQuantityConsumed().doubleValue();
    }

    public synchronized BigDecimal getPreciseQuantityConsumed() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityConsumed();
        else
            return ((DFlowLot)dtrackableLot).getQuantityConsumed();
	}
    public synchronized int getQuantityFinished() {
        return getPreciseQuantityFinished().intValue();
    }

    public synchronized BigDecimal getPreciseQuantityFinished() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityFinished();
        else
            return ((DFlowLot)dtrackableLot).getQuantityFinished();
    }

    public synchronized int getQuantitySampled() {
        return getPreciseQuantitySampled().intValue();
    }

    public synchronized BigDecimal getPreciseQuantitySampled() {
        if (dtrackableLot instanceof DLot) {
            return ((DLot)dtrackableLot).getQuantityDestructiveSampled();
        } else
            return DataConverter.toDecimal("0.0");
    }
    public synchronized int getQuantityScrapped() {
        return getPreciseQuantityScrapped().intValue();
    }

    public synchronized BigDecimal getPreciseQuantityScrapped() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityScrapped();
        else
            return ((DFlowLot)dtrackableLot).getQuantityScrapped();
    }

    public BigDecimal getQuantitySerialized() {
        return getPreciseQuantitySerialized();
    }

    public synchronized BigDecimal getPreciseQuantitySerialized() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantitySerialized();
        else
            return ((DFlowLot)dtrackableLot).getQuantitySerialized();
	}

    public synchronized int getQuantityShipped() {
        return getPreciseQuantityShipped().intValue();
    }

    public synchronized BigDecimal getPreciseQuantityShipped() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityShipped();
        else
            return ((DFlowLot)dtrackableLot).getQuantityShipped();
	}

    public int getQuantityScrappedConsumed() {
        return getPreciseQuantityScrappedConsumed().intValue();
    }

    public synchronized BigDecimal getPreciseQuantityScrappedConsumed() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityScrappedConsumed();
        else
            return ((DFlowLot)dtrackableLot).getQuantityScrappedConsumed();
	}

    public Queue getQueue() {
        Route lr = getRoute();
        // -1 and null results follow when the lot has no route or the route has no queue of that
        // name.
        return (lr != null) ? lr.getQueue(getQueueName()) : null;
    }

    public long getQueueKey() {
        Queue queue = getQueue();
        return (queue != null) ? queue.getKey() : -1;
    }

    public String getQueueName() {
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getQueueName() : dtrackableLot.getQueueName();
    }

    public synchronized String getReason() {
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getReason() : dtrackableLot.getReason() ;
	}

    public synchronized Vector getRecordedBomItems () {
        Vector rbi = null;
        try {
            // Historical lots read recorded items from the history store using the site number.
            if (isHistorical())
                rbi = getServerImpl().getTBomManager().getHdbRecordedBomItems(dtrackableLot.getKey(), getSiteNumber());
            else
                rbi = getServerImpl().getTBomManager().getRecordedBomItems(dtrackableLot.getKey());
        } catch (Exception e) {
            Vector vector = new Vector ();
            EventLog.logException(e,this,"getRecordedBomItems("+dtrackableLot.getKey()+")");
            return vector;
        }
        return rbi;
    }

    public synchronized int getReworkCount() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getReworkCount();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getReworkCount();
	}

    public boolean getReworkFlag() {
        return isReworkFlag();
    }

    public synchronized boolean isReworkFlag() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().isReworkFlag();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().isReworkFlag();
	}

    public synchronized Route getRoute() {
        // The route is fetched on first use and cached; a null fetch result causes another fetch
        // on the next call.
        if (m_route == null) fetchRoute();
        return (m_route);
    }
}
