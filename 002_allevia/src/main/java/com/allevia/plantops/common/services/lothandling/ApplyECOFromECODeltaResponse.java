package com.allevia.plantops.common.services.lothandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for applyECOFromECODeltaResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromECODeltaResponse")
public class ApplyECOFromECODeltaResponse {


}
