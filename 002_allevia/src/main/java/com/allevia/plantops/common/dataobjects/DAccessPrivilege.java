package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data object for an access privilege.
 */
@XmlRootElement
@XmlType(name="DAccessPrivilege",namespace="dataobjects.common.plantops.allevia.com")
public class DAccessPrivilege extends DCategorical implements IExtendable, IUDAccessControlled
{
	/**
	 * Types of personnel performer keys pointing to personnel who can perform it without verification.
	 */
	private long[] performerKeys;

	/**
	 * Types of personnel verifier keys pointing to personnel who can perform it with verification.
	 */
	private long[] verifierKeys;

	/**
	 * Flag to indicate whether the availability of performers and verifiers
	 * have been changed for this privilege.
	 */
	private boolean performerOrVerifierKeysChanged = false;

	/**
	 * Start of when this privilege is effective.  Null if this object does not have any effective start date.
	 */
	private DTimestamp effectivityStart;

	/**
	 * End of when this privilege is effective.  Null if this object does not have any effective end date.
	 */
	private DTimestamp effectivityEnd;

	/**
	 * The performer of this privilege.
	 */
	private DPerformerESigDefinition performedBy;

	/**
	 * The verifier of this privilege.
	 */
	private DVerifierESigDefinition verifiedBy;

	/**
	 * Data for user defined attributes
	 */
	private DUDAInstance userDefinedAttributes;
	
    
    /**
     * Update and delete privilege keys default to 0 until set through the IUDAccessControlled
     * setters.
     */
    private long updatePrivilegeKey;
    private long deletePrivilegeKey;

    /**
     * No getter or setter is shown for this field, so it stays null unless set inside this class.
     */
    private DAccessControlInfo accessControlInfo;

	/**
	 * Returns the effectivity end date.  This privilege object is effective
	 * until this date and time.
     * @return effectivity end date
     */
	public DTimestamp getEffectivityEnd()
	{
		return effectivityEnd;
	}

	/**
	 * Returns the effectivity start.  This privilege object is effective from
	 * this date and time.
	 * @return effectivity start date
	 */
	public DTimestamp getEffectivityStart()
	{
		return effectivityStart;
	}

	/**
	 * Returns the performer of the privilege.
	 * @return  performer
     */
	public DPerformerESigDefinition getPerformedBy()
	{
		return performedBy;
	}

	/**
	 * Returns performers who have registered the privilege.
	 * @return performer keys
     */
	@XmlElement(nillable=false)
	public long[] getPerformerKeys()
	{
		return performerKeys;
	}

	/**
	 * Returns null until user defined attributes are set.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * Returns the verifier of the privilege.
	 * @return verifier
     */
	public DVerifierESigDefinition getVerifiedBy()
	{
		return verifiedBy;
	}

	/**
	 * Returns verifiers who have registered for the privilege.
	 * @return verifier keys
     */
	@XmlElement(nillable=false)
	public long[] getVerifierKeys()
	{
		return verifierKeys;
	}

	/**
	 * Returns whether the availability of performers and verifiers
	 * have been changed for this privilege.
	 * @return boolean valule whether the availability of performers and verifiers
	 *         have been changed for this privilege
	 */
        public boolean isPerformerOrVerifierKeysChanged() {
          return this.performerOrVerifierKeysChanged;
        }

	/**
	 * Sets the effectivity end date
	 * @param timestamp effectivity end
	 */
	public void setEffectivityEnd(DTimestamp timestamp)
	{
		effectivityEnd = timestamp;
	}

	/**
	 * Sets the effectivity start date
	 * @param timestamp effectivity start
	 */
	public void setEffectivityStart(DTimestamp timestamp)
	{
		effectivityStart = timestamp;
	}

	/**
	 * Sets the performer of the privilege
	 * @param  performedBy the performer
	 */
	public void setPerformedBy(DPerformerESigDefinition performedBy)
	{
		this.performedBy = performedBy;
	}

	/**
	 * Sets the performer keys who are able to perform the privilege without verification
	 * @param  performerKeys the performer keys
	 */
	public void setPerformerKeys(long[] performerKeys)
	{
		this.performerKeys = performerKeys;
	}

        /**
         * Sets/resets the intermediate flag related to whether the availability of performers and verifiers
         * have been changed for this privilege.
         * @param performerOrVerifierKeysChanged The intermediate flag which indicates
         *        whether the availability of performers and verifiers
         *        have been changed for this privilege
         */
        public void setPerformerOrVerifierKeysChanged(boolean performerOrVerifierKeysChanged)
        {
            this.performerOrVerifierKeysChanged = performerOrVerifierKeysChanged;
        }

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	/**
	 * Sets the verifier of the privilege
	 * @param verifiedBy the verifier
	 */
	public void setVerifiedBy(DVerifierESigDefinition verifiedBy)
	{
		this.verifiedBy = verifiedBy;
	}

	/**
	 * Sets the verifier keys who are able to perform the privilege with verification
	 * @param verifierKeys the verifier keys
	 */
	public void setVerifierKeys(long[] verifierKeys)
	{
		this.verifierKeys = verifierKeys;
	}
	
	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

}
