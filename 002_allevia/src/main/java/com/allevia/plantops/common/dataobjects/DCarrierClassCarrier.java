/*
 * A JAXB data object for one carrier item in a carrier class, adding only an XML type name to
 * DAbstractClassItem.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instances of <code>com.allevia.plantops.common.dataobjects.DCarrierClassCarrier</code> represent items on
 * a <code>com.allevia.plantops.common.dataobjects.DCarrierClass</code>.
 */
@XmlRootElement
@XmlType( name = "DCarrierClassCarrier", namespace = "dataobjects.common.plantops.allevia.com" )
public class DCarrierClassCarrier extends DAbstractClassItem
{
    public DCarrierClassCarrier()
    {
    }

    /**
     * Returns 0 on every call, and setTemp ignores its argument, so this property carries no
     * state.
     */
    @Deprecated
    public int getTemp()
    {
        return 0;
    }

    @Deprecated
    public void setTemp( int temp )
    {
    }
}
