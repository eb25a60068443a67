/*
 * Describes an index over STA definition columns: an array of column wrappers, a description, the
 * key of an STA definition and a change flag. Audit info is exposed through IAuditable, and JAXB
 * binds the fields through their getters and setters.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * STA Column indexes.
 * 
 */
@XmlRootElement
@XmlType(name = "DSTADefinitionIndex", namespace = "dataobjects.common.plantops.allevia.com")
public class DSTADefinitionIndex extends DKeyed implements IAuditable {

	/**
	 * Null until setColumnInfo runs; the setter stores the caller's array reference without
	 * copying it.
	 */
	private DSTADefinitionIndexColumn[] columnInfo;
	private DAuditInfo auditInfo;
	private String description;
	/**
	 * Starts at 0 until setSTADefinitionKey runs.
	 */
	private long STADefinitionKey;
	/**
	 * setColumnInfo does not touch this flag, so callers must set it separately when the column
	 * list changes.
	 */
	private boolean columnNamesChanged = false;

	public DSTADefinitionIndexColumn[] getColumnInfo() {
		return columnInfo;
	}

	@Override
	public DAuditInfo getAuditInfo() {
		return this.auditInfo;
	}

	public String getDescription() {
		return this.description;
	}
	public long getSTADefinitionKey() {
		return STADefinitionKey;
	}

	public boolean isColumnNamesChanged() {
		return this.columnNamesChanged;
	}
	@Override
	public void setAuditInfo(DAuditInfo auditInfo) {
		this.auditInfo = auditInfo;
	}

	public void setColumnInfo(DSTADefinitionIndexColumn[] columnInfo) {
		this.columnInfo = columnInfo;
	}

	public void setColumnNamesChanged(boolean columnNamesChanged) {
		this.columnNamesChanged = columnNamesChanged;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	public void setSTADefinitionKey(long stakey) {
		STADefinitionKey = stakey;
	}
}
