package com.talvaria.transactiongrouping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.manager.ServerFactoryImpl;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import standin.appserver.Settings;
import standin.appserver.StandInServer;

/**
 * Object-API calls grouped in a user transaction over RMI against the stand-in: begin and the calls
 * inside run; the stand-in has no transaction coordinator, so commit comes back as error 0022.
 */
public class UserTransactionTest {

	@Test
	public void callsRunInsideTheTransactionAndCommitIsReported() throws Throwable {
		System.setProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "JBoss");
		Settings settings = new Settings();
		settings.user = "trxuser";
		try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(0)) {
			settings.soapPort = a.getLocalPort();
			settings.rmiPort = b.getLocalPort();
		}
		StandInServer standIn = new StandInServer(settings);
		try {
			ProxyFactory factory = ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL");
			factory.login(settings.user, settings.password);
			ServerImpl server = (ServerImpl) ServerFactoryImpl.connectServer("trx", "1", factory, true);
			server.login(settings.user, settings.password);

			UserTransaction trx = new UserTransaction(server, true);
			assertTrue(trx.begin().isOk());
			assertEquals(1, trx.getBeginCount());
			Lot lot = server.getLotManager().createLot("TRX-LOT");
			assertTrue(lot.save().isOk());
			// Saved on the server at once, inside the transaction: it was given a key there.
			assertTrue(lot.getKey() > 0);

			Response commit = trx.commit();
			assertTrue(commit.isError());
			assertEquals("0022", commit.getErrors()[0].getMessageId());
			assertTrue(commit.getErrors()[0].getArguments()[0].contains("EJBCLIENT000027"));
			assertFalse(trx.rollback().isOk());
		} finally {
			standIn.close();
		}
	}
}
