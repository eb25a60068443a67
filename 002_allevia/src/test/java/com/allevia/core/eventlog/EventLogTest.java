/*
 * Exercises two logging paths end to end. EventLog's static writeError must put the line into both
 * its log file and its detail log file, and the log file must sit under user.home. Separately, a
 * java.util.logging logger writes two records through the project's XMLFormatter into a temp file.
 * LogMessageReader then parses that file back in order and converts it to an HTML file.
 */
package com.allevia.core.eventlog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.common.logging.LogMessage;
import com.allevia.common.logging.LogMessageReader;
import com.allevia.common.logging.XMLFormatter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EventLogTest {

    @Test
    void writesClientLogsAndReadsAnXmlLogBack(@TempDir Path dir) throws Exception {
        // the client logs (HTML) sit under user.home, which the build points into target
        EventLog.writeError("client log line");
        File log = EventLog.getLogFile();
        assertTrue(log.getPath().startsWith(System.getProperty("user.home")), log.getPath());
        assertTrue(Files.readString(log.toPath()).contains("client log line"));
        assertTrue(Files.readString(EventLog.getDetailLogFile().toPath()).contains("client log line"));

        // an XML log, read back by LogMessageReader and turned into HTML
        String xml = dir.resolve("server.xml").toString();
        FileHandler handler = new FileHandler(xml);
        handler.setFormatter(new XMLFormatter("Test"));
        Logger logger = Logger.getLogger("eventlog.test");
        // Keeps the records off the parent handlers so they reach only the XML file.
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
        logger.log(Level.SEVERE, "first");
        logger.log(Level.WARNING, "second");
        // Closing flushes the handler and writes the formatter's tail; reading before this could
        // see an incomplete file.
        handler.close();

        LogMessage[] read = new LogMessageReader().readAllLogMessagesFromFile(xml);
        // Expects exactly the two records logged above, in the order they were logged.
        assertEquals(2, read.length);
        assertEquals("first", read[0].getMessage());
        assertEquals("second", read[1].getMessage());

        String html = dir.resolve("server.html").toString();
        new LogMessageReader().convertToHtmlFile(xml, html);
        assertTrue(Files.readString(Path.of(html)).contains("second"));
    }
}
