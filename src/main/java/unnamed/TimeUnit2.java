package unnamed;

/** The units DateUtils2 measures time differences in. */
public enum TimeUnit2 {
    MSEC, SEC, MIN, HOUR, DAY
}
