package unnamed

/** The audio format a stream declares in its Content-Type, or that its first bytes show. */
enum class AudioCodec { MP3, AAC }
