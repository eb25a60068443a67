/**
 * Assigns this package's JAXB-mapped types and elements to the given XML namespace.
 */
@XmlSchema(namespace = "activitysethandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.activitysethandling;

import javax.xml.bind.annotation.XmlSchema;
