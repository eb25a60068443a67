/*
 * Holds a data dictionary's array of DDataDictionaryClass entries, plus the access-control info
 * and the update and delete privilege keys that its two interfaces require. Every member is a
 * plain getter or setter with no checks, so null or zero values pass through unchanged.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DDataDictionary", namespace="dataobjects.common.plantops.allevia.com")
public class DDataDictionary extends DCategorical implements IAccessControlled, IUDAccessControlled{

	private DAccessControlInfo accessControlInfo;
	/**
	 * Both keys hold 0 until their setters are called.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;

	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo ac) {
		this.accessControlInfo=ac;

	}


	@Override
	public long getUpdatePrivilegeKey() {
		return this.updatePrivilegeKey;
	}


	@Override
	public long getDeletePrivilegeKey() {
		return this.deletePrivilegeKey;

	}


	@Override
	public void setUpdatePrivilegeKey(long key) {
		this.updatePrivilegeKey=key;
	}


	@Override
	public void setDeletePrivilegeKey(long key) {
		this.deletePrivilegeKey=key;

	}

	/**
	 * Stored and returned as the same array object, not a copy, so a caller's later changes to it
	 * show up here.
	 */
	private DDataDictionaryClass classes[];


	public DDataDictionaryClass[] getClasses() {
		return classes;
	}

	public void setClasses(DDataDictionaryClass classes[]){
		this.classes=classes;
	}

}
