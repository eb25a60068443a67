/*
 * Looks up message strings by key in a single resource bundle. The bundle is loaded on first use
 * with a locale taken from system properties and then cached in a static field. Missing keys come
 * back as an empty string.
 */
package com.allevia.core.message;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 
 * Assist class used to get messages
 */
public class MessagesUtil {
  
  
   private static ResourceBundle bundle = null;

	public static String getMessageByKey(String key){

	 // bundle stays null when loading fails, so every later call tries the load again.
	 if (bundle == null){
      try{
          String bundleName = "com.allevia.core.resources.PCClientError";

          // The .format properties take precedence; if user.language.format is unset and
          // user.language is de, the bundle locale language is de.
          String languageFormat = System.getProperty("user.language.format");
          if (languageFormat== null) languageFormat = System.getProperty("user.language");

          String countryFormat = System.getProperty("user.country.format");
          if (countryFormat==null) countryFormat = System.getProperty("user.country", "");
        
          bundle = ResourceBundle.getBundle(bundleName, new Locale(languageFormat, countryFormat));
      }catch(MissingResourceException e){
       System.out.println( "Message: " + e.getMessage());
       System.out.println( "Message: " + e.getClassName());
       System.out.println( "Message: " + e.getKey());      
       // A missing bundle yields an empty string, as an unknown key does.
       return "";
      }

    }

    String errorMessage ="";

    try{
      // The cast means a non-String value stored under key throws ClassCastException, which this
      // catch does not handle.
      errorMessage = (String)bundle.getObject(key);
    }catch(MissingResourceException e){
      System.out.println("Messages:Could not find "+ key);
    }
    return errorMessage;
  }
  
  public static void main(String[] args) {  
      System.out.print(MessagesUtil.getMessageByKey("commandcenter.change_the_active_configuration"));  
  }
  
  

}
