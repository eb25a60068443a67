package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the runtime activity set data objects, that is of an activity set being executed.
 */
@XmlRootElement
@XmlType(name = "DRuntimeActivitySetBase", namespace = "dataobjects.common.plantops.allevia.com")
public abstract class DRuntimeActivitySetBase extends DKeyed {
}
