package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
* createBomItem() -> BomItem
* @return new BomItem object
*/
public class createBomItem extends PnutsFunctionEx
{
  public createBomItem() {
    // The arity array { 0 } accepts only a no-argument call; other argument counts never reach
    // exec.
    super("createBomItem", new int[] { 0 }, "createBomItem()");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns a newly-created empty bomItem object
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }

    // The item is built through ManagerSupport against this context's server, not with a
    // constructor.
    return ManagerSupport.createBomItem(getServer(context));
  }
}
