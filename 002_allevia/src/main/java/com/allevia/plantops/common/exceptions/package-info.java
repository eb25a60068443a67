/**
 * The package namespace must match the namespace set on each exception type here.
 */
@XmlSchema(namespace = "exceptions.common.plantops.allevia.com")
package com.allevia.plantops.common.exceptions;

import javax.xml.bind.annotation.XmlSchema;

// JAXB Type definition at package level.
