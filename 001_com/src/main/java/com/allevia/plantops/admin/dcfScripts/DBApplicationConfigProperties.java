/*
 * Writes default application properties into APPLICATION_PROPERTY, each with the value false and
 * data type 9, when no row with that name exists. The entry point hands the work to an inner
 * helper, which opens its own admin connection and closes it when done.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.common.constants.IGlobalSystemDefinedPropertyNames;

import java.sql.ResultSet;

public class DBApplicationConfigProperties extends CommandFileHelper {

    public void ensureApplicationConfigPropertiesDefaultConfiguration()
            throws Exception {

        (new DefaultConfig(this.dbc)).process();
    }

    class DefaultConfig {
        DBConnectionAdmin dbc = null;

        /**
         * The helper works on its own admin connection, opened with the caller's usage type and
         * URL, and closes it when process() ends.
         */
        public DefaultConfig(DBConnectionAdmin _dbc) throws Exception {
            dbc = DBConnectionFactory.openAdminConnection(_dbc.getDbUsageType(),
                    _dbc.getDbUrl());
        }

        public void process() throws Exception {

            // The finally block closes this helper's connection whether or not processDefaultValue
            // throws.
            try {
                processDefaultValue();
            } finally {
                dbc.close();
            }
        }

        /**
         * Seeds the two named versioning properties first, then each name in
         * VERSIONING_ENFORCE_INTEGER_SET in array order.
         */
        public void processDefaultValue() throws Exception {

            insertProperty("VERSIONING_ENGAGE", "false", (short) 9);
            insertProperty("VERSIONING_HRULE_ENFORCEMENT", "false", (short) 9);
            for (int i = 0; i < IGlobalSystemDefinedPropertyNames.VERSIONING_ENFORCE_INTEGER_SET.length; i++) {
                insertProperty(
                        IGlobalSystemDefinedPropertyNames.VERSIONING_ENFORCE_INTEGER_SET[i],
                        "false", (short) 9);
            }
        }

        /**
         * Counts rows with the property name. The flag is set when the count is 1 or more, and the
         * insert runs only when it is not set, so an existing value is never changed. If the count
         * query returns no row, the flag stays false and the insert runs.
         */
        private void insertProperty(String propName, String propValue,
                short dataType) throws Exception {

            boolean mustInsertProperty = false;
            StringBuffer sBuffer = new StringBuffer(1024);

            sBuffer.append("select count(*) from APPLICATION_PROPERTY ");
            sBuffer.append("where property_prop_name = '");
            sBuffer.append(propName);
            sBuffer.append("'");
            ResultSet rs = dbc.executeQuery(sBuffer.toString());
            if (rs.next()) {
                mustInsertProperty = rs.getInt(1) > 0 ? true : false;
            }
            DBExecute.closeResultSet(rs);

            if (!mustInsertProperty) {
                StringBuffer insertSQL = new StringBuffer(1024);
                insertSQL
                        .append("INSERT INTO APPLICATION_PROPERTY(property_prop_name, ");
                insertSQL.append("property_prop_value, data_type) ");
                insertSQL.append("values ('");
                insertSQL.append(propName);
                insertSQL.append("', '");
                insertSQL.append(propValue);
                insertSQL.append("', ");
                insertSQL.append(dataType);
                insertSQL.append(" )");
                dbc.execute(insertSQL.toString());
            }

        }

    }

}
