/*
 * Script function that takes one filter argument and returns the locales the server's locale
 * manager yields for it. The argument is first converted into a Filter by
 * retrieveFilterFromArgument, which is given Locale as the target class. Errors from either step
 * reach the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.locale;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Locale;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *Returns <code>Locale</code> objects
 *satisfying the filter passed as parameter.
 */
public class getFilteredLocale extends PnutsFunctionEx
{
   public getFilteredLocale()
   {
      // Declares exactly one argument, the filter, plus the usage text.
      super("getFilteredLocale",new int[]{1},
            "getFilteredLocale(Object filter)");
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
            // Locale.class is passed along with the argument and the context so the conversion
            // knows the object type.
            Filter filter = retrieveFilterFromArgument(argv[0],
                                                       Locale.class,
                                                       ctx);
            // The result is whatever getObjects returns; it is handed back without change.
            return getServer(ctx).getLocaleManager().getObjects(filter);
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
