/*
 * Logs the current user off through the context's environment when called from a script with no
 * arguments, returning null.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Logoff the current user.
 */
public class logoff extends PnutsFunctionEx {
   public logoff() {
      super("logoff", new int[] {0}, "logoff()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // Any exception from the environment is rethrown as a PnutsException tied to the context.
         logoff_(context);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
      return null;
   }

   /**
    * Protected, so a subclass can change how the environment is told to log off while exec keeps
    * the argument check and the error wrapping.
    */
   protected void logoff_(Context context) {
    getEnvironment(context).logoff();
  }

}
