package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A hold reservation on a unit: a hold that takes effect when the unit reaches a given queue
 * (object type 59). Units are searched by their reservations through filters; the client reads no
 * properties of the reservation beyond its key and name.
 */
@XmlRootElement
@XmlType(name = "DHoldReservation", namespace = "dataobjects.common.plantops.allevia.com")
public class DHoldReservation extends DKeyed {

    /**
     * Adds no fields, so its XML form carries only what DKeyed holds.
     */
    public DHoldReservation() {
    }
}
