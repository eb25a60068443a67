/**
 * Sets the XML schema namespace that JAXB uses for this package's types.
 */
@XmlSchema(namespace = "objectstorage2.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlSchema;
