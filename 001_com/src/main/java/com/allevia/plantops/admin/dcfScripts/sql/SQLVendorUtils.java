/*
 * Fills in the VendorUtils hooks with SQL Server syntax: a catalog query that lists the index name
 * and column name pairs for a table, a drop-index name written as table.index, and a tablespace
 * clause written as "on <name>".
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.VendorUtils;

public class SQLVendorUtils extends VendorUtils
{
	public SQLVendorUtils(DBConnectionAdmin dua, ILogManager alm)
	throws Exception
	{
		super(dua, alm);
	}
	@Override
	protected String getIndexedColumnsQuery(String table_name)
	{
		// The result is ordered by index name and then by the column's position in the index, so
		// each index's columns come together in key order.
		StringBuffer sql = new StringBuffer(1024);
		sql.append("select sys.sysindexes.name, sys.syscolumns.name ");
		sql.append("from sys.syscolumns ");
		sql.append("join sys.index_columns ");
		sql.append("on sys.syscolumns.id = sys.index_columns.object_id ");
		sql.append("and sys.syscolumns.colid = sys.index_columns.column_id ");
		sql.append("join sys.sysindexes ");
		sql.append("on sys.index_columns.object_id = sys.sysindexes.id ");
		sql.append("and sys.index_columns.index_id = sys.sysindexes.indid ");
		sql.append("where sys.syscolumns.id = object_id('");
		sql.append(table_name);
		sql.append("') ");
		sql.append("order by sys.sysindexes.name, sys.index_columns.index_column_id ");
		return sql.toString();
	}
	@Override
	protected String getDropIndexName(String table_name, String index_name)
	{
		return table_name + "." + index_name;
	}
	@Override
	protected String getIndexTablespace(String tblspc)
	{
		// The tablespace name is returned as an on clause, ready to be appended to a statement.
		return "on " + tblspc;
	}
}
