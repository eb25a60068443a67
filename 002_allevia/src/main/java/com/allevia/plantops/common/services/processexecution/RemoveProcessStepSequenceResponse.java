/*
 * Declares the XML type removeProcessStepSequenceResponse without fields, so a reply of this type
 * holds no data.
 */
package com.allevia.plantops.common.services.processexecution;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeProcessStepSequenceResponse")
public class RemoveProcessStepSequenceResponse {

}
