/*
 * Base bean with one short modification flag; DDataSet extends it, so subclasses inherit the flag
 * and its XML mapping.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DDataObject", namespace="dataobjects.common.plantops.allevia.com")
public class DDataObject implements Serializable {


	private short modificationFlag;

	/**
	 * JAXB creates the object through this no-argument constructor when unmarshalling; the flag
	 * starts at 0.
	 */
	public DDataObject() {
	}

	public short getModificationFlag() {
		return modificationFlag;
	}

	public void setModificationFlag(short modificationFlag) {
		this.modificationFlag = modificationFlag;
	}
}
