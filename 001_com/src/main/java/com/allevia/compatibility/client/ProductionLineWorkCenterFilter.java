/*
 * Collects selection criteria for links between production lines (the parent key) and work centers
 * (the child key). Each for... method adds one criterion through the inherited addSearchBy and
 * returns this filter for chaining. Key and site methods compare against a literal with code 1,
 * and the ...In methods pass code 2 with the KEY attribute of a nested work center or production
 * line filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ProductionLineWorkCenterFilter extends Filter implements IProductionLineWorkCenterFilterAttributes, Serializable {
    public ProductionLineWorkCenterFilter(Server server) {
        super((short) 179, server);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Invoked only for its side effect ahead of defaultWriteObject; the return value is
        // ignored.
        getInnerData();
        stream.defaultWriteObject();
    }

    protected boolean isSubFilterOnly() {
        return true;
    }

    public ProductionLineWorkCenterFilter forProductionLineKeyEqualTo(long key) {
        addSearchBy(PARENT_KEY, (short) 1, key);
        return this;
    }

    public ProductionLineWorkCenterFilter forWorkCenterKeyEqualTo(long key) {
        addSearchBy(CHILD_KEY, (short) 1, key);
        return this;
    }

    public ProductionLineWorkCenterFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    /**
     * Binds CHILD_KEY to the KEY attribute of the nested work center filter rather than to one
     * literal key.
     */
    public ProductionLineWorkCenterFilter forChildWorkCentersIn(WorkCenterFilter filter) {
        addSearchBy(CHILD_KEY, (short) 2, IWorkCenterFilterAttributes.KEY, filter);
        return this;
    }

    public ProductionLineWorkCenterFilter forParentProductionLinesIn(ProductionLineFilter filter) {
        addSearchBy(PARENT_KEY, (short) 2, IProductionLineFilterAttributes.KEY, filter);
        return this;
    }
}
