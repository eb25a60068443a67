/*
 * Script function returning the value stored in the environment under CURRENT_PROCESS_ORDER.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentProcessOrder extends PnutsFunctionEx {
  /**
   * Environment property key shared with setCurrentProcessOrder, which writes it, and
   * clearProcessOrderCache, which deletes it.
   */
  public static final String CURRENT_PROCESS_ORDER = "_CURRENT_PROCESS_ORDER_";
  public getCurrentProcessOrder() { super("getCurrentProcessOrder", new int[] {0}, "getCurrentProcessOrder()"); }

  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    
    return getEnvironment(ctx).getProperty(CURRENT_PROCESS_ORDER);
  }
}
