/*
 * Script function that looks up one box by its numeric key. The argument may be any Number and is
 * converted with longValue. A non-Number argument fails with a ClassCastException, which is
 * rethrown as a PnutsException like any other failure.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
Gets Box by boxKey    
@return A Box object
*/
public class getBoxByKey extends PnutsFunctionEx {
  public getBoxByKey() {
    super("getBoxByKey", new int[] {1}, "getBoxByKey(long boxKey)");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      return getServer(context).getBoxManager().getObject(((Number) args[0]).longValue());
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
