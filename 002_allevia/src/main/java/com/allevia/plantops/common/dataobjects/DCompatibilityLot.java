package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A lot as the compatibility service hands it out from its lot calls (read, start, complete and
 * location changes). No client code reads its content yet, so it carries no properties of its own.
 */
@XmlRootElement
@XmlType(name = "DCompatibilityLot", namespace = "dataobjects.common.plantops.allevia.com")
public class DCompatibilityLot extends DDataObject {

    /**
     * Needed so JAXB can create instances; any state it carries is inherited from DDataObject.
     */
    public DCompatibilityLot() {
    }
}
