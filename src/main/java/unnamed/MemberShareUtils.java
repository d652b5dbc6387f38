/*
 * Wraps a message together with the current member's profile fields into a Details object and
 * sends it through one of three request types, returning whatever execute yields.
 */
package unnamed;

import com.telvoro.common.http.model.MemberBean;

import org.json.JSONObject;

public class MemberShareUtils {

    public static String shareWithParams(String url, int i, String msg) {
        TypedShareRequest request = new TypedShareRequest(buildShareInfo(msg));
        request.label = url;
        request.count = i;
        return request.execute();
    }

    public static String shareWithTitle(String url, String msg) {
        TimedRequest request = new TimedRequest(buildShareInfo(msg));
        request.label = url;
        return request.execute();
    }

    public static String shareDefault(String msg) {
        return new ShareBuilder(buildShareInfo(msg)).execute();
    }

    /**
     * Returns -1 when msg is not valid JSON or the field is missing or not an int, after printing
     * the stack trace.
     */
    public static int parseIntValue(String msg) {
        int type = -1;
        try {
            type = new JSONObject(msg).getInt(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public static Details buildShareInfo(String msg) {
        MemberBean member = UserInfoManager.getInstance().getMember();
        Details shareInfo = new Details();
        shareInfo.setName(member.getId());
        shareInfo.setHint(member.getNickname());
        shareInfo.setLabel(member.getAvatar());
        // The sex field goes through StringUtils2.toInt before being stored as the count.
        shareInfo.setCount(StringUtils2.toInt(member.getSex()));
        shareInfo.setSubtitle(msg);
        return shareInfo;
    }
}
