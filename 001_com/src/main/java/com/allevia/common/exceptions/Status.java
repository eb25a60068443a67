/*
 * Holds one condition: its severity, component, optional sub-component, numeric code, message and
 * cause. Both constructors route through init, and the protected setters let subclasses such as
 * MultiStatus raise the severity later. Each severity constant is a single bit, so matches can
 * test several levels with one mask. toString and toStringEx render the fields for console output.
 */
package com.allevia.common.exceptions;

import java.io.Serializable;

/**
 * A concrete status implementation.
 */
public class Status implements IStatus, Serializable {
  
  private int severity = CONFIG;
  private String component;
  private String subComponent;
  private int code;
  private String message;
  private Throwable exception = null;

  /**
   * Every leaf status shares this array, so getChildren returns an empty array without allocating
   * a new one.
   */
  private final static IStatus[] EMPTY_STATUS_CHILDREN = new IStatus[0];

  public Status(int theSeverity, String theComponent, int theCode, String theMessage, Throwable theException) {
    // toString skips an empty sub-component, just as it skips a null one.
    init(theSeverity, theComponent, "", theCode, theMessage, theException);
  }
  
  public Status(int theSeverity, String theComponent, String theSubComponent, int theCode, String theMessage, Throwable theException) {
    init(theSeverity, theComponent, theSubComponent, theCode, theMessage, theException);
  }

  public IStatus[] getChildren() {
    return EMPTY_STATUS_CHILDREN;
  }

  public int getCode() {
    return code;
  }

  public String getComponent() {
    return component;
  }

  public Throwable getException() {
    return exception;
  }

  public String getMessage() {
    return message;
  }

  public int getSeverity() {
    return severity;
  }
  
  public String getSubComponent() {
    return subComponent;
  }

  private void init(int theSeverity, String theComponent, String theSubComponent, int theCode, String theMessage, Throwable theException) {
    setSeverity(theSeverity);
    setComponent(theComponent);
    setSubComponent(theSubComponent);
    setCode(theCode);
    setMessage(theMessage);
    setException(theException);
  }

  public boolean isMultiStatus() {
    return false;
  }

  public boolean isOK() {
    return severity == CONFIG;
  }
  public boolean matches(int severityMask) {
    // With severity WARNING (4) and mask WARNING|SEVERE (12), 4 & 12 is nonzero, so the result is
    // true. INFO (2) gives 0, so the result is false.
    return (severity & severityMask) != 0;
  }
  protected void setCode(int code) {
    this.code = code;
  }
  protected void setException(Throwable exception) {
    this.exception = exception;
  }
  protected void setMessage(String message) {
    this.message = message;
  }
  protected  void setComponent(String component) {
    this.component = component;
  }
  protected  void setSeverity(int severity) {
    this.severity = severity;
  }
  protected void setSubComponent(String subComponent) {
    this.subComponent = subComponent;
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(component);
    sb.append(' ');
    if ((subComponent != null) && (!subComponent.equals(""))) {
        sb.append(subComponent);
        sb.append(' ');
    }
    // Negative codes such as DYNAMIC_MESSAGE_CODE are left out, so code 1 prints "DSSystem 1 :
    // text" but code -1 prints "DSSystem : text".
    if (code >= 0) {
        sb.append(code);
        sb.append(' ');
    }
    sb.append(": "+message);
    if (exception != null) {
      sb.append(" Exception=[");
      sb.append(exception.toString());
      // Building the string also writes the cause's stack trace to standard error on every call.
      exception.printStackTrace();
      sb.append("]");
    }
    return sb.toString();
  }

  public static String statusLevelToString(int severity) {
    String msg;
    switch (severity) {
      case CONFIG :
          msg = CONFIG_STR;
          break;
      case INFO :
          msg = INFO_STR;
          break;        
      case WARNING :
        msg = WARNING_STR;
        break;
      case SEVERE :
        msg = SEVERE_STR;
        break;  
      default :
        // Values other than the four single-bit levels, such as a combined mask of 12, print as
        // "severity=12".
        msg = "severity="+String.valueOf(severity);
        break;
    }
    return msg;
  }

  public String toStringEx() {
    StringBuffer sb = new StringBuffer();
    sb.append(statusLevelToString(this.severity));
    sb.append(' ');
    sb.append(this.toString());
    return sb.toString();
  }

}
