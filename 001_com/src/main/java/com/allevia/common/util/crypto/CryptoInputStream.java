/*
 * Decrypts a byte stream one byte at a time with a keystream made fresh for every byte from a
 * 16-byte key, which each recovered plain byte then alters. read() pulls a byte and calls
 * assemble(), which runs code() eight times over the key and carried state. It folds the 16-bit
 * result to one byte, XORs it in, then mixes the plain byte into the key. Because the key,
 * feedback and sourceWord carry over between bytes, bytes must be read in order from the start,
 * with the same key the writing stream used.
 */
package com.allevia.common.util.crypto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CryptoInputStream extends FilterInputStream {

  public CryptoInputStream(InputStream in, byte[] theKey) {
    super(in);
    // A key shorter than 16 bytes leaves the remaining positions zero, and bytes past the
    // sixteenth are ignored; assemble() and the key update only touch positions 0 to 15.
    System.arraycopy(theKey, 0, key, 0, Math.min(16, theKey.length));
  }

  private void assemble() {
    state[0] = (char)(key[0] * 256 + key[1]);
    code();
    keyStream = result;
    // Each slot is seeded from the previous slot after code() has rewritten it, so state[] carries
    // nothing between bytes; only feedback, sourceWord and the key do.
    state[1] = (char)(state[0] ^ (key[2] * 256 + key[3]));
    code();
    keyStream ^= result;
    state[2] = (char)(state[1] ^ (key[4] * 256 + key[5]));
    code();
    keyStream ^= result;
    state[3] = (char)(state[2] ^ (key[6] * 256 + key[7]));
    code();
    keyStream ^= result;
    state[4] = (char)(state[3] ^ (key[8] * 256 + key[9]));
    code();
    keyStream ^= result;
    state[5] = (char)(state[4] ^ (key[10] * 256 + key[11]));
    code();
    keyStream ^= result;
    state[6] = (char)(state[5] ^ (key[12] * 256 + key[13]));
    code();
    keyStream ^= result;
    state[7] = (char)(state[6] ^ (key[14] * 256 + key[15]));
    code();
    keyStream ^= result;
    index = 0;
  }

  void code() {

    data = (char)(feedback + index);
    acc = state[index];
    addend = 0x015a;
    multiplier = 0x4e35;
    temp = acc;
    acc = sourceWord;
    sourceWord = temp;
    temp = acc;
    acc = data;
    data = temp;
    // Compound assignment on a char keeps only the low 16 bits, so all of this arithmetic is
    // modulo 65536.
    if(acc != 0)
      acc *= multiplier;
    temp = acc;
    acc = addend;
    addend = temp;
    if(acc != 0) {
      acc *= sourceWord;
      addend = (char)(addend + acc);
    }
    temp = acc;
    acc = sourceWord;
    sourceWord = temp;
    acc *= multiplier;
    data = (char)(data + addend);
    acc++;
    feedback = data;
    state[index] = acc;
    result = (char)(acc ^ data);
    index++;
  }

  char acc, multiplier, addend, data, sourceWord, temp, feedback, 
       result, index, keyStream, keyHigh, keyLow, keyPos;

  char state[] = new char[8];
  byte key[]  = new byte[17];

  public int read() throws IOException {
      int bt = in.read();
      if (bt == -1) return -1;

      assemble();
      // For example, a keyStream of 0x4f6c gives 0x4f ^ 0x6c = 0x23 as the byte mask.
      keyHigh = (char)(keyStream >> 8);
      keyLow = (char)(keyStream & 0x0ff);
      bt ^= (keyHigh ^ keyLow);
      keyPos = 0;
      while(keyPos <= 15) {
        // The key is mixed with the byte after it has been decrypted, so it changes the same way
        // as in the writer, which mixes in the plain byte before encrypting it.
        key[keyPos] = (byte)(key[keyPos] ^ bt);
        keyPos++;
      }
      return bt;
    }

  public int read(byte[] b, int off, int len) throws IOException {
      if (len == 0) return 0;
      int i = 0;
      while (i < len) {
        int c = read();
        if (c == -1) break;
        b[off + i] = (byte)c;
        i++;
      }
      // Returns -1 only when the first read already hit end of stream; a shorter count means end
      // of stream was reached partway through.
      return i == 0 ? -1 : i;
    }

}
