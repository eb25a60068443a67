/*
 * A checked exception that carries a driver's numeric return code as its type and the result text
 * as its message. The constants name the known codes, and getTypeAsString turns a code into a
 * label for display.
 */
package com.talvaria.scales.driver;

public class ScalesDriverException extends Exception 
{
      
   /*
    * ScalesDriver Exception Types
    */
   public static final int UNDEFINED = -1;
   /**
    * Matches ScalesDriverResult's success code. ScalesOfflineDriver throws exceptions built from
    * code-0 results, so those exceptions report this type.
    */
   public static final int OK = 0;
   public static final int LOAD_CONFLICT = 10;
   public static final int PROPERTY_CONFLICT = 15;
   public static final int LOG_CONFLICT = 16;
   public static final int UNLOAD_CONFLICT = 20;
   public static final int RESET_CONFLICT = 30;
   public static final int ZERO_CONFLICT = 40;
   public static final int TARE_CONFLICT = 50;
   public static final int DYNAMIC_CONFLICT = 60;
   public static final int KEYS_CONFLICT = 70;
   public static final int CAL_CONFLICT = 80;
   public static final int NOMINAL_CONFLICT = 90;
   public static final int ID_CONFLICT = 100;
   public static final int STATE_UNKNOWN = 110;
   public static final int STATE_EXECUTION = 111;
   public static final int STATE_OVERLOAD = 112;
   public static final int STATE_UNDERLOAD = 113;
   public static final int STATE_SYNTAX = 114;
   public static final int STATE_TRANSMISSION = 115;
   public static final int STATE_LOGICAL = 116;
   public static final int STATE_FUNCTION = 117;
   public static final int STATE_TIMEOUT = 119;
   
   private int _type;
   private String _info;
   
   /**
    * Has no message, and the type is UNDEFINED.
    */
   public ScalesDriverException()
   {
      super();
      _type = UNDEFINED;
   }
   
   /**
    * Keeps only the result text as the message and the return code as the type. The unit and scale
    * are dropped.
    */
   public ScalesDriverException(ScalesDriverResult result)
   {
      super(result.getResult());
      _type = result.getReturnCode();
   }
   
   public int getType()
   {
      return _type;
   }
   
   /**
    * Some labels differ from the constant names: STATE_TIMEOUT maps to "NOVALUE" and
    * STATE_OVERLOAD to "OVERLOAD". OK, UNLOAD_CONFLICT, RESET_CONFLICT, ZERO_CONFLICT and any
    * unlisted code fall to the default label. For example, type 0 prints
    * "UNKNOWN_SCALESRIVER_EXCEPTION".
    */
   public String getTypeAsString()
   {
      switch(_type)
      {
         case STATE_UNKNOWN:          return "UNKNOWN";
         case LOAD_CONFLICT:          return "LOAD_CONFLICT";
         case PROPERTY_CONFLICT:      return "PROPERTY_CONFLICT";
         case LOG_CONFLICT:           return "LOG_CONFLICT";
         case TARE_CONFLICT:          return "TARE_CONFLICT";
         case DYNAMIC_CONFLICT:       return "DYNAMIC_CONFLICT";
         case KEYS_CONFLICT:          return "KEYS_CONFLICT";
         case CAL_CONFLICT:           return "CAL_CONFLICT";
         case NOMINAL_CONFLICT:       return "NOMINAL_CONFLICT";
         case ID_CONFLICT:            return "ID_CONFLICT";
         case STATE_EXECUTION:        return "STATE_EXECUTION";
         case STATE_OVERLOAD:         return "OVERLOAD";
         case STATE_TIMEOUT:          return "NOVALUE";
         case STATE_UNDERLOAD:        return "UNDERLOAD";
         case STATE_SYNTAX:           return "STATE_SYNTAX";
         case STATE_TRANSMISSION:     return "STATE_TRANSMISSION";
         case STATE_LOGICAL:          return "STATE_LOGICAL";
         case STATE_FUNCTION:         return "STATE_FUNCTION";
         case UNDEFINED:              return "UNDEFINED_DRIVER";
         default:                     return "UNKNOWN_SCALESRIVER_EXCEPTION";         
      }
   }
   
   public void showType()
   {
      // Writes to standard output, not to a logger.
      System.out.println("Exception: " + getTypeAsString());
   }
   
}
