/*
 * Holds the SQL text fragments, server-type codes, join-type codes and per-dialect strings that
 * query builders concatenate into statements for Oracle, SQL Server and DB2. Classes such as
 * DBConverter implement the interface so they can use these names without qualifying them. Keyword
 * fragments carry their own surrounding spaces, so callers can join them end to end without adding
 * separators. The int codes are compared against a connection's server type to choose which
 * dialect-specific fragment applies.
 */
package com.allevia.common.db.agent;

/**
 * This <code>DBConstants</code> interface acts as directory
 * to all SQL statement constants. <br>
 * Notes:
 * <li>All SQL keywords should be in upper case and start with SQL_</li>
 * <li>Add all constants below to respective section </li>
 * <li>Try to keep the constants in alphabetical order</li>
 * <p/>
 *
 */
public interface DBConstants {

    /************************************************************************************/
    /********** SQL KEYWORDS                                                     ********/
    /************************************************************************************/

    public static final String SQL_ADD = " ADD ";

    /**
     * Keywords are padded with a space on both sides, so SQL_SELECT + column + SQL_FROM + table
     * keeps tokens apart. Doubled spaces where two fragments meet are harmless to SQL.
     */
    public static final String SQL_AND = " AND ";

    public static final String SQL_ALTER_TABLE = " ALTER TABLE ";

    public static final String SQL_AS = " AS ";

    public static final String SQL_ASC = " ASC ";

    public static final String SQL_ALL_COLUMN = " * ";

    /**
     * Has no leading space, so it is meant to follow an INSERT keyword that already ends in a
     * space.
     */
    public static final String SQL_APPEND_HINT = "/*+ APPEND */ ";

    public static final String SQL_BETWEEN = " BETWEEN ";

    public static final String SQL_CALL = " CALL ";

    public static final String SQL_CASE = " CASE ";

    public static final String SQL_CASE_WHEN = " CASE WHEN ";

    public static final String SQL_CLUSTERED = " CLUSTERED ";

    public static final String SQL_NONCLUSTERED = " NONCLUSTERED ";

    public static final String SQL_CONSTRAINT = " CONSTRAINT ";

    public static final String SQL_COUNT = " COUNT ";

    public static final String SQL_COUNT_STAR = " COUNT(*) ";

    public static final String SQL_CREATE = " CREATE ";

    public static final String SQL_CREATE_TABLE = " CREATE TABLE ";

    /**
     * 0=1 is never true, so a query ending with this returns no rows.
     */
    public static final String SQL_DUMMY_WHREE = " WHERE 0=1 ";

    public static final String SQL_DELETE = " DELETE ";

    public static final String SQL_DELETE_FROM = " DELETE FROM ";

    public static final String SQL_DESC = " DESC ";

    public static final String SQL_DISTINCT = " DISTINCT ";

    public static final String SQL_ELSE = " ELSE ";

    public static final String SQL_END = " END ";

    public static final String SQL_EXISTS = " EXISTS ";

    public static final String SQL_FROM = " FROM ";

    /**
     * Closes a call opened by a fragment ending in "(", such as SQL_MAX_BEGIN or SQL_MIN_BEGIN.
     */
    public static final String SQL_FUNCTION_END = ") ";

    public static final String SQL_GROUPING = " GROUPING ";

    public static final String SQL_GROUP_BY = " GROUP BY ";

    public static final String SQL_IN = " IN ";

    public static final String SQL_IN_BEGIN = " IN (";

    public static final String SQL_IN_END = ") ";

    /**
     * DBConverter.toDBStringsList starts a new joined string after every 999 values. For example,
     * 2500 values give three strings holding 999, 999 and 502 values, each sized for one IN list.
     */
    public static final int SQL_IN_EXP_LIMIT = 999;

    public static final String SQL_INDEX = " INDEX ";

    public static final String SQL_INNER_JOIN = " INNER JOIN ";

    public static final String SQL_INSERT = " INSERT ";

    public static final String SQL_INSERT_INTO = " INSERT INTO ";

    public static final String SQL_INTO = " INTO ";

    public static final String SQL_IS = " IS ";

    public static final String SQL_IS_NOT = " IS NOT ";

    public static final String SQL_JOIN = " JOIN ";

    public static final String SQL_MAX = " MAX ";

    public static final String SQL_MAX_BEGIN = " MAX(";

    public static final String SQL_MIN = " MIN ";

    public static final String SQL_MIN_BEGIN = " MIN(";

    public static final String SQL_NOT_IN = " NOT IN ";

    public static final String SQL_NOT_IN_BEGIN = " NOT IN (";

    public static final String SQL_NOT_IN_END = ") ";

    public static final String SQL_LEFT_OUTER_JOIN = " LEFT OUTER JOIN ";

    public static final String SQL_RIGHT_OUTER_JOIN = " RIGHT OUTER JOIN ";

    public static final String SQL_NULL = " NULL ";

    public static final String SQL_ON = " ON ";

    /**
     * Both this and SQL_OPERATOR_EQUAL are a bare "=" with no padding, so the caller must supply
     * any spacing around them.
     */
    public static final String SQL_OPERATOR_ASSIGN = "=";

    public static final String SQL_OPERATOR_EQUAL = "=";

    public static final String SQL_OPERATOR_IS = " IS ";

    public static final String SQL_OPERATOR_IS_NOT = " IS NOT ";

    public static final String SQL_OPERATOR_GREATER_THAN = " > ";

    public static final String SQL_OPERATOR_GREATER_THAN_AND_EQUAL = " >= ";

    public static final String SQL_OPERATOR_LESS_THAN = " < ";

    public static final String SQL_OPERATOR_LESS_THAN_AND_EQUAL = " <= ";

    public static final String SQL_OPERATOR_LIKE = " LIKE ";

    public static final String SQL_OPERATOR_NOT_LIKE = " NOT LIKE ";

    public static final String SQL_OPERATOR_NOT = "!";

    public static final String SQL_OPERATOR_NOT_EQUAL = "!=";

    public static final String SQL_OPERATOR_PLUS = " + ";

    /**
     * Has no leading space so it can begin a statement. SQL_USING, SQL_ON, SQL_ORACLE_MATCHED and
     * SQL_ORACLE_NOTMATCHED complete the MERGE in that order.
     */
    public static final String SQL_ORACLE_MERGE = "MERGE INTO ";

    public static final String SQL_ORACLE_MATCHED = " WHEN MATCHED THEN UPDATE SET ";

    public static final String SQL_ORACLE_NOTMATCHED = " WHEN NOT MATCHED THEN INSERT ";

    public static final String SQL_OR = " OR ";

    public static final String SQL_ORDER_BY = " ORDER BY ";

    public static final String SQL_PRIMARY_KEY = " PRIMARY KEY ";

    public static final String SQL_ROLLUP = " ROLLUP ";

    public static final String SQL_SELECT = " SELECT ";

    public static final String SQL_SET = " SET ";

    public static final String SQL_SUM = " SUM ";

    public static final String SQL_THEN = " THEN ";

    public static final String SQL_TRUNCATE = " TRUNCATE TABLE ";

    public static final String SQL_UNION = " UNION ";

    public static final String SQL_UNION_ALL = " UNION ALL ";

    public static final String SQL_UNIQUE = " UNIQUE ";

    public static final String SQL_UPDATE = " UPDATE ";

    public static final String SQL_USING = " USING ";

    public static final String SQL_VALUES = " VALUES ";

    public static final String SQL_WHEN = " WHEN ";

    public static final String SQL_WHERE = " WHERE ";

    public static final String SQL_WHERE_EXITS = " WHERE EXISTS ";

    public static final String SQL_WHERE_NOT_EXITS = " WHERE NOT EXISTS ";

    public static final String SQL_WITH = " WITH ";

    /**
     * SQL Server table hint that reads without taking shared locks. The DB2 counterpart below is
     * appended at the end of a SELECT instead.
     */
    public static final String SQL_SELECT_HINTS = " WITH(NOLOCK) ";

    public static final String SQL_SELECT_HINTS_FOR_DB2 = " FOR READ ONLY WITH UR ";

    /**
     * Ends in a semicolon, so it is a complete statement on its own rather than a fragment to
     * splice into a query.
     */
    public static final String SQL_ISO_LEVEL = "SET TRANSACTION ISOLATION LEVEL READ COMMITTED;";

    /************************************************************************************/
    /********** CHARACTERS                                                       ********/
    /************************************************************************************/

    public static final String OPENING_BRACE = " ( ";

    /**
     * Padded with spaces, unlike the bare parentheses inside SQL_IN_BEGIN and SQL_IN_END.
     */
    public static final String CLOSING_BRACE = " ) ";

    /**
     * DBConverter.toDBString(Calendar, int) wraps a timestamp in these braces to form a JDBC
     * escape of the form {ts '...'}.
     */
    public static final String OPENING_CURLY_BRACE = "{";

    public static final String CLOSING_CURLY_BRACE = "}";

    public static final String EMPTY_STRING = "";

    public static final String EMPTY_SPACE = " ";

    /**
     * Includes a trailing space, so a joined list reads "a, b, c".
     */
    public static final String COMMA = ", ";

    public static final String DOT = ".";

    /**
     * The JDBC bind placeholder, with a trailing space so the next fragment does not touch it.
     */
    public static final String BIND_OPERATOR = "? ";

    /**
     * Sentinel text for an unset value. DBConverter.notsetStringToNull maps it to null, and
     * nullToNotSetString maps null or "" back to it.
     */
    public static final String NOTSET = "NOTSET";

    /**
     * Prefixed to a quoted literal to form N'...'. DBConverter declares a private field with the
     * same name and value, which hides this one inside that class.
     */
    public static final String UNICODE_IDENTIFIER = "N";

    /**
     * Unquoted and unpadded. DBConverter returns it in place of a literal for a null or blank
     * string, a null Calendar or BigDecimal, and any Calendar before the epoch.
     */
    public static final String DBSTR_NULL = "NULL";

    /**
     * DBConverter.toDBString doubles each apostrophe inside the value, so O'Neil becomes
     * 'O''Neil'.
     */
    public static final String SINGLE_QUOTE = "'";

    /************************************************************************************/
    /********** DB FUCNCTIONS                                                    ********/
    /************************************************************************************/

    public static final String SQL_TOP = " TOP ";

    /**
     * Each dialect limits rows differently: TOP for SQL Server, ROWNUM for Oracle, and FETCH FIRST
     * n ROWS ONLY for DB2.
     */
    public static final String SQL_ROWNUM = " ROWNUM ";

    public static final String SQL_FETCH_FIRST = " FETCH FIRST ";
    public static final String SQL_ROWS_ONLY = " ROWS ONLY ";


    /**
     * The LIKE pattern wildcard. WILDCARD_SYMBOL is a different character, "*".
     */
    public static final String SQL_WILDCARD = "%";

    public static final String SQL_UPPER = " UPPER ";

    /**
     * Keyword for the JDBC outer-join escape, written inside curly braces as {oj ...}.
     */
    public static final String OJ_ESCAPE_SEQ = " oj ";

    public static final String SQL_SERVER_FUNCTION_OWNER = "dbo";

    /************************************************************************************/
    /********** DB SPECIFIC CONSTANTS                                            ********/
    /************************************************************************************/

    /**
     * Server types, as detected from the product name by DBConnectionFactory.getServerInfo
     * (same values as IDBConfigConstants.*_DB_VENDOR).
     */
    public static final int ORACLE = 10;

    /**
     * SQL_SERVER is an alias with the same value. A single switch cannot use both SQLSERVER and
     * SQL_SERVER as case labels, because they would be duplicate labels.
     */
    public static final int SQLSERVER = 11;

    public static final int SQL_SERVER = SQLSERVER;

    public static final int DB2 = 12;

    /**
     * Join types of a DBJoin.
     */
    public static final int INNER_JOIN = 1;

    /**
     * Codes 1 to 3 select the join keyword: SQL_INNER_JOIN, SQL_LEFT_OUTER_JOIN or
     * SQL_RIGHT_OUTER_JOIN.
     */
    public static final int LEFT_OUTER_JOIN = 2;

    public static final int RIGHT_OUTER_JOIN = 3;

    /**
     * DBConverter.toDBTimeFormat passes this as the second argument of TO_DATE. The first argument
     * it builds uses two-digit month, day, hour, minute and second with a four-digit year,
     * matching this pattern.
     */
    public static final String ORACLE_TIME_FORMAT = "MM/DD/YYYY HH24:MI:SS";

    public static final String CURRENT_TIME_MSSQL = "getDate()";

    public static final String CURRENT_TIME_ORACLE = "SYSTIMESTAMP";

    public static final String CURRENT_TIME_DB2 = "CURRENT TIMESTAMP";

    // UTC
    public static final String CURRENT_UTC_MSSQL = "getUTCDate()";
    //添加函数sys_extract_utc
    public static final String CURRENT_UTC_ORACLE = "sys_extract_utc(systimestamp)";

    /**
     * Same text as CURRENT_TIME_DB2, so on DB2 the current-UTC and current-time expressions are
     * identical.
     */
    public static final String CURRENT_UTC_DB2 = "CURRENT TIMESTAMP";

    /**
     * Function names only, without parentheses. Callers add the argument list themselves.
     */
    public static final String ISNULL_MSSQL = "ISNULL";

    public static final String ISNULL_ORACLE = "NVL";

    public static final String ISNULL_DB2 = "COALESCE";

    public static final String CONCATENATION_OPERATOR_MSSQL = "+";

    /**
     * Oracle and DB2 share "||", while SQL Server uses "+".
     */
    public static final String CONCATENATION_OPERATOR_ORACLE_DB2 = "||";

    /**
     * Left outer join in oracle
     */
    public static final String ORACLE_OUTER_JOIN = "(+)";

    /**
     * oracle dummy table
     */
    public static final String ORACLE_DUAL = " FROM DUAL ";

    /**
     * oracle to_char function
     */
    public static final String ORACLE_TOCHAR_FUNCTION = " TO_CHAR ";

    /**
     * oracle to_integer function
     */
    public static final String ORACLE_TOINTEGER_FUNCTION = " TO_NUMBER ";

    /**
     * sqlserver returns the last inserted identity value
     */
    public static final String SQLSERVER_SELECT_IDENTITY = "SELECT @@IDENTITY";

    /**
     * sqlserver cast a function on conversion
     */
    public static final String SQLSERVER_CAST_FUNCTION = " cast ";

    /**
     * round function
     */
    public static final String FUNCTION_ROUND = " ROUND ";

    /**
     * Unpadded, unlike SQL_ALL_COLUMN. WILDCARD_SYMBOL below has the same value.
     */
    public static final String STAR_SYMBOL = "*";

    /************************************************************************************/
    /********** WILDCARD CHARACTER                                               ********/
    /************************************************************************************/
    public static final String WILDCARD_SYMBOL = "*";

    /************************************************************************************/
    /********** FOR DATETIME COMPARISION                                         ********/
    /************************************************************************************/
    public static final String SQL_DATEDIFF = " datediff ";

    /**
     * Day unit argument for the SQL Server datediff function above.
     */
    public static final String SQL_DATEDIFF_DATE = " dd ";

    /**
     * Same text as SQL_IN.
     */
    public static final String SQL_OPERATOR_IN = " IN ";

    /************************************************************************************/
    /********** FOR SQLSERVER TABLE EXISTENCE                                    ********/
    /************************************************************************************/
    public static final String SQL_NAME = " name ";

    public static final String SQL_SYSOBJECTS = " sysobjects ";

    /**
     * Restricts sysobjects rows to user tables when checking whether a table exists on SQL Server.
     */
    public static final String SQL_XTYPE = " XType='U' ";

    /************************************************************************************/
    /********** FOR ORACLE TABLE EXISTENCE                                       ********/
    /************************************************************************************/
    public static final String ORACLE_TABLE_NAME = " TABLE_NAME ";

    /**
     * Oracle dictionary view of the current user's tables, queried by ORACLE_TABLE_NAME to test
     * whether a table exists.
     */
    public static final String ORACLE_USER_TABLES = " user_tables ";

    /************************************************************************************/
    /********** FOR MODIFY COLUMN                                                ********/
    /************************************************************************************/
    public static final String SQLSERVER_MODIFY_COLUMN = " ALTER COLUMN ";

    /**
     * Oracle keyword used where SQL Server uses SQLSERVER_MODIFY_COLUMN after ALTER TABLE.
     */
    public static final String ORACLE_MODIFY_COLUMN = " MODIFY ";

    /************************************************************************************/
    /********** FOR PARTITIONALFILTER                                            ********/
    /************************************************************************************/
    public static final String SQL_OVER = " OVER ";

    /**
     * Used with SQL_OVER to number rows. The derived table and column names below label that
     * numbered result.
     */
    public static final String SQL_ROW_NUMBER = " ROW_NUMBER() ";

    public static final String SQL_PFLTR_TABLE_NAME = "RowConstrainedResult";

    public static final String SQL_PFLTR_COLUMN_NAME = "raRowNum";

    /**
     * A compile-time constant that joins the table alias and column name with a dot.
     */
    public static final String SQL_PFLTR_QUALIFIED_COLUMN_NAME = SQL_PFLTR_TABLE_NAME + "." + SQL_PFLTR_COLUMN_NAME;
}
