/*
 * Listens for progress counts and passes the message's step to the PlayerController singleton;
 * messages without a step are ignored.
 */
package unnamed;

public class ProgressListener3 extends Listeners.SimpleListener {

    public final PlayerController controller;

    public ProgressListener3(PlayerController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onProgressUpdate(Messages.CountsMessage message) {
        if (message.hasStep()) {
            PlayerController.getInstance().setStep(message.getStep());
        }
    }
}
