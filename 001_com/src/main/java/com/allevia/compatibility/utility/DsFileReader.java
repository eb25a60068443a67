package com.allevia.compatibility.utility;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A UTF-8 text file read by scripts (readTextFile, readJsonFile). The file is opened on the first
 * read and read line by line or as a whole.
 */
public class DsFileReader {

  private String fileName;

  private BufferedReader reader;

  /**
   * Selects the file to read, closing a file opened before.
   */
  public void setFileName(String fileName) throws IOException {
    // A new file name closes the old reader, so the next readLine starts at the beginning of the
    // new file.
    close();
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  /**
   * The next line without its line terminator; null at the end of the file.
   */
  public String readLine() throws IOException {
    if (reader == null) {
      // Opened on the first readLine; with no file name getFile throws IOException.
      reader = Files.newBufferedReader(getFile().toPath(), StandardCharsets.UTF_8);
    }
    return reader.readLine();
  }

  /**
   * The whole content of the file, independent of any line reading in progress.
   */
  public String readAll() throws IOException {
    // Reads the file anew without moving the readLine position.
    return new String(Files.readAllBytes(getFile().toPath()), StandardCharsets.UTF_8);
  }

  /**
   * Parses the JSON file at the path, or the selected file when the path is null: objects become
   * Maps, arrays Lists, and values Strings, Numbers, Booleans or null.
   */
  public Object readJsonFile(String path) throws IOException {
    // A given path does not change the selected file.
    File file = (path != null) ? new File(path) : getFile();
    return new ObjectMapper().readValue(file, Object.class);
  }

  /**
   * Closes the file; a later readLine starts again at the beginning.
   */
  public void close() throws IOException {
    if (reader != null) {
      try {
        reader.close();
      } finally {
        // Cleared even if close fails, so the next readLine opens the file again.
        reader = null;
      }
    }
  }

  private File getFile() throws IOException {
    if (fileName == null) {
      throw new IOException("No file name set");
    }
    return new File(fileName);
  }
}
