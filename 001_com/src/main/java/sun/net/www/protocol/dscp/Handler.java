package sun.net.www.protocol.dscp;

import com.allevia.compatibility.pnuts.Environment;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

/**
 * Stream handler of the dscp: protocol. Environment.getCustomClassLoader gives Pnuts a class loader
 * on "dscp:/", so Pnuts.load("form/...", ctx), "subroutine/..." and "eventsheet/..." resolve to
 * dscp:/form/... URLs; their connection reads the script text of the form control event,
 * subroutine or event definition through Environment.getScriptFromURLFile.
 */
public class Handler extends URLStreamHandler {

	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		return new ScriptConnection(url);
	}

	/** Connection whose content is the script text, UTF-8 encoded. */
	static class ScriptConnection extends URLConnection {
		private byte[] content;

		ScriptConnection(URL url) {
			super(url);
		}

		/** Looks the script up; a path that is not a dscp script or names nothing is not found. */
		@Override
		public synchronized void connect() throws IOException {
			// Both getInputStream and getContentLengthLong call connect, so later calls reuse the
			// content already read instead of looking the script up again.
			if (connected) {
				return;
			}
			String file = url.getPath();
			if (file == null || !Environment.isDscpProtocol(file)) {
				throw new FileNotFoundException(url.toString());
			}
			String script;
			try {
				script = Environment.getScriptFromURLFile(file);
			} catch (RuntimeException e) {
				// Unknown session, form, control or sheet in the path.
				FileNotFoundException fnf = new FileNotFoundException(url.toString());
				// The cause is kept, so the trace still shows which part of the path failed to
				// resolve.
				fnf.initCause(e);
				throw fnf;
			}
			if (script == null) {
				throw new FileNotFoundException(url.toString());
			}
			// The script is encoded once. The reported length counts bytes, not characters: for
			// example, ü is one char but two UTF-8 bytes.
			content = script.getBytes(StandardCharsets.UTF_8);
			connected = true;
		}

		@Override
		public InputStream getInputStream() throws IOException {
			connect();
			return new ByteArrayInputStream(content);
		}

		@Override
		public String getContentType() {
			return "text/plain; charset=UTF-8";
		}

		@Override
		public long getContentLengthLong() {
			try {
				connect();
			} catch (IOException e) {
				// -1 is the URLConnection value for an unknown length, returned here when the
				// script cannot be found.
				return -1;
			}
			return content.length;
		}
	}
}
