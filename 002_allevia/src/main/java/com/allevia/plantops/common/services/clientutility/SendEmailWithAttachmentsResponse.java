/*
 * Maps the sendEmailWithAttachmentsResponse XML type, an empty reply with no return element.
 */
package com.allevia.plantops.common.services.clientutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No fields are declared, so JAXB binds nothing inside this element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendEmailWithAttachmentsResponse")
public class SendEmailWithAttachmentsResponse {


}
