/*
 * Bundles the settings for an audio focus request and builds the platform AudioFocusRequest once,
 * in the constructor, from those same settings. The attributes are read from the provider a single
 * time, so later changes to what the provider returns never reach request. Equality and hashing
 * cover the gain, listener, handler, provider and ducking flag, but not the delayed-gain flag or
 * the built request.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusHolder {
   public final int focusGain;
   public final FocusListener listener;
   public final Handler handler;
   public final AttributesProvider attributesProvider;
   public final boolean willPauseWhenDucked;
   public final AudioFocusRequest request;

   /**
    * All fields are assigned before the builder runs; setOnAudioFocusChangeListener ties focus
    * callbacks for listener to handler.
    */
   public AudioFocusHolder(int focusGain, FocusListener listener, Handler handler, AttributesProvider attributesProvider, boolean willPauseWhenDucked, boolean acceptsDelayedFocusGain) {
      this.focusGain = focusGain;
      this.handler = handler;
      this.attributesProvider = attributesProvider;
      this.willPauseWhenDucked = willPauseWhenDucked;
      this.listener = listener;
      AudioAttributes attributes = attributesProvider.attributes();
      this.request = (new AudioFocusRequest.Builder(focusGain)).setAudioAttributes(attributes).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(listener, handler).setAcceptsDelayedFocusGain(acceptsDelayedFocusGain).build();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioFocusHolder)) {
         return false;
      } else {
         AudioFocusHolder o = (AudioFocusHolder)other;
         if (this.focusGain == o.focusGain && this.willPauseWhenDucked == o.willPauseWhenDucked) {
            // The listener is compared by identity, while handler and provider are compared with
            // equals.
            if (this.listener != o.listener) {
               return false;
            }

            if (this.handler.equals(o.handler) && Objects.equals(this.attributesProvider, o.attributesProvider)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same five fields that equals compares, so equal holders get equal hashes.
      return Objects.hash(this.focusGain, this.listener, this.handler, this.attributesProvider, this.willPauseWhenDucked);
   }
}
