package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * An abstract base class suitable for most {@link Renderer} implementations.
 */
public abstract class BaseRenderer implements Renderer, RendererCapabilities
{

    private final int trackType;

    private int index;
    private RendererConfiguration configuration;
    /**
     * The state goes 0 to 1 on enable, 1 to 2 on start, 2 to 1 on stop and 1 to 0 on disable. Each
     * of these asserts the state it starts from.
     */
    private int state;
    private SampleStream stream;
    private boolean streamFinal;
    private boolean hasReadEndOfStream;
    /**
     * Added to every buffer timestamp read and subtracted from positions passed to skipSource.
     */
    private long streamOffsetUs;

    /**
     * @param trackType The track type that the renderer handles.
     */
    public BaseRenderer( int trackType )
    {
        this.trackType = trackType;
        // True until a stream is set, so isSourceReady reports not ready before enable without
        // touching the null stream.
        this.hasReadEndOfStream = true;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final void setIndex( int index ) {
        this.index = index;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void enable(
            RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs,
            boolean joining, long offsetUs ) throws ExoPlaybackException
    {
        Assertions.checkState(state == 0);
        this.configuration = configuration;
        // The state changes before onEnabled. The stream is set before onPositionReset, so the
        // subclass sees the formats before the first position.
        state = 1;
        onEnabled( joining );
        replaceStream(formats, stream, offsetUs);
        onPositionReset( positionUs, joining);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.checkState(state == 1);
        state = 2;
        onStarted();
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long offsetUs)
            throws ExoPlaybackException
    {
        // Once the current stream is marked final it cannot be replaced; resetPosition clears that
        // mark.
        Assertions.checkState(!streamFinal );
        this.stream = stream;
        hasReadEndOfStream = false;
        streamOffsetUs = offsetUs;
        onStreamChanged( formats );
    }

    @Override
    public final SampleStream getStream() {
        return stream;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return hasReadEndOfStream;
    }

    @Override
    public final void setCurrentStreamFinal() {
        streamFinal = true;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return streamFinal;
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        // Only valid while a stream is set; stream is null before enable and after disable.
        stream.maybeThrowError();
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        streamFinal = false;
        hasReadEndOfStream = false;
        onPositionReset( positionUs, false);
    }

    @Override
    public final void stop() throws ExoPlaybackException {
        Assertions.checkState(state == 2);
        state = 1;
        onStopped();
    }

    @Override
    public final void disable() {
        Assertions.checkState(state == 1);
        state = 0;
        stream = null;
        streamFinal = false;
        onDisabled();
    }

    // RendererCapabilities implementation.

    @Override
    public int getAdaptiveSupport() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public void handleMessage(int what, Object object) throws ExoPlaybackException {
        // Do nothing.
    }

    // Methods to be called by subclasses.

    /**
     * Called when the position is reset. This occurs when the renderer is enabled after
     * {@link #onStreamChanged(Format[])} has been called, and also when the position is
     * reset with {@link #resetPosition(long)}.
     *
     * @param positionUs The new playback position in microseconds.
     * @param joining Whether this renderer is being enabled to join an ongoing playback.
     * @throws ExoPlaybackException If an error occurs.
     */
    protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {}

    protected void onEnabled(boolean joining) throws ExoPlaybackException {}

    /**
     * Called when the renderer's stream has changed. This occurs when the renderer is enabled after
     * {@link #onEnabled(boolean)} has been called, and also when the stream has been replaced.
     *
     * @param formats The enabled formats.
     * @throws ExoPlaybackException If an error occurs.
     */
    protected void onStreamChanged(Format[] formats) throws ExoPlaybackException {}

    protected void onStarted() throws ExoPlaybackException {}

    protected void onStopped() throws ExoPlaybackException {}

    protected void onDisabled() {}

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    /**
     * Returns {@code null} by default. Override to provide a media clock.
     */
    @Override
    public MediaClock getMediaClock() {
        return null;
    }

    protected final RendererConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Returns the index of the renderer within the player.
     */
    protected final int getIndex() {
        return index;
    }

    /**
     * @see SampleStream#readData(FormatHolder, DecoderInputBuffer, boolean)
     *
     * <p>Buffer timestamps and subsample offsets are shifted by the stream offset. Reaching the
     * end of the stream reports a read buffer only once the current stream is final.
     */
    protected final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer,
            boolean formatRequired) {
        int result = stream.readData(formatHolder, buffer, formatRequired);
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                hasReadEndOfStream = true;
                // The end of a non-final stream is returned as -3, so the caller waits for the
                // next stream instead of ending. hasReadEndOfStream is set either way.
                return streamFinal ? -4 : -3;
            }
            // Example: with an offset of 1,000,000 us, a buffer at 500,000 us becomes 1,500,000
            // us.
            buffer.timeUs += streamOffsetUs;
        } else if (result == -5) {
            Format format = formatHolder.format;
            // Long.MAX_VALUE is left alone, since shifting it would overflow.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.format = format.copyWithSubsampleOffsetUs(
                        format.subsampleOffsetUs + streamOffsetUs);
            }
        }
        return result;
    }

    /**
     * @see SampleStream#skipData(long)
     */
    protected void skipSource(long positionUs) {
        // Converts back to stream time: position 1,500,000 us with an offset of 1,000,000 us skips
        // to 500,000 us.
        stream.skipData(positionUs - streamOffsetUs);
    }

    /**
     * Returns whether the source is ready to be read.
     */
    protected final boolean isSourceReady() {
        // After the end was read, the source is ready only if the stream is final; otherwise the
        // stream decides.
        return hasReadEndOfStream ? streamFinal : stream.isReady();
    }
}
