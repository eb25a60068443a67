/*
 * Lists the versioned objects reached through one named relationship. DVersionedObject holds
 * arrays of these nodes for its parents and children, and each node holds DVersionedObject entries
 * again, so the two types nest.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One named relationship of a versioned object, with the versioned objects it links to.
 */
@XmlRootElement
@XmlType(name = "DVersionedRelationShipNode", namespace = "dataobjects.common.plantops.allevia.com")
public class DVersionedRelationShipNode extends DDataObject {

	private DVersionedObject[] nodes;
	private String relationShipName;

	public DVersionedRelationShipNode() {
	}

	public DVersionedObject[] getNodes() {
		return nodes;
	}

	/**
	 * Keeps the given array itself, so later changes to its slots show through.
	 */
	public void setNodes(DVersionedObject[] nodes) {
		this.nodes = nodes;
	}

	public String getRelationShipName() {
		return relationShipName;
	}

	public void setRelationShipName(String relationShipName) {
		this.relationShipName = relationShipName;
	}
}
