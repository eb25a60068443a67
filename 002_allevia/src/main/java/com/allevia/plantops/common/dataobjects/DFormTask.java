/*
 * Adds no members to DTask; it only gives that type its own JAXB element and type name.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DFormTask", namespace = "dataobjects.common.plantops.allevia.com")
public class DFormTask extends DTask
{

}
