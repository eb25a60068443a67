/*
 * With no fields to bind, this JAXB type stands for a response whose element has no content.
 */
package com.allevia.plantops.common.services.flowlothandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromTemplateBomResponse")
public class ApplyECOFromTemplateBomResponse {

}
