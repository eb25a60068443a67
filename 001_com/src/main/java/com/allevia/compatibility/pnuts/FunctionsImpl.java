package com.allevia.compatibility.pnuts;

import pnuts.lang.Context;

/**
 * Functions bound to one script context: subroutines run in a child of that context, through the
 * environment stored as "environment" in its current package.
 */
public class FunctionsImpl implements Functions
{
  private Context context;

  /**
   * @param context Script context to call subroutines in, for example a form's context
   */
  public FunctionsImpl(Context context)
  {
    // A missing context fails here, at construction, rather than on the first subroutine call.
    if (context == null)
    {
      throw new IllegalArgumentException("Context cannot be null");
    }
    this.context = context;
  }

  /**
   * The environment of the context, falling back to the default environment.
   */
  protected Environment getEnvironment()
  {
    // The environment is looked up on every call, never cached, so a new "environment" value in
    // the package takes effect on the next subroutine.
    Object env = context.getCurrentPackage().get("environment".intern(), context);
    if (env instanceof Environment)
    {
      return (Environment)env;
    }
    // A value that is missing or is not an Environment falls back to the default environment. The
    // exception follows only when neither exists.
    if (Environment.getDefaultEnvironment() != null)
    {
      return Environment.getDefaultEnvironment();
    }
    throw new IllegalStateException("Environment not defined in package");
  }

  public Object subroutine(String subroutineName) throws Exception
  {
    return getEnvironment().subroutine(context, subroutineName);
  }

  public Object subroutine(String subroutineName, Object p1) throws Exception
  {
    return getEnvironment().subroutine(context, subroutineName, p1);
  }

  public Object subroutine(String subroutineName, Object p1, Object p2) throws Exception
  {
    return getEnvironment().subroutine(context, subroutineName, p1, p2);
  }

  public Object subroutine(String subroutineName, Object p1, Object p2, Object p3)
    throws Exception
  {
    return getEnvironment().subroutine(context, subroutineName, p1, p2, p3);
  }

  public Object subroutine(String subroutineName, Object p1, Object p2, Object p3, Object p4)
    throws Exception
  {
    return getEnvironment().subroutine(context, subroutineName, p1, p2, p3, p4);
  }
}
