/*
 * Sets up the process-wide broadcast messaging service from the default server's database settings
 * and a named DsList of configuration lines. The messaging type picks the branch: JGROUP parses
 * the list as one XML document, while ActiveMQ reads KEY=value lines and decodes the stored
 * password. Passwords are kept as space-separated signed decimal bytes produced by a byte-wise
 * stream cipher. The cipher's input and output streams update their key from each plain byte, so
 * decoding only reproduces the text when it replays exactly the same key and byte sequence as
 * encoding.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.DBInfo;
import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.client.Keyed;
import com.allevia.core.messaging.BroadcastMessagingService;
import com.allevia.core.messaging.DummyMessage;
import com.allevia.core.messaging.IMessageConfigs;
import com.allevia.core.messaging.JGroupMessageConfigs;
import com.allevia.core.messaging.actveMQ.ActiveMQConfigs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class MessageBuilder {
    /**
     * Cipher key for encryptPassword and decryptPassword; its bytes in the platform default
     * charset seed the stream key, and only the first 16 are used.
     */
    private static final String SEED = "CHANGE_ME";

    /**
     * Fetches the DsList of that name through loadObject; the cast fails with ClassCastException
     * if the stored object is not a DsList.
     */
    private static DsList getList(String aListName) throws Exception {
        return (DsList) MessageBuilder.loadObject(
                "com.allevia.compatibility.client.DsList", aListName);
    }

    public static void buildBroadCastMessaging(String listName) throws Exception {
        DsList list = getList(listName);
        buildBroadCastMessaging(list);
    }

    /**
     * Builds a JGROUP service straight from the given element, with no check for an already
     * connected service.
     */
    public static void buildJGroupMessage(Element urlElement) throws Exception {
        String siteID = ServerImpl.getDefaultServer().getDBInfo().getSiteId();
        JGroupMessageConfigs configs = new JGroupMessageConfigs();
        configs.getMessageConfigInfo()
                .put("URL_ELEMENT", urlElement);
        BroadcastMessagingService.buildService("JGROUP", configs, siteID);
    }

    public static void buildBroadCastMessaging(com.allevia.compatibility.client.DsList aList)
            throws Exception {
        // An existing connected service is kept as is, so repeated calls do not rebuild or
        // reconnect it.
        if (BroadcastMessagingService.getBroadCastMessagingService() != null
                && BroadcastMessagingService.getBroadCastMessagingService().isConnected()) {
                   return;
        }
        DBInfo dbInfo = ServerImpl.getDefaultServer().getDBInfo();
        String siteID = dbInfo.getSiteId();
        String msgType = null;
        IMessageConfigs configs = null;
        // A database with no messaging type set falls back to ActiveMQ; the comparisons below are
        // case-sensitive, so any other spelling reaches the unsupported-type exception.
        if (dbInfo.getMessagingType() == null) {
            msgType = "ActiveMQ";
        } else {
            msgType = dbInfo.getMessagingType();
        }
        if ("JGROUP".equals(msgType)) {
            configs = new JGroupMessageConfigs();
            // readDsList throws when the list is null or not of STRING type, so the JGROUP branch
            // needs a valid XML list.
            Element urlElement = readDsList(aList);
            configs = new JGroupMessageConfigs();
            configs.getMessageConfigInfo().put(
                    "URL_ELEMENT", urlElement);
        } else if ("ActiveMQ".equals(msgType)) {
            configs = new ActiveMQConfigs();
            // A null list leaves the ActiveMQ configs empty and still builds the service with
            // them.
            if (aList != null) {
                if (!aList.getListTypeString().equalsIgnoreCase("STRING")) {
                    throw new Exception(
                            "Invalid DsList content type - Must be String");
                }
                Vector contents = (Vector) aList.getItems();
                for (int i = 0; i < contents.size(); i++) {
                    String line = (String) contents.get(i);
                    // The split limit of 2 keeps any later '=' in the value, so "USER_NAME = a=b"
                    // gives key "USER_NAME" and value "a=b"; keys are trimmed and matched
                    // case-insensitively, and lines with other keys are ignored.
                    String[] sArray = line.split("=", 2);
                    if (sArray[0].trim().equalsIgnoreCase("PROVIDER_URL")) {
                        configs.getMessageConfigInfo().put(
                                "PROVIDER_URL", sArray[1].trim());
                    } else if (sArray[0].trim().equalsIgnoreCase("USER_NAME")) {
                        configs.getMessageConfigInfo().put(
                                "USER_NAME", sArray[1].trim());
                    } else if (sArray[0].trim().equalsIgnoreCase("USER_PASSWORD")) {
                        // A value that does not decode as numeric cipher text is passed through
                        // unchanged by decryptPassword.
                        String strPassword = decryptPassword(sArray[1].trim());
                        configs.getMessageConfigInfo().put(
                                "USER_PASSWORD", strPassword);
                    }
                }
            }
        } else {
            throw new Exception("Do not support message type:" + dbInfo.getMessagingType());
        }
        // msgType, not the raw database value, is passed on here, so a null setting is built as
        // ActiveMQ.
        BroadcastMessagingService.buildService(msgType, configs, siteID);
    }

    /**
     * Joins all list items with no separator and returns the root element of the resulting XML
     * document. A null list or a non-STRING list type (compared case-insensitively) raises an
     * exception before any parsing.
     */
    public static Element readDsList(
            com.allevia.compatibility.client.DsList aList)
            throws Exception {
        Element element = null;
        if (aList != null) {
            if (aList.getListTypeString().equalsIgnoreCase("STRING")) {
                Vector contents = (Vector) aList.getItems();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < contents.size(); i++) {
                    // Items are appended through their toString, so an XML element split over
                    // several lines must break at places where joining without whitespace still
                    // gives valid XML.
                    sb.append(contents.get(i));
                }
                StringReader reader = new StringReader(sb.toString());
                InputSource input = new InputSource(reader);
                DocumentBuilderFactory factory = DocumentBuilderFactory
                        .newInstance();
                // Do not resolve external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(input);
                element = document.getDocumentElement();
            } else {
                throw new Exception(
                        "Invalid DsList content type - Must be String");
            }
        } else {
            throw new Exception("Cannot parse a NULL DsList");
        }
        return element;
    }

    /**
     * Resolves the class by name, so an unknown name throws ClassNotFoundException. The default
     * server's object manager for that class then looks up the object by name.
     */
    public static Keyed loadObject(String className, String aName)
            throws Exception {
        Class xClass = Class.forName(className);
        Keyed xObject = ServerImpl.getDefaultServer()
                .getObjectManager(xClass).getObject(aName);
        return xObject;
    }

    /**
     * Builds messaging from the list named "messagingJMS" and prints the resulting listener
     * information; any failure is printed rather than rethrown.
     */
    public static void main(String[] args) {
        try {
            DummyMessage m = new DummyMessage();
            m.setSendToLocal(true);
            buildBroadCastMessaging("messagingJMS");
            String xx = BroadcastMessagingService
                    .getBroadCastMessagingService().getListenerInfo();
            System.out.println("ddd:" + xx);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses encryptPassword: the number string becomes bytes, the bytes are decrypted with
     * SEED, and the result is read in the default charset. Any failure returns the input
     * unchanged, so "secret" (not numeric) comes back as "secret".
     */
    public static String decryptPassword(String strEncodePwd) {
        String pwd = strEncodePwd;
        try {
            byte[] dData = StringHelper
                    .numberStringToByteArray(strEncodePwd);
            byte[] dResult = CryptoHelper.decrypt(dData, SEED);
            pwd = new String(dResult);
        } catch (Exception e) {
            return pwd;
        }
        return pwd;
    }

    public static String encryptPassword(String strPwd) throws Exception {
        // Null is encoded as the empty string, which yields an empty byte array and so an empty
        // number string.
        strPwd = (strPwd == null) ? "" : strPwd;
        byte[] data = strPwd.getBytes();
        byte[] encoded = CryptoHelper.encrypt(data, SEED);
        String encodePwd = StringHelper.byteArrayToNumberString(encoded);
        return encodePwd;
    }

    /**
     * Decrypting filter: each byte read is XORed with a keystream byte derived from the 16-byte
     * key and the running generator state. The key is then XORed with the decrypted byte, which
     * keeps this stream in step with CryptoOutputStream fed the same plain bytes.
     */
    public static class CryptoInputStream extends FilterInputStream {

        char regAL;
        char regB;

        char regC;

        char regDH;
        char regSi;
        char tmp1;
        char SR;
        char TMP;
        char K2H, key_reg, key_idx;
        /**
         * Eight 16-bit generator words; assemble reloads each from the key and code replaces it
         * with its next value.
         */
        char iei[] = new char[8];
        /**
         * Only indexes 0 to 15 are read or mixed; index 16 keeps its initial zero.
         */
        byte key[] = new byte[17];

        public CryptoInputStream(InputStream in, byte[] ks) {
            super(in);
            // Copies at most 16 key bytes; a shorter key leaves the remaining bytes zero.
            System.arraycopy(ks, 0, key, 0, (key.length - 1) < ks.length ? (key.length - 1)
                    : ks.length);
        }

        // Derives the keystream word K2H from the current 16-byte key
        private void assemble() {
            // Each word packs two signed key bytes as high*256+low and wraps into char, so bytes 1
            // and 2 give 0x0102. Each later word is also XORed with the previous one, so every key
            // byte affects the later words.
            iei[0] = (char) ((key[0] * 0x100) + key[1]);
            code();
            K2H = TMP;
            iei[1] = (char) (iei[0] ^ ((key[2] * 0x100) + key[3]));
            code();
            K2H ^= TMP;
            iei[2] = (char) (iei[1] ^ ((key[4] * 0x100) + key[5]));
            code();
            K2H ^= TMP;
            iei[3] = (char) (iei[2] ^ ((key[6] * 0x100) + key[7]));
            code();
            K2H ^= TMP;
            iei[4] = (char) (iei[3] ^ ((key[8] * 0x100) + key[9]));
            code();
            K2H ^= TMP;
            iei[5] = (char) (iei[4] ^ ((key[10] * 0x100) + key[11]));
            code();
            K2H ^= TMP;
            iei[6] = (char) (iei[5] ^ ((key[12] * 0x100) + key[13]));
            code();
            K2H ^= TMP;
            iei[7] = (char) (iei[6] ^ ((key[14] * 0x100) + key[15]));
            code();
            K2H ^= TMP;
            // Resetting the index lets the next assemble again walk iei[0] to iei[7]; SR and regSi
            // are not reset and carry over from byte to byte.
            key_reg = 0;

        }

        /**
         * One step on iei[key_reg]; all arithmetic wraps modulo 65536 through char. Traced through
         * the swaps: with w = iei[key_reg], the word becomes w*0x4E35+1, SR becomes the previous
         * regSi + (SR+key_reg)*0x4E35 + w*0x15A, regSi becomes w*0x15A, and TMP is the new word
         * XOR the new SR.
         */
        void code() {

            regDH = (char) (SR + key_reg);
            regAL = iei[key_reg];
            regC = 0x15A;
            regB = 0x4E35;
            tmp1 = regAL;
            regAL = regSi;
            regSi = tmp1;
            tmp1 = regAL;
            regAL = regDH;
            regDH = tmp1;

            if (regAL != 0) {
                regAL *= regB;
            }
            tmp1 = regAL;
            regAL = regC;
            regC = tmp1;
            if (regAL != 0) {
                regAL *= regSi;
                regC += regAL;
            }
            tmp1 = regAL;
            regAL = regSi;
            regSi = tmp1;
            regAL *= regB;
            regDH += regC;
            regAL++;

            SR = regDH;

            iei[key_reg] = regAL;
            TMP = (char) (regAL ^ regDH);
            key_reg++;

        }

        /**
         * End of input returns -1 before assemble runs, so the generator state only advances for
         * real bytes.
         */
        public int read() throws IOException {
            int c = in.read();
            if (c == -1)
                return -1;
            assemble();
            char k1h = (char) (K2H >> 8);
            char k1l = (char) (K2H & 0xFF);
            // The two halves of K2H are XORed into one byte: K2H 0x1234 gives 0x12^0x34 = 0x26, so
            // an input byte of 0x67 decrypts to 0x41. Both halves are at most 0xFF, so the result
            // stays in 0 to 255.
            int _c = c ^ (k1h ^ k1l);
            // Mix the decrypted byte back into the key
            for (key_idx = 0; key_idx <= 15; key_idx++) {
                // Mixing in the decrypted byte, not the cipher byte, matches what
                // CryptoOutputStream mixes in when it encrypts.
                key[key_idx] = (byte) (key[key_idx] ^ _c);
            }
            return _c;
        }

        /**
         * Reads byte by byte through read(), so each byte advances the cipher state exactly once;
         * returns -1 only when no byte was available at all.
         */
        public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0)
                return 0;
            int i = 0;
            while (i < len) {
                int c = read();
                if (c == -1)
                    break;
                b[off + i] = (byte) c;
                i++;
            }
            return i == 0 ? -1 : i;
        }
    }

    /**
     * Encrypting counterpart of CryptoInputStream with the same key handling and generator. Each
     * written byte is XORed with the keystream byte, and the key is then mixed with the plain
     * byte.
     */
    public static class CryptoOutputStream extends FilterOutputStream {
        char regAL;
        char regB;
        char regC;

        char regDH;
        char regSi;
        char tmp1;
        char SR;
        char TMP;
        char K2H, key_reg, key_idx;

        byte key[] = new byte[17];

        char iei[] = new char[8];
        short reg_ax;

        public CryptoOutputStream(OutputStream out, byte[] ks) {
            super(out);

            // Same key copy as CryptoInputStream: at most 16 bytes, with the rest left zero.
            System
                    .arraycopy(ks, 0, key, 0,
                            (key.length - 1) < ks.length ? (key.length - 1)
                                    : ks.length);
        }

        // Derives the keystream word K2H from the current 16-byte key
        private void assemble() {
            iei[0] = (char) ((key[0] * 0x100) + key[1]);
            code();
            K2H = TMP;
            iei[1] = (char) (iei[0] ^ ((key[2] * 0x100) + key[3]));
            code();
            K2H ^= TMP;
            iei[2] = (char) (iei[1] ^ ((key[4] * 0x100) + key[5]));
            code();
            K2H ^= TMP;
            iei[3] = (char) (iei[2] ^ ((key[6] * 0x100) + key[7]));
            code();
            K2H ^= TMP;
            iei[4] = (char) (iei[3] ^ ((key[8] * 0x100) + key[9]));
            code();
            K2H ^= TMP;
            iei[5] = (char) (iei[4] ^ ((key[10] * 0x100) + key[11]));
            code();
            K2H ^= TMP;
            iei[6] = (char) (iei[5] ^ ((key[12] * 0x100) + key[13]));
            code();
            K2H ^= TMP;
            iei[7] = (char) (iei[6] ^ ((key[14] * 0x100) + key[15]));
            code();
            K2H ^= TMP;
            key_reg = 0;

        }

        /**
         * Same step as CryptoInputStream.code; any change must be made in both classes, or
         * decryption stops reproducing the plain bytes.
         */
        private void code() {

            regDH = (char) (SR + key_reg);
            regAL = iei[key_reg];
            regC = 0x15A;
            regB = 0x4E35;

            tmp1 = regAL;
            regAL = regSi;
            regSi = tmp1;

            tmp1 = regAL;
            regAL = regDH;
            regDH = tmp1;

            if (regAL != 0) {
                regAL *= regB;
            }
            tmp1 = regAL;
            regAL = regC;
            regC = tmp1;
            if (regAL != 0) {
                regAL *= regSi;
                regC += regAL;
            }
            tmp1 = regAL;
            regAL = regSi;
            regSi = tmp1;

            regAL *= regB;
            regDH += regC;
            regAL++;

            SR = regDH;
            iei[key_reg] = regAL;

            TMP = (char) (regAL ^ regDH);
            key_reg++;

        }

        /**
         * Callers pass values from 0 to 255; out.write keeps only the low eight bits of the
         * result.
         */
        public void write(int b) throws IOException {
            assemble();
            char k1h = (char) (K2H >> 8);
            char k1l = (char) (K2H & 0xFF);
            // Mix the plain byte into the key
            for (key_idx = 0; key_idx <= 15; key_idx++) {
                // The plain byte is mixed in before the XOR below, but the keystream for this byte
                // was already fixed by assemble, so the order does not change this output byte.
                key[key_idx] = (byte) (key[key_idx] ^ b);
            }
            int c = b ^ (k1h ^ k1l);
            out.write(c);
        }
    }

    public static class CryptoHelper {

        /**
         * Produces one cipher byte per input byte, so the output length equals data.length; the
         * extra byte only sets the initial buffer capacity.
         */
        public static byte[] encrypt(byte[] data, String k) throws Exception {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream(
                        data.length + 1);
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                // The key string is turned into bytes with the platform default charset, so
                // encryption and decryption must run with the same charset.
                CryptoOutputStream os = new CryptoOutputStream(bos, k.getBytes());
                int c = bis.read();
                while (c != -1) {
                    os.write(c);
                    c = bis.read();
                }

                return bos.toByteArray();
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Mirrors encrypt, reading until CryptoInputStream reports end of input.
         */
        public static byte[] decrypt(byte[] data, String k) throws Exception {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                CryptoInputStream is = new CryptoInputStream(bis, k.getBytes());
                ByteArrayOutputStream bos = new ByteArrayOutputStream(
                        data.length + 1);

                int c = is.read();
                while (c != -1) {
                    bos.write(c);
                    c = is.read();
                }
                return bos.toByteArray();
            } catch (Exception e) {
                throw e;
            }
        }

    }

    public static class StringHelper {

        /**
         * Writes each signed byte in decimal with single spaces between them, so {65, -56} gives
         * "65 -56"; null gives null and an empty array gives "".
         */
        public static String byteArrayToNumberString(byte[] data) {
            String tmp = "";
            if (data == null) {
                return null;
            }
            for (int i = 0; i < data.length; i++) {
                byte b = data[i];
                // Bytes are signed in Java, so values above 127 appear as negative numbers.
                Integer ii = new Integer((int) b);
                if (i != 0) {
                    tmp += " ";
                }
                tmp += ii.toString();
            }
            return tmp;
        }

        /**
         * Converts a string containing a list of whitespace separated numbers
         * to a byte array.
         * 
         * @param str
         *            The string.
         * 
         * @return A byte array
         */
        public static byte[] numberStringToByteArray(String str) {
            byte[] out = null;
            if (str == null) {
                return null;
            }
            // Splits on default whitespace, so runs of spaces, tabs or newlines all act as one
            // separator; "" gives an empty array.
            StringTokenizer tkz = new StringTokenizer(str);
            int tokenCount = tkz.countTokens();
            out = new byte[tokenCount];
            int n = 0;
            while (tkz.hasMoreTokens()) {
                // A non-integer token throws NumberFormatException; byteValue keeps only the low
                // eight bits, so "200" and "-56" both become -56.
                Integer ii = new Integer(tkz.nextToken());
                byte b = ii.byteValue();
                out[n] = b;
                n++;
            }
            return out;
        }

        /**
         * Left-pads a string with zeros to the given size; longer strings are
         * truncated.
         * 
         * @param orig
         *            The string to pad
         * @param size
         *            The size of the string section (i.e. 5 creates something
         *            of the form "00004")
         * @return A string
         */
        public static String zeroFill(String orig, int size) {
            String zf = "";
            int i = 0;
            // Sizes below 2 return the input untouched, including null.
            if (size < 2)
                return orig;
            // Null becomes all zeros: size 3 gives "000".
            if (orig == null) {
                zf = "0";
                for (i = 1; i < size; i++) {
                    zf = "0" + zf;
                }
            } else {
                int origlen = orig.length();
                // Truncation keeps the leading characters: ("123456", 3) gives "123", while ("42",
                // 5) gives "00042".
                if (origlen > size)
                    return orig.substring(0, size);
                if (origlen < size) {
                    for (i = 0; i < size - origlen; i++) {
                        zf = "0" + zf;
                    }
                    zf += orig;
                } else {
                    zf = orig;
                }
            }
            return zf;
        }

        /**
         * Returns true if the value is a number, false otherwise.
         * 
         * @param str
         *            A string.
         * @return true if string is a number
         */
        public static boolean isNaN(String str) {
            // Starts true and turns false only when parsing fails, so "12" gives true, while
            // "1.5", "" or null gives false.
            boolean isNaN = true;
            try {
                Integer.parseInt(str);
            } catch (Exception e) {
                isNaN = false;
            }
            return isNaN;
        }
    }
}
