/*
 * Script function that builds message text either from the server's messages manager or by filling
 * positional %i placeholders in a format string. When the second argument is null, only the first
 * is used and it is passed to createMessages. When the second argument is an Object array, the
 * static createmessage does the substitution locally.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createMessage extends PnutsFunctionEx {
    /**
     * Eight empty strings, used when params is null, so that %0 through %7 are removed from the
     * pattern.
     */
    private static String[] EMPTY_ARGS = new String[] { "", "", "", "", "", "", "", "" };

    public createMessage() {
        super("createMessage", new int[] { 2 }, "createMessage(String format, String[] args)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        if (args[1] == null)
            return getServer(ctx).getMessagesManager().createMessages((String) args[0]);
        else if (args[0] instanceof String && args[1] instanceof Object[]) {
            return createmessage((String)args[0], (Object[])args[1]);
        }
        else {
            undefined(args, ctx);
            return null;
        }
    }

    /**
     * Replaces each %i placeholder in the pattern with the i-th parameter.
     */
    public static final String createmessage(String pattern, Object[] params) {

        String message = pattern;

        if (params == null) {
            params = EMPTY_ARGS;
        }

        // Placeholders are replaced in index order on the text built so far; for example "%0 of
        // %1" with {"3","5"} becomes "3 of 5", and null entries become empty strings.
        for (int i = 0; i < params.length; i++) {
            String index = '%' + String.valueOf(i);

            Object p = params[i];
            if (p == null) {
                p = "";
            }

            message = replace(message,index,p.toString());
        }

        return message;
    }

    /**
     * Returns input itself when target is absent; otherwise it copies the text between matches and
     * resumes searching after each match, so inserted replacement text is never rescanned within
     * one pass.
     */
    private static final String replace(String input, String target, String replacement) {

        StringBuffer output = new StringBuffer();

        int current = 0;

        int pos = input.indexOf(target);
        if (pos == -1) {
            return input;
        }

        while (pos != -1) {
            output
                .append(input.substring(current,pos))
                .append(replacement);

            current = pos + target.length();
            pos = input.indexOf(target, current);
        }

        output.append(input.substring(current));

        return output.toString();
    }
}
