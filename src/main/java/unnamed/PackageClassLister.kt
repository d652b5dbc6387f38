/*
 * Lists class names by package name; EmptyPackageClassLister returns an empty list for every
 * package.
 */
package unnamed

interface PackageClassLister {
	abstract fun getClassNames(packageFqName: String): List<String>

	object EmptyPackageClassLister : PackageClassLister {
		override fun getClassNames(packageFqName: String): List<String> {
			return emptyList()
		}
	}
}
