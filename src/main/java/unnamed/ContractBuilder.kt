/*
 * Declares a contract-building DSL: an effect for how a lambda is invoked, with the invocation
 * kind defaulting to unknown, plus declarations for returned values and recorded effects.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
interface ContractBuilder {
    @ContractsDsl
    fun <R> callsInPlace(lambda: Invokable<R>, kind: InvocationKind = InvocationKind.UNKNOWN): Effect

    @ContractsDsl
    fun returns(value: Any?): ReturnsDeclaration

    @ContractsDsl
    fun returnsNothing(): ReturnsDeclaration

    @ContractsDsl
    fun recordsEffects(): EffectsDeclaration
}
