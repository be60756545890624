/**
 * Sets the default XML namespace for this package's JAXB classes, with elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.nokia.com/oss/rules", elementFormDefault = XmlNsForm.QUALIFIED)
package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
