package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A report design, identified by design name and revision: the layout, the report data definition
 * it is based on, the page settings and the preview, logging and reprint options.
 */
@XmlRootElement
@XmlType(name = "DReportDesign", namespace = "dataobjects.common.plantops.allevia.com")
public class DReportDesign extends DCategorical implements IAccessControlled, IUDAccessControlled, IExtendable, IStateful {
	/**
	 * JAXB uses the XmlType name and namespace above as the XML type of this object, so renaming
	 * the Java class leaves the XML unchanged, while editing either string changes it.
	 */
	private DAccessControlInfo accessControlInfo;
	private DObjectState[] currentStates;
	/**
	 * Shared by reference, not copied.
	 */
	private byte[] layoutInfo;
	/**
	 * A new design starts at 0, not -1, so a design without a locale needs setLocaleKey(-1) called
	 * explicitly.
	 */
	private long localeKey;
	/**
	 * All five option flags start false. A new design logs no exports, previews or printouts,
	 * shows no preview, and neither allows nor marks reprints until they are set.
	 */
	private boolean logExport;
	private boolean logPreview;
	private boolean logPrintout;
	private boolean markAsReprint;
	private String pageFormat;
	/**
	 * Height and width are held apart from pageFormat, and nothing here keeps the three in step.
	 */
	private int pageHeight;
	private int pageWidth;
	private long reportDataDefKey;
	private String reportDesignName;
	private String reportDesignRevision;
	private boolean reprintPossible;
	private boolean showPreview;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs a no-argument constructor to create the object when unmarshalling.
	 */
	public DReportDesign() {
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
	 * Gets the current persisted states of the object, in ascending sequence order.
	 */
	@Override
	public DObjectState[] getCurrentStates() {
		// Returns the stored array itself, so writing to its elements changes this design.
		return currentStates;
	}

	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	/**
	 * Gets the saved layout of the report.
	 */
	public byte[] getLayoutInfo() {
		// JAXB writes a byte[] as base64 text in the XML.
		return layoutInfo;
	}

	/**
	 * The array is kept, not copied, so later changes to it by the caller show here.
	 */
	public void setLayoutInfo(byte[] layoutInfo) {
		this.layoutInfo = layoutInfo;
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
	 * Indicates whether exports are logged.
	 */
	public boolean isLogExport() {
		return logExport;
	}

	public void setLogExport(boolean logExport) {
		this.logExport = logExport;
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
	 * Indicates whether printouts are logged.
	 */
	public boolean isLogPrintout() {
		return logPrintout;
	}

	public void setLogPrintout(boolean logPrintout) {
		this.logPrintout = logPrintout;
	}

	/**
	 * Indicates whether reprints are marked as such.
	 */
	public boolean isMarkAsReprint() {
		return markAsReprint;
	}

	public void setMarkAsReprint(boolean markAsReprint) {
		this.markAsReprint = markAsReprint;
	}

	/**
	 * Gets the page format.
	 */
	public String getPageFormat() {
		return pageFormat;
	}

	public void setPageFormat(String pageFormat) {
		this.pageFormat = pageFormat;
	}

	/**
	 * Gets the page height.
	 */
	public int getPageHeight() {
		return pageHeight;
	}

	public void setPageHeight(int pageHeight) {
		this.pageHeight = pageHeight;
	}

	/**
	 * Gets the page width.
	 */
	public int getPageWidth() {
		return pageWidth;
	}

	public void setPageWidth(int pageWidth) {
		this.pageWidth = pageWidth;
	}

	/**
	 * Gets the key of the report data definition.
	 */
	public long getReportDataDefKey() {
		return reportDataDefKey;
	}

	public void setReportDataDefKey(long reportDataDefKey) {
		this.reportDataDefKey = reportDataDefKey;
	}

	/**
	 * Gets the name of the design.
	 */
	public String getReportDesignName() {
		return reportDesignName;
	}

	public void setReportDesignName(String reportDesignName) {
		this.reportDesignName = reportDesignName;
	}

	/**
	 * Gets the revision of the design.
	 */
	public String getReportDesignRevision() {
		return reportDesignRevision;
	}

	public void setReportDesignRevision(String reportDesignRevision) {
		this.reportDesignRevision = reportDesignRevision;
	}

	/**
	 * Indicates whether a printed report may be reprinted.
	 */
	public boolean isReprintPossible() {
		return reprintPossible;
	}

	public void setReprintPossible(boolean reprintPossible) {
		this.reprintPossible = reprintPossible;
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
