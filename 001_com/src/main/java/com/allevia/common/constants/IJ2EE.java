package com.allevia.common.constants;

/**
 * Enumerated requirements that are specific to the J2EE platform.
 *
 *
 */
public interface IJ2EE
{
	/**
	 * System property naming the vendor of the J2EE container the application is deployed into.
	 */
	public final static String VENDOR_SYSTEM_PROPERTY = "com.allevia.plantops.j2eevendor";
	/**
	 * Expected values of the VENDOR_SYSTEM_PROPERTY property; code comparing the property should
	 * use these exact spellings, case included.
	 */
	public final static String VENDOR_WEBSPHERE   = "WebSphere";
	public final static String VENDOR_WEBLOGIC    = "WebLogic";
	public final static String VENDOR_JBOSS       = "JBoss";
	public final static String VENDOR_GLASSFISH   = "GlassFish";
}
