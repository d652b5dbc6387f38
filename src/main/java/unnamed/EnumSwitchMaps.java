/*
 * Provides lookup tables that turn enum ordinals into small case numbers for switching on
 * ConfigValueType and ConfigCategory. Both arrays are filled once in the static initializer when
 * the class loads.
 */
package unnamed;

public class EnumSwitchMaps {
   /**
    * Sized from the current constant count, so positions for constants not listed below stay 0.
    */
   public static final int[] $SwitchMap$unnamed$ConfigValueType = new int[ConfigValueType.values().length];
   public static final int[] $SwitchMap$unnamed$ConfigCategory;

   static {
      // Each assignment is guarded so that a constant missing at runtime raises NoSuchFieldError,
      // which is skipped and leaves that entry 0.
      try {
         $SwitchMap$unnamed$ConfigValueType[ConfigValueType.INT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ConfigValueType[ConfigValueType.LONG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ConfigValueType[ConfigValueType.STRING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ConfigValueType[ConfigValueType.BOOLEAN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      // Assigned here rather than at the declaration because the field is final and set after the
      // first table.
      $SwitchMap$unnamed$ConfigCategory = new int[ConfigCategory.values().length];

      try {
         $SwitchMap$unnamed$ConfigCategory[ConfigCategory.MISC_CONFIG.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ConfigCategory[ConfigCategory.PLUGIN_CONFIG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}
