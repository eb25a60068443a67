/*
 * Declares the XML type produceSublotsForProcessStepResponse with no fields, so the reply carries
 * no data.
 */
package com.allevia.plantops.common.services.processexecution;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceSublotsForProcessStepResponse")
public class ProduceSublotsForProcessStepResponse {

}
