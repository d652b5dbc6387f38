package unnamed

/**
 * Holds the requirement list read from a proto table.
 */
class RequirementSet(val requirements: List<ShapeProto.Requirement>) {
    companion object {
        val EMPTY = RequirementSet(listOf())

        fun create(table: ShapeProto.Table): RequirementSet =
                if (table.requirementCount == 0) EMPTY else RequirementSet(table.requirementList)
    }
}
