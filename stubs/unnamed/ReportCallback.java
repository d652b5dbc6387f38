// Stand-in for the analytics SDK's report callback (its type under the name the code gives it);
// nothing reports here, so it is never called.
package unnamed;

public interface ReportCallback {
}
