/*
 * Script function that removes a local persistent object by class name and object name, optionally
 * under an access privilege given as a third argument. Failures are not thrown to the script but
 * turned into the returned Response through ErrorHandling. So once the argument count is accepted,
 * the caller gets a Response rather than an exception and must inspect it for errors.
 */
package com.allevia.compatibility.pnutsfunctions.persistentobject;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.ErrorHandling;

import pnuts.lang.Context;

/*
 *
 * @usage deleteLocalPersistentObject(String className, String objectName)
 */
public class deleteLocalPersistentObject extends PnutsFunctionEx {

    public deleteLocalPersistentObject() {
        super("deleteLocalPersistentObject", new int[]{2, 3}, "deleteLocalPersistentObject(String className, String objName)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // Stays a plain Response unless the removal throws, in which case it is replaced by the
        // error Response.
        Response r = new Response();
        if (args.length == 2) {
            try {
                getServer(ctx).getPersistentObjectManager().removeLocalPersistentObjectByName(
                        (String) args[0],
                        (String) args[1], null);
            } catch (Exception ex) {
                r = ErrorHandling.createResponse(ex, getServer(ctx));
            }
        } else { //args.length == 3
            try {
                getServer(ctx).getPersistentObjectManager().removeLocalPersistentObjectByName(
                        (String) args[0],
                        (String) args[1],
                        (AccessPrivilege) args[2]);
            } catch (Exception ex) {
                r = ErrorHandling.createResponse(ex, getServer(ctx));
            }
        }
        return r;
    }
}
