/*
 * Drives a native scales interface through the ScalesDriverJNI singleton. Each command forwards to
 * the native call and parses the "@"-separated reply with parseJNIResult. It returns the resulting
 * ScalesDriverResult when the return code is 0 and throws ScalesDriverException otherwise. A
 * loaded flag, guarded by this object's monitor, makes every command except load and unload wait
 * until load() has returned from the native call. Because all public commands are synchronized on
 * the instance, commands on one driver run one at a time.
 */
package com.talvaria.scales.driver;

import com.talvaria.scales.AbstractScalesDescriptor;
import com.talvaria.scales.SerialPortScalesDescriptor;

public class ScalesDriver implements IScalesDriver 
{
   /**
    * Only ever holds a SerialPortScalesDescriptor, because the constructor rejects any other kind.
    */
   AbstractScalesDescriptor descriptor;
   /**
    * Passed to String.split as a regex; "@" has no special meaning there, so it splits on the
    * literal character.
    */
   private static final String SPLITCHAR = "@";
   /**
    * False until load() has received a native reply. Written only through setLoaded so that
    * waiting threads are woken.
    */
   private boolean loaded = false;

   public ScalesDriver(AbstractScalesDescriptor d)
   {
      if (d instanceof SerialPortScalesDescriptor)
      {
         descriptor = d;
      }
      else
      {
         throw new IllegalArgumentException("Descriptor is not instance of SerialPortScalesDescriptor");
      }
   }

   /**
    * Called from inside synchronized commands. wait() releases this monitor, so load() on another
    * thread can still enter. The loop re-checks the flag after every wake-up, and an interrupt is
    * swallowed, so the caller keeps waiting.
    */
   private synchronized final void waitForLoad()
   {
      // blocks until load() has completed
      while (!loaded)
      {
         try
         {
            wait();
         }
         catch (InterruptedException e1)
         { //nothing
         } 
      }
   }

   /**
    * notifyAll wakes every thread blocked in waitForLoad so that each one re-checks the flag.
    */
   private synchronized final void setLoaded(boolean loaded)
   {
      this.loaded = loaded;
      notifyAll();
   }

   protected final static ScalesDriverResult parseJNIResult(String jniResult)
   {
      String[] tokens = jniResult.split(SPLITCHAR);
      int length = tokens.length;
      int returnCode = -1;
      String result = "";
      String unit = "";
      int scale = -1;

      try
      {
         if (length >= 1) returnCode = Integer.parseInt(tokens[0]);
         if (length >= 2) result = tokens[1];
         if (length >= 3) unit = tokens[2];
         if (length >= 4) scale = Integer.parseInt(tokens[3]);
      }
      catch (NumberFormatException nfe)
      {
         return new ScalesDriverResult(-1, "Parsing error on result: " + jniResult, "", -1);
      }

      return new ScalesDriverResult(returnCode, result, unit, scale);
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1][SEPARATOR][driver result 2] ...
    */
    @Override
   public synchronized ScalesDriverResult load() throws ScalesDriverException
   {
      // Clears the flag first, so threads waiting for the load stay blocked until this reload has
      // a reply.
      setLoaded(false);

      ScalesDriverResult result = null;
      if (descriptor instanceof SerialPortScalesDescriptor)
      {
         SerialPortScalesDescriptor sd = (SerialPortScalesDescriptor) descriptor;

         // The COM port and scales number are passed to native code as decimal strings.
         String jniResult = ScalesDriverJNI.getInstance().load(sd.getProtocolQualifier(), Integer.toString(sd.getComPort()), Integer.toString(sd.getScalesNo()));
         result = parseJNIResult(jniResult);
         // Set once the native call returns, whether or not its return code is 0, so later
         // commands proceed even after a failed load.
         setLoaded(true);
      }
      else
      {
         throw new Error("Driver does not support descriptor class: " + descriptor.toString());
      }

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult unload() throws ScalesDriverException
   {
      // Does not wait for load and does not clear the loaded flag, so commands issued after unload
      // do not block.
      String jniResult = ScalesDriverJNI.getInstance().unload();
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult weigh(boolean continuous) throws ScalesDriverException
   {
      // Blocks until load() has completed. Because the method is synchronized, other commands on
      // this driver wait behind it.
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().weigh(continuous);
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult reset() throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().reset();
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult calibrate() throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().calibrate();
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult adjust() throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().adjust();
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult dynamic(boolean enable) throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().dynamic(enable);
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult zero() throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().zero();
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }   
   
   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult id() throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().id();
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }    

   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult keys(boolean enable) throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().keys(enable);
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }   
   
   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult tareWeighed() throws ScalesDriverException
   {
      waitForLoad();
      String jniResult = ScalesDriverJNI.getInstance().tareWeighed();
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }   
   
   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult tarePreset(String value) throws ScalesDriverException
   {
      waitForLoad();
      // The preset tare text goes to native code unparsed.
      String jniResult = ScalesDriverJNI.getInstance().tarePreset(value);
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }  
   
   /**
    * JNI Result: [return code][SEPARATOR][driver result 1] ...
    */
    @Override
   public synchronized ScalesDriverResult nominal(String unit, String value, String scale) throws ScalesDriverException
   {
      waitForLoad();
      // Forwarded in the same order. The native side names the second argument capacity.
      String jniResult = ScalesDriverJNI.getInstance().nominal(unit, value, scale);
      ScalesDriverResult result = parseJNIResult(jniResult);

      if (result.isOk())
      {
         return result;
      }
      else
      {
         throw new ScalesDriverException(result);
      }
   }  
}
