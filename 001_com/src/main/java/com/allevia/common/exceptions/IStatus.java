package com.allevia.common.exceptions;

/**
 * The status interface defines the properties of a status. <br>
 * <br>
 * A status object contains a severity with levels of CONFIG (OK), INFO, WARNING and SEVERE <br>
 * Status objects usually are passed to the condition handler when
 * errors occur. The condition handler handles the status as it
 *  sees fit.
 */
public interface IStatus {
  // severity levels
  public final static int CONFIG = 1;
  /**
   * Severities are distinct bits so several can be combined into a mask for matches, e.g. WARNING
   * | SEVERE = 12.
   */
  public final static int INFO = 2;
  public final static int WARNING = 4;
  public final static int SEVERE = 8;
  
  /**
   * The OK label belongs to CONFIG; the severity constant name and its printed text differ.
   */
  public final static String CONFIG_STR = "OK";
  public final static String INFO_STR = "INFO";
  public final static String WARNING_STR = "WARNING";
  public final static String SEVERE_STR = "SEVERE";

  /**
   * Returns all children if this status is a multi-status. Otherwise an empty array is returned.
   */
  public IStatus[] getChildren();
  
  /**
   * Returns a code identifying the status of the operation.
   */
  public int getCode();

  /**
   * Returns a string naming the component which generated this status.
   */
  public String getComponent();

  /**
   * Returns the throwable that got created that associates with this status.
   */
  public Throwable getException();

  /**
   * Returns a string describing the status.
   */
  public String getMessage();

  /**
   * Returns the severity of this status.
   */
  public int getSeverity();

  /**
   * Return true if this is a multi status, false otherwise.
   */
  public boolean isMultiStatus();

  /**
   * Return true if this status is OK, false otherwise.
   */
  public boolean isOK();

  /**
   * Return true if this status matches the given severity mask and false otherwise.
   */
  public boolean matches(int severityMask);

  /**
   * Returns a string representation of the receiver suitable for debugging purposes. Returns a long-form representation when there are children.
   */
  public String toStringEx();

}
