/*
 * Maps value types to two-character suffixes, each an underscore followed by one capital letter.
 */
package com.allevia.plantops.coreserver.constants;

public interface IColumnNamePostfix {

    /**
     * Letters do not always match the type's initial, for example _Y for boolean and _I for long.
     * Look up the constant rather than deriving it.
     */
    public static final String TYPE_BOOLEAN = "_Y";
    public static final String TYPE_FLOAT = "_F";
    public static final String TYPE_STRING = "_S";
    public static final String TYPE_DATETIME = "_T";
    public static final String TYPE_LONG = "_I";
    public static final String TYPE_DECIMAL = "_D";
    public static final String TYPE_BINARY = "_B";
    public static final String TYPE_MEASUREDVALUE = "_V";
	public static final String TYPE_UOMCONVERSION = "_C";
}
