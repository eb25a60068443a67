package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.core.utility.Preference;

import java.util.Properties;

/**
 * The OptionsSetting manages application preferences, providing
 * a central location for the application to access preference settings.
 */
public class OptionsSetting 
{
    /**
     * The name of the options file.
     */
    public static final String OPTIONS_FILE_NAME    = "~options.dat";
    
    /**
     * The station name.
     */
    public static final String STATION_KEY          = "Station";

    /**
     * Disable automatic timeouts.
     */
    public static final String DISABLE_AUTO_TIMEOUT_KEY = "DisableAutoTimeout";

    
    /**
     * Form factor settings.
     */
    public static final String FORM_FACTOR_KEY      = "FormFactor";
    
    /**
     * Locale connector character.
     */
    public static final String LOCALE_CONNECTOR     = "-";
    
    
    /**
     * Prefix for user-specific option keys.
     */
    public static final String USER_PREFIX          = "user.";

    /**
     * True if the options have been modified.
     */
    boolean changed = false;

    /**
     * Options key/value pairs.
     */
    Properties values;

    /**
     * Loads the preferences from the options file.
     */
    protected OptionsSetting()
    {
        try 
        {
            // If loading fails, values stays null and is created empty on first access through
            // getValues().
            values = (Properties)new Preference(OPTIONS_FILE_NAME).load();
        }
        catch (Throwable th) 
        {
            /*
             * Exception occures if the properties file does not exist.
             */
        }
    }

    public boolean isChanged()
    {
        return changed;
    }

    /**
     * A null value removes the key. Either way the options are marked changed, even if nothing
     * actually differed.
     */
    public void set(String key, String value)
    {
        if (value != null)
        {
            getValues().setProperty(key, value);
        }
        else
        {
            getValues().remove(key);
        }
        changed = true;
    }

    public String get(String key)
    {
        return getValues().getProperty(key);
    }

    /**
     * Lazily creates an empty Properties, so get and set never see a null map.
     */
    public Properties getValues()
    {
        if (values == null)
        {
            values = new Properties();
        }
        return values;
    }

    /**
     * Writes only when values exist. It does not reset the changed flag.
     */
    protected void save()
    {
        if (values != null)
        {
            (new Preference(OPTIONS_FILE_NAME)).save(values);
        }
    }
}
