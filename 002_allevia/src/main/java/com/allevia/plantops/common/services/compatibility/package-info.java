/**
 * Sets the default XML namespace for the JAXB-mapped types of this package.
 */
@XmlSchema(namespace = "compatibility.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.compatibility;

import javax.xml.bind.annotation.XmlSchema;
