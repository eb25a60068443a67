package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step of a runtime activity set.
 */
@XmlRootElement
@XmlType(name = "DRuntimeActivitySetStep", namespace = "dataobjects.common.plantops.allevia.com")
public class DRuntimeActivitySetStep extends DKeyed {
}
