package unnamed;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.telvoro.app.entity.group.GroupInfoBean;
import com.telvoro.common.http.URL;
import com.telvoro.common.http.model.MemberBean;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.List;

/** Server requests about groups and the IM users' profiles. */
public class GroupApi {
    private static final GroupApi INSTANCE = new GroupApi();

    public static GroupApi getInstance() {
        return INSTANCE;
    }

    /** Group details by IM group id or server group id, from the server. */
    public void getGroupInfo(String hxGroupId, String serverGroupId, ResponseCallback<GroupInfoBean> callback) {
        getGroupInfo(hxGroupId, serverGroupId, CacheMode.NO_CACHE, callback);
    }

    /** Group details by IM group id or server group id, read as the cache mode says. */
    public void getGroupInfo(String hxGroupId, String serverGroupId, CacheMode cacheMode, ResponseCallback<GroupInfoBean> callback) {
        HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), hxGroupId)
                .param(StringDecoder.decode("", ""), serverGroupId)
                .cacheKey(StringDecoder.decode("", "") + hxGroupId + serverGroupId)
                .cacheMode(cacheMode)
                .execute(callback);
    }

    /** Joins the group (IM group id or server group id); answers the group's details. */
    public void joinGroup(String hxGroupId, String serverGroupId, ResponseCallback<GroupInfoBean> callback) {
        HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), hxGroupId)
                .param(StringDecoder.decode("", ""), serverGroupId)
                .execute(callback);
    }

    /** The profiles (nickname, avatar) of these IM users. */
    public void fetchUsers(List<String> usernames, final EMValueCallBack<List<EaseUser>> callback) {
        StringBuilder ids = new StringBuilder();
        for (String name : usernames) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(name);
        }
        HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), ids.toString())
                .execute(new ResponseCallback<List<MemberBean>>() {
                    @Override
                    public void onSuccess(List<MemberBean> members) {
                        List<EaseUser> users = new ArrayList<>();
                        if (members != null) {
                            for (MemberBean member : members) {
                                EaseUser user = new EaseUser(member.getId());
                                user.setNickname(member.getNickname());
                                user.setAvatar(URL.checkUrl(member.getAvatar()));
                                users.add(user);
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess(users);
                        }
                    }

                    @Override
                    public void onError(ApiException3 e) {
                        if (callback != null) {
                            callback.onError(e.getCode(), e.getMessage());
                        }
                    }
                });
    }
}
