/*
 * Returns the current crew as reported by the form environment, failing with a PnutsException when
 * the environment is not a FormEnvironment or the lookup throws.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Gets the current crew.
 */
public class getCurrentCrew extends PnutsFunctionEx {
   public getCurrentCrew() {
      super("getCurrentCrew", new int[] {0}, "getCurrentCrew()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // No arguments are read; the crew comes entirely from the context's environment.
         return ((FormEnvironment) getEnvironment(context)).getCurrentCrew();
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
