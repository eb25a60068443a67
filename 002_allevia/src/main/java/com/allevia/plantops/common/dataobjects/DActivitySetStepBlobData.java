package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Blob data attached to an activity set step, such as the input or output data of the step (see
 * IActivitySetStepBlobDataTypes).
 */
@XmlRootElement
@XmlType(name = "DActivitySetStepBlobData", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetStepBlobData extends DBlobDataBase {
}
