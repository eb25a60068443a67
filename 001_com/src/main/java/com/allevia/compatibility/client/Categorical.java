package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DCategorical;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Categorical is a base class for savable objects with a category and a description,
 * based on CategoricalAttribute.
 *
 */
public abstract class Categorical extends CategoricalAttribute implements Serializable
{

  /** Constructor
   * @exclude
   */
  protected Categorical(DCategorical dCat, Server server)
  {
    super(dCat,server);
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
  {
    in.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    //update the DTO before serialization
    this.getInnerData();

    out.defaultWriteObject();
  }

  /**
   * Subclass hook that does the actual store. Save calls it only after the audit and historical
   * checks, and it must throw rather than return on failure, so the object is not marked
   * unchanged.
   */
  protected abstract void save_(Time time, String reasonText, AccessPrivilege accessPriv)
          throws AlleviaException;

  /**
   * Stores this object into the database and fires a save event, if successful, else returns Response
   * with errors set. 
   * 
   * @param time of the event that caused the transaction. It can be null.
   * @param reasonText an additional text describing why this save is being made. It can be null.
   * @return Response - the status of the save. 
   */
  public final Response save(Time time, String reasonText)
  {
    // A null privilege is passed on to save_ as is.
    return save(time, reasonText, null);
  }

  /**
   * Stores this object into the database and fires a save event, if successful, else returns Response
   * 
   * @param time of the event that caused the transaction. It can be null.
   * @param reasonText an additional text describing why this save is being made. It can be null.
   * @param privilege the access privilege used to stage the save. It can be null.
   * @return Response - the status of the save. 
   */
  public final synchronized Response save(Time time, String reasonText, AccessPrivilege privilege)
  {
    // On success the new Response is returned. A AlleviaException is turned into its own
    // Response, while other exceptions still propagate.
    Response rsp = new Response();
    try
    {
      Save(time, reasonText, privilege);
    }
    catch(AlleviaException e)
    {
      rsp = e.getResponse();
    }
    return rsp;
  }


  /**
   * Stores this object into the database and fires a save event.
   * @exclude
   * @throws AlleviaException is there is an error during save
   * @param time The time to apply to save, can be null.
   * @param reasonText a reason text of persistance, can be null.
   */
  public final void Save(Time time, String reasonText) throws AlleviaException
  {
    Save(time, reasonText, null);
  }


  public final void SaveWithCUDSupport(Time time, String reasonText) throws AlleviaException
  {
    // Same as Save(time, reasonText), but with the privilege from
    // getCreateOrUpdatePrivilegeWithCUDSupport.
    Save(time, reasonText, getCreateOrUpdatePrivilegeWithCUDSupport());
  }  
  
  /**
   * Stores this object into the database and fires a save event.
   * Audit and historical objects are not saved.
   * @exclude
   * @throws AlleviaException is there is an error during save
   * @param time The time to apply to save, can be null.
   * @param reasonText a reason text of persistance, can be null.
   */
  public final void Save(Time time, String reasonText, AccessPrivilege accessPriv) throws AlleviaException
  {
    // Audit and historical objects return silently: nothing is stored, no change flag is reset and
    // no event is fired.
    if (isAudit())
    {
      return;
    }
    
    if (isHistorical())
    {
      return;
    }
    
    save_(time, reasonText, accessPriv);
    // Reached only if save_ returns normally. If it throws, the object stays marked changed and no
    // save event fires.
    markUnchanged();
    fireSaved();
  }


}
