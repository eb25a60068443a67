package com.allevia.compatibility.client;

/**
 * A named client object carrying user defined attributes (UDAs), addressed by attribute name.
 */
public interface INamedUDA {

    String getName();

    void setName(String name);

    /**
     * Returns the value of the named user defined attribute.
     */
    Object getUDA(String name) throws AlleviaException;

    /**
     * Sets the value of the named user defined attribute.
     */
    void setUDA(Object value, String name) throws AlleviaException;
}
