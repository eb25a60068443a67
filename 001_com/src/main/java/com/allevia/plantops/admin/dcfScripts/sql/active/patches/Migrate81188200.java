/*
 * Subclass that adds nothing, placing the same-named migration from the parent package among the
 * active patches.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

public class Migrate81188200 extends com.allevia.plantops.admin.dcfScripts.sql.Migrate81188200 {

}
