package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Clears the electronic signature of the logged on user. This function is required
 * to clear any electronic signature that may have been applied to a database
 * transaction so that the user does not have to explicitly logoff.
 */
public class clearLoggedOnUserSignature extends PnutsFunctionEx {
   public clearLoggedOnUserSignature() {
      super("clearLoggedOnUserSignature", new int[] {0}, "clearLoggedOnUserSignature()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }

      // Dropping the signature from the transaction info means later transactions carry no
      // signature, without needing a logoff.
      getServer(context).getTrxInfo().setSignature(null);
      return null;
   }
}
