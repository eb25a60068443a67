package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTaskGroupTaskRelationship;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Stores information about a task group.
 */
public class TaskGroup extends Categorical implements INamedUDA, ILinkObject, IUpdateDeleteAccessControlled, Serializable {

	/**
	 * Transient, so it is rebuilt by initialize() after deserialization; getInnerData() copies its
	 * contents back into dTaskGroup before writing.
	 */
	transient protected TaskGroupTaskRefListSupport taskGroupTaskRefListSupport;
	private transient UDAInstance udaSupport;
	private DTaskGroup dTaskGroup;

	/**
	 * A new group wraps an empty data object and is marked new after the delegating constructor
	 * has marked it unchanged, so the later call wins.
	 */
	protected TaskGroup(Server srvr) {
		this(new DTaskGroup(), srvr);
		markNew();
	}

	protected TaskGroup(DTaskGroup dObj, Server srvr) {
		super(dObj, srvr);
		dTaskGroup = dObj;
		initialize();
		markUnchanged();
	}


	/**
	 * The helper lists are transient, so they are rebuilt from the deserialized data object, and
	 * the group is then registered in the default server's task group cache.
	 */
	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize();

		//put object in cache
		ServerImpl.getDefaultServer().getTaskGroupManager().addObjectToCache(this);
	}

	/**
	 * Pushes the current relationships and UDAs into dTaskGroup first, since only that field is
	 * written by default serialization.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType() {
		return "TaskGroup";
	}

	/**
	 * The UDA helper is always recreated, while an existing relationship list is refreshed in
	 * place so that holders of the list keep the same instance.
	 */
	private void initialize() {
		udaSupport = new UDAInstance(this, dTaskGroup.getUserDefinedAttributes());

		if (taskGroupTaskRefListSupport == null) {
			taskGroupTaskRefListSupport = new TaskGroupTaskRefListSupport(this, dTaskGroup.getTaskGroupTaskRelationships());
		} else {
			taskGroupTaskRefListSupport.refresh(dTaskGroup.getTaskGroupTaskRelationships());
		}
	}

	/**
	  * Copies the task relationships and UDAs into the data object and returns it.
	  * 
	  * @return DObject
	  */
	 protected synchronized Object getInnerData() {
	 	// Super state is copied first, then the relationship list and UDAs are written into
	 	// dTaskGroup, so a caller gets a complete data object.
	 	super.getInnerData();
		 dTaskGroup.setTaskGroupTaskRelationships(
			 (DTaskGroupTaskRelationship[]) taskGroupTaskRefListSupport.getInnerData());
		 dTaskGroup.setUserDefinedAttributes(udaSupport.getInnerData());
		 return dTaskGroup;
	 }

	/**
	 * The old UDA helper is cleaned up only when there was old data; with a null argument the
	 * group is left without a UDA helper until new data is set.
	 */
	protected synchronized void setInnerData(DTaskGroup dObj) {
		super.setInnerData(dObj);

		if (dTaskGroup != null) {
			udaSupport.cleanup();
			udaSupport = null;
		}

		dTaskGroup = dObj;

		if (dTaskGroup != null) {
			initialize();
			this.fireRefreshed();
		}
	}

	/**
	  * Gets whether the task group is a jump page.
	  * 
	  * @return true, if the task group is a jump page; false, otherwise.
	  */
	 public synchronized boolean isJumpPage() {
		 return dTaskGroup.isJumpPage();
	 }

	/**
	  * @return jump page image key.
	  */
	 public synchronized long getJumpPageImageKey() {
		 return dTaskGroup.getJumpPageImageKey();
	 }

	/**
	  * Gets the large image for the task group.
	  * 
	  * @return Image for the task group.
	  */
	 public synchronized DsImage getLargeImage() {
		 // A key of 0 or below means no image is set; setters store -1 to clear it. A failed
		 // lookup is logged and null is returned.
		 DsImage obj = null;
		 long key = dTaskGroup.getLargeImageKey();

		 if (key > 0) {
			 try {
				 obj = (DsImage)getServerImpl().getImageManager().getObject(key);
			 } catch (Exception e) {
				 EventLog.dispatchException(e, this, "getLargeImage(" + key + ")");
			 }
		 }
		 return obj;
	 }

	/**
	  * Gets the message pack for the task group.
	  * 
	  * @return DsMessages instance for the task group.
	  */
	 public synchronized DsMessages getMessagePack() {
		 DsMessages obj = null;
		 long key = dTaskGroup.getMessagePackKey();

		 if (key > 0) {
			 try {
				 obj = (DsMessages)getServerImpl().getMessagesManager().getObject(key);
			 } catch (Exception e) {
				 EventLog.dispatchException(e, this, "getMessagePack(" + key + ")");
			 }
		 }
		 return obj;
	 }

	/**
	  * Gets the short description for the task group.
	  * 
	  * @return Task group's short description.
	  */
	 public synchronized String getShortDescription() {
		 return dTaskGroup.getShortDescription();
	 }

	/**
	  * Gets the short description message ID for the task group.
	  * 
	  * @return Task group's short description message ID.
	  */
	 public synchronized String getShortDescriptionMsgId() {
		 return dTaskGroup.getShortDescriptionMsgId();
	 }

	/**
	  * Gets the small image for task group.
	  * 
	  * @return DsImage instance for task group.
	  */
	 public synchronized DsImage getSmallImage() {
		 DsImage obj = null;
		 long key = dTaskGroup.getSmallImageKey();

		 if (key > 0) {
			 try {
				 obj = (DsImage)getServerImpl().getImageManager().getObject(key);
			 } catch (Exception e) {
				 EventLog.dispatchException(e, this, "getSmallImage(" + key + ")");
			 }
		 }
		 return obj;
	 }

	/**
	  * Returns the starting task of the task group.
	  * 
	  * @return Start <code>Task</code>.
	  */
	 public synchronized Task getStartTask()	{
		 // The group's own task list is searched first, so the start task is the same instance as
		 // the listed one; the task manager is asked only when no listed task matches the key.
		 Task tObj = null;
		 long tKey = dTaskGroup.getStartTaskKey();

		 if (tKey > 0) {
			 try {
				 Iterator it = getTasks().iterator();
				 while (it.hasNext()) {
					 Task t = (Task)it.next();
					 if (t.getKey() == tKey) {
						 tObj = t;
						 break;
					 }
				 }

				 if (tObj == null) {
					 tObj = (Task)getServerImpl().getTaskManager().getObject(tKey);
				 }
			 } catch (Exception e) {
				 EventLog.dispatchException(e, this, "getStartTask(" + tKey + ")");
			 }
		 }
		 return tObj;
	 }

	/**
	  * Gets the tool tip for the task group.
	  * 
	  * @return Task group's tool tip.
	  */
	 public synchronized String getToolTip() {
		 return dTaskGroup.getToolTip();
	 }

	/**
	  * Gets the tool tip message ID for the task group.
	  * 
	  * @return Task group's tool tip message ID.
	  */
	 public synchronized String getToolTipMsgId() {
		 return dTaskGroup.getToolTipMsgId();
	 }

	/**
	  * Sets whether the task group is a jump page.  
	  * 
	  * @param b true Indicates the task group is a jump page; false, otherwise.
	  */
	 public synchronized void setJumpPage(boolean b) {
		 boolean oldValue = isJumpPage();
		 dTaskGroup.setJumpPage(b);
		 firePropertyChange("jumpPage", oldValue, isJumpPage());
	 }

	/**
	  * Sets the large image for the task group.
	  * 
	  * @param image Image for the task group.
	  */
	 public synchronized void setLargeImage(DsImage image) {
		 DsImage oldValue = getLargeImage();
		 // A null image is stored as key -1, which getLargeImage() reads back as no image.
		 dTaskGroup.setLargeImageKey((image == null) ? -1 : image.getKey());
		 firePropertyChange("largeImage", oldValue, getLargeImage());
	 }

	/**
	  * Sets the message pack for the task group.
	  * 
	  * @param pack DsMessages instance for the task group.
	  */
	 public synchronized void setMessagePack(DsMessages pack) {
		 DsMessages oldValue = getMessagePack();
		 dTaskGroup.setMessagePackKey((pack == null) ? -1 : pack.getKey());
		 firePropertyChange("messagePack", oldValue, getMessagePack());
	 }

	/**
	  * Adds short description to a task group.
	  * 
	  * @param shortDescription A short description of the task group.
	  */
	 public synchronized void setShortDescription(String shortDescription) {
		 String oldValue = getShortDescription();
		 dTaskGroup.setShortDescription(shortDescription);
		 firePropertyChange("shortDescription", oldValue, getShortDescription());
	 }

	/**
	  * Sets the short description message ID for the task group.
	  * 
	  * @param msgId  Message ID for the short description of the task group.
	  */
	 public synchronized void setShortDescriptionMsgId(String msgId) {
		 String oldValue = getShortDescriptionMsgId();
		 dTaskGroup.setShortDescriptionMsgId(msgId);
		 firePropertyChange("shortDescriptionMsgId", oldValue, getShortDescriptionMsgId());
	 }

	/**
	  * Sets the small image for the task group.
	  * 
	  * @param image Image for the task group.
	  */
	 public synchronized void setSmallImage(DsImage image) {
		 DsImage oldValue = getSmallImage();
		 dTaskGroup.setSmallImageKey((image == null) ? -1 : image.getKey());
		 firePropertyChange("smallImage", oldValue, getSmallImage());
	 }

	/**
	  * Sets the starting task of the task group.
	  *	
	  * @param tObj The <code>Task</code> to be set as the starting task.
	  */
	 public synchronized void setStartTask(Task tObj) {
		// The event carries the argument as the new value instead of reading it back, unlike the
		// other setters.
		Task oldValue = getStartTask();
		dTaskGroup.setStartTaskKey((tObj == null) ? -1 : tObj.getKey());
		firePropertyChange("startTask", oldValue, tObj);
	}

	/**
	  * Adds tool tip to a task group.
	  * 
	  * @param toolTip A tool tip for the task group.
	  */
	 public synchronized void setToolTip(String toolTip) {
		 String oldValue = getToolTip();
		 dTaskGroup.setToolTip(toolTip);
		 firePropertyChange("toolTip", oldValue, getToolTip());
	 }

	/**
	  * Sets the tool tip message ID for the task group.
	  * 
	  * @param msgId Message ID for the tool tip of the task group.
	  */
	 public synchronized void setToolTipMsgId(String msgId) {
		 String oldValue = getToolTipMsgId();
		 dTaskGroup.setToolTipMsgId(msgId);
		 firePropertyChange("toolTipMsgId", oldValue, getToolTipMsgId());
	 }

	 public synchronized void setTaskGroupTaskRelationshipsChanged(boolean b) {
		 dTaskGroup.setTaskGroupTaskRelationshipsChanged(b);
	 }

	protected synchronized void save_(Time updateTime,
					  String comment,
					  AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getTaskGroupManager().save(this, updateTime, comment, privilege);			
	}
	
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getTaskGroupManager().refresh(this);
	}

	protected synchronized void delete_(Time deleteTime,
					    String reason,
					    AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getTaskGroupManager().delete(this, deleteTime, reason, privilege);
	}

	public synchronized void Delete(Time deleteTime, String reason, AccessPrivilege privilege) throws AlleviaException {
		delete_(deleteTime, reason, privilege);
		fireDeleted();
	}

	/**
	  * Appends the task to the end of the task group.
	  * 
	  * @param task
	  */
	public synchronized TaskGroupTaskRelationship addTaskGroupTaskRelationship(Task task) {
		// Task order is one-based: with three relationships already present, the new one gets
		// order 4.
		TaskGroupTaskRelationship tgtRel = ManagerSupport.createTaskGroupTaskRelationship(null, this);
		tgtRel.setTask(task, 1 + taskGroupTaskRefListSupport.getAllObjects().size());
		taskGroupTaskRefListSupport.addObject(tgtRel);
		// The changed flag is set so the relationship list is included when the group is saved.
		dTaskGroup.setTaskGroupTaskRelationshipsChanged(true);
		return tgtRel;
	}

	/**
	 * Retrieves all of the relationships between this task group and its tasks.
	 *
	 * @return Vector The collection of relationships between the task group and its tasks.
	 * @see TaskGroupTaskRelationship
	 */
	 public synchronized Vector<TaskGroupTaskRelationship> getTaskGroupTaskRelationships() {
		 return new Vector<TaskGroupTaskRelationship>(taskGroupTaskRefListSupport.getAllObjects());
	 }

	/**
	  * Removes the relationship and moves the following tasks up by one position.
	  * 
	  * @param taskGroupTaskRel
	  */
	public synchronized void removeTaskGroupTaskRelationship(TaskGroupTaskRelationship taskGroupTaskRel) {		
		// After removal every relationship with a higher order moves up by one, keeping orders
		// contiguous; with orders 1 to 4 and order 2 removed, 3 and 4 become 2 and 3.
		taskGroupTaskRefListSupport.removeObject(taskGroupTaskRel);
		Iterator it = getTaskGroupTaskRelationships().iterator();
		while (it.hasNext()) {
			TaskGroupTaskRelationship tgtObj = (TaskGroupTaskRelationship)it.next();
			if (tgtObj.getTaskOrder() > taskGroupTaskRel.getTaskOrder())
				tgtObj.setTaskOrder(tgtObj.getTaskOrder() - 1);
		}
		dTaskGroup.setTaskGroupTaskRelationshipsChanged(true);			
	}

	/**
	  * Removes the first relationship whose task has the key of the given task.
	  * 
	  * @param task
	  */
	public synchronized void removeTaskGroupTaskRelationship(Task task) {
		// Matching is by task key, not instance identity, and only the first match is removed; a
		// task with no relationship leaves the group unchanged.
		Iterator it = getTaskGroupTaskRelationships().iterator();
		while (it.hasNext()) {
			TaskGroupTaskRelationship tgtObj = (TaskGroupTaskRelationship)it.next();
			if (tgtObj.getTask().getKey() == task.getKey()) {
				removeTaskGroupTaskRelationship(tgtObj);
				break;
			}
		}		
	}

	protected synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	 public synchronized Object getUDA(String name) throws AlleviaException {
		 return udaSupport.getUDA(name);
	 }

	 public synchronized void setUDA(Object newValue, String name) throws AlleviaException {
		 udaSupport.setUDA(newValue, name);
	 }

	public void getLinkedObject(List links) {
		appendLinks(links, getMessagePack());
		appendLinks(links, getLargeImage());
		appendLinks(links, getSmallImage());
		appendLinks(links, getTaskGroupTaskRelationships());
	}

	/**
	  * Gets the access privilege required for a user to update this object.
	  * 
	  * @return The update privilege.
	  */	 
	public synchronized AccessPrivilege getUpdatePrivilege() {
		// Lookup failures are logged and give null rather than throwing.
		AccessPrivilege ap = null;
		try {
			ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(
						((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}
		return ap;
	}
	
	/**
	  * Gets the access privilege required for a user to delete this object.
	  * 
	  * @return The delete privilege.
	  */	 
	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege ap = null;
		try {
			ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(
						((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}
		return ap;
	}
	
	/**
	  * Sets the provided access privilege as the required update privilege for this task group.
	  */
	public synchronized void setUpdatePrivilege(AccessPrivilege in_privilege) {
		// Both keys are read and written through the data object, so the events report data-object
		// keys; a null privilege is stored as -1.
		long oldKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
		long newKey = (in_privilege == null) ? -1 : in_privilege.getKey();
		((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("updatePrivilegeKey",
				oldKey, newKey);
	}

	/**
	 * These key accessors return 0 and ignore writes; the data-object keys are used through
	 * getUpdatePrivilege() and the related methods.
	 */
	public long getUpdatePrivilegeKey() {
		return 0;
	}
	
	public void setUpdatePrivilegeKey(long key) {
	}

	public long getDeletePrivilegeKey() {
		return 0;
	}

	public void setDeletePrivilegeKey(long key) {
	}

	
	/**
	  * Sets the provided access privilege as the required delete privilege for this task group.
	  */
	public synchronized void setDeletePrivilege(AccessPrivilege privilege) {
		long oldKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();	
		long newKey = (privilege == null) ? -1 : privilege.getKey();
		((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newKey);	
		fireAccessPrivilegeChanged("deletePrivilegeKey",
				oldKey, newKey);
	}

	/**
	 * Converts between the relationship objects held by the group and the
	 * DTaskGroupTaskRelationship array stored in dTaskGroup.
	 */
	class TaskGroupTaskRefListSupport extends DependentListSupport {
		TaskGroupTaskRefListSupport(AbstractClient owner, DTaskGroupTaskRelationship[] objs) {
			super(owner, objs);
		}

		protected Class getInnerType() {
			return DTaskGroupTaskRelationship.class;
		}

		protected Object toInnerData(Object obj) {
			return ((TaskGroupTaskRelationship)obj).getInnerData();
		}

		protected Object fromInnerData(Object inObj) {
			// Each relationship rebuilt from data is owned by the group that holds this list.
			return new TaskGroupTaskRelationship((DTaskGroupTaskRelationship)inObj, (Categorical) owner);
		}
	}

    /**
     * Returns the number of <code>Task</code> objects in the task group.
     * @return Number of <code>Task</code> objects in the task group.
     */
    public synchronized int getTaskCount() {
        int size = 0;
        try {
            // Any failure reading the list is reported as a count of zero.
            size = taskGroupTaskRefListSupport.getAllObjects().size();
        } catch (Exception e) {
            // size is 0.
        }
        return size;
    }

    /**
     * Returns a <code>Vector</code> of all <code>Task</code> objects in the task group.
     * @return A <code>Vector</code> containing all of the tasks. If an exception occurs or if there
     *  are not any tasks in the Task Group, an empty <code>Vector</code> is returned.
     */
    public synchronized Vector getTasks() {
        Vector tasks = new Vector();
        try {
            // Tasks are returned in list order; a task that fails to load appears as null, since
            // getTask() returns null on a lookup failure.
            Vector relationships = (Vector) taskGroupTaskRefListSupport.getAllObjects();
            for (int i = 0; i < relationships.size(); i++) {
                TaskGroupTaskRelationship rel = (TaskGroupTaskRelationship) relationships.get(i);
                Task task = rel.getTask();
                tasks.add(task);
            }
        } catch (Exception e) {
            // tasks is empty.
        }
        return tasks;
    }

    /**
     * Saves this task group.
     * @return <code>Response</code> The outcome of the operation.
     */
    public Response save() {
        // Saves with no time, comment or privilege given.
        return save(null, null, null);
    }
}
