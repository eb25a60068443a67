/**
 * Assigns this XML namespace to the JAXB-mapped types declared in this package.
 */
@XmlSchema(namespace = "batchhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.batchhandling;

import javax.xml.bind.annotation.XmlSchema;
