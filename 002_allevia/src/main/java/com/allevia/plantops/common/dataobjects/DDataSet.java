/*
 * Pairs an array of DRow data rows with an array of DAttributeInfo metadata, and inherits the
 * modification flag from DDataObject.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DDataSet", namespace="dataobjects.common.plantops.allevia.com")
public class DDataSet  extends DDataObject {

	/**
	 * Each array is set on its own and kept as the same object, not copied; nothing here compares
	 * their lengths or order.
	 */
	private DRow[] dataRows;
	private DAttributeInfo[] metaData;

	public DRow[] getDataRows() {
		return dataRows;
	}
	public DAttributeInfo[] getMetaData() {
		return metaData;
	}
	public void setDataRows(DRow[] dataRows) {
		this.dataRows = dataRows;
	}
	public void setMetaData(DAttributeInfo[] metaData) {
		this.metaData = metaData;
	}
}
