/*
 * Keeps one session log file as a sequence of modified-UTF strings, held under an exclusive file
 * lock while open. An instance made from a name opens lazily: the first write creates the file and
 * waits for the lock, and remove releases the lock, truncates, closes and deletes the file. An
 * instance made from an existing file tries the lock at once and throws if it can't get it, so
 * read then replays the strings last written there.
 */
package com.allevia.core.session;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;

import java.io.EOFException;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.Vector;

public class SessionFile
{
  private File           m_file = null;
  private FileLock       m_lock = null;
  private RandomAccessFile m_out  = null;
      
  SessionFile(String fname)
  {
    m_file = new File(fname);
  }
    
  SessionFile(File file) throws Exception 
  {
    m_file = file;

    m_out  = new RandomAccessFile(m_file, "rw"); 

    // tryLock returns null instead of waiting when another holder has the lock; the exception
    // carries the file name so a caller can skip that file.
    m_lock = m_out.getChannel().tryLock();

    if (m_lock == null)
      throw new Exception(file.getName());
  }
    
  void create() throws Exception
  {
    if (!m_file.exists())
      m_file.createNewFile();

    m_out = new RandomAccessFile(m_file, "rw");
    m_lock = m_out.getChannel().lock();
  }
    
  void write(String[] backup)
  {
    try
    {
      if (m_out == null)
        create();

      m_out.seek(0);
      for (int j = 0; j < backup.length; ++j)
      {
        m_out.writeUTF(backup[j]);
      }
      // Truncating at the end of the new records drops stale ones: writing two strings over three
      // leaves only two.
      m_out.setLength(m_out.getFilePointer());
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "write(" + m_file.getPath() + ")");
    }
  }

  public String[] read()
  {
    List recovered = new Vector();

    try
    {
      if (m_out != null)
        while (true)
          recovered.add(m_out.readUTF());

    }
    catch (EOFException e)
    {
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "read(" + m_file.getPath() + ")");
    }

    return Utility.toArray(String.class, recovered);
  }
  
  public void remove()
  {
    if (m_lock != null)
    {
      try
      {
        m_lock.release();
      } 
      catch (Exception e)
      {
        EventLog.logException(e, this, "remove(" + m_file.getPath() + ")");
      }

      m_lock = null;
    }
    
    if (m_out != null)
    {
      try
      {
        m_out.setLength(0);
        m_out.close();
      }
      catch (Exception e)
      {
        EventLog.logException(e, this, "remove(" + m_file.getPath() + ")");
      }

      m_out = null;
    }
    
    if (m_file != null)
      m_file.delete();
  }

  public String toString()
  {
    return m_file.getName();
  }
}
