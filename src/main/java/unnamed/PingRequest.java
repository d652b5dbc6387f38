/*
 * Builds a ping control frame by passing the PING builder to ControlFrame.
 */
package unnamed;

public class PingRequest extends ControlFrame {

    public PingRequest() {
        super(FrameBuilderHolder.Builder.PING);
    }
}
