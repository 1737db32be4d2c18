/*
 * JAXB mapping of one Binding element, with interface, implementation and singleton attributes
 * plus nested ClassField children. Because access is by field, JAXB reads and writes the fields
 * directly. The getters normalise what an absent attribute or element leaves behind: an empty list
 * instead of null, and false instead of a missing flag.
 */
package org.evtevan.xml.schema.ldi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "classField" })
@XmlRootElement(name = "Binding")
public class Binding {

	@XmlElement(name = "ClassField")
	protected List<ClassField> classField;
	@XmlAttribute(name = "interface")
	protected String _interface;
	@XmlAttribute(name = "implementation")
	protected String implementation;
	@XmlAttribute(name = "singleton")
	protected Boolean singleton;

	// Creates the list on first call, so callers never get null. There is no setter, so entries
	// are added to the returned live list.
	public List<ClassField> getClassField() {
		if (classField == null) {
			classField = new ArrayList<ClassField>();
		}
		return this.classField;
	}

	public String getInterface() {
		return _interface;
	}

	public void setInterface(String value) {
		this._interface = value;
	}

	public String getImplementation() {
		return implementation;
	}

	public void setImplementation(String value) {
		this.implementation = value;
	}

	// An absent singleton attribute leaves the field null, which reads as false.
	public boolean isSingleton() {
		if (singleton == null) {
			return false;
		} else {
			return singleton;
		}
	}

    public void setSingleton(Boolean value) {
	this.singleton = value;
    }

}
