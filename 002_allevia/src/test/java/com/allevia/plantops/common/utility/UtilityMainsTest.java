/*
 * Runs the main methods of GUID and EncryptionUtils with System.out redirected to a buffer and
 * checks what they print. It also checks an encrypt, detect and decrypt round trip directly.
 */
package com.allevia.plantops.common.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The test drivers of GUID and EncryptionUtils, run as their main methods. */
class UtilityMainsTest {

    /**
     * System.out is put back in finally, so a main that throws still leaves the stream restored
     * for later tests.
     */
    private static String runMain(ThrowingMain main) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    interface ThrowingMain {
        void run() throws Exception;
    }

    @Test
    void guidMainPrintsTwoGuids() throws Exception {
        // \R splits on any line break, so the count of two holds on any platform.
        String[] lines = runMain(() -> GUID.main(new String[0])).split("\\R");
        assertEquals(2, lines.length);
        for (String line : lines)
            assertTrue(line.matches("\\{[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}\\}"), line);
    }

    @Test
    void encryptionUtilsMainRoundTrips() throws Exception {
        String out = runMain(() -> EncryptionUtils.main(new String[0]));
        // Each sample text, the empty one included, must appear decrypted in the output.
        for (String text : new String[] {"Hello world", "Goodbye", "Goodby", ""})
            assertTrue(out.contains("output: [" + text + "]"), out);
        // An encrypted password must be recognised as encrypted and decrypt back to its plain
        // text.
        String secret = EncryptionUtils.encrypt("plantpass", true);
        assertTrue(EncryptionUtils.isEncrypted(secret));
        assertEquals("plantpass", EncryptionUtils.getPlainTextPassword(secret));
    }
}
