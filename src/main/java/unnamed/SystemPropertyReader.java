package unnamed;

public class SystemPropertyReader {

	// Reads android.os.SystemProperties#get via reflection; null if no value was obtained.
	public static String getSystemProperty(String key) {
		final ValueHolder2 result = Reflection.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(key);
		// Only a holder marked as set yields a value, which is cast to String; otherwise the
		// result is null.
		return result.isSet ? (String) result.value : null;
	}
}
