package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DDisplayItem;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskItem;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Define a work to be performed by operator.  Task consists of:
 * <BR>
 * 1. name, 2. short description to help the tasker recognize the task,
 * <BR>
 * 3. widget to display with operation instruction, 4. the grouping category for browsing,
 * <BR>
 * 5. big icon, 6. small icon, and 7.available task items.
 * <BR>
 * <BR>
 */
public class Task
	extends Categorical
	implements ILinkObject, IUpdateDeleteAccessControlled, Serializable
{
	/**
	 * Task types 158, 159 and 160 select a dedicated manager in getManager; every other type goes
	 * to the generic task manager.
	 */
	public static final String D_ITEM_SRC_NONE = "None";
    public static final String D_ITEM_SRC_ACTIVITY_SET_DATA_CONTEXT = "Activity Set Data Context";
    public static final String D_ITEM_SRC_GLOBAL_PROPERTY_VALUE = "Global Property Value";
    public static final short D_ITEM_SRC_NONE_S = 0;
    public static final short D_ITEM_SRC_ACTIVITY_SET_DATA_CONTEXT_S = 1;
    public static final short D_ITEM_SRC_GLOBAL_PROPERTY_VALUE_S = 2;

	/**
	 * Adapts the DDisplayItem array held in the inner DTask to DisplayItem client objects, so
	 * callers work with client wrappers while the DTask keeps the raw data.
	 */
	class DisplayItemDependentListSupport
		extends DependentListSupport
	{
		DisplayItemDependentListSupport(AbstractClient owner,
			DDisplayItem[] data)
			
		{
			super(owner, data);
		}

		protected Class getInnerType()
		{
			return DDisplayItem.class;
		}

		protected Object fromInnerData(Object o)
		{
			// Each wrapped item is given this task as its Categorical owner, which is why the
			// owner must already be a Task when the list is built.
			return new DisplayItem((DDisplayItem)o, (Categorical)owner);
		}

		protected Object toInnerData(Object o)
		{
			return ((DisplayItem)o).getInnerData();
		}
	}
    /**
     * Transient because it is rebuilt from the DTask after deserialization; only the DTask itself
     * is serialized.
     */
    protected transient DisplayItemDependentListSupport displayItemDepListSupport;

	/**
	 * Same adapter as the display item list, but for DTaskItem and TaskItem.
	 */
	class TaskItemDependentListSupport
		extends DependentListSupport
	{
		TaskItemDependentListSupport(AbstractClient owner,
			DTaskItem[] data)
			
		{
			super(owner, data);
		}

		protected Class getInnerType()
		{
			return DTaskItem.class;
		}

		protected Object fromInnerData(Object o)
		{
			return new TaskItem((DTaskItem)o, (Categorical)owner);
		}

		protected Object toInnerData(Object o)
		{
			return ((TaskItem)o).getInnerData();
		}
	}
    /**
     * Transient for the same reason as the display item list: readObject rebuilds it through
     * initialize.
     */
    protected transient TaskItemDependentListSupport taskItemDepListSupport;

    private DTask dTask;

    // The following methods are part of the implementation of Serializable.

	private void readObject(java.io.ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		// The DTask must be restored before initialize runs, since initialize reads the item
		// arrays from it.
		in.defaultReadObject();

		initialize();
	}

	private void writeObject(java.io.ObjectOutputStream out)
		throws IOException
	{
		// Flushes the pending task item and display item edits into the DTask first. Without this
		// the serialized DTask would miss changes that exist only in the transient list supports.
		getInnerData();

		out.defaultWriteObject();
	}

    //////////////////////////////////////////////////////////////////////////////////////

    protected Task(Server server)
    {
        // A task created here has a fresh DTask. markNew runs after the delegating constructor,
        // which has already called markUnchanged, so the new state wins.
        this(new DTask(), server);
        markNew();
    }

    protected Task(DTask dTask, Server server)
    {
        super(dTask, server);
        this.dTask = dTask;

        // Order matters. initialize builds both list supports, then activitySetTaskInitialize may
        // refresh the display list, and markUnchanged runs last so none of these setup steps count
        // as user edits.
        initialize();
		// Passing null keeps the display items already in the DTask; only the activity set type
		// (158) is affected at all.
		activitySetTaskInitialize(null);
        markUnchanged();
    }

    public synchronized String toString()
    {
        return dTask.getName();
    }

    public String getClassType()
    {
        return "Task";
    }

    /**
     * Copies the list-support contents and their changed flags back into the DTask before
     * returning it, so callers always get the current state. The null checks cover the window
     * before initialize has run during construction.
     */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();

        if (taskItemDepListSupport != null)
        {
        	dTask.setTaskItems(
        		(DTaskItem[])taskItemDepListSupport.getInnerData());
        	dTask.setTaskItemChanged(taskItemDepListSupport.isChanged());
        }

        if (displayItemDepListSupport != null)
        {
        	dTask.setDisplayItems(
        		(DDisplayItem[])displayItemDepListSupport.getInnerData());
        	dTask.setDisplayItemsChanged(displayItemDepListSupport.isChanged());
        }

        return dTask;
    }

    /**
     * Creates each list support the first time and refreshes it afterwards. This keeps the same
     * support instance when the DTask is replaced through setInnerData.
     */
    private void initialize()
    {
    	if (taskItemDepListSupport == null)
    		taskItemDepListSupport = new TaskItemDependentListSupport(
    			this, dTask.getTaskItems());
    	else
    		taskItemDepListSupport.refresh(dTask.getTaskItems());

    	if (displayItemDepListSupport == null)
    		displayItemDepListSupport = new DisplayItemDependentListSupport(
    			this, dTask.getDisplayItems());
    	else
    		displayItemDepListSupport.refresh(dTask.getDisplayItems());
    }

    /**
     * Only activity set tasks (type 158) take factory display items. A null argument leaves the
     * DTask's display items unchanged but still refreshes the list support from them.
     */
    protected synchronized void activitySetTaskInitialize(DDisplayItem[] factoryItems)
    {
		// 158 is the activity set task type
		if (getTaskType() == IObjectTypes.ACTIVITY_SET_TASK)
		{
			if (factoryItems != null)
				dTask.setDisplayItems(factoryItems);

        	if (displayItemDepListSupport == null)
	    		displayItemDepListSupport = new DisplayItemDependentListSupport(
		    		this, dTask.getDisplayItems());
		    else
		    	displayItemDepListSupport.refresh(dTask.getDisplayItems());
		}
    }

    /**
     * A null DTask is stored, but it skips initialize and the refresh event, so the list supports
     * keep their previous contents.
     */
    protected synchronized void setInnerData(DTask dTask)
    {
        super.setInnerData(dTask);

        if (this.dTask != null)
		{
		}

        this.dTask = dTask;

        if (this.dTask != null)
        {
        	// Rebuild the lists before firing refreshed, so listeners see items that match the new
        	// DTask.
        	initialize();
            fireRefreshed();
        }
    }

	/**
	 * Chooses the persistence manager by task type, so save, refresh and delete all go to the same
	 * manager. Changing the type with setTaskType therefore changes where later calls are routed.
	 */
	private ObjectManager getManager()
	{
		switch (getTaskType())
		{
		case IObjectTypes.ACTIVITY_SET_TASK:
			return getServerImpl().getActivitySetTaskManager();
		case IObjectTypes.EDITOR_TASK:
			return getServerImpl().getEditorTaskManager();
		case IObjectTypes.FORM_TASK:
			return getServerImpl().getFormTaskManager();
		default:
			return getServerImpl().getTaskManager();
		}
	}

    protected synchronized void save_(Time when, String abbreviation, AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        getManager().save(this, when, abbreviation, accessPrivilege);
    }

    protected synchronized void refresh_()
        throws AlleviaException
    {
        getManager().refresh(this);
    }

    protected synchronized void delete_(Time when, String abbreviation, AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        getManager().delete(this, when, abbreviation, accessPrivilege);
    }

    /**
     * The deleted event fires only if delete_ returns without throwing.
     */
    public synchronized void Delete(final Time when, final String abbreviation, final AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        delete_(when, abbreviation, accessPrivilege);

        fireDeleted();
    }

    /**
     * Accessor method
     *
     * The help displayed for this task
     *
     */
    public synchronized String getHelpDocument()
    {
        return this.dTask.getHelpDocument();
    }

    /**
     * Accessor method
     *
     * Whether to hide the header in the task window
     *
     */
    public synchronized boolean isHideMasthead()
    {
        return this.dTask.isHideMasthead();
    }

    /**
     * Accessor method
     *
     * Whether to hide the navigator panel in the task window
     *
     */
    public synchronized boolean isHideNavigator()
    {
        return this.dTask.isHideNavigator();
    }

    /**
     * Accessor method
     *
     * Whether the task panel is hidden in the task window
     *
     */
    public synchronized boolean isHideTaskPanel()
    {
        return this.dTask.isHideTaskPanel();
    }

    /**
     * Accessor method
     *
     * The big icon for this task
     *
     */
    public synchronized DsImage getLargeImage()
    {
        DsImage value = null;
        // Only a key greater than 0 is looked up; 0 and -1 (the value setLargeImage writes for
        // null) both give null. A lookup failure is logged and also returns null, so callers can't
        // tell it apart from having no image.
        long largeImageKeyValue = this.dTask.getLargeImageKey();
        if (largeImageKeyValue > 0L)
        {
            try
            {
                value = (DsImage) this.getServerImpl().getImageManager().getObject(largeImageKeyValue);
            }
            catch (Exception t)
            {
                // The corresponding DsImage either doesn't exist or couldn't be retrieved for
                // some other reason (such as a connection issue). Put this priority on the
                // event log and continue on.
                EventLog.dispatchException(t, this, "Method getLargeImage exception " + t.getClass()
                            .getName());
            }
        }
        return (value);
    }

    /**
     * Accessor method
     *
     * The collection of files containing translatable messages associated with this instance.
     */
    public synchronized DsMessages getMessagePack()
    {
        DsMessages value = null;
        // Same rule as the image getters: a key of 0 or less means no message pack, and a failed
        // lookup is logged and yields null.
        long messagePackKeyValue = this.dTask.getMessagePackKey();
        if (messagePackKeyValue > 0L)
        {
            try
            {
                value = (DsMessages) this.getServerImpl().getMessagesManager().getObject(messagePackKeyValue);
            }
            catch (Exception t)
            {
                // The corresponding DsMessages either doesn't exist or couldn't be retrieved for
                // some other reason (such as a connection issue). Log this event
                // and continue on.
                EventLog.dispatchException(t, this, "Method getMessagePack exception " + t.getClass()
                            .getName());
            }
        }
        return (value);
    }

    /**
     * Accessor method
     *
     * The pause button appear in the task window
     *
     */
    public synchronized boolean isPausable()
    {
        return this.dTask.isPausable();
    }

    /**
     * Accessor method
     *
     * The short description to be displayed next to the button to invoke this one
     *
     */
    public synchronized String getShortDescription()
    {
        return this.dTask.getShortDescription();
    }

    /**
     * Accessor method
     *
     * The resource message id for short description
     *
     */
    public synchronized String getShortDescriptionMsgId()
    {
        return this.dTask.getShortDescriptionMsgId();
    }

    /**
     * Accessor method
     *
     * The small icon for this task
     *
     */
    public synchronized DsImage getSmallImage()
    {
        DsImage value = null;
        // Same rule as getLargeImage: a key of 0 or less, or a failed lookup, gives null.
        long smallImageKeyValue = this.dTask.getSmallImageKey();
        if (smallImageKeyValue > 0L)
        {
            try
            {
                value = (DsImage) this.getServerImpl().getImageManager().getObject(smallImageKeyValue);
            }
            catch (Exception t)
            {
                // The corresponding DsImage either doesn't exist or couldn't be retrieved for
                // some other reason (such as a connection issue). Put this priority on the
                // event log and continue on.
                EventLog.dispatchException(t, this, "Method getSmallImage exception " + t.getClass()
                            .getName());
            }
        }
        return (value);
    }

    /**
     * Accessor method
     *
     * The stop button appear in the task window
     *
     */
    public synchronized boolean isStoppable()
    {
        return this.dTask.isStoppable();
    }

    /**
     * Accessor method
     *
     * The permission required to use the task when it is invoked in production mode
     *
     */
    public synchronized AccessPrivilege getTaskPermittedPrivilege()
    {
        AccessPrivilege value = null;
        // A key of 0 or less means no privilege is required and returns null. A failed lookup also
        // returns null after logging.
        long taskPermittedPrivilegeKeyValue = this.dTask.getTaskPermittedPrivilegeKey();
        if (taskPermittedPrivilegeKeyValue > 0L)
        {
            try
            {
                value = (AccessPrivilege) this.getServerImpl().getAccessPrivilegeManager().getObject(taskPermittedPrivilegeKeyValue);
            }
            catch (Exception t)
            {
                // The corresponding AccessPrivilege either doesn't exist or couldn't be retrieved for
                // some other reason (such as a connection issue). Put this priority on the
                // event log and continue on.
                EventLog.dispatchException(t, this, "Method getTaskPermittedPrivilege exception " + t.getClass()
                            .getName());
            }
        }
        return (value);
    }

    /**
     * Accessor method
     *
     *
     */
    public short getTaskType()
    {
        return this.dTask.getTaskType();
    }

    /**
     * Accessor method
     *
     * The mouse over tool-tip text for the button for this task
     *
     */
    public synchronized String getToolTip()
    {
        return this.dTask.getToolTip();
    }

    /**
     * Accessor method
     *
     * The resource message id for tool-tip
     *
     */
    public synchronized String getToolTipMsgId()
    {
        return this.dTask.getToolTipMsgId();
    }

    /**
     * Accessor method
     *
     * The task item for the task being defined
     *
     */
    public synchronized Vector getTaskItems()
    {
        // Returns what the list support holds, including edits not yet copied into the DTask by
        // getInnerData.
        return (Vector) this.taskItemDepListSupport.getAllObjects();
    }

    /**
     * Accessor method
     *
     * A listing of display items (parameters) related to this task
     *
     */
    public synchronized Vector getDisplayItems()
    {
        return (Vector) this.displayItemDepListSupport.getAllObjects();
    }

    /**
     * Mutator method
     *
     * The help displayed for this task
     *
     */
    public synchronized void setHelpDocument(String value)
    {
        String beforeValue = this.dTask.getHelpDocument();

        this.dTask.setHelpDocument(value);

        firePropertyChange("helpDocument", beforeValue, value);
    }

    /**
     * Mutator method
     *
     * Whether to hide the header in the task window
     *
     */
    public synchronized void setHideMasthead(boolean value)
    {
        boolean beforeValue = this.isHideMasthead();

        this.dTask.setHideMasthead(value);

        firePropertyChange("hideMasthead", beforeValue, this.isHideMasthead());
    }

    /**
     * Mutator method
     *
     * Whether to hide the navigator panel in the task window
     *
     */
    public synchronized void setHideNavigator(boolean value)
    {
        boolean beforeValue = this.dTask.isHideNavigator();

        this.dTask.setHideNavigator(value);

        firePropertyChange("hideNavigator", beforeValue, value);
    }

    /**
     * Mutator method
     *
     * Whether the task panel is hidden in the task window
     *
     */
    public synchronized void setHideTaskPanel(boolean value)
    {
        boolean beforeValue = this.dTask.isHideTaskPanel();

        this.dTask.setHideTaskPanel(value);

        firePropertyChange("hideTaskPanel", beforeValue, value);
    }

    /**
     * Mutator method
     *
     * The big icon for this task
     *
     */
    public synchronized void setLargeImage(DsImage largeImage)
    {
        // The event reports image keys, not DsImage objects. Clearing the image stores -1, for
        // example a key of 42 becomes -1.
        long beforeValue = this.dTask.getLargeImageKey();

        if (largeImage == null)
        {
            this.dTask.setLargeImageKey(-1L);
        }
        else
        {
            this.dTask.setLargeImageKey(largeImage.getKey());
        }

        firePropertyChange("largeImage", beforeValue, this.dTask.getLargeImageKey());
    }

	/**
     * Mutator method
     *
     * The collection of files containing translatable messages associated with this instance.
     */
    public synchronized void setMessagePack(DsMessages messagePack)
    {
        // Keys are reported, as in setLargeImage; null stores -1.
        long beforeValue = this.dTask.getMessagePackKey();

        if (messagePack == null)
        {
            this.dTask.setMessagePackKey(-1L);
        }
        else
        {
            this.dTask.setMessagePackKey(messagePack.getKey());
        }

        firePropertyChange("messagePack", beforeValue, this.dTask.getMessagePackKey());
    }

    /**
     * Mutator method
     *
     * The pause button appear in the task window
     *
     */
    public synchronized void setPausable(boolean value)
    {
        boolean beforeValue = this.isPausable();

        this.dTask.setPausable(value);

        firePropertyChange("pausable", beforeValue, this.isPausable());
    }

    /**
     * Mutator method
     *
     * The short description to be displayed next to the button to invoke this one
     *
     */
    public synchronized void setShortDescription(String value)
    {
        String beforeValue = this.dTask.getShortDescription();

        this.dTask.setShortDescription(value);

        firePropertyChange("shortDescription", beforeValue, value);
    }

    /**
     * Mutator method
     *
     * The resource message id for short description
     *
     */
    public synchronized void setShortDescriptionMsgId(String value)
    {
        String beforeValue = this.dTask.getShortDescriptionMsgId();

        this.dTask.setShortDescriptionMsgId(value);

        firePropertyChange("shortDescriptionMsgId", beforeValue, value);
    }

    /**
     * Mutator method
     *
     * The small icon for this task
     *
     */
    public synchronized void setSmallImage(DsImage smallImage)
    {
        // Keys are reported, as in setLargeImage; null stores -1.
        long beforeValue = this.dTask.getSmallImageKey();

        if (smallImage == null)
        {
            this.dTask.setSmallImageKey(-1L);
        }
        else
        {
            this.dTask.setSmallImageKey(smallImage.getKey());
        }

        firePropertyChange("smallImage", beforeValue, this.dTask.getSmallImageKey());
    }

    /**
     * Mutator method
     *
     * The stop button appear in the task window
     *
     */
    public synchronized void setStoppable(boolean value)
    {
        boolean beforeValue = this.isStoppable();

        this.dTask.setStoppable(value);

        firePropertyChange("stoppable", beforeValue, this.isStoppable());
    }

    /**
     * Mutator method
     *
     * The permission required to use the task when it is invoked in production mode
     *
     */
    public synchronized void setTaskPermittedPrivilege(AccessPrivilege taskPermittedPrivilege)
    {
        long beforeValue = this.dTask.getTaskPermittedPrivilegeKey();
        // Stays -1 when the privilege is null, so the event shows the same value that was stored.
        long afterValue = -1L;

        if (taskPermittedPrivilege == null)
        {
            this.dTask.setTaskPermittedPrivilegeKey(-1L);
        }
        else
        {
            afterValue = taskPermittedPrivilege.getKey();
            this.dTask.setTaskPermittedPrivilegeKey(afterValue);
        }

        firePropertyChange("taskPermittedPrivilege", beforeValue, afterValue);
    }

    /**
     * Mutator method
     *
     *
     */
    public synchronized void setTaskType(short taskType)
    {
        this.dTask.setTaskType(taskType);
    }

    /**
     * Mutator method
     *
     * The mouse over tool-tip text for the button for this task
     *
     */
    public synchronized void setToolTip(String value)
    {
        String beforeValue = this.dTask.getToolTip();

        this.dTask.setToolTip(value);

        firePropertyChange("toolTip", beforeValue, value);
    }

    /**
     * Mutator method
     *
     * The resource message id for tool-tip
     *
     */
    public synchronized void setToolTipMsgId(String value)
    {
        String beforeValue = this.dTask.getToolTipMsgId();

        this.dTask.setToolTipMsgId(value);

        firePropertyChange("toolTipMsgId", beforeValue, value);
    }

    // Interface ILinkObject

    public void getLinkedObject(List list)
    {

        this.appendLinks(list, this.getMessagePack());
        this.appendLinks(list, this.getLargeImage());
        this.appendLinks(list, this.getSmallImage());
        this.appendLinks(list, this.getTaskItems());
        this.appendLinks(list, this.getDisplayItems());
        this.appendLinks(list, this.getTaskPermittedPrivilege());

    }

    // Interface IUpdateDeleteAccessControlled

    /**
     * Overrides interface accessor method.
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege)
    {
        // getInnerData also copies the pending list edits into the DTask as a side effect. A null
        // privilege is stored as -1.
        long beforeValue = ((IUDAccessControlled)this.getInnerData()).getUpdatePrivilegeKey();
        long afterValue = (accessPrivilege == null ? -1L : accessPrivilege.getKey());

        ((IUDAccessControlled)this.getInnerData()).setUpdatePrivilegeKey(afterValue);

        this.fireAccessPrivilegeChanged("updatePrivilegeKey", beforeValue, afterValue);
    }

    /**
     * Overrides interface accessor method.
     */
    public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege)
    {
        long beforeValue = ((IUDAccessControlled)this.getInnerData()).getDeletePrivilegeKey();
        long afterValue = (accessPrivilege == null ? -1L : accessPrivilege.getKey());

        ((IUDAccessControlled)this.getInnerData()).setDeletePrivilegeKey(afterValue);

        this.fireAccessPrivilegeChanged("deletePrivilegeKey", beforeValue, afterValue);
    }

    /**
     * Overrides interface accessor method.
     */
    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        AccessPrivilege value = null;

        try
        {
            // Unlike the other privilege getter, there is no check for a positive key here, so the
            // key is passed to the manager even when it is -1. Only AlleviaException is caught.
            value = (AccessPrivilege) this.getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)this.getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException e)
        {
            // The corresponding AccessPrivilege either doesn't exist or couldn't be retrieved for
            // some other reason (such as a connection issue). Put this priority on the
            // event log and continue on.
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }

        return (value);
    }

    /**
     * Overrides interface accessor method.
     */
    public synchronized AccessPrivilege getDeletePrivilege()
    {
        AccessPrivilege value = null;

        try
        {
            // As in getUpdatePrivilege, the key is passed on without a positive check.
            value = (AccessPrivilege) this.getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)this.getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException e)
        {
            // The corresponding AccessPrivilege either doesn't exist or couldn't be retrieved for
            // some other reason (such as a connection issue). Put this priority on the
            // event log and continue on.
            EventLog.logException(e, this, "getDeletePrivilege()");
        }

        return (value);
    }

    /**
     * Removes a task item from this instance of the task. In doing so, this operation prepares the task
     * so that the next <I>Save</I> message results in the task item being remove from the
     * database.
     *
     */
    public synchronized boolean removeTaskItem(TaskItem taskItem)
    {
    	// Need to explicitly mark the task as changed even though the task item is being changed.
    	// This is the case since the change in ownership is not detected simply by on the presence or
    	// absence of changes to itself.
        this.dTask.setTaskItemChanged(true);

        return (this.taskItemDepListSupport.removeObject(taskItem));
    }

	// Method equals()
	public synchronized boolean equals(Object object)
	{
		boolean isEqual = false;

		if (object instanceof Task)
		{
			Task task = (Task) object;
			// Equality is by key alone. hashCode is not overridden in this class, so hashed
			// collections may not agree with this equality.
			isEqual = (this.getKey() == task.getKey());
		}
		return (isEqual);
	}

	public Response save()
	{
		// Saves with no time, abbreviation or access privilege.
		return save((Time)null, (String)null, (AccessPrivilege)null);
	}
}
