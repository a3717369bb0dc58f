/*
 * Describes an audio output capability as an encoding code, a highest channel count and, where the
 * platform supports it, a frozen set of channel masks, with value equality over all three. The
 * set-based constructor derives the channel count from the widest mask. The two-int constructor
 * takes the count directly and leaves the mask set null, which equals and hashCode both tolerate.
 * DEFAULT is built once at class load and picks its constructor by SDK level.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {

    public static final AudioProfile DEFAULT;

    public final int format;

    public final int maxChannelCount;

    public final FrozenSet channelMasks;

    static {
        AudioProfile audioProfile;
        // On API 33 and above the default lists the masks for 1 through 10 channels; older levels
        // record only a count of 10 and no masks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            FrozenSetBuilder builder = new FrozenSetBuilder(4);
            for (int i = 1; i <= 10; i++) {
                builder.add(MediaUtil.channelMaskFor(i));
            }
            audioProfile = new AudioProfile(2, builder.build());
        } else {
            audioProfile = new AudioProfile(2, 10);
        }
        DEFAULT = audioProfile;
    }

    public AudioProfile(int i, Set set) {
        this.format = i;
        this.channelMasks = FrozenSet.copyOf(set);
        // maxChannelCount is the largest bit count among the masks; e.g. masks 0x3 (two bits) and
        // 0x3F (six bits) give 6, and an empty set gives 0.
        Iterator masks = this.channelMasks.unmodifiableIterator();
        int i2 = 0;
        while (masks.hasNext()) {
            i2 = Math.max(i2, Integer.bitCount(((Integer) masks.next()).intValue()));
        }
        this.maxChannelCount = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        int i = ((this.format * 31) + this.maxChannelCount) * 31;
        FrozenSet masks = this.channelMasks;
        // A null mask set, as left by the two-int constructor, hashes as 0.
        return i + (masks == null ? 0 : masks.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    public AudioProfile(int i, int i2) {
        this.format = i;
        this.maxChannelCount = i2;
        this.channelMasks = null;
    }
}
