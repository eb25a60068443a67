package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data object behind a consumption set: a group of part consumptions for the bill of materials
 * items of one master tracked object (unit, lot or sublot), saved in one call. The client keeps the
 * items to consume itself, so the object carries no properties of its own.
 */
@XmlRootElement
@XmlType(name = "DConsumptionSet", namespace = "dataobjects.common.plantops.allevia.com")
public class DConsumptionSet extends DDataObject {

    /**
     * JAXB needs this public no-argument constructor to create instances when unmarshalling.
     */
    public DConsumptionSet() {
    }
}
