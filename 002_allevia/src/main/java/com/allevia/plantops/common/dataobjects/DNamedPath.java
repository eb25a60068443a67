package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named path through connections and ports, from a source connectable object to a destination
 * connectable object.
 */
@XmlRootElement
@XmlType(name = "DNamedPath", namespace = "dataobjects.common.plantops.allevia.com")
public class DNamedPath extends DCategorical implements IExtendable, IStateful {

	/**
	 * The current states, one per state model relationship, in ascending sequence order;
	 * the setter keeps the array as given.
	 */
	private DObjectState[] currentStates;
	/**
	 * Key and object type of the owner of the last segment's destination port.
	 */
	private long destinationKey;
	/**
	 * Type code paired with destinationKey; the two are set separately, so nothing here keeps them
	 * consistent with each other or with the segments.
	 */
	private short destinationType;
	/**
	 * False until set, so a newly constructed path is not enabled.
	 */
	private boolean enabled;
	/**
	 * The segments; one with modification flag 3 is to be removed by the server.
	 */
	private DNamedPathSegment[] namedPathSegments;
	private DPath path;
	/**
	 * Key and object type of the owner of the first segment's source port.
	 */
	private long sourceKey;
	/**
	 * Set separately from sourceKey and from the segments; the endpoints are not derived from
	 * namedPathSegments here.
	 */
	private short sourceType;
	private DUDAInstance userDefinedAttributes;

	public DNamedPath() {
	}

	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	public long getDestinationKey() {
		return destinationKey;
	}

	public void setDestinationKey(long destinationKey) {
		this.destinationKey = destinationKey;
	}

	public short getDestinationType() {
		return destinationType;
	}

	public void setDestinationType(short destinationType) {
		this.destinationType = destinationType;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public DNamedPathSegment[] getNamedPathSegments() {
		return namedPathSegments;
	}

	/**
	 * Kept as given in order and content; each segment also carries its own index, which nothing
	 * here matches to its array position.
	 */
	public void setNamedPathSegments(DNamedPathSegment[] namedPathSegments) {
		this.namedPathSegments = namedPathSegments;
	}

	public DPath getPath() {
		return path;
	}

	public void setPath(DPath path) {
		this.path = path;
	}

	public long getSourceKey() {
		return sourceKey;
	}

	public void setSourceKey(long sourceKey) {
		this.sourceKey = sourceKey;
	}

	public short getSourceType() {
		return sourceType;
	}

	public void setSourceType(short sourceType) {
		this.sourceType = sourceType;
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
