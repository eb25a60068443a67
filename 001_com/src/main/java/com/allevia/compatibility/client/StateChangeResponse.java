package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;

import java.util.Vector;

/**
 * AbstractClient which wraps a DStateChangeResponse. It gives access to the
 * versioning violations and the TransitionReturnData objects of the response.
 * 
 * @see TransitionReturnData
 * @see Response
 */
public class StateChangeResponse extends AbstractClient implements
		java.io.Serializable {

	private DStateChangeResponse changeResponse;

	private Response response;

	/**
	 * Serialization writes fields as they are, since getInnerData here returns null.
	 */
	protected StateChangeResponse(DStateChangeResponse dsCR, Server parent) {
		super(dsCR, parent);
		changeResponse = dsCR;
	}

	private void readObject(java.io.ObjectInputStream in)
			throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * 
	 * @param postResponse
	 *            the response of the posted change
	 */
	public void setResponse(Response postResponse) {
		this.response = postResponse;
	}

	/**
	 * 
	 * @return the response of the posted change
	 */
	public Response getResponse() {
		return response;
	}

	/**
	 * Sets the innerData;
	 * 
	 * 
	 * @param d
	 *            the DStateChangeResponse which backs this client object.
	 */
	public void setInnerData(DStateChangeResponse d) {
		changeResponse = d;
	}

	/**
	 * @return errors
	 */
	public Vector getVersioningViolation() {
		// Returns an empty Vector, never null, when there are no versioning errors.
		Vector versioningErrors = new Vector();
		DVersioningViolation[] errors = changeResponse.getVersionError();
		if (errors != null) {
			for (int i = 0; i < errors.length; i++) {
				versioningErrors.add(ManagerSupport.createVersioningViolation(
						errors[i], getServer()));
			}
		}
		return versioningErrors;
	}

	/**
	 * 
	 * @return true if there is neither a response nor a versioning error.
	 */
	public boolean isChangeRequestPassed() {
		// Passes only when no response was set and the versioning-error array is null; an empty
		// array still counts as a failure.
		return ((response == null) && (changeResponse.getVersionError() == null));
	}

	/**
	 * 
	 * @return the transition return data, or null if there is none
	 */
	public TransitionReturnData[] getDTransitionReturnData() {
		// Returns null, not an empty array, when the response holds no transition data.
		DTransitionReturnData[] dFSMRet = changeResponse.getFSMReturnType();
		if (dFSMRet != null) {
			TransitionReturnData[] fsmRet = new TransitionReturnData[dFSMRet.length];
			for (int i = 0; i < dFSMRet.length; i++) {
				fsmRet[i] = ManagerSupport.createTransitionReturnData(
						dFSMRet[i], getServer());
			}
			return fsmRet;
		}
		return null;
	}

	/**
	 * <b>NOT SUPPORTED</b>
	 */
	public String getClassType() {
		return null;
	}

	/**
	 * <b>NOT SUPPORTED</b>
	 */
	public String getName() {
		return null;
	}

	/**
	 * <b>NOT SUPPORTED</b>
	 * 
	 * @return null
	 */
	protected Object getInnerData() {
		return null;
	}

	public boolean isAudit() {
		return false;
	}

	public boolean isHistorical() {
		return false;
	}

}
