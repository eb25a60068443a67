/*
 * Maps the sendEmailResponse XML type, a reply that has no content.
 */
package com.allevia.plantops.common.services.clientutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with no fields binds no child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendEmailResponse")
public class SendEmailResponse {


}
