/*
 * Runs a six-seat voice chat room screen. It fetches RTC tokens, initialises the audio engine and
 * joins the channel, and on join success it loads room info to fill the seats. Seat state lives in
 * the six RoomMicView entries of micViews. Server loads, engine join and offline events and peer
 * commands all write into them, and every lookup goes through findMicViewByUserId or
 * findEmptyMicView. Peer commands are strings sent with sendCommand and dispatched by numeric code
 * in onRecvCommand. A nested service holds a foreground notification while the screen is paused.
 */
package com.telvoro.voicechatroom.ui.activity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.telvoro.gift.http.GiftBean
import com.telvoro.gift.http.GiftRuleBean
import com.telvoro.gift.http.GiftRuleMsgApi
import com.telvoro.gift.http.RedPackBean
import com.telvoro.gift.http.RedPackCreate
import com.telvoro.voicechatroom.R
import com.telvoro.voicechatroom.databinding.VoiceChatRoomActivityBinding
import com.telvoro.voicechatroom.http.AgoraTokens
import com.telvoro.voicechatroom.http.RoomInfo
import com.telvoro.voicechatroom.http.RoomPosition
import com.telvoro.voicechatroom.http.VoiceAgoraTokenApi
import com.telvoro.voicechatroom.http.VoiceRoomInfoApi
import com.telvoro.voicechatroom.http.VoiceRoomRefreshApi
import com.telvoro.voicechatroom.ui.apapter.VCApplyElopeAdapter
import com.telvoro.voicechatroom.ui.widget.RoomMicView
import com.telvoro.voicechatroom.ui.widget.RoomMsgView
import org.json.JSONObject
import tech.renlefen.mgp.rtc.audio.core.AudioEngineUpdateType
import tech.renlefen.mgp.rtc.audio.core.AudioPCMData
import tech.renlefen.mgp.rtc.audio.core.AudioRoomState
import tech.renlefen.mgp.rtc.audio.core.AudioStream
import tech.renlefen.mgp.rtc.audio.core.ISudAudioEventListener
import tech.renlefen.mgp.rtc.audio.impl.agora.AgoraAudioEngineImpl
import tech.renlefen.mgp.rtc.audio.model.AudioConfigModel
import tech.renlefen.mgp.rtc.audio.model.AudioJoinRoomModel
import unnamed.AppRouter
import unnamed.BackgroundLoader
import unnamed.GiftLookup
import unnamed.GiftSendDialog
import unnamed.HttpCallback2
import unnamed.Logger
import unnamed.MemberShareUtils
import unnamed.MessageIcon
import unnamed.MessageInputDialog
import unnamed.MicMoveDialog
import unnamed.PermissionRequester
import unnamed.ResultDialog
import unnamed.ShareBuilder
import unnamed.StringDecoder
import unnamed.TimedRequest
import unnamed.TimerController
import unnamed.TypedShareRequest
import unnamed.UserInfoManager
import unnamed.Http
import unnamed.parseDouble
import unnamed.parseInt
import unnamed.setInvisible
import unnamed.setVisible

/**
 * Acts as the audio engine's event listener, the seat views' tap listener and the request list's
 * button listener, so engine callbacks, seat taps and agree/reject taps all arrive as methods of
 * this one activity.
 */
class VoiceChatRoomActivity : AppBindingActivity<VoiceChatRoomActivityBinding>(), ISudAudioEventListener, RoomMicView.OnElopeListener, BaseAdapter.OnItemChildClickListener {

     /**
      * Set by loadAgoraTokens. Its room_id is overwritten by refreshRoomInfo and is used as the
      * room argument of every outgoing command, so commands sent before the tokens arrive carry a
      * null room id.
      */
     private var agoraTokens: AgoraTokens? = null
     //房间信息
     private var roomInfo: RoomInfo? = null

     /**
      * Created eagerly, but its events reach this activity only after initView sets the listener.
      * Both onDestroy and onBackPressed leave the room and destroy it.
      */
     private val audioEngine = AgoraAudioEngineImpl()
     /**
      * Holds incoming seat requests (action 0 in onRecvCommand). Rows are removed by position in
      * onItemChildClick when agreed or rejected.
      */
     private val applyAdapter: VCApplyElopeAdapter by lazy {
          VCApplyElopeAdapter(this)
     }

     /**
      * Seat-occupant ids this user has already asked to join. onApplyMic refuses duplicates, and
      * answers 1 or 2 in onRecvCommand remove one occurrence each.
      */
     private val pendingUserIds: MutableList<String> = ArrayList()

     // 麦位信息
     private val micViews: MutableList<RoomMicView> = ArrayList()

     /**
      * Mirrors whether the local stream is published and which mic icon is shown. The default is
      * overwritten in the engine init callback according to the microphone permission.
      */
     private var micOn = true
     /**
      * Mirrors whether remote audio is subscribed and which speaker icon is shown; the init
      * callback always sets it to subscribing.
      */
     private var speakerOn = true

     //后台录制
     private var recording = false
     //刷新房间
     private val refreshTimer: TimerController by lazy {
          // The single refresh countdown; startRefreshCountdown cancels it before each start, and
          // onDestroy and onBackPressed cancel it on exit.
          TimerController()
     }

     /**
      * Wires views before any data arrives. The audio listener must be set here because initData
      * starts token loading right after, and the join events depend on it.
      */
     override fun initView() {
          audioEngine.setEventListener(this)
          setOnClickListener(binding.tvInput, binding.ivSound, binding.ivMic, binding.ivRefresh)

          // Clearing first keeps the list at exactly six seats even if initView runs again.
          micViews.clear()
          // bind gives each view its seat index and returns a RoomMicView. List order equals seat
          // order, which updateMicViews relies on when it maps positions[i] to micViews[i].
          micViews.add(binding.mic1.bind(0))
          micViews.add(binding.mic2.bind(1))
          micViews.add(binding.mic3.bind(2))
          micViews.add(binding.mic4.bind(3))
          micViews.add(binding.mic5.bind(4))
          micViews.add(binding.mic6.bind(5))

          //设置点麦位回调
          binding.mic1.setOnElopeListener(this)
          binding.mic2.setOnElopeListener(this)
          binding.mic3.setOnElopeListener(this)
          binding.mic4.setOnElopeListener(this)
          binding.mic5.setOnElopeListener(this)
          binding.mic6.setOnElopeListener(this)

          // Both row buttons route to onItemChildClick, which tells them apart by view id.
          applyAdapter.apply {
               setOnItemChildClickListener(R.id.iv_agree, this@VoiceChatRoomActivity)
               setOnItemChildClickListener(R.id.iv_reject, this@VoiceChatRoomActivity)
          }
          binding.elopeApplyRecyclerView.adapter = applyAdapter


          //加载麦位图标
          MessageIcon.instance.load()
     }

     /**
      * Only starts the token request. The engine init, channel join, room info load and seat fill
      * all chain from its success callback.
      */
     override fun initData() {
          //加载token
          loadAgoraTokens()
     }

     /**
      * Handles the four toolbar buttons: chat input, speaker toggle, mic toggle and manual
      * refresh.
      */
     override fun onValidClick(v: View) {
          if (v == binding.tvInput) {
               MessageInputDialog.Builder(getContext())
                    .setListener(object : MessageInputDialog.Listener {
                         override fun onInput(input: String, dialog: BaseDialog?) {
                              //发送消息，本地UI更新，IM发消息
                              sendChatMessage(input)
                         }
                    })
                    .show()
          } else if (v == binding.ivSound) {
               // Toggles subscription to remote audio. The _2 drawable marks the off state, and
               // the flag flips only after the engine call.
               if (speakerOn) {
                    binding.ivSound.setImageResource(R.drawable.vc_room_speaker_2)
                    audioEngine.stopSubscribingStream()
                    speakerOn = false
               } else {
                    binding.ivSound.setImageResource(R.drawable.vc_room_speaker)
                    audioEngine.startSubscribingStream()
                    speakerOn = true
               }
          } else if (v == binding.ivMic) {
               // Turning the mic off never needs permission. Turning it on publishes at once if
               // the permission is held, otherwise it asks first, and only the granted callback
               // publishes; a denial leaves micOn false.
               if (micOn) {
                    binding.ivMic.setImageResource(R.drawable.vc_room_microphone_2)
                    audioEngine.stopPublishStream()
                    micOn = false
               } else if (PermissionRequester.hasPermission(
                         this, StringDecoder.decode("", "")
                    )
               ) {
                    binding.ivMic.setImageResource(R.drawable.vc_room_microphone)
                    audioEngine.startPublishStream()
                    micOn = true
               } else {
                    // The callback implements only onGranted, so nothing changes if the user
                    // refuses.
                    PermissionRequester.request(
                         this,
                         StringDecoder.decode("", ""),
                         StringDecoder.decode("", ""),
                         object : PermissionRequester.Callback {
                              override fun onGranted() {
                                   binding.ivMic.setImageResource(R.drawable.vc_room_microphone)
                                   audioEngine.startPublishStream()
                                   micOn = true
                              }
                         }, StringDecoder.decode("", "")
                    )
               }
          } else if (v == binding.ivRefresh) {
               // The animation disables the button for its 500 ms, which blocks repeated taps
               // while the reload starts.
               playRotateAnimation(binding.ivRefresh)
               refreshRoomInfo()
          }
     }

     /**
      * Null messages are dropped so callers can pass unchecked data.
      */
     fun showMessage(data: RoomMsgView.MessageData?) {
          if (data == null) return
          binding.msgView.addMessage(data)
     }
     /**
      * Reloads room info, then leaves and rejoins the channel under the returned room id while
      * keeping the earlier RTC token. Seats are not touched here; updateMicViews runs only from
      * loadRoomInfo, which onJoinChannelSuccess triggers.
      */
     fun refreshRoomInfo() {
          Http.with(this).api(
               VoiceRoomRefreshApi()).request(object : HttpCallback2<HttpData<RoomInfo>>(activity) {
               override fun onSucceed(data: HttpData<RoomInfo>) {
                    roomInfo = data.data
                    //刷新房间
                    //离开之前的频道
                    audioEngine.leaveRoom()

                    // Writes into the shared token object so that later chat and seat commands use
                    // the new room id. If the tokens never loaded, agoraTokens is null, and the
                    // join model gets a null room and token.
                    agoraTokens?.room_id = roomInfo?.room_id
                    val rtcInfo = agoraTokens?.rtc_info
                    //加入频道
                    val model = AudioJoinRoomModel()
                    model.roomID = agoraTokens?.room_id
                    model.token = rtcInfo?.token
                    model.userID = UserInfoManager.getInstance().member.id

                    audioEngine.joinRoom(model)

                    //开始本地刷新倒计时，60秒
                    startRefreshCountdown(60 * 1000L)

                    // 加载背景图
                    MessageIcon.instance.background = roomInfo?.background ?: 1
                    // Background index falls back to 1 when roomInfo or its background is null.
                    // The same drawable is applied to the image view and to the root view.
                    val background = MessageIcon.instance.background
                    val resource =
                         BackgroundLoader.instance.loadDrawable(this@VoiceChatRoomActivity.activity, background)
                    binding.ivBg.setImageDrawable(resource)
                    binding.rootView.setBackgroundDrawable(resource)
               }
          })
     }

     /**
      * Returns the first seat, in index order, whose data or data id is null, or null when all six
      * are occupied. Example: seats 0 and 1 held and seat 2 holding a position with a null id
      * gives seat 2.
      */
     fun findEmptyMicView(): RoomMicView? {
          for (i in micViews.indices) {
               val micView = micViews[i]
               val micPosition = micView.getData()
               if (micPosition?.id == null) {
                    Logger.log(StringDecoder.decode("", ""), micPosition?.id, micView.getMicPos())
                    return micView
               }
          }
          return null
     }

     /**
      * Linear scan in seat order that skips seats without data and returns the first whose id
      * equals userId. Callers pass "" for a missing id, which matches only a seat whose id is
      * literally "".
      */
     fun findMicViewByUserId(userId: String): RoomMicView? {
          for (micView in micViews) {
               val data = micView.getData() ?: continue
               if (data.id == userId) {
                    Logger.log(StringDecoder.decode("", ""), data.id, micView.getMicPos())
                    return micView
               }
          }
          return null
     }

     /**
      * Called with the channel id from onJoinChannelSuccess. It replaces roomInfo, repaints the
      * background, then rebuilds every seat from the new positions.
      */
     fun loadRoomInfo(roomId: String?) {
          Http.with(this).api(
               VoiceRoomInfoApi(roomId)).request(object : HttpCallback2<HttpData<RoomInfo>>(
                    activity
               ) {
                    override fun onSucceed(data: HttpData<RoomInfo>) {
                         roomInfo = data.data
                         //更新背景图
                         MessageIcon.instance.background = roomInfo?.background ?: 1
                         val background = MessageIcon.instance.background
                         val resource =
                              BackgroundLoader.instance.loadDrawable(this@VoiceChatRoomActivity.activity, background)
                         binding.ivBg.setImageDrawable(resource)
                         binding.rootView.setBackgroundDrawable(resource)

                         //更新麦位
                         updateMicViews()
                    }
               })
     }

     /**
      * POSTs for tokens, configures the engine with the app id and the RTM token, and in the init
      * completion joins with the RTC token. Both are read from the same response, so they stay
      * consistent. Failures get no handling here beyond HttpCallback2.
      */
     fun loadAgoraTokens() {
          Http.post(this).api(
               VoiceAgoraTokenApi()).request(object : HttpCallback2<HttpData<AgoraTokens>>(
                    activity
               ) {
                    override fun onSucceed(data: HttpData<AgoraTokens>) {
                         agoraTokens = data.data
                         //声网
                         val rtcInfo = agoraTokens?.rtc_info
                         val rtmInfo = agoraTokens?.rtm_info
                         val model = AudioConfigModel()
                         model.appId = StringDecoder.decode("", "")
                         model.token = rtmInfo?.token
                         model.userID = UserInfoManager.getInstance().member.id
                         // The lambda runs after engine init, so joinRoom is never called on an
                         // unconfigured engine.
                         audioEngine.initWithConfig(this@VoiceChatRoomActivity.activity, model) {
                              val model = AudioJoinRoomModel()
                              model.roomID = agoraTokens?.room_id
                              model.token = rtcInfo?.token
                              model.userID = UserInfoManager.getInstance().member.id
                              audioEngine.joinRoom(model)
                              // Marks the session live so onPause starts the background service;
                              // onBackPressed clears it again.
                              recording = true
                              // Publishes only with the microphone permission; without it the mic
                              // state and icon are set to off. Remote audio is subscribed either
                              // way.
                              if (PermissionRequester.hasPermission(this@VoiceChatRoomActivity.activity, StringDecoder.decode("", ""))) {
                                   micOn = true
                                   binding.ivMic.setImageResource(R.drawable.vc_room_microphone)
                                   audioEngine.startPublishStream()
                              } else {
                                   micOn = false
                                   binding.ivMic.setImageResource(R.drawable.vc_room_microphone_2)
                                   audioEngine.stopPublishStream()
                              }
                              binding.ivSound.setImageResource(R.drawable.vc_room_speaker)
                              audioEngine.startSubscribingStream()
                         }
                    }
               })
     }

     /**
      * Maps all_positions[i] onto seat i for i below 6; positions beyond the sixth are ignored and
      * seats beyond the list end are cleared. Example: three positions fill seats 0–2 and set
      * seats 3–5 to null. A null list clears all seats.
      */
     fun updateMicViews() {
          val positions = roomInfo?.all_positions

          //自己是否在麦上
          var micFound = false

          for (i in micViews.indices) {
               val micView = micViews[i]
               if ((positions?.size ?: 0) > i) {
                    Logger.log(StringDecoder.decode("", ""), positions?.get(i)?.id, micView.getMicPos())
                    micView.setData(positions?.get(i))
                    //寻找自己
                    val p = positions?.get(i)
                    // Only notes whether the current user already holds a seat in the server data.
                    if(p?.id == UserInfoManager.getInstance().member.id){
                         micFound = true
                    }
               } else {
                    micView.setData(null)
               }
          }
          //如果自己不在麦上，自己映射到麦上的第一个空麦，不存储
          if(!micFound){
               // The user is put into the first empty seat locally only. The id goes through
               // parseInt and back through toString in onUserJoined, so the seat holds the
               // integer's string form.
               onUserJoined(parseInt(UserInfoManager.getInstance().member.id), 0)
          }
     }

     /**
      * One full 360° turn around the view's centre over 500 ms. The listener keeps the view
      * disabled only while the animation runs.
      */
     fun playRotateAnimation(view: View) {
          val anim = RotateAnimation(
               0f, 360f,
               Animation.RELATIVE_TO_SELF, 0.5f,
               Animation.RELATIVE_TO_SELF, 0.5f
          )
          anim.setAnimationListener(object : Animation.AnimationListener {
               override fun onAnimationStart(p0: Animation?) {
                    view.isEnabled = false
               }

               override fun onAnimationEnd(p0: Animation?) {
                    view.isEnabled = true
               }

               override fun onAnimationRepeat(p0: Animation?) {
               }

          })
          anim.duration = 500
          // fillAfter keeps the end transform; startRefreshCountdown calls clearAnimation to drop
          // it before hiding the icon.
          anim.fillAfter = true
          view.startAnimation(anim)
     }


     /**
      * Shows the message locally first, then broadcasts it, so the local echo doesn't wait for
      * delivery. Null input is ignored, but an empty string is still shown and sent.
      */
     fun sendChatMessage(str: CharSequence?) {
          if (str == null) return
          val currentUser = UserInfoManager.getInstance().member


          //显示本地消息
          val model = RoomMsgView.MessageData()
          // Field use is fixed by the receiver in onRecvCommand code 10000: name carries the user
          // id (used to find the sender's seat), extra the nickname and gender the parsed sex.
          model.name = currentUser.id
          model.avatarUrl = currentUser.avatar
          model.extra = currentUser.nickname
          model.gender = parseInt(currentUser.sex)
          model.content = str.toString()


          //从麦位找到的昵称和头像
          val micInfo = findMicViewByUserId(UserInfoManager.getInstance().member.id)?.getData()?.micUser
          model.icon = micInfo

          showMessage(model)

          //发送IM
          val msg = MemberShareUtils.shareWithTitle(str.toString(), agoraTokens?.room_id)
          // Receivers decode this with TimedRequest.fromJson2 under command code 10000.
          audioEngine.sendCommand(msg, null)
     }

     /**
      * Runs after the pay-password dialog confirms. It creates a packet for tnum gifts to
      * recipient pid, then hands the packet fields to AppRouter.forwardService. When the parsed
      * award_coin is above 0, it shows a coin result dialog such as "+5".
      */
     private fun sendRedPack(password: String, gift: GiftBean?, tnum: Int, pid: String?) {
          //请求创建红包
          Http.post(this).api(
               RedPackCreate(tnum, (gift?.id).toString(), pid, password)).request(
               object : HttpCallback2<HttpData<RedPackBean>>(activity) {
                    override fun onSucceed(data: HttpData<RedPackBean>) {
                         val red = data.data
                         // String templates turn null fields into "null"; id and title fall back
                         // to "" instead.
                         val params: MutableMap<String, String> = HashMap()
                         params[StringDecoder.decode("", "")] = red?.id ?: ""
                         params[StringDecoder.decode("", "")] = "" + red?.type
                         params[StringDecoder.decode("", "")] = "" + red?.expired_time
                         params[StringDecoder.decode("", "")] = red?.title ?: ""
                         params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                         params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                         params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                         params[StringDecoder.decode("", "")] = "" + gift?.id
                         params[StringDecoder.decode("", "")] = "" + tnum
                         AppRouter.forwardService(StringDecoder.decode("", ""), params, pid)

                         if (parseDouble(red?.award_coin) > 0) {
                              ResultDialog.ResultDialogBuilder(this@VoiceChatRoomActivity.activity)
                                   .setIconResource(R.drawable.common_coin)
                                   .setNumberText(StringDecoder.decode("", ""))
                                   .setDescText("+" + red?.award_coin)
                                   .show()
                         }
                    }
               })
     }

     /**
      * Only one countdown runs at a time because the previous timer is cancelled first. The
      * refresh icon stays hidden until onFinish restores it.
      */
     private fun startRefreshCountdown(totalMs: Long) {
          binding.ivRefresh.clearAnimation()
          binding.ivRefresh.setInvisible()
          refreshTimer.cancel()
          refreshTimer.start(totalMs, object : TimerController.Listener {
               override fun onTick(
                    passedDays: Int,
                    passedHours: Int,
                    passedMinutes: Int,
                    passedSeconds: Int
               ) {
                    // Shows the seconds value that TimerController passes to each tick.
                    binding.tvRefreshTime.text = "" + passedSeconds
               }

               override fun onFinish() {
                    binding.tvRefreshTime.text = ""
                    binding.ivRefresh.setVisible()
               }
          })
     }

     /**
      * Raw captured audio is not used.
      */
     public override fun onCapturedPCMData(p0: AudioPCMData?) {
     }

     /**
      * Animates the user's own seat while they talk: ignored with the mic off, triggered when the
      * level is above 1, and a no-op when the user has no seat.
      */
     public override fun onCapturedSoundLevelUpdate(p0: Float) {
          if (!micOn) return
          if (p0 > 1) {
               Logger.log(StringDecoder.decode("", ""))
               //说话了 找到自己点麦位 是否在麦上
               val self = findMicViewByUserId(UserInfoManager.getInstance().member.id)
               self?.startSpeaking()
          }
     }

     /**
      * Stops the countdown before tearing down the engine so no tick touches views after
      * destruction.
      */
     public override fun onDestroy() {
          super.onDestroy()
          refreshTimer.cancel()
          //退出播放
          audioEngine.leaveRoom()
          //销毁sdk
          audioEngine.destroy()
     }

     /**
      * The joined channel id doubles as the room id for the room info request that fills the
      * seats.
      */
     public override fun onJoinChannelSuccess(p0: String, p1: Int, p2: Int) {
          loadRoomInfo(p0)
     }

     /**
      * Dispatches on the code that MemberShareUtils.parseIntValue reads from the payload: 10000
      * chat, 10005 identity, 10007 seat requests. Any other code is ignored.
      */
     public override fun onRecvCommand(userID: String?, content: String?) {
          Logger.log(StringDecoder.decode("", ""), userID, content)
          when (MemberShareUtils.parseIntValue(content)) {
               10000 -> {
                    //收到消息
                    val share: TimedRequest = TimedRequest.fromJson2(content)
                    val model = RoomMsgView.MessageData()
                    model.name = share.details?.name
                    model.avatarUrl = share.details?.label
                    model.extra = share.details?.hint
                    model.gender = share.details?.count ?: 0
                    model.content = share.label

                    //找到对应麦
                    val self = findMicViewByUserId(model.name ?: "")
                    //从麦位找到的昵称和头像
                    model.icon = self?.getData()?.micUser
                    //显示
                    showMessage(model)
               }
               // Updates the seat display for one user. An existing seat is overwritten; otherwise
               // the first empty seat is used, and if all six are full the data is dropped.
               10005 -> {
                    //表示某个人的身份信息，用于标定麦位显示的昵称和图标
                    val share: ShareBuilder = ShareBuilder.parse(content)
                    val userId = share.details.name
                    // Argument order places the user id second, matching onUserJoined's
                    // RoomPosition("", uid, "", 0, null).
                    val position = RoomPosition(
                         share.details.label, userId.toString(),
                         share.details.hint, share.details.count, null
                    )

                    //根据用户ID，找到麦位
                    val mic = findMicViewByUserId(userId.toString())
                    if (mic == null) {
                         //说明要存的用户原本下麦了，找一个空的麦位
                         val emptyView = findEmptyMicView()
                         emptyView?.setData(position)

                    } else {
                         //存麦位信息
                         mic.setData(position)
                    }
               }

               // Seat request flow. It pairs with onApplyMic, which sends action 0, and
               // onItemChildClick, which sends 1 for agree and 2 for reject. It acts only when the
               // command's userId equals the current member id.
               10007 -> {
                    //某人去某麦位
                    //解析
                    val share: TypedShareRequest = TypedShareRequest.parse(content)

                    //根据用户ID，找到麦位
                    val mic = findMicViewByUserId(share.details.name ?: "")
                    //如果申请的人就是自己 则进行通知
                    if(share.userId == UserInfoManager.getInstance().member.id){
                         when(share.action){
                              0-> {
                                   //申请上麦
                                   val item = VCApplyElopeAdapter.ApplyItem().apply {
                                        applicant = share
                                        micUser = mic?.getData()?.micUser
                                   }
                                   applyAdapter.addItem(item)
                              }
                              1->{
                                   //请求上麦成功
                                   //跳转到麦上
                                   val mine = findMicViewByUserId(UserInfoManager.getInstance().member.id)
                                   // The move dialog opens only when the seat named in the command
                                   // is present locally.
                                   if (mic != null) {
                                        showMicMoveDialog(mic.getData(), mine?.getData())
                                   }

                                   //只移除第一个
                                   pendingUserIds.remove(share.details.name)
                              }
                              2-> {
                                   //拒绝上麦
                                   if (mic != null) {
                                        // Prefers the seat's display name and falls back to the
                                        // hint carried in the command when the seat isn't found.
                                        toast("${mic.getData()?.micUser?.getName()}${StringDecoder.decode("", "")}")
                                   } else {
                                        toast("${share.details.hint}${StringDecoder.decode("", "")}")
                                   }
                                   //只移除第一个
                                   pendingUserIds.remove(share.details.name)
                              }
                         }

                    }

               }
          }
     }

     /**
      * Used both for engine join events and by updateMicViews. A seated user is left alone.
      * Otherwise the first empty seat gets the id, keeping any other fields it already has, or
      * gets a new position. With no empty seat, view is null and nothing is shown.
      */
     override fun onUserJoined(uid: Int, p1: Int) {
          Logger.log(StringDecoder.decode("", ""), uid, p1)
          //先找到当前这个用户在不在list中
          val self = findMicViewByUserId(uid.toString())
          //如果已经在位置上了，不改
          if (self != null) return
          //将一个空位赋给他
          val view = findEmptyMicView()
          var d = view?.getData()
          if (d != null) {
               // Changes the existing position object in place, then setData pushes it to the view
               // again.
               d.id = uid.toString()
          } else {
               d = RoomPosition("", uid.toString(), "", 0, null)
          }
          view?.setData(d)
     }

     public override fun onPause() {
          super.onPause()
          // The service starts only if recording is set, so pausing before the engine joins or
          // after back press starts nothing.
          startRecordingService()
     }

     public override fun onResume() {
          super.onResume()
          // Stop is sent unconditionally; it has no effect when the service isn't running.
          stopRecordingService()
     }

     /**
      * Clearing the whole seat data, not just the id, lets findEmptyMicView reuse the seat.
      */
     override fun onUserOffline(uid: Int, p1: Int) {
          Logger.log(StringDecoder.decode("", ""), uid, p1)
          val self: RoomMicView? = findMicViewByUserId(uid.toString())
          //如果存在 则清空，不存在，不改
          self?.setData(null)
     }

     /**
      * Handles agree and reject on a request row. The row is removed first, and a command is sent
      * only when the requester's seat is found. A missing applicant id becomes "", which matches
      * only a seat whose id is "".
      */
     override fun onItemChildClick(rv: RecyclerView?, view: View?, position: Int) {
          val item = applyAdapter.getItem(position)

          val details = item.applicant?.details
          val requestId = details?.name ?: ""
          val mic = findMicViewByUserId(requestId)

          when(view?.id){
               R.id.iv_agree-> {
                    //移除
                    applyAdapter.removeItem(position)

                    //找到自己的麦位
                    val mine: RoomMicView? = findMicViewByUserId(UserInfoManager.getInstance().member.id)

                    //跳转到麦上
                    if (mic != null) {
                         // Opens the dialog with the requester's seat and the user's own seat;
                         // confirming opens the requester's detail.
                         showMicMoveDialog(mic.getData(), mine?.getData())
                         //同意上麦
                         val msg: String? = MemberShareUtils.shareWithParams(mic.getData()?.id, 1, agoraTokens?.room_id)
                         audioEngine.sendCommand(msg, null)
                    }
               }
               R.id.iv_reject-> {
                    toast(StringDecoder.decode("", ""))
                    //移除
                    applyAdapter.removeItem(position)

                    if (mic != null) {
                         //拒绝上麦
                         val msg =
                              MemberShareUtils.shareWithParams(mic.getData()?.id, 2, agoraTokens?.room_id)
                         audioEngine.sendCommand(msg, null)
                    }
               }
          }
     }

     /**
      * This and the other empty overrides are required by the listener interface and do nothing.
      */
     public override fun onPlayingStreamingAdd(p0: String?) {
     }

     public override fun onPlayingStreamingDelete(p0: String?) {
     }

     public override fun onPlayerVideoSizeChanged(p0: String?, p1: Int, p2: Int) {
     }

     public override fun onRoomOnlineUserCountUpdate(p0: Int) {
     }

     public override fun onRoomStateUpdate(p0: AudioRoomState?, p1: Int, p2: JSONObject?) {
          // On each transition to CONNECTED, a default command is broadcast with the current room
          // id; other states are ignored.
          if (p0 == AudioRoomState.CONNECTED) {
               audioEngine.sendCommand(MemberShareUtils.shareDefault(agoraTokens?.room_id), null)
          }
     }

     public override fun onRecvXRoomCommand(p0: String?, p1: String?, p2: String?) {
     }

     public override fun onRemoteSoundLevelUpdate(p0: HashMap<String, Float?>?) {
          // Keys are user ids matched against seat ids. Levels above 1 animate that seat, and null
          // levels or unseated users are skipped.
          if (p0 == null || p0.size == 0) return
          for ((key, value) in p0) {
               if (value != null && value > 1) {
                    Logger.log(StringDecoder.decode("", ""))
                    val self = findMicViewByUserId(key)
                    self?.startSpeaking()
               }
          }
     }

     public override fun onRoomStreamUpdate(
          p0: String?,
          p1: AudioEngineUpdateType?,
          p2: MutableList<AudioStream?>?,
          p3: JSONObject?
     ) {
     }

     /**
      * Seat tap from a RoomMicView. A linear scan stops repeat requests for the same occupant id.
      * The id must be non-null, because !! throws before it is recorded, and that happens after
      * the command is already sent.
      */
     override fun onApplyMic(position: RoomPosition) {
          //是否已经申请过该麦位
          var applied = false
          for (id in pendingUserIds) {
               if (id == position.id) {
                    applied = true
               }
          }
          if (applied) {
               toast(StringDecoder.decode("", ""))
               return
          }
          //申请上麦
          audioEngine.sendCommand(MemberShareUtils.shareWithParams(position.id, 0, agoraTokens?.room_id), null)
          pendingUserIds.add(position.id!!)
          toast(StringDecoder.decode("", ""))
     }

     /**
      * Fetches the gift rule for the seat occupant, looks up the gift and copies fee_pro into it
      * (0.0 when absent). It then chains the count dialog, the pay-password dialog and
      * sendRedPack. rule and gift must be non-null or !! throws.
      */
     override fun onSendGiftToMic(pos: RoomPosition) {
          //请求服务端接口
          val request = GiftRuleMsgApi(pos.id)
          Http.with(this).api(
               request).request(
               object : HttpCallback2<HttpData<GiftRuleBean>>(
                    activity
               ) {
                    override fun onSucceed(data: HttpData<GiftRuleBean>) {
                         val rule = data.data

                         val gift = GiftLookup.find(StringDecoder.decode("", ""))
                         gift?.fee_pro = rule?.fee_pro ?: 0.0

                         GiftSendDialog.Builder(this@VoiceChatRoomActivity.getContext(), rule!!)
                              .setGift(gift!!)
                              .setListener(object : GiftSendDialog.Listener {
                                   override fun onGiftCountSelected(
                                        finalCount: Int,
                                        payCoins: Double,
                                        dialog: BaseDialog?
                                   ) {
                                        //跳转支付密码
                                        PayPasswordDialog.Builder(this@VoiceChatRoomActivity.activity)
                                             .setTitle(StringDecoder.decode("", "") + gift?.name + '\u00d7' + finalCount)
                                             .setMessage("" + payCoins + StringDecoder.decode("", ""))
                                             .setListener(object :
                                                  PayPasswordDialog.Listener {
                                                  override fun onConfirm(
                                                       dialog: BaseDialog?,
                                                       password: String
                                                  ) {
                                                       sendRedPack(password, gift, finalCount, pos.id)
                                                  }
                                             })
                                             .show()
                                   }
                              }).show()
                    }
               })
     }

     /**
      * Shows the target and the current seat side by side; confirming only opens the target user's
      * detail.
      */
     fun showMicMoveDialog(
          mic: RoomPosition?,
          currentMic: RoomPosition?
     ) {
          MicMoveDialog.Builder(this)
               .setPositions(mic, currentMic)
               .setCallback(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                         AppRouter.openDetail(mic?.id)
                    }
               })
               .show()
     }

     fun startRecordingService() {
          if (recording) {
               val intent = Intent(this, LocalRecordingService::class.java)
               // From API 26 a background start must use startForegroundService, and the service
               // must then call startForeground, which its onCreate does.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
               } else {
                    startService(intent)
               }
          }
     }

     fun stopRecordingService() {
          stopService(Intent(this, LocalRecordingService::class.java))
     }

     override fun onBackPressed() {
          // Cleared before super.onBackPressed finishes the activity, so the onPause that follows
          // doesn't start the service again.
          recording = false
          refreshTimer.cancel()
          stopRecordingService()
          //退出播放
          audioEngine.leaveRoom()
          //销毁sdk
          audioEngine.destroy()
          super.onBackPressed()
     }

     /**
      * 后台录制服务
      */
     class LocalRecordingService : Service() {
          /**
           * NOTIFICATION_ID ties startForeground to the built notification; CHANNEL_ID is
           * registered in buildNotification and set on the builder.
           */
          companion object {
               const val NOTIFICATION_ID = 1234567800
               val CHANNEL_ID: String = StringDecoder.decode("", "")
          }

          /**
           * Started only with intents, never bound.
           */
          override fun onBind(intent: Intent): IBinder? {
               return null
          }

          /**
           * Promotes the service to foreground right away. From API 30 it declares the microphone
           * type. An exception is only logged, and the service keeps running without the
           * foreground state.
           */
          override fun onCreate() {
               super.onCreate()
               val notification = buildNotification()
               try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                         startForeground(
                              NOTIFICATION_ID, notification,
                              ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                         )
                    } else {
                         startForeground(NOTIFICATION_ID, notification)
                    }
               } catch (ex: Exception) {
                    Logger.log(ex.toString())
               }
          }

          /**
           * Registers the channel on API 26 and above with the app name and default importance,
           * then builds an ongoing notification. Its action button reopens VoiceChatRoomActivity.
           * No content intent is set, so only the action uses the PendingIntent.
           */
          fun buildNotification(): Notification {
               //初始化对象
               val appName = getString(R.string.app_name)
               val icon = R.mipmap.launcher_ic

               if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    //前台通知
                    val mChannel = NotificationChannel(
                         CHANNEL_ID,
                         appName,
                         NotificationManager.IMPORTANCE_DEFAULT
                    )
                    //注册通道，通道创建以后不能修改
                    val service = getSystemService(
                         StringDecoder.decode("", "")
                    )
                    (service as NotificationManager).createNotificationChannel(mChannel)
               }

               //点击跳转到主界面
               val notificationIntent = Intent()
               notificationIntent.setClass(
                    this,
                    VoiceChatRoomActivity::class.java
               )
               // Returns a PendingIntent that will launch an activity.
               // 单击该通知，关闭该通知栏，并进入指定的Activity
               val pendingIntent: PendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                         // FLAG_IMMUTABLE is added from API 23. FLAG_ONE_SHOT lets the
                         // PendingIntent fire only once.
                         PendingIntent.getActivity(
                              this,
                              0,
                              notificationIntent,
                              PendingIntent.FLAG_ONE_SHOT or
                                   PendingIntent.FLAG_IMMUTABLE
                         )
                    } else {
                         PendingIntent.getActivity(
                              this,
                              0,
                              notificationIntent,
                              PendingIntent.FLAG_ONE_SHOT
                         )
                    }

               //构建通知
               val builder = Notification.Builder(this)
               // Channels exist only from API 26, so the channel id is set only there.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId(CHANNEL_ID)
               }
               // setOngoing stops the user from swiping it away while the service runs;
               // PRIORITY_HIGH affects only pre-channel devices.
               val notification = builder
                    .addAction(icon, StringDecoder.decode("", ""), pendingIntent)
                    .setContentText(StringDecoder.decode("", ""))
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSmallIcon(icon)
                    .setTicker(appName)
                    .setWhen(System.currentTimeMillis())
                    .build()

               return notification
          }
     }

}
