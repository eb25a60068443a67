package com.allevia.compatibility.manager;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.DsList;
import com.allevia.core.messaging.BroadcastMessagingService;
import org.junit.jupiter.api.Test;

/** MessageBuilder's main builds the broadcast messaging service from the list "messagingJMS" on the server. */
class MessageBuilderTest {
    @Test
    void mainBuildsActiveMQMessagingFromTheStoredList() throws Exception {
        try (StandInFixture standIn = StandInFixture.rmi("messageuser")) {
            DsList list = standIn.server.getListManager().createList("messagingJMS");
            // The vm: URL starts an in-process broker; persistent=false and useJmx=false keep it
            // off disk and out of JMX.
            list.addItem("PROVIDER_URL=vm://builder?broker.persistent=false&broker.useJmx=false");
            assertTrue(list.save(null, "test").isOk());

            MessageBuilder.main(new String[0]);
            assertTrue(BroadcastMessagingService.getBroadCastMessagingService().isConnected());
        }
    }
}
