package com.allevia.compatibility.manager;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.DsList;
import com.allevia.core.messaging.BroadcastMessagingService;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.net.ServerSocket;
import org.junit.jupiter.api.Test;
import standin.appserver.Settings;
import standin.appserver.StandInServer;

/** MessageBuilder's main builds the broadcast messaging service from the list "messagingJMS" on the server. */
class MessageBuilderTest {
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    void mainBuildsActiveMQMessagingFromTheStoredList() throws Exception {
        System.setProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "JBoss");
        Settings settings = new Settings();
        settings.soapPort = freePort();
        settings.rmiPort = freePort();
        settings.user = "messageuser";
        try (StandInServer standIn = new StandInServer(settings)) {
            ProxyFactory factory = ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL");
            factory.login(settings.user, settings.password);
            ServerImpl server = (ServerImpl) ServerFactoryImpl.connectServer("messages", "1", factory, true);
            server.login(settings.user, settings.password);
            DsList list = server.getListManager().createList("messagingJMS");
            list.addItem("PROVIDER_URL=vm://builder?broker.persistent=false&broker.useJmx=false");
            assertTrue(list.save(null, "test").isOk());

            MessageBuilder.main(new String[0]);
            assertTrue(BroadcastMessagingService.getBroadCastMessagingService().isConnected());
            server.logout();
            ServerFactoryImpl.disconnectServer(server);
        }
    }
}
