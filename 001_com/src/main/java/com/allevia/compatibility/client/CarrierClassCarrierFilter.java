/*
 * Holds search constraints on the carrier links of a carrier class; CarrierClassFilter creates one
 * as a sub-filter under its key when asked to match a carrier, and forwards its forCarrierEqualTo
 * calls here.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.ICarrierClassCarrierFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A filter for searching for CarrierClassCarrier 's
 */
public class CarrierClassCarrierFilter extends Filter implements ICarrierClassCarrierFilterAttributes {

    /**
     * Constructor
     */
    public CarrierClassCarrierFilter(Server api) {
        super((short) 84, api);
    }

    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        // Calls getInnerData before the default write, the same order CarrierClass and
        // CarrierClassFilter follow.
        getInnerData();
        s.defaultWriteObject();
    }

    protected boolean isSubFilterOnly() {
        return true;
    }

    public CarrierClassCarrierFilter forCarrierEqualTo(long key) {
        // Relation 1 is the code the EqualTo methods of CarrierClassFilter pass; returning this
        // lets calls chain.
        addSearchBy(CARRIER_KEY, (short) 1, key);
        return this;
    }

}
