/*
 * Holds the name and class id of suspend, exposed to Java as static fields.
 */
package unnamed

import kotlin.jvm.JvmField

object SuspendNames {
    @JvmField
    val suspendFqName = FqName("kotlin.suspend")

    @JvmField
    val suspendClassId = ClassId(PackageNames.basePackage, Name.identifier("suspend"))
}
