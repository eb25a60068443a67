/**
 * Binds this package's JAXB types to the unithandling XML namespace.
 */
@XmlSchema(namespace = "unithandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.unithandling;

import javax.xml.bind.annotation.XmlSchema;
