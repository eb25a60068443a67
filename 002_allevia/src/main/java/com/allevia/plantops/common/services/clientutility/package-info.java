/**
 * JAXB types in this package default to this XML namespace.
 */
@XmlSchema(namespace = "clientutility.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.clientutility;

import javax.xml.bind.annotation.XmlSchema;
