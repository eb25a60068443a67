/*
 * Checked exception that a web-service operation can declare as a SOAP fault, pairing a message
 * and optional cause with a separate fault-detail object of the same simple name from another
 * package.
 */
package com.allevia.plantops.common.services.flowlothandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "flowlothandling.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {

  /**
   * Written out in full because its simple name matches this class; stays null unless one of the
   * two constructors that take it is used.
   */
  private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

  public AlleviaServerException() {
    super();
  }

  public AlleviaServerException(final String message) {
    super(message);
  }

  public AlleviaServerException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public AlleviaServerException(final String message,
      final com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
    super(message);
    this.alleviaServerException = alleviaServerException;
  }

  public AlleviaServerException(final String message,
      final com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException,
      final Throwable cause) {
    super(message, cause);
    this.alleviaServerException = alleviaServerException;
  }

  /**
   * Returns the stored detail object, which is null for the first three constructors.
   */
  public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
    return this.alleviaServerException;
  }
}
