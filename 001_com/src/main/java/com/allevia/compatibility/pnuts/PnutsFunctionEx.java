package com.allevia.compatibility.pnuts;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.SiteCache;

import pnuts.lang.Context;
import pnuts.lang.PnutsFunction;

/**
 * Extends the pnuts.lang.PnutsFunction class and add support for
 * automatically resolving of parameters (filters).
 */
public class PnutsFunctionEx extends PnutsFunction
{
   /** Allowed numbers of arguments for this function. */
   private int[] argsSize;
   /**
    * Returned by toString after the "function " prefix, so it should hold only the signature text
    * itself.
    */
   private String signature;


   /**
    * Initialises a newly created <code>PnutsFunctionEx</code> with the
    * specified signature.
    *
    * @param name The function name to be used for refering functions.
    * @param argsSize Array of allowable number of arguments for the function.
    * @param signature String containing the tooltip text or the signature of a pnuts function.
    */
   public PnutsFunctionEx(String name, int[] argsSize, String signature)
   {
      super(name);
      this.argsSize = argsSize;
      this.signature = signature;
   }


   /**
    * Checks whether this PnutsFunction is defined as a function with the
    * specified number of arguments. An implementation of this method checks
    * if the given integer argument is one of the allowed number of arguments
    * for the class method.
    *
    *
    * @param  args The number of arguments.
    *
    * @return True if this PnutsFunction is defined with the specified number
    *         of arguments, false otherwise.
    */
   public boolean defined(int args)
   {
      // Passing an empty array makes this function undefined for every argument count.
      for (int index = 0; index < argsSize.length; index++)
      {
         if (args == argsSize[index]) return true;
      }

      return false;
   }


   /**
    * Retrieves the environment stored in the current package of the context.
    *
    * @return The environment.
    */
   protected Environment getEnvironment(Context context)
   {
      // Retrieve the environment from the context (pnuts syntax)
      Object env = context.getCurrentPackage().get("environment".intern(), context);

      // A missing or wrongly typed "environment" entry ends the call with a RuntimeException,
      // never null, so getServer and getSiteCache can chain on the result.
      if (env instanceof Environment)
         return (Environment) env;
      else
         throw new RuntimeException("Environment not defined in package");
   }


   /**
    * Returns server object for specified context.
    *
    * @param context Context to use to determine the scope.
    */
   protected ServerImpl getServer(Context context)
   {
      return getEnvironment(context).getServer();
   }


   /**
    * Returns SiteCache instance for specified context.
    *
    * @param context Context to use to determine the scope in which the site object is to be retrieved.
    */
   protected SiteCache getSiteCache(Context context)
   {
      return getServer(context).getSiteCache();
   }


   /**
    * Returns a string representation of the object. Used to display the method signature.
    *
    * @return  A string representation of the object.
    */
   public String toString()
   {
      return "function " + signature;
   }


   /**
    * Retrieves the correct filter given an arguments. This function has been
    * created to automate the retrieval of a filter from and argument.
    *
    * @param arg Argument.
    * @param filterClass Type of filter to retrieve.
    */
   protected Filter retrieveFilterFromArgument(Object arg, Class filterClass, Context context) throws Exception
   {
      Object objArg = arg;
      ServerImpl server = getServer(context);

      // If a NULL argument is supplied to a function whose name ends with
      // "Count" then we'll create a new filter of the requested type.
      if (objArg == null && name.endsWith("Count"))
      {
         // Only functions whose name ends in "Count" get a fresh filter for null; any other
         // function passes null through and returns null.
         objArg = FilterSupport.createFilter(filterClass, server);
      }

      // Check to see if we have an argument that is a name of a filter.
      if (objArg instanceof String)
      {
         // Look up the NamedFilter with this name
         objArg = server.getNamedFilterManager().getObject((String) objArg);
         // The message reports the original name, since objArg is already null at this point.
         if (objArg == null) throw new IllegalArgumentException("No NamedFilter found for name: " + arg);
      }

      // Check if the argument is actually a NamedFilter.
      if (objArg instanceof NamedFilter)
      {
         // Retrieve the filter held by the NamedFilter.
         objArg = ((NamedFilter) objArg).getFilter();
      }

      // Any other type, including a String that resolved to something other than a NamedFilter,
      // fails here with a ClassCastException.
      return (Filter) objArg;
   }
}
