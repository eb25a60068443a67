/*
 * Creates a report design from a script-supplied name and revision. setServer runs first, storing
 * the context and choosing the default server for an exact DsDebugContext or the context's server
 * otherwise. The design manager then creates the design, and its exceptions are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.DsDebugContext;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createReportDesign extends PnutsFunctionEx
{
   private Context context = null;
   private ServerImpl server = null;

   public createReportDesign()
   {
      super ("createReportDesign", new int[]{2}, "createReportDesign()");
   }

   protected void setServer(Context env)
   {
      context = env;
      if (DsDebugContext.class == context.getClass())
      {
         server = ServerImpl.getDefaultServer();
      }
      else
      {
         server = getServer( context );
      }
   }

   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      setServer(env);
      // A non-String argument fails here, outside the try, so it surfaces as a ClassCastException
      // rather than a PnutsException.
      String designName = (String) args[0];
      String revision = (String) args[1];
      try
      {
         return server.getReportDesignManager().createReportDesign(
               designName, revision);
      }
      catch (Exception e)
      {
         throw new PnutsException (e, context);
      }
   }
}
