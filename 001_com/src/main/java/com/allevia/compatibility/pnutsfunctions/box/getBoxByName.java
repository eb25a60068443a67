/*
 * Script function that looks up one box by name through the box manager. A non-String argument
 * fails the cast, and that failure, like any other, is rethrown as a PnutsException for the script
 * context.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
Gets Box by name    
@return A Box Object
*/
public class getBoxByName extends PnutsFunctionEx {
  public getBoxByName() {
    super("getBoxByName", new int[] {1}, "getBoxByName(String boxName)");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      return getServer(context).getBoxManager().getObject((String) args[0]);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
