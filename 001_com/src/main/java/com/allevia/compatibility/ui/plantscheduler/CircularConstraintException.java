package com.allevia.compatibility.ui.plantscheduler;

// ****************************************************************************
// Class: CircularConstraintException
// Superclass: Exception
// ****************************************************************************
/**
 *  An exception that can be used by classes that encounter an error during calculations 
 *  involving constraints.
 */
public class CircularConstraintException extends Exception
{

   // ***************************************************************
   // Method: CircularConstraintException()
   // ***************************************************************
   /**
    *  Constructs an exception with a null message.
    */
   public CircularConstraintException()
   {
      super();
   }

   // ***************************************************************
   // Method: CircularConstraintException(String)
   // ***************************************************************
   /**
    *  Constructs an exception with message.
    * 
    * @param message String message
    */
   public CircularConstraintException(String message)
   {
      // The message can be read with getMessage().
      super(message);
   }
}
