/**
 * Sets this package's JAXB namespace to the service's targetNamespace.
 */
@XmlSchema(namespace = "sublothandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.sublothandling;

import javax.xml.bind.annotation.XmlSchema;
