package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * One error of a Response: a message id of a message pack (by default the system pack
 * "PlantOperationsErrorMessage") with the arguments of its {n} placeholders, optionally the
 * object the error is about. The text is localized through the message pack of the server.
 */
public class Error implements Serializable {

  /**
   * Package visible so other classes of this package can name the system pack when building
   * errors.
   */
  static final String SYSTEM_MESSAGE_PACK = "PlantOperationsErrorMessage";

  /** "Unknown Exception : {0}" */
  private static final String UNKNOWN_EXCEPTION = "0050";

  /** "Runtime Exception : {0}" */
  private static final String RUNTIME_EXCEPTION = "0022";

  /** "Application Error: {0}", for plain exceptions that only carry a message. */
  private static final String APPLICATION_ERROR = "9999";

  /** "The password supplied does not meet minimum complexity requirements..." with 5 arguments */
  private static final String PASSWORD_COMPLEXITY = "8012";

  /** Heading of the password complexity text; 8041 to 8045 are its criteria, one per argument. */
  private static final int PASSWORD_COMPLEXITY_PARTS = 8040;

  /** Message ids of Java exceptions, subclasses before their superclasses. */
  private static final Object[][] EXCEPTION_IDS = {
      {ArithmeticException.class, "0003"},
      {ArrayIndexOutOfBoundsException.class, "0004"},
      {ArrayStoreException.class, "0005"},
      {ClassCastException.class, "0006"},
      {ClassNotFoundException.class, "0007"},
      {CloneNotSupportedException.class, "0008"},
      {IllegalAccessException.class, "0009"},
      {NumberFormatException.class, "0021"},
      {IllegalThreadStateException.class, "0013"},
      {IllegalArgumentException.class, "0010"},
      {IllegalMonitorStateException.class, "0011"},
      {IllegalStateException.class, "0012"},
      {StringIndexOutOfBoundsException.class, "0024"},
      {IndexOutOfBoundsException.class, "0014"},
      {InstantiationException.class, "0015"},
      {InterruptedException.class, "0016"},
      {NegativeArraySizeException.class, "0017"},
      {NoSuchFieldException.class, "0018"},
      {NoSuchMethodException.class, "0019"},
      {NullPointerException.class, "0020"},
      {SecurityException.class, "0023"},
      {SQLException.class, "0026"},
      {RuntimeException.class, RUNTIME_EXCEPTION},
  };

  private String messageId;

  private String[] arguments;

  private String messagePackName = SYSTEM_MESSAGE_PACK;

  /** Text already formatted by the server, used when the pack cannot be read. */
  private String formattedMessage;

  /** Message of the exception the error was made from. */
  private String errorMessage;

  private short errorObjectType;

  /**
   * -1 marks an error about no keyed object.
   */
  private long errorObjectDbKey = -1;

  private transient Object errorObject;

  /**
   * Neither the server nor the error object survives serialization. Afterwards texts come from the
   * default server and getErrorObject returns null, while the type and key are kept.
   */
  private transient Server server;

  /**
   * An error with the given message id and placeholder arguments (may be null).
   */
  public Error(String messageId, String[] arguments, Server server) {
    this.messageId = messageId;
    this.arguments = arguments;
    this.server = server;
  }

  /**
   * An error with a message of the named message pack.
   */
  public Error(String messagePackName, String messageId, String[] arguments, Server server) {
    this(messageId, arguments, server);
    this.messagePackName = messagePackName;
  }

  /**
   * An error describing the exception.
   */
  public Error(Throwable e, Server server) {
    this.server = server;
    setException(e);
  }

  /**
   * An error describing the exception, about the given object (typically a Keyed).
   */
  public Error(Object errorObject, Exception e) {
    // The order matters: the type, key and server of the object, when it has them, override those
    // taken from the exception. errorObject itself is always replaced, even by null.
    setException(e);
    setErrorObject(errorObject);
  }

  /**
   * An error with the given message id and arguments, about the given object.
   */
  public Error(Object errorObject, String messageId, String[] arguments) {
    this.messageId = messageId;
    this.arguments = arguments;
    setErrorObject(errorObject);
  }

  // Serialization Methods

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
  }

  private void setErrorObject(Object object) {
    errorObject = object;
    if (object != null) {
      errorObjectType = ClassUtility.toObjectType(object.getClass());
    }
    if (object instanceof Keyed) {
      errorObjectDbKey = ((Keyed) object).getKey();
    }
    // This only fills a missing server. The constructors with an error object take no server, so
    // here or in copy is where they can get one.
    if (object instanceof AbstractClient && server == null) {
      server = ((AbstractClient) object).getServer();
    }
  }

  /**
   * Takes message id, arguments and message from the exception.
   */
  private void setException(Throwable e) {
    if (e == null) {
      messageId = UNKNOWN_EXCEPTION;
      return;
    }
    // This is set again at each level of unwrapping, so the message of the innermost exception
    // handled is kept. copy replaces it with the message of the copied error.
    errorMessage = e.getMessage();
    if (e instanceof AlleviaException) {
      Error[] errors = ((AlleviaException) e).getResponse().getErrors();
      // An AlleviaException whose response has no errors falls through to the exception table
      // below.
      if (errors.length > 0) {
        copy(errors[0]);
        return;
      }
    } else if (e instanceof com.allevia.plantops.common.exceptions.AlleviaException) {
      com.allevia.plantops.common.exceptions.AlleviaException serverError =
          (com.allevia.plantops.common.exceptions.AlleviaException) e;
      if (serverError.getMessageId() != null) {
        messageId = serverError.getMessageId();
        arguments = serverError.getArguments();
        if (serverError.getMessagePackName() != null) {
          messagePackName = serverError.getMessagePackName();
        }
        formattedMessage = serverError.getFormattedMessage();
        errorObjectDbKey = serverError.getObjectKey();
        if (serverError.getObjectType() != null) {
          errorObjectType = DataTypeMapper.getObjectTypeByClassName(serverError.getObjectType());
        }
        return;
      }
      // a proxy exception wraps the exception that really happened
      if (e.getCause() != null && e.getCause() != e) {
        // The check against e stops an exception that names itself as its cause from recursing
        // forever.
        setException(e.getCause());
        return;
      }
    } else if (e instanceof InvocationTargetException
        && ((InvocationTargetException) e).getTargetException() != null) {
      setException(((InvocationTargetException) e).getTargetException());
      return;
    }
    messageId = toMessageId(e);
    // A single argument for {0}. toString stands in when there is no message, so the placeholder
    // never shows null.
    arguments = new String[] {(e.getMessage() != null) ? e.getMessage() : e.toString()};
  }

  private static String toMessageId(Throwable e) {
    // Only the exact class Exception gets 9999; an unlisted subclass of Exception ends at 0050.
    if (e.getClass() == Exception.class) {
      return APPLICATION_ERROR;
    }
    // The first matching class wins, so the order of EXCEPTION_IDS matters. NumberFormatException
    // gets 0021 rather than the 0010 of IllegalArgumentException, and RuntimeException, listed
    // last, catches every runtime exception not listed above it.
    for (int i = 0; i < EXCEPTION_IDS.length; i++) {
      if (((Class) EXCEPTION_IDS[i][0]).isInstance(e)) {
        return (String) EXCEPTION_IDS[i][1];
      }
    }
    // Checked exceptions outside the table, and java.lang.Error or any other Throwable, end here.
    return UNKNOWN_EXCEPTION;
  }

  private void copy(Error other) {
    messageId = other.messageId;
    // The arguments array is shared with the other error, not copied.
    arguments = other.arguments;
    messagePackName = other.messagePackName;
    formattedMessage = other.formattedMessage;
    errorMessage = other.errorMessage;
    errorObjectType = other.errorObjectType;
    errorObjectDbKey = other.errorObjectDbKey;
    errorObject = other.errorObject;
    if (server == null) {
      server = other.server;
    }
  }

  // Accessors

  public String getMessageId() {
    return messageId;
  }

  /**
   * The values of the {n} placeholders of the message; may be null.
   */
  public String[] getArguments() {
    return arguments;
  }

  /**
   * The object the error is about, if known.
   */
  public Object getErrorObject() {
    return errorObject;
  }

  public short getErrorObjectType() {
    return errorObjectType;
  }

  /**
   * The key of the object the error is about; -1 if none.
   */
  public long getErrorObjectDbKey() {
    return errorObjectDbKey;
  }

  /**
   * The message of the exception the error was made from, else the localized message.
   */
  public String getErrorMessage() {
    // For an error built from a message id, errorMessage is null, so the localized text is
    // returned.
    return (errorMessage != null) ? errorMessage : getLocalizedErrorMessage();
  }

  private ServerImpl getServerImpl() {
    // This covers a null server as well, such as after deserialization.
    return (server instanceof ServerImpl) ? (ServerImpl) server : ServerImpl.getDefaultServer();
  }

  /**
   * The message pack holding the text of this error; null without a server.
   */
  public DsMessages getMessagePack() throws AlleviaException {
    ServerImpl serverImpl = getServerImpl();
    return (serverImpl != null) ? (DsMessages) serverImpl.getMessagesManager().getObject(messagePackName) : null;
  }

  /**
   * The text of the message in the current locale, with the arguments filled in. Without a readable
   * message pack, the text formatted by the server or the exception message is returned.
   */
  public String getLocalizedErrorMessage() {
    String text = format(messageId, arguments);
    return (text != null) ? text : getUnlocalizedMessage();
  }

  /**
   * As getLocalizedErrorMessage; for the password complexity error only the criteria with a
   * non zero requirement are listed.
   */
  public String getLocalizedPasswordErrorMessage() {
    if (!PASSWORD_COMPLEXITY.equals(messageId) || arguments == null) {
      return getLocalizedErrorMessage();
    }
    // The heading takes no arguments.
    String heading = format(String.valueOf(PASSWORD_COMPLEXITY_PARTS), null);
    if (heading == null) {
      return getLocalizedErrorMessage();
    }
    StringBuffer text = new StringBuffer(heading);
    // Argument i fills message 8041 + i, and at most five are read. For example, {"8", "0", "1"}
    // gives the heading, then 8041 with 8, then 8043 with 1; 8042 is skipped because its argument
    // is 0.
    for (int i = 0; i < arguments.length && i < 5; i++) {
      if (arguments[i] != null && !"0".equals(arguments[i].trim())) {
        String part = format(String.valueOf(PASSWORD_COMPLEXITY_PARTS + 1 + i), new String[] {arguments[i]});
        if (part != null) {
          text.append(' ').append(part);
        }
      }
    }
    return text.toString();
  }

  /**
   * Writes the localized message to the event log.
   */
  public void logErrorMessage() {
    EventLog.writeError(getLocalizedErrorMessage());
  }

  /**
   * The text of the message id in the message pack with the arguments filled in; null if the pack
   * or the message cannot be found.
   */
  private String format(String id, String[] args) {
    if (id == null) {
      return null;
    }
    try {
      DsMessages pack = getMessagePack();
      String pattern = (pack != null) ? pack.getValue(id) : null;
      if (pattern != null) {
        // MessageFormat leaves {n} as literal text when args is null or shorter than n + 1, and it
        // treats single quotes in the pattern as quoting.
        return MessageFormat.format(pattern, (Object[]) args);
      }
    } catch (Exception e) {
      // Not through the exception's message: an AlleviaException formats its errors, which needs the pack again.
      EventLog.writeError("format(" + id + "): message pack " + messagePackName + " unreadable, " + e.getClass().getName());
    }
    // A missing pack, missing id or bad pattern all end here, and the callers then fall back to
    // the unlocalized text.
    return null;
  }

  private String getUnlocalizedMessage() {
    if (formattedMessage != null) {
      return formattedMessage;
    }
    // For example, id 0020 with arguments {"a", "b"} gives "Error 0020: a b"; a null argument
    // shows as "null".
    StringBuffer text = new StringBuffer("Error " + messageId);
    if (arguments != null && arguments.length > 0) {
      text.append(":");
      for (int i = 0; i < arguments.length; i++) {
        text.append(' ').append(arguments[i]);
      }
    } else if (errorMessage != null) {
      text.append(": ").append(errorMessage);
    }
    return text.toString();
  }
}
