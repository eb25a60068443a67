/*
 * Reads and writes objects as UTF-8 XML with Castor, using one Mapping loaded from mapping.xml
 * beside this class when the class initializes. writeObject marshals through a writer wrapped
 * around the caller's stream; readObject unmarshals the given class from an input stream.
 */
package com.allevia.core.xmlpersistence;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

public class XMLPersistence {

    /**
     * Shared by every read and write; it is set once, in the static block.
     */
    private static Mapping mapping;

    static {
        try {
            mapping = new Mapping();
            URL url = XMLPersistence.class.getResource("mapping.xml");
            mapping.loadMapping(url);
        } catch (Exception e) {
            // If loading fails the error is discarded and the mapping stays null, so later calls
            // hand null to setMapping.
            mapping = null;
        }
    }

    public static final String ENCODING = "UTF-8";

    public static void writeObject(Object object, OutputStream stream) throws Exception {
        OutputStreamWriter os = new OutputStreamWriter(stream, ENCODING);

        Marshaller marshaller = new Marshaller(os);
        // Set on the marshaller as well, so the encoding it declares matches the writer's UTF-8
        // bytes.
        marshaller.setEncoding(ENCODING);
        marshaller.setMapping(mapping);
        marshaller.marshal(object);
    }

    public static Object readObject(Class clazz, InputStream stream) throws Exception {
        Object result = null;

        // The class tells Castor which type to build from the root element.
        Unmarshaller unmarshaller = new Unmarshaller(clazz);
        unmarshaller.setMapping(mapping);

        InputSource source = new InputSource(stream);

        result = unmarshaller.unmarshal(source);

        return result;
    }

}
