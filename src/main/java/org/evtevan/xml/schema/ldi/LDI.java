/*
 * JAXB mapping of the LDI root element: an ordered list of Binding children and an optional level
 * attribute, bound through the fields.
 */
package org.evtevan.xml.schema.ldi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "binding" })
@XmlRootElement(name = "LDI")
public class LDI {

    @XmlElement(name = "Binding")
    protected List<Binding> binding;
    // The schema's unsignedInt goes up to 4294967295, beyond Integer.MAX_VALUE, so the value is
    // held in a Long; null means the attribute was absent.
    @XmlAttribute(name = "level")
    @XmlSchemaType(name = "unsignedInt")
    protected Long level;

    // Creates the list on first access, so it is never null; callers add bindings to it in place.
    public List<Binding> getBinding() {
	if (binding == null) {
	    binding = new ArrayList<Binding>();
	}
	return this.binding;
    }

    public Long getLevel() {
	return level;
    }

    public void setLevel(Long value) {
	this.level = value;
    }

}
