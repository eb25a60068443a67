/*
 * Wraps a single DSTADefinitionItem so it can appear as one element of an index's column array;
 * the reference is stored as given and stays null until set.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DSTADefinitionIndexColumn", namespace = "dataobjects.common.plantops.allevia.com")
public class DSTADefinitionIndexColumn extends DDataObject {

	private DSTADefinitionItem column;

	public DSTADefinitionItem getColumn() {
		return this.column;
	}

	public void setColumn(DSTADefinitionItem column) {
		this.column = column;
	}
}
