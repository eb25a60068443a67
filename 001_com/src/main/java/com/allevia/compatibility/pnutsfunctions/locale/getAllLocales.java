/*
 * Script function with no arguments that returns every locale. It asks the server's locale manager
 * for its objects with a null filter. Any exception from the lookup is wrapped in a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.locale;

import com.allevia.compatibility.client.LocaleFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *Returns all <code>Locale</code> objects.
 */
public class getAllLocales extends PnutsFunctionEx
{
   public getAllLocales()
   {
      super("getAllLocales",new int[]{0},
            "getAllLocales()");
   }

   protected Object exec(Object[] argv,Context ctx)
   {
      if(!defined(argv.length))
         {
            undefined(argv,ctx);
            return null;
         }
      try
         {
            // The cast gives the null argument the LocaleFilter type for overload resolution.
            return getServer(ctx).getLocaleManager().getObjects((LocaleFilter)null);
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
