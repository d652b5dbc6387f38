/*
 * Shows a dialog for a received red packet. On construction it stores the peer id, the received
 * chat message and the packet bean, inflates its layout and picks one of four states to show.
 * Tapping the open button spins the open image with FlipAnimation while a request runs. On success
 * it sends a CMD message to the peer, writes a status back into the stored message, opens the
 * group or private detail screen and dismisses. updatePacketStatus changes the shared message
 * object, so the message body must be an EMCustomMessageBody with non-null params.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Camera
import android.graphics.Matrix
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.utils.PreferenceManager
import com.telvoro.app.R
import com.telvoro.app.entity.red_packet.OpenPacketBean
import com.telvoro.app.entity.red_packet.RedPacketBean
import com.telvoro.app.oldui.chat.ChatPacketGroupDetailActivity
import com.telvoro.app.oldui.chat.ChatPacketPrivacyDetailActivity
import com.telvoro.base.BaseDialog
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

// 收到红包并打开的弹出窗口
class RedPacketDialogs {
    class OpenPacketDialog(activity: Activity, toUserId:String, receivedMessage:EMMessage, packetBean:RedPacketBean) : BaseDialog.Builder<OpenPacketDialog>(activity),DialogView{

        /**
         * Views are looked up lazily on first access, so they resolve only after setContentView in
         * init has inflated the layout.
         */
        val avatarView: ImageView? by lazy { findViewById(R.id.iv_user_head) }
        val nameView: TextView? by lazy { findViewById(R.id.tv_user_name) }
        val postscriptView: TextView? by lazy { findViewById(R.id.tv_red_packet_postscript) }
        val detailView: TextView? by lazy { findViewById(R.id.tv_red_packet_detail) }
        val openView: ImageView? by lazy { findViewById(R.id.iv_open_red_packet) }
        val closeView: ImageView? by lazy { findViewById(R.id.iv_close_dialog) }

        var toUser:String?="" // 对方的用户id
        var message:EMMessage?=null // 接收到的消息
        var packet: RedPacketBean? = null

        init {
            setContentView(R.layout.popup_open_red_packet)
            toUser=toUserId
            message=receivedMessage
            packet=packetBean

            // onClick below dispatches on these same three ids.
            setOnClickListener(R.id.tv_red_packet_detail, R.id.iv_open_red_packet, R.id.iv_close_dialog)

            // 绑定红包信息
            bindPacketInfo()
        }

        private fun bindPacketInfo() {

            // Branches are tested in order: a fully claimed packet wins over an expired one, and
            // expiry wins over the claimed-by-self check. For example, num 5 and receive_num 5
            // show the detail link even before expiry. If packet or red_pack is null, both sides
            // are null and equal, so the first branch is taken.
            when{ // 根据条件显示红包弹窗界面
                packet?.red_pack?.num ==  packet?.red_pack?.receive_num->{ // 红包已经被领取完
                    updatePacketStatus("")
                    postscriptView?.text=""
                    detailView?.visibility=View.VISIBLE
                }
                (packet?.red_pack?.expired_time ?: 0L) <= (System.currentTimeMillis() / 1000) ->{ // 红包已过期
                    updatePacketStatus("")
                    postscriptView?.text=""
                }
                packet?.self_receive_details ==null->{ // 自己没有抢过，去打开红包界面
                    updatePacketStatus("")
                    openView?.visibility=View.VISIBLE
                    // String concatenation turns a null title into the text null between the
                    // quotes.
                    postscriptView?.text="“"+packet?.red_pack?.title+"”"
                }
                else->{ // 否则显示查看详情的页面
                    updatePacketStatus("")
                    detailView?.visibility=View.VISIBLE
                    postscriptView?.text="“"+packet?.red_pack?.title+"”"
                }
            }

            // Needs a non-null member avatar and avatar view on every branch, since !! throws
            // otherwise.
            ImageLoader2.loadDefault(context,packet?.red_pack?.member?.avatar!!,avatarView!!)
            // Appending an empty string shows a null nickname as the text null instead of failing.
            nameView?.text=packet?.red_pack?.member?.nickname+""
        }

        /**
         * The spin starts before the request. A repeatCount of -1 (Animation.INFINITE) keeps it
         * going until onError or dismiss clears it.
         */
        private fun openPacket() {
            // 自定义旋转动画
            val animation = FlipAnimation()
            // 重复执行动画
            animation.repeatCount=-1
            openView?.startAnimation(animation)

            // 打开红包的网络请求

            val request=HashMap<String,String>().apply {
                this[""]=packet?.red_pack?.id!!
            }

            HttpClient2.post("")
                    .json(Gson().toJson(request))
                    .execute(object : ResponseCallback<OpenPacketBean>() {
                        override fun onSuccess(bean: OpenPacketBean) {

                            // 红包打开后发送一条透传指令消息给对方
                            sendOpenMessage(bean)

                            // 更新消息的红包状态
                            updatePacketStatus("")

                            // 打开详情页
                            openDetail()

                            // The dismiss override also clears the spinning animation.
                            dismiss()
                        }

                        // Only the animation stops and the message status is left as it was, so
                        // the open button stays visible for another try.
                        override fun onError(error: ApiException3) {
                            // 发生错误，则不显示对应的动画
                            openView?.clearAnimation()
                            showError(error.message)
                        }
                    })
        }

        /**
         * Builds a string map from the current user's stored name, nickname and avatar plus the
         * packet id and the packet member's nickname and id. It passes the map to
         * ChatSessionManager.saveCmdMessage, then sends a CMD message to toUser whose body and
         * attributes carry the same map.
         */
        private fun sendOpenMessage(it: OpenPacketBean) {
            // 发送一条红包打开后的透传指令消息给对方
            val params=HashMap<String,String>()

            params[""]=PreferenceManager.getInstance().currentUsername
            params[""]=PreferenceManager.getInstance().currentUserNick
            params[""]=PreferenceManager.getInstance().currentUserAvatar
            params[""]=packet?.red_pack?.id!!
            params[""]=""
            params[""]=packet?.red_pack?.member?.nickname!!
            params[""]=packet?.red_pack?.member?.id!!
            params[""]=""

            // 保存和发送消息
            ChatSessionManager.getInstance().saveCmdMessage("", params,toUser,message?.chatType)
            val cmdMsg=EMMessage.createSendMessage(EMMessage.Type.CMD)
            // The chat type is copied from the received message, so the command is routed as a
            // group or single chat like that message.
            cmdMsg.chatType=message?.chatType
            val body= EMCmdMessageBody(Gson().toJson(params),params)
            params.keys.forEach {
                cmdMsg.setAttribute(it,params[it])
            }
            cmdMsg.to=toUser
            cmdMsg.addBody(body)

            EMClient.getInstance().chatManager().sendMessage(cmdMsg)
        }

        /**
         * Rotates the view a full 360 degrees about its vertical axis once per second, pivoting on
         * its centre.
         */
        inner class FlipAnimation : Animation() {
            var offsetX: Int=0
            var offsetY: Int=0
            var camera: Camera= Camera()
            override fun applyTransformation(f: Float, transformation: Transformation) {
                val matrix: Matrix = transformation.matrix
                camera.save()
                // f runs from 0 to 1 over each cycle; at f = 0.25 the rotation is 90 degrees,
                // edge-on to the viewer.
                camera.rotateY(360 * f)
                camera.getMatrix(matrix)
                // Shifting by minus the centre before the camera matrix and back after it moves
                // the pivot from the top-left corner to the centre. For example, a 200x100 view
                // turns about (100, 50).
                matrix.preTranslate(-offsetX.toFloat(), -offsetY.toFloat())
                matrix.postTranslate(offsetX.toFloat(), offsetY.toFloat())
                camera.restore()
            }

            override fun initialize(
                width: Int,
                height: Int,
                parentWidth: Int,
                parentHeight: Int
            ) {
                super.initialize(width, height, parentWidth, parentHeight)
                // initialize gets the view size before the first frame, so the offsets are set by
                // the time applyTransformation runs.
                offsetX = width / 2
                offsetY = height / 2
                duration = 1000

                // A linear interpolator keeps the spin speed constant across repeats.
                interpolator= LinearInterpolator()
            }
        }

        /**
         * Writes the status into the custom body's params and as a message attribute, saves the
         * message through the chat manager, then posts an EventBus event for listeners. The cast
         * throws if the message is null or has another body type.
         */
        private fun updatePacketStatus(s: String) {

            // 更新消息中红包的本地状态
            (message?.body as EMCustomMessageBody).apply {
                val paramsMap=params!!
                paramsMap.put("",s)
                this.params = paramsMap
            }
            message?.setAttribute("",s)
            EMClient.getInstance().chatManager().updateMessage(message);

            EventBus.getDefault().post("")
        }

        override fun dismiss() {
            super.dismiss()
            // This also stops the repeating spin on the success path.
            openView?.clearAnimation()
        }

        private fun openDetail() {
            // 获取当前会话类型
            val intent= if(message?.chatType==EMMessage.ChatType.GroupChat){
                Intent(context, ChatPacketGroupDetailActivity::class.java)
            }else{
                Intent(context, ChatPacketPrivacyDetailActivity::class.java)
            }

            intent.putExtra("",packet?.red_pack?.id)

            context?.startActivity(intent)

        }

        override fun onClick(view: View) {
            when(view.id){
                R.id.tv_red_packet_detail ->{
                    openDetail()
                    dismiss()
                }
                // The dialog stays open until the request succeeds.
                R.id.iv_open_red_packet ->{
                    openPacket()
                }
                R.id.iv_close_dialog->{
                    dismiss()
                }
            }
        }

    }

}
