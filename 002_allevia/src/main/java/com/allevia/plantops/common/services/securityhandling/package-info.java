/**
 * Puts this package's JAXB types into the securityhandling service namespace.
 */
@XmlSchema(namespace = "securityhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.securityhandling;

import javax.xml.bind.annotation.XmlSchema;
