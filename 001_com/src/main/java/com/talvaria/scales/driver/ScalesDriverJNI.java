/*
 * Wraps the native scales library as a process-wide singleton. The first getInstance loads the
 * libraries named under NativeLibs, calls native init, pushes every resource-bundle entry to
 * native setProperty, and then creates the native log object. Any non-zero reply throws
 * ScalesDriverException and leaves the singleton unset, so the next getInstance tries again. Every
 * native reply is an "@"-separated string that callers decode with ScalesDriver.parseJNIResult.
 */
package com.talvaria.scales.driver;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class encapsulates the native DLL calls
 *
 */
public class ScalesDriverJNI {

   /**
    * The base name of the resource bundle, used both for the library list and for the properties
    * sent to native code.
    */
   public static final String propertyLocation = "com.talvaria.scales.driver.ScalesDriver";
   private static ScalesDriverJNI instance = null;

   private native String init();

   private native String setProperty(String id, String value);

   private native String createLogObject();

   private native String deleteLogObject();

   private native String deinit();

   public native String load(String protocolQualifier, String comPort, String scalesNo);

   public native String unload();

   public native String weigh(boolean continuous);

   public native String calibrate();

   public native String adjust();

   public native String dynamic(boolean enable);

   public native String zero();

   public native String reset();

   public native String id();

   public native String keys(boolean enable);

   public native String tareWeighed();

   public native String tarePreset(String tare);

   public native String nominal(String unit, String capacity, String scale);

   /**
    * Synchronized, so concurrent first calls build only one instance. If the constructor throws,
    * instance stays null.
    */
   public synchronized static ScalesDriverJNI getInstance() throws ScalesDriverException 
   {
      if (instance == null) 
      {
         instance = new ScalesDriverJNI();
      }
      return instance;
   }

   /**
    * The order matters: the libraries must be loaded before any native method is invoked, and init
    * runs before properties are set and the log object is created.
    */
   private ScalesDriverJNI() throws ScalesDriverException 
   {
      super();
      loadDlls();
      String jniResult = init();
      ScalesDriverResult result = ScalesDriver.parseJNIResult(jniResult);

      if (result.isOk()) 
      {
         // getBundle throws the unchecked MissingResourceException if the bundle is absent, and
         // that exception is not converted here.
         ResourceBundle propertyBundle = ResourceBundle.getBundle(propertyLocation, Locale.getDefault(), ScalesDriverJNI.class.getClassLoader());
         Enumeration<String> keys = propertyBundle.getKeys();
         while (keys.hasMoreElements()) 
         {
            String key = keys.nextElement();
            String value = propertyBundle.getString(key);
            // Every key is sent, including NativeLibs. The order follows the bundle's key
            // enumeration, and the first failing key throws before the remaining keys are sent.
            jniResult = setProperty(key, value);
            result = ScalesDriver.parseJNIResult(jniResult);

            if (!result.isOk())
            {
               throw new ScalesDriverException(result);
            }
         }

         jniResult = createLogObject();
         result = ScalesDriver.parseJNIResult(jniResult);

         if (result.isOk()) 
         {
            return;
         }
      }
      // Reached when init or createLogObject fails. The result then holds that failing reply.
      throw new ScalesDriverException(result);
   }
    
   /**
    * Runs deinit before deleteLogObject and ignores both replies.
    */
   @Override
   public void finalize() 
   {
      deinit();
      deleteLogObject();
   }

   /**
    * Reads the comma-separated NativeLibs entry and loads each library in the listed order. Names
    * are not trimmed, so "a, b" asks for " b".
    */
   private void loadDlls() throws ScalesDriverException 
   {
      try 
      {
         ResourceBundle propertyBundle = ResourceBundle.getBundle(propertyLocation, Locale.getDefault(), ScalesDriverJNI.class.getClassLoader());
         String[] dllList = propertyBundle.getString("NativeLibs").split(",");
         for (int i = 0; i < dllList.length; i++) 
         {
            System.loadLibrary(dllList[i]);
         }

      }
      catch (java.lang.UnsatisfiedLinkError ule) 
      {
         // Link and security failures become a ScalesDriverException with code -1.
         ScalesDriverResult result = new ScalesDriverResult(-1, "UnsatisfiedLinkError when trying to load Scales Driver DLLs:" + ule.getLocalizedMessage(), "", -1);
         throw new ScalesDriverException(result);
      }
      catch (java.lang.SecurityException se) 
      {
         ScalesDriverResult result = new ScalesDriverResult(-1, "SecurityException when trying to load Scales Driver DLLs:" + se.getLocalizedMessage(), "", -1);
         throw new ScalesDriverException(result);
      }
   }
}
