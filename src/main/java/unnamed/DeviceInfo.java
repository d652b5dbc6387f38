/*
 * Device-info variant that supplies a memory summary string, a fixed storage type and a fixed
 * version string to DeviceInfoBase.
 */
package unnamed;

import android.content.Context;

public class DeviceInfo extends DeviceInfoBase {

    public DeviceInfo(final Context context, int countryCode) {
        super(context, countryCode);
    }

    @Override
    public String getMemoryInfo() {
        // Produces "ram:A,rom:B|ramOriginal:C,romOriginal:D". The plain MemoryUtils readings come
        // before the pipe and the "original" readings after it.
        return "ram:" + MemoryUtils.getRamInfo()
                + ",rom:" + MemoryUtils.getRomInfo()
                + "|ramOriginal:" + MemoryUtils.getOriginalRamInfo()
                + ",romOriginal:" + MemoryUtils.getOriginalRomInfo();
    }

    @Override
    public DeviceStorageType getStorageType() {
        return DeviceStorageType.Storage;
    }

    @Override
    public String getVersion() {
        return "23";
    }
}
