/*
 * Mutable box for one value, where isSet tells an unset holder apart from one holding null.
 */
package unnamed;

public class ValueHolder2<T> {
  public boolean isSet = false;
  public T value;
}
