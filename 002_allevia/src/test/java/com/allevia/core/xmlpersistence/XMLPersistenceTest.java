/*
 * Writes a user, with a nested password-expiry timestamp, to XML in memory and reads it back. The
 * check covers the element name, a plain field and a field of the nested object.
 */
package com.allevia.core.xmlpersistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class XMLPersistenceTest {

    @Test
    void writesAUserAndReadsItBack() throws Exception {
        DUser user = new DUser();
        user.setName("operator");
        DTimestamp expires = new DTimestamp();
        expires.setTimestamp("2030-01-02T03:04:05.000Z");
        expires.setTimezone("UTC");
        user.setPasswordExpiration(expires);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLPersistence.writeObject(user, out);
        // The text is decoded only to search it; readObject is given the raw bytes.
        String xml = out.toString("UTF-8");
        assertTrue(xml.contains("<user") && xml.contains("operator"), xml);

        DUser back = (DUser) XMLPersistence.readObject(DUser.class, new ByteArrayInputStream(out.toByteArray()));
        assertEquals("operator", back.getName());
        // The timezone is read through the nested object, so the nested element has to survive the
        // round trip too.
        assertEquals("UTC", back.getPasswordExpiration().getTimezone());
    }
}
