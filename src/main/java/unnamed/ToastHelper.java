package unnamed;

/**
 * Shows a short message through {@link ToastUtils}.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }
}
