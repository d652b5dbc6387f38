package unnamed

/** One picture or video that the image viewer shows. */
interface MediaItem {
    fun getCoverImageUrl(): String
    fun getImageUrl(): String
    fun getType(): MediaType
    fun getVideoUrl(): String
}
