/*
 * Screen for adding or editing a bank card. initData reads a PayBankItem extra: if one is present,
 * the screen enters edit mode, fills the fields and shows a right title action that confirms and
 * deletes the card; otherwise it stays in add mode. The commit button and the phone field's Done
 * key both run one validation sequence, which stops at the first bad field. Once every field is
 * valid, the button is disabled and an add (POST) or update (PUT) request is sent, depending on
 * whether the item has an id. On success the screen returns RESULT_OK and finishes; on failure the
 * button is enabled again.
 */
package com.telvoro.payment.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.hjq.bar.TitleBar
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.payment.R
import com.telvoro.payment.http.BankAddApi
import com.telvoro.payment.http.BankDeleteApi
import com.telvoro.payment.http.BankUpdateApi
import com.telvoro.payment.http.PayBankItem
import java.util.Locale
import unnamed.AppPermissions
import unnamed.HttpCallback2
import unnamed.Http
import unnamed.IdCardUtils
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.isMobileNumber

class PayBankEditActivity : AppActivity() {

    private val nameEdit by lazy { findViewById<EditText?>(R.id.et_name) }

    private val identityCardEdit by lazy { findViewById<EditText?>(R.id.identityCard) }

    private val phoneEdit by lazy { findViewById<EditText?>(R.id.et_phone) }

    private val cardNoEdit by lazy { findViewById<EditText?>(R.id.et_card) }

    private val commitButton by lazy { findViewById<Button?>(R.id.btn_commit)  }

    /**
     * Null in add mode. Its id decides between add and update on commit, and it also supplies the
     * id for delete.
     */
    private var bankItem: PayBankItem? = null

    companion object {
        @JvmField
        val EXTRA_BANK_ITEM = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_BANK_TYPE = StringDecoder.decode("", "")

        fun createIntent(
            context: Context?,
            item: PayBankItem?,
            bankType: String?,
        ): Intent {
            return Intent(context, PayBankEditActivity::class.java)
                .putExtra(StringDecoder.decode("", ""), item)
                .putExtra(StringDecoder.decode("", ""), bankType)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_bank_edit_activity
    }


    override fun initData() {
        // The safe cast makes a missing extra, or one of another type, come out as null, which
        // means add mode.
        bankItem = getSerializable(EXTRA_BANK_ITEM) as? PayBankItem
        if (bankItem != null) {
            setTitle(StringDecoder.decode("", ""))

            cardNoEdit?.setText(bankItem?.card_no)
            if (cardNoEdit != null) {
                // Moves the cursor to the end of the filled text; the length falls back to 0 if
                // the view lookup returns null.
                cardNoEdit?.setSelection(cardNoEdit?.length() ?: 0)
            }
            nameEdit?.setText(bankItem?.name)
            if (nameEdit != null) {
                nameEdit?.setSelection(nameEdit?.length() ?: 0)
            }
            identityCardEdit?.setText(bankItem?.id_card)
            if (identityCardEdit != null) {
                identityCardEdit?.setSelection(identityCardEdit?.length() ?: 0)
            }
            phoneEdit?.setText(bankItem?.phone ?: null)
            if (phoneEdit != null) {
                phoneEdit?.setSelection(phoneEdit?.length() ?: 0)
            }

            // The right title is shown only in edit mode and is the entry point for onRightClick's
            // delete flow.
            titleBar?.setRightTitle(StringDecoder.decode("", ""))

        } else {
            setTitle(StringDecoder.decode("", ""))
            // Clears the right title in add mode.
            titleBar?.setRightTitle("")


        }

    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit)
        setTitle(StringDecoder.decode("", ""))
        // Filters run in array order, so the pattern filter rejects matching input first and then
        // the length is capped at 17 characters.
        nameEdit?.filters = arrayOf(
            PatternInputFilter(),
            InputFilter.LengthFilter(17)
        )


        identityCardEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 转为大写，替换期间移除监听以免重复触发
                identityCardEdit?.removeTextChangedListener(this)
                // Uppercases the whole text on every change. The listener is removed first because
                // setText would otherwise call onTextChanged again and loop.
                identityCardEdit?.setText(s.toString().uppercase(Locale.getDefault()))
                // start + count is the end of the newly inserted text. For example, typing one
                // character at index 17 puts the cursor at 18.
                identityCardEdit?.setSelection(start + count)
                identityCardEdit?.addTextChangedListener(this)
            }
            override fun afterTextChanged(s: Editable) {}
        })
        phoneEdit?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                when (actionId) {
                    // The Done key submits only while the commit button is enabled, so it cannot
                    // start a second request while one is in flight.
                    EditorInfo.IME_ACTION_DONE -> {
                        commitButton?.let {
                            if (it.isEnabled) {
                                hideKeyboard(phoneEdit)
                                // Reuses the button's click handling and returns true so the key
                                // event is consumed. In every other case false is returned and the
                                // default editor action runs.
                                onClick(it)
                                return true
                            }
                        }
                    }

                }
                return false
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 reloads the form, by re-running initData.
        if (requestCode == 100) {
            initData()
        }
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // Returns early when AppPermissions.isValidClick() reports false, so no dialog opens.
        if (!AppPermissions.isValidClick()) {
            return
        }
        ConfirmDialog.DialogBuilder(getActivity())
            .setMessage(StringDecoder.decode("", ""))
            .setTitle(StringDecoder.decode("", ""))
            .setListener(object : ConfirmDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // The DELETE request is sent only after the user confirms. Success is handled
                    // by BankDeleteCallback, which closes this screen.
                    Http.delete(getActivity())
                        .api(BankDeleteApi(bankItem?.id))
                        .request(BankDeleteCallback(this@PayBankEditActivity, getActivity()))
                }
            })
            .show()
    }

    override fun onValidClick(v: View) {
        when (v.id) {

            R.id.btn_commit -> {
                // Fields are checked in order: card number, name, ID card, ID card validity, phone
                // present, phone format. The first failure shows a toast and returns before the
                // button is disabled.
                val cardNo = cardNoEdit?.text.toString().trim()

                if ((TextUtils.isEmpty(cardNo))) {
                    toast(StringDecoder.decode("", ""))
                    return
                }

                val name = nameEdit?.text.toString().trim()
                if ((TextUtils.isEmpty(name))) {
                    toast(StringDecoder.decode("", ""))
                    return
                }

                val identityCard = identityCardEdit?.text.toString().trim()
                if ((TextUtils.isEmpty(identityCard))) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                // The ID card check runs on the uppercased text. Any result other than the decoded
                // value it is compared with is shown directly as the error message.
                val validateIdCard = IdCardUtils.validateIdCard(identityCard.uppercase(Locale.getDefault()))
                if (validateIdCard != StringDecoder.decode("", "")) {
                    ToastUtils.show(validateIdCard)
                    return
                }

                val phone = phoneEdit?.text.toString().trim()
                if ((TextUtils.isEmpty(phone))) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                if (!phone.isMobileNumber()) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                // Disabling the button here blocks duplicate submits until the request finishes.
                // Only onFail enables it again, because success finishes the screen.
                commitButton?.setEnabled(false)

                // TextUtils.isEmpty treats null and "" the same way, so a missing item or an item
                // without an id leads to the add request.
                if (TextUtils.isEmpty(bankItem?.id)) {
                    Http.post(this).api(
                        BankAddApi(
                            cardNo,
                            name,
                            identityCard,
                            phone,
                            getString(EXTRA_BANK_TYPE)
                        )
                    )
                        .request(
                            object : HttpCallback2<HttpData<Any>>(this) {
                                public override fun onSucceed(data: HttpData<Any>) {
                                    toast(StringDecoder.decode("", ""))
                                    setResult(RESULT_OK)
                                    finish()
                                }

                                public override fun onFail(e: Throwable?) {
                                    // Runs the base failure handling first and then enables the
                                    // button again so the user can retry.
                                    super.onFail(e)
                                    commitButton?.setEnabled(true)

                                }
                            })
                } else {

                    // The update sends the existing item's id together with the edited field
                    // values.
                    Http.put(this).api(
                        BankUpdateApi(
                            cardNo,
                            name,
                            identityCard,
                            phone,
                            bankItem?.id,
                            getString(EXTRA_BANK_TYPE)
                        )
                    )
                        .request(
                            object : HttpCallback2<HttpData<Any>>(this) {
                                public override fun onSucceed(data: HttpData<Any>) {
                                    toast(StringDecoder.decode("", ""))
                                    setResult(RESULT_OK)

                                    finish()
                                }

                                public override fun onFail(e: Throwable?) {
                                    super.onFail(e)
                                    commitButton?.setEnabled(true)

                                }
                            })
                }
            }
        }
    }

}
