/**
 * Places every element of this package in the given namespace and qualifies local elements with
 * it.
 */
@XmlSchema(namespace = "http://www.evtevan.org/xml/schema/ldi", elementFormDefault = XmlNsForm.QUALIFIED)
package org.evtevan.xml.schema.ldi;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
