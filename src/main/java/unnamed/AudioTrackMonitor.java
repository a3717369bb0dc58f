/*
 * Tracks playback timing for an AudioTrack through a numbered state whose value sets the polling
 * interval. The constructor wraps the track in a PlaybackTracker and reads its sample rate once.
 * It then enters state 0, so every timing field starts reset.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackMonitor {
   public long baseValue;
   public long lastTimestamp;
   public long unsetTime;
   public long lastUpdateNanos;
   public int pollIntervalUs;
   public byte state;
   public final int sampleRate;
   public final TrackClock clock;
   public final PlaybackTracker tracker;

   public AudioTrackMonitor(AudioTrack track, TrackClock clock) {
      this.tracker = new PlaybackTracker(track);
      this.sampleRate = track.getSampleRate();
      this.clock = clock;
      this.setState(0);
   }

   public final void setState(int state) {
      // The state is stored before the switch, so an unrecognised value is kept even though it is
      // reported.
      this.state = (byte)state;
      switch(state) {
         case 0:
            // Only state 0 clears the timing fields. lastUpdateNanos holds microseconds, because
            // nanoTime is divided by 1000.
            this.baseValue = 0L;
            this.lastTimestamp = -1L;
            this.unsetTime = -9223372036854775807L;
            this.lastUpdateNanos = System.nanoTime() / 1000L;
            this.pollIntervalUs = 10000;
            break;
         case 1:
            this.pollIntervalUs = 10000;
            break;
         case 2:
         case 3:
            // Intervals are in microseconds: 10000 is 10 ms, 10000000 is 10 s and 500000 is half a
            // second.
            this.pollIntervalUs = 10000000;
            break;
         case 4:
            this.pollIntervalUs = 500000;
            break;
         default:
            TimerProvider.reportUnknownState();
      }

   }
}
