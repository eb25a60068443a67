/*
 * Carries a schema version string and an integer patch level as a JAXB-mapped data object
 * extending DDataObject; the accessors only store and return values, so an unset instance holds
 * null and zero.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DExpectedDBSchemaInfo",namespace="dataobjects.common.plantops.allevia.com")
public class DExpectedDBSchemaInfo extends DDataObject
{
    private String version;
    private int    patchLevel;

    public int getPatchLevel()
    {
        return patchLevel;
    }

    public String getVersion()
    {
        return version;
    }

    public void setPatchLevel( int patchLevel )
    {
        this.patchLevel = patchLevel;
    }

    public void setVersion( String version )
    {
        this.version = version;
    }
}
