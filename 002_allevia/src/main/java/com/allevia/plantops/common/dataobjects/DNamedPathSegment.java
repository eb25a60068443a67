/*
 * Describes one hop of a named path as plain JAXB-bound data: a connection key, the keys of the
 * two ports it joins, an index that places it in the path, and user-defined attributes. A
 * DNamedPath holds these in its segment array. The owner of the first segment's source port and
 * the owner of the last segment's destination port are what the DNamedPath records as its own
 * source and destination.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One segment of a named path: a connection and the source and destination ports it links.
 */
@XmlRootElement
@XmlType(name = "DNamedPathSegment", namespace = "dataobjects.common.plantops.allevia.com")
public class DNamedPathSegment extends DKeyed implements IExtendable {

	private long connectionKey;
	private long destinationPortKey;
	/**
	 * Position of the segment in the path.
	 */
	private int index;
	private long sourcePortKey;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB creates instances through this no-argument constructor when unmarshalling.
	 */
	public DNamedPathSegment() {
	}

	public long getConnectionKey() {
		return connectionKey;
	}

	public void setConnectionKey(long connectionKey) {
		this.connectionKey = connectionKey;
	}

	public long getDestinationPortKey() {
		return destinationPortKey;
	}

	public void setDestinationPortKey(long destinationPortKey) {
		this.destinationPortKey = destinationPortKey;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public long getSourcePortKey() {
		return sourcePortKey;
	}

	public void setSourcePortKey(long sourcePortKey) {
		this.sourcePortKey = sourcePortKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
