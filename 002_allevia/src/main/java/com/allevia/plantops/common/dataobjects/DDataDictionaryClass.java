package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A class of the data dictionary: a bean class, identified by name and name space, described by
 * its data dictionary elements.
 */
@XmlRootElement
@XmlType(name = "DDataDictionaryClass", namespace = "dataobjects.common.plantops.allevia.com")
public class DDataDictionaryClass extends DCategorical implements IAccessControlled, IUDAccessControlled, IExtendable {
	/**
	 * Null until set.
	 */
	private DAccessControlInfo accessControlInfo;
	private String beanName;
	private String categoryId;
	private String customizerClassName;
	/**
	 * The array is stored and returned as the same reference, not copied, and is null until set.
	 */
	private DDataDictionaryElement[] dataDictionaryElements;
	private long defaultObjectKey;
	private boolean editable;
	/**
	 * Starts false and is not raised by setDataDictionaryElements. Callers set it together with
	 * the elements when the elements must be persisted.
	 */
	private boolean elementsChanged = false;
	private long messagePackKey;
	private String nameSpace;
	/**
	 * Both privilege keys read 0 until set.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	/**
	 * Null until set.
	 */
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this no-argument constructor to create the class when unmarshalling.
	 */
	public DDataDictionaryClass() {
	}

	/**
	 * Gets the access control information: check-out user, access level and version.
	 */
	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	/**
	 * Gets the short class name of the bean.
	 */
	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * Gets the ID of the category of the class.
	 */
	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Gets the name of the customizer class.
	 */
	public String getCustomizerClassName() {
		return customizerClassName;
	}

	public void setCustomizerClassName(String customizerClassName) {
		this.customizerClassName = customizerClassName;
	}

	/**
	 * Gets the elements (properties) of the class.
	 */
	public DDataDictionaryElement[] getDataDictionaryElements() {
		return dataDictionaryElements;
	}

	public void setDataDictionaryElements(DDataDictionaryElement[] dataDictionaryElements) {
		this.dataDictionaryElements = dataDictionaryElements;
	}

	/**
	 * Gets the key of the default object of the class.
	 */
	public long getDefaultObjectKey() {
		return defaultObjectKey;
	}

	public void setDefaultObjectKey(long defaultObjectKey) {
		this.defaultObjectKey = defaultObjectKey;
	}

	/**
	 * Indicates whether objects of the class may be edited.
	 */
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * Indicates whether the elements were changed and must be persisted.
	 */
	public boolean isElementsChanged() {
		return elementsChanged;
	}

	public void setElementsChanged(boolean elementsChanged) {
		this.elementsChanged = elementsChanged;
	}

	/**
	 * Gets the key of the message pack of the class.
	 */
	public long getMessagePackKey() {
		return messagePackKey;
	}

	public void setMessagePackKey(long messagePackKey) {
		this.messagePackKey = messagePackKey;
	}

	/**
	 * Gets the name space of the class.
	 */
	public String getNameSpace() {
		return nameSpace;
	}

	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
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

	/**
	 * Gets the user defined attributes of the object.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
