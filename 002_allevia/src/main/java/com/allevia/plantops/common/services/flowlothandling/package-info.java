/**
 * Places the XML types this package maps for JAXB in the namespace given here.
 */
@XmlSchema(namespace = "flowlothandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.flowlothandling;

import javax.xml.bind.annotation.XmlSchema;
