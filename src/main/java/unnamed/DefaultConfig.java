/*
 * Empty final subclass that takes all its state and behaviour from BaseConfig.
 */
package unnamed;

final public class DefaultConfig extends BaseConfig {
}
