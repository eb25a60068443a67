package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

import java.sql.ResultSet;
import java.util.ArrayList;

public class Migrate81088109Base extends CommandFileHelper {

    /**
     * Name prefixes kept for subclasses.
     */
    protected static String DC_PREFIX = "DC_";
    protected static String DA_PREFIX = "DA_";

    /**
    * Get all DCS names in current DB
    * @return ArrayList a list of string of dcs names.
    */
    protected ArrayList getExistedDCSNames() throws Exception {
        ArrayList DCSNames = new ArrayList();
        // Distinct names only; the order of the list is not fixed by the query.
        ResultSet rs = dbc.executeQuery("select distinct dcs_name from DCS");
        while (rs.next()) {
            DCSNames.add(rs.getString(1));
        }
        return DCSNames;
    }

}
