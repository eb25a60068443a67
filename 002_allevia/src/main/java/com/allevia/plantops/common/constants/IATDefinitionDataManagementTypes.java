/*
 * Short codes for how a definition's data is managed: purgeable, static or exportable.
 */
package com.allevia.plantops.common.constants;

public interface IATDefinitionDataManagementTypes {
    static final short TYPE_PURGEABLE = 0;
    static final short TYPE_STATIC = 1;
    static final short TYPE_EXPORTABLE = 2;
}
