/*
 * Runs ProxyWrapperGenerator's main on a temporary code home laid out with the jboss proxy
 * folders. It then checks the SOAP and RMI wrapper sources written for the System and LotHandling
 * services.
 */
package com.allevia.plantops.proxies;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProxyWrapperGeneratorTest {

    @Test
    void mainWritesSoapAndRmiWrappersForRealServices(@TempDir Path codeHome) throws Exception {
        // The generator writes below this path inside the code home, so the soapImpl and rmiImpl
        // folders are created first.
        Path proxies = codeHome.resolve("Clients/ProxyFactory/src/com/allevia/plantops/proxies/jboss");
        Files.createDirectories(proxies.resolve("soapImpl"));
        Files.createDirectories(proxies.resolve("rmiImpl"));

        // The arguments are the code home, the platform folder name, a comma-separated service
        // list with spaces, and the mode that asks for both wrapper kinds.
        ProxyWrapperGenerator.main(new String[] {codeHome.toString(), "jboss", "System, LotHandling", "rmi_and_soap"});

        String soap = Files.readString(proxies.resolve("soapImpl/LotHandlingSOAPImpl.java"));
        assertTrue(soap.startsWith("/**") && soap.contains("package com.allevia.plantops.proxies.jboss.soapImpl;"));
        assertTrue(soap.contains("public class LotHandlingSOAPImpl implements com.allevia.plantops.common.services.LotHandling, IServiceSOAPImpl"));
        // The SOAP wrapper must forward saveLot to its port and keep the result.
        assertTrue(soap.contains("result=port.saveLot("), soap);
        String rmi = Files.readString(proxies.resolve("rmiImpl/SystemRMIImpl.java"));
        assertTrue(rmi.contains("package com.allevia.plantops.proxies.jboss.rmiImpl;"));
        // The generated RMI source must end with a closing brace.
        assertTrue(rmi.trim().endsWith("}"));
        assertTrue(Files.exists(proxies.resolve("soapImpl/SystemSOAPImpl.java")));
        // Both kinds of wrapper are written for both services.
        assertTrue(Files.exists(proxies.resolve("rmiImpl/LotHandlingRMIImpl.java")));
    }
}
