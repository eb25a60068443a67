package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition of the state transition attributes (STA) of a flexible state model: the items every STA
 * instance holds, the indexes on them and the table the instances are stored in.
 */
@XmlRootElement
@XmlType(name = "DSTADefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DSTADefinition extends DKeyed implements IAuditable {

	/**
	 * Returned through IAuditable as the same instance that was set; null until set.
	 */
	private DAuditInfo auditInfo;
	private DSTADefinitionIndex[] sTADefinitionIndexes;
	/**
	 * Tell the server to store the indexes and items; setting them does not raise the flags.
	 */
	private boolean sTADefinitionIndexesChanged;
	/**
	 * After replacing or editing the items array, also call setSTADefinitionItemsChanged(true);
	 * otherwise the flag stays false.
	 */
	private DSTADefinitionItem[] sTADefinitionItems;
	private boolean sTADefinitionItemsChanged;
	/**
	 * Stored as given, with no check on format or length.
	 */
	private String sTAInstanceTableName;

	public DSTADefinition() {
	}

	@Override
	public DAuditInfo getAuditInfo() {
		return auditInfo;
	}

	@Override
	public void setAuditInfo(DAuditInfo auditInfo) {
		this.auditInfo = auditInfo;
	}

	public DSTADefinitionIndex[] getSTADefinitionIndexes() {
		return sTADefinitionIndexes;
	}

	public void setSTADefinitionIndexes(DSTADefinitionIndex[] sTADefinitionIndexes) {
		this.sTADefinitionIndexes = sTADefinitionIndexes;
	}

	public boolean isSTADefinitionIndexesChanged() {
		return sTADefinitionIndexesChanged;
	}

	public void setSTADefinitionIndexesChanged(boolean sTADefinitionIndexesChanged) {
		this.sTADefinitionIndexesChanged = sTADefinitionIndexesChanged;
	}

	public DSTADefinitionItem[] getSTADefinitionItems() {
		return sTADefinitionItems;
	}

	public void setSTADefinitionItems(DSTADefinitionItem[] sTADefinitionItems) {
		this.sTADefinitionItems = sTADefinitionItems;
	}

	public boolean isSTADefinitionItemsChanged() {
		return sTADefinitionItemsChanged;
	}

	public void setSTADefinitionItemsChanged(boolean sTADefinitionItemsChanged) {
		this.sTADefinitionItemsChanged = sTADefinitionItemsChanged;
	}

	public String getSTAInstanceTableName() {
		return sTAInstanceTableName;
	}

	public void setSTAInstanceTableName(String sTAInstanceTableName) {
		this.sTAInstanceTableName = sTAInstanceTableName;
	}
}
