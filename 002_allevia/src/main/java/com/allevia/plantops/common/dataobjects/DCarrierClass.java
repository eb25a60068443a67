/*
 * A JAXB data object for a carrier class that adds its carrier items, current states, user defined
 * attributes and update and delete privilege keys to the DCategorical base. It fulfils the
 * IExtendable, IUDAccessControlled and IStateful contracts through plain field accessors. The
 * carrier array and its changed flag are kept apart, so a caller that alters the items must also
 * set the flag itself.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instances of <code>com.allevia.plantops.common.dataobjects.DCarrierClass</code> represent classes of <i>carriers</i>,
 * together with the carrier items belonging to the class, its current states, its UDAs and its privilege keys.
 */
@XmlRootElement
@XmlType( name = "DCarrierClass", namespace = "dataobjects.common.plantops.allevia.com" )
public class DCarrierClass extends DCategorical implements IExtendable, IUDAccessControlled, IStateful
{
    private DCarrierClassCarrier[] carrierClassCarriers;
    /**
     * Starts false, and setCarrierClassCarriers never touches it, so replacing the array leaves
     * this flag as it was until setCarrierClassCarriersChanged is called.
     */
    private boolean carrierClassCarriersChanged = false;
    private DObjectState[] currentStates;
    private DUDAInstance userDefinedAttributes;

    /**
     * Both privilege keys default to 0 until set, because they are primitive long fields.
     */
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;

    public DCarrierClass()
    {
    }

    public DCarrierClassCarrier[] getCarrierClassCarriers()
    {
        return carrierClassCarriers;
    }

    @Override
    public DObjectState[] getCurrentStates()
    {
        return currentStates;
    }

    @Override
    public DUDAInstance getUserDefinedAttributes()
    {
        return userDefinedAttributes;
    }

    public void setCarrierClassCarriers( DCarrierClassCarrier[] carrierClassCarriers )
    {
        // Stores the given array reference as is, so a null argument leaves the class with no
        // carrier items.
        this.carrierClassCarriers = carrierClassCarriers;
    }

    public void setCarrierClassCarriersChanged( boolean carrierClassCarriersChanged )
    {
        this.carrierClassCarriersChanged = carrierClassCarriersChanged;
    }

    /**
     * Reports only what was last passed to setCarrierClassCarriersChanged and does not compare the
     * carrier arrays.
     */
    public boolean isCarrierClassCarriersChanged()
    {
        return carrierClassCarriersChanged;
    }

    @Override
    public void setCurrentStates( DObjectState[] currentStates )
    {
        this.currentStates = currentStates;
    }

    @Override
    public void setUserDefinedAttributes( DUDAInstance userDefinedAttributes )
    {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    @Override
    public long getDeletePrivilegeKey()
    {
        return deletePrivilegeKey;
    }

    @Override
    public long getUpdatePrivilegeKey()
    {
        return updatePrivilegeKey;
    }

    @Override
    public void setUpdatePrivilegeKey( long updatePrivilegeKey )
    {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }

    @Override
    public void setDeletePrivilegeKey( long deletePrivilegeKey )
    {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }
}
