/**
 * Binds every JAXB-mapped type in this package to one XML namespace.
 */
@XmlSchema(namespace = "pallethandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.pallethandling;

import javax.xml.bind.annotation.XmlSchema;
