package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A versioned object (part, bill of materials, route, recipe, ...) as the versioning rules see it:
 * its key, name, type and revision, the rank and effectivity of its current versioning state, and
 * the relationships to its parents and children.
 */
@XmlRootElement
@XmlType(name = "DVersionedObject", namespace = "dataobjects.common.plantops.allevia.com")
public class DVersionedObject extends DKeyed {

	/**
	 * Null until set; the class does not check that start comes before end.
	 */
	private DTimestamp effectivityEnd;
	private DTimestamp effectivityStart;
	/**
	 * Whether the current versioning state is an effective one.
	 */
	private boolean currentStateEffective;
	/**
	 * JAXB names the XML element after this property as spelled, so renaming its getter pair
	 * changes the wire format.
	 */
	private DVersionedRelationShipNode[] ralationShipChildren;
	/**
	 * Rank of the current versioning state.
	 */
	private int rank;
	/**
	 * Each node holds further versioned objects with their own relationships, so the data nests.
	 * Arrays are stored by reference.
	 */
	private DVersionedRelationShipNode[] relationshipParents;
	private String revision;
	/**
	 * Object type code.
	 */
	private short type;

	/**
	 * JAXB needs this public no-arg constructor to build the object when reading XML.
	 */
	public DVersionedObject() {
	}

	public DTimestamp getEffectivityEnd() {
		return effectivityEnd;
	}

	public void setEffectivityEnd(DTimestamp effectivityEnd) {
		this.effectivityEnd = effectivityEnd;
	}

	public DTimestamp getEffectivityStart() {
		return effectivityStart;
	}

	public void setEffectivityStart(DTimestamp effectivityStart) {
		this.effectivityStart = effectivityStart;
	}

	public boolean isCurrentStateEffective() {
		return currentStateEffective;
	}

	public void setCurrentStateEffective(boolean currentStateEffective) {
		this.currentStateEffective = currentStateEffective;
	}

	public DVersionedRelationShipNode[] getRalationShipChildren() {
		return ralationShipChildren;
	}

	public void setRalationShipChildren(DVersionedRelationShipNode[] ralationShipChildren) {
		this.ralationShipChildren = ralationShipChildren;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public DVersionedRelationShipNode[] getRelationshipParents() {
		return relationshipParents;
	}

	public void setRelationshipParents(DVersionedRelationShipNode[] relationshipParents) {
		this.relationshipParents = relationshipParents;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
