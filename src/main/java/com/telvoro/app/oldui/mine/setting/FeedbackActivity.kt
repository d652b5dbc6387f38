/*
 * Collects a feedback category, a text and optional images, then posts them as JSON. Four check
 * boxes behave as one exclusive choice through selectFeedbackType, which stores a 1-based type. On
 * submit the text must be non-empty after trimming. Selected images are uploaded first and the
 * returned URLs go to submitFeedback. The loading indicator shown at the start is hidden on the
 * upload failure path and on both results of the post, and a successful post finishes with
 * RESULT_OK.
 */
package com.telvoro.app.oldui.mine.setting

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.adapter.GridImageAdapter
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UploadHelper

/**
 * 意见反馈
 */
class FeedbackActivity : AppActivity() {

    /**
     * List position idx stands for type idx + 1, so the order filled in initData must match the
     * tabs ll_tab1 to ll_tab4.
     */
    var typeCheckBoxes: MutableList<CheckBox?>? = null
    /**
     * 1-based type sent to the server, 1 to 4.
     */
    var feedbackType = 1
    var imageAdapter: GridImageAdapter<LocalMedia>? = null
    /**
     * Views are looked up lazily on first access, after the layout from getLayoutId is in place.
     */
    private val contentEditText: EditText? by lazy { findViewById(R.id.et_content) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recyclerView) }
    private val performanceCheckBox: CheckBox? by lazy { findViewById(R.id.iv_performance_experience) }
    private val dysfunctionCheckBox: CheckBox? by lazy { findViewById(R.id.iv_dysfunction) }
    private val productSuggestCheckBox: CheckBox? by lazy { findViewById(R.id.iv_product_suggest) }
    private val otherFeedbackCheckBox: CheckBox? by lazy { findViewById(R.id.iv_other_feedback) }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.tv_right_text -> {
                // Trimming drops every char up to and including space, so text of only whitespace
                // or control characters counts as empty.
                val byContent = contentEditText!!.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(byContent)) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                uploadImagesAndSubmit()
            }
            R.id.ll_tab1 -> selectFeedbackType(1)
            R.id.ll_tab2 -> selectFeedbackType(2)
            R.id.ll_tab3 -> selectFeedbackType(3)
            R.id.ll_tab4 -> selectFeedbackType(4)
        }
    }

    private fun selectFeedbackType(index: Int) {
        feedbackType = index
        // Example: index 3 checks only position 2, the product suggestion box, and unchecks the
        // other three.
        for (idx in typeCheckBoxes!!.indices) {
            val cb = typeCheckBoxes!![idx]!!
            // The list is read with !!, so it must already be filled in initData before any tab
            // click.
            cb.isChecked = index == idx + 1
        }
    }

    private fun uploadImagesAndSubmit() {
        showLoading("")
        val selectList: List<LocalMedia>? = imageAdapter?.getData()
        // With no adapter or no picked images, the upload is skipped and feedback is posted with
        // an empty URL list.
        if (selectList == null || selectList.isEmpty()) {
            submitFeedback(ArrayList<String>())
            return
        }
        UploadHelper.uploadMediaList(activity, selectList, object : UploadHelper.UploadCallback() {
            override fun onSuccess(list: List<String>) {
                submitFeedback(list)
            }

            // On upload failure nothing is posted; the message is shown and the form stays open.
            override fun onFailure(message: String?) {
                hideLoading()
                toast(message)
            }
        })
    }

    private fun setupImageAdapter() {
        imageAdapter = GridImageAdapter<LocalMedia>(this)

        recyclerView?.adapter = imageAdapter
    }

    override fun initView() {
        this.setOnClickListener(R.id.tv_right_text, R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4)
    }

    override fun initData() {
        setupImageAdapter()
        typeCheckBoxes = ArrayList<CheckBox?>()
        typeCheckBoxes?.add(performanceCheckBox)
        typeCheckBoxes?.add(dysfunctionCheckBox)
        typeCheckBoxes?.add(productSuggestCheckBox)
        typeCheckBoxes?.add(otherFeedbackCheckBox)
        selectFeedbackType(1)
    }

    private fun submitFeedback(urlList: List<String>) {
        // Holds the type, the content re-read and trimmed at submit time, and the URL list,
        // serialized with Gson as the request body.
        val params = HashMap<String, Any>();
        params.put(StringDecoder.decode("", ""), feedbackType)
        params.put(StringDecoder.decode("", ""), contentEditText!!.getText().toString().trim({ it <= ' ' }))
        params.put(StringDecoder.decode("", ""), urlList)

        addDisposable(HttpClient2.post(StringDecoder.decode("", "")).json(Gson().toJson(params))
            .execute(object : ResponseCallback<Any>() {
                override fun onError(e: ApiException3) {
                    hideLoading()
                    toast(e.message)
                }

                override fun onSuccess(result: Any) {
                    hideLoading()
                    toast(StringDecoder.decode("", ""))
                    // Returns the launching intent with RESULT_OK so the caller can react to a
                    // successful submit.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }))
    }
}
