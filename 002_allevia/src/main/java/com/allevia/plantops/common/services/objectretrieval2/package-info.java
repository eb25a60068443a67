/**
 * Sets the default XML namespace for the JAXB-bound types of this package.
 */
@XmlSchema(namespace = "objectretrieval2.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlSchema;
