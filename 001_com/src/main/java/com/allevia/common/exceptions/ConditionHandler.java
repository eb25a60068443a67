/*
 * Prints statuses and exceptions to standard output, and every handle overload funnels into the
 * IStatus one. An exception that is not a BaseException is first wrapped as a severe BaseException
 * through the shared ConditionFactory. getInstance creates the shared handler on first use, and
 * setInstance can replace it.
 */
package com.allevia.common.exceptions;

import java.io.PrintStream;

/**
 * The default condition handler, which handles exceptions and status objects passed to it.
 */
public class ConditionHandler implements IConditionHandler {

  private static ConditionHandler defaultHandler = null;

  public static IConditionHandler getInstance() {
    if (defaultHandler == null) {
      defaultHandler = new ConditionHandler();
    }
    return defaultHandler;
  }

  public void handle(IStatus theStatus, Object source, boolean console) {
    print(System.out, theStatus);
  }

  public void handle(BaseException theException, Object source, boolean console) {
    handle(theException.getStatus(), source, console);
  }

  public void handle(Exception theException, Object source, boolean console) {
    BaseException exc = null;
    if (theException instanceof BaseException)
      exc = (BaseException) theException;
    else {
      // Code -1 maps to the code 0 text, so an exception whose message is "x" yields "Undefined
      // message code x".
      exc = ConditionFactory.getInstance().createBaseExceptionSevere(IStatusMessageCodes.DYNAMIC_MESSAGE_CODE, theException, theException.getMessage());
    }
    handle(exc, source, console);
  }
  
  private void print(PrintStream stream, IStatus theStatus) {
    // Locking the stream keeps this status from interleaving with other output that locks the same
    // stream.
    synchronized (stream) {
      // Statuses carrying a throwable are printed with their extended form; others as plain text.
      if (theStatus.getException() != null) {
        stream.print(theStatus.toStringEx());
      } else {
        stream.println(theStatus);
      }
    }
  }
  
  public static void setInstance(ConditionHandler handler) {
    defaultHandler = handler;
  }
    
}
