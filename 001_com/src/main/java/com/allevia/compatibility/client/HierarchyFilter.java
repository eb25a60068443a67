/*
 * Filter bound to the hierarchy object type: it passes IObjectTypes.HIERARCHY and the server to
 * Filter. Serialization calls getInnerData first so Filter can sync its data, and deserialization
 * only restores the default fields.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IHierarchyFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HierarchyFilter extends Filter implements IHierarchyFilterAttributes, java.io.Serializable {

    public HierarchyFilter(Server server) {
        // Hierarchy filter type
        super(IObjectTypes.HIERARCHY, server);
    }

    private void readObject(java.io.ObjectInputStream ois) throws java.lang.ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        this.getInnerData();
        oos.defaultWriteObject();
    }

}
