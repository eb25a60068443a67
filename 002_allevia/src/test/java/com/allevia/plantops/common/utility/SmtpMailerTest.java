/*
 * Runs SmtpMailer against a GreenMail SMTP server on a free local port, started before and stopped
 * after each test. The mail is sent either through SmtpMailer's main in a child JVM or through its
 * send overloads, and the messages are read back from GreenMail. The port reaches the mailer
 * through the mail.smtp.port system property, apart from the SSL case, which passes it in its
 * settings map. stopServer clears that property so it cannot leak into other tests.
 */
package com.allevia.plantops.common.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.plantops.common.dataobjects.DEmailAttachment;
import com.allevia.plantops.common.dataobjects.DEmailMessage;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import java.io.File;
import java.net.ServerSocket;
import java.util.HashMap;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sends through SmtpMailer to a local GreenMail SMTP server and reads the mail back from it. */
class SmtpMailerTest {

    /**
     * A fresh server for each test, so getReceivedMessages holds only what that test sent.
     */
    private GreenMail mail;
    private int port;

    @BeforeEach
    void startServer() throws Exception {
        // Binding port 0 lets the system pick a free port; the socket is closed before GreenMail
        // binds the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        mail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
    }

    @AfterEach
    void stopServer() {
        mail.stop();
        // Tests set this property in this JVM, and clearing it keeps the next test from inheriting
        // the port.
        System.clearProperty("mail.smtp.port");
    }

    @Test
    void mainSendsTheGivenMail() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // main takes host, from, to, cc, subject and body in that order; the port reaches the
        // child only as a -D property, since the parent's property is not shared with it.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Dmail.smtp.port=" + port,
                SmtpMailer.class.getName(), "127.0.0.1", "from@plant.example", "to@plant.example", "cc@plant.example",
                "Shift report", "<b>all fine</b>").redirectErrorStream(true).start();
        // The child's output is read in full before waitFor, and stderr is merged in, so it can be
        // shown when an assertion fails.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        assertTrue(out.contains("EMail Sent Successfully!!"), out);
        MimeMessage[] got = mail.getReceivedMessages();
        // The to and cc addresses each receive a copy, so two messages arrive.
        assertEquals(2, got.length); // one per recipient
        assertEquals("Shift report", got[0].getSubject());
        assertEquals("from@plant.example", got[0].getFrom()[0].toString());
        assertTrue(GreenMailUtil.getBody(got[0]).contains("<b>all fine</b>"));
    }

    @Test
    void sendCarriesAttachments() throws Exception {
        System.setProperty("mail.smtp.port", String.valueOf(port));
        DEmailAttachment att = new DEmailAttachment();
        att.setFileName("lot.csv");
        att.setMimeType("text/csv");
        att.setData("LOT-1,42".getBytes());
        DEmailMessage msg = new DEmailMessage();
        // Addresses separated by a semicolon are split into two recipients.
        msg.setToAddresses("a@plant.example;b@plant.example");
        msg.setSubject("Lots");
        msg.setMessage("see attached \u2013 Gr\u00fc\u00dfe");
        msg.setAttachments(new DEmailAttachment[] {att});
        SmtpMailer.send("127.0.0.1", msg, 1, null);

        MimeMessage[] got = mail.getReceivedMessages();
        assertEquals(2, got.length);
        assertEquals("automatedSender@sender.example", got[0].getFrom()[0].toString());
        Multipart parts = (Multipart) got[0].getContent();
        // A message with an attachment arrives as two parts: the text first, then the file with
        // its name and bytes.
        assertEquals(2, parts.getCount());
        // The dash and German letters must arrive unchanged, so the text part must be encoded in a
        // charset that holds them.
        assertEquals("see attached \u2013 Gr\u00fc\u00dfe", parts.getBodyPart(0).getContent());
        assertEquals("lot.csv", parts.getBodyPart(1).getFileName());
        assertEquals("LOT-1,42", new String(parts.getBodyPart(1).getInputStream().readAllBytes()));
    }

    @Test
    void plainSendWorksAfterAFailedSslSend() throws Exception {
        HashMap<String, String> ssl = new HashMap<>();
        ssl.put("protocol", "SSL");
        ssl.put("user", "plantuser");
        ssl.put("password", "plantpass");
        ssl.put("port", String.valueOf(port)); // the server speaks plain SMTP, so the SSL send fails
        assertThrows(MessagingException.class,
                () -> SmtpMailer.send("127.0.0.1", "from@plant.example", "to@plant.example", null, null, "Secure", "x", false, ssl));
        // The plain send reaches the same server through mail.smtp.port, so it only succeeds if
        // the failed SSL attempt's settings do not carry over.
        System.setProperty("mail.smtp.port", String.valueOf(port));
        SmtpMailer.send("127.0.0.1", "from@plant.example", "to@plant.example", null, null, "Plain", "x", false, null);
        assertEquals("Plain", mail.getReceivedMessages()[0].getSubject());
    }

    @Test
    void htmlTextArrivesAsWritten() throws Exception {
        System.setProperty("mail.smtp.port", String.valueOf(port));
        // The true flag sends the body as HTML; the tags and non-ASCII characters must arrive
        // exactly as written.
        SmtpMailer.send("127.0.0.1", "from@plant.example", "to@plant.example", null, null, "Cold", "<p>Gr\u00fc\u00dfe \u2013 5 \u00b0C</p>",
                true, null);
        Multipart parts = (Multipart) mail.getReceivedMessages()[0].getContent();
        assertEquals("<p>Gr\u00fc\u00dfe \u2013 5 \u00b0C</p>", parts.getBodyPart(0).getContent());
    }
}
