package com.allevia.plantops.common.constants;

public interface IModificationFlags {
    /**
     * Values of a data object's modification flag, telling the server what to do with the object
     * when its owner is saved. Zero is new, so a freshly built data object counts as new.
     */
    static final short NEW = 0;
    static final short UNCHANGED = 1;
    static final short CHANGED = 2;
    /**
     * DELETED only marks the object; the server acts on it when the owner is saved.
     */
    static final short DELETED = 3;
}
