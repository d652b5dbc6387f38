/*
 * Wraps a string constant typed as the module's built-in String and printed in quotes.
 */
package unnamed

class StringValue(value: String) : ConstantValue<String>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType
    override fun toString() = "\"" + value + "\""
}
