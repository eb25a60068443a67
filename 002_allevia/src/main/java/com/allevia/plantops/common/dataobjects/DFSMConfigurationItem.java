/*
 * Holds two long keys, a relationship name and a short relationship type as a JAXB-mapped bean
 * extending DKeyed; each getter and setter pair forms one XML property, and no setter checks its
 * value.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DFSMConfigurationItem",namespace="dataobjects.common.plantops.allevia.com")
public class DFSMConfigurationItem extends DKeyed
{
    private short  fSMRelationshipType;
    private long   fSMConfigurationKey;
    private long   fSMKey;
    private String fSMRelationshipName;

    public DFSMConfigurationItem()
    {
        // A new item starts with type 2 instead of the short default 0, so callers needing another
        // type must set it explicitly; JAXB unmarshalling also builds through this constructor, so
        // an element without this property keeps 2.
        this.fSMRelationshipType = 2;
    }

    public short getFSMRelationshipType()
    {
        return fSMRelationshipType;
    }

    public long getFSMConfigurationKey()
    {
        return fSMConfigurationKey;
    }

    public long getFSMKey()
    {
        return fSMKey;
    }

    public String getFSMRelationshipName()
    {
        return fSMRelationshipName;
    }

    public void setFSMRelationshipType( short fSMRelationshipType )
    {
        this.fSMRelationshipType = fSMRelationshipType;
    }

    public void setFSMConfigurationKey( long fSMConfigurationKey )
    {
        this.fSMConfigurationKey = fSMConfigurationKey;
    }

    public void setFSMKey( long fSMKey )
    {
        this.fSMKey = fSMKey;
    }

    public void setFSMRelationshipName( String fSMRelationshipName )
    {
        this.fSMRelationshipName = fSMRelationshipName;
    }
}
