/*
 * JAXB-bound request wrapper for the isPrivilegeEffective operation, serialized by field access
 * with its elements in the order arg0 then arg1.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter isPrivilegeEffective.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isPrivilegeEffective", propOrder = {    
	"arg0",
	"arg1"
})
public class IsPrivilegeEffective {
	
	/** id of a privilege to be checked */
	protected long arg0;
	
	// Read context passed with the check; nothing sets a default, so it stays null unless setArg1
	// is called.
	protected DReadInfo arg1;
	
	public long getArg0() {
		return arg0;
	}

	public void setArg0(long arg0) {
		this.arg0 = arg0;
	}

	public DReadInfo getArg1() {
		return arg1;
	}

	public void setArg1(DReadInfo arg1) {
		this.arg1 = arg1;
	}

}
