package com.allevia.compatibility.pnuts;

import com.allevia.compatibility.manager.ServerFactoryImpl;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.OpenForm;

import java.io.FileReader;
import java.io.Reader;

import pnuts.lang.Context;
import pnuts.lang.Pnuts;

/**
 * Runs a Pnuts script file against an application server: connects over its HTTP URL (SOAP) or
 * its RMI URL (any other URL, such as remote://host:port), logs in, makes a form environment with
 * every function module and loads the script in its context.
 * <p>Usage: {@code RunScript url user password script.pnut}
 */
public class RunScript
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 4)
    {
      System.err.println("usage: RunScript url user password script.pnut");
      // Exit status 2 marks a usage error, 1 a failed run and 0 success.
      System.exit(2);
    }
    Object result;
    try
    {
      result = run(args[0], args[1], args[2], args[3]);
    }
    catch (Exception e)
    {
      // Ends the program on a failed script too: threads the run started would keep it alive.
      e.printStackTrace();
      System.exit(1);
      // Needed only so the compiler treats result as assigned below; System.exit does not return.
      return;
    }
    if (result != null)
    {
      System.out.println(result);
    }
    System.exit(0);
  }

  /**
   * Connects, logs in, runs the script and logs out.
   * @return The value of the script's last expression
   */
  public static Object run(String url, String user, String password, String scriptFile)
    throws Exception
  {
    // A failed connect throws before the try, so there is no session to log out.
    ServerImpl server = (ServerImpl)OpenForm.connect(url, user, password);
    try
    {
      FormEnvironment environment =
        new FormEnvironment(server, null, true, null, System.out, System.err, null);
      Context context = new Context(environment.getFunctionContext());
      try (Reader script = new FileReader(scriptFile))
      {
        return Pnuts.load(script, context);
      }
    }
    finally
    {
      // Runs even when the script throws; the reader is already closed by then, and logout comes
      // before the disconnect.
      server.logout();
      ServerFactoryImpl.disconnectServer(server);
    }
  }
}
