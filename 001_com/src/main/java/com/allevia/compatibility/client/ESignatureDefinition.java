/*
 * Wraps a DESignatureDefinition data object and exposes its fields through getters and setters
 * that read and write that object directly, so every change lands in the wrapped data and nothing
 * is cached here except hasVerifier. initCopy copies the wrapped fields into another data object.
 * The equals overload compares the descriptive fields, treating null and empty strings as equal.
 * getPredefinedComment looks up a string list by key and splits each entry at the configured
 * delimiter into trimmed header/code pairs. Serialization writes the default fields after first
 * calling getInnerData.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DESignatureDefinition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the db configured ESignatureDefinition definition
 */
public class ESignatureDefinition extends Keyed implements Serializable
{
   // eSignature type and dialog identifiers
   public static String PERFORMERTYPE = "PERFORMER";
   public static String VERIFIERTYPE = "VERIFIER";
   public static String ESIGDIALOG_CUD = "ESIGDIALOG_CUD";
   public static String ESIGDIALOG = "ESIGDIALOG";
   public static String ESIGPANEL = "ESIGPANEL";
   public static final String EMAIL_FROM_ADDRESS = "_EMAIL_FROM_ADDRESS_";
   /**
    * The wrapped data object is assigned once in the constructor and is not transient, so default
    * serialization writes it along with this wrapper.
    */
   private DESignatureDefinition dESignatureDefinition;
   /**
    * Starts as true and lives only in this wrapper. initCopy does not copy it and equals does not
    * compare it.
    */
   private boolean hasVerifier = true;

   protected ESignatureDefinition(DESignatureDefinition data, Server s)
   {
      super(data, s);
      this.dESignatureDefinition = data;
   }


   private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
   }


   private void writeObject(ObjectOutputStream oos) throws IOException
   {
      // The return value is discarded; the call runs only for its effect in the superclass before
      // the default fields are written.
      getInnerData();
      oos.defaultWriteObject();
   }


   public synchronized int getCommentFormat()
   {
      return dESignatureDefinition.getCommentFormat();
   }


   public synchronized void setCommentFormat(int newCommentFormat)
   {
      dESignatureDefinition.setCommentFormat(newCommentFormat);
   }


   public synchronized long getCommentPackKey()
   {
      return dESignatureDefinition.getCommentPackKey();
   }


   public synchronized void setCommentPackKey(long newCommentPackKey)
   {
      dESignatureDefinition.setCommentPackKey(newCommentPackKey);
   }


   public synchronized boolean isCommentRequired()
   {
      return dESignatureDefinition.isCommentRequired();
   }


   public synchronized void setCommentRequired(boolean newCommentRequired)
   {
      dESignatureDefinition.setCommentRequired(newCommentRequired);
   }


   public synchronized String getDescription()
   {
      return dESignatureDefinition.getDescription();
   }


   public synchronized void setDescription(String newDescription)
   {
      dESignatureDefinition.setDescription(newDescription);
   }


   public synchronized String getReason()
   {
      return dESignatureDefinition.getReason();
   }


   public synchronized void setReason(String newReason)
   {
      dESignatureDefinition.setReason(newReason);
   }


   public synchronized boolean isSendEmail()
   {
      return dESignatureDefinition.isSendEmail();
   }


   public synchronized void setSendEmail(boolean newSendEmail)
   {
      dESignatureDefinition.setSendEmail(newSendEmail);
   }


   public String getClassType()
   {
      return null;
   }


   public String toString()
   {
      // Never returns null: a missing reason prints as an empty string.
      return getReason() == null ? "" : getReason();
   }


   public synchronized String getDescriptionMessageID()
   {
      return dESignatureDefinition.getDescriptionMessageID();
   }


   public synchronized void setDescriptionMessageID(String newDescriptionMessageID)
   {
      dESignatureDefinition.setDescriptionMessageID(newDescriptionMessageID);
   }


   public synchronized long getLocalMessagePack()
   {
      return dESignatureDefinition.getLocalMessagePack();
   }


   public synchronized void setLocalMessagePack(long newLocalMessagePack)
   {
      dESignatureDefinition.setLocalMessagePack(newLocalMessagePack);
   }


   public synchronized String getReasonMessageID()
   {
      return dESignatureDefinition.getReasonMessageID();
   }


   public synchronized void setReasonMessageID(String newReasonMessageID)
   {
      dESignatureDefinition.setReasonMessageID(newReasonMessageID);
   }


   public synchronized boolean isHasVerifier()
   {
      return hasVerifier;
   }


   public synchronized void setHasVerifier(boolean newHasVerifier)
   {
      hasVerifier = newHasVerifier;
   }


   public synchronized short getModificationFlag()
   {
      return dESignatureDefinition.getModificationFlag();
   }


   public synchronized void setModificationFlag(short newModificationFlag)
   {
      dESignatureDefinition.setModificationFlag(newModificationFlag);
   }


   /**
    * Key, name, object source and site number are copied as well, although equals does not compare
    * them. The copy therefore carries the identity fields too, but not hasVerifier.
    */
   protected void initCopy(DESignatureDefinition copy)
   {
      copy.setKey(dESignatureDefinition.getKey());
      copy.setName(getName());
      copy.setObjectSource(dESignatureDefinition.getObjectSource());
      copy.setSiteNumber(getSiteNumber());
      copy.setModificationFlag(getModificationFlag());
      copy.setCommentRequired(isCommentRequired());
      copy.setCommentFormat(getCommentFormat());
      copy.setCommentPackKey(getCommentPackKey());
      copy.setDescription(getDescription());
      copy.setDescriptionMessageID(getDescriptionMessageID());
      copy.setLocalMessagePack(getLocalMessagePack());
      copy.setReason(getReason());
      copy.setReasonMessageID(getReasonMessageID());
      copy.setSendEmail(isSendEmail());
      copy.setPredefinedCommentDelimiter(getPredefinedCommentDelimiter());
      copy.setPredefinedCommentHeaderLength(getPredefinedCommentHeaderLength());
      copy.setPredefinedCommentListKey(getPredefinedCommentListKey());
   }


   /**
    * Compares two strings, treating <code>null</code> and empty as equal.
    */
   public static boolean stringsEqual(String s1, String s2)
   {
      // A null or empty s1 matches only a null or empty s2. For example, (null, "") is true, ("",
      // "a") is false, and ("a", null) is false because "a".equals(null) is false.
      boolean result = (s1 == null || s1.equals("")) ? (s2 == null || s2.equals("")) : s1.equals(s2);
      return (result);
   }


   /**
    * This is an overload, not an override of equals(Object). It is chosen only when the argument's
    * static type is ESignatureDefinition, so collections and equals(Object) calls never reach it.
    */
   protected boolean equals(ESignatureDefinition eSignatureDefinition)
   {
      if (null == eSignatureDefinition)
      {
         return false;
      }
      boolean answer = false;
      // The leading true lets each condition start with &&. Key, name, source, site and
      // hasVerifier are left out, so two definitions with different identities can still compare
      // equal.
      if (true
            && getModificationFlag() == eSignatureDefinition.getModificationFlag()
            && isCommentRequired() == eSignatureDefinition.isCommentRequired()
            && getCommentFormat() == eSignatureDefinition.getCommentFormat()
            && getCommentPackKey() == eSignatureDefinition.getCommentPackKey()
            && stringsEqual(getDescription(), eSignatureDefinition.getDescription())
            && stringsEqual(getDescriptionMessageID(), eSignatureDefinition.getDescriptionMessageID())
            && getLocalMessagePack() == eSignatureDefinition.getLocalMessagePack()
            && stringsEqual(getReason(), eSignatureDefinition.getReason())
            && stringsEqual(getReasonMessageID(), eSignatureDefinition.getReasonMessageID())
            && isSendEmail() == eSignatureDefinition.isSendEmail()
            && getPredefinedCommentListKey() == eSignatureDefinition.getPredefinedCommentListKey()
            && getPredefinedCommentHeaderLength() == eSignatureDefinition.getPredefinedCommentHeaderLength()
            && stringsEqual(getPredefinedCommentDelimiter(), eSignatureDefinition.getPredefinedCommentDelimiter())
            )
      {
         answer = true;
      }
      return answer;
   }


   public long getPredefinedCommentListKey()
   {
      return dESignatureDefinition.getPredefinedCommentListKey();
   }


   public void setPredefinedCommentListKey(long predefinedCommentListKey)
   {
      dESignatureDefinition.setPredefinedCommentListKey(predefinedCommentListKey);
   }


   public String getPredefinedCommentDelimiter()
   {
      return dESignatureDefinition.getPredefinedCommentDelimiter();
   }


   public void setPredefinedCommentDelimiter(String predefinedCommentDelimiter)
   {
      dESignatureDefinition.setPredefinedCommentDelimiter(predefinedCommentDelimiter);
   }


   public int getPredefinedCommentHeaderLength()
   {
      return dESignatureDefinition.getPredefinedCommentHeaderLength();
   }


   public void setPredefinedCommentHeaderLength(int predefinedCommentHeaderLength)
   {
      dESignatureDefinition.setPredefinedCommentHeaderLength(predefinedCommentHeaderLength);
   }


   /**
    * Returns the valid pre-defined comments as header/code pairs.
    *
    * @return List of String[] {header, code}
    */
   public List<String[]> getPredefinedComment() throws AlleviaException
   {
      List<String[]> predefinedComment = new ArrayList<String[]>();
      long plistKey = getPredefinedCommentListKey();
      // A key of zero or less means no list is configured, and the method then returns an empty
      // list without any lookup.
      DsList dsList = plistKey > 0 ? _getDsList(plistKey) : null;
      // Only a list of type TYPE_STRING is used. Any other list type, or a missing list, also
      // yields an empty result.
      List values = (dsList != null && dsList.getType() == DsList.TYPE_STRING) ? dsList.getItems() : null;
      if (values != null)
      {
         String delimeter = getPredefinedCommentDelimiter();
         int headerLength = getPredefinedCommentHeaderLength();
         // The raw list is cast unchecked, so each item is assumed to be a String.
         for (String value : (List<String>) values)
         {
            String code = null;
            String header = null;

            String comment = value.trim();
            // The position is taken after trimming the entry. The delimiter counts only when it
            // occurs before headerLength characters, which keeps a delimiter deep inside free text
            // from splitting it.
            int index = comment.indexOf(delimeter);
            if (index == -1 || index >= headerLength)
            {
               // No delimiter, or one too far in: the whole trimmed entry serves as both header
               // and code. For example, with headerLength 5 and delimiter "-", "LONGHEADER-x" has
               // index 10 ≥ 5 and is kept whole.
               header = code = comment;
            }
            else if (index == 0)
            {
               // no header part: the text after the delimiter serves as both
               header = code = comment.substring(index + delimeter.length());
            }
            else if (index == comment.length() - 1)
            {
               // no code part: the text before the delimiter serves as both
               header = code = comment.substring(0, index);
            }
            else
            {
               // Example: with delimiter "-" and headerLength 5, " AB-Scrap " trims to "AB-Scrap",
               // index 2 falls in this branch, and the result is header "AB" and code "Scrap".
               header = comment.substring(0, index);
               code = comment.substring(index + delimeter.length());
            }
            // Entries that leave an empty header or code are dropped. For example, a blank entry,
            // or one that is only the delimiter, gives "" for both parts.
            if (header != null && !header.isEmpty() && code != null && !code.isEmpty())
            {
               // The parts are trimmed again because spaces can sit beside the delimiter. For
               // example, "AB - Scrap" yields {"AB", "Scrap"}.
               predefinedComment.add(new String[]{header.trim(), code.trim()});
            }
         }
      }
      // Never null: the list is empty when there is no list key, no string list, or no usable
      // entries.
      return predefinedComment;
   }
}
