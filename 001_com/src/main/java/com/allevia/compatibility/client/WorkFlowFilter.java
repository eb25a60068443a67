/*
 * Collects search criteria for work flows as chained calls, each of which adds one constraint to
 * the inherited filter and returns this. Criteria cover name, category and description, numbered
 * UDA fields 0–9 and UDT fields 0–2, plus sort orders. Criteria on a linked object go into a
 * nested WorkFlowObjectFilter, created on first use and attached as a sub-filter that joins KEY to
 * that filter's WORKFLOW_KEY. When stored data is loaded, setInnerData lifts such a sub-filter
 * back into the nested filter; reset drops the nested filter.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowObjectFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This object represents a collection of search criteria for workFlows.
 */
public class WorkFlowFilter extends ResourceObjectFilter implements IWorkFlowFilterAttributes, Serializable {
    /**
     * Null until an object criterion is first added; created and registered by
     * getWorkFlowObjectFilter.
     */
    private WorkFlowObjectFilter workFlowObjectFilter = null;

    public WorkFlowFilter(Server server) {
        super(IObjectTypes.WORK_FLOW, server);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        // Nothing transient to rebuild, so default reading suffices.
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Syncs the criteria into the inner data before the default write.
        getInnerData();
        stream.defaultWriteObject();
    }

    protected void setInnerData(DFilter data) {
        super.setInnerData(data);

        // Looks for a sub-filter constraint built with the same arguments that
        // getWorkFlowObjectFilter uses.
        FilterSearchConstraint objectSC =
                getSearchBySubFilter(
                        KEY,
                        (short) 2,
                        IWorkFlowObjectFilterAttributes.WORKFLOW_KEY,
                        IObjectTypes.WORK_FLOW_OBJECT);
        if (objectSC != null) {
            DSubFilter subFilter = (DSubFilter) objectSC.getSubFilter().getInnerData();
            // The constraint is removed before the nested filter is created, because creation
            // registers its own sub-filter constraint; otherwise two would exist.
            removeSearchBy(objectSC);
            getWorkFlowObjectFilter().copyFrom(subFilter);
        }
    }

    public void reset() {
        super.reset();
        // After a reset, the next object criterion creates and registers a fresh nested filter.
        workFlowObjectFilter = null;
    }

    /**
     * The first call creates the nested filter, gives it this filter's object source and registers
     * it as a sub-filter. Later calls return the same instance.
     */
    private WorkFlowObjectFilter getWorkFlowObjectFilter() {
        if (workFlowObjectFilter == null) {
            workFlowObjectFilter = new WorkFlowObjectFilter(getServer());
            workFlowObjectFilter.setObjectSource(getObjectSource());

            addSearchBy(KEY,
                    (short) 2,
                    IWorkFlowObjectFilterAttributes.WORKFLOW_KEY,
                    workFlowObjectFilter);
        }
        return workFlowObjectFilter;
    }

    /**
     * Each name, category and description method passes a field constant, an operator code and the
     * value to addSearchBy. The same codes are reused across the three fields.
     */
    public WorkFlowFilter forNameEqualTo(String value) {
        addSearchBy(NAME, (short) 1, value);
        return this;
    }

    public WorkFlowFilter forNameNotEqualTo(String value) {
        addSearchBy(NAME, (short) 3, value);
        return this;
    }

    public WorkFlowFilter forNameStartingWith(String value) {
        addSearchBy(NAME, (short) 8, value);
        return this;
    }

    public WorkFlowFilter forNameContaining(String value) {
        addSearchBy(NAME, (short) 10, value);
        return this;
    }

    /**
     * Same operator code as forNameEqualTo, applied to CATEGORY.
     */
    public WorkFlowFilter forCategoryEqualTo(String value) {
        addSearchBy(CATEGORY, (short) 1, value);
        return this;
    }

    public WorkFlowFilter forCategoryStartingWith(String value) {
        addSearchBy(CATEGORY, (short) 8, value);
        return this;
    }

    public WorkFlowFilter forCategoryContaining(String value) {
        addSearchBy(CATEGORY, (short) 10, value);
        return this;
    }

    /**
     * Same operator code as forNameEqualTo, applied to DESCRIPTION.
     */
    public WorkFlowFilter forDescriptionEqualTo(String value) {
        addSearchBy(DESCRIPTION, (short) 1, value);
        return this;
    }

    public WorkFlowFilter forDescriptionStartingWith(String value) {
        addSearchBy(DESCRIPTION, (short) 8, value);
        return this;
    }

    public WorkFlowFilter forDescriptionContaining(String value) {
        addSearchBy(DESCRIPTION, (short) 10, value);
        return this;
    }

    /**
     * Creates the nested filter on first use, then adds the key criterion there rather than on
     * this filter.
     */
    private WorkFlowFilter forObjectKeyEqualTo(long objectKey) {
        getWorkFlowObjectFilter().forObjectKeyEqualTo(objectKey);
        return this;
    }

    /**
     * Adds the type criterion to the nested filter, creating it if needed.
     */
    private WorkFlowFilter forObjectTypeEqualTo(String objectType) {
        getWorkFlowObjectFilter().forObjectTypeEqualTo(objectType);
        return this;
    }

    /**
     * A null object adds nothing. Otherwise both its key and its class name, as passed through
     * Utility.stripClassName, are added to the nested filter.
     */
    public WorkFlowFilter forObjectEqualTo(Keyed object) {
        if (object != null) {
            forObjectKeyEqualTo(object.getKey());
            forObjectTypeEqualTo(Utility.stripClassName(object.getClass().getName()));
        }
        return this;
    }

    /**
     * The UDA methods differ only in operator code (10 or 1) and slot index 0–9, and all go
     * through forUda.
     */
    public WorkFlowFilter forUda0Containing(String value) {
        forUda((short) 10, value, 0);
        return this;
    }

    public WorkFlowFilter forUda0EqualTo(String value) {
        forUda((short) 1, value, 0);
        return this;
    }

    public WorkFlowFilter forUda1Containing(String value) {
        forUda((short) 10, value, 1);
        return this;
    }

    public WorkFlowFilter forUda1EqualTo(String value) {
        forUda((short) 1, value, 1);
        return this;
    }

    public WorkFlowFilter forUda2Containing(String value) {
        forUda((short) 10, value, 2);
        return this;
    }

    public WorkFlowFilter forUda2EqualTo(String value) {
        forUda((short) 1, value, 2);
        return this;
    }

    public WorkFlowFilter forUda3Containing(String value) {
        forUda((short) 10, value, 3);
        return this;
    }

    public WorkFlowFilter forUda3EqualTo(String value) {
        forUda((short) 1, value, 3);
        return this;
    }

    public WorkFlowFilter forUda4Containing(String value) {
        forUda((short) 10, value, 4);
        return this;
    }

    public WorkFlowFilter forUda4EqualTo(String value) {
        forUda((short) 1, value, 4);
        return this;
    }

    public WorkFlowFilter forUda5Containing(String value) {
        forUda((short) 10, value, 5);
        return this;
    }

    public WorkFlowFilter forUda5EqualTo(String value) {
        forUda((short) 1, value, 5);
        return this;
    }

    public WorkFlowFilter forUda6Containing(String value) {
        forUda((short) 10, value, 6);
        return this;
    }

    public WorkFlowFilter forUda6EqualTo(String value) {
        forUda((short) 1, value, 6);
        return this;
    }

    public WorkFlowFilter forUda7Containing(String value) {
        forUda((short) 10, value, 7);
        return this;
    }

    public WorkFlowFilter forUda7EqualTo(String value) {
        forUda((short) 1, value, 7);
        return this;
    }

    public WorkFlowFilter forUda8Containing(String value) {
        forUda((short) 10, value, 8);
        return this;
    }

    public WorkFlowFilter forUda8EqualTo(String value) {
        forUda((short) 1, value, 8);
        return this;
    }

    public WorkFlowFilter forUda9Containing(String value) {
        forUda((short) 10, value, 9);
        return this;
    }

    public WorkFlowFilter forUda9EqualTo(String value) {
        forUda((short) 1, value, 9);
        return this;
    }

    /**
     * The UDT methods use operator codes 6, 15, 5 or 14 on slot index 0–2, and all go through
     * forUdt.
     */
    public WorkFlowFilter forUdt0GreaterThanOrEqualTo(Time value) {
        forUdt((short) 6, value, 0);
        return this;
    }

    public WorkFlowFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time value) {
        forUdt((short) 15, value, 0);
        return this;
    }

    public WorkFlowFilter forUdt0LessThan(Time udt) {
        forUdt((short) 5, udt, 0);
        return this;
    }

    public WorkFlowFilter forUdt0TimeOfDayLessThan(Time value) {
        forUdt((short) 14, value, 0);
        return this;
    }

    public WorkFlowFilter forUdt1GreaterThanOrEqualTo(Time value) {
        forUdt((short) 6, value, 1);
        return this;
    }

    public WorkFlowFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time value) {
        forUdt((short) 15, value, 1);
        return this;
    }

    public WorkFlowFilter forUdt1LessThan(Time udt) {
        forUdt((short) 5, udt, 1);
        return this;
    }

    public WorkFlowFilter forUdt1TimeOfDayLessThan(Time value) {
        forUdt((short) 14, value, 1);
        return this;
    }

    public WorkFlowFilter forUdt2GreaterThanOrEqualTo(Time value) {
        forUdt((short) 6, value, 2);
        return this;
    }

    public WorkFlowFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time value) {
        forUdt((short) 15, value, 2);
        return this;
    }

    public WorkFlowFilter forUdt2LessThan(Time udt) {
        forUdt((short) 5, udt, 2);
        return this;
    }

    public WorkFlowFilter forUdt2TimeOfDayLessThan(Time value) {
        forUdt((short) 14, value, 2);
        return this;
    }

    //  ORDER BY
    public WorkFlowFilter orderByName(boolean sortOrder) {
        // true sends code 1 and false sends code 2 to addOrderBy.
        addOrderBy(NAME, sortOrder ? (short) 1 : (short) 2);
        return this;
    }

    public WorkFlowFilter orderByUda(int udaIdx, boolean sortOrder) {
        // Turns the slot index into a UDA key, then calls the inherited orderByUda overload that
        // takes that key.
        orderByUda(UDADefinition.getUDAKeyFromIndex(10, udaIdx), sortOrder);
        return this;
    }

    public WorkFlowFilter orderByUdt(int udtIdx, boolean sortOrder) {
        // Turns the slot index into a UDT key but sorts through the same orderByUda overload as
        // UDA fields.
        orderByUda(UDADefinition.getUDTKeyFromIndex(3, udtIdx), sortOrder);
        return this;
    }

    //  INTERNAL HELPERS

    protected void forUda(short operator, String uda, int index) {
        // Fills in the fixed count and the WORK_FLOW type for the inherited forUda overload.
        forUda(operator, uda, index, 10, IObjectTypes.WORK_FLOW);
    }

    protected void forUdt(short operator, Time udt, int index) {
        // Fills in the fixed count and the WORK_FLOW type for the inherited forUdt overload.
        forUdt(operator, udt,
                index, 3, IObjectTypes.WORK_FLOW);
    }
}
