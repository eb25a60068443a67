/*
 * Holds a locale variant string and a system-defined flag, on top of the key data inherited from
 * DKeyed. It is both Java-serializable and bound to XML through its JAXB annotations.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DLocaleVariant", namespace = "dataobjects.common.plantops.allevia.com")
public class DLocaleVariant extends DKeyed implements Serializable {

    private String localeVariant;
    /**
     * This is a primitive, so it stays false until setSystemDefined is called. Nothing in this
     * class prevents later changes to it.
     */
    private boolean systemDefined;
    
    /**
     * Get localeVariant
     * @return the locale variant
     */
    public String getLocaleVariant() {
        return localeVariant;
    }

    /**
     * Get systemDefined
     */
    public boolean isSystemDefined() {
        return systemDefined;
    }
    
    /**
     * Set localeVariant
     * @param localeVariant to set
     */
    public void setLocaleVariant(String localeVariant) {
        this.localeVariant = localeVariant;
    }

    /**
     * Set systemDefined
     * @param systemDefined
     */
    public void setSystemDefined(boolean systemDefined) {
        this.systemDefined = systemDefined;
    }
    
}
