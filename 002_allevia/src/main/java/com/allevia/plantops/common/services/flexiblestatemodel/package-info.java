/**
 * Puts every JAXB type and element of this package in this namespace.
 */
@XmlSchema(namespace = "flexiblestatemodel.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.flexiblestatemodel;

import javax.xml.bind.annotation.XmlSchema;
