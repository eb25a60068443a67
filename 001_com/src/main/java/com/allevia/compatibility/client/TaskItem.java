/*
 * Wraps a DTaskItem data object for a task item under a Categorical or Server parent, and
 * getParentTask treats that parent as a Task. Plain properties are read and written straight
 * through the wrapped object while holding the root lock, and each setter fires a property change
 * with the old and new values. Referenced objects (three access privileges, an activity set, two
 * images and a filter) are kept in helpers that initialize builds from the keys stored in the
 * data. getInnerData copies the helpers' current keys back into the data before it is returned or
 * serialized. The form is looked up by key through the server's form manager, and its name is
 * cached.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTaskItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Its ILinkObject role is filled by getLinkedObject, which gathers every object this item refers
 * to.
 */
public class TaskItem
    extends Dependent
    implements ILinkObject, Serializable
{
    /**
     * Creates a new TaskItem for the specified Categorical.
     */
    protected TaskItem(Categorical category)
    {
        // A new item starts from an empty DTaskItem. markNew runs after the delegating
        // constructor, so initialize has already built the helpers from the blank data's keys.
        this(new DTaskItem(), category);

        markNew();
    }

    /**
     * Creates a new TaskItem for the specified Server.
     */
    protected TaskItem(Server serverImpl)
    {
        this(new DTaskItem(), serverImpl);

        markNew();
    }

    /**
     * Constructs a TaskItem wrapping the given data object.
     */
    protected TaskItem(DTaskItem data, Categorical parent)
    {
        super(data, parent);

        // The field must be set before initialize, which reads every key from dTaskItem and would
        // throw NullPointerException if it were still null.
        dTaskItem = data;

        initialize();
    }

    /**
     * Constructs a TaskItem wrapping the given data object.
     */
    protected TaskItem(DTaskItem data, Server parent)
    {
        super(data, parent);

        dTaskItem = data;

        initialize();
    }

    /**
     * The reference helpers are transient, so they are null after defaultReadObject. initialize
     * rebuilds them from the keys in the restored dTaskItem.
     */
    private void readObject(ObjectInputStream stream)
        throws ClassNotFoundException, IOException
    {
        stream.defaultReadObject();

        initialize();
    }

    /**
     * The helpers are not written, so getInnerData first copies their current keys into dTaskItem.
     * Without it, references changed since the last flush would be lost in the stream.
     */
    private void writeObject(ObjectOutputStream stream)
        throws IOException
    {
        getInnerData();

        stream.defaultWriteObject();
    }

    /**
     * Each helper is created fresh from its key and replaces any helper already in the field. A
     * reference set on an old helper, but never copied back through getInnerData, is dropped.
     */
    private void initialize()
    {
        createPrivilegeSupport = new AccessPrivilegeSupport(this, dTaskItem.getAccessPrivilege1Key());
        updatePrivilegeSupport = new AccessPrivilegeSupport(this, dTaskItem.getAccessPrivilege2Key());
        deletePrivilegeSupport = new AccessPrivilegeSupport(this, dTaskItem.getAccessPrivilege3Key());
        activitySetSupport = new ActivitySetSupport(this, dTaskItem.getActivitySetKey());
        largeImageSupport = new ImageSupport(this, dTaskItem.getLargeImageKey());
        smallImageSupport = new ImageSupport(this, dTaskItem.getSmallImageKey());
        filterSupport = new NamedFilterSupport(this, dTaskItem.getFilterKey());
    }

    public String getClassType()
    {
        // Returns the fixed tag "TaskItem", the same string for any subclass that does not
        // override it.
        return ("TaskItem");
    }

    protected Object getInnerData()
    {
        // super.getInnerData runs before the keys are copied. The same dTaskItem instance is
        // returned, not a copy, so callers share it with this wrapper.
        synchronized (getRootLockObject())
        {
            super.getInnerData();

            dTaskItem.setAccessPrivilege1Key(createPrivilegeSupport.getInnerData());
            dTaskItem.setAccessPrivilege2Key(updatePrivilegeSupport.getInnerData());
            dTaskItem.setAccessPrivilege3Key(deletePrivilegeSupport.getInnerData());
            dTaskItem.setActivitySetKey(activitySetSupport.getInnerData());
            dTaskItem.setLargeImageKey(largeImageSupport.getInnerData());
            dTaskItem.setSmallImageKey(smallImageSupport.getInnerData());
            dTaskItem.setFilterKey(filterSupport.getInnerData());

            return (dTaskItem);
        }
    }

    protected void setInnerData(DTaskItem data)
    {
        synchronized (getRootLockObject())
        {
            super.setInnerData(data);

            // The helpers and cached form name are cleared only when new data arrives. With null
            // data, dTaskItem becomes null while the old helpers and form name stay and no refresh
            // is fired.
            if (data != null)
            {
                createPrivilegeSupport = null;
                updatePrivilegeSupport = null;
                deletePrivilegeSupport = null;
                activitySetSupport = null;
                largeImageSupport = null;
                smallImageSupport = null;
                filterSupport = null;
                formName = null;
            }

            dTaskItem = data;

            if (data != null)
            {
                // initialize runs after the assignment so the helpers read the new data's keys.
                // fireRefreshed comes last so listeners see the rebuilt state.
                initialize();

                fireRefreshed();
            }
        }
    }

    /**
     * Unlike most getters, this one and getTaskKey read without taking the root lock.
     */
    public String getName()
    {
        return (dTaskItem.getName());
    }

    /**
     * Getter 1 is backed by createPrivilegeSupport, 2 by updatePrivilegeSupport and 3 by
     * deletePrivilegeSupport. The matching setters use the same pairing.
     */
    public AccessPrivilege getAccessPrivilege1()
    {
        synchronized (getRootLockObject())
        {
            return ((AccessPrivilege)createPrivilegeSupport.getObject());
        }
    }

    public AccessPrivilege getAccessPrivilege2()
    {
        synchronized (getRootLockObject())
        {
            return ((AccessPrivilege)updatePrivilegeSupport.getObject());
        }
    }

    public AccessPrivilege getAccessPrivilege3()
    {
        synchronized (getRootLockObject())
        {
            return ((AccessPrivilege)deletePrivilegeSupport.getObject());
        }
    }

    public ActivitySet getActivitySet()
    {
        synchronized (getRootLockObject())
        {
            return ((ActivitySet)activitySetSupport.getObject());
        }
    }

    public String getBackVariable()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getBackVariable());
        }
    }

    public String getClassName()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getClassName());
        }
    }

    public NamedFilter getFilter()
    {
        synchronized (getRootLockObject())
        {
            return ((NamedFilter)filterSupport.getObject());
        }
    }

    public String getFilterCategory()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getFilterCategory());
        }
    }

    public long getFormKey()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getFormKey());
        }
    }

    /**
     * The form name is cached once resolved. If the form cannot be found, the name stays null and
     * the lookup is tried again on the next call. setFormKey and setInnerData clear this cache, so
     * the name is resolved again after a key change.
     */
    public String getFormName()
    {
        synchronized (getRootLockObject())
        {
            if (formName == null)
            {
                // getForm logs and returns null on any failure, so a lookup error leaves formName
                // null here, just as a missing form does.
                DeAnzaForm form = getForm();

                if (form != null)
                {
                    formName = form.getName();
                }
            }

            return (formName);
        }
    }

    public DeAnzaForm getForm()
    {
        synchronized (getRootLockObject())
        {
            DeAnzaForm form = null;

            try
            {
                // The form is looked up by its current key on every call, with no caching. Any
                // exception is sent to EventLog with the key in the message, and null is returned.
                form = (DeAnzaForm)getServerImpl().getFormManager().getObject(getFormKey());
            }
            catch (Exception e)
            {
                EventLog.dispatchException(e, this, "getForm(" + getFormKey() + ")");
            }

            return (form);
        }
    }

    public DsImage getLargeImage()
    {
        synchronized (getRootLockObject())
        {
            return ((DsImage)largeImageSupport.getObject());
        }
    }

    public int getMaxRows()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getMaxRows());
        }
    }

    public String getShortDescription()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getShortDescription());
        }
    }

    public String getShortDescriptionMsgId()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getShortDescriptionMsgId());
        }
    }

    public DsImage getSmallImage()
    {
        synchronized (getRootLockObject())
        {
            return ((DsImage)smallImageSupport.getObject());
        }
    }

    public short getTaskItemType()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getTaskItemType());
        }
    }

    public long getTaskKey()
    {
        return (dTaskItem.getTaskKey());
    }

    public String getToolTip()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getToolTip());
        }
    }

    public String getToolTipMsgId()
    {
        synchronized (getRootLockObject())
        {
            return (dTaskItem.getToolTipMsgId());
        }
    }

    public void setAccessPrivilege1(AccessPrivilege privilege)
    {
        synchronized (getRootLockObject())
        {
            // Only the helper's reference changes here. dTaskItem keeps the old key until
            // getInnerData copies it back.
            createPrivilegeSupport.setObject(privilege);
        }
    }

    public void setAccessPrivilege2(AccessPrivilege privilege)
    {
        synchronized (getRootLockObject())
        {
            updatePrivilegeSupport.setObject(privilege);
        }
    }

    public void setAccessPrivilege3(AccessPrivilege privilege)
    {
        synchronized (getRootLockObject())
        {
            deletePrivilegeSupport.setObject(privilege);
        }
    }

    public void setActivitySet(ActivitySet activitySet)
    {
        synchronized (getRootLockObject())
        {
            activitySetSupport.setObject(activitySet);
        }
    }

    public void setBackVariable(String value)
    {
        synchronized (getRootLockObject())
        {
            // The old value is read before the write so the change event can report both sides.
            // The other scalar setters follow the same read, write, fire order.
            String oldValue = dTaskItem.getBackVariable();

            dTaskItem.setBackVariable(value);

            firePropertyChange("backVariable", oldValue, value);
        }
    }

    public void setClassName(String value)
    {
        synchronized (getRootLockObject())
        {
            String oldValue = dTaskItem.getClassName();

            dTaskItem.setClassName(value);

            firePropertyChange("className", oldValue, value);
        }
    }

    public void setFilter(NamedFilter filter)
    {
        synchronized (getRootLockObject())
        {
            filterSupport.setObject(filter);
        }
    }

    public void setFilterCategory(String value)
    {
        synchronized (getRootLockObject())
        {
            String oldValue = dTaskItem.getFilterCategory();

            dTaskItem.setFilterCategory(value);

            firePropertyChange("filterCategory", oldValue, value);
        }
    }

    public void setFormKey(long value)
    {
        synchronized (getRootLockObject())
        {
            long oldValue = dTaskItem.getFormKey();

            dTaskItem.setFormKey(value);

            // The cache is cleared even when the key does not change, so the next getFormName
            // always looks the form up again after this call.
            formName = null;

            firePropertyChange("formKey", oldValue, value);
        }
    }

    /**
     * Sets the cached name directly, without changing the form key or firing a change event.
     * getFormName returns this value until setFormKey, or setInnerData with non-null data, clears
     * it.
     */
    public void setFormName(String formName)
    {
        synchronized (getRootLockObject())
        {
            this.formName = formName;
        }
    }

    public void setLargeImage(DsImage image)
    {
        synchronized (getRootLockObject())
        {
            largeImageSupport.setObject(image);
        }
    }

    public void setMaxRows(int value)
    {
        synchronized (getRootLockObject())
        {
            long oldValue = dTaskItem.getMaxRows();

            dTaskItem.setMaxRows(value);

            firePropertyChange("maxRows", oldValue, value);
        }
    }

    public void setShortDescription(String value)
    {
        synchronized (getRootLockObject())
        {
            String oldValue = dTaskItem.getShortDescription();

            dTaskItem.setShortDescription(value);

            firePropertyChange("shortDescription", oldValue, value);
        }
    }

    public void setShortDescriptionMsgId(String value)
    {
        synchronized (getRootLockObject())
        {
            String oldValue = dTaskItem.getShortDescriptionMsgId();

            dTaskItem.setShortDescriptionMsgId(value);

            firePropertyChange("shortDescriptionMsgId", oldValue, value);
        }
    }

    public void setSmallImage(DsImage value)
    {
        synchronized (getRootLockObject())
        {
            smallImageSupport.setObject(value);
        }
    }

    public void setTaskItemType(short value)
    {
        synchronized (getRootLockObject())
        {
            short oldValue = dTaskItem.getTaskItemType();

            dTaskItem.setTaskItemType(value);

            firePropertyChange("taskItemType", oldValue, value);
        }
    }

    public void setTaskKey(long value)
    {
        synchronized (getRootLockObject())
        {
            long oldValue = dTaskItem.getTaskKey();

            dTaskItem.setTaskKey(value);

            firePropertyChange("taskKey", oldValue, value);
        }
    }

    public void setToolTip(String value)
    {
        synchronized (getRootLockObject())
        {
            String oldValue = dTaskItem.getToolTip();

            dTaskItem.setToolTip(value);

            firePropertyChange("toolTip", oldValue, value);
        }
    }

    public void setToolTipMsgId(String value)
    {
        synchronized (getRootLockObject())
        {
            String oldValue = dTaskItem.getToolTipMsgId();

            dTaskItem.setToolTipMsgId(value);

            firePropertyChange("toolTipMsgId", oldValue, value);
        }
    }

    /**
     * Appends the referenced objects in a fixed order: filter, form, activity set, large and small
     * images, then privileges 1 to 3. Each getter takes the lock on its own, so the set is not
     * read atomically. The form lookup may log an error and give null.
     */
    public void getLinkedObject(List objects)
    {
        appendLinks(objects, getFilter());
        appendLinks(objects, getForm());
        appendLinks(objects, getActivitySet());
        appendLinks(objects, getLargeImage());
        appendLinks(objects, getSmallImage());
        appendLinks(objects, getAccessPrivilege1());
        appendLinks(objects, getAccessPrivilege2());
        appendLinks(objects, getAccessPrivilege3());
    }

    public Task getParentTask()
    {
        // The cast requires the parent to be a Task. Any other parent type throws
        // ClassCastException.
        synchronized (getRootLockObject())
        {
            return ((Task)getParent());
        }
    }

    /**
     * Each helper subclass ties ReferenceObjectSupport to one target class. They are non-static
     * inner classes, so each one also holds a reference to its TaskItem.
     */
    class AccessPrivilegeSupport extends ReferenceObjectSupport
    {
        protected AccessPrivilegeSupport(AbstractClient owner, long key)
        {
            super(AccessPrivilege.class, owner, key);
        }
    }

    class ActivitySetSupport extends ReferenceObjectSupport
    {
        protected ActivitySetSupport(AbstractClient owner, long key)
        {
            super(ActivitySet.class, owner, key);
        }
    }

    class ImageSupport extends ReferenceObjectSupport
    {
        protected ImageSupport(AbstractClient owner, long key)
        {
            super(DsImage.class, owner, key);
        }
    }

    class NamedFilterSupport extends ReferenceObjectSupport
    {
        protected NamedFilterSupport(AbstractClient owner, long key)
        {
            super(NamedFilter.class, owner, key);
        }
    }

    /**
     * formName is not transient, so a cached name is written and restored along with dTaskItem.
     * dTaskItem holds all the persisted state, including the reference keys.
     */
    private String formName;
    private DTaskItem dTaskItem;

    /**
     * Transient because readObject rebuilds these from the keys in dTaskItem.
     */
    private transient AccessPrivilegeSupport createPrivilegeSupport;
    private transient AccessPrivilegeSupport updatePrivilegeSupport;
    private transient AccessPrivilegeSupport deletePrivilegeSupport;
    private transient ActivitySetSupport activitySetSupport;
    private transient ImageSupport largeImageSupport;
    private transient ImageSupport smallImageSupport;
    private transient NamedFilterSupport filterSupport;
}
