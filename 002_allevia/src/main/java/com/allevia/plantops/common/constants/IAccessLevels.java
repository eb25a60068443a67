package com.allevia.plantops.common.constants;

/**
 * Integer access levels, where 0 means read-write and 1 means read-only.
 */
public interface IAccessLevels {
    static final int ACCESS_READ_WRITE = 0;
    static final int ACCESS_READ_ONLY = 1;
}
