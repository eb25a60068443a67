package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DConnection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike most save responses shown, this one returns the full DConnection rather than a DKeySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveConnectionResponse",
		 propOrder = { "_return" })
public class SaveConnectionResponse {

	// Maps the keyword-safe field to the "return" element expected by the response schema.
	@XmlElement(name = "return")
	protected DConnection _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link DConnection }
	 * 
	 */
	public DConnection getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link DConnection }
	 * 
	 */
	public void setReturn(DConnection value) {
		this._return = value;
	}

}
