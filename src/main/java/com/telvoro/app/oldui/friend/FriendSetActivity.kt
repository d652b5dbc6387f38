/*
 * Shows and edits the settings of one contact passed in the launching intent: remark name, star
 * and block switches, plus entry points to the remark, permission, recommend, complaint and delete
 * screens. initView reads the FriendInfoBean extra and shows the friend-only rows, then initData
 * fetches the FriendReqBean from the server and refreshViews binds it. Toggling a switch changes
 * friendReq in place, and uploadSettings posts the whole settings object as JSON and then
 * broadcasts the updated FriendInfoBean. Because this activity also subscribes to FriendInfoBean
 * events, that broadcast, and any from other screens, comes back through onUserInfoEvent and
 * refreshes the views.
 */
package com.telvoro.app.oldui.friend

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendInfoBean
import com.telvoro.app.entity.friend.FriendReqBean
import com.telvoro.app.event.DeleteFriendEvent
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.zhouyou.http.cache.model.CacheMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ApiException3
import unnamed.HttpRequest2
import unnamed.HttpClient2
import unnamed.HttpRequest
import unnamed.PostRequest
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 * 朋友设置界面
 */
class FriendSetActivity: AppActivity() {

  override fun getLayoutId(): Int {
    return R.layout.friend_set_activity
  }

  override fun initView() {
    // Registered before any request starts, so FriendInfoBean posts from this or other screens
    // reach onUserInfoEvent while the screen is alive.
    EventBus.getDefault().register(this)
    setOnClickListener(R.id.rl_nickname,R.id.rl_friend_permission,R.id.rl_recommend_to_friend,R.id.rl_complain,R.id.tv_delete_friend)
    // Reads the extra that createIntent stores under the same decoded key. Later code dereferences
    // friendInfo with !!, so the activity expects this extra to be present.
    friendInfo = getSerializable(StringDecoder.decode("","")) as FriendInfoBean?
    if (friendInfo?.getIs_friend() == 0){
      //非好友界面
    }else{
      // Rows keep their layout visibility only when is_friend is 0. Any other value shows them,
      // and so does a missing friendInfo, because null == 0 is false.
      nicknameLayout?.visibility = View.VISIBLE
      recommendLayout?.visibility = View.VISIBLE
      deleteView?.visibility = View.VISIBLE
    }
  }

  /**
   * Views are looked up lazily on first access, and each one is found once and then cached.
   */
  private val nicknameLayout:RelativeLayout? by lazy {
    findViewById<RelativeLayout>(R.id.rl_nickname)
  }

  private val permissionLayout:RelativeLayout? by lazy {
    findViewById<RelativeLayout>(R.id.rl_friend_permission)
  }

  private val recommendLayout:RelativeLayout? by lazy {
    findViewById<RelativeLayout>(R.id.rl_recommend_to_friend)
  }

  private val starLayout:RelativeLayout? by lazy {
    findViewById<RelativeLayout>(R.id.rl_star_friend)
  }

  private val deleteView:TextView? by lazy {
    findViewById<TextView>(R.id.tv_delete_friend)
  }


  private var friendInfo:FriendInfoBean? = null

  /**
   * Editable settings of this friend. The switch handlers change it directly and uploadSettings
   * sends it. It stays null until loadFriendSettings succeeds or an event supplies it, and
   * refreshViews and uploadSettings do nothing while it is null.
   */
  private var friendReq:FriendReqBean? =  null

  override fun initData() {
    loadFriendSettings()
  }


  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  fun onUserInfoEvent(info: FriendInfoBean?){
    this.friendInfo = info
    // Settings come from the posted bean's friend object. A bean posted without one leaves
    // friendReq null, and refreshViews then skips binding.
    this.friendReq = friendInfo!!.getFriend()
    refreshViews()
  }

  private val nicknameView:TextView? by lazy {
    findViewById<TextView>(R.id.tv_nickname)
  }

  private val starSwitch:Switch? by lazy {
    findViewById<Switch>(R.id.switch_star)
  }
  private val blackSwitch:Switch? by lazy {
    findViewById<Switch>(R.id.switch_black)
  }

  private fun refreshViews(){
    if (friendReq != null){
      if (nicknameView != null){
        // A non-empty remark name wins. For example, a remark of "" with nickname "Ann" shows
        // "Ann".
        nicknameView!!.text = if (TextUtils.isEmpty(friendReq!!.getRemark_name())) friendInfo!!.getNickname() else friendReq!!.getRemark_name()
      }
      if (starSwitch != null){
        // Only the value 1 counts as starred; 0 or any other value leaves the switch off.
        starSwitch!!.isChecked = friendReq!!.getIs_star() == 1
      }
      if (starSwitch!=null){
        // Writes 1 or 0 back into friendReq and uploads at once. The argument tells uploadSettings
        // which setting triggered the upload.
        starSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
          friendReq!!.setIs_star(if (isChecked)1 else 0)
          uploadSettings(StringDecoder.decode("",""))
        }
      }

      if (blackSwitch != null){
        blackSwitch!!.isChecked = friendReq!!.getIs_block() == 1
      }
      if (blackSwitch!=null){
        blackSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
          friendReq!!.setIs_block(if (isChecked)1 else 0)
          uploadSettings(StringDecoder.decode("",""))
        }
      }
    }
  }

  /**
   * 提交一些配置
   */
  fun uploadSettings(type:String){
    // With no settings loaded, there is nothing to send.
    if (friendReq == null) return
    val objectsMap:MutableMap<String,Any> = HashMap()
    objectsMap.put(StringDecoder.decode("",""),friendReq!!.getFriend_member_id())
    objectsMap.put(StringDecoder.decode("",""),friendReq!!.getRemark_name())
    objectsMap.put(StringDecoder.decode("",""),"${friendReq!!.getIs_ban_my_moment()}")
    objectsMap.put(StringDecoder.decode("",""),"${friendReq!!.getIs_ban_her_moment()}")
    objectsMap.put(StringDecoder.decode("",""),"${friendReq!!.getIs_star()}")
    // The phone list is read through friendInfo's friend object, not friendReq. After a load or an
    // event, both refer to the same bean.
    objectsMap.put(StringDecoder.decode("",""),friendInfo!!.getFriend().getMobile_arr())
    objectsMap.put(StringDecoder.decode("",""),"${friendReq!!.getIs_block()}")
    objectsMap.put(StringDecoder.decode("",""),friendReq!!.getDesc())
    val tagList:MutableList<String> = ArrayList()
    // Tags are sent as a list of their ids only.
    friendReq!!.getTag().forEach { tagList.add(it.getId()) }
    objectsMap.put(StringDecoder.decode("",""),tagList)
    //提交修改内容
    addDisposable((HttpClient2.post(StringDecoder.decode("",""))
      .json(Gson().toJson(objectsMap)) as PostRequest)
      .execute(object :ResponseCallback<Any>(){
        override fun onSuccess(o9: Any) {
          // An extra string event is posted only when type matches one specific value. In every
          // success case, friendInfo takes friendReq and is re-broadcast.
          if (type == StringDecoder.decode("","")){
            EventBus.getDefault().post(StringDecoder.decode("",""))
          }
          friendInfo!!.setFriend(friendReq)
          EventBus.getDefault().post(friendInfo)
        }

        override fun onError(w: ApiException3) {
          toast(w.message)
        }
      }))
  }

  override fun onValidClick(view: View) {
    when(view.id){
      R.id.rl_nickname ->{
        // The remark and permission screens need loaded settings, so the click is ignored until
        // the friend object is set.
        if (friendInfo!!.getFriend()==null) return
        startActivity(FriendSetRemarkActivity.newIntent(this,friendInfo))
      }
      R.id.rl_friend_permission->{
        if (friendInfo!!.getFriend()==null) return
        startActivity(FriendSetPermissionActivity.createIntent(getActivity(),friendInfo))
      }
      R.id.tv_delete_friend->{
        // The message is built around the friend's nickname, and only confirming the dialog
        // triggers deleteFriend.
        ConfirmDialog.DialogBuilder(getActivity())
          .setTitle(StringDecoder.decode("",""))
          .setMessage("" + StringDecoder.decode("","") + friendInfo!!.getNickname() + StringDecoder.decode("",""))
          .setListener(object :ConfirmDialog.ConfirmListener{

            override fun onCancel(dialog: BaseDialog?) {
              super.onCancel(dialog)
            }

            override fun onConfirm(dialog: BaseDialog?) {
              //删除好友
              deleteFriend()
            }

          })
          .show()
      }
      R.id.rl_recommend_to_friend->{
        //推荐认识的朋友
        startActivity(SelectFriendsActivity.newIntent(getActivity(),friendInfo))
      }
      R.id.rl_complain->{
        startActivity(ComplaintActivity.newIntent(getActivity(),friendInfo!!.getId(),1))
      }

    }
  }

  /**
   * 删除好友
   */
  private fun deleteFriend(){
    // The loading indicator stays up until either callback hides it.
    showLoading("")
    addDisposable((HttpClient2.delete(StringDecoder.decode("",""))
      .param(StringDecoder.decode("",""),"" + friendInfo!!.getId()) as HttpRequest2)
      .execute(object :ResponseCallback<Any>(){
        // After the server deletes the friend, the local chat conversation with that id is
        // removed, and the true argument also removes its stored messages.
        override fun onSuccess(data: Any) {
          hideLoading()
          //删除当前聊天
          EMClient.getInstance().chatManager()
            .deleteConversation(friendInfo!!.getId(),true)
          EventBus.getDefault().post(StringDecoder.decode("",""))
          EventBus.getDefault().post(DeleteFriendEvent(friendInfo!!.getId()))
          // is_friend is set to 0 and the bean is re-posted before finish, so subscribers see the
          // non-friend state.
          friendInfo!!.setIs_friend(0)
          EventBus.getDefault().post(friendInfo)
          finish()
        }

        override fun onError(w: ApiException3) {
          hideLoading()
          toast(w.message)
        }

      }))
  }

  /**
   * 查询好友设置内容
   */
  private fun loadFriendSettings(){
    showLoading("")
    // The cache key includes the friend id, so each friend's settings are cached separately. In
    // this cache mode a cached result can be delivered before the network one, so onSuccess may
    // run more than once.
    addDisposable((((HttpClient2.get(StringDecoder.decode("",""))
      .param(StringDecoder.decode("",""),friendInfo!!.getId()) as HttpRequest)
      .cacheKey(StringDecoder.decode("","")+friendInfo!!.getId()) as HttpRequest)
      .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT) as HttpRequest)
      .execute(object :ResponseCallback<FriendReqBean>(){
        override fun onSuccess(bean: FriendReqBean) {
          hideLoading()
          friendReq = bean
          // friendReq and friendInfo's friend now hold the same bean, so later edits to friendReq
          // are also visible through friendInfo.
          friendInfo!!.setFriend(bean)
          refreshViews()
        }

        override fun onError(w: ApiException3) {
          hideLoading()
          showError(w.message)
        }

      }))
  }

  companion object{
    /**
     * Stores the bean under the key that initView reads back with getSerializable.
     */
    fun createIntent(context: Context?,bean:FriendInfoBean?) : Intent{
      val intent = Intent(context,FriendSetActivity::class.java)
      intent.putExtra(StringDecoder.decode("",""),bean)
      return intent
    }
  }
}
