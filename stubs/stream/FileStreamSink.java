// Plain stand-in for okio's OutputStream sink class (private in okio), used only by the leftover copy in app/animation/Editor.
package stream;

import java.io.OutputStream;

import okio.ForwardingSink;
import okio.Okio;
import okio.Timeout;

public class FileStreamSink extends ForwardingSink {
    public FileStreamSink(OutputStream output, Timeout timeout) {
        // Timeout ignored; okio's stream sink checks the given one.
        super(Okio.sink(output));
    }
}
