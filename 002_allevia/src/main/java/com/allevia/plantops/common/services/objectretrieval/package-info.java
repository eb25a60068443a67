/**
 * Assigns the XML namespace that JAXB uses for the types bound in this package.
 */
@XmlSchema(namespace = "objectretrieval.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlSchema;
