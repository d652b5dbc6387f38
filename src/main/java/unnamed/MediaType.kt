package unnamed

/** What a [MediaItem] holds. */
enum class MediaType {
    IMAGE, VIDEO
}
