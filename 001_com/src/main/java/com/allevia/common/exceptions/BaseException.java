package com.allevia.common.exceptions;

/**
 * The base exception carries an IStatus describing the condition; its message and
 * cause are those of the status.
 */
public class BaseException extends Exception {

  private static final long serialVersionUID = 1L;

  private final IStatus status;

  public BaseException(IStatus theStatus) {
    // theStatus must not be null; its message and exception become this exception's message and
    // cause.
    super(theStatus.getMessage(), theStatus.getException());
    status = theStatus;
  }

  /**
   * Returns the status the condition handler works on.
   */
  public IStatus getStatus() {
    return status;
  }

}
