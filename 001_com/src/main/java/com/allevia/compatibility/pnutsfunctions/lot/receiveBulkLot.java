/*
 * Script function that receives a bulk lot through the lot manager in one of three argument
 * layouts: 4, 6 or 8 arguments. Each branch casts the arguments by position and calls the same
 * nine-parameter receiveBulkLot. Parts a layout does not supply are passed as null: the
 * transaction time, lot name, route, carrier-independent comment and the last parameter.
 * Exceptions are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.math.BigDecimal;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class receiveBulkLot extends PnutsFunctionEx
{
    public receiveBulkLot()
    {
        super("receiveBulkLot", new int[] { 4, 6, 8 },"receiveBulkLot(BigDecimal quantity, Part part, boolean instantiateBOM, Carrier carrier) || || "+
                                                      "receiveBulkLot(BigDecimal quantity, Part part, boolean instantiateBOM, Carrier carrier, Time trxTime, String comment) || "+
                                                      "receiveBulkLot(String lotName, BigDecimal quantity, Part part, boolean instantiateBOM, Route route, Carrier carrier) || "+
                                                      "receiveBulkLot(String lotName, BigDecimal quantity, Part part, boolean instantiateBOM, Route route, Carrier carrier, Time trxTime, String comment)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args,ctx);
            return null;
        }

        try 
        {
            // Four arguments give quantity, part, BOM flag and carrier. There is no name, route,
            // time or comment.
            if (args.length == 4)
            {
                // The quantity is parsed from toString(), so Integer 5 becomes 5 and Double 2.5
                // becomes 2.5. A non-numeric value throws NumberFormatException, which is wrapped
                // below.
                BigDecimal quantity = new BigDecimal(args[0].toString());
                Part part = (Part) args[1];
                boolean instantiateBOM = ((Boolean) args[2]).booleanValue();
                Carrier carrier = (Carrier) args[3];
                return getServer(ctx).getLotManager().receiveBulkLot(null, null, quantity, part, instantiateBOM, null, carrier, null, null);
            }
                
            if (args.length == 6)
            {
                // Two six-argument layouts exist, told apart by position 3. In the named form
                // (lotName, qty, part, instantiateBOM, route, carrier), the BOM flag sits there as
                // a Boolean. In the timed form (qty, part, instantiateBOM, carrier, trxTime,
                // comment), position 3 holds the carrier.
                if (args[3] instanceof Boolean)
                {
                    String lotName = (String) args[0];
                    BigDecimal qty = new BigDecimal(args[1].toString());
                    Part part = (Part) args[2];
                    boolean instantiateBOM = ((Boolean) args[3]).booleanValue();
                    Route route = (Route) args[4];
                    Carrier carrier = (Carrier) args[5];
                    // The named six-argument form supplies a lot name and a route but leaves the
                    // time and comment null.
                    return getServer(ctx).getLotManager().receiveBulkLot(null, lotName, qty, part, instantiateBOM, route, carrier, null, null);
                } 
                else
                {
                    BigDecimal quantity = new BigDecimal(args[0].toString());
                    Part part = (Part) args[1];
                    boolean instantiateBOM = ((Boolean) args[2]).booleanValue();
                    Carrier carrier = (Carrier) args[3];
                    Time trxTime = (Time) args[4];
                    String comment = (String) args[5];
                    // The timed six-argument form supplies a transaction time and a comment but no
                    // lot name or route.
                    return getServer(ctx).getLotManager().receiveBulkLot(trxTime, null, quantity, part, instantiateBOM, null, carrier, comment, null);
                }
            } 
            else
            {
                // Reached for every count other than 4 and 6, which among the declared counts is
                // the eight-argument form. That form combines the named layout with a time and a
                // comment.
                String lotName = (String) args[0];
                BigDecimal qty = new BigDecimal(args[1].toString());
                Part part = (Part) args[2];
                boolean instantiateBOM = ((Boolean) args[3]).booleanValue();
                Route route = (Route) args[4];
                Carrier carrier = (Carrier) args[5];
                Time trxTime = (Time) args[6];
                String comment = (String) args[7];
                return getServer(ctx).getLotManager().receiveBulkLot(trxTime, lotName, qty, part, instantiateBOM, route, carrier, comment, null);
            }    
        } 
        catch (Exception x)
        {
            throw new PnutsException(x, ctx);
        }
    }
}
