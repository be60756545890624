/**
 * Sets the default XML namespace for the JAXB bindings of this package's classes.
 */
@XmlSchema(namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing")
package com.nokia.oss.interfaces.licensing.ws.client;

import javax.xml.bind.annotation.XmlSchema;
