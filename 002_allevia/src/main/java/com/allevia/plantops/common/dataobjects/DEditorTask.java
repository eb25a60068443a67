package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * This class represents an editor task.
 * </p>
 */
@XmlRootElement
@XmlType(name="DEditorTask", namespace="dataobjects.common.plantops.allevia.com")
public class DEditorTask extends DTask {
}
