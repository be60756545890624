/**
 * Places every JAXB type in this package in one XML namespace, with element names
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.nokia.com/oss/fm/alarmDetails", elementFormDefault = XmlNsForm.QUALIFIED)
package com.nokia.oss.monfmt.fmthlp.jaxb.schemadata;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
