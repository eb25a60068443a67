/*
 * Builds BaseException and Status objects stamped with this factory's component string, so callers
 * give only the severity, a message or code, and the cause. A shared instance is created on first
 * use, serves most callers and can be swapped through setInstance. The protected constructor lets
 * subclasses supply another component. Code-based methods fetch their text from MessageFactory,
 * while message-based ones use DYNAMIC_MESSAGE_CODE.
 */
package com.allevia.common.exceptions;

/**
 * The default factory places a static default component string in an exception/status.
 */
public class ConditionFactory {

  private String defaultComponentStr = "NOTDEFINED";
  private static ConditionFactory defaultFactory = null;

  protected ConditionFactory(String compStr) {
    defaultComponentStr = compStr;
  }

  public static ConditionFactory getInstance() {
    if (defaultFactory == null) {
      // The default instance stamps every status with DSSystem until setCompString or setInstance
      // changes it.
      defaultFactory = new ConditionFactory("DSSystem");
    }
    return defaultFactory;
  }
  
  public BaseException createBaseExceptionSevere(String message, Throwable throwable) {
    // DYNAMIC_MESSAGE_CODE is -1, so Status.toString leaves the code out of the printed text.
    return new BaseException(new Status(IStatus.SEVERE, getCompString(), IStatusMessageCodes.DYNAMIC_MESSAGE_CODE, message, throwable));
  }

  public BaseException createBaseExceptionSevere(String subCompStr, String message, Throwable throwable) {
    return new BaseException(new Status(IStatus.SEVERE, getCompString(), subCompStr, IStatusMessageCodes.DYNAMIC_MESSAGE_CODE, message, throwable));
  }

  public BaseException createBaseExceptionWarning(String message, Throwable throwable) {
    return new BaseException(new Status(IStatus.WARNING, getCompString(), IStatusMessageCodes.DYNAMIC_MESSAGE_CODE, message, throwable));
  }

  public BaseException createBaseExceptionSevere(int code, Throwable throwable) {
    return new BaseException(new Status(IStatus.SEVERE, getCompString(), code, MessageFactory.getInstance().getMessage(code), throwable));
  }

  public BaseException createBaseExceptionSevere(int code, Throwable throwable, String message) {
    if (message == null) {
      message = "";
    }
    // A null message becomes empty, so code 1 gives "Failed to send email " rather than ending in
    // "null". Codes outside the message table fall back to the code 0 text.
    return new BaseException(new Status(IStatus.SEVERE, getCompString(), code, MessageFactory.getInstance().getMessage(code) + " " + message, throwable));
  }

  public BaseException createBaseExceptionWarning(int code, Throwable throwable) {
    return new BaseException(new Status(IStatus.WARNING, getCompString(), code, MessageFactory.getInstance().getMessage(code), throwable));
  }
  
  public IStatus createStatusInfo(String message) {
    return new Status(IStatus.INFO, getCompString(), IStatusMessageCodes.DYNAMIC_MESSAGE_CODE, message, null);
  }
  
  public String getCompString() {
    return defaultComponentStr;
  }
  
  public void setCompString(String theCompString) {
    defaultComponentStr = theCompString;
  }
  
  public static void setInstance(ConditionFactory factory) {
    defaultFactory = factory;
  }
  
}
