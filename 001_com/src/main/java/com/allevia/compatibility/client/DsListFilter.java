/*
 * A fluent builder for search criteria over DsList objects: each method adds one condition with
 * operator code 1 and returns this filter for chaining. The booleans, list types and object types
 * are turned into the stored forms before matching: 1 or 0 for flags, and DataTypeMapper strings
 * for types. These strings match what DsList reports from getListTypeString and
 * getListObjectTypeString.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IListFilterAttributes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DsListFilter extends Filter implements IListFilterAttributes, Serializable {

    public DsListFilter(Server server) {
        super(IObjectTypes.DS_LIST, server);
    }

    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        getInnerData();
        s.defaultWriteObject();
    }

    // ========================================================================

    public DsListFilter forAllowDuplicatesEqualTo(boolean value) {
        // true is sent as 1 and false as 0.
        addSearchBy(ALLOW_DUPLICATES, (short) 1, (value ? 1 : 0));
        return this;
    }

    public DsListFilter forListTypeEqualTo(short value) {
        // The short type code is matched by its item-type string, not by its number.
        String type = DataTypeMapper.convertToItemTypeString(value);
        addSearchBy(LIST_TYPE, (short) 1, type);
        return this;
    }

    public DsListFilter forListObjectTypeEqualTo(short value) {
        addSearchBy(
                OBJECT_TYPE, (short) 1, DataTypeMapper.getClassNameByType(value));
        return this;
    }
} //class DsListFilter
