/*
 * Response wrapper for removing a work order; it carries no return element.
 */
package com.allevia.plantops.common.services.workorderhandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeWorkOrderResponse")
public class RemoveWorkOrderResponse {

    /**
     * JAXB builds instances through this no-argument constructor.
     */
    public RemoveWorkOrderResponse() {}
}
