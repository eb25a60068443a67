/*
 * Pnuts functions print and println that forward their arguments to an Environment. register binds
 * one instance of each name into a Pnuts package. exec chooses the Environment method by the
 * function's own name and returns null in every case.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.pnuts.Environment;

import pnuts.lang.Context;
import pnuts.lang.PnutsFunction;

public class TransitionFunctions extends PnutsFunction {

  private Environment environment;

  private static final String FUNC_PRINT = "print";
  private static final String FUNC_PRINTLN = "println";

  protected TransitionFunctions(String name, Environment environment) {
    super(name);
    this.environment = environment;
  }

  public static void register(Environment environment, Context ctxt, pnuts.lang.Package pkg) {
    pkg.set(FUNC_PRINTLN, new TransitionFunctions(FUNC_PRINTLN, environment), ctxt);
    pkg.set(FUNC_PRINT, new TransitionFunctions(FUNC_PRINT, environment), ctxt);
  }

  protected Object exec(Object[] args, Context context) {
    // Without an environment, both functions do nothing and return null.
    if (environment == null) {
      return null;
    }
    // Dispatch is by the name given to the constructor, so an instance created under any other
    // name also does nothing.
    if (FUNC_PRINT.equals(this.getName())) {
      environment.print(args);
    }
    else if (FUNC_PRINTLN.equals(this.getName())) {
      environment.println(args);
    }
    return null;
  }

}
