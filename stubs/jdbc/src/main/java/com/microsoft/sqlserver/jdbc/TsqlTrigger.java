/*
 * Part of the SQL Server JDBC driver stand-in (see SQLServerDriver): the H2 row trigger that runs
 * the statements of a T-SQL trigger kept by SqlServerDialect, with "from inserted" and
 * "from deleted" reading the row after and before the change.
 */
package com.microsoft.sqlserver.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.Trigger;

public class TsqlTrigger implements Trigger {
    private static final Pattern ROWS = Pattern.compile("(?i)\\bfrom\\s+(inserted|deleted)\\b");
    private String table;
    private final List<String> statements = new ArrayList<>();
    private final List<String> columns = new ArrayList<>();

    public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
            throws SQLException {
        table = tableName;
        try (PreparedStatement ps = conn.prepareStatement("select definition from sys.trigger_bodies where name = ?")) {
            ps.setString(1, triggerName);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                for (String stmt : SqlServerDialect.split(rs.getString(1))) {
                    if (!stmt.trim().isEmpty()) {
                        statements.add(stmt);
                    }
                }
            }
        }
        try (PreparedStatement ps = conn.prepareStatement("select COLUMN_NAME from INFORMATION_SCHEMA.COLUMNS"
                + " where TABLE_SCHEMA = ? and TABLE_NAME = ? order by ORDINAL_POSITION")) {
            ps.setString(1, schemaName);
            ps.setString(2, tableName);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    columns.add(rs.getString(1));
                }
            }
        }
    }

    public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
        for (String stmt : statements) {
            List<Object> values = new ArrayList<>();
            Matcher m = ROWS.matcher(stmt);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                Object[] row = m.group(1).equalsIgnoreCase("inserted") ? newRow : oldRow;
                String rows;
                if (row == null) {
                    rows = "(select * from " + table + " where 1 = 0) as " + m.group(1);
                } else {
                    rows = "(values (" + String.join(", ", java.util.Collections.nCopies(row.length, "?")) + ")) as "
                            + m.group(1) + " (" + String.join(", ", columns) + ")";
                    values.addAll(java.util.Arrays.asList(row));
                }
                m.appendReplacement(sb, Matcher.quoteReplacement("from " + rows));
            }
            m.appendTail(sb);
            try (PreparedStatement ps = conn.prepareStatement(SqlServerDialect.rewrite(sb.toString()))) {
                for (int i = 0; i < values.size(); i++) {
                    ps.setObject(i + 1, values.get(i));
                }
                ps.executeUpdate();
            }
        }
    }

    public void close() {
    }

    public void remove() {
    }
}
