/**
 * Places this package's schema types in the service's namespace.
 */
@XmlSchema(namespace = "processorderhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.processorderhandling;

import javax.xml.bind.annotation.XmlSchema;
