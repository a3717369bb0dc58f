package com.galnevia

import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The host has no MP3 decoder: a codec that turns each frame into 1152 silent 16-bit samples lets
 * ExoPlayer play the stand-in streams.
 */
fun installMp3Decoder() {
    val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG) }
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3-decoder")
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
    ShadowMediaCodec.addDecoder("mp3-decoder", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output ->
        input.position(input.limit())
        output.put(ByteArray(2304))
    })
}
