package com.allevia.plantops.utility;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * Opens a URL or a local file in the system's web browser.
 */
public class BrowserControl {

	/**
	 * Only static methods; no instances.
	 */
	private BrowserControl() {
	}

	/**
	 * Shows the URL in the default browser. A string without a scheme (or with a drive letter) is
	 * taken as a file path. Falls back to the platform's open command when java.awt.Desktop cannot
	 * browse.
	 */
	public static void displayURL(String url) throws IOException {
		URI uri = toURI(url);
		// java.awt.Desktop is preferred where it can browse. Its IOException passes to the caller.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			Desktop.getDesktop().browse(uri);
			return;
		}
		String os = System.getProperty("os.name", "").toLowerCase();
		String target = uri.toString();
		String[] cmd;
		if (os.startsWith("windows")) {
			cmd = new String[] { "rundll32", "url.dll,FileProtocolHandler", target };
		} else if (os.startsWith("mac")) {
			cmd = new String[] { "open", target };
		} else {
			cmd = new String[] { "xdg-open", target };
		}
		// exec does not wait for the command, so a failing browser is not reported. It throws
		// IOException only when the program cannot be started.
		Runtime.getRuntime().exec(cmd);
	}

	private static URI toURI(String url) {
		// A null url throws here. "report.html" has no colon, and "c:\docs\a.pdf" has it at index
		// 1, so both become file URIs.
		int colon = url.indexOf(':');
		// No scheme, or a one letter "scheme" that is a Windows drive.
		if (colon <= 1) {
			return new File(url).toURI();
		}
		try {
			return new URI(url);
		} catch (Exception e) {
			// Strings with a scheme but invalid URI syntax, such as ones with spaces, are also
			// taken as file paths.
			return new File(url).toURI();
		}
	}
}
