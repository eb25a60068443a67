/*
 * Script function that creates a master recipe from a process bill of materials and a route. It
 * names the recipe after the part the BOM produces and attaches both objects to the recipe before
 * returning it. Exceptions, including a missing produced part, are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.compatibility.client.MasterRecipe;
import com.allevia.compatibility.client.ProcessBillOfMaterials;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createMasterRecipe extends PnutsFunctionEx
{
    public createMasterRecipe() 
    {
        super("createMasterRecipe", new int[] { 2 },
              "createMasterRecipe(ProcessBillOfMaterials bom, Route route)");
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
            ProcessBillOfMaterials bom = (ProcessBillOfMaterials) args[0];
            // The name comes from the produced part's number: part number "P100" gives "P100
            // Recipe".
            String recipeName = bom.getPartProduced().getPartNumber() + " Recipe";
            MasterRecipe recipe = getServer(ctx).getMasterRecipeManager().createMasterRecipe(recipeName);
            // The BOM and route are set on the recipe only after the manager has created it by
            // name.
            recipe.setProcessBOM(bom);
            recipe.setRoute((Route) args[1]);
            return recipe;
        }
        catch (Exception x)
        {
            throw new PnutsException(x, ctx);
        }
    }
}
