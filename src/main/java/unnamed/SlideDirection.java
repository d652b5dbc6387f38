package unnamed;

/**
 * A set of directions in which the view will move.
 */
public enum SlideDirection {

  /** Move the View from top-right to bottom-left corner */
  TR_BL,

  /** Move the View from right to left side */
  RIGHT_LEFT,

  /** Move the View from bottom-right to top-left corner */
  BR_TL,

  /** Move the View from bottom to top */
  BOTTOM_TOP,

  /** Move the View from bottom-left to top-right corner */
  BL_TR,

  /** Move the View from left to right */
  LEFT_RIGHT,

  /** Move the View from top-left to bottom-right corner */
  TL_BR,

  /** Move the View from top to bottom */
  TOP_BOTTOM;

}
