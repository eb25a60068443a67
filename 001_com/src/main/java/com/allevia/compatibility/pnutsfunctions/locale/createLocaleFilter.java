/*
 * Script function taking no arguments that returns a new LocaleFilter built on the server obtained
 * from the calling context. No arguments are read.
 */
package com.allevia.compatibility.pnutsfunctions.locale;

import com.allevia.compatibility.client.LocaleFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 *Creates a new Locale Filter object.
 */
public class createLocaleFilter extends PnutsFunctionEx
{
   public createLocaleFilter()
   {
      super("createLocaleFilter",new int[]{0},
            "createLocaleFilter()");
   }

   protected Object exec(Object[] argv,Context ctx)
   {
      if(!defined(argv.length))
         {
            undefined(argv,ctx);
            return null;
         }

      // Each call builds a fresh filter; nothing is shared between calls.
      return new LocaleFilter(getServer(ctx));
   }
}
