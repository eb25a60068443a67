package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A label design, identified by design name and revision: the design blob, the printer and page
 * settings and the logging and preview options. A locked design cannot be changed any more.
 */
@XmlRootElement
@XmlType(name = "DLabelDesign", namespace = "dataobjects.common.plantops.allevia.com")
public class DLabelDesign extends DCategorical implements IAccessControlled, IUDAccessControlled, IExtendable, IStateful {
	/**
	 * Null until set, so readers must expect no access control information on a new object.
	 */
	private DAccessControlInfo accessControlInfo;
	/**
	 * Shared by reference, not copied.
	 */
	private byte[] blobData;
	private DObjectState[] currentStates;
	/**
	 * Height, width and both resolutions are plain ints that start at 0. No unit or range is
	 * enforced here.
	 */
	private int height;
	/**
	 * Name and revision both start null and are set separately, so a design can hold a name
	 * without a revision.
	 */
	private String labelDesignName;
	private String labelDesignRevision;
	/**
	 * A new instance starts at 0, not -1, so -1 has to be set explicitly to mean no locale.
	 */
	private long localeKey;
	/**
	 * Only a flag: none of the setters in this class consults it, so a locked instance still
	 * accepts changes here.
	 */
	private boolean locked;
	/**
	 * All option flags start false: no preview logging, print logging, reprint marking, data
	 * persistence or preview until set.
	 */
	private boolean logPreview;
	private boolean logPrint;
	private boolean markReprinted;
	private boolean persistData;
	/**
	 * Null until set; no printer name is checked here.
	 */
	private String printer;
	private boolean showPreview;
	private int width;
	private int xresolution;
	private int yresolution;
	/**
	 * Both privilege keys start at 0 until set.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	/**
	 * Null until set.
	 */
	private DUDAInstance userDefinedAttributes;

	public DLabelDesign() {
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
	 * Gets the label design blob.
	 */
	public byte[] getBlobData() {
		return blobData;
	}

	public void setBlobData(byte[] blobData) {
		this.blobData = blobData;
	}

	/**
	 * Gets the current persisted states of the object, in ascending sequence order.
	 */
	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	/**
	 * Stored as given; the ascending order stated on the getter is not enforced here.
	 */
	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	/**
	 * Gets the label height.
	 */
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		// Accepts any int, including 0 or negative values.
		this.height = height;
	}

	/**
	 * Gets the label design name.
	 */
	public String getLabelDesignName() {
		return labelDesignName;
	}

	public void setLabelDesignName(String labelDesignName) {
		this.labelDesignName = labelDesignName;
	}

	/**
	 * Gets the label design revision.
	 */
	public String getLabelDesignRevision() {
		return labelDesignRevision;
	}

	public void setLabelDesignRevision(String labelDesignRevision) {
		this.labelDesignRevision = labelDesignRevision;
	}

	/**
	 * Gets the key of the locale of the design; -1 for none.
	 */
	public long getLocaleKey() {
		return localeKey;
	}

	public void setLocaleKey(long localeKey) {
		this.localeKey = localeKey;
	}

	/**
	 * Indicates whether the design is locked.
	 */
	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Indicates whether previews are logged.
	 */
	public boolean isLogPreview() {
		return logPreview;
	}

	public void setLogPreview(boolean logPreview) {
		this.logPreview = logPreview;
	}

	/**
	 * Indicates whether prints are logged.
	 */
	public boolean isLogPrint() {
		return logPrint;
	}

	public void setLogPrint(boolean logPrint) {
		this.logPrint = logPrint;
	}

	/**
	 * Indicates whether reprinted labels are marked as such.
	 */
	public boolean isMarkReprinted() {
		return markReprinted;
	}

	public void setMarkReprinted(boolean markReprinted) {
		this.markReprinted = markReprinted;
	}

	/**
	 * Indicates whether the label data is persisted when printing.
	 */
	public boolean isPersistData() {
		return persistData;
	}

	public void setPersistData(boolean persistData) {
		this.persistData = persistData;
	}

	/**
	 * Gets the printer name.
	 */
	public String getPrinter() {
		return printer;
	}

	public void setPrinter(String printer) {
		this.printer = printer;
	}

	/**
	 * Indicates whether a preview is shown before printing.
	 */
	public boolean isShowPreview() {
		return showPreview;
	}

	public void setShowPreview(boolean showPreview) {
		this.showPreview = showPreview;
	}

	/**
	 * Gets the label width.
	 */
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Gets the horizontal printer resolution.
	 */
	public int getXresolution() {
		return xresolution;
	}

	public void setXresolution(int xresolution) {
		this.xresolution = xresolution;
	}

	/**
	 * Gets the vertical printer resolution.
	 */
	public int getYresolution() {
		return yresolution;
	}

	public void setYresolution(int yresolution) {
		this.yresolution = yresolution;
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
