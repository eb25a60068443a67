/*
 * A JAXB data object for one item of a checklist definition, adding only an XML type name to
 * DAbstractChecklistItem.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instances of <code>com.allevia.plantops.common.dataobjects.DChecklistDefinitionItem</code> represent
 * items on a checklist definition.
 */
@XmlRootElement
@XmlType( name = "DChecklistDefinitionItem", namespace = "dataobjects.common.plantops.allevia.com" )
public class DChecklistDefinitionItem extends DAbstractChecklistItem
{
    public DChecklistDefinitionItem()
    {
    }

    /**
     * Returns 0 on every call, and setTemp discards its value, so nothing is stored.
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
