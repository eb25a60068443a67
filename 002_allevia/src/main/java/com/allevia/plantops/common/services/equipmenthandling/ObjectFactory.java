package com.allevia.plantops.common.services.equipmenthandling;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the equipmenthandling web service; its wrapper classes are found through the port's annotations.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Public no-argument constructor so JAXB can create the registry.
     */
    public ObjectFactory() {
    }
}
