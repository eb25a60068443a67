/*
 * SAC error handler that logs each warning, error and fatal error to the event log and rethrows
 * it, even a warning.
 */
package com.talvaria.stylesheet.io;

import com.allevia.core.eventlog.EventLog;

import org.w3c.css.sac.CSSParseException;

public class DefaultErrorHandler implements org.w3c.css.sac.ErrorHandler {

  public DefaultErrorHandler() {
  }

  public void warning(CSSParseException exception) throws org.w3c.css.sac.CSSException {
    EventLog.logException(exception, this, "warning()");
    // Because of the rethrow, the exception leaves the parser call and reaches CSSLoader's catch
    // blocks or its caller.
    throw exception;
  }

  public void error(CSSParseException exception) throws org.w3c.css.sac.CSSException {
    EventLog.logException(exception, this, "error()");
    throw exception;
  }

  public void fatalError(CSSParseException exception) throws org.w3c.css.sac.CSSException {
    EventLog.logException(exception, this, "fatalError()");
    throw exception;
  }

}
