package com.allevia.compatibility.client;

/**
 * A class of sublot containers, from which new sublot containers are created.
 */
public interface ISublotContainerClass {

    /**
     * Identifies the container class itself, not any container created from it.
     */
    long getKey();

    String getName();
}
