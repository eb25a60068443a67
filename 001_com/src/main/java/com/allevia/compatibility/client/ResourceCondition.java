package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
  <p>Encapsulates the definition of a state of a process resource.  It identifies a state of a resource.
  For example, for the resource "Mixer 1" the resource conditions
  include "running", "idle", "down", "repair", etc.
  Resource conditions exhibit the following properties:
  <ul>
    <li>Form: The initial form used to collect
                            data for this resource condition.</li>
    <li>Image: Image used for display routing steps in an Anzar
                            Screen.</li>
    <li>Data Collections: The data collections that are allowed to collect data for this resource state.</li>
    <li>Work Instructions: The work instructions available to Operators who have authority to
                        collect data for this resource condition.</li>
    <li>AllowProcessing: Indicates whether the resource may continue to process steps
                        during the assigned state.</li>
    <li>Failure: Indicates whether the resource has failed in the this state.</li>
    <li>Repair: Indicates whether the resource is being repaired in this state.</li>
  </ul>
  */
public class ResourceCondition
        extends Categorical
        implements IAccessControl, IBoundObject, IDataCollection,
            ILinkObject,INamedUDA, IWorkInstruction,
            IUpdateDeleteAccessControlled, Serializable
{

    /**
     * Total UDA field count for Resources
     */
    protected static final int TOTAL_UDA_COLUMN = 5;

    /**
     * The wrapped data object; every plain property getter and setter reads or writes it directly,
     * and it is the only state that serialization carries.
     */
    private DResourceCondition dResourceCondition;

    /**
     * The support helpers are transient and rebuilt from the data object by initialize, so they
     * must never be assumed to survive serialization on their own.
     */
    private transient AccessControlSupport accessCtrlSupport;
    private transient UDAInstance udaSupport;
    private transient FormSupport formSupport;
    private transient ImageSupport imageSupport;
    private transient DCSDefinitionListSupport dcsSupport;
    private transient WorkInstructionListSupport wiSupport;

    /**
     * Hidden constuctor.  Must pass in a non-null ServerImpl reference.
     */
    protected ResourceCondition(Server serverImpl)
    {
        // A fresh data object has no database identity yet, so the condition is marked new and
        // equals falls back to reference comparison until it is saved.
        this(new DResourceCondition(), serverImpl);
        markNew();
    }

    /**
     * Hidden constructor.  serverImpl must be non-null.
     */
    protected ResourceCondition(DResourceCondition dRes, Server serverImpl)
    {
        // The superclass receives the same data object, so both layers share one instance and the
        // base class state stays in step with this one.
        super(dRes, serverImpl);

        dResourceCondition = dRes;

        // Builds the helpers last, after the field is assigned, because each helper reads its
        // initial value from the data object.
        initialize(dRes);
    }


    // Java Object serialization
    //================================================

    private void readObject(ObjectInputStream in)
                throws ClassNotFoundException, IOException
    {

        //Read in all fields except transient ones
        in.defaultReadObject();

        // Rebuild all transient fields.
        initialize(dResourceCondition);

        // Register the deserialized object in the manager's cache
        ServerImpl.getDefaultServer().getResourceConditionManager().addObjectToCache(this);

    }



    /**
     * The helpers hold the current edits; getInnerData copies them into the data object first,
     * otherwise defaultWriteObject would write stale keys and attributes.
     */
    private void writeObject(ObjectOutputStream out)
                throws IOException
    {
        // Update object
        getInnerData();

        // Write out all non-transient fields
        out.defaultWriteObject();
    }
    // ====================================================



    /**
     *  This method returns a string identifying the type of object.
     *  @return a string identifying the type of object
     */
    public String getClassType()
    {
        return("ResourceCondition");
    }

    /**
      * This method retrieves the object associated with the
      * container class and synchronizes the cache values.
      */
    protected synchronized Object getInnerData()
    {
        // The base class copies its own fields before this class adds the helper values, so the
        // whole data object is current when it is returned.
        super.getInnerData();


        // Each helper value is written back into the data object; a helper left out here would
        // lose its edits on save or serialization.
        dResourceCondition.setAccessControlInfo(accessCtrlSupport.getInnerData());
        dResourceCondition.setUserDefinedAttributes(udaSupport.getInnerData());
        dResourceCondition.setInitialFormKey(formSupport.getInnerData());
        dResourceCondition.setImageKey(imageSupport.getInnerData());
        dResourceCondition.setDcsKeys(dcsSupport.getInnerData());
        // The changed flags travel with the key lists so the receiver can tell an unchanged list
        // from one that was emptied.
        dResourceCondition.setDcsKeysChanged(dcsSupport.isChanged());
        dResourceCondition.setWorkInstructionKeys(wiSupport.getInnerData());
        dResourceCondition.setWorkInstructionKeysChanged(wiSupport.isChanged());

        return dResourceCondition;
    }



    /**
     * This method caches the supplied inner object, cleans up the
     * old inner object and delegation objects.
     */
    protected synchronized void setInnerData(DResourceCondition dResCond)
    {
        // The base class is switched to the new data object before the local helpers are replaced,
        // keeping both layers pointing at the same instance.
        super.setInnerData(dResCond);

        // Only helpers built from an earlier data object need cleanup; on the first call they do
        // not exist yet.
        if (this.dResourceCondition  != null)
        {
            // Only the UDA, data collection and work instruction helpers get cleanup; the access,
            // form and image helpers are just dropped.
            udaSupport.cleanup();
            dcsSupport.cleanup();
            wiSupport.cleanup();

            accessCtrlSupport = null;
            udaSupport = null;
            formSupport = null;
            imageSupport = null;
            dcsSupport = null;
            wiSupport = null;
        }

        this.dResourceCondition = dResCond;

        // A null argument leaves every helper null, so any later accessor call fails until valid
        // data is set again.
        if (this.dResourceCondition  != null)
        {
            initialize(dResourceCondition);

            // Listeners are told only after the helpers are rebuilt, so a refresh handler reads
            // the new values.
            fireRefreshed();
        }
    }


    /*
     * This method initializes the local fields of this
     *  class.
     */
    private  void initialize(final DResourceCondition dResourceCondition)
    {
        accessCtrlSupport = new AccessControlSupport(this,
                                dResourceCondition.getAccessControlInfo());

        udaSupport = new UDAInstance(this,
                                dResourceCondition.getUserDefinedAttributes());

        formSupport = new FormSupport(this,
                                dResourceCondition.getInitialFormKey());

        imageSupport = new ImageSupport(this,
                                dResourceCondition.getImageKey());

        dcsSupport = new DCSDefinitionListSupport(this,
                                   dResourceCondition.getDcsKeys());

        wiSupport = new WorkInstructionListSupport(this,
                                     dResourceCondition.getWorkInstructionKeys());
    }

    /**
      * This method marks the object indicated by key as deleted in memory as well as in the
      * database.  The user privilege is "implied".
      * @return a response object that contains AlleviaException, if any exception is thrown.
      */
     public Response delete(Time time, String comments)
     {
         return delete(time, comments, null);
     }

     /**
      * This method marks the object indicated by key as deleted in memory as well as in the
      * database. The user privilege can be specified.
      * @return a response object that contains AlleviaException, if any exception is thrown.
      */
     public Response delete(Time time, String comments, AccessPrivilege delPriv)
     {
         // Wraps the throwing Delete so a caller gets a Response carrying the failure instead of
         // an exception.
         Response response = new Response();
         try
         {
             Delete(time, comments, delPriv);
         }
         catch(AlleviaException e)
         {
             response = e.getResponse();
         }

         return response;
     }

     /**
       * This method deletes the object indicated by key.  The user privilege is "implied".
       *
       * @exception AlleviaException is thrown if the operation fails.
       */
     public void Delete(Time time, String comments) throws AlleviaException
     {
         Delete(time, comments, null);
     }

    /**
     * This method deletes the object indicated by key using the delete privilege
     * obtained with CUD support.
     * @exception AlleviaException is thrown if the operation fails.
     */
    public void DeleteWithCUDSupport(Time time, String comments) throws AlleviaException
    {
        // Same delete path, but the privilege comes from getDeletePrivilegeWithCUDSupport instead
        // of being passed by the caller.
        Delete(time, comments, getDeletePrivilegeWithCUDSupport());
    }

    /**
      * This method deletes the object indicated by key
      * @exception AlleviaException is thrown if the operation fails.
      */
     public synchronized void Delete(Time time, String comments, AccessPrivilege delPriv) throws AlleviaException
     {
         // fireDeleted runs only when the manager delete returns normally; a thrown exception
         // skips the notification.
         delete_(time, comments, delPriv);
         fireDeleted();
     }

     /**
     * This method deletes this object through the resource condition manager.
     * @exception AlleviaException is thrown if the operation fails.
     */
    protected synchronized void delete_(Time time, String comments, AccessPrivilege delPriv) throws AlleviaException
    {
        getServerImpl().getResourceConditionManager().delete(this, time, comments, delPriv);
    }

    /**
     * This method re-fetches the object's properties from the server.
     * @exception AlleviaException is thrown if the operation fails.
     */
    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getResourceConditionManager().refresh(this);
    }

    /**
     * This method saves this object through the resource condition manager.
     */
     protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException
     {
        getServerImpl().getResourceConditionManager().save(this, time, comment, privilege);

     }

    /**
      * This method returns all of the links to this object.
      * @return a response object that contains XRefResult object.
      */
    public Response xref()
    {
        // An empty Response is returned on success with the XRefResults as its result; on failure
        // it is replaced by the exception's Response.
        Response response = new Response();
        try
        {
            response.setResult(xref_());
        }
        catch (AlleviaException e)
        {
            response = e.getResponse();
        }

        return response;
    }

    /**
      * This method returns all of the links to this object.
      * @exception AlleviaException is thrown if the operation fails.
      */
     protected synchronized XRefResults xref_() throws AlleviaException
     {
         return getServerImpl().getResourceConditionManager().xref(this);
     }

    //+-------------------- User Defined Attribute Support --------------------+

    /**
     * This method returns the UDA support object of this resource condition.
     */
    protected synchronized UDAInstance getUDA()
    {
        return udaSupport;
    }

    /**
     * This method retrieves the User Defined Attribute (UDA) value stored for the
     * property named by uda.
     * @param uda the name of a User Defined Attribute
     * @return the value of the User Defined Attribute.
     */
    public synchronized Object getUDA(String uda) throws AlleviaException
    {
        return udaSupport.getUDA(uda);
    }

    /**
     * This method sets the User Defined Attribute (UDA) value stored for the
     * property named by uda.
     */
    public synchronized void setUDA(Object value, String uda) throws AlleviaException
    {
        udaSupport.setUDA(value, uda);
    }
    //-------------------- Plant Ops UDA Support ---------------------------//
    /**
     * This method retrieves the UDA value at the given
     * position for the current Resource.
     *
     * @param index the index (0...n-1) into the defined UDA for the
     *              specified class.
     */
    public synchronized String getUDA(int index)
    {
        // The zero based index is turned into a UDA key within the TOTAL_UDA_COLUMN slots, so the
        // valid indexes here are 0 to 4.
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
    }

    /**
     * This method sets the UDA value for the indexed UDA
     * for this Resource (it is stored as a string).
     *
     * @param value the value to be set for this UDA field.
     * @param index the index (0...n-1) into the defined UDA for the
     *              specified class.
     */
    public synchronized void setUDA(String value, int index)
    {
        // Indexed UDAs are always stored as strings, whatever type the named UDA access would use.
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index), value);
    }
    /**
     * This method retrieves the number of UDA defined.
     */
    public int getUDACount()
    {
        return TOTAL_UDA_COLUMN;
    }
    //------------------------------------------------------------------------//

    //-----------------------------------------------------------------------
    /**
      * This method removes the given referenced object from this object.
      */
     protected synchronized void removeObject(Keyed countedObj)
     {
         // A removed form clears the single form reference, while data collections and work
         // instructions leave their lists; other types are ignored.
         if (countedObj instanceof DeAnzaForm)
         {
            setForm(null);
         }
         else if (countedObj instanceof DataCollectionSet)
         {
             dcsSupport.removeObject(countedObj);
         }
         else if (countedObj instanceof WorkInstruction)
         {
             wiSupport.removeObject(countedObj);
         }           
     }

    /**
     *  This method adds a data collection to this object.
     *  @param dataCollection the data collection added to this object.
     */
    public synchronized void addDataCollection (DataCollectionSet dataCollection)
    {
        dcsSupport.addObject(dataCollection);
    }


    /**
     *  This method deletes a data collection from this object.
     *  @param dataCollection the data collection deleted from this object.
     */
    public synchronized void removeDataCollection (DataCollectionSet dataCollection)
    {
        dcsSupport.removeObject(dataCollection);
    }

    /**
     *  This method retrieves all data collections from this object.
     *  @return a vector of data collection.
     */
    public synchronized Vector getDataCollections()
    {
        return (Vector)dcsSupport.getAllObjects();
    }

     /**
      * This method sets the data collections of this object.
      */
     protected synchronized void setDataCollections (List vector)
     {
         dcsSupport.setObjects(vector);
     }


    /**
     * This method adds the work instruction reference to this object.
     * @param workInstruction the work instruction to be added.
     */
    public synchronized void addWorkInstruction(WorkInstruction workInstruction)
    {
        wiSupport.addObject(workInstruction);
    }

    /**
     * This method deletes a work instruction from this object
     * @param workInstruction the work instruction to be deleted.
     */
    public synchronized void removeWorkInstruction(WorkInstruction workInstruction)
    {
        wiSupport.removeObject(workInstruction);
    }

    /**
     *  This method sets the work instructions of this object.
     *  @param vector the work instructions.
     */
     public synchronized final void setWorkInstructions (List vector)
     {
         wiSupport.setObjects(vector);
     }
     
    //-----------------------------------------------------------------------

    /**
     * This method verifies whether the setting of the image won't cause any problem.
     * The height has to be <= 32, and width <= 32.
     *
     * @param dsi a DsImage object on which the methods is checked.
     * @exception IllegalArgumentException if height > 32 or width > 32.
     */

    protected void canSetImage (DsImage dsi) throws Exception
     {
          // Stays null when there is no image or no holder, so clearing the image always passes
          // the size check.
          ImageIcon ii = null;

          if (dsi != null && dsi.getImageHolder() != null)
         {
              ii = dsi.getImageHolder().getImageIcon();
         }

         // Icons larger than 32 pixels in either dimension are rejected; a 32 by 32 icon passes,
         // 33 by 16 fails.
         if (ii != null && (ii.getIconHeight() > 32 || ii.getIconWidth() > 32))
         {
               throw new IllegalArgumentException("Image '" + dsi.toString() + "' too big.");
         }
    }



     /** This method appends the objects linked to this object to list.
      */

    public void getLinkedObject(List list)
    {
         // Collects the form, image, work instructions and data collections; null or empty entries
         // are left for appendLinks to deal with.
         appendLinks(list, getForm());
         appendLinks(list, getImage());

         appendLinks(list, getWorkInstructions());
         appendLinks(list, getDataCollections());
    }



    /**
     * This method parses the ojbect for equality.  Note: As a client
     * side object, it appears as though you have duplicate objects, but we
     * can't leverage that when we delete an object from the database.  We
     * can only delete one object.  So duplicate client objects may cause
     * inconsistency.
     */
    public synchronized boolean equals(Object compObj)
    {
        boolean valMatch = false;

        //The main and authoritative comparison is against
        //   database ID.  If that's zero, it's by reference.

        if (compObj instanceof ResourceCondition)
        {
            //use the refernce comparison if both are still new objects
            if(this.getKey()<=0)
            {
                //if this is brand copy, then compare reference
                valMatch = this == ((ResourceCondition)compObj) ? true : false;
            }
           else
           {
                // Once saved, two distinct client objects with the same key compare equal even
                // though they are separate instances.
                valMatch = this.getKey() == ((ResourceCondition)compObj).getKey() ? true : false;
           }
           return valMatch;
        }
        else
        {
           return false;
        }
    }

    //+---------- Access Control Support -------------+
    public void checkIn(boolean cascade) throws Exception
    {
        checkIn(cascade, null);
    }

    public synchronized void checkIn(boolean cascade, AccessPrivilege priv) throws Exception
    {
        // The priv argument is forwarded to the manager.
        getServerImpl().getResourceConditionManager().checkIn(this,
                                                              cascade,
                                                              priv);

        // Key 0 marks the condition as not checked out in the local access state.
        accessCtrlSupport.setCheckedOutUserKey(0);

        // Event code 2 is used for check in; checkOut uses 4 and undoCheckOut uses 8.
        fireAccessChanged(AccessControlEvent.CHECKIN, cascade);
    }

    public void checkOut(boolean cascade) throws Exception
    {
        checkOut(cascade, null);
    }

    public synchronized void checkOut(boolean cascade, AccessPrivilege priv) throws Exception
    {
        // As in checkIn, the priv argument is passed on to the manager.
        getServerImpl().getResourceConditionManager().checkOut(this,
                                                               cascade,
                                                               priv);

        // The logged in user's key is recorded locally only after the manager call succeeds; a
        // thrown exception leaves the local state untouched.
        accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());

        fireAccessChanged(AccessControlEvent.CHECKOUT, cascade);
    }

    public synchronized short getAccessLevel()
    {
        return accessCtrlSupport.getAccessLevel();
    }

    public synchronized User getCheckedOutBy()
    {
        return accessCtrlSupport.getCheckedOutUser();
    }

    public synchronized int getVersion()
    {
        return accessCtrlSupport.getVersion();
    }

    public synchronized boolean isCheckedOut()
    {
        return accessCtrlSupport.isCheckedOut();
    }

    public void setAccessLevel(short access) throws Exception
    {
        setAccessLevel(access, null);
    }

    public synchronized void setAccessLevel(short access, AccessPrivilege priv) throws Exception
    {
        // The server change happens first so the local access level and event reflect only a level
        // the manager accepted.
        getServerImpl().getResourceConditionManager().changeAccessLevel(this, access, priv);

        accessCtrlSupport.setAccessLevel(access);

        fireAccessChanged(access);
    }

    public synchronized void setVersion(int version)
    {
        accessCtrlSupport.setVersion(version);
    }

   	public void undoCheckOut() throws Exception
	{
        undoCheckOut(null);
    }

    public synchronized void undoCheckOut(AccessPrivilege priv) throws Exception
    {
        getServerImpl().getResourceConditionManager().undoCheckOut(this,
                                                                   priv);

        accessCtrlSupport.setCheckedOutUserKey(0);

        fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
    }

    //+-----------------------------------------------+


    public synchronized boolean getAllowProcessing()
    {
        return dResourceCondition.isAllowProcessing();
    }


    public synchronized Vector getCollections()
    {
        return (Vector)dcsSupport.getAllObjects();
    }


    public synchronized boolean getFailure()
    {
        return dResourceCondition.isFailure();
    }


    public synchronized DeAnzaForm getForm()
    {
        return (DeAnzaForm)formSupport.getObject();
    }


    public synchronized DsImage getImage()
    {
        return (DsImage)imageSupport.getObject();
    }


    public synchronized boolean getRepair()
    {
        return dResourceCondition.isRepair();
    }

    public synchronized Vector getWorkInstructions()
    {
        return (Vector)wiSupport.getAllObjects();
    }

    public synchronized void setAllowProcessing(boolean allowProcessing)
    {
        // The old and new values are both read through the getter, so the event reports what the
        // data object actually holds.
        boolean oldValue = getAllowProcessing();
        dResourceCondition.setAllowProcessing(allowProcessing);
        firePropertyChange("allowProcessing", oldValue, getAllowProcessing());
    }

    public synchronized void setFailure(boolean failure)
    {
        boolean oldValue = getFailure();
        dResourceCondition.setFailure(failure);
        firePropertyChange("failure", oldValue, getFailure());
    }


    public synchronized void setForm(DeAnzaForm form)
    {
        formSupport.setObject(form);
    }


    public synchronized void setImage(DsImage image)  throws Exception
    {
        // Runs the size check before storing the image; an oversized image throws and the current
        // image is kept.
        canSetImage(image);
        imageSupport.setObject(image);
    }

    public synchronized void setRepair(boolean repair)
    {
        boolean oldValue = getRepair();
        dResourceCondition.setRepair(repair);
        firePropertyChange("repair", oldValue, getRepair());
    }





    /**
     * Set the access control privilege that an user needs to possess
     * in order to update the opertional object.
     *
     * @param access an object that defines the update access control privilege:
     *               AccessPrivilege
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege access)
    {
        long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1, and that value is passed in the change event as
        // well.
        long key = access==null ? -1l : access.getKey();
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(key);

        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, key);
    }


    /**
     * Set the access control privilege that an user needs to possess
     * in order to delete the opertional object.
     *
     * @param access an object that defines the delete access privilege:
     *               AccessPrivilege
     */
    public synchronized void setDeletePrivilege(AccessPrivilege access)
    {
        // As with the update privilege, null becomes key -1 in both the data object and the event.
        long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        long key = access==null ? -1l : access.getKey();

        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(key);

        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, key);
    }

    /**
     * Returns the access control privilege needed to update this object,
     * or null if it cannot be retrieved.
     */
    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        AccessPrivilege priv = null;
        try
        {
            // getInnerData is called to reach the key, so this getter also copies helper state
            // into the data object.
            priv = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        }
        catch(AlleviaException e)
        {
           // Lookup failures are logged and reported as null instead of being thrown.
           EventLog.logException(e, this, "getUpdatePrivilege()");
        }
    	return priv;
    }

    /**
     * Returns the access control privilege needed to delete this object,
     * or null if it cannot be retrieved.
     */
    public synchronized AccessPrivilege getDeletePrivilege()
    {
        AccessPrivilege priv = null;
        try
        {
            priv = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        }
        catch(AlleviaException e)
        {
           EventLog.logException(e, this, "getDeletePrivilege()");
        }

        return priv;
    }



    /**
     * Holds the single image reference by key and resolves it to a DsImage on demand.
     */
    class ImageSupport extends ReferenceObjectSupport
    {
        ImageSupport(AbstractClient parent, long imageKey)
        {
            super(DsImage.class, parent, imageKey);
        }
    }
}
