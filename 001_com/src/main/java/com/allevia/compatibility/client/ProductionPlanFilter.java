package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProductionPlanFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Selection criteria for production plans, typed by the IObjectTypes.PRODUCTION_PLAN constant. It
 * declares no criteria methods of its own, so every condition comes through the inherited Filter
 * API.
 */
public class ProductionPlanFilter extends Filter implements IProductionPlanFilterAttributes, Serializable {
    public ProductionPlanFilter(Server server) {
        super(IObjectTypes.PRODUCTION_PLAN, server);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Called only for its side effect before the default write; the result is unused.
        getInnerData();
        stream.defaultWriteObject();
    }

    protected boolean isSubFilterOnly() {
        return true;
    }
}
