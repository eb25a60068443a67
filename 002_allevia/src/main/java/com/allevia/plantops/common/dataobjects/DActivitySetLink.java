package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A link of an activity set.
 */
@XmlRootElement
@XmlType(name = "DActivitySetLink", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetLink extends DKeyed {
}
