/*
 * Declares setup with an Application, config attachment, bridge creation and release.
 */
package unnamed;

import android.app.Application;

public interface PluginBridge {

    void initialize(Application application);

    void attachConfig(PluginConfig config);

    ToastInterface createBridge(PluginConfig config);

    void release();

}
