package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.plantops.admin.dcfScripts.UOMConversionDefaults;
import com.allevia.plantops.admin.dcfScripts.VendorUtils;
import com.allevia.plantops.admin.dcfScripts.oracle.OracleVendorUtils;

import java.util.StringTokenizer;

/**
 * Helper steps for this patch; the vendor utilities and tablespace mapping are created lazily and
 * reused by later calls.
 */
public class Migrate81118112 extends CommandFileHelper {
    
    private TablespaceMappingTable tmt = null;
    private VendorUtils vu = null;
    /**
     * Populate UOM Conversion
     * @throws Exception
     */
    public void populateUOMConversion() throws Exception
    {
        UOMConversionDefaults uof = new UOMConversionDefaults(dbc);
        uof.populate();        
    }
    
    /**
     * Creates an index on the given comma separated columns, dropping any
     * index that already covers them.
     * @param tableName
     * @param indexName
     * @param columnList
     * @param tablespace
     * @throws Exception
     */
    public void createOrRecreateIndex(String tableName, String indexName, String columnList, String tablespace) throws Exception
    {
        // Empty tokens are skipped, so "a,,b" gives two columns; spaces around names are kept as
        // they are.
        StringTokenizer st = new StringTokenizer(columnList, ",");
        String[] columns = new String[st.countTokens()];
        int i=0;
        while(st.hasMoreElements())
        {
            columns[i] = st.nextToken();
            i++;
        }        
        // Drop any index already on these columns
        getVendorUtils().dropIndexIfColumnsIndexed(tableName, columns);
        // create index
        getVendorUtils().createIndex(tableName, indexName, columns, getTmt().replace(tablespace));
    }

    private VendorUtils getVendorUtils() throws Exception
    {       
        if(vu == null)
            vu = new OracleVendorUtils(this.dbc, this.logger);
        
        return vu;
    }
    
    private TablespaceMappingTable getTmt() throws Exception
    {
        // The mapping table is built once on a duplicate of dbc and reused for every later index.
        if(tmt == null)
            tmt = new TablespaceMappingTable(dbc.dup());
        return tmt;
    }
}
