/*
 * Adds no fields or methods; it only gives the inherited class-item data its own JAXB root element
 * and type name.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DStorageUnitClassStorageUnit",namespace="dataobjects.common.plantops.allevia.com")
public class DStorageUnitClassStorageUnit extends DAbstractClassItem {}
