package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.BomItemFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
* createBomItemFilter() -> Filter
* @return empty BomItemFilter
*/
public class createBomItemFilter extends PnutsFunctionEx
{
  public createBomItemFilter() {
    // The arity array { 0 } accepts only a no-argument call from a script.
    super("createBomItemFilter", new int[] { 0 }, "createBomItemFilter()");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns the new empty BomItemFilter
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }

    // The filter is tied to the server of this context and starts with no criteria.
    return new BomItemFilter(getServer(context));
  }
}
