/*
 * Loads a fixed set of English (en/US) display texts for transaction statuses and states, and for
 * lot, carrier, box and order-close types, under the message pack named PlantOperationsTrxMessage.
 * The entry point first reads the site number and current PID. It then finds or creates the
 * message pack and its en/US locale pack, deletes the rows already stored for both, and inserts
 * one MESSAGE_ID row and one LOCALE_MESSAGE row per entry. New pack keys come from a shared
 * counter row, and every statement is built as SQL text whose string literals are quoted for the
 * connection's database vendor.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBURL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.regexp.RE;

/**
 * Creates the PlantOperations transaction message pack and inserts its messages.
 */
public class TrxMessagePackUtils
{
	/**
	 * Locale codes used to find the system-defined LOCALE row whose locale pack receives the
	 * texts; if that row is missing, the load stops with an exception.
	 */
	private static final String LOCALE_LANGUAGE = "en";
	private static final String LOCALE_COUNTRY = "US";
	/**
	 * Written into the trx_id column of every row this class inserts.
	 */
	private static final String TRX_ID = "system message pack";

	/**
	 * Rerunning replaces the pack's messages instead of duplicating them, because both message
	 * tables are cleared for these pack keys before the inserts.
	 */
	public static void loadPlantOpsTrxMessagePack(DBConnectionAdmin dbAdmin) throws Exception
	{
		// Maps message id to English text; ids are map keys, so each id produces exactly one pair
		// of rows below even where texts repeat, as with Normal.
		HashMap msgId_msgText_map = new HashMap();
		msgId_msgText_map.put( "TRX_STATUS_CLOSED", "Closed" );
		msgId_msgText_map.put( "TRX_STATUS_COMPLETED", "Completed" );
		msgId_msgText_map.put( "TRX_STATUS_CREATED", "Created" );
		msgId_msgText_map.put( "TRX_STATUS_FINISHED", "Finished" );
		msgId_msgText_map.put( "TRX_STATUS_RECEIVED", "Received" );
		msgId_msgText_map.put( "TRX_STATUS_SHIPPED", "Shipped" );
		msgId_msgText_map.put( "TRX_STATUS_STARTED", "Started" );

		msgId_msgText_map.put( "TRX_STATE_CONSUME", "Consume" );
		msgId_msgText_map.put( "TRX_STATE_DESTRUCTIVESAMPLE", "DestructiveSample" );
		msgId_msgText_map.put( "TRX_STATE_HOLD", "Hold" );
		msgId_msgText_map.put( "TRX_STATE_NORMAL", "Normal" );
		msgId_msgText_map.put( "TRX_STATE_QUARANTINE", "Quarantine" );
		msgId_msgText_map.put( "TRX_STATE_PAUSE", "Pause" );
		msgId_msgText_map.put( "TRX_STATE_REVIVE", "Revive" );
		msgId_msgText_map.put( "TRX_STATE_SCRAP", "Scrap" );

		msgId_msgText_map.put( "LOT_TYPE_NORMAL", "Normal" );
		msgId_msgText_map.put( "LOT_TYPE_UNSERIALIZED", "Unserialized" );
		msgId_msgText_map.put( "LOT_TYPE_SERIALIZED", "Serialized" );
		msgId_msgText_map.put( "LOT_TYPE_BULK", "Bulk" );
		msgId_msgText_map.put( "LOT_TYPE_FLOW", "Flow" );
		msgId_msgText_map.put( "LOT_TYPE_PARTIAL", "Partial" );

		msgId_msgText_map.put( "CARRIER_TYPE_NORMAL", "Normal" );
		msgId_msgText_map.put( "CARRIER_TYPE_INVENTORY", "Inventory" );
		msgId_msgText_map.put( "CARRIER_TYPE_BIN", "Bin" );

		msgId_msgText_map.put( "BOX_TYPE_GROUP", "Group" );
		msgId_msgText_map.put( "BOX_TYPE_NORMAL", "Normal" );
		msgId_msgText_map.put( "BOX_TYPE_REUSABLE", "Reuseable" );
		msgId_msgText_map.put( "BOX_TYPE_TRACKED_REUSABLE", "Tracked_Reuseable" );

		msgId_msgText_map.put( "ORDER_CLOSE_TYPE_BUILD_TO_ORDER", "Build To Order" );
		msgId_msgText_map.put( "ORDER_CLOSE_TYPE_BUILD_TO_STOCK", "Build To Stock" );

		// Site number is -1 when SITE_INFO has no row or can't be queried, while a missing PID
		// throws.
		int siteNum = getSiteNum( dbAdmin );
		int currentPid = getCurrentPid( dbAdmin );
		// The message pack is resolved first because the locale pack lookup and insert both
		// reference its key.
		long messagePackKey = fetchOrCreateMessagePack( dbAdmin, siteNum, currentPid );
		long localePackKey = fetchOrCreateLocalePack( dbAdmin, messagePackKey, siteNum, currentPid );
		// Clears rows left by an earlier run so the inserts below don't repeat ids already stored
		// for these packs.
		deleteMessageIds( dbAdmin, messagePackKey, siteNum, currentPid );
		deleteMessages( dbAdmin, localePackKey, siteNum, currentPid );

		// HashMap iteration order is unspecified, so the rows go in no fixed order.
		for( Iterator itr = msgId_msgText_map.keySet().iterator(); itr.hasNext(); )
		{
			String messageId = (String)itr.next();
			String messageText = (String)msgId_msgText_map.get( messageId );
			// Each id row is inserted just before its text, pairing every MESSAGE_ID row with one
			// LOCALE_MESSAGE row of the same id.
			insertMessageId( dbAdmin, messagePackKey, siteNum, currentPid, messageId );
			insertMessageText( dbAdmin, messagePackKey, localePackKey, siteNum, currentPid, messageId,
					messageText );
		}
	}


	/**
	 * Removes every MESSAGE_ID row of the pack; a SQLException from the delete is ignored and the
	 * load continues.
	 */
	private static void deleteMessageIds(DBConnectionAdmin dbAdmin, long messagePackKey, int siteNum, int currentPid) throws Exception
	{
		String delText = "delete from MESSAGE_ID where message_pack_key = " +
						Long.toString( messagePackKey );
		try
		{
			dbAdmin.execute( delText );
		}
		catch( SQLException exception )
		{
			// no existing messages to delete
		}
	}


	/**
	 * Removes every LOCALE_MESSAGE row of the locale pack; a SQLException from the delete is
	 * ignored.
	 */
	private static void deleteMessages(DBConnectionAdmin dbAdmin, long localePackKey, int siteNum, int currentPid) throws Exception
	{
		String delText = "delete from LOCALE_MESSAGE where locale_pack_key = " +
						Long.toString( localePackKey );
		try
		{
			dbAdmin.execute( delText );
		}
		catch( SQLException exception )
		{
			// no existing messages to delete
		}
	}


	/**
	 * The id goes through toDBString, so quotes inside it are doubled and the vendor's literal
	 * prefix is applied.
	 */
	private static void insertMessageId(DBConnectionAdmin dbAdmin, long messagePackKey,
		int siteNum, int currentPid, String messageId) throws Exception
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append( "insert into MESSAGE_ID (" );
		buffer.append( "message_pack_key, " );
		buffer.append( "site_num, " );
		buffer.append( "message_id, " );
		buffer.append( "xfr_insert_pid, " );
		buffer.append( "xfr_update_pid, " );
		buffer.append( "trx_id) " );
		buffer.append( "values (" );
		buffer.append( Long.toString( messagePackKey ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( siteNum ) );
		buffer.append( ", " );
		buffer.append( toDBString( dbAdmin, messageId ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( currentPid ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( currentPid ) );
		buffer.append( ", '" );
		buffer.append( TRX_ID );
		buffer.append( "' )" );
		dbAdmin.execute( buffer.toString() );
	}

	/**
	 * Stores the text against both the locale pack key and the message pack key, with id and text
	 * each quoted by toDBString.
	 */
	private static void insertMessageText(DBConnectionAdmin dbAdmin,
			long messagePackKey, long localePackKey, int siteNum, int currentPid,
			String messageId, String messageText) throws Exception
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append( "insert into LOCALE_MESSAGE (" );
		buffer.append( "locale_pack_key, " );
		buffer.append( "site_num, " );
		buffer.append( "message_id, " );
		buffer.append( "message, " );
		buffer.append( "message_pack_key, " );
		buffer.append( "xfr_insert_pid, " );
		buffer.append( "xfr_update_pid, " );
		buffer.append( "trx_id) " );
		buffer.append( "values (" );
		buffer.append( Long.toString( localePackKey ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( siteNum ) );
		buffer.append( ", " );
		buffer.append( toDBString( dbAdmin, messageId ) );
		buffer.append( ", " );
		buffer.append( toDBString( dbAdmin, messageText ) );
		buffer.append( ", " );
		buffer.append( Long.toString( messagePackKey ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( currentPid ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( currentPid ) );
		buffer.append( ", '" );
		buffer.append( TRX_ID );
		buffer.append( "' )" );
		dbAdmin.execute( buffer.toString() );
	}

	/**
	 * Looks the pack up by its fixed name and takes the first row's key; with no row it creates
	 * the pack and returns the new key.
	 */
	private static long fetchOrCreateMessagePack(DBConnectionAdmin dbAdmin,
									int siteNum, int currentPid) throws Exception
	{
		long messagePackKey = -1;
		String query = "select message_pack_key from MESSAGE_PACK where " +
						"message_pack_name = 'PlantOperationsTrxMessage'";
		ResultSet rs = dbAdmin.executeQuery( query );
		if( rs.next() )
		{
			// message pack key
			messagePackKey = rs.getLong( 1 );
		}
		else
		{
			messagePackKey = createMessagePack( dbAdmin, siteNum, currentPid );
		}
		return messagePackKey;
	}

	/**
	 * The result set is closed before the check; a key still at -1 means no row matched and
	 * becomes an exception.
	 */
	private static long getLocaleKey(DBConnectionAdmin dbAdmin) throws Exception
	{
		StringBuffer query = new StringBuffer();
		query.append( "select locale_key from LOCALE where iso_language_code = '" );
		query.append( LOCALE_LANGUAGE );
		query.append( "' and iso_country_code = '" );
		query.append( LOCALE_COUNTRY );
		query.append( "' and system_defined = 1" );

		long localeKey = -1;
		ResultSet rs = dbAdmin.executeQuery( query.toString() );
		if( rs.next() )
		{
			// locale key
			localeKey = rs.getLong( 1 );
		}
		DBExecute.closeResultSet( rs );

		if( localeKey == -1 )
		{
			throw new Exception( "Unable to lookup Locale for " +
									LOCALE_LANGUAGE + "/" + LOCALE_COUNTRY );
		}

		return localeKey;
	}

	/**
	 * Finds the locale pack that pairs this message pack with the en/US locale, or creates one
	 * when none exists.
	 */
	private static long fetchOrCreateLocalePack(DBConnectionAdmin dbAdmin,
									long messagePackKey, int siteNum, int currentPid)
									throws Exception
	{
		long localePackKey = -1;
		long localeKey = getLocaleKey( dbAdmin );
		String query = "select locale_pack_key from LOCALE_PACK where " +
						"message_pack_key = " + Long.toString( messagePackKey ) + " and " +
						"locale_key = " + Long.toString( localeKey );
		ResultSet rs = dbAdmin.executeQuery( query );
		if( rs.next() )
		{
			// locale pack key
			localePackKey = rs.getLong( 1 );
		}
		else
		{
			localePackKey = createLocalePack( dbAdmin, messagePackKey,
										siteNum, currentPid, localeKey );
		}
		return localePackKey;
	}

	/**
	 * Returns the fresh key drawn from getBuildtimeKey, not a value read back from MESSAGE_PACK.
	 */
	private static long createMessagePack(DBConnectionAdmin dbAdmin,
									int siteNum, int currentPid) throws Exception
	{
		long messagePackKey = -1;
		long buildtimeKey = getBuildtimeKey( dbAdmin );

		// Picks the smallest user key among users belonging to a group with privilege 4; that user
		// is recorded as both creator and last modifier.
		String query = "select min( APP_USER.user_key ) from APP_USER, APP_GROUP, " +
						"APP_USER_GROUP_LIST where " +
						"APP_USER.user_key = APP_USER_GROUP_LIST.user_key and " +
						"APP_GROUP.group_key = APP_USER_GROUP_LIST.group_key and " +
						"APP_GROUP.privilege = 4";
		ResultSet rs = dbAdmin.executeQuery( query );
		if( rs.next() )
		{
			long adminUserKey = rs.getLong( 1 );
			rs.close();

			// The vendor's current-time expression is appended unquoted, so the database evaluates
			// it for both time columns.
			String timeFunc = getCurrentTimeFunc( dbAdmin );
			StringBuffer buffer = new StringBuffer();
			buffer.append( "insert into MESSAGE_PACK (" );
			buffer.append( "message_pack_key, " );
			buffer.append( "site_num, " );
			buffer.append( "message_pack_name, " );
			buffer.append( "creator_key, " );
			buffer.append( "creation_time, " );
			buffer.append( "last_modifier_key, " );
			buffer.append( "last_modified_time, " );
			buffer.append( "xfr_insert_pid, " );
			buffer.append( "xfr_update_pid, " );
			buffer.append( "trx_id, " );
			buffer.append( "system_defined ) " );
			buffer.append( "values (" );
			buffer.append( Long.toString( buildtimeKey ) );
			buffer.append( ", " );
			buffer.append( Integer.toString( siteNum ) );
			buffer.append( ", '" );
			buffer.append( "PlantOperationsTrxMessage" );
			buffer.append( "', " );
			buffer.append( Long.toString( adminUserKey ) );
			buffer.append( ", " );
			buffer.append( timeFunc );
			buffer.append( ", " );
			buffer.append( Long.toString( adminUserKey ) );
			buffer.append( ", " );
			buffer.append( timeFunc );
			buffer.append( ", " );
			buffer.append( Integer.toString( currentPid ) );
			buffer.append( ", " );
			buffer.append( Integer.toString( currentPid ) );
			buffer.append( ", '" );
			buffer.append( TRX_ID );
			buffer.append( "', 1 )" );
			dbAdmin.execute( buffer.toString() );
		}
		else
		{
			throw new Exception( "Unable to retrieve an admin user key." );
		}

		return buildtimeKey;
	}

	/**
	 * Inserts a locale pack with its own new key, font size 10 and system_defined 0, linked to the
	 * message pack and locale, and returns that key.
	 */
	private static long createLocalePack(DBConnectionAdmin dbAdmin,
							long messagePackKey, int siteNum, int currentPid,
							long localeKey) throws Exception
	{
		long localePackKey = -1;
		long buildtimeKey = getBuildtimeKey( dbAdmin );

		StringBuffer buffer = new StringBuffer();
		buffer.append( "insert into LOCALE_PACK (" );
		buffer.append( "locale_pack_key, " );
		buffer.append( "site_num, " );
		buffer.append( "message_pack_key, " );
		buffer.append( "font_size, " );
		buffer.append( "xfr_insert_pid, " );
		buffer.append( "xfr_update_pid, " );
		buffer.append( "trx_id, " );
		buffer.append( "system_defined, " );
		buffer.append( "locale_key ) " );
		buffer.append( "values (" );
		buffer.append( Long.toString( buildtimeKey ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( siteNum ) );
		buffer.append( ", " );
		buffer.append( Long.toString( messagePackKey ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( 10 ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( currentPid ) );
		buffer.append( ", " );
		buffer.append( Integer.toString( currentPid ) );
		buffer.append( ", '" );
		buffer.append( TRX_ID );
		buffer.append( "', 0, " );
		buffer.append( Long.toString( localeKey ) );
		buffer.append( " )" );
		dbAdmin.execute( buffer.toString() );

		return buildtimeKey;
	}

	/**
	 * Each call consumes one number: with the counter at 500, a run that creates both packs gives
	 * the message pack 501 and the locale pack 502.
	 */
	private static long getBuildtimeKey( DBConnectionAdmin dbAdmin ) throws Exception
	{
		long sequenceNumber = -1;
		// Incrementing before reading makes the value read the one reserved by this call rather
		// than the last one already handed out.
		String enterprise_seq = "update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 where seq_num_id = 1";
		dbAdmin.execute(enterprise_seq);

		ResultSet enterprise_rs = dbAdmin.executeQuery("select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1");
		if (enterprise_rs.next())
		{
			sequenceNumber = enterprise_rs.getLong(1);
			enterprise_rs.close();
		}
		else
		{
			throw new Exception( "Unable to get buildtime sequence number." );
		}

		return sequenceNumber;
	}

	/**
	 * Reads the first row of XFR_CURRENT_PID and throws when there is none, since every inserted
	 * row records this PID.
	 */
	private static int getCurrentPid( DBConnectionAdmin dbAdmin ) throws Exception
	{
		int currentPid = -1;
		ResultSet pid_rs = dbAdmin.executeQuery( "select pid from XFR_CURRENT_PID" );
		if( pid_rs.next() )
		{
			currentPid = pid_rs.getInt( 1 );
			pid_rs.close();
		}
		else
		{
			throw new Exception( "Unable to get current PID." );
		}

		return currentPid;
	}

	/**
	 * A SQLException is swallowed, so a missing SITE_INFO table leaves -1 instead of stopping the
	 * load.
	 */
	private static int getSiteNum( DBConnectionAdmin dbAdmin ) throws Exception
	{
		int siteNum = -1;
		try
		{
			ResultSet rs = dbAdmin.executeQuery( "select site_num from SITE_INFO" );
			if( rs.next() )
			{
				siteNum = rs.getInt( 1 );
			}
			rs.close();
		}
		catch( SQLException exception )
		{
			// no site_info table
		}
		return siteNum;
	}

	/**
	 * Maps the connection's vendor code to its SQL current-time expression; an unrecognized vendor
	 * throws before the MESSAGE_PACK insert runs.
	 */
	private static String getCurrentTimeFunc( DBConnectionAdmin dbAdmin ) throws Exception
	{
		String timeFunc = null;
		DBURL url = dbAdmin.getDbUrl();
		switch( url.getVendorCode() )
		{
			case IDBConfigConstants.SQL_SERVER_DB_VENDOR: // SQL Server
				timeFunc = "getdate()";
				break;
			case IDBConfigConstants.DB2_DB_VENDOR: // DB2
				timeFunc = "CURRENT TIMESTAMP";
				break;
			case IDBConfigConstants.ORACLE_DB_VENDOR: // Oracle
				timeFunc = "SYSDATE";
				break;
			default:
				throw new Exception( "Unknown DB Vendor type." );
		}
		return timeFunc;
	}

	/**
	 * Doubles each single quote and wraps the value in quotes: it's becomes 'it''s'. On SQL Server
	 * the literal starts with N to make it a Unicode string.
	 */
	private static String toDBString(DBConnectionAdmin dbAdmin, String value) throws Exception
	{
		String prefix = null;
		DBURL url = dbAdmin.getDbUrl();
		switch( url.getVendorCode() )
		{
			case IDBConfigConstants.SQL_SERVER_DB_VENDOR: // SQL Server: unicode string literal
				prefix = "N'";
				break;
			default:
				prefix = "'";
				break;
		}
		RE re = new RE( "'" );
		// Passing flag 0 to subst replaces every match, not only the first.
		return prefix + re.subst( value, "''", 0 ) + "'";
	}

	private static final String dburl = "sql:type4:dbhost.example:sample_db:db_user:db_password";
	private static final int port = 1433;
	/**
	 * Runs the load once over a connection built from the fixed URL and port, printing only the
	 * exception message on failure.
	 */
	public static void main(String[] args)
	{
		try
		{
			DBURL url = new DBURL( dburl, port );
			DBConnectionAdmin admin = DBConnectionFactory.openAdminConnection(
				1, url );
			TrxMessagePackUtils.loadPlantOpsTrxMessagePack( admin );
		}
		catch( Exception exception )
		{
			System.out.println( exception.getMessage() );
		}
	}
}
