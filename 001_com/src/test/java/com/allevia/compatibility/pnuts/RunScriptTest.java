/*
 * Writes a Pnuts script to a temporary file and saves, through a setup connection, a subroutine
 * the script imports. It then runs the file through RunScript with the fixture's RMI URL, user and
 * password, and checks the list the script returns.
 */
package com.allevia.compatibility.pnuts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.Subroutine;
import com.allevia.compatibility.manager.ServerFactoryImpl;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.core.VersionInformation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.appserver.Settings;

/** RunScript runs a script file, which imports a saved subroutine, against the stand-in server. */
class RunScriptTest {
    @Test
    void scriptSavesAndReadsBackThroughTheFunctions(@TempDir Path dir) throws Exception {
        Path script = dir.resolve("test.pnut");
        Files.writeString(script, String.join("\n",
            "area = createArea(\"Paint\")",
            "area.save()",
            "back = getAreaByName(\"Paint\")",
            "importSubroutine(\"Helper\")",
            "[back.getName(), back.getKey() > 0, formatText(null), getVersion(), twice(21)]"));
        try (StandInFixture standIn = StandInFixture.rmi(null)) {
            Settings settings = standIn.settings;
            ServerImpl setup = standIn.server;
            Subroutine helper = setup.getSubroutineManager().createSubroutine("Helper");
            helper.setSubroutine("function twice(x) x * 2");
            assertTrue(helper.save(null, "test").isOk());
            // The setup connection is logged out and disconnected before RunScript logs in with
            // the same user and password, because RMI connections are cached per user and password
            // across the whole JVM.
            setup.logout();
            ServerFactoryImpl.disconnectServer(setup);

            Object result = RunScript.run(settings.rmiUrl(), settings.user, settings.password, script.toString());
            // twice(21) gives 42 through the saved subroutine, and formatText(null) gives an empty
            // string.
            assertEquals(List.of("Paint", true, "", VersionInformation.VERSION, 42), List.of((Object[]) result));
        }
    }
}
