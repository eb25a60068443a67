/*
 * Stands in for a hardware driver by asking an IOfflineScalesControl for values. Plain weighing,
 * calibration, adjustment and weighed tare request a measured value and wrap it with the
 * descriptor's formatter. A preset tare is parsed from the given text. reset, zero, keys, id and
 * nominal return fixed success texts without contacting anything. load, unload, dynamic and
 * continuous weighing throw Error. A missing value, or a negative tare, becomes a
 * ScalesDriverException built from a code-0 result, so its getType() is OK.
 */
package com.talvaria.scales.driver;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.AbstractScalesDescriptor;
import com.talvaria.scales.IOfflineScalesControl;

/**
 * This class implements a connection to a "pseudo" scales driver: It reacts to
 * driver commands by requesting the values from the offline scales control.
 * The result of such user interaction is then converted in the
 * ScalesDriverResult and passed to the caller.
 */
public class ScalesOfflineDriver implements IScalesDriver 
{ 
    
   /**
    * These defaults are replaced by texts from the descriptor's DsMessages when one is available.
    */
   private String string_no_value_entered_in_offline_mode =  "No value entered in offline mode.";
   private String string_negative_value_entered_in_offline_mode =  "Negative value entered in offline mode.";

   /**
    * May be null. The constructor then keeps the default messages.
    */
   private AbstractScalesDescriptor descriptor = null;
   private IOfflineScalesControl offlineScalesControl = null;
    
   public ScalesOfflineDriver(AbstractScalesDescriptor descriptor, IOfflineScalesControl offlineScaleDlg) 
   {
      this.descriptor = descriptor;
      this.offlineScalesControl = offlineScaleDlg;
      
      DsMessages dsMessages = null;
      if( descriptor != null )
      {
         dsMessages = descriptor.getDsMessages();
      }
      if( dsMessages != null )
      {
         string_no_value_entered_in_offline_mode = dsMessages.getValue("SCALE_OFFLINE_DLG_NO_VALUE");
         string_negative_value_entered_in_offline_mode =  dsMessages.getValue("SCALE_OFFLINE_DLG_NEGATIVE_VALUE");
      }
   }
   
    /**
     * Ignores its arguments. Note that the parameter order here reads unit, scale, capacity,
     * unlike the interface.
     */
    @Override
   public ScalesDriverResult nominal(String unit, String scale, String capacity) throws ScalesDriverException
   {
      return( new ScalesDriverResult("<nominal ok>") );
   }

    /**
     * Throws Error rather than ScalesDriverException, so callers that catch only the checked
     * exception do not catch it.
     */
    @Override
   public ScalesDriverResult load() throws ScalesDriverException
   {
      // should never be called
      throw new Error("Method load() must not be called.");
   }
   
    @Override
   public ScalesDriverResult unload() throws ScalesDriverException
   {
      // should never be called
      throw new Error("Method unload() must not be called.");
   }
   
    @Override
   public  ScalesDriverResult weigh( boolean continuous ) throws ScalesDriverException
   {
      ScalesDriverResult scalesDriverResult = null;
      if( !continuous )
      {
         // A null reply means no value was entered.
         IMeasuredValue curWeight = this.offlineScalesControl.requestWeigh();
         
         if( curWeight == null )
         {
            scalesDriverResult = new ScalesDriverResult( this.string_no_value_entered_in_offline_mode );
            // The one-argument constructor gives code 0, so this exception reports type OK.
            throw new ScalesDriverException( scalesDriverResult );
         }
         else
         {
            scalesDriverResult = new ScalesDriverResult( curWeight, descriptor.getMvFormatter() );
         }
         
      } 
      else
         throw new Error("Method weigh(true) must not be called.");

      return scalesDriverResult;
   }

    @Override
   public ScalesDriverResult reset() throws ScalesDriverException
   {
      return( new ScalesDriverResult("<reset ok>") );
   }

    @Override
   public ScalesDriverResult calibrate() throws ScalesDriverException
   {
      ScalesDriverResult scalesDriverResult = null;

      // Unlike tare, the value's sign is not checked here.
      IMeasuredValue curWeight = this.offlineScalesControl.requestcalibrateWeigh();
         
      if( curWeight == null )
      {
         scalesDriverResult = new ScalesDriverResult( this.string_no_value_entered_in_offline_mode );
         throw new ScalesDriverException( scalesDriverResult );
      }
      else
      {
         //return the entered value as measured value
         scalesDriverResult = new ScalesDriverResult( curWeight, descriptor.getMvFormatter() );
      }

      return scalesDriverResult;
   }

    @Override
   public ScalesDriverResult adjust() throws ScalesDriverException
   {
      ScalesDriverResult scalesDriverResult = null;

      // Follows the same path as calibrate but asks the control for the adjust value.
      IMeasuredValue curWeight = this.offlineScalesControl.requestadjustWeigh();
         
      if( curWeight == null )
      {
         scalesDriverResult = new ScalesDriverResult( this.string_no_value_entered_in_offline_mode );
         throw new ScalesDriverException( scalesDriverResult );
      }
      else
      {
         //return the entered value as measured value
         scalesDriverResult = new ScalesDriverResult( curWeight, descriptor.getMvFormatter() );
      }
      
      return scalesDriverResult;
   }

    @Override
   public ScalesDriverResult dynamic(boolean enable) throws ScalesDriverException
   {
      // should never be called
      throw new Error("Method dynamic() must not be called.");
   }

    @Override
   public ScalesDriverResult id() throws ScalesDriverException
   {
      return( new ScalesDriverResult("<unknown>") );
   }

   @Override
   public ScalesDriverResult keys(boolean enable) throws ScalesDriverException
   {
      return( new ScalesDriverResult("<keys ok>") );
   }

   @Override
   public ScalesDriverResult zero() throws ScalesDriverException
   {
      return( new ScalesDriverResult("<zero ok>") );
   }

    @Override
   public ScalesDriverResult tareWeighed() throws ScalesDriverException
   {
      ScalesDriverResult scalesDriverResult = null;

      IMeasuredValue tareWeight = this.offlineScalesControl.requestTareWeigh();
         
      if( tareWeight == null )
      {
         scalesDriverResult = new ScalesDriverResult( this.string_no_value_entered_in_offline_mode );
         throw new ScalesDriverException( scalesDriverResult );
      }
      else
      {
         // Only a strictly negative value is rejected. For example, -0.5 throws while 0 is
         // accepted.
         if( tareWeight.getValue().doubleValue() < 0 )
         {
            scalesDriverResult = new ScalesDriverResult( this.string_negative_value_entered_in_offline_mode );
            throw new ScalesDriverException( scalesDriverResult );
         }
         else
         {
            //return the tara result as measured value
            scalesDriverResult = new ScalesDriverResult( tareWeight, descriptor.getMvFormatter() );
         }
      }

      return scalesDriverResult;
   }

    @Override
   public ScalesDriverResult tarePreset(String strTara) throws ScalesDriverException
   {
      ScalesDriverResult scalesDriverResult = null;
      
      IMeasuredValue tareWeight = null;
      try
      {
         // Anything thrown in this block, including the negative-value exception below, lands in
         // the catch. That exception is then rewrapped with its own localized message, so the text
         // stays the same. A parse failure surfaces with the parser's message.
         tareWeight = this.descriptor.getMvFormatter().parse( strTara );
         
         if( tareWeight.getValue().doubleValue() < 0 )
         {
            scalesDriverResult = new ScalesDriverResult( this.string_negative_value_entered_in_offline_mode );
            throw new ScalesDriverException( scalesDriverResult );
         }
      }
      catch(Exception ex)
      {
         scalesDriverResult = new ScalesDriverResult( ex.getLocalizedMessage() );
         throw new ScalesDriverException( scalesDriverResult );
      }

      //return the tara result as measured value
      scalesDriverResult = new ScalesDriverResult( tareWeight, descriptor.getMvFormatter() );

      // Reaching this point means the parsed value is zero or more.
      return scalesDriverResult;
   }
}
