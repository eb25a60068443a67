package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * Subclasses supply the SQL text that differs between database vendors for index queries, index
 * names and tablespace clauses.
 */
public abstract class VendorUtils
{
	private DBConnectionAdmin dbc;
	private ILogManager logger;
	
	protected VendorUtils(DBConnectionAdmin ca, ILogManager lm) throws Exception
	{
		// Works on the connection passed in, which its caller keeps and closes.
		dbc = ca;
		logger = lm;
	}
	
	/**
	 * The query must return the index name in column 1 and the column name in column 2, with each
	 * index's rows together and in column order, because the matching below depends on that order.
	 */
	protected abstract String getIndexedColumnsQuery(String fullTableName);
	protected abstract String getDropIndexName(String fullTableName, String indexName);
	
	public void dropIndexIfColumnsIndexed(String fullTableName, String[] indexedColumnNames) throws Exception
	{
		ResultSet rs = dbc.executeQuery(getIndexedColumnsQuery(fullTableName));
			// WE ARE INTERESTED IN TWO COLUMNS FROM THE RESULT SET: THE INDEX NAME AND THE
			// COLUMN NAME FOR EACH INDEXED COLUMN OF THE TABLE. AN INDEX IS DROPPED ONLY IF
			// EACH OF ITS COLUMNS MATCHES THE GIVEN COLUMN IN THE SAME RELATIVE POSITION.
		String indexName = null;
		// The empty string cannot equal a real index name, so the first row always starts a new
		// index.
		String currentIndex = "";
		String currentColumn = null;
		int currentColumnPosition = -1;
		boolean bDroppable = false;
		Vector droppableIndices = new Vector();
		
		while (rs.next())
		{
			indexName = rs.getString(1);
			currentColumn = rs.getString(2);
				// STARTING A NEW INDEX: RECORD THE PREVIOUS ONE IF IT MATCHED, THEN RESET
			if (!currentIndex.equalsIgnoreCase(indexName))
			{
				// The index matched only if every column it has agreed so far and it has exactly
				// as many columns as were given; an index with fewer columns fails this count.
				if (bDroppable == true && currentColumnPosition == indexedColumnNames.length)
					droppableIndices.add(getDropIndexName(fullTableName, currentIndex));
				currentIndex = indexName;
				currentColumnPosition = 0;
				bDroppable = true;
			}
				// COMPARE THIS COLUMN WITH THE EXPECTED COLUMN AT THE SAME POSITION
			if ((currentColumnPosition >= indexedColumnNames.length) || !currentColumn.equalsIgnoreCase(indexedColumnNames[currentColumnPosition]))
				bDroppable = false;
			++currentColumnPosition;
		}
			// THE LAST INDEX IN THE RESULT SET
		if (bDroppable == true && currentColumnPosition == indexedColumnNames.length)
			droppableIndices.add(getDropIndexName(fullTableName, indexName));
		DBExecute.closeResultSet(rs);
		// Drops run only after the result set is closed, so no index is changed while the query is
		// still being read.
		Iterator it = droppableIndices.iterator();
		while (it.hasNext())
		{
			String sql = "drop index " + (String)it.next();
			logger.logDebug(StackTrace.make(this), sql);
			dbc.execute(sql);
		}
	}
	
	protected abstract String getIndexTablespace(String tableSpaceName);
	
	/**
	 * Column names are joined in the given order, e.g. {"A","B"} gives "(A, B) ". The vendor
	 * tablespace clause is added after the closing parenthesis.
	 */
	public void createIndex(String fullTableName, String indexName, String[] columnNames, String tableSpaceName) throws Exception
	{
		StringBuffer sb = new StringBuffer(1024);
		sb.append("create index ");
		sb.append(indexName);
		sb.append(" on ");
		sb.append(fullTableName);
		sb.append("(");
		for (int i = 0; i < columnNames.length; i++)
		{
			if (i > 0)
				sb.append(", ");
			sb.append(columnNames[i]);
		}
		sb.append(") ");
		sb.append(getIndexTablespace(tableSpaceName));
		logger.logDebug(StackTrace.make(this), sb.toString());
		dbc.execute(sb.toString());
	}
}
