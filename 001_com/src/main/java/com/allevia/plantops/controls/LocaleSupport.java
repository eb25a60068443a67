/*
 * Static helpers around a shared array of Locales and a fixed table of well-known Locales.
 * setLocales fills localeAry, which getParent searches; the locale dialog calls setLocales before
 * it builds its tree. toString and toUsEnglishString turn a Locale into a
 * "Language-(Country)-(Variant)" label, in the default display language or in US English, and show
 * Chinese in China as PRC. isSystemDefinedLocale checks a Locale against the table filled by the
 * static block.
 */
package com.allevia.plantops.controls;

import com.allevia.core.utility.Utility;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * This class provides helper methods to process locales.
 */
public class LocaleSupport
{
    /**
     * Null until setLocales first receives a non-null list; getParent reads it directly.
     */
    public static Locale localeAry[];

    /**
     * Keyed by Locale; isSystemDefinedLocale only checks whether a key is present, and the names
     * stored as values are not read in this file.
     */
    private static Hashtable mapSystemDefinedLocales = new Hashtable();

    static
    {
        mapSystemDefinedLocales.put(Locale.ENGLISH, "ENGLISH");
        mapSystemDefinedLocales.put(Locale.FRENCH, "FRENCH");
        mapSystemDefinedLocales.put(Locale.GERMAN, "GERMAN");
        mapSystemDefinedLocales.put(Locale.ITALIAN, "ITALIAN");
        mapSystemDefinedLocales.put(Locale.JAPANESE, "JAPANESE");
        mapSystemDefinedLocales.put(Locale.KOREAN, "KOREAN");
        mapSystemDefinedLocales.put(Locale.CHINESE, "CHINESE");
        mapSystemDefinedLocales.put(Locale.SIMPLIFIED_CHINESE,
                "SIMPLIFIED_CHINESE");
        mapSystemDefinedLocales.put(Locale.TRADITIONAL_CHINESE,
                "TRADITIONAL_CHINESE");
        mapSystemDefinedLocales.put(Locale.FRANCE, "FRANCE");
        mapSystemDefinedLocales.put(Locale.GERMANY, "GERMANY");
        mapSystemDefinedLocales.put(Locale.ITALY, "ITALY");
        mapSystemDefinedLocales.put(Locale.JAPAN, "JAPAN");
        mapSystemDefinedLocales.put(Locale.KOREA, "KOREA");
        mapSystemDefinedLocales.put(Locale.UK, "UK");
        mapSystemDefinedLocales.put(Locale.US, "US");
        mapSystemDefinedLocales.put(Locale.CANADA, "CANADA");
        mapSystemDefinedLocales.put(Locale.CANADA_FRENCH, "CANADA_FRENCH");
        // Add 'de_CH', 'es', 'es_MX', 'es_CR' and 'es_PR'
        mapSystemDefinedLocales.put(new Locale("de", "CH"), "SWITZERLAND_GERMAN");
        mapSystemDefinedLocales.put(new Locale("es"), "SPANISH");
        mapSystemDefinedLocales.put(new Locale("es", "MX"), "MEXICO");
        mapSystemDefinedLocales.put(new Locale("es", "CR"), "COSTA RICA");
        mapSystemDefinedLocales.put(new Locale("es", "PR"), "PUERTO RICO");
    }

    
    /**
     * Returns the locale without variant matching the language and country
     * of the given variant locale.
     * @return Locale
     */
    public static Locale getParent(Locale aLocale)
    {
        // Only a locale with a variant can have a parent. The parent is the first array entry with
        // the same language and country and no variant, or null if there is none. Example: de_CH_X
        // with de_CH in the array returns de_CH.
        if (aLocale.getVariant().length() != 0)
        {
            Locale parent = null;
            for (int i = 0; i < localeAry.length; i++)
            {
                Locale l = localeAry[i];
                String language = aLocale.getLanguage();
                String country = aLocale.getCountry();
                if (l.getLanguage().equals(language) && l.getCountry().equals(country)
                        && l.getVariant().length() == 0)
                {
                    parent = localeAry[i];
                    break;
                }
            }
            return parent;
        }
        else
        {
            // only variant locales have a parent
            return null;
        }
    }

    
    /**
     * Sets the locale array from the given list; a null list keeps the
     * current array.
     * @param locales
     */
    public static Locale[] setLocales(Vector locales)
    {
        // A null list keeps the current array, which may still be null.
        if (locales != null){
            localeAry = Utility.toArray(Locale.class, locales);
        }
        return localeAry;
    }

    public static boolean isSystemDefinedLocale(Locale l)
    {
        // Matching uses Locale.equals, so es_MX is defined but es_AR is not. Hashtable.get throws
        // NullPointerException for a null argument.
        if ((String) mapSystemDefinedLocales.get(l) == null)
            return false;
        else
            return true;
    }

    /**
     * Builds the display language followed by the display country, if any.
     */
    private static String toLangCountryString(Locale l)
    {
        // Uses the default locale for display names. Under an English default, fr_CA gives
        // "French-(Canada)" and zh_CN gives "Chinese-(PRC)".
        String retVal = l.getDisplayLanguage();
        if (l.getCountry().length() != 0)
        {
            // Chinese in China is shown as PRC
            if (l.getCountry().equals(Locale.CHINA.getCountry())
                    && l.getLanguage().equals(Locale.CHINESE.getLanguage()))
            {
                retVal += "-(PRC)";
            }
            else
            {
                retVal += "-(" + l.getDisplayCountry() + ")";
            }
        }
        return retVal;
    }

    private static String toUsEnglishLangCountryString(Locale l)
    {
        // Same layout as toLangCountryString, but the names are always in US English whatever the
        // default locale is.
        String retVal = l.getDisplayLanguage(Locale.US);
        if (l.getCountry().length() != 0)
        {
            // Chinese in China is shown as PRC
            if (l.getCountry().equals(Locale.CHINA.getCountry())
                    && l.getLanguage().equals(Locale.CHINESE.getLanguage()))
            {
                retVal += "-(PRC)";
            }
            else
            {
                retVal += "-(" + l.getDisplayCountry(Locale.US) + ")";
            }
        }
        return retVal;
    }

    /**
     * Method toUsEnglishString
     * @param l
     */
    public static String toUsEnglishString(Locale l)
    {

        // A null locale returns null. Example: en_US with variant WIN gives "English-(United
        // States)-(WIN)", and plain "es" gives "Spanish".
        String retVal = null;
        if (l != null)
        {
            if (l.getVariant() != null && l.getVariant().length() != 0)
                retVal = toUsEnglishLangCountryString(l) + "-("
                        + l.getVariant() + ")";
            else if (l.getCountry().length() != 0)
            {
                retVal = toUsEnglishLangCountryString(l);
            }
            else if (l.getLanguage().length() != 0)
            {
                retVal = l.getDisplayLanguage(Locale.US);
            }
            else
            {
                retVal = l.getDisplayName(Locale.US);
            }
        }
        return retVal;
    }

    /**
     * Method toString
     * @param l
     */
    public static String toString(Locale l)
    {
        // Unlike toUsEnglishString, there is no null check, so the locale must be non-null. It
        // falls back to Locale.toString when language, country and variant are all empty.
        String retVal = null;

        if (l.getVariant() != null && l.getVariant().length() != 0)
            retVal = toLangCountryString(l) + "-(" + l.getVariant() + ")";
        else if (l.getCountry().length() != 0)
        {
            retVal = toLangCountryString(l);
        }
        else if (l.getLanguage().length() != 0)
        {
            retVal = l.getDisplayLanguage();
        }
        else
        {
            retVal = l.toString();
        }
        return retVal;
    }
}
