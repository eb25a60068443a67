package com.allevia.plantops.common.services.accesscontrol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/*
 * This is a marker response class for a change operation. There is no return code, simply an exception versus non-exception response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeAccessLevelReportDesignResponse")
public class ChangeAccessLevelReportDesignResponse {
}
