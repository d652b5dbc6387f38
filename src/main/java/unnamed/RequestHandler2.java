/*
 * Checks a task request against the stored session before passing it to ProxyDispatcher. With no
 * session, it reports 1005 and stops. An expired session reports 1004 and dispatches a
 * ConnectConfigUpdateCommand in place of the request. Otherwise RequestValidator must return 0, or
 * its code is reported and nothing is dispatched.
 */
package unnamed;

public final class RequestHandler2 extends BaseHandler {
    public RequestHandler2(ActionInput context) {
        super(context);
    }

    @Override
    public final void handleRequest(ActionInput ctx) {
        /*获取进入server客户端请求数据*/
        TaskRequest inputs = (TaskRequest) ctx;
        /*获取用户sessionId*/
        SessionInfo session = SessionStore.getSession(this.context);
        if (session == null) {
            /*无session返回失败*/
            PushManager3.getInstance().reportError(inputs.getTaskId(), 1005);
        } else {
            String sessionId = session.getSessionId();
            /*如果会话过期*/
            if (session.isExpired()) {
                /*已经过期的report,不走返回逻辑*/
                PushManager3.getInstance().reportError(inputs.getTaskId(), 1004);
                ctx = new ConnectConfigUpdateCommand();
            }
            /*session未过期*/
            else {

                int errorCode = RequestValidator.validate(inputs);
                /*前置检查未成功*/
                if (errorCode != 0) {
                    PushManager3.getInstance().reportError(inputs.getTaskId(), errorCode);
                    return;
                }
            }
            // The session id is passed even when the session is expired.
            ProxyDispatcher.dispatch(this.context, sessionId, ctx);
        }

    }
}
