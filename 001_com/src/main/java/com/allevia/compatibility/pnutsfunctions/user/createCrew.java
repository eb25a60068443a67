/*
 * Asks the form environment to create a crew for the given current user role and returns its
 * result to the script, wrapping any failure, including a non-String argument, in a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Creates a new crew.
 */
public class createCrew extends PnutsFunctionEx {
   public createCrew() {
      super("createCrew", new int[] {1},"createCrew(String currentUserRole)");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // A context whose environment is not a FormEnvironment fails this cast, and that
         // ClassCastException is also rethrown below as a PnutsException.
         return ((FormEnvironment) getEnvironment(context)).createCrew((String)args[0]);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
