/*
 * Represents a queue belonging to a ResourceStep, built with no inner data and the parent's
 * server. Its name and key fields keep their defaults in this class. The empty initialize hook
 * runs after deserialization and on setInnerData.
 */
package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Information for a particular queue.
 */
public class ResourceQueue extends Keyed implements Serializable
{
  //Constants

  protected static final int RADIUS = 6;

  //Instance data

  private String m_name = null;
  /**
   * -1 is the value before any key is assigned.
   */
  private int m_queueKey = -1;

  //Constructors

  /**
   * Construct a ResourceQueue.
   */
  protected ResourceQueue(ResourceStep parent)
  {
    // Only the parent's server is taken; the parent itself is not stored.
    super(null, parent.getServerImpl());
  }

  //Serializable implementation

  private void readObject(ObjectInputStream aStream)
    throws ClassNotFoundException, IOException
  {
    aStream.defaultReadObject();
    initialize();
  }

  private void writeObject(ObjectOutputStream aStream)
    throws IOException
  {
    getInnerData();

    aStream.defaultWriteObject();
  }

  //Instance initializer

  private void initialize()
  {
  }

  //Keyed implementation

  public String getClassType()
  {
    return null;
  }

  protected Object getInnerData()
  {
    return null;
  }

  protected void setInnerData(Object innerData)
  {
    initialize();
  }

  public String toString()
  {
    // The text comes from the inherited getName.
    return getName();
  }
}
