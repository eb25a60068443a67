/**
 * Sets the XML namespace that JAXB gives to the schema types declared in this package.
 */
@XmlSchema(namespace = "accesscontrol.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.accesscontrol;

import javax.xml.bind.annotation.XmlSchema;
