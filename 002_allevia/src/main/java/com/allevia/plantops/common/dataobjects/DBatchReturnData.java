package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The <code>DBatchReturnData</code> object contains the data returned for a
 * <code>DBatch</code>: the batch itself along with its sublots and source
 * sublots.
 * 
 */
@XmlRootElement

@XmlType(name = "DBatchReturnData", namespace = "dataobjects.common.plantops.allevia.com")

public class DBatchReturnData implements Serializable {

	
	/**
	 * The fields have package access, so other classes in this package can read and write them
	 * without the accessors.
	 */
	DBatch dBatch;
	DSublot[] dSourceSublots;
	DSublot[] dSublots;

	public DBatchReturnData() {

	}

	public DBatch getDBatch() {
		return dBatch;
	}

	public DSublot[] getDSourceSublots() {
		return dSourceSublots;
	}

	public DSublot[] getDSublots() {
		return dSublots;
	}

	public void setDBatch(DBatch batch) {
		dBatch = batch;
	}

	public void setDSourceSublots(DSublot[] sourceSublots) {
		dSourceSublots = sourceSublots;
	}

	public void setDSublots(DSublot[] sublots) {
		dSublots = sublots;
	}

}
