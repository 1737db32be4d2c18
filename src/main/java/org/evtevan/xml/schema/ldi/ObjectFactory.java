/*
 * JAXB registry whose factory methods each return a fresh, empty instance of one mapped class.
 */
package org.evtevan.xml.schema.ldi;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Binding createBinding() {
	return new Binding();
    }

    public ClassField createClassField() {
	return new ClassField();
    }

    public LDI createLDI() {
	return new LDI();
    }

}
