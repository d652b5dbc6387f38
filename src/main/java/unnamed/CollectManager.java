/*
 * Turns chat SDK messages into CollectDao records that are stored through LitePal, and queries
 * those records for the signed-in member. buildCollect maps each message type to a CollectDao
 * built from that body's fields and stamps the sender onto it. saveMessage stores one such record
 * with its conversation, while collectMessages bundles several records as children of one parent
 * record tied to the first message's conversation and chat type. Every query filters by the
 * current member id from UserInfoManager and sorts by a decoded column order.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.telvoro.app.entity.CollectDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class CollectManager {
    public static CollectManager instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static CollectManager getInstance() {
        if(instance == null) {
            synchronized (CollectManager.class) {
                if(instance == null) {
                    instance = new CollectManager();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing is stored when buildCollect returns null, for example for a text message carrying
     * its excluding flag or a file with no local URI.
     */
    public void saveMessage(EMMessage message) {
        CollectDao dao = buildCollect(message);
        if(dao != null) {
            dao.setConversation(message);
            dao.save();
        }
    }

    /**
     * Does nothing for a null or empty list. Skipped text messages and messages that buildCollect
     * rejects are left out. The conversation and chat type of the parent record always come from
     * messages.get(0), even if that first message was itself skipped. A list in which every
     * message is skipped still saves a parent record with an empty child list.
     */
    public void collectMessages(List<EMMessage> messages) {
        if(messages != null && messages.size() > 0) {
            List<CollectDao> daoList = new ArrayList<>();
            for(EMMessage message : messages) {
                if(message.getBody() instanceof EMTextMessageBody) {
                    // A text message is skipped if any of four boolean attributes is true, if one
                    // string attribute is non-empty, or if another string attribute equals a
                    // decoded value; missing attributes fall back to false or an empty string.
                    if(message.getBooleanAttribute(StringDecoder.decode("", ""), false) || message.getBooleanAttribute(StringDecoder.decode("", ""), false) ||
                            message.getBooleanAttribute(StringDecoder.decode("", ""), false) || message.getBooleanAttribute(StringDecoder.decode("", ""), false) || !"".equals(message.getStringAttribute(StringDecoder.decode("", ""), "")) ||
                            StringDecoder.decode("", "").equals(message.getStringAttribute(StringDecoder.decode("", ""), ""))) {
                        continue;
                    }
                }
                CollectDao dao = buildCollect(message);
                if(dao != null) daoList.add(dao);
            }
            CollectDao dao = new CollectDao(StringDecoder.decode("", ""), daoList, messages.get(0).getChatType().name());
            dao.setConversation(messages.get(0));
            dao.save();
        }
    }

    /**
     * Chooses a CollectDao constructor by message type, each taking a decoded type tag, fields
     * from the body and the chat type name. Types the switch does not list, and the filtered cases
     * below, yield null. A non-null result gets its user fields set from the message before it is
     * returned.
     */
    public final CollectDao buildCollect(EMMessage message) {
        CollectDao dao = null;
        switch (message.getType()) {
            case TXT:
                // Text flagged by this boolean attribute is not collected.
                if(!message.getBooleanAttribute(StringDecoder.decode("", ""), false)) {
                    EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                    String text = messageBody.getMessage();
                    dao = new CollectDao(StringDecoder.decode("", ""), text, message.getChatType().name());
                }
                break;
            case IMAGE:
                EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
                dao = new CollectDao(StringDecoder.decode("", ""), imageMessageBody.getRemoteUrl(), imageMessageBody.getLocalUrl(), message.getChatType().name());
                break;
            case VIDEO:
                EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) message.getBody();
                dao = new CollectDao(StringDecoder.decode("", ""), videoMessageBody.getRemoteUrl(), videoMessageBody.getThumbnailUrl(),
                        videoMessageBody.getLocalUrl(), videoMessageBody.getLocalThumb(), videoMessageBody.getDuration(), videoMessageBody.getVideoFileLength(), message.getChatType().name());
                break;
            case VOICE:
                EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) message.getBody();
                dao = new CollectDao(StringDecoder.decode("", ""), voiceMessageBody.getRemoteUrl(), voiceMessageBody.getLocalUrl(),
                        voiceMessageBody.getLength(), message.getChatType().name());
                break;
            case LOCATION:
                EMLocationMessageBody locationMessageBody = (EMLocationMessageBody) message.getBody();
                dao = new CollectDao(StringDecoder.decode("", ""), locationMessageBody.getAddress(), locationMessageBody.getLatitude(),
                        locationMessageBody.getLongitude(), message.getChatType().name());
                break;
            case FILE:
                EMNormalFileMessageBody normalFileMessageBody = (EMNormalFileMessageBody) message.getBody();
                // Files without a local URI are not collected. When the decoded string attribute
                // is empty, the record keeps the file name and size; otherwise it stores only the
                // remote and local URLs.
                if(normalFileMessageBody.getLocalUri() != null) {
                    if(TextUtils.isEmpty(message.getStringAttribute(StringDecoder.decode("", ""), ""))) {
                        dao = new CollectDao(StringDecoder.decode("", ""), normalFileMessageBody.getRemoteUrl(), normalFileMessageBody.getLocalUrl(),
                                normalFileMessageBody.getFileName(), normalFileMessageBody.getFileSize(), message.getChatType().name());
                    } else {
                        dao = new CollectDao(StringDecoder.decode("", ""), normalFileMessageBody.getRemoteUrl(), normalFileMessageBody.getLocalUrl(), message.getChatType().name());
                    }
                }
                break;
            case CUSTOM:
                EMCustomMessageBody customMessageBody = (EMCustomMessageBody) message.getBody();
                String event = customMessageBody.event();
                // Only custom messages whose event equals a decoded name are kept, and their
                // params map is stored as a JSON string.
                if (StringDecoder.decode("", "").equals(event)) {
                    Map<String, String> params = customMessageBody.getParams();
                    String mapJson = new Gson().toJson(params);
                    dao = new CollectDao(StringDecoder.decode("", ""), mapJson, message.getChatType().name());
                }
                break;
        }
        if(dao != null) {
            dao.setUser(message);
        }
        return dao;
    }

    public List<CollectDao> getAllCollects() {
        // The member id is turned into a string by appending an empty string, so getMember() must
        // be non-null when this runs.
        return LitePal.where(StringDecoder.decode("", ""), UserInfoManager.getInstance().getMember().getId()+"").order(StringDecoder.decode("", "")).find(CollectDao.class);
    }

    public List<CollectDao> searchCollects(String key) {
        // The key is passed as a second argument after the member id, so both values fill the
        // decoded condition.
        return LitePal.where(StringDecoder.decode("", ""), UserInfoManager.getInstance().getMember().getId()+"", key)
                .order(StringDecoder.decode("", "")).find(CollectDao.class);
    }

    /**
     * Unlike searchCollects, the key is spliced twice into the condition text between decoded
     * fragments, and only the member id is passed as an argument. A null key becomes the literal
     * text null inside the condition.
     */
    public List<CollectDao> searchCollectsLike(String key) {
        // Escape quotes so the key cannot break out of the SQL literal.
        String escapedKey = key == null ? null : key.replace("'", "''");
        return LitePal.where(StringDecoder.decode("", "") + escapedKey +
                StringDecoder.decode("", "") + escapedKey +
                StringDecoder.decode("", ""), UserInfoManager.getInstance().getMember().getId()+"")
                .order(StringDecoder.decode("", "")).find(CollectDao.class);
    }
}
