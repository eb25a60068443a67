package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An add-on: a program file (for example an activity or a library jar) stored in the database,
 * with its class name, versions, display text and the jar bytes.
 */
@XmlRootElement
@XmlType(name = "DAddOn", namespace = "dataobjects.common.plantops.allevia.com")
public class DAddOn extends DCategorical implements IUDAccessControlled {
	private String author;
	/**
	 * Shared by reference, not copied.
	 */
	private byte[] blobData;
	/**
	 * Zero until set. The key and blobData are set separately, and setting one never loads or
	 * clears the other.
	 */
	private long blobKey;
	private String className;
	private int color;
	private String filePath;
	/**
	 * A plain string. Nothing here checks its format or that it matches the jar bytes.
	 */
	private String guid;
	private long messagePackKey;
	/**
	 * Both versions are free strings. This class never compares or parses them.
	 */
	private String systemVersion;
	private String text;
	private String textID;
	/**
	 * An int code, zero until set, stored without a check.
	 */
	private int type;
	private String userVersion;
	/**
	 * Zero until set. This class only stores the privilege keys and never checks them.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	/**
	 * JAXB creates the object through this constructor. The keys start at zero, and the strings
	 * and blob bytes start null.
	 */
	public DAddOn() {
	}

	/**
	 * Gets the author of the add-on.
	 */
	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Gets the jar bytes; null when they have not been loaded yet (see getBlobKey).
	 */
	public byte[] getBlobData() {
		return blobData;
	}

	public void setBlobData(byte[] blobData) {
		this.blobData = blobData;
	}

	/**
	 * Gets the key of the blob that holds the jar bytes in the database.
	 */
	public long getBlobKey() {
		return blobKey;
	}

	public void setBlobKey(long blobKey) {
		this.blobKey = blobKey;
	}

	/**
	 * Gets the name of the main class of the add-on.
	 */
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Gets the display color as a packed RGB value.
	 */
	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * Gets the file path the add-on was loaded from.
	 */
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Gets the GUID that identifies the exact program file.
	 */
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Gets the key of the message pack used for the display text.
	 */
	public long getMessagePackKey() {
		return messagePackKey;
	}

	public void setMessagePackKey(long messagePackKey) {
		this.messagePackKey = messagePackKey;
	}

	/**
	 * Gets the system version the add-on was built for.
	 */
	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	/**
	 * Gets the display text of the add-on.
	 */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Gets the message ID of the display text in the message pack.
	 */
	public String getTextID() {
		return textID;
	}

	public void setTextID(String textID) {
		this.textID = textID;
	}

	/**
	 * Gets the add-on type (see IAddOnTypes).
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Gets the user version of the add-on.
	 */
	public String getUserVersion() {
		return userVersion;
	}

	public void setUserVersion(String userVersion) {
		this.userVersion = userVersion;
	}

	/**
	 * Gets the key of the access privilege required to delete the object.
	 */
	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	/**
	 * Gets the key of the access privilege required to update the object.
	 */
	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
}
