package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;

import java.io.FileReader;
import java.util.Properties;

public class BaseMigrateHelper extends CommandFileHelper
{

    /**
     * Performs a "safe" update with a default batch size of 1000 rows.
     * 
     * See {@link #haUpdate(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)}.
     *
     * @param table            The table to be updated.
     * @param fieldName        The field that is to be updated.
     * @param fieldValue       The value to which the field will be updated.
     * @param intPropertyName  The property that contains the batch size.
     * @throws Exception
     */
    public int haUpdate(String table, String fieldName, String fieldValue, String intPropertyName) throws Exception
    {
        // Uses "1000" when the property is absent both from the external file and from the bundled
        // defaults.
        return haUpdate(table, fieldName, fieldValue, intPropertyName, "1000");
    }

    /** Performs a "safe" update.
     *
     * The update batch size is read from the migration properties;
     * defaultValue is used if propertyName can't be found there.
     *
     * @param tableName     The table to be updated.
     * @param fieldName     The field that is to be updated.
     * @param fieldValue    The value to which the field will be updated.
     * @param propertyName  The property that contains the batch size.
     * @param defaultValue  The default property value if propertyName can't be found in
     *                      the configuration file.
     * @throws Exception
     */
    public int haUpdate(String tableName, String fieldName, String fieldValue, String propertyName, String defaultValue) throws Exception
    {
        // A non-numeric property value throws NumberFormatException.
        int batchSize = Integer.valueOf(getMigrationProperty(propertyName, defaultValue));
        return CommonHelperUtils.executeHAUpdate(dbc, logger, tableName, fieldName, fieldValue, batchSize);
    }

    /**
     * Resolution order: the file named by the plantops.migration.propertyfile system property,
     * then the bundled plantopsMigration.properties, then defaultValue. The files are reloaded on
     * every call. The bundled resource is loaded even when the external file already has the name.
     */
    public String getMigrationProperty(String name, String defaultValue) throws Exception
    {
        String fileName = System.getProperty("plantops.migration.propertyfile");
        Properties props = new Properties();
        ClassLoader loader = getClass().getClassLoader();
        if (fileName != null && fileName.length() > 0)
        {
            // Loaded only when the system property is set and non-empty; a missing file throws.
            props.load(new FileReader(fileName));
        }

        Properties defaults = new Properties();
        defaults.load(loader.getResourceAsStream("com/allevia/plantops/admin/dcfScripts/plantopsMigration.properties"));
        String value = props.getProperty(name, defaults.getProperty(name, defaultValue));
        logger.logDebug(StackTrace.make(BaseMigrateHelper.class), "getMigrationProperty: " + name + "=" + value);
        return value;
    }

}
