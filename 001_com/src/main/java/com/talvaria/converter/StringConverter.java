/*
 * Contract for turning an object into text and text back into an object.
 */
package com.talvaria.converter;

public interface StringConverter {
    public String toString(Object object);
    public Object toObject(String string);
}
