/**
 * Sets the default XML namespace for JAXB types in this package.
 */
@XmlSchema(namespace = "objectrevisionretrieval.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.objectrevisionretrieval;

import javax.xml.bind.annotation.XmlSchema;
