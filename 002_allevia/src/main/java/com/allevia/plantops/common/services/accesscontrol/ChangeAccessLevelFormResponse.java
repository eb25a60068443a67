/*
 * Empty JAXB type for changeAccessLevelFormResponse; the element it maps to has no content.
 */
package com.allevia.plantops.common.services.accesscontrol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeAccessLevelFormResponse")
public class ChangeAccessLevelFormResponse {


}
