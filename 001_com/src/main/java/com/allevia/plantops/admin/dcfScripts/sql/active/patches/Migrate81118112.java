/*
 * Gives a command script two steps: filling unit-of-measure conversion defaults, and building an
 * index after dropping any index already on the same columns. The vendor helper and the tablespace
 * mapping table are each created on first use and kept in their fields for later calls.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.plantops.admin.dcfScripts.UOMConversionDefaults;
import com.allevia.plantops.admin.dcfScripts.VendorUtils;
import com.allevia.plantops.admin.dcfScripts.sql.SQLVendorUtils;

import java.util.StringTokenizer;

public class Migrate81118112 extends CommandFileHelper {

    private TablespaceMappingTable tmt = null;

    private VendorUtils vu = null;

    public void populateUOMConversion() throws Exception {
        UOMConversionDefaults defaults = new UOMConversionDefaults(dbc);
        defaults.populate();
    }

    public void createOrRecreateIndex(String inTableName,
                                      String inIndexName,
                                      String inColumnsOrderedAsList,
                                      String inTableSpaceClause)
            throws Exception {
        // Splits the comma-separated list without trimming. "lot_key,site_num" gives two clean
        // names, while "lot_key, site_num" keeps a leading space on the second; an empty list
        // gives a zero-length array.
        StringTokenizer columnTokens = new StringTokenizer(inColumnsOrderedAsList, ",");
        String[] columnNames = new String[columnTokens.countTokens()];
        int i = 0;
        while (columnTokens.hasMoreElements()) {    
            columnNames[i] = columnTokens.nextToken();
            ++i;
        }
        //drop any existing index on the same columns before creating the new one
        getVendorUtils().dropIndexIfColumnsIndexed(inTableName, columnNames);
        // The tablespace clause is passed through the mapping table's replace before it reaches
        // createIndex.
        getVendorUtils().createIndex(inTableName, inIndexName, columnNames, getTmt().replace(inTableSpaceClause));
    }

    private VendorUtils getVendorUtils() throws Exception {
        if (vu == null) {
            vu = new SQLVendorUtils(dbc, logger);
        }
        return vu;
    }

    private TablespaceMappingTable getTmt() throws Exception {
        if ( tmt == null ) {
            // Built on a duplicate of the connection rather than on dbc itself.
            tmt = new TablespaceMappingTable(dbc.dup());
        }
        return tmt;
    }
}
