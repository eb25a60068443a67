package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A variable of an activity set definition.
 */
@XmlRootElement
@XmlType(name = "DActivitySetVariable", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetVariable extends DKeyed {
}
