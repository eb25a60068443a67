package com.allevia.compatibility.client;

/**
 * A client object that can be a member of a StateProxy, identified by its key and object type.
 */
public interface ISupportStateProxy {

    /**
     * Returns the state proxy this object belongs to, or null.
     */
    StateProxy getStateProxy();

    /**
     * Key and object type together identify the member. A key alone is not enough.
     */
    long getObjectKey();

    short getObjectType();
}
