/**
 * Sets the default XML namespace for JAXB-bound types in this package.
 */
@XmlSchema(namespace = "security.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.security;

import javax.xml.bind.annotation.XmlSchema;
