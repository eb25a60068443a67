/*
 * Checks that MessagesUtil.main prints the shipped bundle's message to System.out, captured here
 * in a buffer. It also checks that an unknown key yields an empty string.
 */
package com.allevia.core.message;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class MessagesUtilTest {

    @Test
    void mainPrintsTheMessageFromTheShippedBundle() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            MessagesUtil.main(new String[0]);
        } finally {
            // Restored in finally so a failure in main doesn't leave System.out redirected for
            // later tests.
            System.setOut(old);
        }
        assertEquals("Change the active configuration", out.toString());
        assertEquals("", MessagesUtil.getMessageByKey("no.such.key"));
    }
}
