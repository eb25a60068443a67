/*
 * Script function taking no arguments that returns the box manager's getObjects result for a null
 * filter. The null is cast to BoxFilter only to pick that overload, and any failure is rethrown as
 * a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
Get all the boxes from the server    
@return The Box objects
*/
public class getAllBoxes extends PnutsFunctionEx {
  public getAllBoxes() {
    super("getAllBoxes", new int[] {0}, "getAllBoxes()");
  }

  protected Object exec(Object[] args, Context context) {
   if (!defined(args.length)) { undefined(args,context); return null;}
   try {
      return getServer(context).getBoxManager().getObjects((BoxFilter)null);
    } catch (Exception e) {
     throw new PnutsException(e, context);
    }
  }
}
