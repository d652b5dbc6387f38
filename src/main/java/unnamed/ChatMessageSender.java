/*
 * Builds outgoing chat messages with the EMMessage factory methods and passes each one to
 * sendMessage2. That method sets the chat type, applies EaseUI's default attributes, attaches the
 * status callback and hands the message to the shared chat manager. The recipient username is
 * fixed when the message is created, while the chat type is only set later. Voice and
 * image-or-file sends silently drop an empty or null path, so their callback never fires.
 */
package unnamed;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.util.EMLog;

public class ChatMessageSender {

	/**
	 * send video message
	 */
	public static void sendVideoMessage(String thumbPath, String videoPath, int videoLength, EMMessage.ChatType type, String username, EMCallBack cb) {
		// Logs the video path under a decoded tag and prefix before the message is built.
		EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + videoPath);
		EMMessage msg = EMMessage.createVideoSendMessage(thumbPath, videoPath, videoLength, username);
		sendMessage2(msg,type,cb);
	}

	/**
	 * send file message
	 */
	public static void sendFileMessage(String filePath, EMMessage.ChatType type, String username, EMCallBack cb) {
		EMMessage msg = EMMessage.createFileSendMessage(filePath, username);
		sendMessage2(msg,type,cb);
	}
	public static void sendVoiceMessage(String filePath, int length, EMMessage.ChatType type, String username, EMCallBack cb) {
		// An empty or null path returns without building or sending anything, and cb is never
		// called.
		if(!(TextUtils.isEmpty(filePath))){
			EMMessage msg = EMMessage.createVoiceSendMessage(filePath, length, username);
			sendMessage2(msg,type,cb);
		}

	}

	/**
	 * send location message
	 */
	public static void sendLocationMessage(double latitude, double longitude, String locationAddress, EMMessage.ChatType type, String username, EMCallBack cb) {
		EMMessage msg = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress,username);
		sendMessage2(msg,type,cb);
	}

	/**
	 * send image message, or a file message when the path contains the marker
	 */
	public static void sendFileOrImageMessage(String imgPath, EMMessage.ChatType type, String username, EMCallBack cb) {
		EMMessage msg = null;
		if(!TextUtils.isEmpty(imgPath)){
			// The decoded marker decides the message kind: a path containing it is sent as a file,
			// and any other non-empty path is sent as an image.
			if (imgPath.contains(StringDecoder.decode("", ""))) {
				msg = EMMessage.createFileSendMessage(imgPath, username);
			}else {
				msg = EMMessage.createImageSendMessage(imgPath, true, username);
			}
			sendMessage2(msg,type,cb);
		}


	}

	/**
	 * send a message
	 */
	public static void sendMessage2(EMMessage msg,EMMessage.ChatType type, EMCallBack cb){
		// A null message is dropped with no callback, so the caller gets no success or error
		// notice.
		if(msg == null){
			return;
		}

		// Send normal message
		msg.setChatType(type);
		EaseUI.setDefAttribute(msg);
		// The callback is attached before sendMessage so that status reports for this message
		// reach cb.
		msg.setMessageStatusCallback(cb);
		EMClient.getInstance().chatManager().sendMessage(msg);
	}

	/**
	 * send text message
	 * @param cb call back on sending message
	 */
	public static void sendTextMessage(String content, EMMessage.ChatType type, String username, EMCallBack cb) {
		EMMessage msg = EMMessage.createTxtSendMessage(content, username);
		sendMessage2(msg,type,cb);
	}
}
