/**
 * Gives this package's JAXB types and elements the service's namespace.
 */
@XmlSchema(namespace = "labelhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.labelhandling;

import javax.xml.bind.annotation.XmlSchema;
