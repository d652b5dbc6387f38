/*
 * Keeps a local LitePal copy of the signed-in member's groups and of the group tier types, filled
 * from two HTTP requests and read back by lookup methods. refresh starts the group sync and then
 * the tier sync. Each successful response deletes the matching table and re-saves it from the
 * response, so the tables hold only the latest server data. Lookups query the database on every
 * call rather than keeping lists in memory, and the group sync posts an EventBus event once its
 * rows are saved.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.hyphenate.easeui.domain.EaseGroup;
import com.telvoro.app.entity.group.GroupInfoBean;
import com.telvoro.app.entity.group.GroupTypeBean;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class GroupDataManager {

    /**
     * Shared instance, created on first use by getInstance.
     */
    public static GroupDataManager instance;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing first callers from each creating one.
     */
    public static GroupDataManager getInstance() {
        if (instance == null) {
            synchronized (GroupDataManager.class) {
                if (instance == null) {
                    instance = new GroupDataManager();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        syncGroups();
        syncGroupTypes();
    }

    /**
     * The response is read as two elements: element 0 is a list of maps with one map per tier, and
     * element 1 is a map whose single value becomes the unit on every tier.
     */
    public final void syncGroupTypes() {
        HttpClient2.get(StringDecoder.decode("", "")).execute(new ResponseCallback<List<Object>>() {

                    @Override public void onSuccess(List<Object> result) {
                        // An empty response returns before the delete, so the tiers already stored
                        // are kept.
                        if (result.isEmpty()) return;

                        // Old tiers are removed before inserting, so tiers the server dropped do
                        // not linger.
                        LitePal.deleteAll(GroupTypeBean.class);

                        List<LinkedTreeMap> list = (List<LinkedTreeMap>) result.get(0);
                        LinkedTreeMap map = (LinkedTreeMap) result.get(1);

                        for (LinkedTreeMap item : list) {
                            GroupTypeBean bean = new GroupTypeBean();
                            bean.setTitle((String) item.get(StringDecoder.decode("", "")));
                            // Gson's untyped maps hold JSON numbers as Double, so each one is
                            // unboxed and truncated to int, e.g. 3.0 becomes 3.
                            bean.setLevel((int) Double.valueOf(((double) item.get(StringDecoder.decode("", ""))))
                                                      .doubleValue());
                            bean.setPrice((int) Double.valueOf(((double) item.get(StringDecoder.decode("", ""))))
                                                  .doubleValue());
                            bean.setNumber((int) Double.valueOf(((double) item.get(StringDecoder.decode("", ""))))
                                                   .doubleValue());
                            bean.setPeople((int) Double.valueOf(((double) item.get(StringDecoder.decode("", ""))))
                                                   .doubleValue());
                            bean.setHead_image((String) item.get(StringDecoder.decode("", "")));
                            bean.setColour((String) item.get(StringDecoder.decode("", "")));
                            bean.setUnit((String) map.get(StringDecoder.decode("", "")));
                            bean.save();
                        }
                    }

                    // Errors are ignored and the stored tiers stay as they were.
                    @Override public void onError(ApiException3 e) {
                    }
                });
    }

    /**
     * An empty id returns false without a query; otherwise true when any stored group matches it.
     */
    public boolean hasGroup(@NonNull String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }

        EaseGroup group =
                LitePal.where(StringDecoder.decode("", ""),
                              groupId).findFirst(EaseGroup.class);
        return group != null;
    }

    /**
     * Linear scan that returns the first tier with the given level, or null when none matches;
     * each getGroupTypes call re-reads the table.
     */
    public GroupTypeBean findGroupTypeByLevel(int level) {
        for (int i = 0; i < getGroupTypes().size(); i++) {
            GroupTypeBean typeBean = getGroupTypes().get(i);
            if (typeBean.getLevel() == level) {
                return typeBean;
            }
        }
        return null;
    }

    /**
     * Never returns null: an absent result becomes an empty list.
     */
    public List<GroupTypeBean> getGroupTypes() {
        List<GroupTypeBean> list = LitePal.findAll(GroupTypeBean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public List<EaseGroup> getGroups() {
        List<EaseGroup> list = LitePal.findAll(EaseGroup.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns an empty string when the id is empty or no stored group matches it, so callers get
     * no null.
     */
    public String getServerGroupId(@NonNull String hxGroupId) {
        if (TextUtils.isEmpty(hxGroupId)) {
            return "";
        }
        EaseGroup group =
                LitePal.where(StringDecoder.decode("", ""), hxGroupId).findFirst(EaseGroup.class);
        return group != null ? group.getServerGroupId() : "";
    }

    /**
     * 加载群组
     */
    public final void syncGroups() {
        // The member must already be loaded; its id goes into the cache key so one member's cached
        // group list is kept apart from another's.
        String memberId = UserInfoManager.getInstance().getMember().getId();
        ((HttpRequest) HttpClient2.get(StringDecoder.decode("", ""))
                                           .cacheKey(StringDecoder.decode("", "") + memberId)
                                           .cacheMode(CacheMode.FIRSTCACHE)).execute(new ResponseCallback<List<GroupInfoBean>>() {
            @Override public void onSuccess(List<GroupInfoBean> result) {
                // All stored groups are wiped, then each one in the response is saved again
                // through ChatSessionManager.
                LitePal.deleteAll(EaseGroup.class);
                for (GroupInfoBean bean : result) {
                    // The server id is turned into its string form for the group record.
                    EaseGroup group = new EaseGroup("" + bean.getId(), bean.getGroupid(), bean.getHead_image(), bean.getGroup_name(),
                                                    bean.getMember_id());
                    // A style value of 7 is the only case that sets the party flag.
                    if (bean.getStyle() == 7) {
                        group.setParty(true);
                    }
                    ChatSessionManager.getInstance().saveGroup(group);
                }

                // Posted only after every group is saved, so listeners read the complete table.
                EventBus.getDefault().post(StringDecoder.decode("", ""));

            }

            // Failures are ignored, leaving the previously stored groups in place.
            @Override public void onError(ApiException3 e) {
            }
        });

    }
}
