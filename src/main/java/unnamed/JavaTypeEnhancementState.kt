/*
 * Holds the JSR-305 settings together with a lookup of the report level for each annotation.
 */
package unnamed

class JavaTypeEnhancementState(
    val jsr305: Jsr305State,
    val getReportLevelForAnnotation: (FqName) -> ReportLevel
) {
    /**
     * True when JSR-305 is ignored or the default qualifier's level is IGNORE.
     */
    val reportIgnored =
        jsr305.isIgnored || getReportLevelForAnnotation(defaultQualifier) == ReportLevel.IGNORE

    override fun toString() =
        "JavaTypeEnhancementState(jsr305=" + jsr305 + ", getReportLevelForAnnotation=" + getReportLevelForAnnotation + ")"

    companion object {
        val DEFAULT = JavaTypeEnhancementState(create(), ::getDefaultReportLevelForAnnotation)
    }
}
