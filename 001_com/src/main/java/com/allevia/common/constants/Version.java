/*
 * Reads build and release strings from a ResourceBundle chosen by product component code.
 * componentToNameSpace turns the component into a package namespace, FILE_NAME is appended to form
 * the bundle base name, and the first getValue call loads that bundle and caches it in
 * resourceBundle. A bundle passed to the constructor skips loading, yet the component code is
 * still checked on every getValue. Once a bundle is cached, both getValue overloads read from it,
 * so a ClassLoader passed afterwards is not used.
 */
package com.allevia.common.constants;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is used to read version information stored in a resources bundle file.
 * 
 */

public class Version
{
    /**
     * Keys passed to getValue; a key missing from the bundle makes ResourceBundle.getString throw
     * MissingResourceException.
     */
    public  static final String KEY_BUILD_NUMBER                = "BuildNumber";
    public  static final String KEY_BUILD_DATE                  = "BuildDate";
    public  static final String KEY_BUILD_MODE                  = "BuildMode";
    public  static final String KEY_MAJOR_RELEASE               = "MajorRelease";
    public  static final String KEY_MINOR_RELEASE               = "MinorRelease";
    public  static final String KEY_RELEASE_TYPE                = "ReleaseType";
    public  static final String KEY_COPY_RIGHT                  = "CopyRight";
    public  static final String KEY_RESERVED_RIGHTS             = "ReservedRights";
    public  static final String KEY_TRADEMARK                   = "Trademark";
    public  static final String KEY_PLANTOPS_DB_MAJOR_RELEASE   = "PlantOpsDBMajorRelease";
    public  static final String KEY_PLANTOPS_DB_MINOR_RELEASE   = "PlantOpsDBMinorRelease";
    public  static final String KEY_PLANTOPS_DB_PATCH_LEVEL     = "PlantOpsDBPatchLevel";
    public  static final String KEY_DASHBOARD_DB_MAJOR_RELEASE  = "DashBoardDBMajorRelease";
    public  static final String KEY_DASHBOARD_DB_MINOR_RELEASE  = "DashBoardDBMinorRelease";
    public  static final String KEY_DATAMART_DB_MAJOR_RELEASE   = "DataMartDBMajorRelease";
    public  static final String KEY_DATAMART_DB_MINOR_RELEASE   = "DataMartDBMinorRelease";

    /**
     * Both constructors overwrite this, and componentToNameSpace checks it on every getValue call,
     * even when a bundle is already cached.
     */
    private short			component = -1;
    public	final static String FILE_NAME			= "VersionInformation";
    /**
     * Null means not yet loaded; after the first getValue it holds the bundle that every later
     * lookup uses.
     */
    private ResourceBundle	resourceBundle = null;

    public Version(short comp)
    {
        component = comp;
    }

    /**
     * Even with a bundle supplied, getValue still runs componentToNameSpace, so an unsupported
     * comp makes every lookup throw.
     */
    public Version(ResourceBundle rb, short comp)
    {
        component = comp;
        resourceBundle = rb;
    }

    /**
     * COMP_PLANT_OPS_CORE_SERVER and COMP_PLANT_OPS_CORE_DB map to the same namespace and so read
     * the same bundle; codes with no case, such as PLANT_OPS_PRODUCT 0 or COMMON_LINE 100, throw.
     */
    private static String componentToNameSpace(short comp)
    throws Exception
    {
        // Every case overwrites this and the default case throws, so NOT_DEFINED is never
        // returned.
        String ret = CommonStrings.NOT_DEFINED;

        switch ( comp )
        {
            case IProductConstants.COMP_PLANT_OPS_CORE_SERVER:
                ret = "com.allevia.plantops.coreserver.version";
                break;

            case IProductConstants.COMP_PLANT_OPS_CORE_SERVER_ADMIN:
                ret = "com.allevia.plantops.admin.server.version";
                break;

            case IProductConstants.COMP_PLANT_OPS_CORE_CLIENT:
                ret = "com.allevia.plantops.client.version";
                break;

            case IProductConstants.COMP_PLANT_OPS_CORE_CLIENT_PROXY:
                ret = "com.allevia.plantops.proxies.version";
                break;

            case IProductConstants.COMP_PLANT_OPS_CORE_DB:
                ret = "com.allevia.plantops.coreserver.version";
                break;

            case IProductConstants.COMP_PLANT_OPS_DATAMANAGEMENT_SERVER_ADMIN:
                ret = "com.allevia.plantops.datamanagement.admin.server.version";
                break;
                
            case IProductConstants.COMP_PLANT_OPS_DATAMANAGEMENT_SERVER:
                ret = "com.allevia.plantops.datamgt.version";
                break;

            case IProductConstants.COMP_COMMON:
                ret = "com.allevia.common.version";
                break;

            case IProductConstants.COMP_ENT_ADMIN_SERVER:
                ret = "com.allevia.admin.server.version";
                break;
                
            case IProductConstants.COMP_ENT_ADMIN_CLIENT:
                ret = "com.allevia.admin.client.version";
                break;
                
            case IProductConstants.COMP_ENT_ADMIN_DB:
                ret = "com.allevia.admin.server.dbscripting.version";
                break;
                
            default:
                throw new Exception("Unsupported component!");
        }

        return ret;
    }

    /**
     * Load the resource bundle through the class loader of this class.
     * @param nameSpace the bundle base name
     * @return the loaded bundle
     * @throws MissingResourceException if the bundle cannot be found
     */
    private ResourceBundle getBundle(String nameSpace)
    throws MissingResourceException
    {
        MissingResourceException re = null;
        ResourceBundle resource = null;
        // ResourceBundle.getBundle either returns a bundle or throws; the exception is captured
        // and rethrown below, and the "should never happen" branch covers a null result with
        // nothing caught.
        try {resource = ResourceBundle.getBundle(nameSpace, Locale.getDefault(), getClass().getClassLoader());}
        catch (MissingResourceException ex) {re = ex;}
        if (resource == null)
            if (re == null) throw new MissingResourceException("should never happen", nameSpace, null);
            else throw re;
        return resource;
    }

    private ResourceBundle getBundle(String nameSpace, ClassLoader cl)
    throws MissingResourceException
    {
        MissingResourceException re = null;
        ResourceBundle resource = null;
        // Same loading as the one-argument getBundle but through the caller's ClassLoader; each
        // successful load also prints a banner to standard output.
        try {resource = ResourceBundle.getBundle(nameSpace, Locale.getDefault(), cl);System.out.println("================Get Class Loader=================");}
        catch (MissingResourceException ex) {re = ex;}
        if (resource == null)
            if (re == null) throw new MissingResourceException("should never happen", nameSpace, null);
            else throw re;
        return resource;
    }
    
    public String getValue(String key)
    throws Exception
    {
        String ret = null;

        String nameSpace = componentToNameSpace(component);

        // Lazy load; for COMP_COMMON the base name is
        // "com.allevia.common.version.VersionInformation", looked up under the default Locale.
        if (resourceBundle == null)
            resourceBundle = getBundle(nameSpace + "." + FILE_NAME);
        ret = resourceBundle.getString(key);

        return ret;
    }
    
    /**
     * Example: COMP_COMMON gives "com.allevia.common.version.VersionInformation".
     */
    public static String getBundleName(short comp)
    throws Exception
    {
    	// Builds the same base name getValue loads, so a caller can load the bundle itself and
    	// pass it to the two-argument constructor.
    	return componentToNameSpace(comp) + "." + FILE_NAME;
    }
    
    public String getValue(String key, ClassLoader cl)
    throws Exception
    {
        String ret = null;

        String nameSpace = componentToNameSpace(component);

        // cl is used only when nothing is cached yet; if a bundle was loaded earlier by either
        // overload or given to the constructor, cl has no effect.
        if (resourceBundle == null)
            resourceBundle = getBundle(nameSpace + "." + FILE_NAME, cl);
        ret = resourceBundle.getString(key);

        return ret;
    }
}
