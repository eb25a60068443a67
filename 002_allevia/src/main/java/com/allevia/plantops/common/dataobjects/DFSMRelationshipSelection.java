/*
 * Names an object by a long key and a short type code together with an array of relationship
 * names, as a JAXB-mapped data object extending DDataObject with plain accessors.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DFSMRelationshipSelection",namespace="dataobjects.common.plantops.allevia.com")
public class DFSMRelationshipSelection extends DDataObject
{
    private long     objectKey;
    private short    objectType;
    private String[] relationshipNames;

    public long getObjectKey()
    {
        return objectKey;
    }

    public short getObjectType()
    {
        return objectType;
    }

    public String[] getRelationshipNames()
    {
        return relationshipNames;
    }

    public void setObjectKey( long objectKey )
    {
        this.objectKey = objectKey;
    }

    public void setObjectType( short objectType )
    {
        this.objectType = objectType;
    }

    public void setRelationshipNames( String[] relationshipNames )
    {
        // Stores the caller's array itself, not a copy, so later changes to that array show
        // through getRelationshipNames.
        this.relationshipNames = relationshipNames;
    }
}
