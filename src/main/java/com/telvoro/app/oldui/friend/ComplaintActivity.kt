/*
 * Collects a complaint about a target: it loads the selectable report reasons from the server,
 * lets the user pick one, type a description and attach images, then uploads any images and posts
 * the complaint as JSON. The request for reasons depends on reportType, which initView reads from
 * the launch extras, so that value must be set before loadReportTypes runs. On submit, validation
 * runs first, then images are uploaded, and only their returned URLs go into the final request. A
 * successful post returns RESULT_OK with the launching intent and finishes; any failure hides the
 * loading indicator and shows the error.
 */
package com.telvoro.app.oldui.friend

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.telvoro.app.R
import com.telvoro.app.entity.common.ReportTypeBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.adapter.GridImageAdapter
import com.telvoro.common.ui.dialog.SinglePickersDialog
import com.telvoro.common.widget.LimitCountEditTextView
import com.zhouyou.http.cache.model.CacheMode
import kotlin.jvm.JvmStatic
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UploadHelper

@Route(path = "/app/complain")
class ComplaintActivity : AppActivity() {

    private var targetId: String? = null
    /**
     * Chooses which endpoint and target-id key submitComplaint uses (1, 2, 3 or anything else) and
     * whether images are required (not for 3 and 4); initView replaces this 0 with the extra,
     * defaulting to 1.
     */
    private var reportType: Int = 0
    private var imageAdapter: GridImageAdapter<LocalMedia>? = null
    /**
     * Stays null until reasons load or the user picks one; submit refuses to proceed while it is
     * null.
     */
    private var selectedReportType: ReportTypeBean? = null
    /**
     * Replaced wholesale on each successful load; the picker does nothing while it is empty.
     */
    private val reportTypes = mutableListOf<ReportTypeBean>()

    private val reasonsText by lazy { findViewById<TextView>(R.id.report_reasons) }
    private val reasonsLayout by lazy { findViewById<RelativeLayout>(R.id.report_reasons_ll) }
    private val inputEditText by lazy { findViewById<LimitCountEditTextView>(R.id.input) }
    private val imageRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val numberText by lazy { findViewById<TextView>(R.id.number) }
    private val confirmText by lazy { findViewById<TextView>(R.id.confirm) }

    override fun getLayoutId(): Int = R.layout.activity_complaint

    override fun initData() {
        loadReportTypes()
    }

    override fun initView() {
        setOnClickListener(R.id.report_reasons_ll, R.id.confirm)

        targetId = getString(StringDecoder.decode("", ""))
        // Falls back to 1 when the launch intent carries no type extra.
        reportType = getInt(StringDecoder.decode("", ""), 1)

        initImageAdapter()
        initInputWatcher()
    }

    private fun loadReportTypes() {
        showLoading("")
        // The cache key includes reportType, so each type keeps its own cached reason list, and
        // type 4 sends a distinct parameter value instead of "4". With CACHEANDREMOTEDISTINCT the
        // cached list can be delivered first and the remote one afterwards if it differs, so
        // onSuccess may run twice.
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(
                    StringDecoder.decode("", ""),
                    if (reportType == 4) StringDecoder.decode("", "") else "$reportType"
                )
                .cacheKey(StringDecoder.decode("", "") + reportType)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<List<ReportTypeBean>>() {
                    override fun onSuccess(data: List<ReportTypeBean>) {
                        hideLoading()
                        // Clearing before adding keeps a second delivery, such as remote data
                        // after cache, from duplicating entries.
                        reportTypes.clear()
                        reportTypes.addAll(data)
                        // The first reason becomes the default; an empty response leaves the
                        // previous selection, which is null on first load, so submit then stops
                        // with a toast.
                        if (reportTypes.isNotEmpty()) {
                            selectedReportType = reportTypes[0]
                            reasonsText.text = selectedReportType!!.name
                        }
                    }

                    override fun onError(ex: ApiException3) {
                        hideLoading()
                        showError(ex.message)
                    }
                })
        )
    }

    private fun initInputWatcher() {
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The trim removes spaces and control characters, so input such as "   " keeps
                // confirm disabled.
                confirmText.isEnabled = s.toString().trim { it <= ' ' }.isNotEmpty()
            }
        })
    }

    private fun initImageAdapter() {
        imageAdapter = GridImageAdapter<LocalMedia>(this).apply {
            setAddIcon(R.drawable.upload_image_152135)
        }
        imageRecyclerView?.adapter = imageAdapter
    }

    /**
     * Receives clicks only for the two ids registered in initView.
     */
    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.confirm -> submit()
            R.id.report_reasons_ll -> showReportTypePicker()
        }
    }

    private fun showReportTypePicker() {
        if (reportTypes.isEmpty()) return

        SinglePickersDialog.Builder<ReportTypeBean>(this)
            .setTitle(StringDecoder.decode("", ""))
            .setData(reportTypes)
            .setFormatter(object : SinglePickersDialog.Formatter2<ReportTypeBean> {
                override fun format(index: Int, item: ReportTypeBean): CharSequence {
                    return item.name
                }
            })
            .setOnSelectListener(object : SinglePickersDialog.SelectListener<ReportTypeBean> {
                override fun onSelected(index: Int, item: ReportTypeBean) {
                    selectedReportType = item
                    reasonsText.text = item.name
                }
            })
            .show()
    }

    private fun submit() {
        val typeInfo = selectedReportType
        if (typeInfo == null) {
            showToast(StringDecoder.decode("", ""))
            return
        }

        // Re-checked here even though the watcher already gates the confirm button.
        val content = inputEditText.text.toString().trim { it <= ' ' }
        if (content.isEmpty()) {
            showToast(StringDecoder.decode("", ""))
            return
        }

        // Images are optional only for report types 3 and 4
        val images = imageAdapter?.data
        if (images.isNullOrEmpty() && reportType != 3 && reportType != 4) {
            showToast(StringDecoder.decode("", ""))
            return
        }

        showLoading(StringDecoder.decode("", ""))
        // Without images, which for types other than 3 and 4 the check above already rejects, an
        // empty URL list is posted directly; otherwise the images are uploaded first and
        // submitComplaint receives their URLs.
        if (images!!.isEmpty()) {
            submitComplaint(mutableListOf())
        } else {
            UploadHelper.uploadMediaList(getActivity(), images, object : UploadHelper.UploadCallback() {
                override fun onSuccess(urls: List<String>) {
                    submitComplaint(urls)
                }

                override fun onFailure(message: String?) {
                    // Upload failure hides the loading indicator here because submitComplaint,
                    // which would hide it, never runs.
                    hideLoading()
                    showError(message)
                }
            })
        }
    }

    private fun submitComplaint(imageUrls: List<String>) {
        val params = HashMap<String, Any?>()
        // The text is read again at post time, after any upload has finished, rather than passed
        // in from submit.
        val content = inputEditText.text.toString().trim { it <= ' ' }

        params[StringDecoder.decode("", "")] = content
        // Safe to dereference only because submit has already checked that a reason is selected.
        params[StringDecoder.decode("", "")] = selectedReportType!!.id
        params[StringDecoder.decode("", "")] = imageUrls
        params[StringDecoder.decode("", "")] = reportType

        // The target id is stored under a type-specific key and the endpoint is chosen the same
        // way: type 2 takes the second branch, while 4, 0 or any other value falls to the else
        // branch.
        val api: String = when (reportType) {
            1 -> {
                params[StringDecoder.decode("", "")] = targetId
                StringDecoder.decode("", "")
            }
            2 -> {
                params[StringDecoder.decode("", "")] = targetId
                StringDecoder.decode("", "")
            }
            3 -> {
                params[StringDecoder.decode("", "")] = targetId
                StringDecoder.decode("", "")
            }
            else -> {
                params[StringDecoder.decode("", "")] = targetId
                StringDecoder.decode("", "")
            }
        }

        addDisposable(
            HttpClient2.post(api)
                .json(Gson().toJson(params))
                .execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        hideLoading()
                        showToast(StringDecoder.decode("", ""))
                        // Hands the original launch intent back as the result data.
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onError(ex: ApiException3) {
                        hideLoading()
                        showError(ex.message)
                    }
                })
        )
    }

    private fun updateImageCount() {
        val images = imageAdapter?.data
        // One or fewer adapter entries shows a fixed text; otherwise the count is wrapped after a
        // full-width opening parenthesis, so three entries give "（3" followed by the decoded
        // suffix.
        if (images!!.size <= 1) {
            numberText.text = StringDecoder.decode("", "")
            return
        }
        numberText.text = "\uff08" + imageAdapter?.data!!.size + StringDecoder.decode("", "")
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context?, targetId: String?, reportType: Int): Intent {
            val intent = Intent(context, ComplaintActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), targetId)
            intent.putExtra(StringDecoder.decode("", ""), reportType)
            return intent
        }
    }
}
