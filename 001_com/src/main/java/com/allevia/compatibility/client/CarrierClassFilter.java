package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICarrierClassCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ICarrierClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class CarrierClassFilter extends Filter implements ICarrierClassFilterAttributes {

    private com.allevia.compatibility.client.CarrierClassCarrierFilter itemFilter = null;

    public CarrierClassFilter(Server api) {
        // Distinct-only is set here and again after reset, so a class linked to several matching
        // carriers is returned once.
        super(IObjectTypes.CARRIER_CLASS, api);
        setDistinctOnly(true);
    }

    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        getInnerData();
        s.defaultWriteObject();
    }

    protected void setInnerData(DFilter subFilter) {
        super.setInnerData(subFilter);
        // A stored carrier sub-filter is taken out of the generic constraints and copied into the
        // typed item filter. Without this, later forCarrierEqualTo calls would add a second
        // sub-filter.
        FilterSearchConstraint constraint = getSearchBySubFilter(KEY,
                (short) 2, ICarrierClassCarrierFilterAttributes.CARRIER_CLASS_KEY, (short) 84);
        if (constraint != null) {
            DSubFilter temp = (DSubFilter) constraint.getSubFilter().getInnerData();
            removeSearchBy(constraint);
            // The sub-filter data is read before the constraint is removed, because removing it
            // may discard the sub-filter it came from.
            getCarrierClassCarrierFilter().copyFrom(temp);
        }
    }

    public void reset() {
        super.reset();
        // The item filter is dropped together with the constraints so it is re-created and added
        // again on the next carrier search.
        itemFilter = null;
        setDistinctOnly(true);
    }

    public CarrierClassFilter forNameContaining(String value) {
        addSearchBy(NAME, (short) 10, value);
        return this;
    }

    public CarrierClassFilter forNameEqualTo(String value) {
        addSearchBy(NAME, (short) 1, value);
        return this;
    }

    public CarrierClassFilter forNameStartingWith(String value) {
        addSearchBy(NAME, (short) 8, value);
        return this;
    }

    public CarrierClassFilter forCategoryContaining(String value) {
        addSearchBy(CATEGORY, (short) 10, value);
        return this;
    }

    public CarrierClassFilter forCategoryEqualTo(String value) {
        addSearchBy(CATEGORY, (short) 1, value);
        return this;
    }

    public CarrierClassFilter forCategoryStartingWith(String value) {
        addSearchBy(CATEGORY, (short) 8, value);
        return this;
    }

    public CarrierClassFilter forDescriptionContaining(String value) {
        addSearchBy(DESCRIPTION, (short) 10, value);
        return this;
    }

    public CarrierClassFilter forDescriptionEqualTo(String value) {
        addSearchBy(DESCRIPTION, (short) 1, value);
        return this;
    }

    public CarrierClassFilter forDescriptionStartingWith(String value) {
        addSearchBy(DESCRIPTION, (short) 8, value);
        return this;
    }

    public CarrierClassFilter forCarrierEqualTo(long key) {
        getCarrierClassCarrierFilter().forCarrierEqualTo(key);
        return this;

    }

    /**
     * Used to compare the user defined attributes with given <code>String</code> value.
     * 
     * @param aValue - A given value.
     * @return An instance of this <code>CarrierClassFilter</code>
     */
    public CarrierClassFilter forUda0EqualTo(String aValue) {

        forUda((short) 1, aValue, 0);
        return this;
    }

    /**
     * Used to compare the user defined attributes with given <code>String</code> value.
     * 
     * @param aValue - A given value.
     * @return An instance of this <code>CarrierClassFilter</code>
     */
    public CarrierClassFilter forUda1EqualTo(String aValue) {
        forUda((short) 1, aValue, 1);
        return this;
    }

    /**
     * Used to compare the user defined attributes with given <code>String</code> value.
     * 
     * @param aValue - A given value.
     * @return An instance of this <code>CarrierClassFilter</code>
     */
    public CarrierClassFilter forUda2EqualTo(String aValue) {
        forUda((short) 1, aValue, 2);
        return this;

    }

    /**
     * Used to compare the user defined attributes with given <code>String</code> value.
     * 
     * @param aValue - A given value.
     * @return An instance of this <code>CarrierClassFilter</code>
     */
    public CarrierClassFilter forUda3EqualTo(String aValue) {
        forUda((short) 1, aValue, 3);
        return this;
    }

    /**
     * Used to compare the user defined attributes with given <code>String</code> value.
     * 
     * @param aValue - A given value.
     * @return An instance of this <code>CarrierClassFilter</code>
     */
    public CarrierClassFilter forUda4EqualTo(String aValue) {
        forUda((short) 1, aValue, 4);
        return this;
    }

    /**
     * Used to compare the user defined attribute for string containment of the specified value.
     * 
     * @param value A given value
     * @return An instance of this <code>CarrierClassFilter</code>
     */

    public CarrierClassFilter forUda0Containing(String value) {
        forUda((short) 10, value, 0);
        return this;
    }

    /**
     * Used to compare the user defined attribute for string containment of the specified value.
     * 
     * @param value A given value
     * @return An instance of this <code>CarrierClassFilter</code>
     */

    public CarrierClassFilter forUda1Containing(String value) {
        forUda((short) 10, value, 1);
        return this;
    }

    /**
     * Used to compare the user defined attribute for string containment of the specified value.
     * 
     * @param value A given value
     * @return An instance of this <code>CarrierClassFilter</code>
     */

    public CarrierClassFilter forUda2Containing(String value) {
        forUda((short) 10, value, 2);
        return this;
    }

    /**
     * Used to compare the user defined attribute for string containment of the specified value.
     * 
     * @param value A given value
     * @return An instance of this <code>CarrierClassFilter</code>
     */

    public CarrierClassFilter forUda3Containing(String value) {
        forUda((short) 10, value, 3);
        return this;
    }

    /**
     * Used to compare the user defined attribute for string containment of the specified value.
     * 
     * @param value A given value
     * @return An instance of this <code>CarrierClassFilter</code>
     */

    public CarrierClassFilter forUda4Containing(String value) {
        forUda((short) 10, value, 4);
        return this;
    }

    public CarrierClassFilter orderByCategory(boolean ascending) {
        // Order code 1 is ascending and 2 is descending; this holds for every orderBy method here.
        addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public CarrierClassFilter orderByDescription(boolean ascending) {
        addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public CarrierClassFilter orderByName(boolean ascending) {
        addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /**
     * Allows for a sort based on the given uda
     * 
     * @param i the index of the uda
     * @param b true for ascending order
     * @return An instance of this <code>CarrierClassFilter</code>
     */
    public CarrierClassFilter orderByUda(int i, boolean b) {
        // Mapped with the same 5-column index as CarrierClass.getUDA, so filter index i matches
        // UDA number i.
        orderByUda(UDADefinition.getUDAKeyFromIndex(5, i), b);
        return this;
    }

    private com.allevia.compatibility.client.CarrierClassCarrierFilter getCarrierClassCarrierFilter() {
        if (itemFilter == null) {
            // Created once and attached as a sub-filter under the same codes that setInnerData
            // looks for; it shares this filter's object source.
            itemFilter = new com.allevia.compatibility.client.CarrierClassCarrierFilter(getServer());
            itemFilter.setObjectSource(getObjectSource());
            addSearchBy(KEY, (short) 2, ICarrierClassCarrierFilterAttributes.CARRIER_CLASS_KEY, itemFilter);
            List l = null;
            // For object source 3, existing constraints on attribute 4 are copied into the item
            // filter, but only when it is first created; ones added later are not copied.
            if (3 == getObjectSource()) {
                l = getSearchBy(SITE_NUMBER);
                if (l != null) {
                    for (int i = 0; i < l.size(); i++) {
                        FilterSearchConstraint node = (FilterSearchConstraint) l.get(i);
                        itemFilter.addSearchBy((short) 4, node.getRelation(), node.getValue());
                    }
                }
            }
        }
        return itemFilter;
    }

    private void forUda(short relation, String aValue, int udaIndex) {
        // Passes 5 UDA columns and object type 67, the same type code as the constructor.
        forUda(relation, aValue, udaIndex, 5, IObjectTypes.CARRIER_CLASS);
    }

    public CarrierClassFilter forCurrentStateStartingWith(String workFlowName, String aValue) {
        super._forCurrentStateStartingWith(KEY, workFlowName, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateEqualTo(String workFlowName, String aValue) {
        super._forCurrentStateEqualTo(KEY, workFlowName, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateContaining(String workFlowName, String aValue) {
        super._forCurrentStateContaining(KEY, workFlowName, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateNotEqualTo(String workFlowName, String aValue) {
        super._forCurrentStateNotEqualTo(KEY, workFlowName, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateIn(String workFlowName, String[] aValue) {
        super._forCurrentStateIn(KEY, workFlowName, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateNotEqualTo(String aValue) {
        super._forCurrentStateNotEqualTo(KEY, aValue, getObjectType());
        return this;

    }

    public CarrierClassFilter forCurrentStateIn(String[] aValue) {
        super._forCurrentStateIn(KEY, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateStartingWith(String aValue) {
        super._forCurrentStateStartingWith(KEY, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateEqualTo(String aValue) {
        super._forCurrentStateEqualTo(KEY, aValue, getObjectType());
        return this;
    }

    public CarrierClassFilter forCurrentStateContaining(String aValue) {
        super._forCurrentStateContaining(KEY, aValue, getObjectType());
        return this;
    }

}
