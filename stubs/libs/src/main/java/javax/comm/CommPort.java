// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** An open communications port. Closing it hands ownership back to its CommPortIdentifier. */
public abstract class CommPort {
    private CommPortIdentifier identifier;

    CommPort(CommPortIdentifier identifier) {
        this.identifier = identifier;
    }

    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;

    public void close() {
        CommPortIdentifier owner;
        synchronized (this) {
            owner = identifier;
            identifier = null;
        }
        if (owner != null) {
            owner.released(this);
        }
    }
}
