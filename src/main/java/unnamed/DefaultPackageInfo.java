/*
 * Reports no package name: getPackageName always returns null.
 */
package unnamed;

public class DefaultPackageInfo extends PackageInfoBase {
    @Override
    public String getPackageName() {
        return null;
    }
}
