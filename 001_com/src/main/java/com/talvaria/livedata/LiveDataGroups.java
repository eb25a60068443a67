package com.talvaria.livedata;

import java.util.List;
import java.util.Vector;

/**
 * The groups of one server; group names are unique within it. Membership persists, the FTLD groups
 * exist only between start and stop.
 */
public class LiveDataGroups extends LiveDataBase {
	/**
	 * Created on demand by getGroupList.
	 */
	private List groups;
	/**
	 * Not serialized; setParent sets it again.
	 */
	transient LiveDataServer parent;
public	LiveDataGroups() {super();}

	protected void	start() throws FTException {
		LiveDataGroup[] liveDataGroups = getGroups();
		for (int i = 0; i < liveDataGroups.length; i++) {
			liveDataGroups[i].start();
		}
	}

	protected void	stop() throws FTException {
		LiveDataGroup[] liveDataGroups = getGroups();
		for (int i = 0; i < liveDataGroups.length; i++) {
			liveDataGroups[i].stop();
		}
	}

public	LiveDataServer	getParent()					{return parent;}
protected void		setParent(LiveDataServer newParent)	{parent = newParent;}

private List getGroupList() {
	if (groups == null) groups = new Vector();
	return groups;
}

private void addGroup(LiveDataGroup groupToAdd) {
	// The parent is set before the group is listed.
	groupToAdd.setParent(this);
	getGroupList().add(groupToAdd);
}

/**
 * Adding an existing name returns that group; a new group starts at once if live data is running.
 */
public LiveDataGroup addGroup(String name) throws FTException {
	// An existing name returns that group with no event and no start.
	LiveDataGroup group = getGroup(name);

	if (group == null) {
		// The snapshot is taken before the change, so the event carries the old list.
		LiveDataGroup[] oldGroups = getGroups();

		group = new LiveDataGroup();
		group.setName(name);
		addGroup(group);

		firePropertyChange("groups", oldGroups, getGroups());

		// Groups added while stopped start with the others in start.
		if (isStarted()) {
			group.start();
		}
	}
	return group;
}

public void removeGroup(LiveDataGroup groupToRemove) throws FTException {
	// Stopped first, so its FTLD group leaves the server while the parent chain still exists.
	if (isStarted()) {
		groupToRemove.stop();
	}

	LiveDataGroup[] oldGroups = getGroups();
	getGroupList().remove(groupToRemove);

	firePropertyChange("groups", oldGroups, getGroups());
}

public LiveDataGroup getGroup(String name) {
	if (name != null) {
		LiveDataGroup[] localGroups = getGroups();
		for (int i = 0; i < localGroups.length; i++) {
			if (name.equals(localGroups[i].getName())) return localGroups[i];
		}
	}
	return null;
}

/**
 * The group wrapping the FTLD group, or null; groups not yet started are not started by this.
 */
public LiveDataGroup getGroup(FTLDGroup ftldGroup) {
	if (ftldGroup != null) {
		LiveDataGroup[] localGroups = getGroups();
		for (int i = 0; i < localGroups.length; i++) {
			// Groups are compared by identity.
			if (localGroups[i].ftldGroup == ftldGroup) return localGroups[i];
		}
	}
	return null;
}

public	LiveDataGroup[]	getGroups() {
	return (LiveDataGroup[]) Utility.toArray(LiveDataGroup.class, getGroupList());
}

public void setGroups(LiveDataGroup[] groups) {
	// Replaces the whole list and reparents each group, but fires no event and starts nothing.
	this.groups = null;
	if (groups != null) {
		for (int i = 0; i < groups.length; i++) {
			// Each group is reparented to this list.
			addGroup(groups[i]);
		}
	}
}
}
