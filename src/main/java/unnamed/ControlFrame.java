/*
 * Base for WebSocket control frames. Its check rejects any frame with fin unset or with any
 * reserved bit set, testing fin, rsv1, rsv2 and then rsv3, and the exception message names the
 * first bad flag.
 */
package unnamed;

public abstract class ControlFrame extends WebSocketFrame {
    public ControlFrame(FrameBuilderHolder.Builder builder) {
        super(builder);
    }

    @Override
    public void case__3() throws p41 {
        if(!this.isFin()) {
            throw new q41("Control frame cant have fin==false set");
        } else if(this.isRsv1()) {
            throw new q41("Control frame cant have rsv1==true set");
        } else if(this.isRsv2()) {
            throw new q41("Control frame cant have rsv2==true set");
        } else if(this.isRsv3()) {
            throw new q41("Control frame cant have rsv3==true set");
        }
    }
}
