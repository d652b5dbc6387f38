/*
 * Holds an app name with a target and an actual subscription status, where the constants give 1
 * for subscribe and 2 for unsubscribe. Equality and hashing use only the name and the target
 * status. Two entries that differ only in actual status therefore count as the same, for example
 * inside a set.
 */
package unnamed;

/**
 * 订阅app数据
 */
public class SubscribeAppInfo {

    public static final int STATUS_SUBSCRIBE = 1;
    public static final int STATUS_UNSUBSCRIBE = 2;

    public String appName;
    /**
     * Expected to hold STATUS_SUBSCRIBE or STATUS_UNSUBSCRIBE; nothing here checks the value.
     */
    public int targetStatus;
    public  int actualStatus;

    public SubscribeAppInfo(String name, int targetStatus, int actualStatus) {
        this.appName = name;
        this.targetStatus = targetStatus;
        this.actualStatus = actualStatus;
    }

    public String getAppName() {
        return appName;
    }

    public int getTargetStatus() {
        return targetStatus;
    }

    /**
     * Changing targetStatus changes hashCode, so changing it while the object is in a HashSet or
     * is a HashMap key leaves it unfindable there.
     */
    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public int getActualStatus() {
        return actualStatus;
    }

    public void setActualStatus(int actualStatus) {
        this.actualStatus = actualStatus;
    }

    public void setAppName(String name) {
        this.appName = name;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: a null name contributes 0, so result becomes 31, and with target 1 the final
        // hash is 31 * 31 + 1 = 962.
        result = prime * result + ((appName == null) ? 0 : appName.hashCode());
        result = prime * result + targetStatus;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SubscribeAppInfo other = (SubscribeAppInfo) obj;
        // Two null names count as equal, and a null name never equals a non-null one.
        if (appName == null) {
            if (other.appName != null)
                return false;
        } else if (!appName.equals(other.appName))
            return false;
        if (targetStatus != other.targetStatus)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "SubscribeAppInfo [mName=" + appName + ", mTargetStatus=" + targetStatus + ", mActualStatus="
                + actualStatus + "]";
    }

}
