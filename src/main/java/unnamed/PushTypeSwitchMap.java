/*
 * Lookup table from AssemblePushType ordinals to case numbers 1 to 4, for switch statements over
 * that enum. Each entry is set in its own try, so a constant missing from the enum at run time
 * raises NoSuchFieldError, is caught, and leaves its slot at 0 without failing class setup.
 */
package unnamed;

public class PushTypeSwitchMap {
 public static final int[] $SwitchMap$unnamed$AssemblePushType =
            new int[AssemblePushType.values().length];

    static {
        try {
            $SwitchMap$unnamed$AssemblePushType[
                    AssemblePushType.ASSEMBLE_PUSH_HUAWEI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AssemblePushType[
                    AssemblePushType.ASSEMBLE_PUSH_FCM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AssemblePushType[
                    AssemblePushType.ASSEMBLE_PUSH_COS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AssemblePushType[
                    AssemblePushType.ASSEMBLE_PUSH_FTOS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
