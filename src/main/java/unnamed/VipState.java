package unnamed;

/**
 * Holds whether the current user's features are limited for lack of a VIP membership
 * (set by MineFragment from the member's vip info).
 */
public class VipState {

    private static final VipState INSTANCE = new VipState();

    private volatile boolean limited;

    public static VipState getInstance() {
        return INSTANCE;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public boolean isLimited() {
        return limited;
    }
}
