/*
 * Stores one serialized Java object per named file and sets up the directories those files live
 * in. The static block makes the default directory, a TEMP subdirectory and the user application
 * data directory, replacing each path with its absolute form when the directory exists. load and
 * save use a path fixed at construction; for ~options.dat, load falls back to the user application
 * data copy and copies it into the home directory, and a failed save writes to the home directory
 * instead.
 */
package com.allevia.core.utility;

import com.allevia.common.logging.CommonLogManager;
import com.allevia.core.eventlog.EventLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.channels.FileChannel;

public class Preference
{
  public static String ALLEVIA_HOME   = CommonLogManager.getDefaultDir();
  public static String ALLEVIA_TMPDIR = CommonLogManager.getDefaultDir();
  public static String USERAPPDATA_DIR  = CommonLogManager.DEFAULT_USERAPPDATA_HOME;
  
  static
  {
    File dn = new File(CommonLogManager.getDefaultDir());
       
    // If the directory does not exist, try to create it.
    if(!dn.exists())
    {
      dn.mkdir();
    }
    
    // If the default directory can't be made, ALLEVIA_HOME and ALLEVIA_TMPDIR keep the unresolved
    // default; if TEMP can't be made, the temp directory stays equal to home.
    if(dn.exists())
    {
      ALLEVIA_HOME = ALLEVIA_TMPDIR = dn.getAbsolutePath();
      
      dn = new File(ALLEVIA_HOME + File.separator + "TEMP");
      
      if(!dn.exists())
      {
        dn.mkdir();
      }
      
      if(dn.exists())
      {
        ALLEVIA_TMPDIR = dn.getAbsolutePath();
      }
    }
    
    // Initialize the USERAPPDATA directory
    File dirToCreate = new File(USERAPPDATA_DIR);
    
    if (!dirToCreate.exists())
    {
      dirToCreate.mkdirs();
    }
    
    if (dirToCreate.exists())
    {
      USERAPPDATA_DIR = dirToCreate.getAbsolutePath();
    }
   
  }
  
  private String m_file = null;
  
  public Preference(String fname)
  {
    m_file = ALLEVIA_HOME + File.separator + fname;
      if ((fname.startsWith("~filters")) ||
          (fname.startsWith("~ATfilters")) ||
          (fname.startsWith("~STAfilters")) ||
          (fname.startsWith("~favorites")) ||
          (fname.endsWith("")))
      {
        m_file = USERAPPDATA_DIR + File.separator + fname;
      }
  }
	  
	/**
	 * Returns null when sourceFile is missing or can't be deserialized; the copy happens only
	 * after a successful read, and a failed copy is logged by copyFile while the object read is
	 * still returned.
	 */
	private Object loadAndCopy(String sourceFile,String targetFile) {
		Object obj = null;
		try {
			File fileToRead = new File(sourceFile);
			if (fileToRead.exists()) {
				FileInputStream fin = new FileInputStream(fileToRead);
				ObjectInputStream oin = new ObjectInputStream(fin);
				obj = oin.readObject();
				oin.close();
				copyFile(sourceFile, targetFile);
			}

		}
		catch (Exception e) {
			EventLog.logException(e, this, new StringBuilder()
					.append("load(").append(sourceFile).append(") or copy this file to ")
					.append(targetFile).append(" error").toString());
		}
		
		return obj;
	}
	
  /**
   * Returns null when the file is missing or can't be deserialized, except that a path ending in
   * ~options.dat then tries the user application data copy; the suffix test sits in finally so it
   * runs after either outcome.
   */
  public Object load()
  {
     Object obj = null;

     try
     {
       File fileToRead = new File(m_file);

       if (fileToRead.exists())
       {
         FileInputStream    fin = new FileInputStream(fileToRead);
         ObjectInputStream oin = new ObjectInputStream (fin);
         obj = oin.readObject();

         oin.close();
       }
     }
     catch (Exception e) 
     {
       // falls back to the copy in the user application data directory below
	} 
	finally {
		if (null == obj
				&& m_file
						.substring(
								m_file.length() - "~options.dat".length())
						.equals("~options.dat")) {
			obj = this
					.loadAndCopy(USERAPPDATA_DIR + File.separator
							+ "~options.dat", ALLEVIA_HOME + File.separator
							+ "~options.dat");
		}
	}
     return obj;
  }
  
  /**
   * Same serialization as save, aimed at an explicit path, logging instead of throwing.
   */
  private void saveValueToFile(Object obj,String targetFile) 
  {
    try
    {
      FileOutputStream fout = new FileOutputStream(targetFile);
      ObjectOutputStream oout = new ObjectOutputStream (fout);
      oout.writeObject(obj);
      oout.flush();
      fout.close();

    }
    catch (Exception e)
    {
        EventLog.logException(e, this, "save(" + targetFile + ")");
    }
    
  }


  public void save(Object obj)
  {
    try
    {

      FileOutputStream fout = new FileOutputStream (m_file);
      ObjectOutputStream oout = new ObjectOutputStream (fout);
      oout.writeObject(obj);
      oout.flush();
      fout.close();

    }
    catch (Exception e)
    {
    	// Only ~options.dat gets a second attempt, written to the home directory; other failures
    	// are just logged.
    	if (m_file.substring(m_file.length() - "~options.dat".length()).equals("~options.dat")){
    		this.saveValueToFile(obj, ALLEVIA_HOME + File.separator + "~options.dat");
    	}else{
           EventLog.logException(e, this, "save(" + m_file + ")");
    	}
    }
  }
  
  
  /**
   * Keeps the file in its current directory under the new name and returns File.renameTo's result;
   * m_file still names the old path afterwards.
   */
  public boolean rename(String targetFileName)
  {
    File oldFile = new File(m_file);
    File newFile = new File(oldFile.getParentFile(), targetFileName);
    boolean bRet = oldFile.renameTo(newFile);
    return bRet;
  }

  public boolean delete()
  {
    boolean bSuccess = false;
    File f = null;
    try
    {
      f = new File(m_file);
      if (!f.exists())
          return false;

      bSuccess = f.delete();
    }
    catch (Exception e)
    {
       EventLog.logException(e, this, "delete(" + m_file + ")");
    }

    return bSuccess;
  }
  
  /**
   * Copies size bytes from position 0 through the channels, overwriting destinationFile; returns
   * false, after logging, on any failure.
   */
  public boolean copyFile(String sourceFile,String destinationFile) {
		try {
			File src = new File(sourceFile);
			File des = new File(destinationFile);

			FileInputStream fileInputStream = new FileInputStream(src);
			FileOutputStream fileOutputStream = new FileOutputStream(des);
			FileChannel fci = fileInputStream.getChannel();
			FileChannel fco = fileOutputStream.getChannel();
			long size = fci.size();
			fco.transferFrom(fci, 0, size);

			fci.close();
			fco.close();
			fileInputStream.close();
			fileOutputStream.close();
			return true;
		} catch (Exception e) {
			EventLog.logException(e, this, new StringBuilder().append("copyFile(")
					.append(sourceFile).append(",").append(destinationFile)
					.append(")").toString());
			return false;
		}
	}
}
