/*
 * Reports to a script the minimum user password length held in the server's database info, boxed
 * as an Integer.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Return the minimum length of the password for a user.
 */
public class getMinimumPasswordLength extends PnutsFunctionEx {
   public getMinimumPasswordLength() {
      super("getMinimumPasswordLength", new int[]{0}, "getMinimumPasswordLength()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // Any failure reading the setting is rethrown as a PnutsException tied to the context
         // rather than replaced by a default.
         return new Integer(getServer(context).getDBInfo().getMinPasswordLength());
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
