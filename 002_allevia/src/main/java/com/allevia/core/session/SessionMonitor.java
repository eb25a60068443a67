/*
 * Tracks a list of strings per numeric id in a session file under the Sessions directory, and
 * finds files left by other monitors of the same id. Each add or remove rewrites the whole list
 * through SessionFile, and emptying the list deletes the file. recover opens every other file
 * whose name starts with the id and a tilde, skipping files that can't be opened and locked. The
 * scan runs once per class unless debug is set.
 */
package com.allevia.core.session;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Preference;
import com.allevia.core.utility.Utility;
import com.allevia.core.win32.Win32;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.Vector;

public class SessionMonitor
{  
  final static String LOGDIR = Preference.ALLEVIA_HOME + File.separator + "Sessions";
    
  static boolean beenHere = false;
    
  static boolean useWin32 = false;
  
  private String       m_fname  = null;
    
  private List        m_values = new Vector();
  private int          m_id     = 0;
    
  private SessionFile   m_log = null;

  /**
   * Runs once when the class loads: creates the session directory, first through Win32 when that
   * flag is set, then with mkdir, and logs if it is still missing.
   */
  static
  {
    File dn = new File(LOGDIR);

    if (!dn.exists() && useWin32)
    {
      try
      {
        Win32.createDirectory(LOGDIR);
       }
       catch (Throwable t)
       {
            t.printStackTrace();
       }
     }

     if (!dn.exists() && !dn.mkdir())
     {
       try
       {
         throw new Exception("Cannot create session directory: " + LOGDIR);
       }
       catch (Exception e)
       {
         EventLog.dispatchException(e, SessionMonitor.class, "static");
       }
     }
  }

  public SessionMonitor(int id)
  {
    m_id = id;

    if (useWin32)
    {
      m_fname = m_id + "~" + Win32.getCurrentProcessId() + "~" + Win32.getCurrentThreadId() + System.currentTimeMillis() + ".log";
    }
    else
    {
      // Bumps the counter until no file has the name, e.g. id 7 tries 7~0 followed by the current
      // milliseconds and .log, then 7~1 and so on.
      for (int pid = 0; ; ++pid)
      {
        m_fname = m_id + "~" + (pid) + System.currentTimeMillis() + ".log";
        File logfile = new File(LOGDIR + File.separator + m_fname);
        if (!logfile.exists()) break;
      }
    }

    m_log = new SessionFile(LOGDIR + File.separator + m_fname);
  }
    
  public synchronized List recover(boolean debug)
  {
     List recover = new Vector();

     if (beenHere && !debug)
        return recover;
       
    beenHere = true;
   
    // session files of this id, except the one owned by this monitor
    File[] files = new File(LOGDIR).listFiles
       (new FilenameFilter()
        {
          public boolean accept(File dir, String name)
          {
            // The tilde keeps id 1 from matching files of id 12, whose names start with 12~.
            return name.startsWith(m_id + "~") && !name.equals(m_fname);
          }
        });

    if (files != null)
       for (int i = 0; i < files.length; ++i)
       {
         try
         {
           recover.add(new SessionFile(files[i]));
         }
         catch (Exception e)
         {
         }
       }
       
    return recover;
  }
   
   public synchronized List recover()
   {
      return recover(false);
   }
    
  public synchronized void add(String dcPath)
  {
    m_values.add(dcPath);
    update(m_values);
  }
    
  public synchronized void remove(String dcPath)
  {
    for (int i = 0; i < m_values.size(); ++i)
      if (m_values.get(i).equals(dcPath))
      {
        m_values.remove(i);
        break;
      }

    update(m_values);
  }
    
  private void update(List values)
  {
    if (values != null && !values.isEmpty())
      m_log.write(Utility.toArray(String.class, values)); 
    else
      m_log.remove();
  }
}
