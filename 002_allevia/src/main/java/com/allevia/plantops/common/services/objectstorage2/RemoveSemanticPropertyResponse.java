/*
 * Empty JAXB-bound type for removeSemanticPropertyResponse; with no fields, its element carries no
 * content.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSemanticPropertyResponse")
public class RemoveSemanticPropertyResponse {


}
