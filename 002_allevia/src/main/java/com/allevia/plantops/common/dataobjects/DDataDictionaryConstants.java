/*
 * Shared constants for an empty string, and -1 for both int and long values.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DDataDictionaryConstants", namespace="dataobjects.common.plantops.allevia.com")
public class DDataDictionaryConstants {

	/**
	 * As static final compile-time constants, these values are inlined into the classes that use
	 * them, so changing one means recompiling those classes.
	 */
	public static final String EMPTY_STRING="";
	public static final int EMPTY_INT=-1;
	public static final long EMPTY_LONG=-1;

}
