package com.allevia.common.constants;

import java.util.HashMap;

/**
 * This class is the default yellow page implementation: a registry of service
 * objects keyed by their interface or abstract class.
 * The default yellow page can be replaced through {@link #changePages}.
 * 
 */

public class YellowPages implements IYellowPages
{

    /**
     * The instance and the registry are both static, so every YellowPages instance shares one
     * registry.
     */
    private static YellowPages  defaultYP;    // local default Yellow Page
    /**
     * Stays null until getDefault is first called. Until then find returns null, and register and
     * unregister do nothing.
     */
    private static HashMap      registry;     // used to keep service mapping.

    /**
      * Replaces the default yellow page.
      * 
      * @param yellowPage the YellowPage to replace the current one
      */
    public static void changePages(YellowPages yellowPage)
    {
        // This swaps only the instance getDefault returns; the shared static registry and its
        // entries are kept.
        defaultYP = yellowPage;
    }

    /** {@inheritDoc} */
    public Object find(Class servicename)
    {
        if (registry != null)
        {
            // The map is not synchronized; only getDefault holds a lock.
            return registry.get(servicename);
        }
        return null;
    }

    /** {@inheritDoc} */
    public void register(Class servicename, Object object)
    {
        if (registry != null)
        {
            registry.put(servicename, object);
        }
    }
    
    /** {@inheritDoc} */
    public void unregister(Class servicename)
    {
        if (registry != null) {
            registry.remove(servicename);
        }
    }

    /**
     * Returns the default {@link IYellowPages}, creating it and its registry
     * on the first call.
     * 
     * @return IYellowPages This is instance of {@link YellowPages}.
     */
    public static synchronized IYellowPages getDefault()
    {
        if (registry == null)
        {
            registry = new HashMap();
        }

        if (defaultYP != null)
        {
            return defaultYP;
        }

        // The registry is created on the first call, even if changePages installed the
        // instance first.
        defaultYP = new YellowPages();

        return defaultYP;
    }

}
