package com.allevia.compatibility.pnuts;

import java.util.EventObject;

/**
 * Fired by the Scripting Environment when the current object changes.
 */
public class CurrentObjectEvent extends EventObject
{
  /** Name of whatever made the change, for example a control. */
  private String sourceName;

  /** The new current object, may be null. */
  private Object currentObject;

  /**
   * @param source The environment firing the event
   * @param sourceName Name of whatever made the change
   * @param currentObject The new current object
   */
  public CurrentObjectEvent(Environment source, String sourceName, Object currentObject)
  {
    // EventObject rejects a null source, so an environment must be given. The current object may
    // be null.
    super(source);
    this.sourceName = sourceName;
    this.currentObject = currentObject;
  }

  public String getSourceName()
  {
    return sourceName;
  }

  public Object getCurrentObject()
  {
    return currentObject;
  }
}
