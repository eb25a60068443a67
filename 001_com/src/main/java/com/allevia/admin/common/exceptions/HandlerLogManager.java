/*
 * Routes IStatus trees to pluggable loggers, with one static slot for the server side and one for
 * the client side, each filled by a register call with a concrete subclass. When a slot is empty
 * the status is printed to standard output through toStringEx instead. Otherwise logStatus formats
 * the status and recurses into its children with the same handler and class.
 */
package com.allevia.admin.common.exceptions;

import com.allevia.common.exceptions.IStatus;

public abstract class HandlerLogManager
{
  private static HandlerLogManager s_serverHandler = null;
  private static HandlerLogManager s_clientHandler = null;

  //////////////////////////////////////////////////////////////////////////////

  public HandlerLogManager() { };

  public static void registerServerHandlerLogger( HandlerLogManager aHandler )
  {
    // Replaces any earlier handler; passing null brings back the standard-output fallback.
    s_serverHandler = aHandler;
  }

  public static void registerClientHandlerLogger( HandlerLogManager aHandler )
  {
    s_clientHandler = aHandler;
  }

  public static void logServerStatus( Class aClass, IStatus aStatus )
  {
    if ( s_serverHandler != null )
    {
      logStatus( s_serverHandler, aClass, aStatus );
    }
    else
    {
      System.out.println( aStatus.toStringEx() );
    }
  }

  public static void logClientStatus( Class aClass, IStatus aStatus )
  {
    if ( s_clientHandler != null )
    {
      logStatus( s_clientHandler, aClass, aStatus );
    }
    else
    {
      System.out.println( aStatus.toStringEx() );
    }
  }

  /**
   * Each status, parent first and then children depth-first, yields one line such as "Code: 5
   * Severity: 2 Message: done ". That line goes to logErr when the status carries an exception,
   * and to logMsg otherwise. A null children array ends the recursion.
   */
  private static void logStatus( HandlerLogManager aHandler, Class aClass, IStatus aStatus )
  {
    if ( aHandler == null )
    {
      return;
    }

    StringBuffer msg = new StringBuffer();
    msg.append( "Code: " );
    msg.append( aStatus.getCode() );
    msg.append( " " );
    msg.append( "Severity: " );
    msg.append( aStatus.getSeverity() );
    msg.append( " " );
    msg.append( "Message: " );
    msg.append( aStatus.getMessage() );
    msg.append( " " );

    Throwable e = aStatus.getException();

    if ( e == null )
    {
      aHandler.logMsg( aClass, msg.toString() );
    }
    else
    {
      aHandler.logErr( aClass, msg.toString(), e );
    }

    IStatus[] children = aStatus.getChildren();
    for ( int i=0 ; children != null && i<children.length; i++ )
    {
      logStatus( aHandler, aClass, children[i] );
    }
  }


  //////////////////////////////////////////////////////////////////////////////

  public abstract void logMsg( Class aClass, String aMsg );
  public abstract void logErr( Class aClass, String aMsg, Throwable aT );

  //////////////////////////////////////////////////////////////////////////////

}
