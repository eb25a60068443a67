package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>createLot</code>.  Creates a client-side
 * instance.
 * 
 */
public class createLot extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createLot() {
        // Exactly two arguments: the lot name, then the work order.
        super("createLot", new int[] {2}, "createLot(String name, Order workOrder)");
    }

    /**
     * At runtime, the client-side instance of <code>Lot</code> is created from
     * the provided order.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the new <code>Lot</code>
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // The casts are inside the try, so a wrong argument type is also rethrown as a
            // PnutsException.
            String name = (String)args[0];
            Order workOrder = (Order)args[1];
            Lot lot = getServer(ctx).getLotManager().createLot(name);
            // The new lot is set up from the work order before it is returned.
            ManagerSupport.setupNewLot(lot, workOrder);
            return lot;
        } catch (Exception e) {
            // Any failure, including a bad cast, is wrapped with the current context.
            throw new PnutsException(e, ctx);
        }
    }
}
