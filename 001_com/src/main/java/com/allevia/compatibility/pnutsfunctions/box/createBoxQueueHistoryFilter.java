/*
 * Script function taking no arguments that returns a new BoxQueueHistoryFilter built for the
 * calling context's server, for use with the filtered box queue history functions.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxQueueHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createBoxQueueHistoryFilter extends PnutsFunctionEx {
  public createBoxQueueHistoryFilter() {
    super("createBoxQueueHistoryFilter", new int[] {0}, "createBoxQueueHistoryFilter()");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    return new BoxQueueHistoryFilter(getServer(context));
  }
}
