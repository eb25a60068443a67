/*
 * Empty JAXB response for saveUDADefinition: the reply element has no content to read.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveUDADefinitionResponse")
public class SaveUDADefinitionResponse
{


}
