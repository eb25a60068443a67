/**
 * Assigns the XML namespace used by the JAXB-bound classes in this package.
 */
@XmlSchema(namespace = "objectstorage.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlSchema;
