package com.allevia.manager;

/**
 * Objects that can be converted to a byte array should implement this interface.
 */
public interface Saveable
{
    /**
     * Each implementer defines its own byte layout.
     */
    public byte[] toByteArray();
}
