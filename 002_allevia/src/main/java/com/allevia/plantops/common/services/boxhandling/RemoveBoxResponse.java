/*
 * Stands for the removeBox operation's reply, which carries no data.
 */
package com.allevia.plantops.common.services.boxhandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields, this type marshals as an empty element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeBoxResponse")
public class RemoveBoxResponse {


}
