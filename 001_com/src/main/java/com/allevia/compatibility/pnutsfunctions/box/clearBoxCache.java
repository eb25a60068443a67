/*
 * Script function taking no arguments that empties the site's box cache, removes the current-box
 * property from the environment and then fires a Box current-object event with null, so listeners
 * learn that no box is current.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearBoxCache extends PnutsFunctionEx {
  public clearBoxCache() {
    super("clearBoxCache", new int[] {0}, "clearBoxCache()");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    getSiteCache(context).getBoxCache().clear();
    Environment env = getEnvironment(context);
    // Uses the key that getCurrentBox reads, so a later getCurrentBox no longer returns the box
    // that was current before the clear.
    env.deleteProperty(getCurrentBox.CURRENT_BOX); 
    env.fireCurrentObjectEvent("Box", null);
    return null;
  }
}
