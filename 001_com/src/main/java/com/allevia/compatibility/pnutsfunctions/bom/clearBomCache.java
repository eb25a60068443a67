package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
* clearBomCache()
* @return null
*/
public class clearBomCache extends PnutsFunctionEx
{
  public clearBomCache() {
    // Registers the function under the name "clearBomCache"; the arity array { 0 } means only a
    // call with no arguments reaches exec.
    super("clearBomCache", new int[] { 0 }, "clearBomCache()");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Clears the Bill of Materials' cache and returns null
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }

    // clear Bill Of Materials Cache
    getSiteCache(context).getBomCache().clear();
    return null;
  }
}
