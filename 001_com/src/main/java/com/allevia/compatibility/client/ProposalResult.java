package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DDataObject;

import java.io.Serializable;
import java.util.Vector;

/**
 * Is a simple object used to buffer the results of processing proposed changes.
 * The list of errors in the cases that there are indeed errors can be
 * retrieved from this object.
 *
 *
 * @see ViolationDetail
 */
public class ProposalResult extends AbstractClient implements Serializable {

	private Vector versioningViolations;
	private Vector versioningStateChangeRequest;

	protected ProposalResult(DDataObject data, Server owner) {
		super(data, owner);
	}

	protected ProposalResult(Server owner) {
		// Has no backing data object; all its content lives in the two vectors below.
		this(null, owner);
	}
	
	private void readObject(java.io.ObjectInputStream oos) throws java.lang.ClassNotFoundException, java.io.IOException {
		oos.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
		// Called for consistency with other clients; here it always returns null, so it has no
		// effect on what is written.
		getInnerData();
		oos.defaultWriteObject();
	}
	/**
	 * Return null.
	 */
	protected Object getInnerData() {
		return null;
	}

	/**
	 * Returns null.
	 *
	 * @return java.lang.String
	 */
	public String getClassType() {
		return null;
	}

	/**
	 * Always answers false.
	 *
	 * @return boolean
	 */
	public boolean isAudit() {
		return false;
	}

	/**
	 * Always answers false.
	 *
	 * @return boolean
	 */
	public boolean isHistorical() {
		return false;
	}

	public String getName() {
		return null;
	}
	/**
	 * if there is no fatal error then returns null
	 * @return ViolationDetail
	 */
	public ViolationDetail getFatalError() {
		// Null and empty violation lists both mean there is no fatal error.
		if (versioningViolations == null || versioningViolations.size() == 0) {
			return null;
		} else {
			for (int i = 0;i < versioningViolations.size();i++) {
				Vector violations = ((VersioningViolation) versioningViolations.get(i)).getRelativeErrors();
				if (violations == null || violations.size() == 0) {
					// An entry with no relative errors is skipped, and the search goes on
					// with later violations.
					continue;
				} else {
					for (int j = 0;j < violations.size();j++) {
						ViolationDetail violationDetail = (ViolationDetail) violations.get(j);
						// A fatal id greater than zero marks a fatal detail; the first one found
						// in list order is returned.
						if (violationDetail.getFatalId() > 0) {
							return violationDetail;
						}
					}
				}
			}
		}
		return null;
	}
	/**
	 * @return java.util.Vector
	 */
	public Vector getVersioningViolations() {
		// Returns the stored vector itself, so a caller's changes show up here; may be null if
		// never set.
		return versioningViolations;
	}
	/**
	 * @param newVersioningViolations java.util.Vector
	 */
	protected void setVersioningViolations(Vector newVersioningViolations) {
		versioningViolations = newVersioningViolations;
	}
	/**
	 * @return java.util.Vector
	 */
	public Vector getVersioningStateChangeRequest() {
		return versioningStateChangeRequest;
	}
	/**
	 * @param newVersioningStateChangeRequest java.util.Vector
	 */
	protected void setVersioningStateChangeRequest(Vector newVersioningStateChangeRequest) {
		versioningStateChangeRequest = newVersioningStateChangeRequest;
	}
}
