package com.allevia.plantops.common.dataobjects;

/**
 * A versioned data object identified by a revision.
 */
public interface IVPVersion {

	/**
	 * The revision is a String, so it need not be numeric.
	 */
	String getRevision();

	void setRevision(String revision);
}
