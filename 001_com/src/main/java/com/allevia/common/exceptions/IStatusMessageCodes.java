package com.allevia.common.exceptions;

/**
 * All status message code must the ranged from STATUS_MESSAGE_CODE_START and STATUS_MESSAGE_CODE_END
 * not all values are implemented
 */
public interface IStatusMessageCodes {
  // General codes
  public final static int STATUS_MESSAGE_CODE_START = 0;
  /**
   * Codes 0 to 1999 are the general range that MessageFactory will look up; anything outside
   * returns the undefined-code text.
   */
  public final static int STATUS_MESSAGE_CODE_END = 1999;

  // Specific codes for administrators
  public final static int ADMIN_STATUS_MESSAGE_CODE_START = 2000;
  /**
   * Administrator codes lie above the general range, so MessageFactory never resolves them and
   * yields the undefined-code text.
   */
  public final static int ADMIN_STATUS_MESSAGE_CODE_END = 2999;

  /**
   * Used as the code when an arbitrary error message is given.
   */
  public final static int DYNAMIC_MESSAGE_CODE = -1;
  /**
   * Used when no specific code for an error is given.
   */
  public final static int UNDEFINED_MESSAGE_CODE = 0;

  /**
   * Each code is also the index of its text in MessageFactory's array, so adding a code requires
   * adding its message at the same position.
   */
  public final static int FAILED_TO_SEND_EMAIL = 1;  
  public final static int INVALID_USER_NAME_OR_PASSWORD = 2;
  public final static int SYSTEM_ACTION_NOT_FOUND = 3;
  public final static int FAILED_TO_REFRESH_OBJECT = 4;
  public final static int AUTHORIZATION_FAILED = 5;

}
