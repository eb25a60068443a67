package com.allevia.compatibility.utility;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Error;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Server;

/**
 * Turns exceptions and message ids into Responses and AlleviaExceptions carrying one Error. An
 * AlleviaException passed in is returned, or its Response reused, unchanged, so errors keep their
 * original message when they travel up through several layers.
 */
public final class ErrorHandling {

  private ErrorHandling() {
  }

  /**
   * An AlleviaException for the exception; its message is localized through the default server.
   */
  public static AlleviaException createAlleviaException(Exception e) {
    return createAlleviaException(e, null);
  }

  /**
   * An AlleviaException for the exception, with the server used to localize the message.
   */
  public static AlleviaException createAlleviaException(Exception e, Server server) {
    // Returned unchanged; the server is not used for it.
    if (e instanceof AlleviaException) {
      return (AlleviaException) e;
    }
    return new AlleviaException(createResponse(e, server));
  }

  /**
   * An AlleviaException for the exception, about the given object.
   */
  public static AlleviaException createAlleviaException(Keyed object, Exception e) {
    if (e instanceof AlleviaException) {
      return (AlleviaException) e;
    }
    return new AlleviaException(createResponse(object, e));
  }

  /**
   * An AlleviaException for an exception raised while building or running the filter.
   */
  public static AlleviaException createAlleviaException(Filter filter, Exception e) {
    if (e instanceof AlleviaException) {
      return (AlleviaException) e;
    }
    return new AlleviaException(createResponse(filter, e));
  }

  /**
   * An AlleviaException with the message id and arguments, about the given object.
   */
  public static AlleviaException createAlleviaException(Keyed object, String messageId, String[] arguments) {
    // No exception to wrap, so the Error is built from the message id and arguments alone.
    return new AlleviaException(new Response(new Error(object, messageId, arguments)));
  }

  /**
   * An AlleviaException with the message id and arguments.
   */
  public static AlleviaException createAlleviaException(String messageId, String[] arguments, Server server) {
    return new AlleviaException(new Response(new Error(messageId, arguments, server)));
  }

  /**
   * A Response holding the error of the exception.
   */
  public static Response createResponse(Exception e, Server server) {
    // An AlleviaException without a Response gets a new Error wrapping it, like any other
    // exception.
    if (e instanceof AlleviaException && ((AlleviaException) e).getResponse() != null) {
      return ((AlleviaException) e).getResponse();
    }
    return new Response(new Error(e, server));
  }

  /**
   * A Response holding the error of the exception, about the given object.
   */
  public static Response createResponse(Keyed object, Exception e) {
    if (e instanceof AlleviaException && ((AlleviaException) e).getResponse() != null) {
      return ((AlleviaException) e).getResponse();
    }
    return new Response(new Error(object, e));
  }

  /**
   * A Response holding the error of the exception, raised for the filter.
   */
  public static Response createResponse(Filter filter, Exception e) {
    // A null filter gives a null server, as in the one-argument createAlleviaException.
    return createResponse(e, (filter != null) ? filter.getServer() : null);
  }

  /**
   * True for a negative value, which the callers ignore as an invalid size.
   */
  public static boolean isNegative(int value) {
    return value < 0;
  }
}
