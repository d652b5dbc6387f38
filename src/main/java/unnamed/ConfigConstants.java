/*
 * Holds one mutable static string shared by any class reading it.
 */
package unnamed;

public final class ConfigConstants {
   public static String configValue;
}
