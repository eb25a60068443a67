/*
 * Short codes 1 to 3 for dependent, parent and standalone definitions, each with a matching
 * display string.
 */
package com.allevia.plantops.common.constants;

public interface IATDefinitionTypes {
    // no default 0, should be specified
    static final short TYPE_DEPENDENT = 1;
    static final short TYPE_PARENT = 2;
    static final short TYPE_STANDALONE = 3;

    /**
     * Display strings paired with the short codes above.
     */
    static final String TYPE_STR_DEPENDENT = "Dependent";
    static final String TYPE_STR_PARENT = "Parent";
    static final String TYPE_STR_STANDALONE = "Standalone";
}
