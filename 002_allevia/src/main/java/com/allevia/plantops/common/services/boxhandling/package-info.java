/**
 * Gives the JAXB types declared in this package their XML namespace.
 */
@XmlSchema(namespace = "boxhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.boxhandling;

import javax.xml.bind.annotation.XmlSchema;
