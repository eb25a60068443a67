/*
 * Builds a form of communication controls (HTML, JMS, message group, serial port and two socket
 * controls), live-data controls, and binder, property pane, scales, task pane and smart edit
 * controls. It stores and reopens the form through OpenFormTest.storeAndOpen and checks both the
 * stored settings and some runtime behaviour: the reopened JMS control can send, and a value
 * written to a live-data item reaches an edit through a data-change function. Each event script
 * has the form form.setProperty("key", 1), so assertScript checks it from its key alone. await
 * polls for results of background work, and the finally block closes the form and deletes a file
 * left in the working directory.
 */
package com.allevia.compatibility.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.ui.livedata.LiveDataBrowser;
import com.allevia.compatibility.ui.livedata.LiveDataControl;
import com.talvaria.compatibility.ui.objectbinderenhanced.ObjectBinderEnhanced;
import com.talvaria.compatibility.ui.objectbinderenhanced.ObjectBindingEnhanced;
import com.talvaria.compatibility.ui.propertypane.PropertyPaneControl;
import com.talvaria.compatibility.ui.scales.ScalesControl;
import com.talvaria.compatibility.ui.taskpane.TaskPaneControl;
import com.talvaria.livedata.LiveDataGroup;
import com.talvaria.livedata.LiveDataItem;
import com.talvaria.smartedit.SmartEdit;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import pnuts.lang.Pnuts;

/** A form of the device, messaging, live-data and talvaria controls exported, stored, and opened by OpenForm. */
class FormXmlDevicesTest {
    /**
     * Class name handed to SmartEdit as its editor support class; it is compared as a plain string
     * after reopening.
     */
    private static final String INTEGER_EDITOR = "com.allevia.plantops.property.editor.IntegerPropertyEditor";

    @Test
    void deviceControlsKeepTheirSettingsThroughTheStoredForm() throws Exception {
        // Both system properties are set before any control is built, so anything started later
        // sees IPv4 preferred and jgroups.bind_addr set to the loopback address.
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("jgroups.bind_addr", "127.0.0.1");
        // A temporary HTML file is the page. Its file URL string is what setURL receives, and what
        // getURL must equal before and after reopening.
        String page = Files.writeString(Files.createTempFile("formxml", ".html"), "<html><body>page</body></html>")
            .toUri().toURL().toString();
        try (StandInFixture standIn = StandInFixture.rmi("formxmlb")) {
            Server server = standIn.server;
            Form form = new Form();
            form.setName("Devices");
            Edit edit = new Edit();
            edit.setName("edit1");
            form.add(edit);

            HTMLControl html = new HTMLControl();
            html.setName("html1");
            html.setURL(page);
            JMSMessageControl jms = new JMSMessageControl(); // connects to an in-JVM broker on start
            jms.setName("jms1");
            jms.setInitialContextFactory("org.apache.activemq.jndi.ActiveMQInitialContextFactory");
            // The vm: URL, with persistence and JMX turned off, runs the broker in memory inside
            // the test JVM, so nothing outside the test is needed.
            jms.setProviderUrl("vm://formxml?broker.persistent=false&broker.useJmx=false");
            jms.setJmsConnectionFactoryJndi("ConnectionFactory");
            jms.setJmsDestinationJndi("dynamicQueues/formxml");
            // The control is set up only to send, so the test checks it through send returning
            // true rather than by waiting for a message.
            jms.setReceiver(false);
            jms.setJmsMessageEventScript("form.setProperty(\"jms\", 1)");
            MessageGroupControl group = new MessageGroupControl(); // joins a group of its own on 127.0.0.1
            group.setName("group1");
            group.setGroupName("formxml-devices");
            group.setHost1("127.0.0.1");
            // A free port is picked at run time, so the expected value after reopening is this
            // control's own getTcpHostPort string rather than a literal.
            group.setTcpHostPort(Integer.toString(StandInFixture.freePort()));
            group.setSendLocal(true);
            group.setMessageGroupEventScript("form.setProperty(\"group\", 1)");
            SerialPort serial = new SerialPort(); // disabled: its start leaves the port closed
            serial.setName("serial1");
            serial.setPort("/dev/ttyFORMXML");
            serial.setBaudRate("19200");
            // These constants are checked back as the strings "EVEN", "2" and "NONE" returned by
            // the getters.
            serial.setParity(SerialPort.PARITY_EVEN);
            serial.setStopBits(SerialPort.STOPBITS_2);
            serial.setFlowControl(SerialPort.FLOWCONTROL_NONE);
            serial.setEnabled(false);
            serial.setDataReceivedScript("form.setProperty(\"serial\", 1)");
            SocketControl socket = new SocketControl(); // opens only when a script asks
            socket.setName("socket1");
            socket.setSocketStyle(SocketControl.DATAGRAM);
            socket.setSendAndReceiveLines(true);
            socket.setConnectionClosedScript("form.setProperty(\"socket\", 1)");
            SocketControl2 socket2 = new SocketControl2();
            socket2.setName("socket2");
            socket2.setIsServer(true);
            socket2.setSoLingerSeconds(3);
            socket2.setConnectsToServerScript("form.setProperty(\"socket2\", 1)");

            LiveDataBrowser browser = new LiveDataBrowser();
            browser.setName("browser1");
            browser.setText("tags-formxml");
            browser.setItemSelectedScript("form.setProperty(\"item\", 1)");
            LiveDataControl liveData = new LiveDataControl(); // on the in-memory tag server of stubs/libs
            liveData.setName("liveData1");
            // The chain creates the server tags-formxml, the same name the browser shows, and
            // under it the group "line".
            LiveDataGroup line = liveData.getLiveData().addServer("tags-formxml").getGroups().addGroup("line");
            line.setUpdateRate(250);
            // Only the function's name is stored. onSpeed itself is defined in the reopened form's
            // context once the form is open.
            line.setDataChangeFunctionName("onSpeed");
            LiveDataItem speed = line.getItems().addItem("Line1.Speed");
            speed.setActive(true);
            // Type is given as a class name and the default as the string "5"; after reopening,
            // getDefaultValue is compared with the integer 5.
            speed.setType(Integer.class.getName());
            speed.setDefaultValue("5");

            ObjectBinderEnhanced binder = new ObjectBinderEnhanced();
            binder.setName("binder1");
            binder.setEnabled(false);
            ObjectBindingEnhanced binding = new ObjectBindingEnhanced();
            binding.setControlName("edit1");
            binding.setControlProperty("text");
            binding.setPropertyName("partNumber");
            binder.addObjectBinding(binding);
            binder.setChangedScript("form.setProperty(\"changed\", 1)");
            PropertyPaneControl propertyPane = new PropertyPaneControl();
            propertyPane.setName("pane1");
            propertyPane.setReadOnly(true);
            propertyPane.setShowCategories(false);
            propertyPane.setPropertyChangedScript("form.setProperty(\"property\", 1)");
            ScalesControl scales = new ScalesControl(); // no scales attached
            scales.setName("scales1");
            scales.setInitialText("no scale");
            scales.setDosageBarVisible(false);
            scales.setScalesWeighedScript("form.setProperty(\"weighed\", 1)");
            TaskPaneControl taskPane = new TaskPaneControl();
            taskPane.setName("tasks1");
            taskPane.setThumbnailWidth(24);
            SmartEdit smartEdit = new SmartEdit();
            smartEdit.setName("smart1");
            smartEdit.setEditorSupportClass(INTEGER_EDITOR);
            smartEdit.setBorderStyle(1);
            smartEdit.setComponentsLocation("North");
            smartEdit.setLabelText("Quantity");
            smartEdit.setLabelWidth(80);
            smartEdit.setValueChangedScript("form.setProperty(\"value\", 1)");
            // The remaining controls join the form only after they are configured. edit1 was added
            // first because the binding and onSpeed both find it by name.
            for (CComponent c : new CComponent[] { html, jms, group, serial, socket, socket2, browser, liveData, binder,
                    propertyPane, scales, taskPane, smartEdit }) {
                form.add(c);
            }

            // await returns the condition's value after its last check, so assertTrue fails if the
            // URL has not changed within ten seconds.
            assertTrue(await(() -> page.equals(html.getURL()))); // the editor pane loads the page in the background
            // The cast is needed because storeAndOpen takes a ServerImpl while the local variable
            // is typed as Server.
            FormEnvironment environment = OpenFormTest.storeAndOpen((ServerImpl) server, form);
            // The try makes sure the form is closed and its window disposed even when a check
            // fails, so controls started with the form do not keep running.
            try {
                // shown is the rebuilt form. onSpeed is defined in its context and takes the first
                // item of the event, then writes that item's value as text into edit1.
                Form shown = environment.getCurrentForm();
                // the group's data-change function is looked up in the form's context
                Pnuts.eval("function onSpeed(e) form.findNamedControl(\"edit1\").setText(\"\" + e.getData(e.getItems()[0]).getValue())",
                    shown.getContext());
                HTMLControl htmlBack = shown.findNamedControl(HTMLControl.class, "html1");
                // The reopened HTML control also loads its stored URL in the background, hence a
                // second await.
                assertTrue(await(() -> page.equals(htmlBack.getURL())));
                JMSMessageControl jmsBack = shown.findNamedControl(JMSMessageControl.class, "jms1");
                assertEquals("dynamicQueues/formxml", jmsBack.getJmsDestinationJndi());
                assertFalse(jmsBack.isReceiver());
                assertTrue(jmsBack.send("started")); // its start connected with the stored settings
                assertScript("jms", jmsBack.getJmsMessageEventScript());
                MessageGroupControl groupBack = shown.findNamedControl(MessageGroupControl.class, "group1");
                // The original control's port string is the expected value, since the port was
                // chosen at run time.
                assertEquals(group.getTcpHostPort(), groupBack.getTcpHostPort());
                assertTrue(groupBack.isSendLocal());
                assertScript("group", groupBack.getMessageGroupEventScript());
                SerialPort serialBack = shown.findNamedControl(SerialPort.class, "serial1");
                // Port, baud rate, parity, stop bits, flow control and enabled flag are compared
                // as one array, so a failure shows all six values.
                assertArrayEquals(new Object[] { "/dev/ttyFORMXML", "19200", "EVEN", "2", "NONE", false },
                    new Object[] { serialBack.getPort(), serialBack.getBaudRate(), serialBack.getParity(),
                        serialBack.getStopBits(), serialBack.getFlowControl(), serialBack.getEnabled() });
                assertScript("serial", serialBack.getDataReceivedScript());
                SocketControl socketBack = shown.findNamedControl(SocketControl.class, "socket1");
                assertEquals(SocketControl.DATAGRAM, socketBack.getSocketStyle());
                assertTrue(socketBack.getSendAndReceiveLines());
                assertScript("socket", socketBack.getConnectionClosedScript());
                SocketControl2 socket2Back = shown.findNamedControl(SocketControl2.class, "socket2");
                assertTrue(socket2Back.getIsServer());
                assertEquals(3, socket2Back.getSoLingerSeconds());
                assertScript("socket2", socket2Back.getConnectsToServerScript());

                LiveDataBrowser browserBack = shown.findNamedControl(LiveDataBrowser.class, "browser1");
                assertEquals("tags-formxml", browserBack.getText());
                assertScript("item", browserBack.getItemSelectedScript());
                // The group is reached by name, server tags-formxml then group line, on the
                // reopened live-data control.
                LiveDataGroup lineBack = shown.findNamedControl(LiveDataControl.class, "liveData1").getLiveData()
                    .getServer("tags-formxml").getGroup("line");
                assertEquals(250, lineBack.getUpdateRate());
                assertEquals("onSpeed", lineBack.getDataChangeFunctionName());
                LiveDataItem speedBack = lineBack.getItems().getItems()[0];
                assertEquals("Line1.Speed", speedBack.getName());
                // The integer 5 is expected even though the default was set as the string "5" with
                // the item's type set to Integer.
                assertEquals(5, speedBack.getDefaultValue());
                // Writing 99 to the item should trigger the group's data-change function, onSpeed,
                // which sets edit1's text to "99"; await then polls for that text for up to ten
                // seconds.
                lineBack.write(new LiveDataItem[] { speedBack }, new Object[] { 99 }); // started with the form
                assertTrue(await(() -> "99".equals(((Edit) shown.findNamedControl("edit1")).getText())));

                ObjectBinderEnhanced binderBack = shown.findNamedControl(ObjectBinderEnhanced.class, "binder1");
                assertFalse(binderBack.getEnabled());
                // The bindings are compared through toString, so the check covers only what that
                // string shows of the binding set up above.
                assertEquals(binding.toString(), binderBack.getObjectBindings()[0].toString());
                assertScript("changed", binderBack.getChangedScript());
                PropertyPaneControl paneBack = shown.findNamedControl(PropertyPaneControl.class, "pane1");
                assertTrue(paneBack.getReadOnly());
                assertFalse(paneBack.getShowCategories());
                assertScript("property", paneBack.getPropertyChangedScript());
                ScalesControl scalesBack = shown.findNamedControl(ScalesControl.class, "scales1");
                assertEquals("no scale", scalesBack.getInitialText());
                assertFalse(scalesBack.isDosageBarVisible());
                assertScript("weighed", scalesBack.getScalesWeighedScript());
                assertEquals(24, shown.findNamedControl(TaskPaneControl.class, "tasks1").getThumbnailWidth());
                SmartEdit smartBack = shown.findNamedControl(SmartEdit.class, "smart1");
                assertEquals(INTEGER_EDITOR, smartBack.getEditorSupportClass());
                assertEquals("North", smartBack.getComponentsLocation());
                assertEquals("Quantity", smartBack.getLabelText());
                assertEquals(80, smartBack.getLabelWidth());
                assertScript("value", smartBack.getValueChangedScript());
            } finally {
                // Closing the form and disposing its window both run on the event thread, in that
                // order.
                SwingUtilities.invokeAndWait(() -> {
                    environment.closeForm(); // stops the devices
                    ((java.awt.Window) environment.getHostEx()).dispose();
                });
                new File("formxml-devices_tcp.xml").delete(); // the channel settings MessageGroup writes
            }
        }
    }

    /**
     * Checks the condition every 20 ms for up to 10 seconds, then returns its value from one last
     * check. A condition that turns true just at the deadline still passes; one that stays false
     * returns false for the caller's assertTrue.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Every event script in this test follows the same pattern, so only the key differs.
     */
    private static void assertScript(String key, String script) {
        assertEquals("form.setProperty(\"" + key + "\", 1)", script);
    }
}
