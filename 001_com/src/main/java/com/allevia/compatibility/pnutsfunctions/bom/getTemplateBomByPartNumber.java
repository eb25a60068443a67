package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.math.BigDecimal;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getTemplateBomByPartNumber(String partNumber [, String partRevision]) -> BOM
* @return a TemplateBillOfMaterials object corresponding to the template BOM given
* @param partNumber part number.
* @param partRevision optional part revision.
*/
public class getTemplateBomByPartNumber extends PnutsFunctionEx
{
  public getTemplateBomByPartNumber() {
    // The arity array { 1, 2 } makes the part revision optional.
    super("getTemplateBomByPartNumber", new int[] { 1, 2 }, "getTemplateBomByPartNumber(String partNumber [, String partRevision])");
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
      // With one argument, a null revision is passed; both branches fix the quantity at 1.
      if (args.length == 2)
        return getServer(context).getTBomManager().getTemplateBomByPartNumber((String)args[0], (String)args[1] ,new BigDecimal("1"), null);
      else
        return getServer(context).getTBomManager().getTemplateBomByPartNumber((String)args[0], null ,new BigDecimal("1"), null);
    }catch (Exception e){
      // Any failure, including a non-String argument, is wrapped in a PnutsException.
      throw new PnutsException(e, context);
    }
  }
}
