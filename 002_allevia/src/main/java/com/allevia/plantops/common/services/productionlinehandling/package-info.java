/**
 * Gives every JAXB-bound type in this package this XML namespace by default.
 */
@XmlSchema(namespace = "productionlinehandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.productionlinehandling;

import javax.xml.bind.annotation.XmlSchema;
