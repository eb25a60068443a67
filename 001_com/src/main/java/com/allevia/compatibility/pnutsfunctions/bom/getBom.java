package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getBom(String bomName [, String bomRevision]) -> BOM
* Returns BOM
*
*/
public class getBom extends PnutsFunctionEx
{
  public getBom() {
    // The arity array { 1, 2 } makes the revision optional; only one or two arguments reach exec.
    super("getBom", new int[] { 1, 2 },
          "getBom(String bomName, [String bomRevision])");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns the Bill of Materials with the given name and revision
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }
    try{
      // With a single argument the revision is passed as null to the BOM manager.
      if (args.length ==1){
        return getServer(context).getBomManager().getBillOfMaterials((String) args[0], null);
      }
      return getServer(context).getBomManager().getBillOfMaterials((String) args[0], (String) args[1]);
    }catch (Exception e){
      // Any failure, including a non-String argument, is rethrown as a PnutsException carrying
      // this context.
      throw new PnutsException(e, context);
    }

  }
}
