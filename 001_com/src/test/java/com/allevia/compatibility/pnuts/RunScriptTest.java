package com.allevia.compatibility.pnuts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.Subroutine;
import com.allevia.compatibility.manager.ServerFactoryImpl;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.VersionInformation;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.appserver.Settings;
import standin.appserver.StandInServer;

/** RunScript runs a script file, which imports a saved subroutine, against the stand-in server. */
class RunScriptTest {
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    void scriptSavesAndReadsBackThroughTheFunctions(@TempDir Path dir) throws Exception {
        System.setProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "JBoss");
        Settings settings = new Settings();
        settings.soapPort = freePort();
        settings.rmiPort = freePort();
        Path script = dir.resolve("test.pnut");
        Files.writeString(script, String.join("\n",
            "area = createArea(\"Paint\")",
            "area.save()",
            "back = getAreaByName(\"Paint\")",
            "importSubroutine(\"Helper\")",
            "[back.getName(), back.getKey() > 0, formatText(null), getVersion(), twice(21)]"));
        try (StandInServer standIn = new StandInServer(settings)) {
            ProxyFactory factory = ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL");
            factory.login(settings.user, settings.password);
            ServerImpl setup = (ServerImpl) ServerFactoryImpl.connectServer("setup", "1", factory, true);
            setup.login(settings.user, settings.password);
            Subroutine helper = setup.getSubroutineManager().createSubroutine("Helper");
            helper.setSubroutine("function twice(x) x * 2");
            assertTrue(helper.save(null, "test").isOk());
            setup.logout();
            ServerFactoryImpl.disconnectServer(setup);

            Object result = RunScript.run(settings.rmiUrl(), settings.user, settings.password, script.toString());
            assertEquals(List.of("Paint", true, "", VersionInformation.VERSION, 42), List.of((Object[]) result));
        }
    }
}
