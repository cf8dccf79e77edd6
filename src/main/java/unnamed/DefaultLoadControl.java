/*
 * Decides whether the player should keep loading and whether playback may start, using buffered
 * time and the bytes the DefaultAllocator has handed out. onTracksSelected sets a byte target from
 * the selected tracks, and shouldContinueLoading compares buffered time against a min/max window
 * while remembering whether it was already buffering. onPrepared, onStopped and onReleased all go
 * through reset, which clears the target and the buffering flag; only stop and release also reset
 * the allocator. When a PriorityTaskManager is given, priority 0 is added while buffering and
 * removed when buffering ends or on reset.
 */
package unnamed;

/**
 * A {@link LoadControl} implementation that decides whether to keep loading and when playback
 * may start, based on the buffered duration and the bytes allocated by the {@link DefaultAllocator}.
 * <p>
 * When a {@link PriorityTaskManager} is provided, a priority is added while the player is
 * buffering and removed again when buffering ends or the control is reset.
 * </p>
 */
public final class DefaultLoadControl implements LoadControl {

  private final DefaultAllocator allocator;
  private final PriorityTaskManager priorityTaskManager;

  private final long minBufferUs;
  private final long maxBufferUs;
  private final long bufferForPlaybackUs;
  private final long bufferForPlaybackAfterRebufferUs;

  /**
   * Sum of per-track buffer sizes for the current selection; zero until tracks are selected and
   * after each reset.
   */
  private int targetBufferSize;
  /**
   * Carries the last loading decision into the next call, so the middle of the buffer window keeps
   * whatever was decided before.
   */
  private boolean isBuffering;

  public DefaultLoadControl() {
    this(new DefaultAllocator(true, 65536));
  }

  public DefaultLoadControl( DefaultAllocator allocator ) {
    this(allocator, 15000, 30000, 2500L, 5000L);
  }

  public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs,
                            int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
    this(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, null);
  }

  public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs,
                            int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs,
                            PriorityTaskManager priorityTaskManager) {

    this.allocator = allocator;

    // Multiplying by the long 1000L widens before multiplying, so large millisecond values do not
    // overflow int; the defaults give 15,000,000 and 30,000,000 us.
    this.minBufferUs = minBufferMs * 1000L;
    this.maxBufferUs = maxBufferMs * 1000L;
    this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
    this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;

    this.priorityTaskManager = priorityTaskManager;
  }

  @Override
  public void onPrepared()
  {
    reset( false );
  }

  @Override
  public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
      TrackSelectionArray trackSelections)
  {
    targetBufferSize = 0;

    // Renderers and selections share the index i; a renderer with no selected track adds nothing
    // to the target.
    for (int i = 0; i < renderers.length; i++) {
      if (trackSelections.get(i) != null) {
        targetBufferSize += Util.getBufferSizeForTrackType(renderers[i].getTrackType());
      }
    }
    allocator.setTargetBufferSize(targetBufferSize);
  }

  @Override
  public void onStopped() {
    reset( true );
  }

  @Override
  public void onReleased() {
    reset( true );
  }

  @Override
  public Allocator getAllocator() {
    return allocator;
  }

  @Override
  public boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering) {
    // With the defaults this needs 2,500,000 us buffered to start and 5,000,000 us after a
    // rebuffer; a threshold of zero or less lets playback start at once.
    long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
    return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
  }

  @Override
  public boolean shouldContinueLoading( long bufferedDurationUs )
  {
    int bufferTimeState = getBufferState(bufferedDurationUs);
    boolean targetBufferReached = allocator.getTotalBytesAllocated() >= targetBufferSize;

    boolean wasBuffering = isBuffering;

    // Example with defaults: 10 s buffered gives state 2 and loading on; at 20 s loading stays on
    // only while it was already on and the allocator is below target; above 30 s it is off.
    isBuffering = bufferTimeState == 2
            || bufferTimeState == 1 && isBuffering && !targetBufferReached;
    // The task manager is touched only when the decision flips, so add and remove calls stay
    // paired.
    if (priorityTaskManager != null && isBuffering != wasBuffering) {
      if (isBuffering) {
        priorityTaskManager.add(0);
      } else {
        priorityTaskManager.remove(0);
      }
    }

    return isBuffering;
  }

  /**
   * buffer state 리턴
   * 0 : 넘침
   * 1 : 정상
   * 2 : 부족
   * @param bufferedDurationUs 버퍼된 길이 (us)
   * @return buffer state
   */
  private int getBufferState( long bufferedDurationUs )
  {
    // Both bounds are exclusive: exactly minBufferUs or exactly maxBufferUs counts as the middle
    // state 1.
    return bufferedDurationUs > maxBufferUs ? 0 : bufferedDurationUs < minBufferUs ? 2 : 1;
  }

  private void reset(boolean resetAllocator) {
    targetBufferSize = 0;
    // Removes the priority only if one was added by an earlier buffering decision.
    if (priorityTaskManager != null && isBuffering) {
      priorityTaskManager.remove(0);
    }
    isBuffering = false;
    if (resetAllocator) {
      allocator.reset();
    }
  }

}
