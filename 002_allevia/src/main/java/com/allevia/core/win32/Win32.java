/*
 * Exposes native Windows calls for special folder paths, directory creation, process and thread
 * ids and window focus; the static block loads the native library once, when the class first
 * initializes.
 */
package com.allevia.core.win32;

public class Win32 {

    static {
        System.loadLibrary("win32");
    }

    public static final int CSIDL_COMMON_DOCUMENTS = 0x002E;

    public static native String getFolderPath(int csidl);
    public static native void createDirectory(String dir);
    public static native long getCurrentProcessId();
    public static native long getCurrentThreadId();
    public static native void setForegroundWindow(int hwnd);
}
