/*
 * Lets the user give part of a selected item's balance, or grant VIP, to another member identified
 * by an entered id. initView reads the launch type from the intent, and one particular type value
 * switches the screen to VIP-grant mode, where the amount input is hidden. initData loads the
 * giveable items from one of two APIs and preselects the first one. A commit validates the input,
 * looks up the member, shows a confirmation dialog and then a pay-password dialog, and finally
 * posts either submitGive or submitVip. selectedData is shared by every step, and
 * refreshBalanceView copies it into the header views.
 */
package com.telvoro.vip.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.telvoro.common.ui.popup.MenuListPopup
import com.telvoro.vip.R
import com.telvoro.vip.http.GetMemberApi
import com.telvoro.vip.http.VipGiveData
import com.telvoro.vip.http.VipGiveDataApi
import com.telvoro.vip.http.VipGiveMember
import com.telvoro.vip.http.VipGiveVipApi

import unnamed.BasePopup
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.VipGiveDialogs
import unnamed.parseDouble
import unnamed.parseInt

class VipGiveActivity : AppActivity() {
    companion object {
        /**
         * Key under which initView reads the launch type through getString.
         */
        private val TYPE_KEY = StringDecoder.decode("", "")

        /**
         * Passes an optional type string as an extra. When the context is not an Activity,
         * FLAG_ACTIVITY_NEW_TASK is added so that startActivity accepts the launch.
         */
        fun start(context: Context, type: String? = null) {
            val intent = Intent(context, VipGiveActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), type)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val ivType: ImageView? by lazy {
        findViewById(R.id.iv_type)
    }

    private val tvType: TextView? by lazy {
        findViewById(R.id.tv_type)
    }

    private val numberLabelLayout: LinearLayout? by lazy {
        findViewById(R.id.ll_number_label)
    }
    private val numberLayout: RelativeLayout? by lazy {
        findViewById(R.id.rl_number)
    }

    private val amountView: TextView? by lazy {
        findViewById(R.id.tv_amount)
    }

    private val numberEdit: EditText? by lazy {
        findViewById(R.id.et_number)
    }

    private val idEdit: EditText? by lazy {
        findViewById(R.id.et_id)
    }

    private val commitButton: AppCompatButton? by lazy {
        findViewById(R.id.btn_commit)
    }

    /**
     * Set in initView. Each branch of the screen compares it with a decoded value to choose
     * between the VIP-grant flow and the balance-give flow.
     */
    private var userType: String? = null

    /**
     * The item the user is acting on. Its code, name and balance feed the header, the amount cap
     * and the submit request. It stays null until a non-empty list has loaded.
     */
    private var selectedData: VipGiveData? = null

    /**
     * Items from the last list response. The type popup indexes into this list by position.
     */
    private var giveDataList: List<VipGiveData>? = null

    override fun getLayoutId(): Int {
        return R.layout.vip_give_activity
    }

    /**
     * Chooses the list endpoint by launch type. Both callbacks store the response and preselect
     * index 0 only when the list is non-empty, so an empty list leaves selectedData null and the
     * header is not refreshed.
     */
    override fun initData() {
        val call = if (userType == StringDecoder.decode("", "")) {
            Http.with(this).api(VipGiveVipApi()).request(object :
                HttpCallback2<HttpData<List<VipGiveData>>>(this) {

                override fun onSucceed(data: HttpData<List<VipGiveData>>) {

                    giveDataList = data.data

                    giveDataList?.takeIf { it.isNotEmpty() }?.run {
                        selectedData = this[0]
                        refreshBalanceView()
                    }
                }
            })
        } else {
            Http.with(this).api(VipGiveDataApi()).request(object :
                HttpCallback2<HttpData<List<VipGiveData>>>(this) {

                override fun onSucceed(data: HttpData<List<VipGiveData>>) {

                    giveDataList = data.data
                    giveDataList?.takeIf { it.isNotEmpty() }?.run {
                        selectedData = this[0]
                        refreshBalanceView()
                    }
                }
            })
        }
    }

    override fun initView() {

        setOnClickListener(R.id.rl_type, R.id.btn_commit)

        userType = getString(TYPE_KEY)

        // No amount is entered in VIP-grant mode, so both the amount label and the amount field
        // are hidden.
        if (userType == StringDecoder.decode("", "")) {
            numberLabelLayout?.visibility = View.GONE
            numberLayout?.visibility = View.GONE
        }

        idEdit?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 6 is the value of EditorInfo.IME_ACTION_DONE. Pressing Done submits only while
                // the commit button is enabled; otherwise the method returns false and the default
                // handling runs.
                if (actionId == 6) {
                    if (commitButton?.isEnabled == true) {
                        onClick(commitButton!!)
                        return true
                    }
                }
                return false
            }
        })

        // Caps the entered number at the selected item's balance
        numberEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clamps the input. With a balance of 50 and a typed 80, the field is replaced by the
            // balance's text and the cursor moves to the end. The setText call triggers this
            // watcher again, but the new value no longer exceeds the balance, so it does not loop.
            override fun afterTextChanged(s: Editable?) {
                val amount = numberEdit?.text.toString().trim().toString().parseDouble()
                if (amount > (selectedData?.balance ?: 0.0)) {
                    numberEdit?.setText((selectedData?.balance ?: 0).toString())
                    numberEdit?.setSelection(numberEdit!!.length())
                }
            }
        })


    }

    override fun onValidClick(view: View) {

        when (view.id) {
            R.id.rl_type -> {
                val dataList = giveDataList
                // The menu is built from the currently loaded list, so with no list loaded a tap
                // on the type row does nothing.
                if (dataList.isNullOrEmpty().not()) {

                    val list = mutableListOf<MenuListPopup.MenuItem2>()

                    dataList?.forEach {

                        list.add(MenuListPopup.MenuItem2(it.icon, it.name, 0))

                    }

                    MenuListPopup.Builder(
                        activity,
                        resources.getDimension(R.dimen.dp_200).toInt()
                    )
                        .setItems(list)
                        .setOnItemClickListener(object : MenuListPopup.OnItemClickListener {
                            override fun onItemClick(
                                popup: BasePopup?,
                                position: Int,
                                item: MenuListPopup.MenuItem2?
                            ) {
                                // The menu items were added in list order, so the popup position
                                // maps directly to an index in giveDataList.
                                selectedData = giveDataList?.get(position)
                                refreshBalanceView()
                            }
                        })
                        .setOffset(-resources.getDimension(R.dimen.dp_20).toInt())
                        .showAsDropDown(ivType)
                }

            }
            R.id.btn_commit -> {
                val id = idEdit?.text.toString().trim().toString()
                // The number is parsed in both modes but is checked only in the balance-give path.
                val number = numberEdit?.text.toString().trim().toString().parseInt()

                if (TextUtils.isEmpty(id)) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }

                // VIP-grant mode needs only the member id, so amount 0 is passed on and the number
                // checks are skipped.
                if (userType == StringDecoder.decode("", "")) {
                    hideKeyboard(idEdit)
                    loadMember(id, 0)
                    return
                }

                // Rejects a non-positive amount, then any amount above the balance. For example,
                // 30 is rejected against a balance of 25 with a toast, and no request is sent.
                if (number <= 0) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }

                if (number > (selectedData?.balance ?: 0.0)) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }

                hideKeyboard(idEdit)

                loadMember(id, number)

            }
        }

    }

    /**
     * First network step after validation. It resolves the id to a member and passes the result
     * straight to the confirmation dialog. No failure override is written here, so a failed lookup
     * goes no further in this class.
     */
    fun loadMember(id: String, amount: Int) {
        Http.with(this).api(GetMemberApi(id)).request(object :
            HttpCallback2<HttpData<VipGiveMember>>(this) {

            override fun onSucceed(data: HttpData<VipGiveMember>) {

                showPayConfirm(data.data, id, amount)
            }

        })
    }

    /**
     * giveType is 2 in VIP-grant mode and 0 otherwise. The password dialog opens only after the
     * user confirms, and its callback tests the mode again to choose which submit call to make.
     */
    fun showPayConfirm(
        member: VipGiveMember?,
        id: String,
        amount: Int
    ) {

        val giveType = if (userType == StringDecoder.decode("", "")) 2 else 0

        VipGiveDialogs.VipGiveDialog(activity)
            .setGiveInfo(
                giveType,
                member?.avatar,
                member?.nickname,
                member?.ping_id,
                selectedData?.name,
                amount.toString()
            )
            .setListener(object : ConfirmDialog.ConfirmListener {

                override fun onConfirm(dialog: BaseDialog?) {

                    PayPasswordDialog.Builder(activity)
                        .setTitle(StringDecoder.decode("", ""))
                        .setMessage(if (userType == null) "${amount}${selectedData?.name}" else null)
                        .setListener(object : PayPasswordDialog.Listener {
                            override fun onConfirm(dialog: BaseDialog?, password: String) {

                                if (userType == StringDecoder.decode("", "")) {
                                    submitVip(id, password)
                                } else {
                                    submitGive(id, amount, password)
                                }

                            }
                        })
                        .show()

                }
            })
            .show()
    }

    /**
     * Posts the transfer with the selected item's code. On success it sets RESULT_OK and subtracts
     * the amount locally, so a balance of 20 after giving 5 shows 15 without a reload.
     */
    fun submitGive(
        id: String?,
        amount: Int,
        password: String?
    ) {

        Http.post(this).api(
            VipGiveDataApi(
                selectedData?.code,
                amount,
                id,
                password,
            )
        ).request(object : HttpCallback2<HttpData<List<VipGiveData>>>(this) {

            override fun onSucceed(data: HttpData<List<VipGiveData>>) {

                setResult(Activity.RESULT_OK)

                selectedData?.run {
                    selectedData!!.balance = this.balance - amount
                }

                refreshBalanceView()

                ConfirmDialog.DialogBuilder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage("")
                    .show()
            }
        })

    }

    /**
     * Posts the VIP grant for the selected code. Unlike submitGive, it changes no local balance
     * and only sets the result and shows a dialog.
     */
    fun submitVip(id: String?, password: String?) {

        Http.post(this).api(
            VipGiveVipApi(
                selectedData?.code,
                id,
                password,
            )
        ).request(object : HttpCallback2<HttpData<List<VipGiveData>>>(this) {

            override fun onSucceed(data: HttpData<List<VipGiveData>>) {

                setResult(Activity.RESULT_OK)

                ConfirmDialog.DialogBuilder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage("")
                    .show()
            }
        })

    }

    /**
     * Loads the icon through Glide only when it is non-empty, so an empty icon keeps the previous
     * image. It then writes the name and a label made of a decoded prefix, the name and the
     * balance.
     */
    fun refreshBalanceView() {
        if (!TextUtils.isEmpty(selectedData?.icon)) {
            GlideApp.with(activity)
                .load(selectedData?.icon)
                .into(ivType!!)
        }

        tvType?.run {
            text = selectedData?.name
        }

        amountView?.run {
            text = "${StringDecoder.decode("", "")}${selectedData?.name}:${selectedData?.balance}"
        }

    }
}
