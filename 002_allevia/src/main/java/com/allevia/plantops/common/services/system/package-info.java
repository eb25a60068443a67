/**
 * Qualifies this package's wrapper elements with the namespace that SystemRemote uses.
 */
@XmlSchema(namespace = "system.services.common.plantops.allevia.com")
package com.allevia.plantops.common.services.system;

import javax.xml.bind.annotation.XmlSchema;
