/*
 * Runs TextEncrypter.main on text with non-ASCII letters and checks what it prints.
 */
package com.allevia.common.util.crypto;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class TextEncrypterTest {

    @Test
    void mainEncryptsAndDecryptsItsArgument() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            TextEncrypter.main(new String[] {"Lot 42 Gr\u00fc\u00dfe"});
        } finally {
            // System.out is restored in finally, so a failing main still leaves it as it was.
            System.setOut(old);
        }
        String text = out.toString();
        assertTrue(text.contains("Encryption is OK"), text);
        // The encrypted text must consist only of the letters a to p, up to a line break.
        assertTrue(text.matches("(?s).*Encrypted: [a-p]+\\R.*"), text);
    }
}
