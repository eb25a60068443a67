/**
 * Gives JAXB types in this package the workflowhandling XML namespace.
 */
@XmlSchema(namespace = "workflowhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.workflowhandling;

import javax.xml.bind.annotation.XmlSchema;
