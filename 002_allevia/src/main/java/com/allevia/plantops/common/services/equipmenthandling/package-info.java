/**
 * Assigns one XML namespace to the JAXB-mapped classes in this package.
 */
@XmlSchema(namespace = "equipmenthandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.equipmenthandling;

import javax.xml.bind.annotation.XmlSchema;
