package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A task that runs an activity set; its task type is 158.
 */
@XmlRootElement
@XmlType(name = "DActivitySetTask", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetTask extends DTask {
}
