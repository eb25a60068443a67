package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One contact address of a <code>DAccount</code>. An account holds its addresses as an array of
 * fixed length, where an unused slot may be null.
 */
@XmlRootElement
@XmlType(name = "DContactAddress", namespace = "dataobjects.common.plantops.allevia.com")
public class DContactAddress extends DDataObject {

    /**
     * A public no-argument constructor is kept so JAXB and serialization can create instances.
     */
    public DContactAddress() {
    }
}
