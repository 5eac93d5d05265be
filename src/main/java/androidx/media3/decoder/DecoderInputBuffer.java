/*
 * Holds input bytes for a decoder together with a timestamp, encryption info, optional
 * supplemental bytes and a format. Callers grow data with ensureSpaceForWrite before writing. If
 * the buffer is too small, it gets a larger one from createReplacementByteBuffer and copies over
 * the bytes already written. flip then readies data and supplementalData for reading, and clear
 * resets both, plus flags and waitingForKeys, so the object can be reused. The replacement mode
 * fixed at construction decides whether growth allocates heap memory (mode 1) or direct memory
 * (mode 2), or throws for any other value.
 */
package androidx.media3.decoder;

import androidx.media3.common.Format;
import androidx.media3.common.MediaLibraryInfo;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends Buffer {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public boolean waitingForKeys;
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    public ByteBuffer supplementalData;
    public Format format;

    static {
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /**
     * Resets positions and limits but keeps the allocated buffers, so capacity grown earlier is
     * reused; timeUs, format and cryptoInfo keep their values.
     */
    public void clear() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((java.nio.Buffer) byteBuffer).clear();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            ((java.nio.Buffer) supplementalBuffer).clear();
        }
        this.waitingForKeys = false;
    }

    /**
     * Any mode other than 1 or 2 throws, reporting the current data capacity (0 when data is null)
     * against the request, for example "Buffer too small (100 < 150)".
     */
    public final ByteBuffer createReplacementByteBuffer(int requiredCapacity) {
        int mode = this.bufferReplacementMode;
        if (mode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        }
        ByteBuffer byteBuffer = this.data;
        StringBuilder sb = new StringBuilder("Buffer too small (");
        sb.append(byteBuffer == null ? 0 : byteBuffer.capacity());
        sb.append(" < ");
        sb.append(requiredCapacity);
        sb.append(")");
        throw new DecoderInputBuffer$InsufficientCapacityException(sb.toString());
    }

    public final void ensureSpaceForWrite(int length) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createReplacementByteBuffer(length);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // The required size counts the bytes already written: position 100 plus length 50 needs
        // 150, so a buffer with capacity 128 is replaced.
        int requiredCapacity = position + length;
        if (capacity >= requiredCapacity) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer newBuffer = createReplacementByteBuffer(requiredCapacity);
        // The replacement keeps the old byte order, and flip followed by put copies bytes
        // 0..position into it, leaving its position after them so writing resumes where it
        // stopped.
        newBuffer.order(byteBuffer.order());
        if (position > 0) {
            ((java.nio.Buffer) byteBuffer).flip();
            newBuffer.put(byteBuffer);
        }
        this.data = newBuffer;
    }

    /**
     * Called after writing: each limit becomes the written length and each position 0, so readers
     * see exactly the bytes written.
     */
    public final void flip() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((java.nio.Buffer) byteBuffer).flip();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            ((java.nio.Buffer) supplementalBuffer).flip();
        }
    }
}
