package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instances of <code>com.allevia.plantops.common.dataobjects.DCUDSupport</code> provide information about objects on the system
 * on which UDAs are defined, and about the access to those objects via the <i>Customer User Defined</i> security privileges.
 */
@XmlRootElement
@XmlType( name = "DCUDSupport", namespace = "dataobjects.common.plantops.allevia.com" )
public class DCUDSupport extends DKeyed implements IAuditable
{
	/**
	 * Audit details kept only for the IAuditable contract; nothing in this class fills them in.
	 */
	private DAuditInfo auditInfo;
	private String className;
	/**
	 * The three privilege keys are primitive longs, so an unset key reads as zero rather than
	 * null.
	 */
	private long createPrivilegeKey;
	private long deletePrivilegeKey;
	/**
	 * A short code for the kind of object whose UDAs this entry covers; the class stores it as
	 * given and does not check its range.
	 */
	private short objectType;
	private long updatePrivilegeKey;
	
	public DCUDSupport()
	{
	}
	
	@Override
	public DAuditInfo getAuditInfo()
	{
		return auditInfo;
	}

	/**
	 * The Java class name of the <i>SupportedItem</i> which this <code>com.allevia.plantops.common.dataobjects.DCUDSupport</code> object represents.
	 * @return The Java class name of the <i>SupportedItem</i> which this <code>com.allevia.plantops.common.dataobjects.DCUDSupport</code>
	 * object represents.
	 */
	public String getClassName()
	{
		return className;
	}

	/**
	 * The security privilege key for the <i>Customer User Defined (CUD)</i> privilege used to manage
	 * creation of a <i>CUD object</i> on an instance of the <i>SupportedItem</i> which this <code>com.allevia.plantops.common.dataobjects.DCUDSupport</code>
	 * object represents.
	 * @return The security privilege key for the <i>Customer User Defined (CUD)</i> create privilege.
	 */
	public long getCreatePrivilegeKey()
	{
		return createPrivilegeKey;
	}

	/**
	 * The security privilege key for the <i>Customer User Defined (CUD)</i> privilege used to manage
	 * deletion of a <i>CUD object</i> on an instance of the <i>SupportedItem</i> which this <code>com.allevia.plantops.common.dataobjects.DCUDSupport</code> 
	 * object represents.
	 * @return The security privilege key for the <i>Customer User Defined (CUD)</i> delete privilege.
	 */
	public long getDeletePrivilegeKey()
	{
		return deletePrivilegeKey;
	}

	/**
	 * Returns the type code exactly as stored, with no lookup or validation.
	 */
	public short getObjectType()
	{
		return objectType;
	}

	/**
	 * The security privilege key for the <i>Customer User Defined (CUD)</i> privilege used to manage
	 * updating of a <i>CUD object</i> on an instance of the <i>SupportedItem</i> which this <code>com.allevia.plantops.common.dataobjects.DCUDSupport</code> 
	 * object represents.
	 * @return The security privilege key for the <i>Customer User Defined (CUD)</i> update privilege.
	 */
	public long getUpdatePrivilegeKey()
	{
		return updatePrivilegeKey;
	}

	@Override
	public void setAuditInfo( DAuditInfo auditInfo )
	{
		this.auditInfo = auditInfo;
	}

	public void setClassName( String className )
	{
		this.className = className;
	}

	/**
	 * Any long is accepted here, including zero and negative values; whether the key names a real
	 * privilege is decided elsewhere.
	 */
	public void setCreatePrivilegeKey( long createPrivilegeKey )
	{
		this.createPrivilegeKey = createPrivilegeKey;
	}

	public void setDeletePrivilegeKey( long deletePrivilegeKey )
	{
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	/**
	 * The value is stored as a short, so callers narrowing from an int must make sure it fits in
	 * that range.
	 */
	public void setObjectType( short objectType )
	{
		this.objectType = objectType;
	}

	public void setUpdatePrivilegeKey( long updatePrivilegeKey )
	{
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
}
