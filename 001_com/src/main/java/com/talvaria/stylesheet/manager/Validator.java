/*
 * Static registry that checks style sheet property names and values. validElements maps each
 * property name to its allowed value pattern, which is either a regular expression String or the
 * Set of colour names; colorProperties records which names take colours. Both are filled in the
 * static block from GStyleConstants and can be extended or replaced later. Checks lowercase the
 * value's text before comparing, and the colour map aliases GStyleConstants.COLOR_NAMES until
 * setColorNames replaces it.
 */
package com.talvaria.stylesheet.manager;

import com.talvaria.stylesheet.elements.Value;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class Validator {

	private static HashSet colorProperties = new HashSet();
	private static HashMap validElements = new HashMap();
	private static HashMap colorNames = GStyleConstants.COLOR_NAMES;
	
	static {
		
		validElements.put(GStyleConstants.BACKGROUNDCOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.FOREGROUNDCOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.DISABLEDCOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.BORDERCOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.TASKPANEGROUPBACKCOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put( GStyleConstants.TASKPANEGROUPTITLEBACKCOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put( GStyleConstants.TASKPANEGROUPTITLEFORECOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put( GStyleConstants.BACKCOLORWARNING_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put( GStyleConstants.BACKCOLORERROR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		
		validElements.put(GStyleConstants.CURSOR_PROPERTY, GStyleConstants.CURSOR_VALUE_PATTERN);
		validElements.put(GStyleConstants.VISIBLE_PROPERTY, GStyleConstants.BOOLEAN_VALUE_PATTERN);
		validElements.put(GStyleConstants.SIZE_PROPERTY,GStyleConstants.SIZE_VALUE_PATTERN);
		validElements.put(GStyleConstants.FONTFAMILY_PROPERTY,GStyleConstants.FONTFAMILY_VALUE_PATTERN);
		validElements.put(GStyleConstants.FONTSTYLE_PROPERTY,GStyleConstants.FONTSTYLE_VALUE_PATTERN);
		validElements.put(GStyleConstants.FONTSIZE_PROPERTY,GStyleConstants.FONTSIZE_VALUE_PATTERN);
		validElements.put(GStyleConstants.HEIGHT_PROPERTY,GStyleConstants.HEIGHT_VALUE_PATTERN);
		validElements.put(GStyleConstants.WIDTH_PROPERTY,GStyleConstants.WIDTH_VALUE_PATTERN);
		validElements.put(GStyleConstants.STYLE_PROPERTY,GStyleConstants.STYLE_VALUE_PATTERN);
		validElements.put(GStyleConstants.BORDERSTYLE_PROPERTY,GStyleConstants.BORDERSTYLE_VALUE_PATTERN);
		validElements.put(GStyleConstants.TASKPANEGROUPITEMFORECOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.SMARTEDIT_LABEL_BACK_COLOR,GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.SMARTEDIT_LABEL_FONT_FAMILY,GStyleConstants.FONTFAMILY_VALUE_PATTERN);
		validElements.put(GStyleConstants.SMARTEDIT_LABEL_FONT_SIZE,GStyleConstants.FONTSIZE_VALUE_PATTERN);
		validElements.put(GStyleConstants.SMARTEDIT_LABEL_FONT_STYLE,GStyleConstants.FONTSTYLE_VALUE_PATTERN);
		validElements.put(GStyleConstants.SMARTEDIT_LABEL_FORE_COLOR,GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.SMARTEDIT_LABEL_STYLE,GStyleConstants.STYLE_VALUE_PATTERN);
		validElements.put(GStyleConstants.ROUNDBORDERCOLOR_PROPERTY, GStyleConstants.COLORNAME_VALUE_PATTERN);
		validElements.put(GStyleConstants.ROUNDBORDERSIZE_PROPERTY, GStyleConstants.BORDERSIZE_VALUE_PATTERN);

		colorProperties.add(GStyleConstants.BACKGROUNDCOLOR_PROPERTY);
		colorProperties.add(GStyleConstants.FOREGROUNDCOLOR_PROPERTY);
		colorProperties.add(GStyleConstants.DISABLEDCOLOR_PROPERTY);
		colorProperties.add(GStyleConstants.BORDERCOLOR_PROPERTY);
		colorProperties.add(GStyleConstants.TASKPANEGROUPBACKCOLOR_PROPERTY);
		colorProperties.add(GStyleConstants.TASKPANEGROUPTITLEBACKCOLOR_PROPERTY);
		colorProperties.add(GStyleConstants.TASKPANEGROUPTITLEFORECOLOR_PROPERTY);
		colorProperties.add( GStyleConstants.BACKCOLORERROR_PROPERTY);
		colorProperties.add( GStyleConstants.BACKCOLORWARNING_PROPERTY);
		// These names equal the task-pane item, label and round-border colour constants registered
		// above, so those properties also count as colour properties.
		colorProperties.add("group-item-fgcolor");
		colorProperties.add("label-back-color");
		colorProperties.add("label-fore-color");
		colorProperties.add("round-border-color");
		
	}

	
	/**
	 * Registers or replaces the pattern for prop. A pattern equal to the colour names' key set
	 * (Set equality compares contents) also marks prop as a colour property, while any other
	 * pattern leaves an earlier colour mark in place.
	 */
	public static void addPropertyValuePair(String prop,Object pattern){
		if(validElements.containsKey(prop)){
			validElements.remove(prop);
		}
		if(pattern.equals(colorNames.keySet())){
			 colorProperties.add(prop);
		}
		validElements.put(prop,pattern);
	}
	
	public static void addColorPorperty(String prop){
			colorProperties.add(prop);
	}

	/**
	 * A name counts as valid only when a pattern is registered for it.
	 */
	public static boolean isPropertyNameValid(String name) {
		return validElements.get(name)!=null;
	}

	/**
	 * Checks the value against the patterns of all properties, not of one. E.g. 'RED' lowercases
	 * to 'red', is found in the colour set and passes, and '12pt' passes through the font-size
	 * pattern; false comes back only when no pattern accepts it.
	 */
	public static boolean isPropertyValueValid(Value value) {
		String pattern = value.toString().toLowerCase();
		for( Object colorName : validElements.values()){

		    if( colorName instanceof Set )
		    {
		    	Set colorNames = (Set)colorName;
		    	      if( (new HashSet(colorNames).contains(pattern)) == true)
		    	    	  return true;
		    }
		    else if( colorName instanceof String)
		    {
		    	if(pattern.matches((String)colorName) )
		    		           return true;
		    }
		}
		return false;
	}

	/**
	 * Lowercases the value and requires the whole text to match the String pattern registered for
	 * name, e.g. 'Bold' with font-style gives true. The name must map to a String, not to the
	 * colour Set.
	 */
	public static boolean isNameValuePairValid(String name, Value value) {
		String expString = (String) validElements.get(name);
		if (value.toString().toLowerCase().matches(expString))
			return true;
		else
			return false;
	}	
	
	public static boolean isColorProperty(String name){
		return colorProperties.contains(name);
	}
	
	/**
	 * Compares the exact text against the colour map keys, which are lowercase, so 'Red' fails
	 * unless the caller lowercases it.
	 */
	public static boolean isColorNameValue(String color){
		return colorNames.containsKey(color);
	}
	
	/**
	 * Returns the live static set, so changes made by the caller affect later checks.
	 */
	public static HashSet getColorProperties() {
		return colorProperties;
	}

	public static void setColorProperties(HashSet colorProperties) {
		Validator.colorProperties = colorProperties;
	}

	public static HashMap getValidElements() {
		return validElements;
	}

	/**
	 * Replaces the whole map, dropping the entries registered in the static block unless the new
	 * map holds them.
	 */
	public static void setValidElements(HashMap validElements) {
		Validator.validElements = validElements;
	}

	/**
	 * Changes only the map used by addPropertyValuePair and isColorNameValue; the colour Set
	 * already stored in validElements still comes from GStyleConstants.
	 */
	public static void setColorNames(HashMap colorName) {
		colorNames = colorName;
	}	
	
	public static HashMap getColorNames() {
		return colorNames;
	}	
}
