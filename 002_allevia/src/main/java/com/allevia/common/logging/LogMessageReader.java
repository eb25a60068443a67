/*
 * Reads log messages stored as one XML document per line, either from a whole file at once or as a
 * sliding window that moves backward or forward through an open file. The window is kept in
 * currentBeginPos and currentEndPos: open sets it to cover the whole file, readLast moves it back
 * over the lines it consumed, and readNext moves it forward. Each windowed read estimates a byte
 * range from a per-message size, reads it through the FileChannel, splits it on '\n' and
 * unmarshals each line with Castor, dropping lines that do not parse. open must come before the
 * windowed methods, and close releases the channel and stream and resets the window.
 */
package com.allevia.common.logging;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

public class LogMessageReader {
    /**
     * Bytes assumed per message when a window is first sized, so readLast(10) first spans 5000
     * bytes.
     */
    private static final int ESTIMATED_CHARS_PER_LINE = 500;
    /**
     * Distance in bytes from either end of the file within which a position counts as the
     * beginning or end and no wider retry is made.
     */
    private static int MIN_CHARS_PER_LINE = 240;
    public static final String NEW_LINE = "\r\n";

    /**
     * Byte offsets of the current window; the clamping setters keep them within 0 and the file
     * length.
     */
    private long currentBeginPos = 0;
    private long currentEndPos = 0;
    private File file = null;
    private FileChannel fileChannel;
    private FileInputStream fis;

    protected long[] calculatePositionsForLastNLogMessages(int numRequested, int charsPerLogMessage) {
        // The new range ends where the current window begins and reaches back
        // numRequested*charsPerLogMessage bytes, clamped at 0; with begin 3000, 10 messages and
        // 500 bytes each it gives [0, 3000].
        long endPos = currentBeginPos;
        long beginPos = currentBeginPos - (numRequested * charsPerLogMessage);
        if (beginPos < 0) beginPos = 0;
        return new long[] {beginPos, endPos};
    }

    protected long[] calculatePositionsForNextNLogMessages(int numRequested, int charsPerLogMessage) {
        // The new range starts at the current window end and is clamped to the file length; with
        // end 1000, 4 messages, 500 bytes each and a 2500-byte file it gives [1000, 2500].
        long beginPos = currentEndPos;
        long endPos = currentEndPos + (numRequested * charsPerLogMessage);
        if (endPos > file.length()) endPos = file.length();
        return new long[] {beginPos, endPos};
    }

    public void close() {
        // The channel is closed before its stream; nulling each field lets a later open create
        // fresh ones. An IOException is printed rather than thrown and skips the remaining resets.
        try {
            if (fileChannel != null) {
                fileChannel.close();
                fileChannel = null;
            }
            if (fis != null) {
                fis.close();
                fis = null;
            }
            file = null;
            currentBeginPos = 0;
            currentEndPos = 0;
        } catch(IOException ioe) {
            System.out.println(ioe.toString());
        }
    }

    public void convertToHtmlFile(String inputLogFile, String outputHtmlFile) throws Exception {
        // A missing input or one with no parseable line returns before the output name is checked
        // or any file is created.
        LogMessage[] logMessages = this.readAllLogMessagesFromFile(inputLogFile);
        if (logMessages == null || logMessages.length <= 0) return;

        if (outputHtmlFile == null) throw new IllegalArgumentException("output file name cannot be null.");
        File file = new File(outputHtmlFile);
        // false truncates an existing file; the finally block closes the writer even when
        // formatting throws.
        FileWriter fw = new FileWriter(file, false);
        try {
            HtmlFormatter formatter = new HtmlFormatter();
            fw.write(formatter.getHead(null));
            for (int i=0; i<logMessages.length; i++)
                fw.write(formatter.formatMessage(logMessages[i]));
            fw.write(formatter.getTail(null));
        } finally {
            fw.close();
        }
    }

    protected LogMessage deserializeLogMessage(String msgStr) throws Exception {
        if (msgStr == null) return null;
        try
        {
            // getBytes uses the platform default charset; an unmarshal failure is swallowed so the
            // fallback below can run.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(msgStr.getBytes());
            BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
            LogMessage logMsg = null;
            try
            {
                logMsg = (LogMessage) Unmarshaller.unmarshal(LogMessage.class,
                                                              new InputSource(bufferedInput));
            }
            catch(Exception ex) {}
            if (logMsg == null)
            {
                // find the index of "<?".
                int idxQuestionMark = msgStr.indexOf("<?");
                // The fallback parses only the text before "<?" when it appears past index 1, e.g.
                // "<?" at index 40 keeps characters 0 to 39; any failure there returns null
                // through the outer catch.
                if (idxQuestionMark > 1)
                {
                    String xmlStr = msgStr.substring(0, idxQuestionMark);
                    inputStream = new ByteArrayInputStream(xmlStr.getBytes());
                    bufferedInput = new BufferedInputStream(inputStream);
                    logMsg =
                        (LogMessage) Unmarshaller.unmarshal(LogMessage.class,
                                                                   new InputSource(bufferedInput));
                }
            }
            return logMsg;
        } catch(Exception ex)
        {
            return null;
        }
    }

    public long getCurrentBeginPosition() {
        return currentBeginPos;
    }

    public long getCurrentEndPosition() {
        return currentEndPos;
    }

    public long getFileLength() {
        // Returns 0 rather than throwing when no channel is open.
        if (isOpen()) return file.length();
        else return 0;
    }

    public boolean isBeginOfFile() {
        // True when the window begins within MIN_CHARS_PER_LINE bytes of offset 0.
        return (this.currentBeginPos <= MIN_CHARS_PER_LINE);
    }

    public boolean isEndOfFile() {
        // Dereferences file, so open must have been called first.
        return (this.currentEndPos + MIN_CHARS_PER_LINE > file.length());
    }

    public boolean isOpen() {
        if (fileChannel != null && fileChannel.isOpen())
            return true;
        else
            return false;
    }

    /**
     * Builds an array of the runtime type aClass by reflection so callers can cast it, e.g. to
     * LogMessage[]; an element not assignable to aClass makes Array.set throw
     * IllegalArgumentException.
     */
    public Object listToArray(List aList, Class aClass) {
        if (aList == null) return null;

        int capacity = aList.size();
        Object obArray = Array.newInstance(aClass, capacity);
        for (int i=0; i<capacity; i++)
            Array.set(obArray, i, aList.get(i));
        return obArray;
    }

    public void open(String strFile) throws IOException {
        // Each field is created only when missing, so while a file is set strFile is ignored, and
        // a missing file raises a RuntimeException instead of an IOException.
        if (file == null) {
            file = new File(strFile);
            if (!file.exists()) throw new RuntimeException("File " + strFile + " does not exist.");
        }
        if (fis == null) fis = new FileInputStream(file);
        if (fileChannel == null) {
            // The window is reset to cover the whole file only when a new channel is obtained.
            fileChannel = fis.getChannel();
            currentBeginPos = 0;
            currentEndPos = file.length();
        }
    }

    public LogMessage[] readAllLogMessagesFromFile(String strFile) throws Exception {
        FileReader fileReader = null;
        LineNumberReader lineReader = null;
        try {
            File aFile = new File(strFile);
            // Returns null for a missing file and an empty array when no line parses.
            if (!aFile.exists()) return null;
            fileReader = new FileReader(aFile);
            lineReader = new LineNumberReader(fileReader);

            ArrayList msgList = new ArrayList();
            String line = lineReader.readLine();
            while (line != null) {
                LogMessage msg = deserializeLogMessage(line);
                if (msg != null)
                    msgList.add(msg);
                line = lineReader.readLine();
            }

            Object obArray = listToArray(msgList, LogMessage.class);
            return (LogMessage[]) obArray;
        } finally {
            if (lineReader != null)
                lineReader.close();
            if (fileReader != null)
                fileReader.close();
        }
    }

    /**
     * Returns an array of numRequested LogMessages, preceding the position as indicated by begin.
     * @param numRequested number of log messages requested
     * @return log message array or null (if the position as indicated by begin is 0)
     * @throws Exception
     */
    public LogMessage[] readLast(int numRequested)  throws Exception {
        // Returns null when closed or when no messages are requested.
        if (!isOpen() || numRequested <= 0) return null;

        LogMessage[] logArray = null;
        long[] beginEnd = calculatePositionsForLastNLogMessages(numRequested, ESTIMATED_CHARS_PER_LINE);
        String[] lines = readLines(beginEnd[0], beginEnd[1]);
        // A range starting mid-file usually begins inside a line, so one line more than requested
        // is wanted before the read counts as enough.
        if (lines == null || (lines != null && lines.length < numRequested + 1)) {
            if (beginEnd[0] <= LogMessageReader.MIN_CHARS_PER_LINE) {     // beginning of file, possibly not enough lines
            } else {
                // The retry uses twice the range width as the per-message size, e.g. a 5000-byte
                // range gives 10000, so readLast(10) then reaches back 100000 bytes from the same
                // unchanged begin, clamped at 0.
                int charsPerLine = reestimateNumberOfCharsPerLine(lines, beginEnd);
                beginEnd = calculatePositionsForLastNLogMessages(numRequested, charsPerLine);
                lines = readLines(beginEnd[0], beginEnd[1]);
            }
        }

        if (lines != null && lines.length > 0) {
            // deserialize the lines into LogMessage
            int numSucc = lines.length - numRequested;
            if (numSucc < 0) numSucc = 0;
            ArrayList msgList = new ArrayList();
            int charsRead = 0;
            // Lines are walked from last to first so the messages nearest the window come first
            // and the array is in reverse file order; charsRead counts every line visited,
            // including unparsed ones.
            for (int i=lines.length-1; i>=0; i--) {
                LogMessage msg = deserializeLogMessage(lines[i]);
                charsRead += lines[i].length();
                if (msg != null) {
                    msgList.add(msg);
                    if (msgList.size() >= numRequested)
                        break;
                }
            }
            logArray = (LogMessage[]) listToArray(msgList, LogMessage.class);

            // The old begin becomes the new end, and the new begin is the range end minus the
            // characters consumed, e.g. range [2000, 7000] with 3000 consumed gives 4000; one byte
            // maps to one character, so the counts match offsets.
            this.setCurrentEndPosition(currentBeginPos);
            this.setCurrentBeginPosition(beginEnd[1]-charsRead);
        }
        return logArray;
    }

    /**
     * Makes a single read of up to capacity bytes from the channel's current position, turns each
     * byte into a char and ends a line after each '\n', keeping the terminator. Trailing bytes
     * without '\n' form the last element, and null is returned when closed or nothing was read.
     */
    protected String[] readLines(int capacity) throws Exception {
        String[] result = null;
        if (isOpen()) {
            ByteBuffer buffer = ByteBuffer.allocate(capacity);
            int nBytes = fileChannel.read(buffer);
            if (nBytes > 0) {
                buffer.flip();
                ArrayList aList = new ArrayList();
                StringBuffer aLine = new StringBuffer();
                while (buffer.position() < buffer.limit()){
                    char ch = (char) buffer.get();
                    aLine.append(ch);
                    if (ch == '\n') {
                        if (aLine.length() > 0) {
                            aList.add(aLine.toString());
                            aLine = new StringBuffer();
                        }
                    }
                }
                if (aLine.length()>0){
                    aList.add(aLine.toString());
                }
                buffer.clear();
                result = (String[]) listToArray(aList, String.class);
            }
        }
        return result;
    }

    protected String[] readLines(long begin, long end) throws Exception {
        // Ranges under 100 bytes or past the file end yield null, which callers treat as no lines.
        if (end - begin < 100) return null;
        if (file.length() < end) return null;

        String[] result = null;
        if (isOpen()) {
            // Moves the channel to begin; the int cast bounds a range to int size.
            fileChannel.position(begin);
            result = readLines((int)(end - begin));
        }
        return result;
    }

    /***
     * Returns an array of numRequested LogMessages, succeeding the position as indicated by end.
     * @param numRequested number of LogMessages requested
     * @return Log messages or null (if the end position as indicated by end is at the file end)
     * @throws Exception
     */
    public LogMessage[] readNext(int numRequested) throws Exception {
        if (!isOpen() || numRequested <= 0) return null;
        LogMessage[] result = null;

        long[] beginEnd = calculatePositionsForNextNLogMessages(numRequested, ESTIMATED_CHARS_PER_LINE);
        String[] lines = readLines(beginEnd[0], beginEnd[1]);
        if (lines == null || (lines != null && lines.length < numRequested + 1)) {
            // Near the file end no wider retry is made.
            if (beginEnd[1] + MIN_CHARS_PER_LINE >= file.length()) // end of file, possibly not enough lines
                result = null;
            else {
                int charsPerLine = reestimateNumberOfCharsPerLine(lines, beginEnd);
                beginEnd = calculatePositionsForNextNLogMessages(numRequested, charsPerLine);
                lines = readLines(beginEnd[0], beginEnd[1]);
            }
        }

        if (lines != null && lines.length > 0) {
            // deserialize the lines into LogMessage
            ArrayList msgList = new ArrayList();
            int charsRead = 0;
            // Lines are walked forward and the list is reversed below, so the result is in reverse
            // file order like readLast's.
            for (int i=0; i<lines.length; i++) {
                LogMessage msg = deserializeLogMessage(lines[i]);
                charsRead +=  lines[i].length();
                if (msg != null) {
                    msgList.add(msg);
                    if (msgList.size() >= numRequested)
                        break;
                }
            }
            result = new LogMessage[msgList.size()];
            int index = 0;
            for (int i=msgList.size()-1; i>=0; i--)
                result[index++] = (LogMessage) msgList.get(i);

            // The window moves forward to start at the old end and extend by the characters
            // consumed, clamped to the file length by the setter.
            this.setCurrentBeginPosition(currentEndPos);
            this.setCurrentEndPosition(currentEndPos+charsRead);
        }

        return result;
    }

    private int reestimateNumberOfCharsPerLine(String[] lines, long[] beginEnd) {
        // Doubles the width of the last range without looking at the lines read.
        int result = (int)((beginEnd[1] - beginEnd[0])*2);  // TODO improve the guess
        return result;
    }

    public void setBeginOfFile() throws IOException {
        if (isOpen()) {
            // Leaves an empty window at offset 0, so readNext then reads from the top of the file.
            this.currentBeginPos = 0;
            this.currentEndPos = this.currentBeginPos;
        }
    }

    public void setCurrentBeginPosition(long aPos) {
        this.currentBeginPos = aPos;
        // Clamps the value into 0 to the file length, which needs an open file.
        if (this.currentBeginPos < 0)
            this.currentBeginPos = 0;
        else if (this.currentBeginPos > file.length())
            this.currentBeginPos =  file.length();
    }

    public void setCurrentEndPosition(long aPos) {
        this.currentEndPos = aPos;
        // A negative end falls back to the current begin rather than to 0.
        if (this.currentEndPos < 0)
            this.currentEndPos = this.currentBeginPos;
        else if (this.currentEndPos > file.length())
            this.currentEndPos = file.length();
    }

    public void setEndOfFile() throws IOException {
        if (isOpen()) {
            // Leaves an empty window at the file end, so readLast then reads backward from the
            // end.
            this.currentBeginPos = file.length();
            this.currentEndPos = this.currentBeginPos;
        }
    }

}
