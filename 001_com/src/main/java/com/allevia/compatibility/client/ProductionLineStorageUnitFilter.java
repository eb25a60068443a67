/*
 * Collects selection criteria for links between production lines (the parent key) and storage
 * units (the child key). Each for... method records one criterion through the inherited
 * addSearchBy and returns this same filter, so calls can be chained. Equality methods pass code 1
 * with a literal value, while the ...In methods pass code 2 with the other side's KEY attribute
 * and a nested filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ProductionLineStorageUnitFilter extends Filter implements IProductionLineStorageUnitFilterAttributes, Serializable {
    /**
     * Passes a fixed object-type literal and the server to Filter, unlike ProductionPlanFilter,
     * which uses a named IObjectTypes constant.
     */
    public ProductionLineStorageUnitFilter(Server server) {
        super((short) 216, server);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Called only for its side effect before the default field write; the returned object is
        // discarded.
        getInnerData();
        stream.defaultWriteObject();
    }

    protected boolean isSubFilterOnly() {
        return true;
    }

    public ProductionLineStorageUnitFilter forProductionLineKeyEqualTo(long key) {
        addSearchBy(PARENT_KEY, (short) 1, key);
        return this;
    }

    public ProductionLineStorageUnitFilter forStorageUnitKeyEqualTo(long key) {
        addSearchBy(CHILD_KEY, (short) 1, key);
        return this;
    }

    public ProductionLineStorageUnitFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    /**
     * Ties CHILD_KEY to the KEY attribute of the given storage unit filter instead of to a single
     * literal key.
     */
    public ProductionLineStorageUnitFilter forChildStorageUnitsIn(StorageUnitFilter filter) {
        addSearchBy(CHILD_KEY, (short) 2, IStorageUnitFilterAttributes.KEY, filter);
        return this;
    }

    public ProductionLineStorageUnitFilter forParentProductionLinesIn(ProductionLineFilter filter) {
        addSearchBy(PARENT_KEY, (short) 2, IProductionLineFilterAttributes.KEY, filter);
        return this;
    }
}
