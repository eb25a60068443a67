/*
 * Empty JAXB class bound to the XML type removeVPVersionConfigurationResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * It has no fields, so it carries no values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeVPVersionConfigurationResponse")
public class RemoveVPVersionConfigurationResponse {


}
