// Stand-in for the log level of the renamed face-verify SDK's record service, under the name this tree
// gives it (unnamed.LogLevel). Only the levels called.
package unnamed;

public enum LogLevel {
    LOG_INFO, LOG_ERROR
}
