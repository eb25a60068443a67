/*
 * A client-side equipment class that wraps a DEquipmentClass and adds two transient helpers:
 * user-defined attributes (UDAInstance) and the list of member equipment (EquipmentItemSupport).
 * Both helpers are built from the inner object. getInnerData writes them back into it, and
 * writeObject calls getInnerData before serializing. Most equipment accessors create the equipment
 * list on first use, while setInnerData uses the lazyFetch flag to make initialize rebuild it.
 * Save, refresh, delete, unload and xref are passed to the server's equipment class manager, and
 * the state-model methods only add synchronization around the superclass versions.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClassEquipment;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class EquipmentClass extends Categorical implements IBoundObject, INamedUDA, Serializable, ILinkObject,
        IUpdateDeleteAccessControlled, IStatefulObject
{
    /**
     * Returned by getUDACount as the number of UDA columns.
     */
    public static final int TOTAL_UDA_COLUMN = 5;

    /**
     * A typed reference to the same inner object given to the superclass, kept in step with it by
     * setInnerData.
     */
    private DEquipmentClass dequipmentClass;
    // add udaSupport for UDA's
    private transient UDAInstance udaSupport;
    // Equipments
    private transient EquipmentItemSupport equipmentSupport;

    /**
     * True only while setInnerData runs initialize. Otherwise initialize does not touch
     * equipmentSupport, which stays null after construction or deserialization until an accessor
     * first needs it.
     */
    private boolean lazyFetch = false;

    protected EquipmentClass(Server parent)
    {
        this(new DEquipmentClass(), parent);
        markNew();
    }

    protected EquipmentClass(DEquipmentClass inner, Server parent)
    {
        super(inner, parent);
        this.dequipmentClass = inner;
        initialize();
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException
    {
        // The UDA helper is transient, so it is rebuilt here. The restored instance is then added
        // to the default server's equipment class manager cache.
        in.defaultReadObject();
        initialize();
        ServerImpl.getDefaultServer().getEquipmentClassManager().addObjectToCache(this);
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
    {
        // Writes the transient UDA and equipment lists into dequipmentClass so that the default
        // write includes them.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * ******************************************** START DELETE
     * ******************************************
     */

    public Response delete(Time transactionTime, String logComment)
    {
        return delete(transactionTime, logComment, null);
    }

    /**
     * Wraps Delete: on success it returns a new Response, and on AlleviaException it returns the
     * response carried by that exception.
     */
    public synchronized Response delete(Time transactionTime, String logComment, AccessPrivilege deleteWith)
    {
        Response response = new Response();

        try
        {
            Delete(transactionTime, logComment, deleteWith);
        }
        catch (AlleviaException e)
        {
            response = e.getResponse();
        }

        return response;
    }

    public void Delete(Time transactionTime, String logComment) throws AlleviaException
    {
        Delete(transactionTime, logComment, null);
    }

    /**
     * Delete the underlying object with authentication of current user, throws
     * exceptions if access control failed.
     *
     * @param transactionTime
     * @param logComment
     *
     * @throws AlleviaException
     */
    public void DeleteWithCUDSupport(Time transactionTime, String logComment) throws AlleviaException
    {
        // Deletes using the privilege from getDeletePrivilegeWithCUDSupport instead of one passed
        // in by the caller.
        Delete(transactionTime, logComment, getDeletePrivilegeWithCUDSupport());
    }

    public synchronized void Delete(Time transactionTime, String logComment, AccessPrivilege deleteWith)
            throws AlleviaException
    {
        // fireDeleted runs only if the manager's delete returned without throwing.
        delete_(transactionTime, logComment, deleteWith);
        fireDeleted();
    }

    protected synchronized void delete_(Time transactionTime, String logComment, AccessPrivilege deleteWith)
            throws AlleviaException
    {
        getServerImpl().getEquipmentClassManager().delete(this, transactionTime, logComment, deleteWith);
    }

    /* ************************
     * IBoundObject
     ************************* */

    public void getLinkedObject(List linked)
    {
        // The linked objects are the member equipment followed by the current states; getEquipment
        // creates the equipment list if needed.
        appendLinks(linked, getEquipment());
        appendLinks(linked, getCurrentStates());
    }

    public synchronized boolean equals(Object obj)
    {
        boolean ret = false;
        if (obj instanceof EquipmentClass)
        {
            // An unsaved object (key 0 or below) equals only itself, so two new instances with key
            // 0 differ. Saved objects match by key, so two separate instances loaded with key 42
            // are equal.
            if (getKey() <= 0)
            {
                ret = (this == (EquipmentClass) obj);
            }
            else
            {
                ret = (this.getKey() == ((EquipmentClass) obj).getKey());
            }
        }
        return ret;
    }

    /**
     * EquipmentClass type
     */
    public String getClassType()
    {
        return "EquipmentClass";
    }

    /* ******************
     * AbstractClient *
     ********************* */

    protected synchronized Object getInnerData()
    {
        super.getInnerData();

        // When the equipment list has never been built, it is created from the inner array, so the
        // write-back below returns the same members.
        if (equipmentSupport == null)
        {
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());
        }

        // Pushes the UDA values, the member records and the list's changed flag into the inner
        // object, in that order.
        dequipmentClass.setUserDefinedAttributes(udaSupport.getInnerData());
        dequipmentClass.setEquipmentClassEquipment((DEquipmentClassEquipment[]) equipmentSupport.getInnerData());
        dequipmentClass.setEquipmentClassEquipmentChanged(equipmentSupport.isChanged());

        return dequipmentClass;
    }

    protected synchronized void setInnerData(DEquipmentClass inner)
    {
        // Handled by the superclass first; the old UDA list is cleaned up only if a previous inner
        // object existed.
        super.setInnerData(inner);

        if (dequipmentClass != null)
        {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dequipmentClass = inner;

        if (dequipmentClass != null)
        {
            // With lazyFetch on, initialize discards the old equipment list and builds a new one
            // from the new inner array.
            setLazyFetch(true);
            this.initialize();
            fireRefreshed();
        }
        // Reset even when inner is null, so later calls to initialize leave the equipment list
        // alone.
        setLazyFetch(false);
    }

    private void initialize()
    {
        // A new UDAInstance is built on every call from the inner object's current attributes.
        udaSupport = new UDAInstance(this, dequipmentClass.getUserDefinedAttributes());
        if (isLazyFetch())
        {
            // The old list is cleaned up before it is replaced, so that it is not left attached to
            // this object.
            if (equipmentSupport != null)
                equipmentSupport.cleanup();

            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());
        }

    }

    private void setLazyFetch(boolean lazyFetch)
    {
        this.lazyFetch = lazyFetch;
    }

    private boolean isLazyFetch()
    {
        return lazyFetch;
    }

    /* ****************************
     * ICategoricalObject
     ****************************** */

    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getEquipmentClassManager().refresh(this);
    }

    protected synchronized void save_(Time transactionTime, String logComment, AccessPrivilege savePrivilege)
            throws AlleviaException
    {
        getServerImpl().getEquipmentClassManager().save(this, transactionTime, logComment, savePrivilege);
    }

    public Response save()
    {
        return save(null, null, null);
    }

    /**
     * Unloads this object through the equipment class manager.
     *
     * @return a boolean value indicating if this operation succeeded.
     */
    public synchronized boolean unload()
    {
        return getServerImpl().getEquipmentClassManager().unloadObject(this);
    }

    // X-ref support
    public Response xref()
    {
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

    protected synchronized XRefResults xref_() throws AlleviaException
    {
        return getServerImpl().getEquipmentClassManager().xref(this);
    }

    /* ************************
     * UDA support
     ************************* */
    synchronized UDAInstance getUDA()
    {
        return udaSupport;
    }

    /**
     * returns the value of the User Defined Attribute.
     *
     * @param attrName The UDA name of this ready object.
     */
    public synchronized Object getUDA(String attrName) throws AlleviaException
    {
        return udaSupport.getUDA(attrName);
    }

    /**
     * sets the value of the User Defined Attribute.
     *
     * @param attrName The UDA name of this ready object.
     * @param value
     */
    public synchronized void setUDA(Object value, String attrName) throws AlleviaException
    {
        udaSupport.setUDA(value, attrName);
    }

    /**
     * returns the value of the User Defined Attribute.
     *
     * @param idx The UDA column index of this ready object.
     */
    public synchronized String getUDA(int idx)
    {
        // The column index is turned into a UDA key by UDADefinition.getUDAKeyFromIndex, with 5 as
        // its first argument.
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(5, idx));
    }

    /**
     * setsthe value of the User Defined Attribute.
     *
     * @param idx The UDA column index of this ready object.
     */
    public synchronized void setUDA(String value, int idx)
    {
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(5, idx), value);
    }

    public int getUDACount()
    {
        return TOTAL_UDA_COLUMN;
    }

    public synchronized void addEquipment(Equipment equip) throws AlleviaException
    {
        // A null argument raises error 0127 and an unsaved equipment raises 0415. Only equipment
        // that is already saved can be added to the list.
        if (equip == null)
            throw ErrorHandling.createAlleviaException(this, "0127",
                    new String[]{"Equipment"});

        if (equip.isNew())
            throw ErrorHandling.createAlleviaException(this, "0415",
                    new String[]{equip.toString()});

        if (equipmentSupport == null)
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());

        equipmentSupport.addObject(equip);
    }

    public synchronized long[] getEquipmentKeys()
    {
        if (equipmentSupport == null)
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());

        // The list's keys come back as a list and are converted to a long array.
        return listToLongArray(equipmentSupport.extractObjectKeys());
    }

    public synchronized Vector getEquipmentNames()
    {
        if (equipmentSupport == null)
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());
        return equipmentSupport.extractObjectNames();
    }

    public synchronized Vector getEquipment()
    {
        if (equipmentSupport == null)
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());
        return equipmentSupport.extractObjects();
    }

    public synchronized void removeEquipment(Equipment equip)
    {
        if (equipmentSupport == null)
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());
        equipmentSupport.removeObject(equip);
    }

    public synchronized void removeEquipment(long equipKey)
    {
        if (equipmentSupport == null)
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());
        equipmentSupport.removeObject(equipKey);
    }

    public synchronized void removeEquipment(String equipName)
    {
        if (equipmentSupport == null)
            equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());
        equipmentSupport.removeObject(equipName);
    }

    public synchronized void setUpdatePrivilege(AccessPrivilege up)
    {
        // A null privilege is stored as key -1. The event carries the property name and the old
        // and new keys, and each getInnerData call first writes the lists back.
        long oldValue = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        long newValue = (up == null) ? -1L : up.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newValue);

        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege up)
    {
        long oldValue = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        long newValue = (up == null) ? -1L : up.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newValue);

        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        AccessPrivilege up = null;
        try
        {
            // The privilege is looked up by its stored key. If the lookup fails, the exception is
            // logged and null is returned.
            up = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }

        return up;
    }

    public synchronized AccessPrivilege getDeletePrivilege()
    {
        AccessPrivilege up = null;
        try
        {
            up = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }

        return up;
    }

    /**
     * Returns null when the name is null. For an inner object flagged NEW it returns the in-memory
     * member list; otherwise it asks the equipment manager for every equipment with this class
     * key. A failed query prints the stack trace and returns null.
     */
    private Vector getInnerEquipments()
    {
        Vector correspondingEquipments = null;
        if (getName() != null)
        {
            if (dequipmentClass.getModificationFlag() == IModificationFlags.NEW)
            {
                if (equipmentSupport == null)
                    equipmentSupport = new EquipmentItemSupport(this, dequipmentClass.getEquipmentClassEquipment());

                correspondingEquipments = (Vector) equipmentSupport.getAllObjects();
            }
            else
            {
                try
                {
                    correspondingEquipments = getServerImpl().getEquipmentManager()
                            .getEquipmentsByEquipmentClassKey(getKey());

                }
                catch (AlleviaException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return correspondingEquipments;
    }

    /* *******************
     * STA Related Stubs *
     ********************* */

    public Response applyTransition(Time transactionTime, String staName, String transitionName, String comment,
            AccessPrivilege ap)
    {
        // Passes a null STAInstance to the full overload.
        return this.applyTransition(transactionTime, staName, transitionName, null, comment, ap);
    }

    public synchronized Response applyTransition(Time transactionTime, String staName, String transitionName,
            STAInstance sta, String comment, AccessPrivilege ap)
    {
        return super.applyTransition(transactionTime, staName, transitionName, sta, comment, ap);
    }

    public Response changeState(Time transactionTime, String staName, String stateName, String comment,
            AccessPrivilege ap)
    {
        return this.changeState(transactionTime, staName, stateName, null, comment, ap);
    }

    public synchronized Response changeState(Time transactionTime, String staName, String stateName, STAInstance sta,
            String comment, AccessPrivilege ap)
    {
        return super.changeState(transactionTime, staName, stateName, sta, comment, ap);
    }

    public synchronized Response changeFSM(Time transactionTime, String changeReason, FlexibleStateModel fsm,
            String comment, AccessPrivilege ap)
    {
        return super.changeFSM(transactionTime, changeReason, fsm, comment, ap);
    }

    public synchronized Vector getCurrentStates()
    {
        return super.getCurrentStates();
    }

    public synchronized ObjectState getCurrentState(String staName)
    {
        return super.getCurrentState(staName);
    }

    public synchronized String getCurrentStateName(String staName)
    {
        return super.getCurrentStateName(staName);
    }

    public synchronized String getCurrentLocalizedStateName(String staName)
    {
        return super.getCurrentLocalizedStateName(staName);
    }

    public synchronized void addTransitionEventListener(ITransitionEventListener listener)
    {
        super.addTransitionEventListener(listener);
    }

    public synchronized void removeTransitionEventListener(ITransitionEventListener listener)
    {
        super.removeTransitionEventListener(listener);
    }

    public Response testPreTransitionEventListeners(String staName, String transitionName)
    {
        // Passes a null STAInstance to the superclass check.
        return super.testPreTransitionEventListeners(staName, transitionName, null);
    }

    public Response testPreTransitionEventListeners(String staName, String transitionName, STAInstance sta)
    {
        return super.testPreTransitionEventListeners(staName, transitionName, sta);
    }

    public synchronized boolean isSemanticPropertyDefinedForCurrentState(String staName, SemanticProperty property)
    {
        return super.isSemanticPropertyDefinedForCurrentState(staName, property);
    }

    public synchronized FlexibleStateModel getFlexibleStateModel(String staName)
    {
        return super.getFlexibleStateModel(staName);
    }

    /* ***************************
     * ClassItemSupport ObjectTypes
     ******************************* */
    class EquipmentItemSupport extends ClassItemSupport
    {
        EquipmentItemSupport(AbstractClient parent, DEquipmentClassEquipment[] inner)
        {
            super(parent, inner);
        }

        protected Class getInnerType()
        {
            return DEquipmentClassEquipment.class;
        }

        protected Object toInnerData(Object refObj)
        {
            // The reverse of fromInnerData: it unwraps the record from a ClassItem.
            return (DEquipmentClassEquipment) ((ClassItem) refObj).getInnerData();
        }

        protected Object fromInnerData(Object innerObj)
        {
            ClassItem item = new ClassItem((DEquipmentClassEquipment) innerObj);
            this.populateItemObject(item);
            return item;
        }

        protected void setInnerData(Object array[])
        {
            // A null array leaves the current objects unchanged.
            if (array == null)
                return;

            // The member list is replaced, not merged with the old one.
            objects = new Vector(array.length);
            // This can return null. getEquipment then falls back to the audit revisions for
            // unresolved items.
            Vector equipmentsValue = EquipmentClass.this.getInnerEquipments();

            for (int i = 0; i < array.length; i++)
            {
                Object refObj;
                ClassItem item = new ClassItem((DEquipmentClassEquipment) array[i]);
                // Null entries are dropped. An item with no resolved equipment is looked up by its
                // object key, and it stays unresolved if nothing is found.
                if (array[i] != null && item.getItemObject() == null)
                {
                    refObj = getEquipment(equipmentsValue, (DEquipmentClassEquipment) array[i]);
                    if (refObj != null)
                        item.setItemObject(refObj);
                }
                if (array[i] != null)
                    objects.add(item);
            }
        }

        private Object getEquipment(Vector equipsVector, DEquipmentClassEquipment item)
        {
            Equipment tempEquip;
            // A linear search by key; a null vector skips the loop and goes straight to the audit
            // fallback.
            for (int count = 0; equipsVector != null && count < equipsVector.size(); count++)
            {
                tempEquip = (Equipment) equipsVector.get(count);
                if (item.getObjectKey() == tempEquip.getKey())
                    return tempEquip;
            }

            // Not in the given list, fall back to the first audit revision
            try
            {
                // Requests the audit revisions for the key with Integer.MAX_VALUE as the limit and
                // takes the first one. An empty result or an exception gives null.
                List auditList = EquipmentClass.this.getServerImpl().getEquipmentManager()
                        .getAuditRevisions(item.getObjectKey(), Integer.MAX_VALUE);

                if (!auditList.isEmpty())
                    return auditList.get(0);
            }
            catch (AlleviaException e)
            {
                return null;
            }

            return null;
        }

        protected ClassItem addObject(Keyed obj)
        {
            // Each added equipment gets a new DEquipmentClassEquipment record as its link data.
            return super.addObject(obj, new DEquipmentClassEquipment());
        }
    }
}
