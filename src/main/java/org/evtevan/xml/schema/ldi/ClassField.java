package org.evtevan.xml.schema.ldi;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A field of the implementation to set when an object is created: its name, the type whose static valueOf(String)
 * parses the value, and the value itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ClassField {

	/**
	 * An attribute missing from the XML leaves its field null, which equals and hashCode accept
	 * through Objects.
	 */
	@XmlAttribute(name = "fieldName")
	protected String fieldName;
	@XmlAttribute(name = "fieldType")
	protected String fieldType;
	@XmlAttribute(name = "fieldValue")
	protected String fieldValue;

	public String getFieldName() {
		return fieldName;
	}

	public String getFieldType() {
		return fieldType;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	// ClassFactory keys its maps by ClassField and compares them, so that maps loaded from the same file are equal.
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof keeps a subclass from equalling a
		// ClassField, so equals stays symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		final ClassField that = (ClassField) o;
		return Objects.equals(fieldName, that.fieldName) && Objects.equals(fieldType, that.fieldType)
				&& Objects.equals(fieldValue, that.fieldValue);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal fields hash alike as map keys.
		return Objects.hash(fieldName, fieldType, fieldValue);
	}

}
