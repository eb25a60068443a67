package com.allevia.plantops.common.utility;

import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

/**
Generates GUIDs for objects.

Construct a new GUID and call toString() to get its 38 character string form.
*/
public class GUID
{
  private   static boolean  m_initialized   = false;
  private   static Random   m_rand          = null;
  private   static String   m_ipaddress;

  private         String    m_value         = null;
    
  /**
   * Synchronized so concurrent first constructions seed only once. The flag is set only after the
   * local host lookup succeeds, so a failed lookup is retried next time.
   */
  private static synchronized void init() throws Exception
  {
    if (!m_initialized)
    {
      // get a random long as seed
      SecureRandom sr = new SecureRandom();
      long seed = sr.nextLong();
      // Seeded once from SecureRandom; the same Random is shared by all instances.
      m_rand = new Random(seed);
      // get ip address
      // exceptions here are handled by the caller, which falls back to a random UUID
      m_ipaddress = InetAddress.getLocalHost().toString();
      m_initialized = true;
    }
  }

  public GUID() throws Exception
  {
    try
    {
      // NOTE: this may throw exceptions if security mgr prevents
      // access to localhost, so test it and set the flag on-the-fly,
      // if necessary.
      if (!m_initialized)
        {init();}
      MessageDigest digest = null;
      StringBuffer buff = null;
      buff = new StringBuffer();
      // MD5 gives 16 bytes, printed as 32 hex digits.
      digest = MessageDigest.getInstance("MD5");

      long time = System.currentTimeMillis();
      long rand = m_rand.nextLong();
      buff.append(m_ipaddress);
      buff.append(":");
      buff.append(Long.toString(time));
      buff.append(":");
      buff.append(Long.toString(rand));
      digest.update(buff.toString().getBytes());
      byte[] sum = digest.digest();

      buff = new StringBuffer();
      for (int i=0; i < sum.length; i++)
      {
        // Masks the signed byte to 0-255; byte -1 becomes 255 and prints "ff", and 0x0A is padded
        // to "0a".
        int b = sum[i] & 0xFF;
        if (b < 0x10)
          {buff.append('0');}
        buff.append(Integer.toHexString(b));
      }
      m_value = buff.toString();
    }
    // system may not have networking enabled;
    // in this case, fall back to a random UUID
    catch(Exception ex)
    {
      UUID uuid = null;
      uuid = UUID.randomUUID();
      // Without dashes a UUID is also 32 hex digits, so toString slices it the same way.
      m_value = uuid.toString().replace("-", "");
    }
  }

  /**
  Returns a 38 character GUID in the form {1E275051-6DD1-47FA-AFEA-C4166EB78CA4}.
  No white space.
  */
  public String toString()
  {
    // Both sources leave 32 hex digits, split 8-4-4-4-12: 32 digits, 4 dashes and 2 braces give 38
    // characters.
    String retval = m_value.toUpperCase();
    StringBuffer buff = new StringBuffer();
    buff.append("{");
    buff.append(retval.substring(0,8));
    buff.append("-");
    buff.append(retval.substring(8,12));
    buff.append("-");
    buff.append(retval.substring(12,16));
    buff.append("-");
    buff.append(retval.substring(16,20));
    buff.append("-");
    buff.append(retval.substring(20));
    buff.append("}");
    return buff.toString();
  }

  /**
  Test driver.
  */
  public static void main(String[] args)
  {
    try
    {
      GUID g = new GUID();
      System.out.println(g.toString());

      UUID uuid = null;
      uuid = UUID.randomUUID();
      String uuidStr = "{" + uuid.toString().toUpperCase() + "}";
      System.out.println(uuidStr);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
