/*
 * Script function taking no arguments that returns the environment property stored under
 * CURRENT_BOX.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentBox extends PnutsFunctionEx {
  public getCurrentBox() {
    super("getCurrentBox", new int[] {0}, "getCurrentBox()");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    return getEnvironment(context).getProperty(CURRENT_BOX);
  }
  /**
   * Property key shared with clearBoxCache, which deletes this property when it empties the box
   * cache.
   */
  public final static String CURRENT_BOX = "_CURRENT_BOX_";
}
