/*
 * Maps the XML type applyECOFromECODeltaResponse by field access; with no fields, the element it
 * binds to has no children.
 */
package com.allevia.plantops.common.services.unithandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromECODeltaResponse")
public class ApplyECOFromECODeltaResponse {


}
