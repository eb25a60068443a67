/*
 * Script function that receives a lot through the lot manager, either from a quantity, part, BOM
 * flag and carrier alone, or also with a lot name and route. Both forms read the quantity as an
 * int and pass it on as a BigDecimal. The values that are not supplied go to the manager as null.
 * Exceptions are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.math.BigDecimal;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class receiveLot extends PnutsFunctionEx
{
    public receiveLot()
    {
        super("receiveLot", new int[] { 4, 6 },
              "receiveLot(int quantity, Part part, boolean instantiateBOM, Carrier carrier) || "+
              "receiveLot(String lotName, int quantity, Part part, boolean instantiateBOM, Route route, Carrier carrier)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
      
        try 
        {
            if (args.length == 4) 
            {
                // intValue() truncates, so 3.9 becomes 3, and a non-Number argument fails the
                // cast.
                int quantity = ((Number) args[0]).intValue();
                Part part = (Part) args[1];
                boolean instantiateBOM = ((Boolean) args[2]).booleanValue();
                Carrier carrier = (Carrier) args[3];
                // With four arguments the manager gets no lot name and no route. The time, comment
                // and last parameter are always null in this function.
                return getServer(ctx).getLotManager().receiveLot(null, null,  new BigDecimal(quantity), part, instantiateBOM, null, carrier, null, null);
            } 

            // Reaching here means the four-argument form was not used, so the arguments are read
            // as the six-argument layout with the lot name first.
            String lotName = (String) args[0];
            int quantity = ((Number) args[1]).intValue();
            Part part = (Part) args[2];
            boolean instantiateBOM = ((Boolean) args[3]).booleanValue();
            Route route = (Route) args[4];
            Carrier carrier = (Carrier) args[5];
        
            return getServer(ctx).getLotManager().receiveLot(null, lotName,  new BigDecimal(quantity), part, instantiateBOM, route, carrier, null, null);
        } 
        catch (Exception x) 
        {
            throw new PnutsException(x, ctx);
        }
    }
}
