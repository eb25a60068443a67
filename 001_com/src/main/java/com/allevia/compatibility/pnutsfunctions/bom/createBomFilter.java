package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.BomFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
* createBomFilter() -> Filter
* @return empty BomFilter
*/
public class createBomFilter extends PnutsFunctionEx
{
  public createBomFilter() {
    // The arity array { 0 } accepts only a no-argument call; any other count goes to undefined.
    super("createBomFilter", new int[] { 0 }, "createBomFilter()");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns the new empty BomFilter
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }

    // The filter is bound to this context's server, so it should be used only against that server.
    return new BomFilter(getServer(context));
  }
}
