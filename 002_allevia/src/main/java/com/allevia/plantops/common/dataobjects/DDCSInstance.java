package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An instance of a data collection set: the values collected for one object.
 */
@XmlRootElement
@XmlType(name = "DDCSInstance", namespace = "dataobjects.common.plantops.allevia.com")
public class DDCSInstance extends DKeyed {
}
