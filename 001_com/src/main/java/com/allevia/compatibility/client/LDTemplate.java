/*
 * Client-side wrapper around a DLDTemplate whose definition string is built from placeholder
 * tokens and falls back to "<PLC>.<ITEM>" when blank. Save, refresh and delete all go through the
 * server's LD template manager, and a deserialized instance registers itself in that manager's
 * cache. Setters change the wrapped data and then fire property or privilege change events. The
 * privilege getters turn stored keys back into AccessPrivilege objects through the access
 * privilege manager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LDTemplate extends Categorical
	implements Serializable, IUpdateDeleteAccessControlled {
	public static final String AREA = "<AREA>";
	public static final String PLC = "<PLC>";
	public static final String PRODUCTION_LINE = "<PRODUCTION_LINE>";
	public static final String WORK_CENTER = "<WORK_CENTER>";
	public static final String OBJECT = "<OBJECT>";
	public static final String FUNCTION = "<FUNCTION>";
	public static final String ITEM_NAME = "<ITEM>";
	/**
	 * Joins two tokens with a dot, giving "<PLC>.<ITEM>".
	 */
	public static final String DEFAULT_TEMPLATE = PLC +"."+ITEM_NAME;

	/**
	 * Holds the same object handed to the superclass constructor, so this field and the inherited
	 * data refer to one instance.
	 */
	private DLDTemplate dLDTemplate;

	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// Registers with the default server's manager, whichever server the object was first
		// created with.
		ServerImpl.getDefaultServer().getLDTemplateManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Runs getInnerData, including the superclass version, before the fields are written; the
		// returned value is ignored.
		getInnerData();
		out.defaultWriteObject();
	}

	protected LDTemplate(Server server) {
		this(new DLDTemplate(), server);
		// A new template starts with the default definition and is flagged new until it is saved.
		dLDTemplate.setDefinition(PLC +"."+ITEM_NAME);
		markNew();
	}
	
	protected LDTemplate(DLDTemplate dLDTemplate, Server server) {
		super(dLDTemplate, server);
		this.dLDTemplate = dLDTemplate;
	}

	public String getClassType() {
		return "LDTemplate";
	}

	protected synchronized Object getInnerData() {
		super.getInnerData();
		return dLDTemplate;
	}

	protected synchronized void setInnerData(DLDTemplate newDLDTemplate) {
		super.setInnerData(newDLDTemplate);
		if (dLDTemplate != null) {
		}

		// A null replacement clears the field but fires no refresh event.
		dLDTemplate = newDLDTemplate;
		if (dLDTemplate != null)
			fireRefreshed();
	}

	protected synchronized void delete_(Time lockToTime, String comment,
		AccessPrivilege priv) throws AlleviaException {
		// Any AlleviaException from the manager propagates unchanged to the caller.
		getServerImpl().getLDTemplateManager().delete(this,
			lockToTime, comment, priv);
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getLDTemplateManager().refresh(this);
	}

	protected synchronized void save_(Time lockToTime, String comment,
		AccessPrivilege priv) throws AlleviaException {
		getServerImpl().getLDTemplateManager()
							      .save(this, lockToTime, comment, priv);
	}

	public synchronized void Delete(Time lockToTime, String comment,
		AccessPrivilege privilege) throws AlleviaException {
		delete_(lockToTime, comment, privilege);
		// fireDeleted runs only if the manager's delete returns normally; a AlleviaException
		// skips the event and propagates to the caller.
		fireDeleted();
	}

	public synchronized void setUpdatePrivilege(AccessPrivilege newUpdatePrivilege) {
		long oldValue = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1.
		long newValue = (newUpdatePrivilege == null) 
			? -1L : newUpdatePrivilege.getKey();
		((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newValue);
		// Listeners get the raw keys, for example an old key of 7 and a new key of -1 when the
		// privilege is cleared.
		fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
	}

	public synchronized void setDeletePrivilege(AccessPrivilege newDeletePrivilege) {
		long oldValue = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
		long newValue = (newDeletePrivilege == null) 
			? -1L : newDeletePrivilege.getKey();
		((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newValue);
		fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
	}

	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege updatePrivilege = null;
		// Returns null if the lookup throws; the failure is only logged.
		try {
			updatePrivilege = (AccessPrivilege) getServerImpl()
									.getAccessPrivilegeManager()
									.getObject(((IUDAccessControlled) getInnerData())
				.getUpdatePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}

		return updatePrivilege;
	}

	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege deletePrivilege = null;
		// Returns null if the lookup throws; the failure is only logged.
		try {
			deletePrivilege = (AccessPrivilege) getServerImpl()
									.getAccessPrivilegeManager()
									.getObject(((IUDAccessControlled) getInnerData())
				.getDeletePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}

		return deletePrivilege;
	}

	/**
	 * Updates the Template name
	 */
	public void setName(String newName) {
		// Null or whitespace-only names such as "  " are ignored and fire no event.
		if ((newName != null) && (newName.trim().length() > 0)) {
			String oldName = getName();
			dLDTemplate.setName(newName);
			firePropertyChange("name", oldName, getName());
		}
	}

	/**
	 * Retrieves the Definition for the given LDTemplate. If the
	 * definition is empty then the default Plc.Item definition is used.
	 */
	public synchronized String getDefinition() {
		String def = dLDTemplate.getDefinition();
		// A stored definition that is null or blank is reported as "<PLC>.<ITEM>", so this method
		// never returns a blank value.
		if ((def==null) || (def.trim().length() == 0)) {
			def = PLC +"."+ITEM_NAME;
		}
		return def;
	}

	/**
	 * Updates the Template definition
	 */
	public synchronized void setDefinition(String defnText) {
		if ((defnText != null) && (defnText.trim().length() > 0)) {
			// Because the old value is read through getDefinition, a blank stored definition is
			// reported as the default in the event.
			String oldDefn = getDefinition();
			dLDTemplate.setDefinition(defnText);
			firePropertyChange("definition", oldDefn, getDefinition());
		}
	}
	/**
	 * This call will delete this Client-side object in the Plant Ops Server
	 * database.
	 */
	public synchronized com.allevia.compatibility.client.Response delete(
		com.allevia.compatibility.ui.Time lockToTime, String comment,
		com.allevia.compatibility.client.AccessPrivilege privilege) {
		// A successful delete returns this fresh Response; a failure returns the Response carried
		// by the exception.
		com.allevia.compatibility.client.Response response = new com.allevia.compatibility.client.Response();

		try {
			Delete(lockToTime, comment, privilege);
		} catch (com.allevia.compatibility.client.AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	public synchronized boolean equals(Object obj) {
		boolean isEqual = false;

		if (obj instanceof LDTemplate) {
			// Unsaved objects, with a key of 0 or less, are equal only to themselves; saved ones
			// are equal by key.
			if (getKey() <= 0) {
				isEqual = (this == (LDTemplate) obj);
			} else {
				isEqual = getKey() == ((LDTemplate) obj).getKey();
			}

			// Differing hash codes force a false result even when the keys match.
			if (hashCode() != obj.hashCode()) {
				isEqual = false;
			}
		}

		return isEqual;
	}

	public int hashCode() {
		// Keeps the low 31 bits of the key. For example, key 0x100000005 hashes to 5, and key -1
		// hashes to 2147483647.
		return (int) (getKey() & 0x7FFFFFFF);
	}
}
