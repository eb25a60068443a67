package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Position of an object, given by its key and object type, in the graphical view of the
 * connectable object that holds this graph info.
 */
@XmlRootElement
@XmlType(name = "DGraphInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DGraphInfo extends DDataObject {

	private long objectKey;
	private short objectType;
	/**
	 * Both coordinates start at 0. Any int is stored, negative ones included.
	 */
	private int x;
	private int y;

	public DGraphInfo() {
	}

	public long getObjectKey() {
		return objectKey;
	}

	/**
	 * Stays 0 until set, like objectType.
	 */
	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
