package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the objectstorage web service; its wrapper classes are found through the port's annotations.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry by reflection, so this public no-argument constructor must stay.
     */
    public ObjectFactory() {
    }
}
