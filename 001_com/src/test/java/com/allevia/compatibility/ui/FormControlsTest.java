/*
 * Tests that forms built in code from the standard controls run their event scripts, bind objects,
 * dock their children, survive byte export and import, and drive serial ports, sockets, JMS
 * queues, message groups, HTML pages, signature dialogs, activities and tab pages. The set-up
 * connects once through StandInFixture and builds one FormEnvironment on the event thread; every
 * test then shows its forms through that shared server and environment, and close disposes the
 * environment's host window before closing the fixture. Swing work goes through onEdt so it runs
 * on the event dispatch thread and its exceptions reach the test thread. Scripts report back by
 * writing form properties, which the tests read directly or poll with await.
 */
package com.allevia.compatibility.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.PerformerESignature;
import com.allevia.compatibility.client.Response;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DPerformerESigDefinition;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.ui.xml.ComponentExporter;
import com.allevia.compatibility.ui.xml.ComponentImporter;
import com.allevia.plantops.swing.ControlDock;
import com.allevia.plantops.swing.FlatButtonUI;
import com.talvaria.activity.ScriptItem;
import com.talvaria.compatibility.ui.objectbinderenhanced.ObjectBinderEnhanced;
import com.talvaria.compatibility.ui.objectbinderenhanced.ObjectBindingEnhanced;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.plaf.ButtonUI;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.appserver.Settings;

/** Forms built in code from the standard controls, shown in a FormEnvironment, their scripts running. */
class FormControlsTest {
    /**
     * Static state shared by every test: the fixture, its settings and server, and the one
     * environment that shows each test's forms; all are set in connect and released in close.
     */
    private static StandInFixture standIn;
    private static Settings settings;
    private static ServerImpl server;
    private static FormEnvironment environment;

    @BeforeAll
    static void connect() throws Exception {
        Class.forName(MouseEvent.class.getName()); // its class set-up takes the X toolkit's lock: before any window shows
        // upper case, since the signature panel turns names to upper case when the server's
        // authentication ignores case
        standIn = StandInFixture.rmi("CONTROLSUSER");
        settings = standIn.settings;
        server = standIn.server;
        // Built on the event thread, since the environment's host is an AWT window (close casts
        // getHostEx to one) and Swing objects belong on that thread.
        environment = onEdt(() -> new FormEnvironment(server, null, false, null, System.out, System.err, null));
    }

    @AfterAll
    static void close() throws Exception {
        // The host window is disposed first, on the event thread; only then is the fixture closed,
        // from the test thread.
        onEdt(() -> {
            ((java.awt.Window) environment.getHostEx()).dispose();
            return null;
        });
        standIn.close();
    }

    /**
     * Runs job synchronously on the event dispatch thread through invokeAndWait and returns its
     * result. The one-element arrays carry the value and any exception out of the lambda, because
     * a Runnable can neither return a value nor throw a checked exception. A caught exception is
     * rethrown here on the calling thread, so failures inside Swing code fail the test. It must
     * not be called from the event thread itself, where invokeAndWait throws an Error.
     */
    private static <T> T onEdt(Callable<T> job) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = job.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        // Erasure leaves this cast unchecked at run time; a mismatched T shows up as a
        // ClassCastException where the caller assigns the result.
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /**
     * Builds one line of form script that stores value under key in the form's properties. The key
     * is quoted here but value is script source, so a string must come already quoted:
     * record("button", "\"clicked\"") gives form.setProperty("button", "clicked"). No escaping is
     * done, so a key containing a quote would break the script.
     */
    private static String record(String key, String value) {
        return "form.setProperty(\"" + key + "\", " + value + ")";
    }

    /** A form of the standard controls, each with a script that records its event in a form property. */
    private static Form buildForm() {
        // Layout by docking: the top panel docks TOP, the group box LEFT, the split pane FILL and
        // the scroll pane BOTTOM; the timer and binder are added to the form too. Tests find every
        // control again by the names set here.
        Form f = new Form();
        f.setName("Controls");
        Panel top = new Panel();
        top.setName("top");
        top.setDock(ControlDock.TOP);
        Edit edit = new Edit();
        edit.setName("edit1");
        // The script reads the edit's own text through findNamedControl, so what it records is the
        // text after the change; setting "typed" records "typed".
        edit.setTextChangedScript(record("edit", "form.findNamedControl(\"edit1\").getText()"));
        FlatButton button = new FlatButton();
        button.setName("button1");
        button.setClickScript(record("button", "\"clicked\""));
        Edit bound = new Edit();
        // bound1 has no script; binder1 fills it through the partNumber binding added at the end
        // of this method.
        bound.setName("bound1");
        top.add(edit);
        top.add(button);
        top.add(bound);

        GroupBox group = new GroupBox();
        group.setName("group1");
        group.setDock(ControlDock.LEFT);
        FlatCheckBox check = new FlatCheckBox();
        check.setName("check1");
        check.setClickScript(record("check", "form.findNamedControl(\"check1\").getChecked()"));
        FlatRadioButton radio = new FlatRadioButton();
        radio.setName("radio1");
        radio.setClickScript(record("radio", "form.findNamedControl(\"radio1\").getChecked()"));
        // The plain check box and radio button carry no scripts; they make up the group's count of
        // four controls checked after import.
        CheckBox plainCheck = new CheckBox();
        plainCheck.setName("plaincheck1");
        RadioButton plainRadio = new RadioButton();
        plainRadio.setName("plainradio1");
        group.add(check);
        group.add(radio);
        group.add(plainCheck);
        group.add(plainRadio);

        SplitPane split = new SplitPane();
        split.setName("split1");
        split.setDock(ControlDock.FILL);
        ListBox list = new ListBox();
        list.setName("list1");
        // With items a, b, c the list script records the selected item, so selecting index 1
        // records "b" and index 2 records "c".
        list.setStringItems(new String[] { "a", "b", "c" });
        list.setSelectedIndexChangedScript(record("list", "form.findNamedControl(\"list1\").getSelectedItem()"));
        TreeView tree = new TreeView();
        tree.setName("tree1");
        // addNode returns the new node, so leaf becomes a child of root; the tree script records
        // the selected node's toString, and tests select the first top-level node, expecting
        // "root".
        tree.addNode("root").addNode("leaf");
        tree.setSelectedScript(record("tree", "TreeViewEvent.node.toString()"));
        split.setLeftComponent(list);
        split.setRightComponent(tree);

        ScrollPane scroll = new ScrollPane();
        scroll.setName("scroll1");
        scroll.setDock(ControlDock.BOTTOM);
        PictureBox picture = new PictureBox();
        picture.setName("picture1");
        picture.setClickScript(record("picture", "\"clicked\""));
        scroll.add(picture);

        Timer timer = new Timer();
        timer.setName("timer1");
        // A 20 ms interval; the fired script records "fired" and then stops the timer, so it
        // records once and the test polls for it.
        timer.setInterval(20);
        timer.setFiredScript(record("timer", "\"fired\"") + "; form.findNamedControl(\"timer1\").stop()");
        timer.setEnabled(true);

        ObjectBinder binder = new ObjectBinder();
        binder.setName("binder1");
        // The bound class is given by its name; the changed script records "changed" once an
        // object is bound, which the tests expect after setBoundObject.
        binder.setBoundClassType(Lot.class.getName());
        binder.setChangedScript(record("binder", "\"changed\""));

        f.add(top);
        f.add(group);
        f.add(split);
        f.add(scroll);
        f.add(timer);
        f.add(binder);
        // Ties bound1 to the bound object's partNumber property; both controls are in the form by
        // this point.
        binder.addControl(bound, "partNumber", null);
        return f;
    }

    @Test
    void standardControlsRunTheirScripts() throws Exception {
        // Each test creates a lot under its own name (LOT-B, LOT-U, LOT-X) on the shared server.
        Lot lot = server.getLotManager().createLot("LOT-B");
        lot.setPartNumber("P-1");
        Form form = onEdt(() -> {
            Form f = buildForm();
            // The form is shown before the lot is bound, so the binder's changed script runs with
            // the form already in place.
            environment.showAsForm(f);
            f.findNamedControl(ObjectBinder.class, "binder1").setBoundObject(lot);
            return f;
        });

        // All interactions run in one event-thread job. The flat check box is clicked through its
        // native AbstractButton with doClick, and the picture box gets a MOUSE_CLICKED event
        // dispatched straight to its JComponent, with no modifiers, at (1, 1), click count 1 and
        // no popup trigger.
        onEdt(() -> {
            ((Edit) form.findNamedControl("edit1")).setText("typed");
            ((FlatButton) form.findNamedControl("button1")).performClick();
            ((javax.swing.AbstractButton) ((CControl) form.findNamedControl("check1")).getNativeComponent()).doClick();
            ((FlatRadioButton) form.findNamedControl("radio1")).performClick();
            ((ListBox) form.findNamedControl("list1")).setSelectedIndex(1);
            TreeView tree = (TreeView) form.findNamedControl("tree1");
            tree.setSelectedNode(tree.getNodes()[0]);
            JComponent label = ((CControl) form.findNamedControl("picture1")).getJComponent();
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
            return null;
        });
        // These reads come after onEdt has returned, so scripts run synchronously by those events
        // have already stored their values: the text, Boolean.TRUE from getChecked, "b" for index
        // 1 and "root" for the first node.
        assertEquals("typed", form.getProperty("edit"));
        assertEquals("clicked", form.getProperty("button"));
        assertEquals(Boolean.TRUE, form.getProperty("check"));
        assertEquals(Boolean.TRUE, form.getProperty("radio"));
        assertEquals("b", form.getProperty("list"));
        assertEquals("root", form.getProperty("tree"));
        assertEquals("clicked", form.getProperty("picture"));
        assertEquals("changed", form.getProperty("binder"));

        // The timer fires on its own schedule, so this polls every 20 ms for up to 5 s; if it
        // never fires the property stays null and the assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (form.getProperty("timer") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("fired", form.getProperty("timer"));

        // Checks the plain check box directly and changes the bound lot's part number; by the time
        // the following empty job has run the binder has put "P-2" into bound1.
        onEdt(() -> {
            ((CheckBox) form.findNamedControl("plaincheck1")).setChecked(true);
            lot.setPartNumber("P-2");
            form.validate();
            return null;
        });
        onEdt(() -> null); // the binder refreshes on the event thread
        assertTrue(((CheckBox) form.findNamedControl("plaincheck1")).getChecked());
        assertEquals("P-2", ((Edit) form.findNamedControl("bound1")).getText());

        // docking: the top panel spans the sheet's width, the split pane fills what is left
        Rectangle sheet = form.getJComponent().getBounds();
        Rectangle top = ((CControl) form.findNamedControl("top")).getBounds();
        Rectangle split = ((CControl) form.findNamedControl("split1")).getBounds();
        Rectangle group = ((CControl) form.findNamedControl("group1")).getBounds();
        // The top panel sits at y 0 across the full sheet width; the split pane starts just below
        // it and just right of the left-docked group. For a top 30 high and a group 120 wide, the
        // split's origin is (120, 30).
        assertEquals(0, top.y);
        assertEquals(sheet.width, top.width);
        assertEquals(top.height, split.y);
        assertEquals(group.width, split.x);
        assertNotNull(((SplitPane) form.findNamedControl("split1")).getLeftComponent());
    }

    @Test
    void unbindingClearsTheBoundControls() throws Exception {
        Lot lot = server.getLotManager().createLot("LOT-U");
        lot.setPartNumber("P-U");
        // The enhanced binder is created here but configured and added to the form inside the
        // event-thread job; its one binding maps edit1 to partNumber.
        ObjectBinderEnhanced enhanced = new ObjectBinderEnhanced();
        Form form = onEdt(() -> {
            Form f = buildForm();
            environment.showAsForm(f);
            f.findNamedControl(ObjectBinder.class, "binder1").setBoundObject(lot);
            ObjectBindingEnhanced binding = new ObjectBindingEnhanced();
            binding.setControlName("edit1");
            binding.setPropertyName("partNumber");
            enhanced.addObjectBinding(binding);
            f.add(enhanced);
            enhanced.setBoundObject(lot);
            return f;
        });
        // After the job both binders have filled their edits from the lot: bound1 through binder1
        // and edit1 through the enhanced binding.
        assertEquals("P-U", ((Edit) form.findNamedControl("bound1")).getText());
        assertEquals("P-U", ((Edit) form.findNamedControl("edit1")).getText());
        // Binding null on both binders must clear their edits to the empty string rather than
        // leave the old text.
        onEdt(() -> {
            form.findNamedControl(ObjectBinder.class, "binder1").setBoundObject(null);
            enhanced.setBoundObject(null);
            return null;
        });
        assertEquals("", ((Edit) form.findNamedControl("bound1")).getText());
        assertEquals("", ((Edit) form.findNamedControl("edit1")).getText());
    }

    @Test
    void standardControlsSurviveExportAndImport() throws Exception {
        Lot lot = server.getLotManager().createLot("LOT-X");
        lot.setPartNumber("P-X");
        Form form = onEdt(() -> {
            // Round trip: the built form is exported to bytes and rebuilt by
            // CComponent.fromByteArray, all on the event thread; the copy is shown and bound just
            // like the original, so the checks below compare items, dock, split children, scroll
            // child, group size, interval, binding and scripts after import.
            byte[] data = new ComponentExporter(buildForm()).toByteArray();
            Form f = (Form) CComponent.fromByteArray(data);
            environment.showAsForm(f);
            f.findNamedControl(ObjectBinder.class, "binder1").setBoundObject(lot);
            return f;
        });
        onEdt(() -> null); // the binder refreshes on the event thread

        assertArrayEquals(new String[] { "a", "b", "c" }, ((ListBox) form.findNamedControl("list1")).getStringItems());
        assertEquals(ControlDock.FILL, ((CControl) form.findNamedControl("split1")).getDock());
        SplitPane split = (SplitPane) form.findNamedControl("split1");
        assertEquals("list1", split.getLeftComponent().getName());
        assertEquals("tree1", split.getRightComponent().getName());
        assertEquals("picture1", ((ScrollPane) form.findNamedControl("scroll1")).getControl(0).getName());
        // group1 held check1, radio1, plaincheck1 and plainradio1, so four controls must come
        // back.
        assertEquals(4, ((GroupBox) form.findNamedControl("group1")).getControlCount());
        assertEquals(20, ((Timer) form.findNamedControl("timer1")).getInterval());
        assertEquals("P-X", ((Edit) form.findNamedControl("bound1")).getText()); // binding found again by name on start
        onEdt(() -> {
            ((FlatButton) form.findNamedControl("button1")).performClick();
            ((ListBox) form.findNamedControl("list1")).setSelectedIndex(2);
            return null;
        });
        // The scripts came through the round trip: the button and list scripts run on the copy,
        // and the binder's changed script ran when the lot was bound.
        assertEquals("clicked", form.getProperty("button"));
        assertEquals("c", form.getProperty("list"));
        assertEquals("changed", form.getProperty("binder"));
    }

    /** Shows a form holding the components and waits until the key is recorded, or 10 seconds. */
    private static Form show(CComponent... components) throws Exception {
        // Every component is in the form before showAsForm is called; the form is returned as soon
        // as it is shown.
        return onEdt(() -> {
            Form f = new Form();
            f.setName("Devices");
            for (CComponent c : components) {
                f.add(c);
            }
            environment.showAsForm(f);
            return f;
        });
    }

    /**
     * Polls every 20 ms for up to 10 s and returns whatever is stored, null on timeout, so an
     * assertion on the result fails instead of hanging.
     */
    private static Object await(Form form, String key) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (form.getProperty(key) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return form.getProperty(key);
    }

    @Test
    void flatButtonKeepsItsFlatDelegateWhenStyled() throws Exception {
        // The button is made and styled on the event thread; setStyle must keep its flat UI
        // delegate, so the UI must still be a FlatButtonUI carrying ROUND. The class name is the
        // failure message.
        ButtonUI ui = onEdt(() -> {
            FlatButton button = new FlatButton();
            button.setStyle(FlatStyle.ROUND);
            return ((JButton) button.getNativeComponent()).getUI();
        });
        assertTrue(ui instanceof FlatButtonUI, ui.getClass().getName());
        assertEquals(FlatStyle.ROUND, ((FlatButtonUI) ui).getStyle());
    }

    @Test
    void serialPortTalksOverAPseudoTerminalPair() throws Exception {
        // The test is skipped, not failed, when socat is at neither path.
        assumeTrue(new File("/usr/bin/socat").canExecute() || new File("/bin/socat").canExecute(), "socat is not installed");
        // socat links two raw pseudo-terminals with echo off; with -d -d it logs the path of each
        // one on stderr in a line containing "PTY is ".
        Process socat = new ProcessBuilder("socat", "-d", "-d", "pty,raw,echo=0", "pty,raw,echo=0").start();
        try {
            BufferedReader log = new BufferedReader(new InputStreamReader(socat.getErrorStream()));
            List<String> ptys = new ArrayList<>();
            // Reads socat's log until two paths are found or the stream ends; at + 7 skips the
            // seven characters of "PTY is ", so "... PTY is /dev/pts/5" gives "/dev/pts/5".
            for (String line; ptys.size() < 2 && (line = log.readLine()) != null;) {
                int at = line.indexOf("PTY is ");
                if (at >= 0) {
                    ptys.add(line.substring(at + 7).trim());
                }
            }
            Thread.sleep(200); // socat links both ends after naming them
            // The control opens the first terminal at 19200 baud with no flow control; the test
            // plays the other end through the second terminal opened as a read-write file.
            SerialPort serial = new SerialPort();
            serial.setName("serial1");
            serial.setPort(ptys.get(0));
            serial.setBaudRate("19200");
            serial.setFlowControl(SerialPort.FLOWCONTROL_NONE);
            serial.setDataReceivedScript(record("serial", "form.findNamedControl(\"serial1\").getReceivedDataAsString()"));
            Form form = show(serial);
            try (RandomAccessFile peer = new RandomAccessFile(ptys.get(1), "rw")) {
                peer.write("ping".getBytes());
                // The peer's four bytes reach the data-received script, which records them as a
                // string; then writeString must succeed and the peer reads exactly four bytes
                // back.
                assertEquals("ping", await(form, "serial"));
                assertTrue(serial.writeString("pong"));
                byte[] back = new byte[4];
                peer.readFully(back);
                assertEquals("pong", new String(back));
            }
            // Closing the form stops the control, after which writeString returns false.
            onEdt(() -> {
                environment.closeForm();
                return null;
            });
            assertFalse(serial.writeString("closed")); // stopping the form closed the port
        } finally {
            // socat is destroyed even when an assertion fails.
            socat.destroy();
        }
    }

    @Test
    void socketJmsAndMessageGroupControlsDeliverToTheirScripts() throws Exception {
        // These system properties pin the IPv4 stack and the jgroups bind address to loopback
        // before the controls open anything; they stay set for the rest of the JVM.
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("jgroups.bind_addr", "127.0.0.1");
        // Port 0 takes any free port, with a backlog of 1, on loopback; the socket control
        // connects to it as a client.
        try (ServerSocket peerServer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            SocketControl socket = new SocketControl();
            socket.setName("socket1");
            socket.setHostName("127.0.0.1");
            socket.setPortNumber(peerServer.getLocalPort());
            // With line mode on, the peer sends "from peer" with println and reads "to peer" back
            // with readLine.
            socket.setSendAndReceiveLines(true);
            socket.setDataReceivedScript(record("socket", "form.findNamedControl(\"socket1\").getReceivedData()"));

            String broker = "vm://controls?broker.persistent=false&broker.useJmx=false";
            JMSMessageControl receiver = jms("jmsIn", broker);
            receiver.setJmsMessageEventScript(record("jms", "jmsMessageEvent.getMsgBody()"));
            JMSMessageControl sender = jms("jmsOut", broker);
            // Only jmsIn records, since the sender is set not to receive.
            sender.setReceiver(false);

            MessageGroupControl group = new MessageGroupControl();
            group.setName("group1");
            group.setGroupName("controls-test");
            group.setHost1("127.0.0.1");
            // The group's TCP port comes from StandInFixture.freePort; sendLocal is on, and the
            // test expects the group's own message back at its own script.
            group.setTcpHostPort(Integer.toString(StandInFixture.freePort()));
            group.setSendLocal(true);
            group.setMessageGroupEventScript(record("group", "msgGroupEvent.getMessage()"));

            Form form = show(socket, receiver, sender, group);
            // The connection is opened after the form is shown; accept then blocks until the
            // control has connected.
            socket.openConnection();
            try (Socket peer = peerServer.accept()) {
                new PrintWriter(peer.getOutputStream(), true).println("from peer");
                assertEquals("from peer", await(form, "socket"));
                assertTrue(socket.send("to peer").isOk());
                assertEquals("to peer", new BufferedReader(new InputStreamReader(peer.getInputStream())).readLine());
            }
            // Each send returns whether it succeeded, and each script's recorded value is awaited
            // in turn.
            assertTrue(sender.send("queued"));
            assertEquals("queued", await(form, "jms"));
            assertTrue(group.send("id", "grouped"));
            assertEquals("grouped", await(form, "group"));
            onEdt(() -> {
                environment.closeForm();
                return null;
            });
        } finally {
            new File("controls-test_tcp.xml").delete(); // the channel settings MessageGroup writes
        }
    }

    @Test
    void datagramServerSocketIsReleasedWhenTheConnectionCloses() throws Exception {
        // Binding port 0 finds a free UDP port; the probe is closed at once so the server control
        // can bind that port.
        int port;
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        SocketControl socket = new SocketControl();
        socket.setIsServer(true);
        socket.setSocketStyle(SocketControl.DATAGRAM);
        socket.setPortNumber(port);
        socket.openConnection();
        assertTrue(socket.isConnectionEstablished());
        socket.closeConnection();
        long end = System.currentTimeMillis() + 5000; // the receiving thread lets go of the port as it ends
        // Retries binding the port every 20 ms; success means the control let it go, while a
        // BindException past the 5 s deadline is rethrown and fails the test.
        while (true) {
            try (DatagramSocket again = new DatagramSocket(port)) {
                break; // the port is free again
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
    }

    /**
     * Both JMS controls are built alike: JNDI through the ActiveMQ initial context factory,
     * resolving ConnectionFactory and the dynamic queue named controls on the given broker.
     */
    private static JMSMessageControl jms(String name, String broker) {
        JMSMessageControl control = new JMSMessageControl();
        control.setName(name);
        control.setInitialContextFactory("org.apache.activemq.jndi.ActiveMQInitialContextFactory");
        control.setProviderUrl(broker);
        control.setJmsConnectionFactoryJndi("ConnectionFactory");
        control.setJmsDestinationJndi("dynamicQueues/controls");
        return control;
    }

    @Test
    void htmlControlLoadsAPageAndFollowsALink() throws Exception {
        // Two pages in a temporary directory; the first links to the second by a relative href,
        // which resolves against the first page's URL.
        Path dir = Files.createTempDirectory("html");
        Path second = Files.writeString(dir.resolve("second.html"), "<html><body>second page</body></html>");
        Path first = Files.writeString(dir.resolve("first.html"),
                "<html><body>first page <a href=\"second.html\">next</a></body></html>");
        HTMLControl html = new HTMLControl();
        html.setName("html1");
        show(html);
        // The control's native component is a JScrollPane whose viewport view is the JEditorPane;
        // the test reads that pane's document.
        JEditorPane pane = (JEditorPane) ((JScrollPane) html.getNativeComponent()).getViewport().getView();
        onEdt(() -> {
            html.setURL(first.toUri().toURL().toString());
            return null;
        });
        assertTrue(awaitText(pane, "first page")); // the editor pane loads the page in the background
        // getURL must give back the exact string form of the URL that was set.
        assertEquals(first.toUri().toURL().toString(), html.getURL());
        onEdt(() -> {
            // A link activation is fired straight on the pane with the second page's URL; the
            // control must load it and update getURL.
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, second.toUri().toURL()));
            return null;
        });
        assertTrue(awaitText(pane, "second page"));
        assertEquals(second.toUri().toURL().toString(), html.getURL());
    }

    /**
     * Reads the pane's whole document text on the event thread every 20 ms for up to 10 s; returns
     * false on timeout.
     */
    private static boolean awaitText(JEditorPane pane, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String shown = onEdt(() -> pane.getDocument().getText(0, pane.getDocument().getLength()));
            if (shown.contains(text)) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    void signatureDialogSignsThroughACustomAuthenticator() throws Exception {
        // A privilege named SIGN-OFF with an empty performer definition is saved and then read
        // back through the access-privilege manager as the client object.
        DAccessPrivilege stored = new DAccessPrivilege();
        stored.setName("SIGN-OFF");
        stored.setPerformedBy(new DPerformerESigDefinition());
        server.getProxyFactory().getObjectStorage2Proxy().saveAccessPrivilege(stored, null, "test", new DTrxInfo());
        AccessPrivilege privilege = (AccessPrivilege) server.getAccessPrivilegeManager().getObject("SIGN-OFF");
        DMessagePack pack = new DMessagePack(); // the pack the panel takes its texts from
        pack.setName("PlantOperationsErrorMessage");
        server.getProxyFactory().getObjectStorageProxy().saveMessagePack(pack, null, "test", new DTrxInfo());
        // The CustomAuthentication system property names BadgeAuthentication, whose static user
        // and password are given the fixture's credentials; the test later expects its asked flag
        // set.
        System.setProperty("CustomAuthentication", BadgeAuthentication.class.getName());
        BadgeAuthentication.user = settings.user;
        BadgeAuthentication.password = settings.password;

        AtomicReference<Object> result = new AtomicReference<>();
        // invokeLater rather than onEdt, so the test thread is not held while the modal dialog
        // runs and can give up after 15 s; the dialog's result, or the exception it threw, lands
        // in the AtomicReference.
        SwingUtilities.invokeLater(() -> {
            try {
                result.set(environment.DlgESignature(privilege, null)); // modal until signed
            } catch (Exception e) {
                result.set(e);
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(BadgeAuthentication.asked);
        Response response = (Response) result.get();
        assertFalse(response.isError());
        // The response's result is a list whose first item is the signature; it must name the
        // fixture's user.
        PerformerESignature signed = (PerformerESignature) ((List<?>) response.getResult()).get(0);
        assertEquals(settings.user, signed.getUser().getName());
    }

    @Test
    void activityProxyRunsItsActivityAndActivityControlsTravelAsFormXml() throws Exception {
        // The proxy runs StampActivity, named by class, with input "text" set to "lot 7"; the test
        // expects the output "stamp" to be "stamped lot 7", and the script item named stamped to
        // record "raised".
        ActivityProxy proxy = new ActivityProxy(StampActivity.class.getName());
        proxy.setName("activity1");
        proxy.setInputItem("text", "lot 7");
        ScriptItem stamped = new ScriptItem();
        stamped.setName("stamped");
        stamped.setText(record("event", "\"raised\"")); // the activity's own event, raised through its form
        proxy.setScriptItems(new ScriptItem[] { stamped });
        proxy.setOnCompleteScript(record("activity", "form.findNamedControl(\"activity1\").getOutputItem(\"stamp\")"));
        // The control is made on the event thread and linked to activity1 by name.
        StampControl control = onEdt(StampControl::new);
        control.setName("stamp1");
        control.setActivityName("activity1");
        Form form = show(proxy, control);
        // activityStart returns true once started; the on-complete script then records the stamp
        // output.
        assertTrue(proxy.activityStart());
        assertEquals("stamped lot 7", await(form, "activity"));
        assertEquals("raised", form.getProperty("event"));

        new ComponentImporter().reloadMap(new Object[] { StampControl.class.getName() }); // as for an add-on
        // The running form is exported and rebuilt on the event thread; the copy must keep the
        // StampControl type and both activity scripts.
        Form back = onEdt(() -> (Form) CComponent.fromByteArray(new ComponentExporter(form).toByteArray()));
        assertTrue(back.findNamedControl("stamp1") instanceof StampControl);
        ActivityProxy proxyBack = (ActivityProxy) back.findNamedControl("activity1");
        assertTrue(proxyBack.getOnCompleteScript().contains("stamp"));
        assertTrue(proxyBack.getScriptItems()[0].getText().contains("raised"));
        onEdt(() -> {
            environment.closeForm();
            return null;
        });
    }

    @Test
    void removingATabRunsTheScriptsOfThePagesItLeavesAndShows() throws Exception {
        // The listener appends to events on the event thread; the test reads the list only after
        // onEdt has returned.
        List<String> events = new ArrayList<>();
        TabControl tabs = onEdt(() -> {
            TabControl t = new TabControl();
            t.setScriptListener(new ScriptListener() { // set first, so the pages take it
                public Object evaluateScript(Form form, ScriptEvent event, pnuts.lang.Context context) {
                    events.add(event.getEvent() + " " + ((CComponent) event.getSource()).getName());
                    return null;
                }

                public void initializeForm(Form form) {
                }
            });
            for (String name : new String[] { "a", "b", "c" }) {
                Card card = new Card();
                card.setName(name);
                card.setShownScript("shown()");
                card.setHiddenScript("hidden()");
                t.add(card);
            }
            // The tab control is started and page b selected; the events this raises are cleared
            // before the checks.
            Form.startComponent(t, false);
            t.setSelectedIndex(1);
            return t;
        });
        events.clear();
        // Removing a page before the selected one only shifts indexes: b stays selected and no
        // shown or hidden script runs.
        onEdt(() -> tabs.removeControlAt(0)); // a page before the selected one
        assertEquals(List.of(), events);
        assertEquals("b", tabs.getSelectedTab().getName());
        // Removing the selected page runs b's hidden script first and then c's shown script, as c
        // becomes the selected page.
        onEdt(() -> tabs.removeControlAt(0)); // the selected page
        assertEquals(List.of("hidden b", "shown c"), events);
    }
}
