/*
 * Links one task group to one task by storing the task's key, task type and position in a data
 * object. The Task itself is loaded on demand by getTask, through a manager chosen by the stored
 * type, and then cached. Every accessor locks on the root lock object, so relationship state is
 * guarded by the same monitor as its owner.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DTaskGroupTaskRelationship;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Defines a client-side or persistent relationship between a <code>TaskGroup</code> and a <code>Task</code>. 
 */
public class TaskGroupTaskRelationship extends Dependent implements ILinkObject, Serializable {

	/**
	 * Holds the persisted key, type and order; the Task field below is only a cached copy.
	 */
	private DTaskGroupTaskRelationship dTaskGroupTaskRel;
	/**
	 * Null until setTask is called or getTask loads the task successfully.
	 */
	private Task task;

	protected TaskGroupTaskRelationship(Categorical owner) {
		this(new DTaskGroupTaskRelationship(), owner);
		markNew();
	}
	
	protected TaskGroupTaskRelationship(Server ownerServer) {
		this(new DTaskGroupTaskRelationship(), ownerServer);
		markNew();
	}
	
	/**
	 * Wraps an existing data object, so unlike the owner-only constructors it does not call
	 * markNew.
	 */
	protected TaskGroupTaskRelationship(DTaskGroupTaskRelationship dobj, Categorical owner) {
		super(dobj, owner);
		dTaskGroupTaskRel = dobj;
		initialize();
	}

	protected TaskGroupTaskRelationship(DTaskGroupTaskRelationship dobj, Server ownerServer) {
		super(dobj, ownerServer);
		dTaskGroupTaskRel = dobj;
		initialize();
	}

	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, IOException {		
		in.defaultReadObject();			
		initialize();
	}
	
	/**
	 * Calls getInnerData first so the superclass's getInnerData runs before the fields are
	 * written.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		this.getInnerData();
		out.defaultWriteObject();
	}

	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();
			return dTaskGroupTaskRel;
		}
	}

	protected void setInnerData(DTaskGroupTaskRelationship dobj) {
		synchronized (getRootLockObject()) {
			super.setInnerData(dobj);
			dTaskGroupTaskRel = dobj;
			// A null data object is still stored, but no refresh event is sent for it.
			if (dTaskGroupTaskRel != null) {
				fireRefreshed();
			}
		}
	}
	
	private void initialize() {}

	public String getClassType() {
		return "TaskGroupTaskRelationship";
	}

	public String toString() {
		// Does not load the task, so getTask can use it in its error message without recursing.
		if (task == null)
			return "";
		else
			return task.getName();
	}
	
	public Task getTask() {
		synchronized (getRootLockObject()) {
			// If loading fails or finds nothing, task stays null and the next call tries again.
			if (task == null) {
				try {
					Keyed obj = null;
					// the task type selects the manager that loads the task
					switch (dTaskGroupTaskRel.getTaskType()) {
						case IObjectTypes.ACTIVITY_SET_TASK :
							obj = getServerImpl().getActivitySetTaskManager().getObject(dTaskGroupTaskRel.getTaskKey());
							break;
                        case IObjectTypes.EDITOR_TASK :
							obj = getServerImpl().getEditorTaskManager().getObject(dTaskGroupTaskRel.getTaskKey());
							break;
						case IObjectTypes.FORM_TASK :
							obj = getServerImpl().getFormTaskManager().getObject(dTaskGroupTaskRel.getTaskKey());
							break;
						default :
							obj = getServerImpl().getTaskManager().getObject(dTaskGroupTaskRel.getTaskKey());
							break;
					}
					if (obj != null)
						task = (Task) obj;
				}
				catch (AlleviaException e) {
					EventLog.logException(e, this, "getTask(" + toString() + ")");
				}
			}
			return task;
		}
	}

	public int getTaskOrder() {
		synchronized (getRootLockObject()) {
			return dTaskGroupTaskRel.getTaskOrder();
		}
	}

	/**
	 * Changes only this relationship; TaskGroup renumbers the others itself when one is removed.
	 */
	public void setTaskOrder(int taskOrder) {
		synchronized (getRootLockObject()) {
			dTaskGroupTaskRel.setTaskOrder(taskOrder);
		}
	}

	/**
	 * The task must be non-null because its key is read at once. TaskGroup appends with size + 1,
	 * so the fourth relationship gets order 4.
	 */
	public void setTask(Task tObj, int taskOrder) {
		synchronized (getRootLockObject()) {
			task = tObj;
			dTaskGroupTaskRel.setTaskKey(task.getKey());
			dTaskGroupTaskRel.setTaskType(task.getTaskType());
			dTaskGroupTaskRel.setTaskOrder(taskOrder);
		}
	}

	public void getLinkedObject(List links) {
		appendLinks(links, getTask());
	}
}
