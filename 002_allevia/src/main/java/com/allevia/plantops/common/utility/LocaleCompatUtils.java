/*
 * Reports whether a Locale or a language code has an entry in one of two fixed tables. Both tables
 * are filled once by the static initializer and never changed afterwards. The two checks are
 * independent, and the stored resource-key strings are used only to test whether an entry exists.
 * A locale lookup does not fall back to its language, so a caller needing that must also call the
 * language check.
 */
package com.allevia.plantops.common.utility;

import java.util.Hashtable;
import java.util.Locale;

public class LocaleCompatUtils {
	
	//map between system defined Locales and their corresponding resource key
	private static Hashtable mapCompatSystemDefinedLocales = new Hashtable();
	
	//map between system defined languages and their corresponding resource key
	private static Hashtable mapCompatSystemDefinedLanguages = new Hashtable();

	static {
		// Keys are whole Locale objects, so a lookup hits only when language, country and variant
		// all match. For example, new Locale("es", "AR") misses even though new Locale("es") is
		// present.
		mapCompatSystemDefinedLocales.put(Locale.ENGLISH,			"ENGLISH");
		mapCompatSystemDefinedLocales.put(Locale.FRENCH,			"FRENCH");
		mapCompatSystemDefinedLocales.put(Locale.GERMAN,			"GERMAN");
		mapCompatSystemDefinedLocales.put(Locale.ITALIAN,			"ITALIAN");
		mapCompatSystemDefinedLocales.put(Locale.JAPANESE,			"JAPANESE");
		mapCompatSystemDefinedLocales.put(Locale.KOREAN,			"KOREAN");
		mapCompatSystemDefinedLocales.put(Locale.CHINESE,			"CHINESE");
		mapCompatSystemDefinedLocales.put(Locale.SIMPLIFIED_CHINESE,"SIMPLIFIED_CHINESE");
		mapCompatSystemDefinedLocales.put(Locale.TRADITIONAL_CHINESE,"TRADITIONAL_CHINESE");
		mapCompatSystemDefinedLocales.put(Locale.FRANCE,			"FRANCE");
		mapCompatSystemDefinedLocales.put(Locale.GERMANY,			"GERMANY");
		mapCompatSystemDefinedLocales.put(Locale.ITALY,				"ITALY");
		mapCompatSystemDefinedLocales.put(Locale.JAPAN,				"JAPAN");
		mapCompatSystemDefinedLocales.put(Locale.KOREA,				"KOREA");
		mapCompatSystemDefinedLocales.put(Locale.UK,				"UK");
		mapCompatSystemDefinedLocales.put(Locale.US,				"US");
		mapCompatSystemDefinedLocales.put(Locale.CANADA,			"CANADA");
		mapCompatSystemDefinedLocales.put(Locale.CANADA_FRENCH,		"CANADA_FRENCH");
		mapCompatSystemDefinedLocales.put(new Locale("de", "CH"),	"SWITZERLAND_GERMAN");
		mapCompatSystemDefinedLocales.put(new Locale("es"),			"SPANISH");
		mapCompatSystemDefinedLocales.put(new Locale("es", "MX"),	"MEXICO");
		mapCompatSystemDefinedLocales.put(new Locale("es", "CR"),	"COSTA RICA");
		mapCompatSystemDefinedLocales.put(new Locale("es", "PR"),	"PUERTO RICO");
		
		// Keys are plain language-code strings, matched exactly and case-sensitively, so "en" hits
		// while "EN" or "en_US" misses.
		mapCompatSystemDefinedLanguages.put("en",	"ENGLISH");
		mapCompatSystemDefinedLanguages.put("fr",	"FRENCH");
		mapCompatSystemDefinedLanguages.put("de",	"GERMAN");
		mapCompatSystemDefinedLanguages.put("it",	"ITALIAN");
		mapCompatSystemDefinedLanguages.put("ja",	"JAPANESE");
		mapCompatSystemDefinedLanguages.put("ko",	"KOREAN");
		mapCompatSystemDefinedLanguages.put("zh",	"CHINESE");
		mapCompatSystemDefinedLanguages.put("es",	"SPANISH");
	}
	
	/**
	 * SystemDefined locale <br>
	 * Checks whether a Locale resource key exists for the locale
	 * 
	 * @param inLocale Locale
	 * @return boolean
	 */
	public static boolean isCompatSystemDefinedLocale(Locale inLocale) {
		// Hashtable.get throws NullPointerException on a null key, so inLocale must not be null.
		// The result is true exactly when an entry exists.
		String strLocale = (String) mapCompatSystemDefinedLocales.get(inLocale);
		if(strLocale == null) 
			return false;
		else 
			return true;
	}

	/**
	 * SystemDefined language <br>
	 * Checks whether a Locale resource key exists for the language
	 * 
	 * @param inLanguage String
	 * @return boolean
	 */
	public static boolean isCompatSystemDefinedLanguage(String inLanguage) {
		// The same rule applies here: a null inLanguage throws NullPointerException instead of
		// returning false.
		String strLanguage = (String) mapCompatSystemDefinedLanguages.get(inLanguage);
		if(strLanguage == null) 
			return false;
		else 
			return true;
	}
}
