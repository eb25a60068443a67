/*
 * Builds event sheets in code, each holding one container of a given kind with one definition
 * whose script sets a JVM system property. Each sheet is saved as XML and started through
 * RunEventSheet against a server from a SOAP fixture opened once for the class. Each test then
 * produces its container's event from outside (a cron tick, a work event at the current minute, a
 * direct processEvent call, a socket line, bytes on a pseudo-terminal, a JMS message or a timer),
 * polls for the property and stops the sheet in finally. Further tests cover a message group
 * rejoining after re-enabling, every container's settings surviving an XML round trip, and a
 * failover backup starting only after its primary stops. Results travel through system properties,
 * so each test uses its own property name.
 */
package com.talvaria.eventmanager.sheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.allevia.compatibility.client.WorkEvent;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.ui.Time;
import com.talvaria.eventmanager.xml.EventSheetExporter;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.jms.Connection;
import javax.jms.Session;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.appserver.Settings;

/** Each kind of event container fires its script in a sheet started as RunEventSheet does it. */
class EventContainersTest {
    private static StandInFixture standIn;
    private static Settings settings;
    private static ServerImpl server;

    @BeforeAll
    static void connect() throws Exception {
        standIn = StandInFixture.soap(null);
        settings = standIn.settings;
        server = standIn.server;
    }

    @AfterAll
    static void disconnect() throws Exception {
        standIn.close();
    }

    /** A sheet holding the container with one definition whose script sets the property to value. */
    private static EventSheet sheet(String containers, EventDefinitionContainer container, EventDefinition definition,
            String property, String value) {
        // The dots are dropped from the property to name the sheet, e.g. "calendar.fired" gives
        // "Sheetcalendarfired".
        EventSheet sheet = new EventSheet("Sheet" + property.replace(".", ""));
        // The value goes into the script as source, not as a quoted string. Callers pass "\"yes\""
        // for a literal, or an expression such as order or workEvent.getName() that is evaluated
        // when the event fires.
        definition.setScript("name = \"" + property + "\"\nvalue = " + value + "\nSystem::setProperty(name, value)");
        container.addChild(definition);
        ((EventContainer) sheet.getChild(containers)).addChild(container);
        return sheet;
    }

    /** Saves the sheet as XML and starts it through RunEventSheet. */
    private static EventSheet start(EventSheet sheet, FailoverConfig failover) throws Exception {
        byte[] xml;
        try (java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            // Save must report success; RunEventSheet then reads these bytes, so each test goes
            // through the XML path.
            assertTrue(new EventSheetExporter(sheet).save(out));
            xml = out.toByteArray();
        }
        return RunEventSheet.start(server, new ByteArrayInputStream(xml), failover);
    }

    /**
     * Checks every 20 ms until the property is set or millis pass. It returns null on timeout, so
     * the caller's assertEquals fails and shows the null.
     */
    private static String await(String property, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end
                && System.getProperty(property) == null;) {
            Thread.sleep(20);
        }
        return System.getProperty(property);
    }

    @Test
    void calendarEventRunsItsScript() throws Exception {
        CalendarEventContainer calendar = new CalendarEventContainer();
        calendar.setName("everySecond");
        // Six-field cron with "*" in the seconds field fires every second, giving several chances
        // within the 5-second wait.
        calendar.setCronExpression("* * * * * ?");
        EventSheet started = start(sheet(EventSheet.CALENDAR_EVENT_CONTAINER, calendar,
                new CalendarEventDefinition(CalendarEventDefinition.EVENT), "calendar.fired", "\"yes\""), null);
        try {
            assertEquals("yes", await("calendar.fired", 5000));
        } finally {
            started.stop();
        }
    }

    @Test
    void workScheduleEventRunsItsScript() throws Exception {
        // Past second 50 it sleeps into the next minute, so the current hour and minute used below
        // stay ahead of the sheet's start; at second 55 it sleeps 6 s and resumes near second 1.
        if (new Time().getSecond() > 50) {
            Thread.sleep((61 - new Time().getSecond()) * 1000L);
        }
        Time now = new Time();
        WorkSchedule schedule = server.getWorkScheduleManager().createWorkSchedule("Shifts");
        // A one-day schedule starting now with a single work event at the current hour and minute;
        // save stores it under the name "Shifts", which the container refers to.
        schedule.setScheduleStartDay(now);
        schedule.setNumDays(1);
        WorkEvent event = schedule.getWorkDayByIndex(0).addWorkEvent();
        event.setHour(now.getHour());
        event.setMinute(now.getMinute());
        schedule.save(null, null);

        WorkScheduleEventContainer container = new WorkScheduleEventContainer();
        container.setName("shifts");
        container.setWorkScheduleName("Shifts");
        EventSheet sheet = sheet(EventSheet.WORK_SCHEDULE_EVENT_CONTAINER, container,
                new WorkScheduleEventDefinition(WorkScheduleEventDefinition.FIRED_WORK_EVENT), "work.event",
                "workEvent.getName()");
        // A second definition for work-day events goes under the same container; no script is set
        // on it here.
        container.addChild(new WorkScheduleEventDefinition(WorkScheduleEventDefinition.FIRED_WORK_DAY));
        EventSheet started = start(sheet, null);
        try {
            assertEquals(event.getName(), await("work.event", 10000));
        } finally {
            started.stop();
        }
    }

    @Test
    void webServiceEventRunsItsScriptOnAWorker() throws Exception {
        // the host that publishes web-service events is not in the tree: the test hands the event in as it would
        WebServiceEventContainer service = new WebServiceEventContainer();
        service.setName("orders");
        EventSheet started = start(sheet(EventSheet.WEB_SERVICE_EVENT_CONTAINER, service,
                new WebServiceEventDefinition(WebServiceEventDefinition.EVENT), "webservice.fired", "order"), null);
        try {
            // The definition is looked up in the sheet returned by start, not taken from the
            // objects built before saving.
            EventDefinition definition = (EventDefinition) ((EventContainer) ((EventContainer) started
                    .getChild(EventSheet.WEB_SERVICE_EVENT_CONTAINER)).getChild("orders"))
                    .getChild(WebServiceEventDefinition.EVENT);
            // The argument named order becomes the script variable order, so the script stores
            // "A-7".
            started.processEvent(definition, new com.allevia.compatibility.ui.ScriptArgument[] {
                new com.allevia.compatibility.ui.ScriptArgument("order", "A-7") });
            assertEquals("A-7", await("webservice.fired", 5000));
        } finally {
            started.stop();
        }
    }

    @Test
    void socketDataRunsItsScript() throws Exception {
        // Port 0 picks a free port; a backlog of 1 on loopback holds the one connection the
        // container makes.
        try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            SocketEventContainer socket = new SocketEventContainer();
            socket.setName("scanner");
            socket.setHostName("127.0.0.1");
            socket.setPortNumber(peer.getLocalPort());
            // Line mode: the peer writes its data with println and reads the reply with readLine.
            socket.setSendAndReceiveLines(true);
            EventSheet started = start(sheet(EventSheet.SOCKET_EVENT_CONTAINER, socket,
                    new SocketEventDefinition(SocketEventDefinition.EVENT), "socket.data",
                    "eventSheet.getChild(\"SocketEvents\").getChild(\"scanner\").getReceivedDataAsString()"), null);
            try {
                SocketEventContainer running = (SocketEventContainer) ((EventContainer) started
                        .getChild(EventSheet.SOCKET_EVENT_CONTAINER)).getChild("scanner");
                // The connection is opened and checked before accept, which then takes it from the
                // backlog.
                running.openConnection();
                assertTrue(running.isConnectionEstablished());
                try (Socket client = peer.accept()) {
                    new PrintWriter(client.getOutputStream(), true).println("LOT-42");
                    assertEquals("LOT-42", await("socket.data", 5000));
                    // After the receive direction, the send direction is checked on the same
                    // socket.
                    running.send("ACK");
                    assertEquals("ACK", new BufferedReader(new InputStreamReader(client.getInputStream())).readLine());
                }
            } finally {
                started.stop();
            }
        }
    }

    @Test
    void serialDataRunsItsScript() throws Exception {
        // The test is skipped rather than failed when socat is at neither usual path.
        assumeTrue(new File("/usr/bin/socat").canExecute() || new File("/bin/socat").canExecute(), "socat is absent");
        // socat links two pseudo-terminals, and its -d -d log on stderr names each one; the loop
        // below reads those names.
        Process socat = new ProcessBuilder("socat", "-d", "-d", "pty,raw,echo=0", "pty,raw,echo=0").start();
        try {
            BufferedReader log = new BufferedReader(new InputStreamReader(socat.getErrorStream()));
            String[] ptys = new String[2];
            Pattern pty = Pattern.compile("PTY is (\\S+)");
            // i only advances on a matching line, so reading stops once both PTY names are found.
            for (int i = 0; i < 2;) {
                Matcher m = pty.matcher(log.readLine());
                if (m.find()) {
                    ptys[i++] = m.group(1);
                }
            }
            // The stand-in javax.comm needs no driver, and the driver set-up writes into the JDK.
            SerialEventContainer.initialized = true;
            SerialEventContainer serial = new SerialEventContainer();
            serial.setName("scale");
            // The container listens on the first pty; bytes written to the second reach it.
            serial.setPort(ptys[0]);
            serial.setFlowControl(SerialEventContainer.FLOWCONTROL_NONE);
            EventSheet started = start(sheet(EventSheet.SERIAL_EVENT_CONTAINER, serial,
                    new SerialEventDefinition(SerialEventDefinition.EVENT), "serial.data",
                    "eventSheet.getChild(\"SerialEvents\").getChild(\"scale\").getReceivedDataAsString()"), null);
            try (OutputStream device = new FileOutputStream(ptys[1])) {
                // No line ending is written; the script reads whatever data was received as a
                // string.
                device.write("12.5 kg".getBytes());
                device.flush();
                assertEquals("12.5 kg", await("serial.data", 5000));
            } finally {
                started.stop();
            }
        } finally {
            socat.destroy();
        }
    }

    @Test
    void messageGroupJoinsAgainWhenEnabledAgain() throws Exception {
        // JGroups binds to loopback, so the group forms on this host only.
        System.setProperty("jgroups.bind_addr", "127.0.0.1");
        MessageGroupEventContainer group = new MessageGroupEventContainer();
        // A free port number in the group name makes it unlikely to clash with another run's
        // group.
        group.setGroupName("sheet-group-" + StandInFixture.freePort());
        group.setHost1("127.0.0.1");
        group.setTcpHostPort(Integer.toString(StandInFixture.freePort()));
        // Started directly, not through a sheet.
        group.start_();
        try {
            // Turning the container off and on again must leave it with a connected channel.
            group.setEnabled(false);
            group.setEnabled(true);
            assertTrue(group.getMessageGroup().getChannel() != null && group.getMessageGroup().getChannel().isConnected());
        } finally {
            group.stop_();
            // Deletes the file named after the group with the _tcp.xml suffix from the working
            // directory.
            new File(group.getGroupName() + "_tcp.xml").delete();
        }
    }

    @Test
    void jmsMessageRunsItsScript() throws Exception {
        String url = "vm://sheets?broker.persistent=false&broker.useJmx=false";
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(url);
        Connection keepBroker = factory.createConnection();
        try {
            JMSMessageEventContainer jms = new JMSMessageEventContainer();
            jms.setName("orders");
            // ActiveMQ's JNDI context; the dynamicQueues/ prefix lets sheet.orders resolve to a
            // queue created on demand.
            jms.setInitialContextFactory("org.apache.activemq.jndi.ActiveMQInitialContextFactory");
            jms.setProviderUrl(url);
            jms.setJmsConnectionFactoryJndi("ConnectionFactory");
            jms.setJmsDestinationJndiPrefix("dynamicQueues/");
            jms.setJmsDestinationJndi("sheet.orders");
            EventSheet started = start(sheet(EventSheet.JMS_MESSAGE_EVENT_CONTAINER, jms,
                    new JMSMessageEventDefinition(JMSMessageEventDefinition.EVENT), "jms.body",
                    "jmsMessageEvent.getMsgBody()"), null);
            try {
                Session session = keepBroker.createSession(false, Session.AUTO_ACKNOWLEDGE);
                // Sends to the same queue name the container listens on.
                session.createProducer(session.createQueue("sheet.orders")).send(session.createTextMessage("ORDER-7"));
                assertEquals("ORDER-7", await("jms.body", 5000));
            } finally {
                started.stop();
            }
        } finally {
            keepBroker.close();
        }
    }

    @Test
    void sheetWithEveryContainerSurvivesItsXml() throws Exception {
        // A round trip without the server: each container kind with settings changed from their
        // defaults, plus the sheet's failover fields.
        EventSheet sheet = new EventSheet("AllKinds");
        CalendarEventContainer calendar = new CalendarEventContainer();
        calendar.setName("nightly");
        calendar.setCronExpression("0 0 2 * * ?");
        ((EventContainer) sheet.getChild(EventSheet.CALENDAR_EVENT_CONTAINER)).addChild(calendar);
        SocketEventContainer socket = new SocketEventContainer();
        socket.setName("scanner");
        socket.setHostName("127.0.0.1");
        socket.setPortNumber(4711);
        socket.setIsServer(true);
        ((EventContainer) sheet.getChild(EventSheet.SOCKET_EVENT_CONTAINER)).addChild(socket);
        SerialEventContainer serial = new SerialEventContainer();
        serial.setName("scale");
        serial.setPort("/dev/ttyS1");
        serial.setBaudRate(SerialEventContainer.BAUDRATE_19200);
        ((EventContainer) sheet.getChild(EventSheet.SERIAL_EVENT_CONTAINER)).addChild(serial);
        JMSMessageEventContainer jms = new JMSMessageEventContainer();
        jms.setName("orders");
        jms.setProviderUrl("vm://sheets");
        jms.setJmsDestinationJndi("sheet.orders");
        jms.setReceiver(false);
        ((EventContainer) sheet.getChild(EventSheet.JMS_MESSAGE_EVENT_CONTAINER)).addChild(jms);
        WorkScheduleEventContainer work = new WorkScheduleEventContainer();
        work.setName("shifts");
        work.setWorkScheduleName("Shifts");
        work.setLogEvent(true);
        work.setEnabled(false);
        ((EventContainer) sheet.getChild(EventSheet.WORK_SCHEDULE_EVENT_CONTAINER)).addChild(work);
        WebServiceEventContainer web = new WebServiceEventContainer();
        web.setName("service");
        web.setWebServiceString("getLot(name)");
        ((EventContainer) sheet.getChild(EventSheet.WEB_SERVICE_EVENT_CONTAINER)).addChild(web);
        sheet.setFailover(true);
        sheet.setInitialHosts("127.0.0.1");
        sheet.setStartPort("7900");

        EventSheet back = EventSheet.fromByteArray(sheet.toByteArray());
        assertTrue(back.getFailover());
        assertEquals("127.0.0.1", back.getInitialHosts());
        assertEquals("7900", back.getStartPort());
        EventContainer calendars = (EventContainer) back.getChild(EventSheet.CALENDAR_EVENT_CONTAINER);
        assertEquals("0 0 2 * * ?", ((CalendarEventContainer) calendars.getChild("nightly")).getCronExpression());
        SocketEventContainer socketBack = (SocketEventContainer) ((EventContainer) back
                .getChild(EventSheet.SOCKET_EVENT_CONTAINER)).getChild("scanner");
        assertEquals("127.0.0.1", socketBack.getHostName());
        assertEquals(4711, socketBack.getPortNumber());
        assertTrue(socketBack.getIsServer());
        SerialEventContainer serialBack = (SerialEventContainer) ((EventContainer) back
                .getChild(EventSheet.SERIAL_EVENT_CONTAINER)).getChild("scale");
        assertEquals("/dev/ttyS1", serialBack.getPort());
        // The baud rate comes back as the string "19200".
        assertEquals("19200", serialBack.getBaudRate());
        JMSMessageEventContainer jmsBack = (JMSMessageEventContainer) ((EventContainer) back
                .getChild(EventSheet.JMS_MESSAGE_EVENT_CONTAINER)).getChild("orders");
        assertEquals("vm://sheets", jmsBack.getProviderUrl());
        assertEquals("sheet.orders", jmsBack.getJmsDestinationJndi());
        assertFalse(jmsBack.isReceiver());
        WorkScheduleEventContainer workBack = (WorkScheduleEventContainer) ((EventContainer) back
                .getChild(EventSheet.WORK_SCHEDULE_EVENT_CONTAINER)).getChild("shifts");
        assertEquals("Shifts", workBack.getWorkScheduleName());
        assertTrue(workBack.isLogEvent());
        assertFalse(workBack.isEnabled());
        assertEquals("getLot(name)", ((WebServiceEventContainer) ((EventContainer) back
                .getChild(EventSheet.WEB_SERVICE_EVENT_CONTAINER)).getChild("service")).getWebServiceString());
    }

    @Test
    void backupStartsItsSheetWhenThePrimaryStops() throws Exception {
        System.setProperty("jgroups.bind_addr", "127.0.0.1");
        // Both sheets share this start port and, through failoverSheet, the name Line1.
        int port = StandInFixture.freePort();
        FailoverConfig primaryConfig = new FailoverConfig();
        primaryConfig.setHttpURL(settings.httpUrl());
        // Both configurations ping every 100 ms; the clustered timeout is 1 s for the primary and
        // 10 s for the backup.
        primaryConfig.setPingPeriod(100);
        primaryConfig.setConnectionTimeout(500);
        primaryConfig.setClusteredTimeout(1000);
        FailoverConfig backupConfig = new FailoverConfig();
        backupConfig.setHttpURL(settings.httpUrl());
        backupConfig.setPingPeriod(100);
        backupConfig.setConnectionTimeout(500);
        backupConfig.setClusteredTimeout(10000);

        EventSheet primary = start(failoverSheet(port, "primary"), primaryConfig);
        assertEquals("yes", await("failover.primary", 3000));
        // The backup's start is run asynchronously because the test checks below that it has not
        // returned while the primary runs.
        CompletableFuture<EventSheet> backup = CompletableFuture.supplyAsync(() -> {
            try {
                return start(failoverSheet(port, "backup"), backupConfig);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // After six seconds the backup's start must still be pending and its property unset,
        // showing it has not fired while the primary is alive.
        Thread.sleep(6000);
        assertFalse(backup.isDone(), "the backup waits while the primary runs");
        assertEquals(null, System.getProperty("failover.backup"));
        primary.stop();
        // Once the primary stops, the backup's start must return within 30 seconds.
        EventSheet started = backup.get(30, java.util.concurrent.TimeUnit.SECONDS);
        try {
            assertEquals("yes", await("failover.backup", 3000));
        } finally {
            started.stop();
        }
    }

    private static EventSheet failoverSheet(int port, String node) {
        TimerEventContainer timer = new TimerEventContainer();
        timer.setName("tick");
        // A 50 ms interval makes the script fire soon after a sheet runs.
        timer.setInterval(50);
        EventSheet sheet = sheet(EventSheet.TIMER_EVENT_CONTAINER, timer,
                new TimerEventDefinition(TimerEventDefinition.EVENT), "failover." + node, "\"yes\"");
        // Both nodes get the same sheet name; only the property tells them apart.
        sheet.setName("Line1");
        sheet.setFailover(true);
        sheet.setInitialHosts("127.0.0.1");
        sheet.setStartPort(Integer.toString(port));
        return sheet;
    }
}
