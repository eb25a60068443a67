/*
 * Gathers the string names for a system service: one bean name, plus operations for error and UI
 * messages, session snapshots, passwords, node and database info, log items, add-ons and locales.
 * Each value is spelled as its field name.
 */
package com.allevia.plantops.coreserver.constants;

public interface ISystemBean {
	
	public static final String SystemBean             = "SystemBean";
    public static final String  getSystemErrorMessages   = "getSystemErrorMessages";
    public static final String  getUserSessionSnapshots  = "getUserSessionSnapshots";
    public static final String  changePassword           = "changePassword";
    public static final String  getAppServerNodeName     = "getAppServerNodeName";
    public static final String  getEncryptedPassword     = "getEncryptedPassword";
    public static final String  getLogItemByKey          = "getLogItemByKey";
    public static final String  getLogItemByName         = "getLogItemByName";
    /**
     * diagnose and diagnose2 are separate strings. The numeral is part of the key, and this
     * interface links them in no other way.
     */
    public static final String  diagnose                 = "diagnose";
    public static final String  diagnose2                = "diagnose2";
    public static final String  getAddOnBlobs                = "getAddOnBlobs";
    public static final String  getAllAddOns           = "getAllAddOns";
	public static final String  getDBInfo                = "getDBInfo";
	public static final String  getLogItems              = "getLogItems";
    public static final String  getUIMessages            = "getUIMessages";
    /**
     * saveLogItem and saveLogItems, like getLogItems and the two getLogItemBy entries, differ by a
     * plural or suffix that must be kept exactly.
     */
    public static final String  saveLogItem              = "saveLogItem";
    public static final String  saveLogItems             = "saveLogItems";
    public static final String  getLocaleByKey           = "getLocaleByKey";

}
