/*
 * Finder filter for semantic property sets, which passes the semantic-property-set object type to
 * the base Filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICategoricalFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SemanticPropertySetFilter extends Filter implements ICategoricalFilterAttributes, Serializable {

    public SemanticPropertySetFilter(Server server) {
        super(IObjectTypes.SEMANTIC_PROPERTY_SET, server);
    }
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Syncs the filter's inner data before default serialization, so the written fields hold
        // its current criteria.
        getInnerData();
        stream.defaultWriteObject();
    }
}
