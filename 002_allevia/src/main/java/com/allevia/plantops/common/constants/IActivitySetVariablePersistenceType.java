package com.allevia.plantops.common.constants;

/**
 *  Defines types of activity set variable persistence
 */
public interface IActivitySetVariablePersistenceType {

    /**
     *  Defines no user variable persistence
     */
    static final int  NONE = 1;

    /**
     * Defines standard variable persistence
     */
    static final int  STANDARD = 2;

    /**
     * Defines custom variable persistence
     */
    static final int CUSTOM = 3;

}
