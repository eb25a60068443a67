/*
 * Returns the users the user manager currently holds in its cache, copied into a new Vector for
 * the script.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the users currently held in the cache.
 */
public class getLoadedUsers extends PnutsFunctionEx {
   public getLoadedUsers() {
      super("getLoadedUsers", new int[] {0}, "getLoadedUsers()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         List objs = getServer(context).getUserManager().getCachedObjects();
         // Copying gives the script its own list, so later changes to the cache list do not alter
         // what it received; a null list makes the Vector constructor throw, which is rethrown as
         // a PnutsException.
         return new Vector(objs);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
