/*
 * Extends DFilter with a short attribute code and a string attribute identifier, bound by JAXB
 * under its own type name; neither value is checked, attribute reads 0 and the identifier null
 * until set.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DSubFilter",namespace="dataobjects.common.plantops.allevia.com")
public class DSubFilter extends DFilter
{
    private short attribute;
    private String attributeIdentifier;

    public short getAttribute() {
        return attribute;
    }

    public void setAttribute(short attribute) {
        this.attribute = attribute;
    }

    public String getAttributeIdentifier() {
        return attributeIdentifier;
    }

    public void setAttributeIdentifier(String attributeIdentifier) {
        this.attributeIdentifier = attributeIdentifier;
    }
}
