/**
 * Binds every element of this package's classes to one XML namespace, with element names
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.nokia.com/oss/fm/filter/menuitem", elementFormDefault = XmlNsForm.QUALIFIED)
package com.nokia.oss.desfil.fledit.menu.schemadata;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
