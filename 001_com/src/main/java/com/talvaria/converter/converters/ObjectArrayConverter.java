package com.talvaria.converter.converters;

import com.talvaria.converter.StringConverter;

/**
 *   No real conversion is going on here.  This is put in here
 *   to pass Object[]s back and forth.
 *
 */

public class ObjectArrayConverter implements StringConverter {

    public ObjectArrayConverter() {
    }

    /**
     * Both branches return an empty array, so the string content is never used.
     */
    public Object toObject(String string) {

        if (string == null) {
            return new Object[0];
        } else {
            return new Object[0];
        }
    }

    /**
     * A null object throws a NullPointerException here.
     */
    public String toString(Object object) {
        return object.toString();
    }
}
