package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Serializable, unlike the other data objects here, which instead extend DDataObject or
 * DCategorical; keep any new fields serializable.
 */
@XmlRootElement
@XmlType(name="DSiteInfo", namespace="dataobjects.common.plantops.allevia.com")
public class DSiteInfo implements Serializable {

	/**
	 * Defaults to 0 when unset, so 0 cannot be told apart from a missing site number.
	 */
	private int siteNumber;
	
	private String siteId;
	
	private String siteHostName;

	/**
	 * @return the siteHostName
	 */
	public String getSiteHostName() {
		return siteHostName;
	}

	/**
	 * @return the siteId
	 */
	public String getSiteId() {
		return siteId;
	}

	/**
	 * @return the siteNumber
	 */
	public int getSiteNumber() {
		return siteNumber;
	}

	/**
	 * @param siteHostName
	 *            the siteHostName to set
	 */
	public void setSiteHostName(String siteHostName) {
		this.siteHostName = siteHostName;
	}

	/**
	 * @param siteId
	 *            the siteId to set
	 */
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	/**
	 * @param siteNumber
	 *            the siteNumber to set
	 */
	public void setSiteNumber(int siteNumber) {
		this.siteNumber = siteNumber;
	}
	
}
