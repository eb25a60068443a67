package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single collected value of a data collection set instance.
 */
@XmlRootElement
@XmlType(name = "DDCSInstanceItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DDCSInstanceItem extends DDataObject {
}
