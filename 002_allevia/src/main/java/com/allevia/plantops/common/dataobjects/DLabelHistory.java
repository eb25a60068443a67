package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A history entry of a label; written by the server only.
 */
@XmlRootElement
@XmlType(name = "DLabelHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DLabelHistory extends DKeyed {
}
