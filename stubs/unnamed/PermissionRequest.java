// Stand-in for XXPermissions' request interceptor type (not served), under the name this tree gives it.
package unnamed;

public interface PermissionRequest {
}
