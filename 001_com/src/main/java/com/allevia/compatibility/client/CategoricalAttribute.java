package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCategorical;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Adds category, description, creation, modification and audit data read from the wrapped
 * DCategorical.
 */
public abstract class CategoricalAttribute extends Keyed implements IAuditInfo, Serializable
{

  /**
   * This field must refer to the same object as the base class's inner data. The constructor and
   * setInnerData assign both.
   */
  private DCategorical dcategorical;

  protected CategoricalAttribute(DCategorical dCat, Server server)
  {
    super(dCat,server);
    this.dcategorical = dCat;
    initialize();

  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
  {
    in.defaultReadObject();
    // initialize runs after construction, after deserialization and after every setInnerData, so
    // per-instance setup added there applies on all three paths.
    this.initialize();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // update the dto before serialization
    this.getInnerData();

    out.defaultWriteObject();
  }

  protected void setInnerData(DCategorical dcat)
  {
    super.setInnerData(dcat);
    this.dcategorical = dcat;
    initialize();
  }

  private void initialize()
  {

  }

  /**
   * @return last audit time for this categorical.
   */
  @Override
  public final Time getAuditTime()
  {
    // Audit info can be null, and then both audit getters return null instead of throwing.
    return (dcategorical.getAuditInfo() == null ? null
            : this.toTime(dcategorical.getAuditInfo().getAuditTime()));
  }

  /**
   * @return last audit transaction id for this categorical.
   */
  @Override
  public final String getAuditTrxId()
  {
    return (dcategorical.getAuditInfo() == null ? null
            : dcategorical.getAuditInfo().getAuditTrxId());
  }

  /**
   * @return current category for this categorical.  
   */
  public final String getCategory()
  {
    return dcategorical.getCategory();
  }

  /**
   * @return creation time for this categorical.
   */
  public final Time getCreationTime()
  {
    return this.toTime(dcategorical.getCreationTime());
  }

  /**
   * @return creator key for this categorical. 
   */
  public final long getCreatorKey()
  {  
    return dcategorical.getCreatorKey();
  }

  /**
   * @return creator for this categorical, or null if it cannot be fetched.
   */
  public final User getCreator()
  {
    try
    {
      // Any failure while fetching the user is logged and null is returned, so callers must handle
      // a null creator.
      return  _getUser(this.getCreatorKey());
    }
    catch (Exception e) 
    {
      EventLog.logException(e, this, "getCreator(" + this.getCreatorKey() + " )");
    }
    return null;
  }

  /**
   * @return description for this categorical.
   */
  public final String getDescription()
  {
    return dcategorical.getDescription();
  }

  /**
   * @return last modified time for this caterical.
   */
  public final Time getLastModifiedTime()
  {
    return this.toTime(dcategorical.getLastModifiedTime());
  }

  /**
   * @return last modifier key for this categorical.  
   */
  public final long getLastModifierKey()
  {
    return dcategorical.getLastModifierKey();
  }

  /**
   * @return last modifier for this categorical, or null if it cannot be fetched. 
   */
  public final User getLastModifier()
  {
    try
    {
      return  _getUser(this.getLastModifierKey());
    }
    catch (Exception e) 
    {
      EventLog.logException(e, this, "getLastModifier(" + this.getLastModifierKey() + ")");
    }
    return null;
  }

  protected abstract void refresh_() throws AlleviaException;
  /**
   * @exclude
   * 
   * @throws com.allevia.compatibility.client.AlleviaException
   */
  public final void refresh() throws AlleviaException
  {
    // New objects have nothing stored to reload, and historical objects are not reloaded.
    // fireRefreshed runs only after refresh_ succeeds.
    if (isNew())
    {
      return;
    }
    
    if (isHistorical())
    {
      return;
    }
    
    refresh_();
    fireRefreshed();
  }

  /**
   * Sets the categorical category.
   * @param category value.
   */
  public final void setCategory( String category )
  {
    // The old value is captured before the change, and the new value is read back from the data
    // object, not taken from the argument.
    String orig = getCategory();
    dcategorical.setCategory(category);

    this.firePropertyChange("category",orig,getCategory());
  }

  /**
   * Sets the categorical description.
   * @param description value.
   */
  public final void setDescription( String description )
  {
    String orig = getDescription();
    dcategorical.setDescription(description);

    this.firePropertyChange("description",orig,getDescription());
  }

}
