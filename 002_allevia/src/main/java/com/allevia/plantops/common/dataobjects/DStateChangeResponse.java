package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All three arrays are null until set, so readers must check for null as well as for an empty
 * array.
 */
@XmlRootElement
@XmlType(name="DStateChangeResponse", namespace="dataobjects.common.plantops.allevia.com")
public class DStateChangeResponse extends DDataObject {
	
	private DVersionBackInfo[] backInfo;
	
	/**
	 * Exposed through getFSMReturnType and setFSMReturnType, which gives the XML property name,
	 * not this field name.
	 */
	private DTransitionReturnData[] fSMReturnType;
	
	private DVersioningViolation[] versionError;

	/**
	 * @return the backInfo
	 */
	public DVersionBackInfo[] getBackInfo() {
		return backInfo;
	}

	/**
	 * @return the fSMReturnType
	 */
	public DTransitionReturnData[] getFSMReturnType() {
		return fSMReturnType;
	}

	/**
	 * @return the versionError
	 */
	public DVersioningViolation[] getVersionError() {
		return versionError;
	}

	/**
	 * @param backInfo the backInfo to set
	 */
	public void setBackInfo(DVersionBackInfo[] backInfo) {
		this.backInfo = backInfo;
	}

	/**
	 * @param returnType the fSMReturnType to set
	 */
	public void setFSMReturnType(DTransitionReturnData[] returnType) {
		fSMReturnType = returnType;
	}

	/**
	 * @param versionError the versionError to set
	 */
	public void setVersionError(DVersioningViolation[] versionError) {
		this.versionError = versionError;
	}
	
}
