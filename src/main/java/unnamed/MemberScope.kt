/*
 * Declares lookups of a scope's member names, and of variables and functions by name and lookup
 * origin. It also provides an empty scope and a name filter that accepts everything.
 */
package unnamed

/**
 * 提供成员声明的范围。
 */
interface MemberScope : DeclarationScope {

    /**
     * Unlike the function and variable name sets, this result may be null.
     */
    fun getClassifierNames(): Set<DeclarationName>?

    /**
     * 返回所有函数名称。
     */
    fun getFunctionNames(): Set<DeclarationName>

    /**
     * 返回所有变量名称。
     */
    fun getVariableNames(): Set<DeclarationName>

    fun getContributedVariables(name: DeclarationName, location: LookupOrigin): Collection<VariableDeclaration>

    override fun getContributedFunctions(name: DeclarationName, location: LookupOrigin): Collection<FunctionDeclaration>

    /**
     * Reports no names of any kind; its other lookups come from AbstractMemberScope.
     */
    object EmptyMemberScope : AbstractMemberScope() {
        override fun getClassifierNames(): Set<DeclarationName> = emptySet()
        override fun getFunctionNames(): Set<DeclarationName> = emptySet()
        override fun getVariableNames(): Set<DeclarationName> = emptySet()
    }

    companion object {
        /**
         * 接受所有名称的过滤器。
         */
        val acceptAllPredicate: (DeclarationName) -> Boolean = { true }
    }
}
