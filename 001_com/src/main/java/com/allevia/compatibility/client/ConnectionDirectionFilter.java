/*
 * Builds a search over connection direction objects by adding equality criteria on the source or
 * destination port key. Each method records its criterion through Filter.addSearchBy and returns
 * this, so calls can be chained, for example
 * forSourcePortKeyEqualTo(a).forDestinationPortKeyEqualTo(b).
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IConnectionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ConnectionDirectionFilter extends Filter implements IConnectionFilterAttributes {

    /**
     * Constructor of ConnectionDirectionFilter.
     */
    public ConnectionDirectionFilter(Server server) {
        super(IObjectTypes.CONNECTION_DIRECTION, server);
    }

    /**
     * @exclude
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    /**
     * @exclude
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * @param value long
     * @return ConnectionDirectionFilter
     */
    public ConnectionDirectionFilter forDestinationPortKeyEqualTo(long value) {
        // Destination and source searches differ only in the first code, 6 here and 7 below; both
        // use the same second code with the key value.
        addSearchBy((short) 6,
            (short) 1, value);
        return this;
    }

    /**
     * @param value long
     * @return ConnectionDirectionFilter
     */
    public ConnectionDirectionFilter forSourcePortKeyEqualTo(long value) {
        addSearchBy((short) 7,
            (short) 1, value);
        return this;
    }
}
