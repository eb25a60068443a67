package com.talvaria.transactiongrouping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;

/**
 * Object-API calls grouped in a user transaction over RMI against the stand-in: begin and the calls
 * inside run; the stand-in has no transaction coordinator, so commit comes back as error 0022.
 */
public class UserTransactionTest {

	@Test
	public void callsRunInsideTheTransactionAndCommitIsReported() throws Throwable {
		// The fixture is closed on every exit, failed asserts included.
		try (StandInFixture standIn = StandInFixture.rmi("trxuser")) {
			ServerImpl server = standIn.server;

			UserTransaction trx = new UserTransaction(server, true);
			assertTrue(trx.begin().isOk());
			assertEquals(1, trx.getBeginCount());
			// Created after begin, so its save runs inside the transaction.
			Lot lot = server.getLotManager().createLot("TRX-LOT");
			assertTrue(lot.save().isOk());
			// Saved on the server at once, inside the transaction: it was given a key there.
			assertTrue(lot.getKey() > 0);

			Response commit = trx.commit();
			assertTrue(commit.isError());
			assertEquals("0022", commit.getErrors()[0].getMessageId());
			// The first argument carries the text of the remote client error behind the failure.
			assertTrue(commit.getErrors()[0].getArguments()[0].contains("EJBCLIENT000027"));
			// After the failed commit, a rollback is not reported as ok either.
			assertFalse(trx.rollback().isOk());
		}
	}
}
