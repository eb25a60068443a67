package com.allevia.compatibility.pnuts;

import pnuts.lang.Context;
import pnuts.lang.PnutsFunction;

/**
 * A script function together with the environment and context it was defined in, kept so that
 * it can be called back later, for example when live data arrives.
 */
public class FunctionInfo
{
  private PnutsFunction function;
  private Environment environment;
  private Context context;

  /**
   * @param function Script function to call back
   * @param environment Environment of the defining script
   * @param context Context of the defining script
   */
  public FunctionInfo(PnutsFunction function, Environment environment, Context context)
  {
    this.function = function;
    this.environment = environment;
    this.context = context;
  }

  public PnutsFunction getFunction()
  {
    return function;
  }

  public Environment getEnvironment()
  {
    return environment;
  }

  public Context getContext()
  {
    return context;
  }

  /**
   * Calls the function on the calling thread, in a copy of the defining context.
   * @param args Arguments of the call
   * @return The function's result
   */
  public Object call(Object[] args)
  {
    // A fresh Context for each call keeps a callback from changing the defining script's context
    // or another callback's. Null args become an empty array.
    return function.call(args != null ? args : new Object[0], new Context(context));
  }

  public String toString()
  {
    return function.getName();
  }
}
