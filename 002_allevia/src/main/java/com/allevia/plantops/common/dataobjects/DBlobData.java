package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DBlobData</code> object contains an array of bytes of blob data
 * along with its audit information.
 */

@XmlRootElement

@XmlType(name = "DBlobData", namespace = "dataobjects.common.plantops.allevia.com")

public class DBlobData extends DBlobDataBase {

	/**
	 * @deprecated always returns 0
	 */
	@Deprecated
	public int getTemp() {
		// Returns 0 whatever was passed to setTemp, because no value is stored.
		return 0;
	}

	/**
	 * @deprecated does nothing
	 */
	@Deprecated
	public void setTemp(int temp) {
		// Discards the argument; the method exists only to keep the setTemp/getTemp accessor pair.
		return;
	}

}
