package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step of an activity set definition.
 */
@XmlRootElement
@XmlType(name = "DActivitySetStep", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetStep extends DKeyed {
}
