/*
 * Shows the signed-in member's profile and lets the user edit it. initData loads the cached member
 * from UserInfoManager, and showMember writes each field into its setting bar. onValidClick sends
 * each bar's click to a picker, an input dialog or a child screen. Most edits change the bar text
 * and the cached MemberBean, then pass only the changed keys to updateMember, which posts them as
 * JSON and, on success, runs the nickname and avatar side effects on the UI thread. A new avatar
 * goes from image picking through handleMedia's upload to uploadAvatar. Tags appear in a wrapping
 * list whose sentinel entry opens MineTagActivity and reloads the data afterwards.
 */
package com.telvoro.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.shape.view.ShapeTextView
import com.hyphenate.chat.EMClient
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.telvoro.app.R
import com.telvoro.app.databinding.MineDetailActivityBinding
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.http.URL
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.AreaBean
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.http.model.TagsBean
import com.telvoro.common.ui.dialog.AddressDialog
import com.telvoro.common.ui.dialog.InputDialogs
import com.telvoro.common.ui.dialog.SinglePickersDialog
import com.telvoro.maplib.MapManager

import org.greenrobot.eventbus.EventBus

import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import unnamed.ImageSelectHelper
import unnamed.MaskUtils
import unnamed.ResponseCallback
import unnamed.SocialAccountDialog
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.UploadHelper
import unnamed.UserInfoManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Registers the screen with ARouter under this path, so it can be opened by path string rather
 * than by class reference.
 */
@Route(path = "/app/MyDetailActivity")
class MineDetailActivity : AppBindingActivity<MineDetailActivityBinding>() {

    /**
     * The member on screen. initData sets it from UserInfoManager, and it is set again after some
     * child screens return. Most click handlers dereference it with !!, so they expect initData to
     * have run and found a member.
     */
    private var member: MemberBean? = null
    /**
     * Filled by showMember from the hobby tag JSON, with an empty list when Gson yields null.
     */
    private var tagNames: List<String>? = null
    /**
     * The adapter is built on first access, which happens in initView before the list is shown.
     */
    private val tagAdapterLazy: Lazy<TagAdapter> = lazy { TagAdapter(this) }
    private val tagAdapter: TagAdapter
        get() = tagAdapterLazy.value
    /**
     * Holds -1 when the sex is unknown, otherwise the numeric sex code. The gender picker sets it
     * to position + 1.
     */
    private var sex = -1
    /**
     * The last known signature. It prefills the introduce dialog and lets an unchanged submission
     * skip the network request.
     */
    private var signature: String = ""

    /**
     * Writes the uploaded key into the cached member's avatar at once, before the request, then
     * sends it through updateMember under a decoded key.
     */
    fun uploadAvatar(key: String) {
        val params: MutableMap<String, Any> = HashMap()
        params[StringDecoder.decode("", "")] = key
        UserInfoManager.getInstance().getMember().setAvatar(key)
        updateMember(params)
    }

    /**
     * Returns silently for a null bean; otherwise fills every bar from it and rebuilds the tag
     * list. It is called again after child screens return, so it must be safe to run repeatedly.
     */
    fun showMember(bean: MemberBean?) {
        if (bean == null) return
        // MultiTransformation applies CenterCrop and then CircleCrop in that order, so the avatar
        // is cropped to fill before it is clipped to a circle.
        GlideApp.with(getContext())
            .load(bean.getAvatar())
            .transform(
                MultiTransformation(
                    CenterCrop(), CircleCrop()
                )
            )
            .into(getBinding().ivAvatar)

        // The social account may be null; the safe call then passes null as the bar text.
        getBinding().settingBarWechat.setRightText(bean.getSocial_account()?.getWechat())
        getBinding().settingBarNickname.setRightText(ChatHelper.sanitizeText(bean.getNickname()))

        // Only a referrer uid that parses above zero shows the referrer nickname. For example, "0"
        // shows the decoded placeholder, while "123" shows the nickname.
        getBinding().settingBarRecommend.setRightText(
            if (StringUtils2.parseLong(bean.getRecommend_uid()) > 0) bean.getRecommendNickname() else StringDecoder.decode("", "")
        )

        getBinding().settingBarGender.setRightText(ChatHelper.sanitizeText(ChatHelper.describeType(bean.getSex())))
        getBinding().settingBarBirthday.setRightText(bean.getBirthday())
        // An empty sex, or one equal to a decoded sentinel, maps to -1. Any other value must be an
        // integer string, because toInt throws NumberFormatException otherwise.
        sex = if (TextUtils.isEmpty(bean.getSex()) || StringDecoder.decode("", "") == bean.getSex()) -1 else bean.getSex().toInt()

        val province = bean.getProvince()
        val city = bean.getCity()
        val district = bean.getDistrict()
        // Leaves out each part that is empty or equal to a decoded sentinel. Province and city
        // each add a trailing space; district adds none. For example, province "A", city "B" and
        // an empty district give "A B ".
        var address = ""
        if (!TextUtils.isEmpty(province) && StringDecoder.decode("", "") != province) {
            address += "$province "
        }
        if (!TextUtils.isEmpty(city) && StringDecoder.decode("", "") != city) {
            address += "$city "
        }
        if (!TextUtils.isEmpty(district) && StringDecoder.decode("", "") != district) {
            address += district
        }
        getBinding().settingBarAddress.setRightText(address)

        val address_home_province = bean.getHome_town_province()
        val address_home_city = bean.getHome_town_city()
        val address_home_district = bean.getHome_town_district()
        // Built the same way as the current address, from the hometown fields.
        var address_home = ""
        if (!TextUtils.isEmpty(address_home_province) && StringDecoder.decode("", "") != address_home_province) {
            address_home += "$address_home_province "
        }
        if (!TextUtils.isEmpty(address_home_city) && StringDecoder.decode("", "") != address_home_city) {
            address_home += "$address_home_city "
        }
        if (!TextUtils.isEmpty(address_home_district) && StringDecoder.decode("", "") != address_home_district) {
            address_home += address_home_district
        }
        getBinding().settingBarAddressHome.setRightText(address_home)

        // The decoded unit suffix is always appended to the height. The weight bar is written only
        // when the weight parses above 0.0, so "0" leaves the bar's earlier text in place.
        getBinding().settingBarHeight.setRightText(bean.getHeight() + StringDecoder.decode("", ""))
        if (StringUtils2.parseDouble(bean.getWeight()) > 0.0) {
            getBinding().settingBarWeight.setRightText(bean.getWeight() + StringDecoder.decode("", ""))
        }
        getBinding().settingBarJob.setRightText(bean.getProfession())
        getBinding().settingBarIncome.setRightText(bean.getIncome())
        getBinding().settingBarEducation.setRightText(bean.getEducation())
        // getHobby_rep() is dereferenced without a null check, here and at the tag parse below.
        getBinding().settingBarGoal.setRightText(bean.getHobby_rep().getHobby_name())
        signature = bean.getSignature()
        getBinding().settingBarIntroduce.setRightText(signature)

        // A TypeToken is needed so Gson can build a generic List<String>. Gson returns null for a
        // null JSON string, and the elvis turns that into an empty list.
        tagNames = Gson().fromJson<List<String>>(
            bean.getHobby_rep().getTag_json(),
            object : TypeToken<List<String>>() {
            }.type
        ) ?: ArrayList<String>()


        // A synthetic tag with a decoded id and name always sits at position 0, and the member's
        // own tags follow it. The click listener and ViewHolder recognise it by that id.
        val tags = mutableListOf<TagsBean>()
        tags.add(TagsBean(StringDecoder.decode("", ""), StringDecoder.decode("", "")))

        if (bean.getTags() != null) {
            tags.addAll(bean.getTags())
        }

        tagAdapter.setData(tags)
    }

    /**
     * Shows loading and posts params as JSON to the modify-info endpoint, registering the request
     * through addDisposable. Callers have usually already changed the bar text, and often the
     * cached member. The nickname and avatar side effects run only here, after the server accepts
     * the change.
     */
    private fun updateMember(params: Map<String, Any>) {
        showLoading(StringDecoder.decode("", ""))
        addDisposable(


            HttpClient2.post(URL.Member.modify_info)
                .json(Gson().toJson(params))
                .execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        hideLoading()
                        // RESULT_OK tells the caller that the profile changed, whichever keys were
                        // sent.
                        setResult(RESULT_OK)

                        // runOnUiThread runs the block at once when already on the main thread,
                        // and posts it otherwise, because the block touches views.
                        runOnUiThread {
                            // When params holds the nickname key, copies the nickname into the
                            // member. It updates the chat session nick only if the chat client has
                            // logged in before and is connected, then stores the member.
                            if (params.containsKey(StringDecoder.decode("", ""))) {
                                member!!.setNickname(params[StringDecoder.decode("", "")] as String)
                                if (EMClient.getInstance()
                                        .isLoggedInBefore() && EMClient.getInstance()
                                        .isConnected
                                ) ChatSessionManager.getInstance().updateUserNick(
                                    params[StringDecoder.decode("", "")] as String
                                )
                                UserInfoManager.getInstance().setMember(member)
                            }

                            // When params holds the avatar key, reloads the avatar image and
                            // stores the member. It also drops the chat user info keyed by the new
                            // value while the client is connected, and broadcasts a decoded event
                            // string on EventBus.
                            if (params.containsKey(StringDecoder.decode("", ""))) {
                                val avatar = params[StringDecoder.decode("", "")] as String
                                member!!.setAvatar(avatar)
                                GlideApp.with(getContext())
                                    .load(avatar)
                                    .transform(
                                        MultiTransformation(
                                            CenterCrop(), CircleCrop()
                                        )
                                    )
                                    .into(getBinding().ivAvatar)

                                if (EMClient.getInstance().isConnected) ChatSessionManager.getInstance()
                                    .removeUserInfo(params[StringDecoder.decode("", "")] as String)
                                UserInfoManager.getInstance().setMember(member)
                                EventBus.getDefault().post(StringDecoder.decode("", ""))
                            }
                        }
                    }

                    // Hides loading and shows the error message.
                    override fun onError(w: ApiException3) {
                        hideLoading()
                        showToast(w.message)
                    }
                })
        )
    }

    /**
     * An empty selection does nothing. Otherwise the media is uploaded, only the first returned
     * URL becomes the avatar, an empty URL list leads to no update, and a failure shows a toast.
     */
    fun handleMedia(list: ArrayList<LocalMedia>) {
        if (list.isEmpty()) return
        UploadHelper.uploadMediaList(getActivity(), list, object : UploadHelper.UploadCallback() {
            override fun onSuccess(urls: List<String>) {
                if (!urls.isEmpty()) uploadAvatar(urls[0])
            }

            override fun onFailure(message: String?) {
                showToast(message)
            }
        })
    }

    /**
     * Clears the picture selector's cache directory before the base class tears down the activity.
     */
    override fun onDestroy() {
        // 删除图片选择框架的缓存
        PictureFileUtils.deleteAllCacheDirFile(getActivity())
        super.onDestroy()
    }

    /**
     * FlexWrap.WRAP lets tags flow onto new lines instead of one scrolling row.
     */
    override fun initView() {
        getBinding().recyclerView.setLayoutManager(FlexboxLayoutManager(getActivity()).also {
            it.setFlexWrap(FlexWrap.WRAP)
        })

        // Only a click on the sentinel tag reacts; it opens MineTagActivity, and
        // ActivityResultRefresh reloads the profile on RESULT_OK. Clicks on other tags are
        // ignored.
        tagAdapter.setOnItemClickListener(BaseAdapter.OnItemClickListener { recyclerView, itemView, position ->

            if (tagAdapter.getItem(position).getId() == StringDecoder.decode("", "")) {
                startActivityForResult(
                    MineTagActivity::class.java,
                    ActivityResultRefresh(this@MineDetailActivity)
                )
            }

        })

        getBinding().recyclerView.setAdapter(tagAdapter)

        // Each view listed here sends its clicks to onValidClick. A new bar needs both an entry
        // here and a branch there.
        setOnClickListener(
            getBinding().ivAvatar, getBinding().btnPreview,
            getBinding().settingBarNickname,
            getBinding().settingBarGender,
            getBinding().settingBarIntroduce,
            getBinding().settingBarJob,
            getBinding().settingBarIncome,
            getBinding().settingBarEducation,
            getBinding().settingBarGoal,
            getBinding().settingBarHeight,
            getBinding().settingBarWeight,
            getBinding().settingBarAddress, getBinding().settingBarAddressHome,
            getBinding().settingBarAlbum, getBinding().settingBarWechat, getBinding().settingBarRecommend
        )
    }

    /**
     * Rereads the member from UserInfoManager and redraws everything. It runs at startup and again
     * from ActivityResultRefresh.
     */
    override fun initData() {
        member = UserInfoManager.getInstance().getMember()
        showMember(member)
    }

    /**
     * Matches the clicked view by identity (===) against the binding's views, with one branch per
     * view.
     */
    override fun onValidClick(view: View) {
        if (view === getBinding().ivAvatar) {
            // Picks a square image; cancelling does nothing.
            ImageSelectHelper.pickSquareImage(
                getActivity(),
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        handleMedia(result)
                    }

                    override fun onCancel() {
                    }
                })
        } else if (view === getBinding().btnPreview) {
            // Opens the member's own public profile by id.
            ChatHelper.openFriendInfo(getActivity(), member!!.getId())
        } else if (view === getBinding().settingBarNickname) {
            // With autoDismiss off, the dialog stays open after a failed check. Each exit path
            // below dismisses it explicitly.
            InputDialogs.InputDialog(this)
                .setTitle(StringDecoder.decode("", ""))
                .setHint(StringDecoder.decode("", ""))
                .setMaxLength(12)
                .setRegex(StringDecoder.decode("", ""))
                .setAutoDismiss(false)
                .setListener(object : InputDialogs.InputDialogListener {
                    override fun onConfirm(dialog: BaseDialog?, content: String) {
                        // In order: empty input and input flagged by MaskUtils each show a toast
                        // and keep the dialog open. Text equal to the current bar text only closes
                        // the dialog, without a request.
                        if (TextUtils.isEmpty(content)) {
                            toast(StringDecoder.decode("", ""))
                            return
                        }

                        if (MaskUtils.isIllegal(content)) {
                            toast(StringDecoder.decode("", ""))
                            return
                        }

                        if (getBinding().settingBarNickname.getRightText()
                                .toString() == content
                        ) {
                            dialog?.dismiss()
                            return
                        }
                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = content
                        // The bar changes at once; the cached member gets the nickname only in
                        // updateMember's success branch.
                        getBinding().settingBarNickname.setRightText(content)
                        dialog?.dismiss()
                        updateMember(params)
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                        dialog!!.dismiss()
                    }
                })
                .show()
        } else if (view === getBinding().settingBarGender) {
            // The gender picker has two entries, so sex becomes 1 for index 0 and 2 for index 1.
            // sex is assigned before the unchanged check, so it updates even when the handler
            // returns early.
            val list: ArrayList<String> = ArrayList()
            list.add(StringDecoder.decode("", ""))
            list.add(StringDecoder.decode("", ""))
            SinglePickersDialog.SignDialogBuilder<String>(getActivity())
                .setTitle(StringDecoder.decode("", ""))
                .setData(list)
                .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                    override fun onSelected(position: Int, data: String) {
                        sex = position + 1
                        if (getBinding().settingBarGender.getRightText()
                                .toString() == data
                        ) return
                        getBinding().settingBarGender.setRightText(data)
                        val params: MutableMap<String, Any> =
                            HashMap()
                        // The sex is sent as a string, and the cached member is updated before the
                        // request.
                        params[StringDecoder.decode("", "")] = "" + sex
                        member!!.setSex("" + sex)
                        UserInfoManager.getInstance().setMember(member)

                        updateMember(params)
                    }
                })
                .show()
        } else if (view === getBinding().settingBarIntroduce) {
            // The dialog is prefilled with the current signature, with input capped at 50
            // characters.
            InputDialogs.InputDialog(this)
                .setTitle(StringDecoder.decode("", ""))
                .setHint(StringDecoder.decode("", ""))
                .setText(signature)
                .setMaxLines(3)
                .setMinLines(5)
                .setMaxLength(50)
                .setGravity(Gravity.LEFT)
                .setAutoDismiss(false)
                .setListener(object : InputDialogs.InputDialogListener {
                    override fun onConfirm(dialog: BaseDialog?, content: String) {
                        if (TextUtils.isEmpty(content)) {
                            toast(StringDecoder.decode("", ""))
                            return
                        }

                        if (MaskUtils.isIllegal(content)) {
                            toast(StringDecoder.decode("", ""))
                            return
                        }

                        // Compares against the signature field rather than the bar text. After a
                        // change, the field, the cached member and the bar are all updated before
                        // the request.
                        if ((signature == content)) {
                            dialog?.dismiss()
                            return
                        }
                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = content
                        member!!.setSignature(content)
                        UserInfoManager.getInstance().setMember(member)
                        signature = content
                        getBinding().settingBarIntroduce.setRightText(signature)
                        dialog?.dismiss()
                        updateMember(params)
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                        dialog!!.dismiss()
                    }
                })
                .show()
        } else if (view === getBinding().settingBarJob) {
            // Reuses a step of PerfectInformationActivity to choose a job and handles only a
            // RESULT_OK result. The result intent must carry the job extra, because job!! is
            // applied before the request.
            PerfectInformationActivity.startStep5(getActivity(), object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == RESULT_OK) {
                        val job = data?.getStringExtra(StringDecoder.decode("", ""))

                        if (getBinding().settingBarJob.getRightText()
                                .toString() == job
                        ) return


                        getBinding().settingBarJob.setRightText(job)
                        member!!.setProfession(job)
                        UserInfoManager.getInstance().saveMember()


                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = job!!
                        updateMember(params)
                    }
                }
            })
        } else if (view === getBinding().settingBarIncome) {
            // The income step works the same way, except that a missing extra is sent as an empty
            // string.
            PerfectInformationActivity.startStep6(getActivity(), object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == RESULT_OK) {
                        val income = data?.getStringExtra(StringDecoder.decode("", ""))

                        if (getBinding().settingBarIncome.getRightText()
                                .toString() == income
                        ) return


                        getBinding().settingBarIncome.setRightText(income)

                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = income ?: ""
                        member!!.setIncome(income)
                        UserInfoManager.getInstance().saveMember()

                        updateMember(params)
                    }
                }
            })
        } else if (view === getBinding().settingBarEducation) {
            // The education step works the same way; a missing extra is sent as an empty string.
            PerfectInformationActivity.startStep7(getActivity(), object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == RESULT_OK) {
                        val education = data?.getStringExtra(StringDecoder.decode("", ""))

                        if (getBinding().settingBarEducation.getRightText()
                                .toString() == education
                        ) return


                        getBinding().settingBarEducation.setRightText(education)

                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = education ?: ""
                        member!!.setEducation(education)
                        UserInfoManager.getInstance().saveMember()

                        updateMember(params)
                    }
                }
            })
        } else if (view === getBinding().settingBarGoal) {
            PerfectInformationActivity.startStep8(getActivity(), object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == RESULT_OK) {
                        // The goal step returns two extras: one sets the hobby id and the other
                        // sets the long hobby name shown on the bar. Only the goal id is sent, and
                        // RESULT_OK is set before the request rather than after it.
                        val goal = data?.getStringExtra(StringDecoder.decode("", ""))
                        val topic = data?.getStringExtra(StringDecoder.decode("", ""))


                        member!!.getHobby_rep().setHobby_id(goal)
                        member!!.getHobby_rep().setLong_hobby_name(topic)
                        UserInfoManager.getInstance()
                        UserInfoManager.getInstance().setMember(member)
                        getBinding().settingBarGoal.setRightText(member!!.getHobby_rep().getLong_hobby_name())
                        setResult(RESULT_OK)


                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = goal ?: ""
                        UserInfoManager.getInstance().saveMember()
                        updateMember(params)
                    }
                }
            })
        } else if (view === getBinding().settingBarHeight) {
            // Builds height choices from 100 up to 219, which is 120 entries, since the loop stops
            // before 220.
            val dataHeight: MutableList<String> = mutableListOf<String>()
            run {
                var i = 100
                while (i < 220) {
                    dataHeight.add("" + i)
                    i++
                }
            }
            SinglePickersDialog.SignDialogBuilder<String>(getActivity())
                .setTitle(StringDecoder.decode("", ""))
                .setData((dataHeight), 70)
                .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                    override fun onSelected(position: Int, data: String) {
                        // The bar shows the value with a decoded suffix; the raw number is what
                        // gets sent and cached.
                        getBinding().settingBarHeight.setRightText(data + StringDecoder.decode("", ""))
                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = data
                        member!!.setHeight(data)
                        UserInfoManager.getInstance().saveMember()
                        updateMember(params)
                    }
                })
                .show()
        } else if (view === getBinding().settingBarWeight) {
            // Weight choices run from 20 up to 149, which is 130 entries.
            val dataWeight: ArrayList<String> = ArrayList()
            var i = 20
            while (i < 150) {
                dataWeight.add("" + i)
                i++
            }
            SinglePickersDialog.SignDialogBuilder<String>(getActivity())
                .setTitle(StringDecoder.decode("", ""))
                .setData(dataWeight, 33)
                .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                    override fun onSelected(position: Int, data: String) {
                        getBinding().settingBarWeight.setRightText(data + StringDecoder.decode("", ""))
                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = data
                        member!!.setWeight(data)
                        UserInfoManager.getInstance().saveMember()
                        updateMember(params)
                    }
                })
                .show()
        } else if (view === getBinding().settingBarAddress) {
            if (member == null) return

            var province = member!!.getProvince()
            var city = member!!.getCity()
            var district = member!!.getDistrict()

            // fall back to the current location when no province is set
            if (TextUtils.isEmpty(province)) {
                // The location is checked once, and each field is then read with a safe call.
                if (MapManager.getInstance().location != null) {

                    province = MapManager.getInstance().location?.getProvince()
                    city = MapManager.getInstance().location?.getCity()
                    district = MapManager.getInstance().location?.getDistrict()
                }

            }

            AddressDialog.Builder(getActivity())
                .setDefaultArea(province, city, district)
                .setListener(object : AddressDialog.OnListener {
                    override fun onSelected(
                        dialog: BaseDialog?,
                        provinceBean: AreaBean?,
                        cityBean: AreaBean?,
                        districtBean: AreaBean?
                    ) {
                        // Joins the labels with spaces and trims the result for comparison. For
                        // example, "A", "B" and no district give "A B", so re-picking the area the
                        // bar already shows sends nothing.
                        var address = provinceBean?.label + " "+ cityBean?.label + " "+(districtBean?.label?:"")
                        if (getBinding().settingBarAddress.getRightText().toString()==address.trim()) {
                            return
                        }
                        getBinding().settingBarAddress.setRightText(address.trim())

                        val params: MutableMap<String, Any> =
                            HashMap()
                        // Area codes from the beans' values are sent, while the labels are stored
                        // on the member. Without a district, a decoded placeholder is sent and the
                        // member's district stays unchanged.
                        params[StringDecoder.decode("", "")] = provinceBean!!.value ?: ""
                        params[StringDecoder.decode("", "")] = cityBean!!.value ?: ""
                        member!!.setProvince(provinceBean.label)
                        member!!.setCity(cityBean.label)
                        if (districtBean != null) {
                            params[StringDecoder.decode("", "")] = districtBean.value ?: ""
                            member!!.setDistrict(districtBean.label)
                        } else {
                            params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                        }

                        UserInfoManager.getInstance().setMember(member)

                        updateMember(params)
                    }
                })
                .show()
        } else if (view === getBinding().settingBarAddressHome) {
            // Works like the address branch, but uses the hometown fields, has no location
            // fallback and has no null guard on member.
            AddressDialog.Builder(getActivity())
                .setDefaultArea(
                    member!!.getHome_town_province(),
                    member!!.getHome_town_city(),
                    member!!.getHome_town_district()
                )
                .setListener(object : AddressDialog.OnListener {
                    override fun onSelected(
                        dialog: BaseDialog?,
                        provinceBean: AreaBean?,
                        cityBean: AreaBean?,
                        districtBean: AreaBean?
                    ) {
                        var address = provinceBean?.label + " "+ cityBean?.label + " "+(districtBean?.label?:"")
                        if (getBinding().settingBarAddressHome.getRightText().toString()==address.trim()) {
                            return
                        }
                        getBinding().settingBarAddressHome.setRightText(address.trim())
                        val params: MutableMap<String, Any> =
                            HashMap()
                        params[StringDecoder.decode("", "")] = provinceBean!!.value ?: ""
                        params[StringDecoder.decode("", "")] = cityBean!!.value ?: ""
                        member!!.setHome_town_province(provinceBean.label)
                        member!!.setHome_town_city(cityBean.label)
                        if (districtBean != null) {
                            params[StringDecoder.decode("", "")] = districtBean.value ?: ""
                            member!!.setHome_town_district(districtBean.label)
                        } else {
                            params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                        }

                        UserInfoManager.getInstance().setMember(member)
                        updateMember(params)
                    }
                })
                .show()
        } else if (view === getBinding().settingBarAlbum) {
            // After the album screen returns RESULT_OK, reloads the member from the cache and
            // redraws, since that screen may have changed it.
            startActivityForResult(
                AvatarAlbumActivity::class.java,
                object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        if (resultCode == RESULT_OK) {
                            member = UserInfoManager.getInstance().getMember()
                            showMember(member)
                        }
                    }
                })
        } else if (view === getBinding().settingBarWechat) {
            // Opens the social account dialog with type 1, prefilled with the current WeChat id or
            // null. On confirm it only updates the bar and sets RESULT_OK; this class makes no
            // modify request for it.
            SocialAccountDialog.Builder(
                getActivity(),
                1,
                if (member != null && member!!.getSocial_account() != null) member!!.getSocial_account()
                    .getWechat() else null,
                object : SocialAccountDialog.OnListener {
                    override fun onConfirm(account: String) {
                        if (getBinding().settingBarWechat.getRightText().toString() == account
                        ) return
                        getBinding().settingBarWechat.setRightText(account)
                        setResult(RESULT_OK)
                    }
                }
            )
                .show()
        } else if (view === getBinding().settingBarRecommend) {
            // A referrer uid that parses above zero opens that referrer's profile. Otherwise the
            // bind screen opens, and the member is reloaded whatever result code comes back.
            if (StringUtils2.parseLong(member?.getRecommend_uid()) > 0) {
                ChatHelper.openFriendInfo(getActivity(), member?.getRecommend_uid())
            } else {
                startActivityForResult(
                    Intent(this, BindReferrerActivity::class.java),
                    object : BaseActivity.ResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            member = UserInfoManager.getInstance().getMember()
                            showMember(member)
                        }
                    })
            }
        }
    }

    /**
     * The screen draws its own header, so the base toolbar is off.
     */
    override fun isToolbarEnabled(): Boolean {
        return false
    }

    /**
     * Keeps a reference to the activity and calls initData only on RESULT_OK, so other results
     * leave the screen unchanged.
     */
    private class ActivityResultRefresh(private val activity: MineDetailActivity) : BaseActivity.ResultCallback {
        override fun onResult(resultCode: Int, data: Intent?) {
            if (resultCode == RESULT_OK) {
                activity.initData()
            }
        }
    }

    /**
     * Adapter for the tag list with a single view type. Position 0 holds the sentinel tag added by
     * showMember.
     */
    class TagAdapter(context: Context) : AppAdapter<TagsBean>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        /**
         * Inflates the tag item layout. The text view is looked up once, lazily, and may be null,
         * so every use is guarded.
         */
        inner class ViewHolder : AppViewHolder(R.layout.dynamic_tag_item) {
            private val textViewLazy: Lazy<ShapeTextView?> = lazy {
                findViewById<ShapeTextView>(R.id.tv_text)
            }
            private val textView: ShapeTextView?
                get() = textViewLazy.value
            /**
             * Five background colours, cycled by position modulo 5; for example, position 7 uses
             * index 2. Color.parseColor throws IllegalArgumentException for a string it cannot
             * parse.
             */
            private val tagColors: List<Int> = listOf<Int>(
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", ""))
            )

            override fun onBind(position: Int) {
                val tags = getItem(position)

                if (textView != null) textView!!.text = tags.getName()

                // The sentinel tag gets its own fixed text and background colours, so it stands
                // apart from the member's tags.
                if ((tags.getId() == StringDecoder.decode("", ""))) {

                    textView?.getTextColorBuilder()?.setDefaultColor(
                        Color.parseColor
                            (StringDecoder.decode("", ""))
                    )?.intoTextColor()

                    textView?.getShapeDrawableBuilder()?.setSolidColor(
                        Color.parseColor
                            (StringDecoder.decode("", ""))
                    )?.intoBackground()

                } else {
                    // All other tags share one text colour. Because position 0 is the sentinel,
                    // the first real tag starts at colour index 1.
                    textView?.getTextColorBuilder()?.setDefaultColor(
                        Color.parseColor
                            (StringDecoder.decode("", ""))
                    )?.intoTextColor()

                    textView?.getShapeDrawableBuilder()?.setSolidColor(
                        tagColors[position % tagColors.size]
                    )?.intoBackground()
                }
            }
        }
    }
}
