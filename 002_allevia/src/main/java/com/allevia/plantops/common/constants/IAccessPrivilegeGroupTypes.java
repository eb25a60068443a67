package com.allevia.plantops.common.constants;

/**
 * Integer codes that separate performer privilege groups, 1, from verifier groups, 2.
 */
public interface IAccessPrivilegeGroupTypes {
    static final int GROUP_TYPE_PERFORMER = 1;
    static final int GROUP_TYPE_VERIFIER = 2;
}
