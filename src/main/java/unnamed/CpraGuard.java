/*
 * Holds a process-wide static checker and state for a CPRA check. checkCpra logs a warning and
 * returns false when no checker is set, the callback is null or the app lacks the CPRA permission;
 * otherwise it returns the checker's answer.
 */
package unnamed;

public class CpraGuard {
    public static CpraState state = null;
    public static CpraChecker checker = null;

    public static void setState(final CpraState state) {
        CpraGuard.state = state;
    }

    public static boolean checkCpra(final Callback3 callback) {
        // Both nulls are tested before the permission lookup, so a missing checker never touches
        // the runtime context.
        if (checker == null || callback == null) {
            final String msg = "rc params is null, not cpra";
            ExceptionUtils.logWarning(msg);
            return false;
        }
        if (!PermissionUtils.hasCpraPermission(RuntimeEnv.getContext())) {
            final String msg = "rc app not permission to cpra";
            ExceptionUtils.logWarning(msg);
            return false;
        }
        return checker.check(callback);
    }

    public interface CpraChecker {
        boolean check(Callback3 callback);
    }

    public interface CpraState {

    }
}
