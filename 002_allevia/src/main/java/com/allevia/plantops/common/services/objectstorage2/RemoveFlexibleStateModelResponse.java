/*
 * JAXB class bound to the XML type removeFlexibleStateModelResponse with no fields, so its element
 * stays empty.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeFlexibleStateModelResponse")
public class RemoveFlexibleStateModelResponse {


}
