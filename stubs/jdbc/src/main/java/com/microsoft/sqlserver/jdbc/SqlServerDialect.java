/*
 * Part of the SQL Server JDBC driver stand-in (see SQLServerDriver): wraps an H2 connection so that
 * the SQL Server statements the database tools send run on H2.
 * - DDL (create/alter): "clustered"/"nonclustered" are dropped, and so are filegroup clauses
 *   ") on [FILEGROUP]" at the end of a statement or before a comma or closing parenthesis (H2 has a
 *   single storage area).
 * - Stored procedures in their plain T-SQL form "create procedure name @p type, ... as [begin]
 *   stmt; stmt; ... [end]" are kept in sys.procedures; "{call name(?, ...)}" runs their statements
 *   in order, each "@p" replaced by the bound value; "drop procedure name" removes one. In a body,
 *   "exec name" calls another kept procedure, "exec ( text )" runs the text the expression gives
 *   (dynamic SQL) and "if [not] exists ( query ) statement" runs the statement on that condition.
 *   Not supported: variables, else, loops, cursors, result sets from procedures.
 * - Triggers "create trigger name on table after insert[, update][, delete] as stmt; ..." become H2
 *   row triggers that run the statements through TsqlTrigger, "from inserted" and "from deleted"
 *   reading the new and the old row.
 * - "select ... into new_table from ..." makes the table from the query; "a & n" is bitand(a, n);
 *   "convert(type, value, style)" converts without the style (the dates written are ISO);
 *   "drop index table.index" and "drop index name on table" drop the index; the system procedure
 *   sp_rename renames a table.
 * - "drop table" drops a table that views depend on, as SQL Server does: the views stay and name the
 *   table by its name (H2 refuses; the views are dropped with the table and made again).
 * - A small SQL Server catalog in schema "sys", on the search path, made once per database from
 *   H2's INFORMATION_SCHEMA over the tables, views, triggers, constraints and kept procedures of
 *   schema PUBLIC: sysobjects and sys.objects, sysindexes and sysindexkeys, syscolumns, systypes
 *   and sys.types, sysconstraints and sysreferences, sys.indexes, sys.index_columns, sys.columns
 *   and sys.filegroups, object_id(), object_name(), col_name(), indexproperty(); sysfilegroups (the
 *   one filegroup PRIMARY), sys.schemas (dbo) and sys.stats (empty: H2 makes no statistics).
 * - An unqualified column of a join's ON clause that H2 finds ambiguous is taken from the first
 *   table of the FROM clause, as SQL Server's scoping does for the queries the tools send.
 * - The metadata names the product "Microsoft SQL Server", as the real driver does.
 */
package com.microsoft.sqlserver.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SqlServerDialect {
    private static final Pattern CREATE_PROC = Pattern.compile(
            "(?is)^\\s*create\\s+proc(?:edure)?\\s+(?:\\[?dbo\\]?\\.)?\\[?(\\w+)\\]?(.*?)\\bas\\b(.*)$");
    private static final Pattern DROP_PROC = Pattern.compile(
            "(?is)^\\s*drop\\s+proc(?:edure)?\\s+(?:\\[?dbo\\]?\\.)?\\[?(\\w+)\\]?\\s*;?\\s*$");
    private static final Pattern CALL = Pattern.compile(
            "(?is)^\\s*\\{\\s*call\\s+(?:\\[?\\w+\\]?\\.)?\\[?(\\w+)\\]?\\s*(?:\\((.*)\\))?\\s*\\}\\s*$");
    private static final Pattern PARAM = Pattern.compile("(?i)@(\\w+)");
    private static final Pattern DDL = Pattern.compile("(?is)^\\s*(create|alter)\\b.*");
    private static final Pattern CLUSTERED = Pattern.compile("(?i)\\b(non)?clustered\\b");
    private static final Pattern FILEGROUP = Pattern.compile("(?i)\\)\\s*on\\s+(\\[[^\\]]*\\]|\"[^\"]*\"|\\w+)(?=\\s*([),]|$))");
    private static final Pattern EXEC = Pattern.compile("(?is)^exec(ute)?\\s+(?:\\[?dbo\\]?\\.)?\\[?(\\w+)\\]?$");
    private static final Pattern EXEC_TEXT = Pattern.compile("(?is)^\\s*exec(?:ute)?\\s*\\((.*)\\)\\s*$");
    private static final Pattern CREATE_TRIGGER = Pattern.compile(
            "(?is)^\\s*create\\s+trigger\\s+(?:\\[?dbo\\]?\\.)?\\[?(\\w+)\\]?\\s+on\\s+(?:\\[?dbo\\]?\\.)?\\[?(\\w+)\\]?"
            + "\\s+(?:after|for)\\s+((?:insert|update|delete)(?:\\s*,\\s*(?:insert|update|delete))*)\\s+as\\s+(.*)$");
    private static final Pattern SELECT_INTO = Pattern.compile("(?is)^\\s*select\\s+(.*?)\\s+into\\s+([\\w.\\[\\]]+)\\s+(from\\b.*)$");
    private static final Pattern IF_EXISTS = Pattern.compile("(?is)^\\s*if\\s+(not\\s+)?exists\\s*\\(");
    private static final Pattern BIT_AND = Pattern.compile("([\\w.]+)\\s*&\\s*(\\d+)");
    private static final Pattern DROP_INDEX = Pattern.compile("(?is)^(\\s*drop\\s+index\\s+)\\[?\\w+\\]?\\.\\[?(\\w+)\\]?\\s*$");
    /** The system procedure sp_rename, for tables. */
    private static final String SP_RENAME = "exec ( 'alter table ' + @objname + ' rename to ' + @newname )";
    private static final Pattern DROP_INDEX_ON = Pattern.compile("(?is)^(\\s*drop\\s+index\\s+)\\[?(\\w+)\\]?\\s+on\\s+\\S+\\s*$");
    private static final Pattern CONVERT_STYLE = Pattern.compile(
            "(?i)\\bconvert\\(\\s*(\\w+(?:\\s*\\(\\s*\\d+\\s*\\))?)\\s*,\\s*('[^']*'|[\\w.]+)\\s*,\\s*\\d+\\s*\\)");
    private static final int AMBIGUOUS = 90059;
    private static final int DEPENDENT = 90107;
    private static final Pattern DROP_TABLE = Pattern.compile("(?is)^\\s*drop\\s+table\\b.*");
    private static final Pattern FIRST_FROM = Pattern.compile("(?is)\\bfrom\\s+([\\w.]+)(?:\\s+(?:as\\s+)?(\\w+))?");
    private static final Pattern ON_CLAUSE = Pattern.compile(
            "(?is)\\bon\\b.*?(?=\\bjoin\\b|\\bwhere\\b|\\border\\b|\\bgroup\\b|\\bunion\\b|$)");
    private static final Pattern BEGIN_END = Pattern.compile("(?is)^\\s*begin\\b(.*)\\bend\\s*;?\\s*$");

    private static final String OBJECTS =
            "select sys.object_id(TABLE_NAME) as id, TABLE_NAME as name,"
            + " case TABLE_TYPE when 'BASE TABLE' then 'U' else 'V' end as xtype, 0 as parent_obj"
            + " from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = 'PUBLIC'"
            + " union all select sys.object_id(name), name, 'P', 0 from sys.procedures"
            + " union all select sys.object_id(TRIGGER_NAME), TRIGGER_NAME, 'TR', sys.object_id(EVENT_OBJECT_TABLE)"
            + " from INFORMATION_SCHEMA.TRIGGERS where TRIGGER_SCHEMA = 'PUBLIC'"
            + " union all select sys.object_id(CONSTRAINT_NAME), CONSTRAINT_NAME, case CONSTRAINT_TYPE when 'PRIMARY KEY' then 'PK'"
            + " when 'UNIQUE' then 'UQ' when 'FOREIGN KEY' then 'F' else 'C' end, sys.object_id(TABLE_NAME)"
            + " from INFORMATION_SCHEMA.TABLE_CONSTRAINTS where TABLE_SCHEMA = 'PUBLIC'";

    /** SQL Server's type codes (systypes.xtype) of the H2 column types. */
    private static final String XTYPE = "case c.DATA_TYPE when 'CHARACTER VARYING' then 231 when 'VARCHAR_IGNORECASE' then 231"
            + " when 'CHARACTER' then 239 when 'INTEGER' then 56 when 'BIGINT' then 127 when 'SMALLINT' then 52 when 'TINYINT' then 48"
            + " when 'TIMESTAMP' then 61 when 'DATE' then 40 when 'DOUBLE PRECISION' then 62 when 'REAL' then 59 when 'NUMERIC' then 108"
            + " when 'DECIMAL' then 106 when 'BOOLEAN' then 104 when 'BINARY VARYING' then 165 when 'CHARACTER LARGE OBJECT' then 231"
            + " when 'BINARY LARGE OBJECT' then 165 else 231 end";

    private static final String[] CATALOG = {
        "create schema if not exists sys",
        "create table if not exists sys.procedures ( name nvarchar(128) primary key, params nvarchar(4000), definition clob )",
        "create table if not exists sys.schemas ( schema_id int primary key, name nvarchar(128) )",
        "merge into sys.schemas key ( schema_id ) values ( 1, 'dbo' )",
        "create table if not exists sys.trigger_bodies ( name nvarchar(128) primary key, definition clob )",
        "create table if not exists sys.stats ( object_id int, name nvarchar(128) )",
        "create table if not exists sys.sysfilegroups ( groupname nvarchar(128) primary key, status int )",
        "merge into sys.sysfilegroups key ( groupname ) values ( 'PRIMARY', 0 )",
        "create alias if not exists sys.object_id for 'com.microsoft.sqlserver.jdbc.SqlServerDialect.objectId'",
        "create alias if not exists sys.object_name for 'com.microsoft.sqlserver.jdbc.SqlServerDialect.objectName'",
        "create alias if not exists sys.col_name for 'com.microsoft.sqlserver.jdbc.SqlServerDialect.colName'",
        "create alias if not exists sys.indexproperty for 'com.microsoft.sqlserver.jdbc.SqlServerDialect.indexProperty'",
        "create or replace view sys.sysobjects as " + OBJECTS,
        "create or replace view sys.objects as select id as object_id, name, xtype as type, 1 as schema_id from sys.sysobjects",
        "create or replace view sys.sysindexes as select sys.object_id(TABLE_NAME) as id, sys.object_id(INDEX_NAME) as indid,"
            + " INDEX_NAME as name from INFORMATION_SCHEMA.INDEXES where TABLE_SCHEMA = 'PUBLIC'",
        "create or replace view sys.sysindexkeys as select sys.object_id(ic.TABLE_NAME) as id, sys.object_id(ic.INDEX_NAME) as indid,"
            + " c.ORDINAL_POSITION as colid, ic.ORDINAL_POSITION as keyno from INFORMATION_SCHEMA.INDEX_COLUMNS ic"
            + " join INFORMATION_SCHEMA.COLUMNS c on c.TABLE_SCHEMA = ic.TABLE_SCHEMA and c.TABLE_NAME = ic.TABLE_NAME"
            + " and c.COLUMN_NAME = ic.COLUMN_NAME where ic.TABLE_SCHEMA = 'PUBLIC'",
        "create table if not exists sys.systypes ( name nvarchar(128), xtype int, usertype int )",
        "merge into sys.systypes key ( name ) values ( 'nvarchar', 231, 0 ), ( 'nchar', 239, 0 ), ( 'int', 56, 0 ), ( 'bigint', 127, 0 ),"
            + " ( 'smallint', 52, 0 ), ( 'tinyint', 48, 0 ), ( 'datetime', 61, 0 ), ( 'date', 40, 0 ), ( 'float', 62, 0 ), ( 'real', 59, 0 ),"
            + " ( 'numeric', 108, 0 ), ( 'decimal', 106, 0 ), ( 'bit', 104, 0 ), ( 'varbinary', 165, 0 )",
        "create or replace view sys.types as select name, false as is_user_defined from sys.systypes",
        "create or replace view sys.syscolumns as select sys.object_id(c.TABLE_NAME) as id, c.COLUMN_NAME as name, " + XTYPE + " as xtype,"
            + " coalesce(c.CHARACTER_MAXIMUM_LENGTH, c.NUMERIC_PRECISION) as prec, case c.IS_NULLABLE when 'YES' then 1 else 0 end as isnullable,"
            + " c.ORDINAL_POSITION as colid from INFORMATION_SCHEMA.COLUMNS c where c.TABLE_SCHEMA = 'PUBLIC'",
        "create or replace view sys.sysconstraints as select sys.object_id(TABLE_NAME) as id, sys.object_id(CONSTRAINT_NAME) as constid,"
            + " case CONSTRAINT_TYPE when 'PRIMARY KEY' then 1 when 'UNIQUE' then 2 when 'FOREIGN KEY' then 3 else 4 end as status,"
            + " 0 as colid from INFORMATION_SCHEMA.TABLE_CONSTRAINTS where TABLE_SCHEMA = 'PUBLIC'",
        "create or replace view sys.sysreferences as select sys.object_id(CONSTRAINT_NAME) as constid, sys.object_id(TABLE_NAME) as fkeyid"
            + " from INFORMATION_SCHEMA.TABLE_CONSTRAINTS where TABLE_SCHEMA = 'PUBLIC' and CONSTRAINT_TYPE = 'FOREIGN KEY'",
        "create or replace view sys.filegroups as select groupname as name, 1 as data_space_id from sys.sysfilegroups",
        "create or replace view sys.indexes as select id as object_id, indid as index_id, name, 1 as data_space_id from sys.sysindexes",
        "create or replace view sys.index_columns as select id as object_id, indid as index_id, colid as column_id, keyno as key_ordinal"
            + " from sys.sysindexkeys",
        "create or replace view sys.columns as select id as object_id, colid as column_id, name from sys.syscolumns",
        "set schema_search_path PUBLIC, sys",
    };

    private SqlServerDialect() {
    }

    static Connection wrap(Connection h2) throws SQLException {
        try (Statement st = h2.createStatement()) {
            boolean made;
            try (ResultSet rs = st.executeQuery("select count(*) from INFORMATION_SCHEMA.VIEWS"
                    + " where TABLE_SCHEMA = 'sys' and TABLE_NAME = 'columns'")) {
                rs.next();
                made = rs.getInt(1) > 0;
            }
            for (String s : CATALOG) {
                if (!made || s.startsWith("set ")) {
                    st.execute(s);
                }
            }
        }
        return (Connection) proxy(Connection.class, (p, m, a) -> {
            switch (m.getName()) {
            case "createStatement":
                return statement((Statement) invoke(h2, m, a));
            case "prepareStatement":
            case "prepareCall":
                Statement call = procedureCall(h2, (String) a[0]);
                if (call != null) {
                    return call;
                }
                a[0] = rewrite((String) a[0]);
                return invoke(h2, m, a);
            case "getMetaData":
                DatabaseMetaData md = h2.getMetaData();
                return proxy(DatabaseMetaData.class, (p2, m2, a2) ->
                        m2.getName().equals("getDatabaseProductName") ? "Microsoft SQL Server" : invoke(md, m2, a2));
            default:
                return invoke(h2, m, a);
            }
        });
    }

    /** The id of an object: a number derived from its name (H2 keeps no object ids). */
    public static Integer objectId(String name) {
        if (name == null) {
            return null;
        }
        String n = name.replaceAll("[\\[\\]]", "");
        n = n.substring(n.lastIndexOf('.') + 1);
        // Ids come from a hash of the bare name, not from a kept counter. So, unlike SQL Server's
        // OBJECT_ID, a name of no object still gets an id, and names that differ only in schema
        // get the same one.
        return n.toUpperCase().hashCode() & 0x7fffffff;
    }

    /** The name of the object with that id, or null. */
    public static String objectName(Connection c, Integer id) throws SQLException {
        return lookUp(c, "select name from sys.sysobjects where id = ?", id, null);
    }

    /** The name of the column at that position of the table with that id, or null. */
    public static String colName(Connection c, Integer id, Integer colid) throws SQLException {
        return lookUp(c, "select COLUMN_NAME from INFORMATION_SCHEMA.COLUMNS where TABLE_SCHEMA = 'PUBLIC'"
                + " and sys.object_id(TABLE_NAME) = ? and ORDINAL_POSITION = ?", id, colid);
    }

    private static String lookUp(Connection c, String sql, Integer a, Integer b) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setObject(1, a);
            if (b != null) {
                ps.setObject(2, b);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** A property of an index: H2 has real indexes only, no statistics objects. */
    public static Integer indexProperty(Integer objectId, String name, String property) {
        // Only the two statistics properties are answered, with 0. Every other property gives
        // null, where SQL Server answers properties such as IsUnique.
        return "IsStatistics".equalsIgnoreCase(property) || "IsAutoStatistics".equalsIgnoreCase(property) ? 0 : null;
    }

    static String rewrite(String sql) {
        if (sql != null) {
            sql = BIT_AND.matcher(sql).replaceAll("bitand($1, $2)");
            sql = DROP_INDEX.matcher(sql).replaceAll("drop index $2");
            sql = DROP_INDEX_ON.matcher(sql).replaceAll("drop index $2");
            sql = CONVERT_STYLE.matcher(sql).replaceAll("convert($1, $2)");
        }
        Matcher into = sql == null ? null : SELECT_INTO.matcher(sql);
        if (into != null && into.matches()) {
            sql = "create table " + into.group(2) + " as select " + into.group(1) + " " + into.group(3);
        }
        if (sql != null && DDL.matcher(sql).matches()) {
            sql = CLUSTERED.matcher(sql).replaceAll("");
            sql = FILEGROUP.matcher(sql).replaceAll(")");
        }
        return sql;
    }

    private static Statement statement(Statement h2) {
        return (Statement) proxy(Statement.class, (p, m, a) -> {
            String n = m.getName();
            if (a != null && a.length > 0 && a[0] instanceof String
                    && (n.equals("execute") || n.equals("executeUpdate") || n.equals("executeQuery") || n.equals("addBatch"))) {
                String sql = (String) a[0];
                // executeQuery and addBatch never reach runTsql. So procedure, trigger, "if
                // exists" and "exec" text sent that way goes to H2 with only rewrite applied,
                // where SQL Server would run it.
                if (!n.equals("executeQuery") && !n.equals("addBatch") && runTsql(h2.getConnection(), sql)) {
                    return n.equals("execute") ? Boolean.FALSE : Integer.valueOf(0);
                }
                a[0] = rewrite(sql);
                try {
                    return invoke(h2, m, a);
                } catch (SQLException e) {
                    if (e.getErrorCode() == DEPENDENT && DROP_TABLE.matcher((String) a[0]).matches()) {
                        dropKeepingViews(h2.getConnection(), (String) a[0]);
                        return n.equals("execute") ? Boolean.FALSE : Integer.valueOf(0);
                    }
                    String retry = e.getErrorCode() == AMBIGUOUS ? qualifyOnClauses((String) a[0], e.getMessage()) : null;
                    if (retry == null) {
                        throw e;
                    }
                    a[0] = retry;
                }
            }
            return invoke(h2, m, a);
        });
    }

    /**
     * Drops the table with the views that depend on it and makes those views again from their text,
     * which names the table by its name (forced: a view whose table is gone stays, as in SQL Server).
     */
    private static void dropKeepingViews(Connection h2, String sql) throws SQLException {
        String views = "select TABLE_NAME, VIEW_DEFINITION from INFORMATION_SCHEMA.VIEWS where TABLE_SCHEMA = 'PUBLIC'";
        Map<String, String> dropped = new TreeMap<>();
        try (Statement st = h2.createStatement()) {
            try (ResultSet rs = st.executeQuery(views)) {
                while (rs.next()) {
                    dropped.put(rs.getString(1), rs.getString(2));
                }
            }
            st.execute(sql + " cascade");
            try (ResultSet rs = st.executeQuery(views)) {
                while (rs.next()) {
                    dropped.remove(rs.getString(1));
                }
            }
            for (Map.Entry<String, String> v : dropped.entrySet()) {
                st.execute("create force view \"" + v.getKey() + "\" as " + v.getValue());
            }
        }
    }

    /**
     * SQL Server resolves an unqualified column of a join's ON clause against the tables joined so
     * far, H2 against all tables of the FROM clause. For a column H2 finds ambiguous, its
     * unqualified uses in ON clauses are qualified with the first table of the FROM clause; null
     * when that does not apply.
     */
    static String qualifyOnClauses(String sql, String message) {
        Matcher col = Pattern.compile("\"(\\w+)\"").matcher(message);
        Matcher from = FIRST_FROM.matcher(sql);
        if (!col.find() || !from.find()) {
            return null;
        }
        String alias = from.group(2) != null && !from.group(2).matches("(?i)join|inner|left|right|where|on|order|group") ? from.group(2) : from.group(1);
        Pattern bare = Pattern.compile("(?i)(?<![.\\w])" + col.group(1) + "(?![\\w.(])");
        Matcher on = ON_CLAUSE.matcher(sql);
        StringBuffer sb = new StringBuffer();
        boolean changed = false;
        while (on.find()) {
            String q = bare.matcher(on.group()).replaceAll(alias + "." + col.group(1));
            changed |= !q.equals(on.group());
            on.appendReplacement(sb, Matcher.quoteReplacement(q));
        }
        on.appendTail(sb);
        return changed ? sb.toString() : null;
    }

    /** Keeps or drops a T-SQL procedure; false when the text is neither. */
    private static boolean defineProcedure(Connection h2, String sql) throws SQLException {
        Matcher d = DROP_PROC.matcher(sql);
        if (d.matches()) {
            try (PreparedStatement ps = h2.prepareStatement("delete from sys.procedures where name = ?")) {
                ps.setString(1, d.group(1));
                if (ps.executeUpdate() == 0) {
                    throw new SQLException("Cannot drop the procedure '" + d.group(1) + "', because it does not exist.", "S0002");
                }
            }
            return true;
        }
        Matcher c = CREATE_PROC.matcher(sql);
        if (!c.matches()) {
            return false;
        }
        List<String> params = new ArrayList<>();
        Matcher pm = PARAM.matcher(c.group(2));
        while (pm.find()) {
            params.add(pm.group(1));
        }
        try (PreparedStatement ps = h2.prepareStatement("insert into sys.procedures ( name, params, definition ) values ( ?, ?, ? )")) {
            ps.setString(1, c.group(1));
            ps.setString(2, String.join(",", params));
            ps.setString(3, c.group(3));
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException("There is already an object named '" + c.group(1) + "' in the database.", "S0001", e);
        }
        return true;
    }

    /** A statement that runs a kept procedure for "{call name(...)}", or null when it is no such call. */
    private static Statement procedureCall(Connection h2, String sql) throws SQLException {
        Matcher c = CALL.matcher(sql);
        if (!c.matches()) {
            return null;
        }
        String params;
        String body;
        try (PreparedStatement ps = h2.prepareStatement("select params, definition from sys.procedures where name = ?")) {
            ps.setString(1, c.group(1));
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    params = rs.getString(1);
                    body = rs.getString(2);
                } else if (c.group(1).equalsIgnoreCase("sp_rename")) {
                    params = "objname,newname";
                    body = SP_RENAME;
                } else {
                    return null;
                }
            }
        }
        String[] names = params.isEmpty() ? new String[0] : params.split(",");
        Map<Integer, Object> values = new TreeMap<>();
        return (Statement) proxy(CallableStatement.class, (p, m, a) -> {
            String n = m.getName();
            // Parameters are taken by index only. Named setters and registerOutParameter fall to
            // the default case below and throw, so there are no output parameters, unlike the real
            // CallableStatement.
            if (n.startsWith("set") && a != null && a.length >= 2 && a[0] instanceof Integer) {
                values.put((Integer) a[0], n.equals("setNull") ? null : a[1]);
                return null;
            }
            switch (n) {
            case "clearParameters":
                values.clear();
                return null;
            case "execute":
                run(h2, c.group(1), names, values, body);
                return Boolean.FALSE;
            case "executeUpdate":
                run(h2, c.group(1), names, values, body);
                return Integer.valueOf(0);
            case "close":
            case "closeOnCompletion":
                return null;
            case "isClosed":
                return Boolean.FALSE;
            case "getUpdateCount":
                // The update count is always -1 and execute always gives false, so a call here
                // reports neither rows changed nor result sets.
                return Integer.valueOf(-1);
            case "getConnection":
                return h2;
            default:
                throw new SQLException("not supported by the stand-in for a stored procedure call: " + n);
            }
        });
    }

    private static void run(Connection h2, String proc, String[] names, Map<Integer, Object> values, String body) throws SQLException {
        // Every parameter must be bound. T-SQL parameter defaults are not read, so a procedure
        // declared with defaults still needs all its values.
        if (values.size() != names.length) {
            throw new SQLException("Procedure or function '" + proc + "' expects " + names.length
                    + " parameters, " + values.size() + " were supplied.");
        }
        Map<String, String> literals = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        int i = 0;
        for (Object v : values.values()) {
            literals.put(names[i++], literal(v));
        }
        Matcher be = BEGIN_END.matcher(body);
        if (be.matches()) {
            body = be.group(1);
        }
        for (String stmt : split(body)) {
            Matcher pm = PARAM.matcher(stmt);
            StringBuffer sb = new StringBuffer();
            while (pm.find()) {
                String lit = literals.get(pm.group(1));
                if (lit == null) {
                    throw new SQLException("Must declare the scalar variable \"@" + pm.group(1) + "\" in " + proc);
                }
                pm.appendReplacement(sb, Matcher.quoteReplacement(lit));
            }
            pm.appendTail(sb);
            String s = sb.toString().trim();
            // SET NOCOUNT lines are dropped, as no row counts come back from a procedure here.
            if (!s.isEmpty() && !s.matches("(?i)set\\s+nocount\\s+\\w+")) {
                execute(h2, s);
            }
        }
    }

    /** Runs a statement: as T-SQL the stand-in runs itself (runTsql), else rewritten for H2. */
    private static void execute(Connection h2, String sql) throws SQLException {
        if (!runTsql(h2, sql)) {
            try (Statement st = h2.createStatement()) {
                st.execute(rewrite(sql));
            }
        }
    }

    /**
     * Runs the T-SQL that H2 does not take as given: procedure and trigger definitions, "exec name"
     * and "exec ( text )"; false when the statement is for H2 itself.
     */
    private static boolean runTsql(Connection h2, String sql) throws SQLException {
        if (defineProcedure(h2, sql) || defineTrigger(h2, sql)) {
            return true;
        }
        Matcher cond = IF_EXISTS.matcher(sql);
        if (cond.lookingAt()) {
            int open = cond.end() - 1;
            int close = closing(sql, open);
            boolean exists;
            try (Statement st = h2.createStatement();
                    ResultSet rs = st.executeQuery("select case when exists " + sql.substring(open, close + 1) + " then 1 else 0 end")) {
                rs.next();
                exists = rs.getInt(1) == 1;
            }
            String then = sql.substring(close + 1).trim();
            if (exists == (cond.group(1) == null)) {
                execute(h2, then);
            }
            return true;
        }
        Matcher dynamic = EXEC_TEXT.matcher(sql);
        if (dynamic.matches()) {
            String text;
            try (Statement st = h2.createStatement(); ResultSet rs = st.executeQuery("select " + dynamic.group(1))) {
                rs.next();
                text = rs.getString(1);
            }
            execute(h2, text);
            return true;
        }
        // Only a bare "exec name" is taken here. With arguments it falls through to H2, unlike
        // T-SQL, which passes them to the procedure.
        Matcher exec = EXEC.matcher(sql.trim());
        if (exec.matches()) {
            PreparedStatement call = (PreparedStatement) procedureCall(h2, "{call " + exec.group(2) + "}");
            if (call == null) {
                throw new SQLException("Could not find stored procedure '" + exec.group(2) + "'.");
            }
            call.executeUpdate();
            return true;
        }
        return false;
    }

    /** Keeps a T-SQL trigger's body and has H2 call TsqlTrigger for it; false when the text is no trigger. */
    private static boolean defineTrigger(Connection h2, String sql) throws SQLException {
        Matcher t = CREATE_TRIGGER.matcher(sql);
        if (!t.matches()) {
            return false;
        }
        try (PreparedStatement ps = h2.prepareStatement("merge into sys.trigger_bodies key ( name ) values ( ?, ? )")) {
            ps.setString(1, t.group(1));
            ps.setString(2, t.group(4));
            ps.executeUpdate();
        }
        try (Statement st = h2.createStatement()) {
            st.execute("create trigger " + t.group(1) + " after " + t.group(3).trim() + " on " + t.group(2)
                    + " for each row call '" + TsqlTrigger.class.getName() + "'");
        }
        return true;
    }

    private static String literal(Object v) {
        if (v == null) {
            return "null";
        }
        if (v instanceof Number || v instanceof Boolean) {
            return v.toString();
        }
        return "'" + v.toString().replace("'", "''") + "'";
    }

    /** The index of the parenthesis closing the one at open, outside of quoted text. */
    private static int closing(String sql, int open) throws SQLException {
        int depth = 0;
        boolean quoted = false;
        for (int i = open; i < sql.length(); i++) {
            char ch = sql.charAt(i);
            if (ch == '\'') {
                quoted = !quoted;
            } else if (!quoted && ch == '(') {
                depth++;
            } else if (!quoted && ch == ')' && --depth == 0) {
                return i;
            }
        }
        throw new SQLException("Incorrect syntax near '" + sql.substring(open) + "'.");
    }

    /** Splits at the semicolons outside of quoted text. */
    static List<String> split(String body) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (char ch : body.toCharArray()) {
            if (ch == '\'') {
                quoted = !quoted;
            }
            if (ch == ';' && !quoted) {
                out.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(ch);
            }
        }
        out.add(cur.toString());
        return out;
    }

    private static Object invoke(Object target, Method m, Object[] a) throws Throwable {
        try {
            return m.invoke(target, a);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(SqlServerDialect.class.getClassLoader(), new Class<?>[] {type}, h);
    }
}
