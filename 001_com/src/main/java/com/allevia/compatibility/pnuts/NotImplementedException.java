package com.allevia.compatibility.pnuts;

/**
 * Thrown by methods that have not been implemented.
 */
public class NotImplementedException extends Exception
{
   /**
    * Constructs a NotImplementedException instance, the default message is
    * equal to <i>"Not implemented"</i>.
    */
   public NotImplementedException()
   {
      // The message is fixed, so callers that need context should use the message constructor
      // instead.
      super("Not implemented");
   }


   /**
    * Constructs a NotImplementedException instance.
    *
    * @param  s The detailed message.
    */
   public NotImplementedException(String s)
   {
      super(s);
   }
}
