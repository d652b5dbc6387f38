/*
 * Rebuilds a reflective KFunction for a lambda from the Kotlin metadata annotation on its class.
 * The proto strings are deserialized, a function descriptor is loaded from them, and the result is
 * wrapped under an abstract container.
 */
package unnamed

import kotlin.Metadata
import kotlin.reflect.jvm.ExperimentalReflectionOnLambdas

@ExperimentalReflectionOnLambdas
fun <R> Invokable<R>.reflectLambda(): KFunction<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
    // Returns null rather than failing when the class has no metadata or empty data1.
    val d1 = metadata.data1.takeIf(Array<String>::isNotEmpty) ?: return null
    val (nameResolver, proto) = JvmProtoBufUtil.readDeserializedProto(d1, metadata.data2)
    val version = MetadataVersion(metadata.metadataVersion, metadata.extraInt and 8 != 0)
    @Suppress("UNCHECKED_CAST")
    return KFunctionImpl(
            KDeclarationContainerImpl.ABSTRACT,
            DeserializerHelper.deserializeFunction(
                    javaClass,
                    proto,
                    nameResolver,
                    proto.typeTable.let(::TypeTableDecoder),
                    version,
                    MemberDeserializer::loadFunction)) as KFunction<R>
}
