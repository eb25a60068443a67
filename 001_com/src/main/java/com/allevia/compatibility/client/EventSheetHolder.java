/*
 * Wraps a DForm record whose type is forced to 3 and sends persistence, cross-reference and
 * check-in/check-out requests to the server's event sheet manager, firing delete or access events
 * once those calls return. Check-out user, access level and version live in a transient
 * AccessControlSupport built from the form's access-control info, and getInnerData copies that
 * state back into the form. For this reason writeObject calls getInnerData before default
 * serialization, and readObject rebuilds the support and registers the object in the default
 * server's event sheet cache. An attached Saveable, when present, is converted into the form's
 * blob just before saving.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.Saveable;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.utility.IFormCategorical;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class EventSheetHolder extends Categorical implements
		IAccessControl, IFormCategorical,
		IUpdateDeleteAccessControlled,
		Serializable
{
	/**
	 * Backing record shared with the superclass; the name, author and blob accessors below read
	 * and write it directly.
	 */
	private DForm dForm;
	/**
	 * Not written by default serialization, so readObject and setInnerData rebuild it from dForm,
	 * and the access getters dereference it without a null check.
	 */
	private transient AccessControlSupport accessCtrlSupport;
	/**
	 * Optional source of the event sheet bytes; when non-null, save_ overwrites the blob with its
	 * toByteArray() result.
	 */
	private Saveable saveable;

	protected EventSheetHolder(Server server){
		this (new DForm(), server);
		// Marked new only after the delegating constructor has set the type and built the
		// access-control support.
		markNew();
	}

	protected EventSheetHolder(DForm dForm, Server server) {
		super(dForm, server);
		this.dForm = dForm;
		// Overrides whatever type the passed record held; EventSheetHolderFilter constrains TYPE
		// to this same value.
		dForm.setType((short) 3);
		// Must run in the constructor because getAccessLevel, isCheckedOut and the
		// check-in/check-out methods call accessCtrlSupport unguarded.
		initialize(dForm);
	}

	private void readObject(ObjectInputStream aStream) throws ClassNotFoundException, IOException {
		aStream.defaultReadObject();
		initialize(dForm);
		// Deserializing therefore requires ServerImpl.getDefaultServer() to be reachable, and each
		// deserialized copy is added to that manager's cache.
		ServerImpl.getDefaultServer().getEventSheetManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream aStream) throws IOException {
		// Flushes the transient access-control state into dForm so it is written with the record.
		getInnerData();
		aStream.defaultWriteObject();
	}

	public String getClassType() {
		return "EventSheetHolder";
	}

	/**
	 * Returns the live dForm instance after storing the current access-control info in it, so
	 * callers that cast it see and change this holder's state.
	 */
	protected Object getInnerData() {
		super.getInnerData();
		dForm.setAccessControlInfo(accessCtrlSupport.getInnerData());
		return dForm;
	}

	protected void setInnerData(DForm aDForm) {
		super.setInnerData(aDForm);
		// The old support belongs to the old record and is dropped; if aDForm is null it stays
		// null, so access methods cannot be used until a record is set again.
		if (dForm != null) {
			accessCtrlSupport = null;
		}
		dForm = aDForm;
		// Rebuilds access control and notifies listeners only when a non-null record was supplied.
		if (dForm != null) {
			initialize(dForm);
			fireRefreshed();
		}
	}

	private void initialize(DForm aDForm) {
		accessCtrlSupport = new AccessControlSupport(this, aDForm.getAccessControlInfo());
	}

	public Response delete(Time aTime, String aReason){
		return delete(aTime, aReason, null);
	}

	public Response delete(Time aTime, String aReason, AccessPrivilege accessPrivilege){
		Response response = new Response();
		try{
			// Converts a thrown AlleviaException into the returned Response; on success an empty
			// Response is returned.
			Delete(aTime, aReason, accessPrivilege);
		} catch (AlleviaException e){
			response = e.getResponse();
		}
		return response;
	}

	public void Delete(Time aTime, String aReason) throws AlleviaException {
		Delete(aTime, aReason, null);
	}

	/**
	 * @see com.allevia.compatibility.client.EventSheetHolder#Delete(Time, String, AccessPrivilege)
	 */
	public void DeleteWithCUDSupport(Time aTime, String aReason) throws AlleviaException {
		// Passes the inherited getDeletePrivilegeWithCUDSupport() value as the privilege the
		// manager checks.
		Delete(aTime, aReason, getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * Deletes this EventSheetHolder only if the specified access privilege is
	 * valid and matches the delete access privilege of this EventSheetHolder.
	 *
	 * @param aTime             time of delete
	 * @param aReason           reason for delete
	 * @param accessPrivilege   access privilege to match with delete access privilege of this
	 *                          EventSheetHolder.
	 * @throws AlleviaException  If the specified access privilege is
	 *                             valid and does not match the delete access
	 *                             privilege of this EventSheetHolder.
	 */
	public void Delete(Time aTime, String aReason, AccessPrivilege accessPrivilege) throws AlleviaException {
		delete_(aTime, aReason, accessPrivilege);
		// Reached only when the manager's delete returns normally; an exception propagates and
		// listeners are not told.
		fireDeleted();
	}

	protected void delete_(Time aTime, String aReason, AccessPrivilege accessPrivilege) throws AlleviaException {
		getServerImpl().getEventSheetManager().delete(this, aTime, aReason, accessPrivilege);
	}

	protected void refresh_() throws AlleviaException {
		getServerImpl().getEventSheetManager().refresh(this);
	}

	protected void save_(
	    Time aTime, String annotate, AccessPrivilege accessPrivilege)
	    throws AlleviaException {
        // Copying the Saveable first fires an eventSheet property change and ensures the manager
        // saves the latest bytes.
        if (saveable != null)
        	setEventSheet(saveable.toByteArray());
        getServerImpl().getEventSheetManager().save(this, aTime, annotate, accessPrivilege);
	}

	public Response xref() {
		Response response = new Response();
		try {
			// On success the Response holds the XRefResults; on AlleviaException the exception's
			// own Response replaces it.
			response.setResult(xref_());
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	protected XRefResults xref_() throws AlleviaException {
		return getServerImpl().getEventSheetManager().xref(this);
	}

    public boolean equals(Object obj) {
	    boolean result = false;
	    if (obj instanceof EventSheetHolder){
	    	// Unsaved holders (key zero or below) are equal only to themselves; saved ones compare
	    	// by key, so two instances both holding key 7 are equal while two fresh ones with key
	    	// 0 are not.
	    	if (getKey() <= 0)
	    		result = (this == ((EventSheetHolder) obj));
	    	else
	    		result = getKey() == (((EventSheetHolder) obj).getKey());
	    }
	    return result;
	}

	public void checkIn(boolean aLockKeep)
	throws Exception {
		checkIn(aLockKeep, null);
	}

	public void checkIn(boolean aLockKeep, AccessPrivilege accessPrivilege)
	throws Exception {

		ServerImpl svr = getServerImpl();
		svr.getEventSheetManager().checkIn(this, aLockKeep, accessPrivilege);
		// The local check-out owner is cleared only after the manager call succeeds; a thrown
		// exception leaves it unchanged.
		accessCtrlSupport.setCheckedOutUserKey(0);
		fireAccessChanged(AccessControlEvent.CHECKIN, aLockKeep);
	}

	public void checkOut(boolean aTemp)
	throws Exception
	{
		checkOut(aTemp, null);
	}

	public void checkOut(boolean aTemp, AccessPrivilege accessPrivilege)
	throws Exception {
		getServerImpl().getEventSheetManager().checkOut(this, aTemp, accessPrivilege);
		// Records the logged-in user's key as owner, mirroring the server-side check-out that just
		// succeeded.
		accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
		fireAccessChanged(AccessControlEvent.CHECKOUT, aTemp);
	}

	public short getAccessLevel() {
		return accessCtrlSupport.getAccessLevel();
	}

	public User getCheckedOutBy() {
		return accessCtrlSupport.getCheckedOutUser();
	}

	public int getVersion() {
		return accessCtrlSupport.getVersion();
	}

	public boolean isCheckedOut() {
		return accessCtrlSupport.isCheckedOut();
	}

	public void setAccessLevel(short aValue)
	throws Exception
	{
		setAccessLevel(aValue,null);
	}

	public void setAccessLevel(short aValue, AccessPrivilege accessPrivilege)
	throws Exception {
		getServerImpl().getEventSheetManager().changeAccessLevel(this, aValue, accessPrivilege);
		// Local level changes only after the manager accepts the new value.
		accessCtrlSupport.setAccessLevel(aValue);
		fireAccessChanged(aValue);
	}

	public void setVersion(int aValue) {
		// Local change only: no manager call is made and no event fires.
		accessCtrlSupport.setVersion(aValue);
	}

	public void undoCheckOut()
	throws Exception
	{
		undoCheckOut(null);
	}

	public void undoCheckOut(AccessPrivilege accessPrivilege)
	throws Exception
	{
		getServerImpl().getEventSheetManager().undoCheckOut(this, accessPrivilege);
		accessCtrlSupport.setCheckedOutUserKey(0);
		fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
	}

	protected void fireScriptChanged() {
		// Constant strings stand in for old and new values, so listeners learn only that the
		// script changed.
		firePropertyChange("script", "old", "new");
	}

	protected void firePropertyChanged(){
		firePropertyChange("property", "old", "new");
	}

	protected void setSaveable(Saveable s){
		saveable = s;
	}
	public Saveable getSaveable(){
		return saveable;
	}

	protected String getAuthor(){
		return dForm.getAuthor();
	}
	public byte[] getEventSheet(){
		return dForm.getBlobData();
	}
	public String getName(){
		return dForm.getName();
	}

	protected void setAuthor(String aValue){
		String oldValue = getAuthor();
		dForm.setAuthor(aValue);
		// The new value is read back from dForm so the event carries what the record actually
		// stored.
		firePropertyChange("author", oldValue, getAuthor());
	}
	public void setEventSheet(byte[] aValue){
		byte[] oldValue = getEventSheet();
		dForm.setBlobData(aValue);
		firePropertyChange("eventSheet", oldValue, getEventSheet());
	}
	/**
	 * The name should not contain any slashes.
	 */
	public void setName(String aValue){
		// Any '/' is rejected, e.g. "a/b" throws; a null name fails at indexOf before the
		// superclass is reached.
		if (aValue.indexOf("/") >= 0)
			throw new IllegalArgumentException("Invalid name");
		super.setName(aValue);
	}

	public void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
		// Each getInnerData call also syncs access-control info into dForm before the key is read.
		long old = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1.
		long newValue = (accessPrivilege == null) ? -1 :
			accessPrivilege.getKey();
		((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newValue);
		fireAccessPrivilegeChanged("updatePrivilegeKey",old, newValue);
	}
	public void setDeletePrivilege(AccessPrivilege accessPrivilege) {
		long old = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
		long newValue = (accessPrivilege == null) ? -1 :
			accessPrivilege.getKey();
		((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newValue);
		fireAccessPrivilegeChanged("deletePrivilegeKey",old, newValue);
	}
	public AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege accessPrivilege = null;
		try {
			// Resolves the stored key through the access privilege manager; an AlleviaException is
			// logged and null returned, so null can mean the lookup failed.
			accessPrivilege =
				(AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
				((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}
		return accessPrivilege;
	}
	public AccessPrivilege getDeletePrivilege() {
		AccessPrivilege accessPrivilege = null;
		try {
			accessPrivilege =
				(AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
				((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}
		return accessPrivilege;
	}
}
