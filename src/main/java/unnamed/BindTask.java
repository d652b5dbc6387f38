/*
 * Records how a client's bind attempt ends and reports it as a stats event. attach registers this
 * object as a state listener on clientInfo and captures the client connection from the push
 * service. do__5 stores the first transition out of binding and, on every callback, schedules a
 * BindStatsTask. finishBind unregisters, then maps the stored state and errorCode to an event
 * type. The state, errorCode and bound fields carry the outcome between the callback and
 * finishBind. attach must run first, because client is only set there.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BindTask implements com.xiaomi.push.service.final_.if_.do_ {
    /**
     * Captured in attach; finishBind reads its host for the event.
     */
    public Task4 client;

    public int errorCode;

    /**
     * Starts as binding and is overwritten at most once, by the first transition out of binding.
     */
    public com.xiaomi.push.service.final_.for_ state;
    public XMPushService pushService;
    public com.xiaomi.push.service.final_.if_ clientInfo;
    /**
     * Latched true by the first recorded transition; while false, finishBind reports nothing.
     */
    public boolean bound = false;

    public BindTask(XMPushService pushService, com.xiaomi.push.service.final_.if_ clientInfo) {
        this.pushService = pushService;
        this.state = com.xiaomi.push.service.final_.for_.binding;
        this.clientInfo = clientInfo;
    }

    public static void callFinishBind(BindTask bindTask) {
        bindTask.finishBind();
    }

    // stops listening for status changes of the client
    public final void detach() {
        clientInfo.final__2(this);
    }

    public final void finishBind() {
        // Unregistering comes first, so no more callbacks arrive even when nothing is reported.
        detach();
        if (!this.bound) {
            return;
        }
        // Error code 11 is never reported.
        if (this.errorCode == 11) {
            return;
        }
        StatsEvent statsEvent = PlayerController.getInstance().createStatsEvent();
        switch (this.state) {
            case unbind:
                if (errorCode == 17) {
                    StatsEventType readTimeoutType = StatsEventType.BIND_TCP_READ_TIMEOUT;
                    statsEvent.type = readTimeoutType.getValue();
                    break;
                }
                if (errorCode == 21) {
                    StatsEventType timeoutType = StatsEventType.BIND_TIMEOUT;
                    statsEvent.type = timeoutType.getValue();
                    break;
                }
                // For other unbind errors, the monitor's last error is classified; a
                // NullPointerException while doing so drops the event entirely.
                try {
                    BindErrorResolver.Result result = BindErrorResolver.resolve(PlayerController.getMonitor().getLastError());
                    statsEvent.type = result.type.getValue();
                    statsEvent.setDetail(result.detail);
                    break;
                } catch (NullPointerException e) {
                    statsEvent = null;
                    break;
                }
            // Success is reported whatever errorCode holds.
            case binded:
                StatsEventType successType = StatsEventType.BIND_SUCCESS;
                statsEvent.type = successType.getValue();
                break;
            // Other states leave the type unset, but the event is still sent below.
            default:
                break;
        }
        if (statsEvent != null) {
            statsEvent.setHost(client.getHost());
            statsEvent.setUser(clientInfo.if__4);
            statsEvent.value = 1;
            try {
                // The byte cast keeps only the low 8 bits, so "200" becomes -56.
                statsEvent.setChannelId((byte) Integer.parseInt(clientInfo.goto__2));
            } catch (NumberFormatException e) {
                // a non-numeric channel id is left unset
            }
            PlayerController.getInstance().sendStatsEvent(statsEvent);
        }
    }

    @Override
    public void do__5(com.xiaomi.push.service.final_.for_ oldState, com.xiaomi.push.service.final_.for_ newState, int errorCode) {
        // Only the first transition out of binding is kept; later ones are ignored here.
        if (!this.bound && oldState == com.xiaomi.push.service.final_.for_.binding) {
            this.state = newState;
            this.errorCode = errorCode;
            this.bound = true;
        }
        // Scheduled on every callback, including those ignored above.
        this.pushService.switch__2(new BindStatsTask(this, 4));
    }

    public void attach() {
        clientInfo.this__3(this);
        client = this.pushService.this__3();
    }

}
