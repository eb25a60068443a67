/*
 * A JAXB-mapped bean for a directed arc from one named node to another, each end carrying a short
 * type code, with a main-path flag, an array of entry rules and a user-defined attribute instance.
 * Every accessor reads or writes its field directly, with no checks or copying, so callers share
 * the arrays they pass in and get back.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DRouteArc", namespace="dataobjects.common.plantops.allevia.com")
public class DRouteArc extends DKeyed implements IExtendable {

	/**
	 * Both node type codes start at 2 rather than 0, so an arc whose types are never set still
	 * reports 2 at each end.
	 */
	private short toNodeType = 2;
	private String toNodeName;
	private short fromNodeType = 2;
	private String fromNodeName;
	private boolean mainPath = false;
	private DRouteArcRule[] entryRules;
	private DUDAInstance userDefinedAttributes;
	
	
	public DRouteArcRule[] getEntryRules() {
		return entryRules;
	}
	
	public String getFromNodeName() {
		return fromNodeName;
	}
	
	public short getFromNodeType() {
		return fromNodeType;
	}
	
	public boolean isMainPath() {
		return mainPath;
	}
	
	public String getToNodeName() {
		return toNodeName;
	}
	
	public short getToNodeType() {
		return toNodeType;
	}
	
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}
	
	public void setEntryRules(DRouteArcRule[] entryRules) {
		this.entryRules = entryRules;
	}
	
	public void setFromNodeName(String fromNodeName) {
		this.fromNodeName = fromNodeName;
	}
	
	public void setFromNodeType(short fromNodeType) {
		this.fromNodeType = fromNodeType;
	}
	
	public void setMainPath(boolean mainPath) {
		this.mainPath = mainPath;
	}
	
	public void setToNodeName(String toNodeName) {
		this.toNodeName = toNodeName;
	}
	
	public void setToNodeType(short toNodeType) {
		this.toNodeType = toNodeType;
	}
	
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
	
}
