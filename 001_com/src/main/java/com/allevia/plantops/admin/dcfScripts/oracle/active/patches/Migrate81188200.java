/*
 * Declares no members of its own and exposes the oracle Migrate81188200 behavior under the active
 * patches package.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

public class Migrate81188200 extends com.allevia.plantops.admin.dcfScripts.oracle.Migrate81188200
{
}
