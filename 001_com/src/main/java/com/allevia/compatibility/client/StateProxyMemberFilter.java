package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IStateProxyMemberFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The <code>StateProxyMemberFilter</code> class is a subclass of the Filter
 * class that is used to create user-defined query predicates for
 * StateProxyMember objects.
 *
 * @see Filter
 */
public class StateProxyMemberFilter extends Filter implements IStateProxyMemberFilterAttributes {

    public StateProxyMemberFilter(final Server server) {
        // 232 is this filter's object type. It is distinct from the 231 used by StateProxyFilter.
        super((short) 232, server);
    }

    private void readObject(final ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
    }

    private void writeObject(final ObjectOutputStream s) throws IOException {
        // getInnerData syncs pending state into the data object before default serialization
        // writes the fields.
        getInnerData(); // make sure innerData is intact
        s.defaultWriteObject();
    }

    /**
     * Constrains the search so that the members must have an object key
     * equal to the given long integer value.
     *
     * @param dObjectKey The long integer object key to constrain on
     */
    public StateProxyMemberFilter forObjectKeyEqualTo(final long dObjectKey) {
        // Each constraint is added to the search, so chained calls narrow the result.
        addSearchBy(OBJECT_KEY, (short) 1, dObjectKey);
        return this;
    }

    /**
     * Constrains the search so that the object type must exactly match the
     * given short integer value.
     *
     * @param objectType A short integer large object to choose
     */
    public StateProxyMemberFilter forObjectTypeEqualTo(final short objectType) {
        addSearchBy(OBJECT_TYPE, (short) 1, objectType);
        return this;
    }

    /**
     * Constrains the search so that the members must have an association
     * status equal to the given int value.
     *
     * @param dAssociationStatus the int integer status to constrain on
     */
    public StateProxyMemberFilter forAssociationStatusEqualTo(final int dAssociationStatus) {
        addSearchBy(ASSOCIATION_STATUS, (short) 1, dAssociationStatus);
        return this;
    }
}
