/*
 * Resolves activity resources and helper classes against one fixed classpath prefix set in the
 * constructor. getInputStream prepends the prefix to a relative name, and loadHelperClass loads a
 * class from the dotted form of the same prefix. Both throw on a missing target instead of
 * returning null.
 */
package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.dbscripting.IResourceLocator;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.admin.common.log.LogManagerFactory;

import java.io.InputStream;

public class ResourceLocator implements IResourceLocator
{

    private String                flavor;

    private ILogManager           logger                 = null;

    public ResourceLocator()
    {

        logger = LogManagerFactory
                .getPOAdminServerLogManager();
        // The constructor sets the logger to log every level to file, so each missing-resource
        // warning is recorded.
        logger.setFileLoggerLevelAll();

        flavor = "com/allevia/plantops/admin/dcfScripts";
    }

    public InputStream getInputStream(String resourceName) throws Exception
    {
        ClassLoader myLoader = getClass().getClassLoader();

        // Example: "oracle/historical/initialization/reorganize.xml" becomes
        // "com/allevia/plantops/admin/dcfScripts/oracle/historical/initialization/reorganize.xml".
        resourceName = flavor + "/" + resourceName;

        // The first lookup is only an existence test and its stream is discarded; a fresh stream
        // is fetched for the caller.
        if (myLoader.getResourceAsStream(resourceName) == null)
        {
            String s = "Cannot load resource: " + resourceName;
            logger.logWarning(StackTrace.make(this), s);
            throw new Exception(s);
        } else
            return myLoader.getResourceAsStream(resourceName);

    }

    private String getClassNameFlavor()
    {
        String type = flavor;
        type = type.replace('/', '.');
        return type;
    }

    public Class loadHelperClass(String helperClassName) throws Exception
    {

        Class ret = null;

        // A null or empty name skips loading and returns null without error; "SystemMessagePack"
        // resolves to com.allevia.plantops.admin.dcfScripts.SystemMessagePack.
        if (helperClassName != null && !helperClassName.equals(""))
            try
            {
                // The helper class must live in the com.allevia.plantops.admin.dcfScripts
                // package.
                ret = Class
                        .forName(getClassNameFlavor() + "." + helperClassName);
            } catch (ClassNotFoundException cnfe)
            {
                throw new Exception("ResourceLocator: "
                        + "Helper Class Not Found: " + helperClassName);
            }
        return ret;
    }
}
