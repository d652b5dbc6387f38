/*
 * Collects a name and an ID number, runs face verification and marks the stored member as
 * authenticated once the server confirms it. A commit click checks both fields, then sends them
 * with device meta info to MemberApi.faceVerify to get a certify ID. That ID is passed to the
 * ZIMFacade face flow, and SDK code 1000 leads to checkFaceResult, which asks the server for the
 * verdict. On success, a dialog's confirm either closes the host activity with RESULT_OK or moves
 * the host to its next step, depending on hasInitialPage.
 */
package com.telvoro.app.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.telvoro.app.R
import com.telvoro.app.http.api.MemberApi
import com.telvoro.app.http.model.FaceBean
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.ui.dialog.MessageDialogs.MessageDialog
import unnamed.ApiException3
import unnamed.EditTextUtils
import unnamed.IdCardUtils
import unnamed.Logger
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UserInfoManager

class PerfectAvatarAuthFragment : AppFragment<PerfectInformationActivity>() {
    companion object {
        /**
         * The arguments bundle is empty, and no arguments are read anywhere in this class.
         */
        fun newInstance(): PerfectAvatarAuthFragment {
            val fragment = PerfectAvatarAuthFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These views are looked up lazily on first access and may be null, so every use goes through
     * a safe call.
     */
    private val commitButton by lazy { findViewById<Button>(R.id.btn_commit) }
    private val nameEdit by lazy { findViewById<EditText>(R.id.et_name) }
    private val idcEdit by lazy { findViewById<EditText>(R.id.et_idc) }
    override fun onValidClick(view: View) {
        when(view.id){
            R.id.btn_commit->{
                val otherName = nameEdit?.text.toString().trim()
                if (TextUtils.isEmpty(otherName)) {
                    // An empty name shows one of two toasts, chosen by whether the host has an
                    // initial page, and returns before any network call.
                    val perfectInformationActivity = attachActivity as PerfectInformationActivity
                    if (perfectInformationActivity.hasInitialPage()){
                        ToastUtils.show(StringDecoder.decode("",""))
                    }else {
                        ToastUtils.show(StringDecoder.decode("",""))
                    }
                    return
                }
                val realName = otherName.replace(StringDecoder.decode("",""), StringDecoder.decode("",""))
                        .replace(StringDecoder.decode("",""), StringDecoder.decode("",""))
                val otherIdcode = idcEdit?.text.toString().trim()
                val otherIdCode = otherIdcode.uppercase()
                val msg: String =
                        IdCardUtils.validateIdCardInRange(otherIdCode, 100, 18)
                // Any message that differs from the decoded value is treated as a validation
                // failure and shown as it is.
                if (msg != StringDecoder.decode("","")) {
                    ToastUtils.show(msg)
                    return
                }
                // The SDK's device meta info is sent with the name and ID, and the returned
                // FaceBean supplies the certify ID that verify uses.
                val metaInfos = ZIMFacade.getMetaInfos(requireContext())
                MemberApi.faceVerify(attachActivity as AppActivity, realName, otherIdcode, metaInfos, object : ResponseCallback<FaceBean>(){

                    override fun onSuccess(t: FaceBean?) {
                        val zimFacade= ZIMFacadeBuilder.create(requireContext())
                        // A null FaceBean passes a null certify ID. Only response code 1000 goes
                        // on to the server-side check; any other code shows its code, msg and
                        // reason in a toast and the log.
                        zimFacade.verify(t?.getCertifyId(), true,null){ response->
                            if (1000==response.code){
                                Logger.i(StringDecoder.decode("",""),StringDecoder.decode("",""))
                                //通知业务后台刷脸结果
                                checkFaceResult()
                            }else{
                                toast(
                                        StringDecoder.decode("","")+response.code+StringDecoder.decode("","")+response.msg+StringDecoder.decode("","")+response.reason)
                                Logger.i(StringDecoder.decode("",""),
                                        StringDecoder.decode("","")+response.code+StringDecoder.decode("","")+response.msg+StringDecoder.decode("","")+response.reason)
                            }
                            // The lambda's value is the callback's boolean result, and it is true
                            // on both branches.
                            true
                        }
                    }

                    // A failed request only shows a toast, and nothing is retried.
                    override fun onError(e: ApiException3?) {
                        toast(e?.message)
                    }
                })

            }
        }
    }

    /**
     * Asks the backend for the outcome of the face check, and only type 1 counts as success.
     */
    fun checkFaceResult() {
        MemberApi.faceResult(attachActivity as AppActivity, object : ResponseCallback<FaceBean>(){
            override fun onSuccess(t: FaceBean?) {
                if (t?.getType()==1) {
                    // The member flag is set and saved before the dialog appears, so the stored
                    // record changes however the dialog is closed.
                    UserInfoManager.getInstance().member.idCardAuthen = StringDecoder.decode("","")
                    UserInfoManager.getInstance().saveMember()
                    MessageDialog(requireContext())
                        .setTitle(StringDecoder.decode("",""))
                        .setMessage(StringDecoder.decode("",""))
                        .setConfirmText(if (attachActivity!!.hasInitialPage()) StringDecoder.decode("","") else StringDecoder.decode("","") + getString(R.string.app_name))
                        .setListener(object: ConfirmDialog.ConfirmListener{
                            override fun onConfirm(dialog: BaseDialog?) {
                                // The same hasInitialPage check decides the action: return
                                // RESULT_OK and finish, or call onNextClick to go on.
                                if (attachActivity?.hasInitialPage() == true) {
                                    attachActivity?.setResult(Activity.RESULT_OK)
                                    attachActivity?.finish()
                                } else {
                                    attachActivity?.onNextClick()
                                }
                            }
                        })
                        .show()
                }else {
                    // Any other type, including a null bean, shows the server's message or
                    // fallback text and changes no state.
                    ConfirmDialog.DialogBuilder(requireContext()).setTitle(StringDecoder.decode("",""))
                        .setMessage(t?.getMsg()?:StringDecoder.decode("",""))
                        .show()
                }
            }

            override fun onError(e: ApiException3?) {
                toast(e?.message)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.perfect_avatar_auth_fragment

    /**
     * Registers the commit click, limits the name to 17 characters and keeps the ID field in upper
     * case.
     */
    override fun initView() {
        setOnClickListener(R.id.btn_commit)
        EditTextUtils.setMaxLength(nameEdit, 17)
        idcEdit?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The watcher is removed during setText; otherwise the replacement would fire
                // onTextChanged again and loop without end.
                idcEdit?.removeTextChangedListener(this)
                idcEdit?.setText(s.toString().uppercase())
                // The caret moves to the end of the changed span: typing one character at index 5
                // gives start 5 and count 1, so the caret lands at 6.
                idcEdit?.setSelection(start + count)
                idcEdit?.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        // The commit button's label changes only when the host has an initial page.
        val perfectInformationActivity = attachActivity as PerfectInformationActivity
        if (perfectInformationActivity.hasInitialPage()){
            commitButton?.text = StringDecoder.decode("","")
        }
        // The IME Done key on the ID field submits like a tap, but only if the button exists and
        // is enabled. Returning true consumes the action, while false leaves it to default
        // handling.
        idcEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val button: Button? = commitButton
                if (button != null && button.isEnabled){
                    onClick(button)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    /**
     * Installs the face SDK on the application during data setup, which comes before the user can
     * submit.
     */
    override fun initData() {
        ZIMFacade.install(requireActivity().application)
    }
}
