/*
 * Reports whether NFC reader mode is available, returning true on every device except those whose
 * manufacturer matches the one brand string checked. For that brand it obtains the system "nfc"
 * binder through the hidden ServiceManager by reflection. It then makes two binder calls: the
 * first returns a second binder, and the second returns an int flag. Failures are logged and leave
 * the default result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * NFC Reader模式检查器
 * 专门用于检测设备是否支持NFC Reader模式
 */
public class NfcReaderModeChecker {

    /**
     * 检测NFC Reader模式是否可用
     */
    public static boolean isReaderModeEnabled() {
        String brand = Build.MANUFACTURER;
        // Defaults to true, so other devices and any failure below report reader mode as
        // available.
        boolean result = true;

        // 只有vivo类型才进行检测
        if (brand.equalsIgnoreCase("vivo")) {
            try {
                @SuppressLint("PrivateApi") Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
                IBinder binder = (IBinder) getServiceMethod.invoke(null, "nfc");

                // Parcels come from a shared pool and are returned in the finally blocks even when
                // a transaction throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.nfc.INfcAdapter");
                    data.writeString("vivo");

                    // Sends the interface token and a string, checks for a remote exception, then
                    // reads the returned binder used below.
                    binder.transact(6, data, reply, 0);
                    reply.readException();
                    IBinder vivoNfcAdapter = reply.readStrongBinder();

                    Parcel data2 = Parcel.obtain();
                    Parcel reply2 = Parcel.obtain();

                    try {
                        data2.writeInterfaceToken("com.vivo.nfc.IVivoNfcAdapter");
                        vivoNfcAdapter.transact(3, data2, reply2, 0);
                        reply2.readException();

                        // Any nonzero int means enabled; zero is the only way to get false.
                        result = reply2.readInt() != 0;


                        Log.i("AntTest", "No exception end with result: " + result);
                    } finally {
                        reply2.recycle();
                        data2.recycle();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            } catch (Throwable e) {
                // Catching Throwable covers reflection, binder and null-binder failures alike;
                // result keeps its default.
                ErrorLogger.getInstance().logError(e);
                //隐藏方法调用失败时记录异常
                Log.i("AntTest", "isReaderModeEnabled params: :" + Log.getStackTraceString(e));
            }
        }

        return result;
    }

}
