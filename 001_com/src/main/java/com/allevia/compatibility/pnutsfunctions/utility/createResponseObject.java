/*
 * Script function that wraps either a plain result or an error into a Response. With one argument,
 * that argument becomes the result. With two or three arguments, the message id is first checked
 * against a DsMessages pack fetched from the messages manager. An Error built from the id, the
 * string arguments and the server then becomes the Response's content. Every failure, including
 * the IllegalArgumentException raised for an unknown pack or id, is rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createResponseObject extends PnutsFunctionEx {
    public createResponseObject() {
        super("createResponseObject", new int[] { 1, 2, 3 },
              "createResponseObject(Object result) || " +
              "createResponseObject([String messagePackName,] String messageId, String[] args)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            Response response = null;
            if (args.length == 1) {
                response = new Response();
                response.setResult(args[0]);
            }
            else if (args.length==2) {
                String messageId = (String) args[0];
                // The two-argument form always looks the id up in the pack named
                // "PlantOperationsErrorMessage", and the Error is built without a pack name.
                DsMessages errorMessage = (DsMessages) getServer(ctx).getMessagesManager().getObject("PlantOperationsErrorMessage");
                if (errorMessage.getValue(messageId) == null) {
                    throw new IllegalArgumentException("Invalid message id " + messageId);
                }
                com.allevia.compatibility.client.Error error =
                    new com.allevia.compatibility.client.Error(messageId, getStringArray(args[1]), getServer(ctx));
                response = new Response(error);
            }
            else if (args.length==3) {
                String messagePackName = (String) args[0];
                String messageId = (String) args[1];
                DsMessages msgs = (DsMessages)getServer(ctx).getMessagesManager().getObject(messagePackName);
                // A missing pack is reported by name before the id is checked, so an unknown pack
                // and an unknown id give different messages.
                if (msgs == null) {
                    throw new IllegalArgumentException("Invalid message pack name " + messagePackName);
                }
                if (msgs.getValue(messageId) == null) {
                    throw new IllegalArgumentException("Invalid message id " + messageId);
                }
                com.allevia.compatibility.client.Error error =
                    new com.allevia.compatibility.client.Error(messagePackName, messageId, getStringArray(args[2]), getServer(ctx));
                response = new Response(error);
            }
            return response;
        }
        catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }

    /**
     * Converts the script's argument list for the Error: a String array is returned as is, and any
     * other Object array is copied element by element through toString. Anything else, including
     * null, yields null.
     */
    private String[] getStringArray(Object arg) {
        if (arg instanceof String[])
            return (String[]) arg;
        else if (arg instanceof Object[]) {
            Object[] oargs = (Object[]) arg;
            String[] args = new String[oargs.length];
            for (int i=0; i<oargs.length; i++)
                args[i] = oargs[i].toString();
            return args;
        }
        else {
            return null;
        }
    }
}
