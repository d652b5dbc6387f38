package unnamed

/**
 * How CardLayoutManager stacks the cards: the cards at positions topPosition..0 are laid out, each one
 * below the top shrunk by scaleStep and shifted by its size / offsetFactor towards swipeDirection
 * (ItemTouchHelper UP, LEFT, RIGHT; else down).
 */
class CardConfig(
    var topPosition: Int,
    var scaleStep: Float,
    var swipeDirection: Int,
    var offsetFactor: Int,
)
