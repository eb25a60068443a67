package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.ConsumedPartFilter;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;

/**
 * Script function listing the lots or units into which the given lot was consumed.
 */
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
            // A wrong argument type throws here and lands in the catch below.
            Lot lot = (Lot) args[0];
            boolean forLots = ((Boolean) args[1]).booleanValue();
                        
            // consumed-part records of this lot that are in "Consumed" state
            ConsumedPartFilter cpf = new ConsumedPartFilter(getServer(ctx));
            cpf.addSearchBy((short) 21,
                            (short) 1,
                            lot.getKey());
            cpf.addSearchBy((short) 17,
                            (short) 1,
                            "Consumed");
            
            // The same consumed-part filter is narrowed to either lot or unit consumers. It is
            // then nested as a subquery in a lot or unit filter, so the result holds the consuming
            // objects rather than the part records.
            if (forLots)
            {
                cpf.addSearchBy((short) 20,
                                (short) 1,
                                "Lot");
                LotFilter lf = new LotFilter(getServer(ctx));
                lf.addSearchBy((short) 2,
                               (short) 2, 
                               (short) 19,
                               cpf);
                
                return getServer(ctx).getLotManager().getObjects(lf);
            }
            else
            {      
                cpf.addSearchBy((short) 20,
                                (short) 1,
                                "Unit");
                
                UnitFilter uf = new UnitFilter(getServer(ctx));
                uf.addSearchBy((short) 2,
                               (short) 2,  
                               (short) 19,
                               cpf);
                
                return getServer(ctx).getUnitManager().getObjects(uf);
            }
        }
        catch(Exception x)
        {
            return new Vector(); 
        }    
    }
}
