package com.allevia.compatibility.utility;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A UTF-8 text file written by scripts (writeTextFile). The file is opened, replaced or appended
 * to, on the first write.
 */
public class DsFileWriter {

  private String fileName;

  private boolean append;

  private BufferedWriter writer;

  /**
   * Selects the file to write; its content is replaced.
   */
  public void setFileName(String fileName) throws IOException {
    setFileName(fileName, false);
  }

  /**
   * Selects the file to write, appending to its content when append is true. A file opened before
   * is closed.
   */
  public void setFileName(String fileName, boolean append) throws IOException {
    // Closing first writes out what was buffered for the previous file.
    close();
    this.fileName = fileName;
    this.append = append;
  }

  public String getFileName() {
    return fileName;
  }

  public void write(String text) throws IOException {
    // Null is written as nothing.
    getWriter().write((text != null) ? text : "");
  }

  /**
   * Writes the text followed by the line separator of the platform.
   */
  public void writeLine(String text) throws IOException {
    write(text);
    getWriter().newLine();
  }

  /**
   * Flushes and closes the file. A later write opens it again, appending.
   */
  public void close() throws IOException {
    if (writer != null) {
      try {
        writer.close();
      } finally {
        writer = null;
        // After close, later writes append, so reopening never wipes what was written before; e.g.
        // write, close, write keeps both texts.
        append = true;
      }
    }
  }

  private BufferedWriter getWriter() throws IOException {
    if (writer == null) {
      if (fileName == null) {
        throw new IOException("No file name set");
      }
      // The append flag is only read here, when the file is opened.
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName, append), StandardCharsets.UTF_8));
    }
    return writer;
  }
}
