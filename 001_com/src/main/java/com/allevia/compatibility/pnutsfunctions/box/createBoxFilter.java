/*
 * Script function taking no arguments that returns a new BoxFilter built for the calling context's
 * server, ready to be passed to the filtered box functions.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createBoxFilter extends PnutsFunctionEx {
  public createBoxFilter() {
    super("createBoxFilter", new int[] {0}, "createBoxFilter()");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    return new BoxFilter(getServer(context));
  }
}
