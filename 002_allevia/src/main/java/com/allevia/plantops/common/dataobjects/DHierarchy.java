package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A hierarchy: named levels and the nodes placed on them.
 */
@XmlRootElement
@XmlType(name = "DHierarchy", namespace = "dataobjects.common.plantops.allevia.com")
public class DHierarchy extends DCategorical implements IAccessControlled, IUDAccessControlled {

	/**
	 * Null until set.
	 */
	private DAccessControlInfo accessControlInfo;
	private long deletePrivilegeKey;
	/**
	 * Names of the levels, top level first.
	 */
	private String[] levels;
	/**
	 * All nodes of every level as one flat array; parent links are kept in the nodes.
	 */
	private DHierarchyNode[] nodes;
	/**
	 * Stored as given with no check on its value; it stays 0 until set.
	 */
	private int type;
	private long updatePrivilegeKey;

	public DHierarchy() {
	}

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public String[] getLevels() {
		return levels;
	}

	public void setLevels(String[] levels) {
		this.levels = levels;
	}

	public DHierarchyNode[] getNodes() {
		return nodes;
	}

	/**
	 * Nodes and levels are set separately and held as given. Nothing here checks the nodes against
	 * the levels.
	 */
	public void setNodes(DHierarchyNode[] nodes) {
		this.nodes = nodes;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
}
