/**
 * Puts this package's XML types in the given lothandling namespace.
 */
@XmlSchema(namespace = "lothandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.lothandling;

import javax.xml.bind.annotation.XmlSchema;
