/*
 * Turns a string into lowercase letters and back with the same byte-wise keystream scheme as the
 * crypto streams, done in int arithmetic reduced modulo 65536. encrypt() and decrypt() each reset
 * feedback, source_word, index and the key from ENCRYPTION_KEY. For every byte they call
 * assemble(), derive a one-byte mask, XOR it in and mix the plain byte into the key. Each cipher
 * byte becomes two letters from 'a' to 'p', high nibble first, so the output is twice the UTF-8
 * length. All working values are instance fields, so calls on one instance must not overlap.
 */
package com.allevia.common.util.crypto;

import java.io.UnsupportedEncodingException;

public class TextEncrypter {

    public TextEncrypter() {
      state = new int[8];
      key      = new int[16];
    }

    /**
     * The swaps leave source_word equal to 346 times state[index] for the next call. word becomes
     * the previous source_word plus both products, and that sum is carried on as feedback.
     */
    private void code()
    {
      word = (feedback + index)%65536;
      acc = state[index];
      addend = 346;
      multiplier = 20021;
      temp = acc;
      acc = source_word;
      source_word = temp;
      temp = acc;
      acc = word;
      word = temp;
      if (acc != 0) acc = acc*multiplier%65536;
      temp = acc;
      acc = addend;
      addend = temp;
      if (acc != 0)
      {
        acc = (acc*source_word)%65536;
        addend = (acc+addend)%65536;
      }
      temp = acc;
      acc =  source_word;
      source_word = temp;
      acc = (acc*multiplier)%65536;
      word = (addend + word)%65536;
      acc = acc + 1;
      feedback = word;
      state[index] = acc;
      result = acc ^ word;
      index = index + 1;
   }

   private void assemble() {
     // Later slots are chained from the slot code() just rewrote, so state[] needs no reset
     // between calls.
     state[0] = ((key[0]*256)+key[1])%65536;
     code();
     key_stream = result;
     state[1] = state[0] ^ ((key[2]*256)+key[3]);
     code();
     key_stream = key_stream ^result;
     state[2] = state[1] ^ ((key[4]*256)+key[5]);
     code();
     key_stream = key_stream ^ result;
     state[3] = state[2] ^ ((key[6]*256)+key[7]);
     code();
     key_stream = key_stream ^ result;
     state[4] = state[3] ^ ((key[8]*256)+key[9]);
     code();
     key_stream = key_stream ^ result;
     state[5] = state[4] ^ ((key[10]*256)+key[11]);
     code();
     key_stream = key_stream ^ result;
     state[6] = state[5] ^ ((key[12]*256)+key[13]);
     code();
     key_stream = key_stream ^ result;
     state[7] = state[6] ^ ((key[14]*256)+key[15]);
     code();
     key_stream = key_stream ^ result;
     index = 0;
   }

   ///**************************************************
   /* @PARAMS theText any text string
    *
    * @RETURNS an encrypted and printable ascii string
    */
   public String encrypt(String theText) {
     StringBuffer lBuffer = new StringBuffer();

     byte[] lBuf = null;
     try {
       lBuf = theText.getBytes("UTF-8");
     }catch(UnsupportedEncodingException uee) {}

     source_word = 0;
     feedback    = 0;
     index       = 0;
     int b, mask;
     for(int i = 0; i < 16; i++){
       key[i] = 0;
     }

     // Key characters are stored as their char values starting at position 0; only the first 16
     // positions are cleared beforehand.
     int len = ENCRYPTION_KEY.length();
     for( int i = 0; i < len; i++){
       key[i] = (int)ENCRYPTION_KEY.charAt(i);
     }
     for(int i = 0; i < lBuf.length; i++){
       b = lBuf[i];

       // create a positive integer
       if(b < 0) {
            b = b+256;
       }

       assemble();
       // For key_stream 0x4f6c (high 79, low 108), (20224 - 108) / 256 truncates to 78, and 78 ^
       // 108 gives a mask of 0x22. When the low byte is zero, the first part is just the high
       // byte.
       mask = (key_stream/256)*256 - key_stream%256;
       mask = mask/256;
       mask = (key_stream%256)^mask;
       int j = 0;
       while(j < 16){
         // The plain byte is mixed in before it is masked, matching decrypt(), which mixes in the
         // recovered byte.
         key[j] = key[j] ^ b;
         j++;
       }
       b = b^mask;

       // index it
       int first = b / 16;
       int second = b % 16;

       // stuff in the 2 printable alpha characters
       lBuffer.append((char)('a' + first));
       lBuffer.append((char)('a' + second));
     }

     return lBuffer.toString();
   }

   //********************************************************************************************
   /* @PARAMS theAscii: a string produced by the method encrypt(String theText)
    *
    * @RETURNS the decrypted text
    */
   public String decrypt(String theAscii) {
     // Expects an even-length string of letters 'a' to 'p', as encrypt() produces; each pair
     // yields one byte.
     byte[] lBuf = new byte[theAscii.length()/2];
     int theMask = 0;

     source_word = 0;
     feedback    = 0;
     index       = 0;
     for(int i = 0; i < 16; i++){
       key[i] = 0;
     }

     int len = ENCRYPTION_KEY.length();
     for(int i = 0; i < len; i++){
       key[i] = (int)ENCRYPTION_KEY.charAt(i);
     }

     final String lAscii = theAscii;
     final int    lEnd   = lAscii.length();

     for(int lIdx1 = 0; lIdx1 < lEnd; lIdx1++){
       // first character holds the high order bits
       int first = lAscii.charAt(lIdx1);
       if(first - 'a' >= 0) {
         first -= 'a';
         if((first >= 0) && (first <= 15)) {
           first *= 16;
         }
       }

       // bump it up to the chow neighbor
       if(lIdx1 != lEnd) lIdx1++;

       // Now, immediately, set the lowest order bits
       char c = lAscii.charAt(lIdx1);
       if(c - 'a' >= 0) {
         int second = c - 'a';
         if((second >= 0) && (second <= 15)) {
           theMask = first + second;
         }
       }

       assemble();
       // Same mask as in encrypt(); the result is the plain byte, which then updates the key.
       theMask ^= (key_stream/256*256 - key_stream%256)/256 ^ key_stream%256;
       int k = 0;
       while(k < 16){
         key[k] = key[k] ^ theMask;
         k++;
       }
       // lIdx1 is odd here, so halving it gives the pair number; for example 'g','d' gives 0x63,
       // and 0x63 ^ 0x22 = 0x41.
       lBuf[lIdx1 / 2] = (byte)theMask;
     }
     String lText = null;
     try {
       // Byte sequences that are not valid UTF-8 are decoded as replacement characters rather than
       // raising an error.
       lText = new String(lBuf,"UTF-8");
     }
     catch(UnsupportedEncodingException e){}
     return lText;
  }


  ////////////////////////////////////////////////////////////////////////////
  ////////// MEMBER VARIABLES ///////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////

  private int state[], key[], index, source_word, result,
          key_stream, feedback, acc, multiplier, addend, word, temp;
  private static final String ENCRYPTION_KEY = "$PLACEHOLDER$";

  /////////////////////// Main method for testing ///////////////////////////////
  public static void main(String[] theArgs) {
    // Needs at least one argument; it is encrypted, decrypted and compared with the original.
    String lText = theArgs[0];
    System.out.println("Text is: " + lText);

    TextEncrypter lEncrypter = new TextEncrypter();
    String lEncrString = lEncrypter.encrypt(lText);
    System.out.println("Encrypted: " + lEncrString);

    String lDecrString = lEncrypter.decrypt(lEncrString);
    boolean lIsEncryptionOK = lDecrString.equals(lText);
    if(!lIsEncryptionOK) {
        System.out.println("Failed to encrypt and decrypt text: " + lText);
    } else {
        System.out.println("Encryption is OK");
    }
  }
 }
