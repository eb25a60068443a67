/*
 * This JAXB response type has no fields, so it marshals to an element with no content.
 */
package com.allevia.plantops.common.services.flexiblestatemodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeVersioningReportResponse")
public class RemoveVersioningReportResponse {

}
