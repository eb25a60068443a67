package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds an attribute and its identifier string.
 * 
 */
@XmlRootElement

@XmlType(name = "DAttribute", namespace = "dataobjects.common.plantops.allevia.com")

public class DAttribute implements Serializable {
    /**
     * A short value, so the key range is limited to -32768 to 32767.
     */
    private short attribute;
    /**
     * Kept apart from the key and never derived from it; the two setters can leave them
     * inconsistent.
     */
    private String attributeIdentifier;

    /**
     * Create a <code>DAttribute</code>.
     */
    public DAttribute() {
    }

    /**
     * Gets the attribute key.
     */
    public short getAttribute() {
        return attribute;
    }

    /**
     * Gets the attribute identifier string.
     */
    public String getAttributeIdentifier() {
        return attributeIdentifier;
    }

    /**
     * Sets the attribute key.
     */
    public void setAttribute(short attribute) {
        this.attribute = attribute;
    }

    /**
     * Sets the attribute identifier string.
     */
    public void setAttributeIdentifier(String attributeIdentifier) {
        this.attributeIdentifier = attributeIdentifier;
    }
}
