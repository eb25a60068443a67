package com.allevia.plantops.common.dataobjects;

import com.allevia.plantops.common.constants.IATDefinitionTypes;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An DATRow is a record in an auxiliary table.
 */

@XmlRootElement
@XmlType(namespace="dataobjects.common.plantops.allevia.com", name="DATRow")
public class DATRow extends DKeyed implements IAuditable {

	/**
	 * -1 marks a row not yet tied to a table definition, since valid keys are not expected to be
	 * negative.
	 */
	private long atDefinitionKey = -1;
	private DATRow[] detailRows;
	private boolean purgeStatus = false;
	/**
	 * Holds only the changed values, per DATCell; a null or empty array means no cell changes are
	 * carried.
	 */
	private DATCell dataCells[];
	private DAuditInfo auditInfo;
	private DTimestamp creationTime;
	private DTimestamp lastModifiedTime;
	/**
	 * Zero when unset; the field has no sentinel like atDefinitionKey's -1, so 0 cannot be told
	 * apart from a real key of 0.
	 */
	private long parentKey;
	private DATRow[] dependentATRows;
	/**
	 * Defaults to 3; any short is accepted by setType.
	 */
	private short type = IATDefinitionTypes.TYPE_STANDALONE;

	/**
	 * Returns information about who created and subsequently updated the row,
	 * when and what the last change(s) were.
	 * @return DAuditInfo The DAuditInfo to be retrieved
	 */
	@Override
	public DAuditInfo getAuditInfo() {
		return auditInfo;
	}
	/**
	 * Set by the caller through setCreationTime; this class never fills it in.
	 */
	public DTimestamp getCreationTime() {
		return creationTime;
	}
	/**
	 * Returns the key of the auxiliary table definition-the structural definition of the table.
	 *
	 * @return long ATDefinitionKey
	 */
	public long getAtDefinitionKey() {
		return atDefinitionKey;
	}
	/**
	 * Returns a group of records that provide additional information about the main primary table row.
	 * @return com.allevia.plantops.common.dataobjects.DATRow[] detail rows
	 */
	public DATRow[] getDetailRows() {
		return detailRows;
	}
	public DTimestamp getLastModifiedTime() {
		return lastModifiedTime;
	}
	/**
	 * Sets information about who created and subsequently updated the row,
	 * when and what the last change(s) were.
	 * @param auditInfo The DAuditInfo to be set
	 */
	@Override
	public void setAuditInfo(DAuditInfo auditInfo) {
		this.auditInfo = auditInfo;
	}
	public void setCreationTime(DTimestamp creationTime) {
		this.creationTime = creationTime;
	}
	/**
	 * Sets the key of the auxiliary table definition-the structural definition of the table.
	 *
	 * @param atDefinitionKey long - the ATDefinitionKey
	 */
	public void setAtDefinitionKey(long atDefinitionKey) {
		this.atDefinitionKey = atDefinitionKey;
	}
	/**  
	 * Sets the detail rows.
	 * 
	 * Only used for serialization. Do not call this method directly!
	 */
	public void setDetailRows(DATRow[] detailRows) {
		// Exists so serialization can restore the array; application code should leave detail rows
		// to whatever builds them.
		this.detailRows = detailRows;
	}
	public void setLastModifiedTime(DTimestamp lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}
	/**
	 * Checks to see if the object is a candidate to be purged.
	 * 
	 * <p>If the status is true, then you can purge an object that is flagged and any 
	 * related object of the flagged object.  Otherwise, you cannot purge an object 
	 * that is already flagged.
	 *
	 * @return boolean status
	 */
	public boolean isPurgeStatus() {
		return purgeStatus;
	}
	/**
	 * Sets the purge status.
	 *
	 * @param purgeStatus boolean
	 */
	public void setPurgeStatus(boolean purgeStatus) {
		this.purgeStatus = purgeStatus;
	}

	/**
	 * Returns the held array, not a copy, so changes made through it affect this row.
	 */
	public DATCell[] getDataCells() {
		return dataCells;
	}

	public void setDataCells(DATCell[] dataCells) {
		this.dataCells = dataCells;
	}

	/**
	 * Returns the parent key of this at record.
	 *
	 * @return long
	 */
	public long getParentKey() {
		return parentKey;
	}

	/**
	 * Sets the parent key of this at record.
	 *
	 * @param parentKey long
	 */
	public void setParentKey(long parentKey) {
		this.parentKey = parentKey;
	}

	/**
	 * Returns an array of DATRow instances that are dependent on this DATRow.
	 *
	 * @return com.allevia.plantops.common.dataobjects.DATRow[]
	 */
	public DATRow[] getDependentATRows() {
		return dependentATRows;
	}

	/**
	 * Sets the dependent DATRow instances that are dependent on this DATRow.
	 *
	 * @param newDependentATRows com.allevia.plantops.common.dataobjects.DATRow[]
	 */
	public void setDependentATRows(DATRow[] newDependentATRows) {
		// Kept separate from detailRows; the two arrays are set independently and are never
		// cross-checked.
		dependentATRows = newDependentATRows;
	}

	/**
	 * Retrieves the DATRow type stored in the DATRow.
	 *
	 * @return short
	 */
	public short getType() {
		return type;
	}

	/**
	 * Sets the DATRow type in the DATRow.
	 *
	 * @param newRowType short
	 */
	public void setType(short newRowType) {
		type = newRowType;
	}
}
