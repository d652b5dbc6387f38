// Stand-in for RxEasyHttp's request error event (not served), under the name this tree gives it.
package unnamed;

public class Event2 extends ApiException3 {

    public Event2(Throwable cause) {
        super(cause);
    }
}
