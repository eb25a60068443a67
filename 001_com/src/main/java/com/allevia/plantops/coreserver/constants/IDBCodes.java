/*
 * Collects database naming strings as String constants: tablespace names, prefixes for the
 * primary-key and secondary index names of runtime tables, a column-name suffix and a delimiter.
 */
package com.allevia.plantops.coreserver.constants;

public interface IDBCodes{
	
	// Tablespace name constants
	public static final String DS_SMALLTABLE_TABLESPACE = "DSSMALLTABLE";
	public static final String DS_SMALLINDEX_TABLESPACE = "DSSMALLINDEX";
	public static final String DS_LARGETABLE_TABLESPACE = "DSLARGETABLE";
	public static final String DS_LARGEINDEX_TABLESPACE = "DSLARGEINDEX";
	public static final String DS_TABLESPACE_RUNTIMETABLE = "DSDCTABLE";
	public static final String DS_TABLESPACE_RUNTIMETABLE_INDEX = "DSDCINDEX";
	
	// DS table creation constants
	public static final String RUNTIME_AT_PK_INDEX_PREFIX = "DPKB";
	public static final String RUNTIME_AT_INDEX0_PREFIX = "DXA0";
	public static final String RUNTIME_AT_INDEX1_PREFIX = "DXA1";
	public static final String RUNTIME_AT_INDEX2_PREFIX = "DXA2";
	public static final String RUNTIME_AT_INDEX3_PREFIX = "DXA3";
	public static final String RUNTIME_AT_INDEX4_PREFIX = "DXA4";
	public static final String RUNTIME_AT_USER_DEFINED_INDEX_PREFIX = "DXAT";

	public static final String RUNTIME_HIERARCHY_ID_COLUMNNAME_SUFFIX = "_id";
	public static final String RUNTIME_HIERARCHY_XFR_INDEX_PREFIX = "DXH0";

	/**
	 * This prefix has the same value as UDA_INSTANCE_PK_INDEX_PREFIX. Anything that must tell the
	 * two kinds of index apart needs more than the prefix.
	 */
	public static final String RUNTIME_DCS_PK_INDEX_PREFIX = "DPK_";
	public static final String RUNTIME_DCS_INDEX0_PREFIX = "DXD0";
	public static final String RUNTIME_DCS_INDEX1_PREFIX = "DXD1";
	public static final String RUNTIME_DCS_INDEX2_PREFIX = "DXD2";
	public static final String RUNTIME_DCS_INDEX3_PREFIX = "DXD3";
	
	/**
	 * The STA prefixes end in an underscore, while the DXA, DXD and DXH0 prefixes do not. Where a
	 * separator is wanted, it has to come from the code that builds the name.
	 */
	public static final String RUNTIME_STA_PK_INDEX_PREFIX = "STAPK_";
	public static final String RUNTIME_STA_INTERNAL_INDEX1_PREFIX = "STAIX1_";
	public static final String RUNTIME_STA_INTERNAL_INDEX2_PREFIX = "STAIX2_";
	public static final String RUNTIME_STA_INTERNAL_INDEX3_PREFIX = "STAIX3_";
	public static final String RUNTIME_STA_USER_DEFINED_INDEX_PREFIX = "STAUX_";
	
	/**
	 * The array's single element equals RUNTIME_AT_USER_DEFINED_INDEX_PREFIX but is written as a
	 * literal rather than a reference, so changing that constant leaves this array unchanged. The
	 * trailing comma inside the braces is legal Java and adds no element.
	 */
	public static final String[] USER_DEFINED_INDEXES_PREFIX = 
			{"DXAT",};

	public static final String UDA_INSTANCE_PK_INDEX_PREFIX = "DPK_";

	public static final String TRX_STATUS_DELIMITER = ";";
}
