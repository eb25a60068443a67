package com.allevia.compatibility.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.ui.xml.ComponentExporter;
import java.net.ServerSocket;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import standin.appserver.Settings;
import standin.appserver.StandInServer;

/** A form built in code, exported through ui.xml, stored on the stand-in and opened by OpenForm. */
class OpenFormTest {
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    void storedFormOpensAndRunsItsLoadScript() throws Exception {
        Settings settings = new Settings();
        settings.soapPort = freePort();
        settings.rmiPort = freePort();
        settings.user = "formuser"; // the RMI client caches its connection per user and password, JVM-wide
        try (StandInServer standIn = new StandInServer(settings)) {
            Server server = OpenForm.connect(settings.rmiUrl(), settings.user, settings.password);

            Form form = new Form();
            form.setName("Entry");
            form.setLoadScript("form.findNamedControl(\"edit1\").setText(\"loaded\")");
            Panel panel = new Panel();
            panel.setName("panel1");
            Edit edit = new Edit();
            edit.setName("edit1");
            FlatButton button = new FlatButton();
            button.setName("button1");
            button.setClickScript("form.findNamedControl(\"edit1\").setText(\"clicked\")");
            panel.add(edit);
            panel.add(button);
            form.add(panel);

            DeAnzaForm stored = ((ServerImpl) server).getFormManager().createForm("Entry");
            stored.setForm(new ComponentExporter(form).toByteArray());
            assertTrue(stored.save(null, "test").isOk());
            ((ServerImpl) server).getSiteCache().getFormCache().clear(); // read it back from the stand-in

            FormEnvironment[] environment = new FormEnvironment[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    environment[0] = OpenForm.open(server, "Entry");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            Form shown = environment[0].getCurrentForm();
            assertEquals("loaded", ((Edit) shown.findNamedControl("edit1")).getText());
            assertTrue(((FlatButton) shown.findNamedControl("button1")).getClickScript().contains("clicked"));
            SwingUtilities.invokeAndWait(() -> ((java.awt.Window) environment[0].getHostEx()).dispose());
        }
    }
}
