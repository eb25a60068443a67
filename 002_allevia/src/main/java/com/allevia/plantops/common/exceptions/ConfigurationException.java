package com.allevia.plantops.common.exceptions;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB needs the public no-argument constructor below to build this exception from XML.
 */
@XmlRootElement
@XmlType(name = "ConfigurationException", namespace = "exceptions.common.plantops.allevia.com")
public class ConfigurationException extends java.lang.Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor which accepts and indicates a null message when reported.
     */
    public ConfigurationException() {

    }

    /**
     * Constructor which accepts and displays a message when reported.
     * 
     * @param s
     *            an error message.
     */
    public ConfigurationException(String s) {
        super(s);
    }

}
