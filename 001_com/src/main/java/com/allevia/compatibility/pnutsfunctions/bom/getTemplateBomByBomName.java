package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.math.BigDecimal;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getTemplateBomByBomName(String bomName, String bomRevision) -> BOM
* @return a TemplateBillOfMaterials object corresponding to the template BOM given
* @param bomName BOM name.
* @param bomRevision BOM revision.
*/
public class getTemplateBomByBomName extends PnutsFunctionEx
{
  public getTemplateBomByBomName() {
    // Both name and revision are required; the arity array { 2 } accepts no other count.
    super("getTemplateBomByBomName", new int[] { 2 }, "getTemplateBomByBomName(String bomName, String bomRevision)");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns a TemplateBillOfMaterials object corresponding to the template BOM given
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }
    try{
      // The lookup always uses quantity 1 and a null last argument; scripts cannot choose these
      // values.
      return getServer(context).getTBomManager().getTemplateBomByBomName((String)args[0], (String)args[1] ,new BigDecimal("1"), null);
    }catch (Exception e){
      // Cast or lookup failures are rethrown as a PnutsException with this context.
      throw new PnutsException(e, context);
    }
  }
}
