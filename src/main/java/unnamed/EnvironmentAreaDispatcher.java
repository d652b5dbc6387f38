/*
 * An action that saves the environment and area from a settings input as ints in
 * DispatchPreferences under two fixed keys.
 */
package unnamed;

public final class EnvironmentAreaDispatcher extends BaseAction {

    public EnvironmentAreaDispatcher(ActionInput o) {
        super(o);
    }

    @Override
    public final void dispatch(ActionInput any) {
        // The cast throws ClassCastException unless the input is a DispatchSettingsInput.
        DispatchSettingsInput actionInput = (DispatchSettingsInput) any;
        int environment = actionInput.getEnvironment();
        int area = actionInput.getArea();
        DispatchPreferences.getInstance().putInt("key_dispatch_environment", environment);
        DispatchPreferences.getInstance().putInt("key_dispatch_area", area);
    }

}
