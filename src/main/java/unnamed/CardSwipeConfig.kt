package unnamed

/**
 * How CardSwipeCallback swipes the cards: the directions a card may be swiped in (swipeFlags) and the
 * ones turned off (swipeDisabledFlags), how many cards show, how the cards below grow (scaleGap) and move
 * (size / translateDivisor, towards stackDirection) as the top one leaves, its tilt at full swipe
 * (rotateDegree), the fling speed that swipes it away, whether a swiped card goes back to the end (loop),
 * and who hears it.
 */
class CardSwipeConfig<T>(
    var swipeFlags: Int,
    var swipeDisabledFlags: Int,
    var isLongPressDragEnabled: Boolean,
    var dragDirs: Int,
    var isLoop: Boolean,
    var showItemCount: Int,
    var rotateDegree: Float,
    var scaleGap: Float,
    var stackDirection: Int,
    var translateDivisor: Float,
    var swipeEscapeVelocity: Float,
    var onSwipeListener: OnCardSwipeListener<T>? = null,
)
