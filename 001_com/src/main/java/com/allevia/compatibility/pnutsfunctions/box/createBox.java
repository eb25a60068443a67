/*
 * Script function taking one name argument that asks the server's box manager to create a box and
 * returns the result. Any exception, including a ClassCastException from a non-String argument, is
 * rethrown as a PnutsException bound to the script context.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/*
 * Function which uses the box manager's createBox(boxName)
 * to create a new Box.
 */
public class createBox extends PnutsFunctionEx {
  public createBox() {
    super("createBox", new int[] {1}, "createBox(String name)");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      return getServer(context).getBoxManager().createBox((String) args[0]);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
