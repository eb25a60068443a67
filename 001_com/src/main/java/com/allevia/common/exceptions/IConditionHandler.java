/*
 * Accepts a status, a BaseException or any exception, each with a source object and a console
 * flag.
 */
package com.allevia.common.exceptions;

/**
 * The condition handler interface.
 */
public interface IConditionHandler {

  public void handle(IStatus theStatus, Object source, boolean console);

  public void handle(BaseException theException, Object source, boolean console);
  
  public void handle(Exception theException, Object source, boolean console);
  
}
