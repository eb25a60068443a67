/*
 * Provides the Pnuts script function getReportByKey, which looks up a single report by its numeric
 * key through the server's report manager.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getReportByKey extends PnutsFunctionEx
{

    public getReportByKey()
    {

        super("getReportByKey", new int[]
        {
            1
        }, "getReportByKey(long key)");

    }

    protected Object exec(final Object args[], final Context cntxt)
    {
        if (!defined(args.length))
        {
        	undefined(args, cntxt);
            return null;
        }
        try
        {

            // Any Number is accepted, for example an Integer 42 becomes the long key 42L. An
            // argument that is not a Number causes a ClassCastException, which is rethrown below
            // as a PnutsException.
            return getServer(cntxt).getReportManager().getObject(
				((Number)args[0]).longValue());
        }
        catch (final Exception e)
        {
            throw new PnutsException(e, cntxt);
        }
    }
}
