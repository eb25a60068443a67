package com.allevia.compatibility.ui.controls;

import java.util.EventObject;

/**
 * <p>Description: Control event carrying a type and data</p>
 */

public class ControlEvent extends EventObject {

  /**
   * This is the type code for a connect event. The meaning of the data object depends on the type.
   */
  public static final int CONNECT = 1;

  private int m_type;
  private Object m_data;

  /**
   * Constructor
   * @param source Object
   * @param type int
   * @param data Object
   */
  public ControlEvent(Object source, int type, Object data) {
    super(source);
    m_type = type;
    m_data = data;
  }

  /**
   * Gets type
   * @return int
   */
  public int getType() {
    return m_type;
  }

  /**
   * Gets event data
   * @return Object
   */
  public Object getData() {
    return m_data;
  }

}
