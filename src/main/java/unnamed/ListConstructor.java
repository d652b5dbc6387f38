/*
 * Gson object constructor that returns a new empty ArrayList on each construct call, through one
 * shared instance.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.List;

/** Constructs an empty {@link ArrayList} as the default {@link List} instance. */
public final class ListConstructor implements ObjectConstructor<List<?>> {
  public static final ListConstructor INSTANCE = new ListConstructor();
  /**
   * The unchecked cast lets the caller pick the constructor type; a type this class does not
   * implement fails with ClassCastException where the result is assigned.
   */
  @SuppressWarnings("TypeParameterUnusedInFormals")
  public static <T extends ObjectConstructor<?>> T getInstance() {
    @SuppressWarnings("unchecked")
    T t = (T) INSTANCE;
    return t;
  }
  @Override
  public List<?> construct() {
    return new ArrayList<>();
  }
}
