package com.talvaria.applicationlog.service;

import com.talvaria.applicationlog.domain.ApplicationLog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 * Reads and writes application log messages in the APPLICATIONLOG text table of the local HSQLDB
 * server (database xdb) that Environment creates and starts. Writing also purges messages beyond
 * the retention settings of ApplicationLogConfigurationData.
 */
public class ApplicationLogService {
	static final String DB_URL = "jdbc:hsqldb:hsql://localhost/xdb";
	static final String COLUMNS = "SEQUENCE_NUMBER, APPLICATION, APPLOGKEY, PARENTAPPLOGKEY, "
			+ "APPMESSAGELEVELNAME, LOGMESSAGE, LOGTIME";
	static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private ApplicationLogService() {
	}

	private static Connection getConnection() throws SQLException {
		return DriverManager.getConnection(DB_URL, "sa", "");
	}

	/** Writes the message with the next sequence number, then applies the retention settings. */
	public static void writeApplicationLogMessage(ApplicationLog log) throws SQLException {
		Connection con = getConnection();
		try {
			// The sequence number comes from APPLOGSEQUENCE; the one in log is not used.
			PreparedStatement stmt = con.prepareStatement("INSERT INTO APPLICATIONLOG (" + COLUMNS
					+ ") VALUES (NEXT VALUE FOR APPLOGSEQUENCE, ?, ?, ?, ?, ?, ?)");
			stmt.setLong(1, log.getApplicationKey());
			stmt.setLong(2, log.getApplicationLogItemKey());
			stmt.setLong(3, log.getParentApplicationLogItemKey());
			stmt.setString(4, log.getApplicationLogItemName());
			stmt.setString(5, log.getLogMessage());
			stmt.setTimestamp(6, log.getLogTime());
			stmt.executeUpdate();
			stmt.close();
			// Runs on the same connection after the insert, so the new message is among those
			// counted.
			purge(con, log.getApplicationLogItemKey());
		} finally {
			con.close();
		}
	}

	/** Removes messages older than the retention period and the oldest beyond the count. */
	private static void purge(Connection con, long itemKey) throws SQLException {
		int days = ApplicationLogConfigurationData.getRetentionPeriod();
		// A period of 0 or less skips the age purge; it covers all items, not only itemKey.
		if (days > 0) {
			PreparedStatement stmt = con.prepareStatement("DELETE FROM APPLICATIONLOG WHERE LOGTIME < ?");
			// days is widened to long by DAY_MILLIS: 30 days is 2,592,000,000 ms, beyond the int
			// range.
			stmt.setTimestamp(1, new Timestamp(System.currentTimeMillis() - days * DAY_MILLIS));
			stmt.executeUpdate();
			stmt.close();
		}
		int count = ApplicationLogConfigurationData.getRetentionCount();
		// The count purge only touches messages of itemKey.
		if (count > 0) {
			// The sequence number of the oldest message to keep.
			PreparedStatement stmt = con.prepareStatement("SELECT SEQUENCE_NUMBER FROM APPLICATIONLOG "
					+ "WHERE APPLOGKEY = ? ORDER BY SEQUENCE_NUMBER DESC");
			stmt.setLong(1, itemKey);
			ResultSet rs = stmt.executeQuery();
			long oldestKept = -1;
			int n = 0;
			while (rs.next() && n < count) {
				oldestKept = rs.getLong(1);
				n++;
			}
			boolean more = n == count && rs.next();
			rs.close();
			stmt.close();
			if (more) {
				stmt = con.prepareStatement(
						"DELETE FROM APPLICATIONLOG WHERE APPLOGKEY = ? AND SEQUENCE_NUMBER < ?");
				stmt.setLong(1, itemKey);
				stmt.setLong(2, oldestKept);
				stmt.executeUpdate();
				stmt.close();
			}
		}
	}

	/** The messages of the items logged between from and to (null: open), oldest first. */
	public static Vector getApplicationLogMessages(Date from, Date to, long[] itemKeys) throws SQLException {
		return getApplicationLogMessages(from, to, itemKeys, 0, -1);
	}

	/**
	 * One page of the messages of the items logged between from and to (null: open), oldest
	 * first; startNumber is the index of the first message returned (0 for the first), a pageSize
	 * of 0 or less returns all from there.
	 */
	public static Vector getApplicationLogMessages(Date from, Date to, long[] itemKeys, int startNumber,
			int pageSize) throws SQLException {
		Vector result = new Vector();
		// No keys would give an empty IN list, so return before connecting.
		if (itemKeys == null || itemKeys.length == 0)
			return result;
		Connection con = getConnection();
		try {
			PreparedStatement stmt = con.prepareStatement("SELECT " + COLUMNS + " FROM APPLICATIONLOG WHERE "
					+ where(from, to, itemKeys) + " ORDER BY SEQUENCE_NUMBER");
			bind(stmt, from, to, itemKeys);
			ResultSet rs = stmt.executeQuery();
			int index = 0;
			// Paging skips rows here rather than in SQL: startNumber 20, pageSize 10 reads rows 0
			// to 29 and returns 20 to 29.
			while (rs.next() && (pageSize <= 0 || result.size() < pageSize)) {
				// A startNumber of 0 or less skips nothing.
				if (index++ < startNumber)
					continue;
				ApplicationLog log = new ApplicationLog();
				log.setSequenceNumber(rs.getLong(1));
				log.setApplicationKey(rs.getLong(2));
				log.setApplicationLogItemKey(rs.getLong(3));
				log.setParentApplicationLogItemKey(rs.getLong(4));
				log.setApplicationLogItemName(rs.getString(5));
				log.setLogMessage(rs.getString(6));
				log.setLogTime(rs.getTimestamp(7));
				result.addElement(log);
			}
			rs.close();
			stmt.close();
		} finally {
			con.close();
		}
		return result;
	}

	/** The number of messages of the items logged between from and to (null: open). */
	public static long getApplicationLogMessagesCount(Date from, Date to, long[] itemKeys) throws SQLException {
		if (itemKeys == null || itemKeys.length == 0)
			return 0;
		Connection con = getConnection();
		try {
			PreparedStatement stmt = con.prepareStatement(
					"SELECT COUNT(*) FROM APPLICATIONLOG WHERE " + where(from, to, itemKeys));
			bind(stmt, from, to, itemKeys);
			ResultSet rs = stmt.executeQuery();
			// COUNT(*) always yields a row; the 0 covers the unexpected case.
			long count = rs.next() ? rs.getLong(1) : 0;
			rs.close();
			stmt.close();
			return count;
		} finally {
			con.close();
		}
	}

	/**
	 * One placeholder per key, 3 keys giving "APPLOGKEY IN (?, ?, ?)"; both date bounds are
	 * inclusive.
	 */
	private static String where(Date from, Date to, long[] itemKeys) {
		StringBuffer sql = new StringBuffer("APPLOGKEY IN (");
		for (int i = 0; i < itemKeys.length; i++)
			sql.append(i == 0 ? "?" : ", ?");
		sql.append(")");
		if (from != null)
			sql.append(" AND LOGTIME >= ?");
		if (to != null)
			sql.append(" AND LOGTIME <= ?");
		return sql.toString();
	}

	private static void bind(PreparedStatement stmt, Date from, Date to, long[] itemKeys) throws SQLException {
		// Parameter order must follow where(): keys, then from, then to; 2 keys with both dates
		// bind 1-2, 3 and 4.
		int p = 1;
		for (int i = 0; i < itemKeys.length; i++)
			stmt.setLong(p++, itemKeys[i]);
		if (from != null)
			stmt.setTimestamp(p++, new Timestamp(from.getTime()));
		if (to != null)
			stmt.setTimestamp(p++, new Timestamp(to.getTime()));
	}
}
