package com.talvaria.eventmanager.sheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.manager.ServerFactoryImpl;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.talvaria.eventmanager.xml.EventSheetExporter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.appserver.Settings;
import standin.appserver.StandInServer;

/** An event sheet saved to XML, loaded and started the way RunEventSheet does it. */
class RunEventSheetTest {
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    void timerEventRunsItsScript(@TempDir File dir) throws Exception {
        System.setProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "JBoss");
        Settings settings = new Settings();
        settings.soapPort = freePort();
        settings.rmiPort = freePort();
        try (StandInServer standIn = new StandInServer(settings)) {
            ProxyFactory factory = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
            factory.login(settings.user, settings.password);
            ServerImpl server = (ServerImpl) ServerFactoryImpl.connectServer("sheets", "1", factory, true);
            server.login(settings.user, settings.password);

            EventSheet sheet = new EventSheet("Sheet1");
            TimerEventContainer timer = new TimerEventContainer();
            timer.setName("tick");
            timer.setInterval(50);
            TimerEventDefinition fired = new TimerEventDefinition(TimerEventDefinition.EVENT);
            fired.setScript("System::setProperty(\"sheet.fired\", \"yes\")");
            timer.addChild(fired);
            ((EventContainer) sheet.getChild(EventSheet.TIMER_EVENT_CONTAINER)).addChild(timer);

            File file = new File(dir, "Sheet1.xml");
            assertTrue(new EventSheetExporter(sheet).saveToFile(file));
            EventSheet started;
            try (InputStream in = new FileInputStream(file)) {
                started = RunEventSheet.start(server, in);
            }
            try {
                for (int i = 0; i < 100 && System.getProperty("sheet.fired") == null; i++) {
                    Thread.sleep(20);
                }
            } finally {
                started.stop();
            }
            assertEquals("yes", System.getProperty("sheet.fired"));
        }
    }
}
