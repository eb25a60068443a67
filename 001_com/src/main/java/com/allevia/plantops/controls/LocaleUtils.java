/*
 * Builds two-way lookup tables between ISO country and language codes and their display names, so
 * that a name chosen from a sorted list can be turned back into a code. Country names come from
 * the JDK in the default locale's language, except for the codes in mapJavaCountryFixes, which
 * always use the fixed names stored there. The tables are filled once in static initialisation.
 * initMapsForLocale can be run again, but it adds to the existing maps without clearing them, so
 * name-to-code entries from an earlier language stay in place.
 */
package com.allevia.plantops.controls;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class LocaleUtils
{
	/**
	 * Keyed by two-letter ISO country code; these names take precedence over what the JDK would
	 * return.
	 */
	private static Hashtable mapJavaCountryFixes = new Hashtable();

	/**
	 * Static initialisers run in textual order, so this table is filled before initMapsForLocale
	 * calls getDisplayCountry below. If the blocks were swapped, those lookups would miss the
	 * fixes.
	 */
	static
	{
		mapJavaCountryFixes.put("AG", "Antigua And Barbuda");
		mapJavaCountryFixes.put("AQ", "Antarctica");
		mapJavaCountryFixes.put("AS", "American Samoa");
		mapJavaCountryFixes.put("BA", "Bosnia And Herzegowina");
		mapJavaCountryFixes.put("BN", "Brunei Darussalam");
		mapJavaCountryFixes.put("BV", "Bouvet Island");
		mapJavaCountryFixes.put("CC", "Cocos (Keeling) Islands");
		mapJavaCountryFixes.put("CG", "Congo, Republic Of");
		mapJavaCountryFixes.put("CI", "Cote D'Ivoire");
		mapJavaCountryFixes.put("CK", "Cook Islands");
		mapJavaCountryFixes.put("CX", "Christmas Island");
		mapJavaCountryFixes.put("FK", "Falkland Islands (Malvinas)");
		mapJavaCountryFixes.put("FM", "Micronesia, Federated States Of");
		mapJavaCountryFixes.put("FO", "Faroe Islands");
		mapJavaCountryFixes.put("FX", "Metropolitan, France");
		mapJavaCountryFixes.put("GD", "Grenada");
		mapJavaCountryFixes.put("GI", "Gibraltar");
		mapJavaCountryFixes.put("GL", "Greenland");
		mapJavaCountryFixes.put("GS", "South Georgia And The South Sandwich Islands");
		mapJavaCountryFixes.put("GU", "Guam");
		mapJavaCountryFixes.put("HM", "Heard And Mc Donald Islands");
		mapJavaCountryFixes.put("HR", "Croatia (Local Name: Hrvatska)");
		mapJavaCountryFixes.put("IO", "British Indian Ocean Territory");
		mapJavaCountryFixes.put("IR", "Iran (Islamic Republic Of)");
		mapJavaCountryFixes.put("KN", "Saint Kitts And Nevis");
		mapJavaCountryFixes.put("KP", "Korea, Democratic People's Republic Of");
        mapJavaCountryFixes.put("KR", "Korea, Republic Of");
		mapJavaCountryFixes.put("KY", "Cayman Islands");
		mapJavaCountryFixes.put("LA", "Lao People's Democratic Republic");
		mapJavaCountryFixes.put("LC", "Saint Lucia");
		mapJavaCountryFixes.put("LY", "Libyan Arab Jamahiriya");
		mapJavaCountryFixes.put("MD", "Moldova, Republic Of");
		mapJavaCountryFixes.put("MH", "Marshall Islands");
		mapJavaCountryFixes.put("MK", "Macedonia, The Former Yugoslav Republic Of");
		mapJavaCountryFixes.put("MO", "Macau");
		mapJavaCountryFixes.put("MP", "Northern Mariana Islands");
		mapJavaCountryFixes.put("MV", "Maldives");
		mapJavaCountryFixes.put("MW", "Malawi");
		mapJavaCountryFixes.put("NF", "Norfolk Island");
		mapJavaCountryFixes.put("NR", "Nauru");
		mapJavaCountryFixes.put("PM", "Saint Pierre And Miquelon");
		mapJavaCountryFixes.put("PN", "Pitcairn");
		mapJavaCountryFixes.put("PW", "Palau");
		mapJavaCountryFixes.put("RE", "Reunion");
		mapJavaCountryFixes.put("RU", "Russian Federation");
		mapJavaCountryFixes.put("SB", "Solomon Islands");
		mapJavaCountryFixes.put("SH", "Saint Helena");
		mapJavaCountryFixes.put("SJ", "Svalbard And Jan Mayen Islands");
		mapJavaCountryFixes.put("SM", "San Marino");
		mapJavaCountryFixes.put("ST", "Sao Tome And Principe");
		mapJavaCountryFixes.put("SY", "Syrian Arab Republic");
		mapJavaCountryFixes.put("TC", "Turks And Caicos Islands");
		mapJavaCountryFixes.put("TV", "Tuvalu");
		mapJavaCountryFixes.put("TZ", "Tanzania, United Republic Of");
		mapJavaCountryFixes.put("UM", "United States Minor Outlying Islands");
		mapJavaCountryFixes.put("VA", "Vatican City State (Holy See)");
		mapJavaCountryFixes.put("VC", "Saint Vincent And The Grenadines");
		mapJavaCountryFixes.put("VG", "Virgin Islands (British)");
		mapJavaCountryFixes.put("VI", "Virgin Islands (U.S.)");
		mapJavaCountryFixes.put("VN", "Viet Nam");
		mapJavaCountryFixes.put("WF", "Wallis And Futuna Islands");
		mapJavaCountryFixes.put("WS", "Samoa");
		mapJavaCountryFixes.put("ZR", "Congo, The Democratic Republic Of The");
	}
	
	/**
	 * Maps Locale Country Strings to Country Codes.
	 */
	public static Map countryMap;
	/**
	 * Code to display name; this is the reverse of countryMap.
	 */
	public static Map codeToDisplayCountryMap;
	
	/* 
	 * Maps language strings to Language codes.
	 */
	public static Map languageMap;
	/**
	 * Language code to display name; this is the reverse of languageMap.
	 */
	public static Map codeToDisplayLanguageMap;
	
	static 
	{
		countryMap = new HashMap();
		codeToDisplayCountryMap = new HashMap();
		languageMap = new HashMap();
		codeToDisplayLanguageMap = new HashMap();
		// Runs after the four maps exist, because it writes into all of them.
		initMapsForLocale();
	}
	
	
	/**
	 * Initialize the Country and Language maps for the default Locale language.
	 */
	 public static void initMapsForLocale() {
		 String[] countries = Locale.getISOCountries();
		 String[] languages= Locale.getISOLanguages();
		 
		 for (int i= 0; i < countries.length; i++) {
		 	// When two codes give the same display name, the later code overwrites the earlier one
		 	// in countryMap, while codeToDisplayCountryMap keeps both codes.
		 	String displayCountry = getDisplayCountry(countries[i]);
			 countryMap.put(displayCountry, countries[i]);
			 codeToDisplayCountryMap.put(countries[i], displayCountry);
		 }
		
		 for (int i=0; i < languages.length; i++) {
		 	// Language names come from the JDK in the default locale; there is no fix table for
		 	// languages.
		 	String displayLanguage = new Locale(languages[i]).getDisplayLanguage();
			 languageMap.put(displayLanguage, languages[i]);
			 codeToDisplayLanguageMap.put(languages[i], displayLanguage);
		 }
	 }

	 /**
	  * Given the displayed country name, lookup the country code.
	  * 
	  * @param displayName - the displayed country name
	  * @return the code for the country
	  */
	 public static String lookupLocaleCountryCode(String displayName)
	 {
		 // Exact, case-sensitive match on the display name; an unknown name returns null.
		 return (String)countryMap.get(displayName);
	 }
	
	
	/**
	 * Given the Locale displayed name, lookup the language code.
	 * 
	 * @param displayName - the displayed language Locale name
	 * @return the code for the Locale
	 */
	public static String lookupLocaleLanguageCode(String displayName)
	{
		// Exact, case-sensitive match; an unknown name returns null.
		return (String)languageMap.get(displayName);
	}
	
	public static String countryCodeToDisplay(String code) {
		// Returns null for codes outside Locale.getISOCountries.
		return (String) codeToDisplayCountryMap.get(code);
	}
	
	public static String languageCodeToDisplay(String code) {
		// Returns null for codes outside Locale.getISOLanguages.
		return (String) codeToDisplayLanguageMap.get(code);
	}
	
	 
	public static String getDisplayCountry(String country)
	{
		// Example: "RU" always gives "Russian Federation". "FR" is not in the table, so under an
		// English default it is built as Locale("en", "FR") and gives "France".
		String displayCountry = (String)mapJavaCountryFixes.get(country);
		if (displayCountry == null)
		{
			String language = Locale.getDefault().getLanguage();
			Locale loc = new Locale(language, country);
			displayCountry = loc.getDisplayCountry();
		}
		return displayCountry;
	}
	
	public static Object[] getSortedDisplayCountries() {
		// A fresh array on each call, in natural String order, which is case-sensitive and not
		// locale collation.
		Object[] countryArray = countryMap.keySet().toArray();
		Arrays.sort(countryArray);
		return countryArray;
	}
	
	
	public static Object[] getSortedDisplayLanguages() {
		// Same as getSortedDisplayCountries, but over the language display names.
		Object[] langArray = languageMap.keySet().toArray();
		Arrays.sort(langArray);
		return langArray;
	}

}
