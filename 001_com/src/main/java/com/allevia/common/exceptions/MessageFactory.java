package com.allevia.common.exceptions;

public class MessageFactory {

  private static MessageFactory instance = null;

  /**
   * Entry position equals the message code; entry 0 doubles as the fallback for unknown codes.
   */
  private String[] messageArray = new String[]{
                                        /*0:*/"Undefined message code",
                                        /*1:*/"Failed to send email",
                                        /*2:*/"Invalid username or password",
                                        /*3:*/"Invalid system action or system action not found",
                                        /*4:*/"Failed to refresh object!",                                        
                                        /*5:*/"The specified user is not in the right security group to run this program."
  };

  public static MessageFactory getInstance() {
    if (instance == null) {
      instance = new MessageFactory();
    }
    return instance;
  }

  public static void setInstance(MessageFactory factory) {
    instance = factory;
  }

  /**
   * See if a message code id matches any of the defined messages.
   * If it matches then return  the message that matches the id.
   * If it does not match anything then return the default message.
   * @param messageId the message code
   * @return the matching message, or the default message
   */
  public String getMessage(int messageId) {
    // Negative codes such as the dynamic code, codes past the general range, and codes with no
    // entry yet all fall back to entry 0.
    if ((messageId < IStatusMessageCodes.STATUS_MESSAGE_CODE_START)
    || (messageId > IStatusMessageCodes.STATUS_MESSAGE_CODE_END)
    || (messageId >= messageArray.length)) {
      return messageArray[IStatusMessageCodes.STATUS_MESSAGE_CODE_START];
    }
    else {
      return messageArray[messageId];
    }
  }
}
