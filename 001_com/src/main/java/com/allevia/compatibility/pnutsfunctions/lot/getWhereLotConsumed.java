/*
 * Script function that finds the lots or units whose key appears as the tracked-object key in
 * consumed-part records for a given lot. It builds a consumed-part filter on the lot's key, the
 * "Consumed" status and a tracked-object type, and nests it inside a lot or unit filter. The
 * matching manager runs the outer filter. Unlike the sibling functions, a failure returns an empty
 * Vector instead of raising a script error.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.ConsumedPartFilter;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IConsumedPartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;

import java.util.Vector;

import pnuts.lang.Context;

public class getWhereLotConsumed extends PnutsFunctionEx
{
    public getWhereLotConsumed()
    {
        super("getWhereLotConsumed", new int[] { 2 },
              "getWhereLotConsumed(Lot lot, boolean forLots)");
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
            // A wrong argument type causes a ClassCastException here, which the catch below turns
            // into an empty result. A missing lot or flag does the same through a
            // NullPointerException.
            Lot lot = (Lot) args[0];
            boolean forLots = ((Boolean) args[1]).booleanValue();
                        
            // consumed-part records of this lot that are in "Consumed" state
            ConsumedPartFilter cpf = new ConsumedPartFilter(getServer(ctx));
            cpf.addSearchBy(IConsumedPartFilterAttributes.CONSUMED_PART_TRACKED_OBJECT_KEY,
                            (short) 1,
                            lot.getKey());
            cpf.addSearchBy(IConsumedPartFilterAttributes.STATUS,
                            (short) 1,
                            "Consumed");
            
            // The tracked-object type must agree with the outer filter: "Lot" records feed a
            // LotFilter and "Unit" records feed a UnitFilter. Otherwise the nested keys would
            // point at the wrong kind of object.
            if (forLots)
            {
                cpf.addSearchBy(IConsumedPartFilterAttributes.TRACKED_OBJECT_TYPE,
                                (short) 1,
                                "Lot");
                LotFilter lf = new LotFilter(getServer(ctx));
                // This four-argument form ties the lot KEY to the TRACKED_OBJECT_KEY attribute of
                // the consumed-part filter. The result is therefore only the lots that
                // consumed-part records name as the tracking object.
                lf.addSearchBy(ILotFilterAttributes.KEY,
                               (short) 2, 
                               IConsumedPartFilterAttributes.TRACKED_OBJECT_KEY,
                               cpf);
                
                return getServer(ctx).getLotManager().getObjects(lf);
            }
            else
            {      
                cpf.addSearchBy(IConsumedPartFilterAttributes.TRACKED_OBJECT_TYPE,
                                (short) 1,
                                "Unit");
                
                UnitFilter uf = new UnitFilter(getServer(ctx));
                // The same nesting as in the lot branch, with the unit KEY tied to
                // TRACKED_OBJECT_KEY of "Unit" records.
                uf.addSearchBy(IUnitFilterAttributes.KEY,
                               (short) 2,  
                               IConsumedPartFilterAttributes.TRACKED_OBJECT_KEY,
                               cpf);
                
                return getServer(ctx).getUnitManager().getObjects(uf);
            }
        }
        catch(Exception x)
        {
            // Every failure, including bad arguments and server errors, yields an empty Vector. A
            // caller cannot tell "nothing consumed this lot" apart from an error.
            return new Vector(); 
        }    
    }
}
