/**
 * Puts the JAXB types in this package under the processexecution namespace.
 */
@XmlSchema(namespace = "processexecution.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.processexecution;

import javax.xml.bind.annotation.XmlSchema;
