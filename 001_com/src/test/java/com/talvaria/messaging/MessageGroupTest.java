/*
 * Checks that two MessageGroup members with the same group name and TCP port find each other, and
 * that a message sent by one reaches the other's listener with its id, value and sender address.
 */
package com.talvaria.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.allevia.compatibility.manager.StandInFixture;

/**
 * Two members of one message group, each with its own JGroups channel over TCP on 127.0.0.1 in this
 * JVM: one sends, the other's listener receives.
 */
public class MessageGroupTest {

	@Test
	public void membersSendAndReceive() throws Exception {
		// IPv4 and the loopback bind address are set before any channel is created.
		System.setProperty("java.net.preferIPv4Stack", "true");
		System.setProperty("jgroups.bind_addr", "127.0.0.1");
		int port = StandInFixture.freePort();
		// Putting the port in the name keeps the group and its configuration file apart from other
		// runs.
		String name = "mg-test-" + port;
		MessageGroup a = member(name, port);
		MessageGroup b = member(name, port);
		LinkedBlockingQueue<MessageGroupEvent> heard = new LinkedBlockingQueue<>();
		b.addMessageListener(heard::add);
		try {
			a.connect();
			b.connect();
			// Membership forms in the background; waits up to 100 times 100 ms for a view of two.
			for (int i = 0; i < 100 && a.getMessageGroupSize() < 2; i++)
				Thread.sleep(100);
			assertEquals(2, a.getMessageGroupSize());

			assertTrue(a.send(null, "greeting", "hello"));
			MessageGroupEvent event = heard.poll(10, TimeUnit.SECONDS);
			assertEquals(MessageGroupEvent.MESSAGE_RECEIVED, event.getEventType());
			assertEquals("greeting", event.getMessageId());
			assertEquals("hello", event.getValue());
			assertEquals(a.getChannel().getAddress(), event.getSender());
		} finally {
			a.close();
			b.close();
			// Removes the configuration file named after the group from the working directory.
			new File(name + "_tcp.xml").delete();
		}
	}

	private static MessageGroup member(String name, int port) {
		MessageGroup group = new MessageGroup();
		group.setGroupName(name);
		group.setHost1("127.0.0.1");
		group.setTcpHostPort(Integer.toString(port));
		return group;
	}
}
