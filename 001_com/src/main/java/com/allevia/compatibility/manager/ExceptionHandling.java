package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.utility.ErrorHandling;

/**
 * Converts throwables raised by proxy calls into AlleviaExceptions and Responses for managers that
 * catch Throwable. Throwables that are not Exceptions (Errors such as OutOfMemoryError) are wrapped
 * in an Exception carrying their description.
 */
final class ExceptionHandling {

  /**
   * Holds static helpers only and cannot be instantiated.
   */
  private ExceptionHandling() {
  }

  static AlleviaException toAlleviaException(Throwable e, Server server) {
    return ErrorHandling.createAlleviaException(toException(e), server);
  }

  static AlleviaException toAlleviaException(Throwable e, Filter filter) {
    // The Filter and Keyed overloads of ErrorHandling take the context object first, the Server
    // ones take it last.
    return ErrorHandling.createAlleviaException(filter, toException(e));
  }

  static AlleviaException toAlleviaException(Throwable e, Keyed object) {
    return ErrorHandling.createAlleviaException(object, toException(e));
  }

  static Response toResponse(Throwable e, Server server) {
    return ErrorHandling.createResponse(toException(e), server);
  }

  private static Exception toException(Throwable e) {
    // The original Throwable is kept as the cause, so its stack trace survives the wrapping.
    return (e instanceof Exception) ? (Exception) e : new Exception(String.valueOf(e), e);
  }
}
