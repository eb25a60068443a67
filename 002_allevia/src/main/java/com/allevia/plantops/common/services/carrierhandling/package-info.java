/**
 * Places the JAXB types of this package in the carrierhandling XML namespace.
 */
@XmlSchema(namespace = "carrierhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.carrierhandling;

import javax.xml.bind.annotation.XmlSchema;
