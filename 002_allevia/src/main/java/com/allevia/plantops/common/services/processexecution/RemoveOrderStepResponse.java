/*
 * Declares the XML type removeOrderStepResponse without fields; marshalling it yields an element
 * with no content.
 */
package com.allevia.plantops.common.services.processexecution;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeOrderStepResponse")
public class RemoveOrderStepResponse {

}
