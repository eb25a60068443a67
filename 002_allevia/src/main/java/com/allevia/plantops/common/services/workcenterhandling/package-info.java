/**
 * Places the XML types of this package in the namespace that the service interface declares.
 */
@XmlSchema(namespace = "workcenterhandling.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.workcenterhandling;

import javax.xml.bind.annotation.XmlSchema;
