/*
 * Empty JAXB-bound type for the removeResourceConditionResponse element, so a reply to this call
 * carries no data.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeResourceConditionResponse")
public class RemoveResourceConditionResponse {



}
