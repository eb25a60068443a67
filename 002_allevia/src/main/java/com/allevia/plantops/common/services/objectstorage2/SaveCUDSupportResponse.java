/*
 * Empty JAXB class bound to the XML type saveCUDSupportResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * It has no fields, so it carries no values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveCUDSupportResponse")
public class SaveCUDSupportResponse {


}
