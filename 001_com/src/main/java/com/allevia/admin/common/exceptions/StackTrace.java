/*
 * Records where an error was raised: the source line of whoever called make, plus a printable name
 * for the caller object. The location is found by printing a freshly thrown exception's trace and
 * reading the line just past the make frame.
 */
package com.allevia.admin.common.exceptions;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;

public class StackTrace implements Serializable
{
  private String      m_loc = "[Unable to determine stack trace location]";
  private String      m_callerName;
  private String      m_stackTrace;

//////////////////////////////////////////////////////////////////////////////

  public static StackTrace  make( Object aCaller )
  {
    return new StackTrace( aCaller );
  }

//////////////////////////////////////////////////////////////////////////////

  private StackTrace( Object aCaller )
  {
    // The constructor is private so instances come only from make, which ensures the make frame
    // the scan looks for is present. Trace lines "at ...StackTrace.make(StackTrace.java:722)" then
    // "at com.x.Foo.run(Foo.java:10)" leave m_loc as "at com.x.Foo.run(Foo.java:10)".
    Exception  e = null;

    try
    {
      throw new Exception();  // to get a stack trace
    }
    catch (Exception ee)
    {
      e = ee;
    }

    StringWriter      sw    = new StringWriter();
    e.printStackTrace( new PrintWriter( sw ) );

    String            str   = sw.toString();
    StringReader      sr    = new StringReader( str );
    BufferedReader    br    = new BufferedReader( sr );
    try
    {
      String          aLine = br.readLine();

      while ( aLine != null && aLine.indexOf( "StackTrace.make(" ) <= -1 )
      {
        aLine = br.readLine();  // skip down to the call to make
      }

      // the line after the call to make is the caller's location
      aLine = br.readLine();

      // If the make frame is never found, the reader is exhausted, aLine stays null and the
      // default text in m_loc is kept.
      if ( aLine != null )
      {
        m_loc = aLine;
      }
    }
    catch (Exception ee)
    {
    }

    m_loc = m_loc.trim();

    // A Class argument yields its fully qualified name, null yields UNSPECIFIED, and any other
    // object yields its toString.
    if ( aCaller == null )
    {
      m_callerName = "UNSPECIFIED";
    }
    else
    if ( aCaller instanceof Class )
    {
      m_callerName = ((Class)aCaller).getName();
    }
    else
    {
      m_callerName = aCaller.toString();
    }

  }

/////////////////////////////////////////////////////////////////////////////

  public String getCallerName()
  {
    return m_callerName;
  }

/////////////////////////////////////////////////////////////////////////////

  public String getLocation()
  {
    return m_loc != null ? m_loc : "";
  }

/////////////////////////////////////////////////////////////////////////////

  public String getStackTrace()
  {
    return m_stackTrace != null ? m_stackTrace : "";
  }

/////////////////////////////////////////////////////////////////////////////

  public String toString()
  {
    return "StackTrace for "+this.getCallerName();
  }

/////////////////////////////////////////////////////////////////////////////

} // class StackTrace
