/*
 * Script function that creates a process bill of materials for a Part and records that part as the
 * one it produces. With one argument, the name and revision come from the part. With three, the
 * second and third arguments supply them. Any other count that passes the base check falls through
 * to undefined.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.ProcessBillOfMaterials;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createProcessBillOfMaterials extends PnutsFunctionEx {

    public createProcessBillOfMaterials() {
        super("createProcessBillOfMaterials", new int[]{1,3}, "createProcessBillOfMaterials(Part object, ...)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        if (args.length == 1) {

            try {
                Part part = (Part) args[0];
                // The name is the part number with " BoM" appended, and the revision is the part's
                // own. For part number P100 at revision B, this creates "P100 BoM" at revision B.
                ProcessBillOfMaterials bom = getServer(ctx).getProcessBomManager().createProcessBOM(
                        part.getPartNumber() + " BoM", part.getPartRevision());
                bom.setPartProduced(part);
                return bom;
            } catch (Exception ex) {
                throw new PnutsException(ex, ctx);
            }
        }

        if (args.length == 3) {
            try {
                Part part = (Part) args[0];
                String name = (String) args[1];
                String revision = (String) args[2];
                ProcessBillOfMaterials bom = getServer(ctx).getProcessBomManager().createProcessBOM(name, revision);
                bom.setPartProduced(part);
                return bom;
            } catch (Exception ex) {
                throw new PnutsException(ex, ctx);
            }
        }

        // Reached only for an accepted count other than 1 or 3.
        undefined(args, ctx);
        return null;
    }
}
