/*
 * Runtime exception that carries a StackTrace location, an optional message and an optional
 * wrapped throwable, and flattens chains of itself when reporting. getMessage, getCascadedMessage,
 * getExceptionTrace and getBaseException each recurse through wrapped AdminServerException
 * instances until they reach one with no cause or a throwable of another type.
 */
package com.allevia.admin.common.exceptions;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

public class AdminServerException extends java.lang.RuntimeException implements Serializable
{
  private Throwable   m_e               = null;
  private String      m_msg             = null;
  private String      m_exceptionTrace  = null;
  private StackTrace  m_stackTrace      = null;

  public AdminServerException(StackTrace aStackTrace, String aMsg)
  {
    // super() gets no message or cause, so the wrapped throwable lives only in m_e and getMessage
    // builds all of its text itself.
    super();
    m_msg             = aMsg;
    m_stackTrace      = aStackTrace;
  }

  public AdminServerException(StackTrace aStackTrace, Throwable t)
  {
    super();
    m_e               = t;
    m_stackTrace      = aStackTrace;
  }

  public AdminServerException(StackTrace aStackTrace, String aMsg, Throwable t)
  {
    super();
    m_msg             = aMsg;
    m_e               = t;
    m_stackTrace      = aStackTrace;
  }

  public StackTrace getDsStackTrace() 
  {
    return m_stackTrace;
  }

  /**
   * Only the innermost cause that is not an AdminServerException has its stack trace printed; with
   * no cause the result is an empty string.
   */
  public String getExceptionTrace()
  {
    m_exceptionTrace = "";

    if(m_e != null)
    {
      if(m_e instanceof AdminServerException)
      {
        return ((AdminServerException)m_e).getExceptionTrace();
      }
      else
      {
        StringWriter sw = new StringWriter();
        m_e.printStackTrace(new PrintWriter(sw));
        m_exceptionTrace = sw.toString();
      }
    }
        
    if (m_exceptionTrace != null)
    {
      return m_exceptionTrace;
    }

    return "";
  }

  /**
   * Returns the innermost wrapped throwable that is not an AdminServerException, or the last
   * AdminServerException in the chain when that one wraps nothing.
   */
  public java.lang.Throwable getBaseException()
  {
    if (m_e == null)
    {
      return this;
    }

    if (m_e instanceof AdminServerException)
    {
      return ((AdminServerException)m_e).getBaseException();
    }

    return m_e;
  }

  /**
   * Each level adds "[msg]" when its message is not blank; a foreign cause then adds " CASCADING:
   * " with its class name and its non-blank message.
   */
  public String getCascadedMessage()
  {
    String strException = "";

    if ((m_msg != null) && (m_msg.trim().length()>0))
    {
      strException += "[" + m_msg + "]";
    }
        

    // traverse an exception over another exception
    if (m_e != null)
    {
      if (m_e instanceof AdminServerException)
      {
        strException+= ((AdminServerException)m_e).getCascadedMessage();
      }
      else
      {
        strException+= " CASCADING: " + m_e.getClass().getName();

        if ( m_e != null )
        {
          if ( (m_e.getMessage() != null ) && (m_e.getMessage().trim().length()>0))
          {
            strException+= ": " + m_e.getMessage();
          }
        }
      }
    }

    return strException;
  }

  /**
   * Same text as getCascadedMessage with a fixed prefix; outer "load" wrapping inner "read"
   * wrapping an SQLException "x" gives "PlantOps.DataMgt: [load][read] CASCADING:
   * java.sql.SQLException: x".
   */
  public java.lang.String getMessage()
  {
    String strException = "PlantOps.DataMgt: ";

    if ((m_msg != null) && (m_msg.trim().length()>0))
    {
      strException += "[" + m_msg + "]";
    }

    // traverse an exception over another exception
    if (m_e != null)
    {
      if (m_e instanceof AdminServerException)
      {
        strException+= ((AdminServerException)m_e).getCascadedMessage();
      }
      else
      {
        strException+= " CASCADING: " + m_e.getClass().getName() ;
        if ( m_e != null )
        {
          if ((m_e.getMessage() != null) && (m_e.getMessage().trim().length()>0))
          {
            strException+= ": " + m_e.getMessage();
          }
        }
      }
    }

    return strException;
 }
}
