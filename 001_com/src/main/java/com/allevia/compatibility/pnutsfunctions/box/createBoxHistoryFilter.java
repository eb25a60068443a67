/*
 * Script function taking no arguments that returns a new BoxHistoryFilter built for the calling
 * context's server, for use with the filtered box history functions.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createBoxHistoryFilter extends PnutsFunctionEx {
  public createBoxHistoryFilter() {
    super("createBoxHistoryFilter", new int[] {0}, "createBoxHistoryFilter()");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    return new BoxHistoryFilter(getServer(context));
  }
}
