package com.allevia.compatibility.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.ui.xml.ComponentExporter;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** A form built in code, exported through ui.xml, stored on the stand-in and opened by OpenForm. */
class OpenFormTest {
    @Test
    void storedFormOpensAndRunsItsLoadScript() throws Exception {
        // the fixture connects through OpenForm.connect
        try (StandInFixture standIn = StandInFixture.rmi("formuser")) {
            Server server = standIn.server;

            Form form = new Form();
            form.setName("Entry");
            // lines that still run when joined: the script text itself is checked once the form is open
            String loadScript = "a = \"loa\";\nb = \"ded\";\nform.findNamedControl(\"edit1\").setText(a + b)";
            form.setLoadScript(loadScript);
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

            FormEnvironment environment = storeAndOpen((ServerImpl) server, form);
            Form shown = environment.getCurrentForm();
            // The load script joins "loa" and "ded" into "loaded", so this text proves the script
            // ran rather than only being stored.
            assertEquals("loaded", ((Edit) shown.findNamedControl("edit1")).getText());
            assertEquals(loadScript, shown.getLoadScript());
            // Only checks that the text contains "clicked"; the script is not run here.
            assertTrue(((FlatButton) shown.findNamedControl("button1")).getClickScript().contains("clicked"));
            SwingUtilities.invokeAndWait(() -> ((java.awt.Window) environment.getHostEx()).dispose());
        }
    }

    /** Stores the form on the server under its name. */
    static void store(ServerImpl server, Form form) throws Exception {
        // The form is created under its own name, and storeAndOpen opens it by that same name.
        DeAnzaForm stored = server.getFormManager().createForm(form.getName());
        // The exported ui.xml bytes become the stored form's content.
        stored.setForm(new ComponentExporter(form).toByteArray());
        // The save must report ok, or the test fails here rather than at open.
        assertTrue(stored.save(null, "test").isOk());
    }

    /** Stores the form, clears the form cache (to read it back from the server) and opens it with OpenForm. */
    static FormEnvironment storeAndOpen(ServerImpl server, Form form) throws Exception {
        store(server, form);
        // Without clearing, OpenForm could use a cached copy instead of reading the stored form
        // back.
        server.getSiteCache().getFormCache().clear();
        // A one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        FormEnvironment[] environment = new FormEnvironment[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                // Runs on the event thread. Checked exceptions are wrapped because Runnable cannot
                // throw them, and invokeAndWait then rethrows them wrapped in
                // InvocationTargetException.
                environment[0] = OpenForm.open(server, form.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return environment[0];
    }
}
