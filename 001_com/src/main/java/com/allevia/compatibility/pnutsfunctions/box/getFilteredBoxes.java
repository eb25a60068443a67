package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
Gets filtered Boxes    
@param filter A filter that can be created by createBoxFilter or created using createFilter and passing in 4
@return The matching Box objects
*/
public class getFilteredBoxes extends PnutsFunctionEx {
  public getFilteredBoxes() {
    super("getFilteredBoxes", new int[] {1}, "getFilteredBoxes(Object filter)");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      // The argument is turned into a Filter for the Box type, so the query searches Box objects.
      Filter filter = retrieveFilterFromArgument(args[0], Box.class, context);
      return getServer(context).getBoxManager().getObjects(filter);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
