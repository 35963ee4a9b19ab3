/*
 * Wraps a stream of known expected length, counts bytes as they are read, and raises an
 * IOException when the stream ends before that many bytes have arrived.
 */
package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {

    public int bytesRead = 0;
    public final long expectedLength;

    public LimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the expected bytes still to come and what the wrapped stream
        // reports, cut to int. For example, expected 100, read 40 and wrapped reporting 10 gives
        // 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    /**
     * A non-negative count is added to bytesRead and returned. On end of stream (-1) it throws if
     * fewer than expectedLength bytes were counted, and otherwise returns -1.
     */
    public final int onBytesRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return read;
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // The single-byte read returns the byte's value, so it is mapped to a count of 1 to keep
        // the tally in bytes.
        onBytesRead((read >= 0) ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0 /*off*/, buffer.length /*len*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        return onBytesRead(super.read(buffer, byteOffset, byteCount));
    }

}
