package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Font;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Display rx response, in case of error
 * <p>
 * The usage is<br>
 * <tt>checkAndDisplayResponse ( strCaption, fntCaption, rxResponse ) ;</tt><br>
 * for example:<br>
 * <tt>checkAndDisplayResponse ( "Save failed", rxResponse );</tt>
 */
public class checkAndDisplayResponse extends PnutsFunctionEx {

    /**
     * Constructor
     */
    public checkAndDisplayResponse() {
        // One to three arguments are accepted; the Response is always the last one.
        super("checkAndDisplayResponse", new int[]{1, 2, 3}, "checkAndDisplayResponse([String msg,[Font msgFont,]] Response response)");
    }

    /**
     * exec
     *
     * @param args - array of arguments
     * @param ctx  pnuts context
     * @return result object of function operation.
     */
    @Override
    protected Object exec(final Object args[], final Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        Response rx = null;
        String msg = null;
        Font msgFont = null;

        if (args.length == 1)
            rx = (Response) args[0];
        else if (args.length == 2) {
            msg = (String) args[0];
            rx = (Response) args[1];
        } else if (args.length == 3) {
            msg = (String) args[0];
            msgFont = (Font) args[1];
            rx = (Response) args[2];
        }

        // Does nothing when the response is null or has no error, even outside a form environment.
        if ((rx != null) && rx.isError()) {
            try {
                if (!(getEnvironment(ctx) instanceof FormEnvironment)) {
                    // Only reached on an error response.
                    throw new Exception("checkAndDisplayResponse is not valid in this environment");
                } else {
                    ((FormEnvironment) getEnvironment(ctx)).checkAndDisplayResponse(msg, msgFont, rx);
                }
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
        return null;
    }
}
