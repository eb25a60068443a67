package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IProductionLineStorageUnitFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ProductionLineStorageUnitFilter extends Filter implements IProductionLineStorageUnitFilterAttributes, Serializable {
    public ProductionLineStorageUnitFilter(Server server) {
        super((short) 216, server);
    }

    /**
     * Nothing beyond the default fields needs restoring on deserialization.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    /**
     * Refreshes the inner data before the default fields are written, so the serialized state is
     * current.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        getInnerData();
        stream.defaultWriteObject();
    }

    /**
     * This filter is only used as a sub-filter, never run on its own.
     */
    protected boolean isSubFilterOnly() {
        return true;
    }

    public ProductionLineStorageUnitFilter forProductionLineKeyEqualTo(long key) {
        addSearchBy((short) 2, (short) 1, key);
        return this;
    }

    public ProductionLineStorageUnitFilter forStorageUnitKeyEqualTo(long key) {
        addSearchBy((short) 3, (short) 1, key);
        return this;
    }

    public ProductionLineStorageUnitFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy((short) 4, (short) 1, siteNumber);
        return this;
    }

    /**
     * Uses the same attribute code as forStorageUnitKeyEqualTo, but matches it against the results
     * of a nested storage unit filter.
     */
    public ProductionLineStorageUnitFilter forChildStorageUnitsIn(StorageUnitFilter filter) {
        addSearchBy((short) 3, (short) 2, (short) 2, filter);
        return this;
    }

    /**
     * Uses the same attribute code as forProductionLineKeyEqualTo, but matches it against the
     * results of a nested production line filter.
     */
    public ProductionLineStorageUnitFilter forParentProductionLinesIn(ProductionLineFilter filter) {
        addSearchBy((short) 2, (short) 2, (short) 2, filter);
        return this;
    }
}
