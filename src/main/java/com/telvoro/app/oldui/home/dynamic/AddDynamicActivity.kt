/*
 * Lets the user compose a post from text plus up to nine pictures or one video, with an optional
 * location and topics, then uploads any media and submits the post as JSON. The mode decides which
 * views show, when Send is enabled and which upload chain runs; it starts from the launching
 * intent and changes when media is picked, the video is deleted or the last picture is removed.
 * picItems is shared by the grid adapter, the drag callback and the upload step, with itemType 0
 * for the trailing add slot and 1 for a picture. Each upload chain writes into params and ends in
 * submitDynamic unless an upload fails.
 */
package com.telvoro.app.oldui.home.dynamic

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeAddress
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.telvoro.app.R
import com.telvoro.app.adapter.home.NineGridAdapter
import com.telvoro.app.entity.circle.CirclePicItem
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.app.ui.activity.VideoPlayActivity
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.maplib.ChooseMapActivity
import com.telvoro.maplib.MapManager
import java.io.Serializable
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ImagePreviewHelper
import unnamed.ImageLoader2
import unnamed.ImageSelectHelper
import unnamed.ResponseCallback
import unnamed.ShareHelper
import unnamed.UploadHelper
import unnamed.VideoUploader
import unnamed.q73

class AddDynamicActivity : AppBindingActivity<com.telvoro.app.databinding.DynamicAddActivityBinding>(), TextWatcher {
    /**
     * Grid backing list handed to NineGridAdapter by reference, so edits here followed by
     * notifyDataSetChanged update the grid; when fewer than maxPicCount pictures are present, the
     * last entry is an add slot.
     */
    private val picItems = mutableListOf<CirclePicItem>()
    private var adapter: NineGridAdapter? = null
    private val maxPicCount = 9
    private var picCount = 0
    private var latitude = 0.toDouble()
    private var longitude = 0.toDouble()
    private var location = ""
    private val topics: MutableList<TopicBean> = mutableListOf()
    /**
     * One of MODE_TEXT, MODE_PIC or MODE_VIDEO; read by updateSendButton, refreshMediaView and the
     * send dispatch.
     */
    private var mode = MODE_TEXT
    private var picPaths: MutableList<String>? = null
    private var videoPath: String? = null
    /**
     * Request body shared across the asynchronous upload callbacks; upload results are stored here
     * first, and submitDynamic adds the text, place and topic fields just before posting.
     */
    private val params = HashMap<String, Any>()

    override fun onValidClick(v: View) {
        if (v == binding.btnSend) {
            // Text mode stops here with a toast, before the loading indicator is shown.
            if (mode == MODE_TEXT) {
                showToast(q73.do__5("", ""))
                return
            }
            showLoading("")
            // Picture and video modes upload their media first; each upload chain calls
            // submitDynamic only after every upload it starts has succeeded.
            when (mode) {
                MODE_TEXT -> {
                    params[q73.do__5("", "")] = 2
                    submitDynamic()
                }
                MODE_PIC -> {
                    params[q73.do__5("", "")] = 1
                    uploadPicsThenSubmit()
                }
                MODE_VIDEO -> {
                    params[q73.do__5("", "")] = 1
                    uploadVideoThenSubmit()
                }
            }
        }
        else if (v == binding.ivPlay) {
            VideoPlayActivity.startActivity(activity, videoPath)
        }
        else if (v == binding.ivDeleteVideo) {
            // Removing the video drops back to text mode and rebuilds an empty grid holding only
            // the add slot, so the user can pick media again.
            mode = MODE_TEXT
            binding.recyclerView.visibility = View.VISIBLE
            binding.rlVideo.visibility = View.GONE
            setupPicAdapter()
            updateSendButton()
        }
        else if (v == binding.llLocation) {
            // The picked place replaces the default coordinates and name that initData took from
            // MapManager.
            ChooseMapActivity.launch(activity, object : ChooseMapActivity.PoiSelectListener {
                override fun onPoiSelected(poi: PoiItem?, address: RegeocodeAddress?) {
                    latitude = poi!!.latLonPoint.latitude
                    longitude = poi.latLonPoint.longitude
                    location = poi.title
                    binding.ivLocation.setImageResource(R.drawable.location_select_ic)
                    binding.tvLocation.setTextColor(ContextCompat.getColor(this@AddDynamicActivity.activity, R.color.common_app_accent_color))
                    binding.tvLocation.text = location
                }
            })
        }
        else if (v == binding.llTopic) {
            Log.i(q73.do__5("", ""), "")
            updateTopicView()
        }
    }

    /**
     * Completes params and posts it as JSON; the request is registered through addDisposable, and
     * on success it hides the loading indicator, broadcasts an EventBus event, returns RESULT_OK
     * and finishes, while on error it only hides loading and shows the message.
     */
    private fun submitDynamic() {
        val content = binding.editTextContent.text.toString()
        params[q73.do__5("", "")] = content
        // Coordinates are sent as strings built from the doubles, so an unset position goes out as
        // "0.0".
        params[q73.do__5("", "")] = "$longitude"
        params[q73.do__5("", "")] = "$latitude"
        params[q73.do__5("", "")] = location
        // The topic id list is added only when at least one topic is selected.
        if (topics.isNotEmpty()) {
            val topicIds = mutableListOf<String>()
            topics.forEach { topic ->
                topicIds.add(topic.id)
            }
            params[q73.do__5("", "")] = topicIds
        }
        addDisposable(HttpClient2.post(q73.do__5("", ""))
            .json(Gson().toJson(params))
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    dismissLoading()
                    EventBus.getDefault().post(q73.do__5("", ""))
                    setResult(RESULT_OK, Intent())
                    finish()
                }

                override fun onError(err: ApiException3) {
                    dismissLoading()
                    showError(err.message)
                }
            }))
    }

    override fun initData() {
        // Mode comes from the extra written by the companion factories and defaults to MODE_TEXT
        // when absent.
        mode = getInt(q73.do__5("", ""), MODE_TEXT)
        picPaths = getSerializable(q73.do__5("", "")) as MutableList<String>?
        videoPath = getString(q73.do__5("", ""))
        // A single topic passed in the intent becomes the first selected topic.
        val topic = getSerializable(q73.do__5("", "")) as TopicBean?
        if (topic != null) {
            topics.add(topic)
        }
        updateTopicView()
        refreshMediaView()
        updateSendButton()
        // Starts from the current MapManager position; when no POI is known, the place name falls
        // back to the district, or an empty string if that is null.
        latitude = MapManager.getInstance().getLatitude()
        longitude = MapManager.getInstance().longitude
        if (MapManager.getInstance().location != null) {
            val poi = MapManager.getInstance().location!!
            location = poi.poiName
            binding.ivLocation.setImageResource(R.drawable.location_select_ic)
            binding.tvLocation.setTextColor(ContextCompat.getColor(activity, R.color.common_app_accent_color))
            binding.tvLocation.text = location
        } else {
            location = MapManager.getInstance().district ?: ""
        }
    }

    override fun initView() {
        binding.editTextContent.addTextChangedListener(this)
        // Setting the text fires afterTextChanged, so the Send button state is evaluated once even
        // before the user types.
        binding.editTextContent.setText("")
        setOnClickListener(binding.btnSend, binding.ivPlay, binding.ivDeleteVideo, binding.llLocation, binding.llTopic)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 only recolors the topic hint; request 101 replaces the topic list.
        if (resultCode == RESULT_OK && requestCode == 100) {
            binding.tvTopicHint.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            val topics = data?.getSerializableExtra(q73.do__5("", "")) as MutableCollection<TopicBean>?
            if (topics != null && topics.isNotEmpty()) {
                this.topics.clear()
                this.topics.addAll(topics)
            }
            updateTopicView()
        }
    }

    /**
     * Shows the grid or the video cover for the current mode and, in picture mode, rebuilds the
     * grid from picPaths.
     */
    fun refreshMediaView() {
        when (mode) {
            MODE_TEXT -> {
                binding.recyclerView.visibility = View.GONE
                binding.rlVideo.visibility = View.GONE
                return
            }

            // Checked after MODE_TEXT, so this branch catches MODE_VIDEO and any value outside
            // 0..1, and it requires videoPath to be set.
            !in MODE_TEXT..MODE_PIC -> {
                binding.recyclerView.visibility = View.GONE
                binding.rlVideo.visibility = View.VISIBLE
                ImageLoader2.loadDefault(activity, videoPath!!, binding.ivVideoCover)
                return
            }

            MODE_PIC -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.rlVideo.visibility = View.GONE
                setupPicAdapter()
                // Drops the add slot that setupPicAdapter just inserted; e.g. three paths give
                // [slot] → [] → [p1,p2,p3] → [p1,p2,p3,slot].
                picItems.removeAt(picItems.size - 1)
                for (path in picPaths!!) {
                    picItems.add(CirclePicItem(1, path))
                }
                // The add slot is appended only while fewer than maxPicCount entries exist, so
                // nine pictures leave no slot.
                if (picItems.size < maxPicCount) {
                    picItems.add(CirclePicItem(0, null))
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        // Clears the picture library's cache directory before the activity is torn down.
        PictureFileUtils.deleteAllCacheDirFile(activity)
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        updateSendButton()
    }

    /**
     * Resets picItems to a lone add slot and attaches a new three-column grid, adapter and drag
     * helper each time it is called.
     */
    private fun setupPicAdapter() {
        picItems.clear()
        picItems.add(CirclePicItem(0, null))
        val layoutManager = GridLayoutManager(activity, 3)
        adapter = NineGridAdapter(R.layout.item_nine_grid_pic, picItems, layoutManager, 50)
        val itemTouchHelper = ItemTouchHelper(ItemCallback(adapter!!))
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (picItems[position].itemType == 0) {
                // Counts how many more pictures may be picked: with [p1,p2,p3,slot] the last item
                // is a slot, so 9 - (4 - 1) = 6.
                val picCount = if (picItems[picItems.size - 1].itemType == 0) this.maxPicCount - (picItems.size - 1) else this.maxPicCount - picItems.size
                // A grid holding only the add slot has no media yet, so a picker that can return
                // either one video or several images is opened; otherwise only more images may be
                // added.
                if (picItems.size == 1) {
                    ShareHelper.getInstance()?.requestPermissions(activity, object : ShareHelper.SelectionListener {
                        override fun onSingleSelected(media: LocalMedia) {
                            mode = MODE_VIDEO
                            videoPath = media.path
                            refreshMediaView()
                        }

                        // Multiple images replace picPaths, and refreshMediaView rebuilds the grid
                        // from them.
                        override fun onMultiSelected(medias: List<LocalMedia>) {
                            mode = MODE_PIC
                            if (picPaths == null) {
                                picPaths = mutableListOf()
                            }
                            picPaths!!.clear()
                            for (media in medias) {
                                picPaths!!.add(ImageSelectHelper.getRealPath(media))
                            }
                            refreshMediaView()
                        }

                        override fun onCancelled() {}
                    })
                } else {
                    selectPictures(picCount)
                }
            } else {
                // Tapping a picture previews the pictures only, skipping the add slot.
                val pics: MutableList<String> = ArrayList()
                for (pic in picItems) {
                    if (pic.itemType == 1) {
                        pics.add(pic.localPath)
                    }
                }
                ImagePreviewHelper.showInRecyclerView(activity, pics, position, binding.recyclerView!!, R.id.iv_pic_item)
            }
        }
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            // Remove selected pic
            if (picItems[picItems.size - 1].itemType != 0) {
                picItems.removeAt(position)
                picItems.add(CirclePicItem(0, null))
            } else {
                picItems.removeAt(position)
            }
            // Only the add slot is left, so the post falls back to text mode.
            if (picItems.size == 1) {
                mode = MODE_TEXT
            }
            this.adapter!!.notifyDataSetChanged()
            updateSendButton()
        }
    }

    /**
     * Appends picked images before the add slot and re-adds the slot while under the limit; an
     * empty result changes nothing.
     */
    private fun selectPictures(picCount: Int) {
        ImageSelectHelper.pickImages(this, picCount, null, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                if (result.isNotEmpty()) {
                    picItems.removeAt(picItems.size - 1)
                    for (media in result) {
                        picItems.add(CirclePicItem(1,
                            ImageSelectHelper.getRealPath(media)))
                    }
                    if (picItems.size < maxPicCount) {
                        picItems.add(CirclePicItem(0, null))
                    }
                    adapter!!.notifyDataSetChanged()
                    updateSendButton()
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Enables Send from the mode: text needs content, pictures need more than one grid entry (a
     * picture beside the slot) or content, and video needs a path.
     */
    private fun updateSendButton() {
        val content = binding.editTextContent.text.toString()
        val canSend: Boolean
        canSend = when (mode) {
            MODE_TEXT -> {
                !TextUtils.isEmpty(content)
            }

            MODE_PIC -> {
                picItems.size - 1 > 0 || !TextUtils.isEmpty(content)
            }

            MODE_VIDEO -> {
                !TextUtils.isEmpty(videoPath)
            }

            else -> {
                false
            }
        }
        binding.btnSend.isEnabled = canSend
    }

    /**
     * Joins topic titles with commas and drops the trailing one, so "A" and "B" become "A,B,",
     * then "A,B"; with no topics the row is hidden.
     */
    private fun updateTopicView() {
        if (topics.isEmpty()) {
            binding.llTopic.visibility = View.GONE
            binding.tvTopic.text = ""
        } else {
            binding.llTopic.visibility = View.VISIBLE
            val topicStr = StringBuffer()
            for (topic in topics) {
                topicStr.append(topic.topic_title + ",")
            }
            if (topicStr.isNotEmpty()) {
                topicStr.deleteCharAt(topicStr.length - 1)
            }
            binding.tvTopic.text = topicStr.toString()
        }
    }

    /**
     * Builds LocalMedia entries only from picture items; with none left it submits at once,
     * otherwise it stores the uploaded paths list in params first.
     */
    private fun uploadPicsThenSubmit() {
        val pics = arrayListOf<LocalMedia>()
        for (pic in picItems) {
            if (pic.itemType == 1) {
                val media = LocalMedia()
                media.path = pic.localPath
                pics.add(media)
            }
        }
        if (pics.isEmpty()) {
            submitDynamic()
        } else {
            UploadHelper.uploadMediaList(activity, pics, object : UploadHelper.UploadCallback() {
                override fun onSuccess(paths: List<String>) {
                    params[q73.do__5("", "")] = paths
                    submitDynamic()
                }

                override fun onFailure(message: String?) {
                    dismissLoading()
                    showError(message)
                }
            })
        }
    }

    /**
     * Runs three steps in order: process the video, upload it, then upload a cover frame, saving
     * each upload's first returned path before submitting.
     */
    private fun uploadVideoThenSubmit() {
        if (!TextUtils.isEmpty(videoPath)) {
            val media = LocalMedia()
            media.path = videoPath
            addDisposable(VideoUploader.uploadVideo(ImageSelectHelper.getRealPath(media), object : VideoUploader.Listener {
                override fun onResult(success: Boolean, videoPath: String?, folderPath: String?, thumbPath: String?) {
                    // Replaces the local path with the path reported by the video processor, and
                    // the later upload and frame grab use this new value.
                    this@AddDynamicActivity.videoPath = videoPath
                    // Upload file
                    UploadHelper.uploadPath(this@AddDynamicActivity.activity, this@AddDynamicActivity.videoPath, object : UploadHelper.UploadCallback() {
                        override fun onSuccess(paths: List<String>) {
                            params[q73.do__5("", "")] = paths[0]
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(this@AddDynamicActivity.activity, Uri.parse(this@AddDynamicActivity.videoPath))
                            // MediaMetadataRetriever times are in microseconds, so this asks for
                            // the sync frame closest to the very start of the video as the cover.
                            val bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            UploadHelper.uploadBitmap(this@AddDynamicActivity.activity, bitmap!!, object : UploadHelper.UploadCallback() {
                                override fun onSuccess(paths: List<String>) {
                                    params[q73.do__5("", "")] = paths[0]
                                    submitDynamic()
                                }

                                override fun onFailure(message: String?) {
                                    dismissLoading()
                                    showError(message)
                                }
                            })
                        }

                        override fun onFailure(message: String?) {
                            dismissLoading()
                            showError(message)
                        }
                    })
                }

                override fun onProgress(progress: Float) {
                    // Progress is shown as a prefix, the raw float and a percent sign.
                    updateProgress(q73.do__5("", "") + progress + "%")
                }

                override fun onCancel() {

                }
            }))
        } else {
            submitDynamic()
        }
    }

    /**
     * Handles drag reordering of the picture grid and, for non-grid layouts, swipe removal.
     */
    inner class ItemCallback(var adapter: BaseQuickAdapter<*, *>) : ItemTouchHelper.Callback() {
        var dragEnabled: Boolean = true
        var swipeEnabled: Boolean = true

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            var dragFlags = 0
            var swipeFlags = 0
            // The picture grid uses a GridLayoutManager, so it gets four-way dragging and no
            // swiping.
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
                swipeFlags = 0
            } else {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
            }
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            val toItem = adapter.data[toPosition] as CirclePicItem
            // Refusing a drop onto the add slot keeps it as the last entry.
            if (toItem.itemType == 0) {
                return false
            }
            // Moves by adjacent swaps so the items in between shift by one: from 0 to 2 on
            // [a,b,c], swap(0,1) then swap(1,2) gives [b,c,a].
            if (fromPosition < toPosition) {
                // Move forward
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                // Move backward
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The adapter is told of the removal before the item is taken out of its data.
            val position = viewHolder.adapterPosition
            adapter.notifyItemRemoved(position)
            adapter.data.removeAt(position)
        }
    }

    companion object {
        const val MODE_TEXT = 0
        const val MODE_PIC = 1
        const val MODE_VIDEO = 2

        /**
         * Builds a launch intent with only the mode; initData reads it back.
         */
        fun newIntent(context: Context?, type: Int): Intent {
            val intent = Intent(context, AddDynamicActivity::class.java)
            intent.putExtra(q73.do__5("", ""), type)
            return intent
        }

        /**
         * Launches straight into picture mode; the paths list is stored as Serializable and
         * restored as picPaths in initData.
         */
        fun newPicIntent(context: Context?, picPaths: List<String>?): Intent {
            val intent = Intent(context, AddDynamicActivity::class.java)
            intent.putExtra(q73.do__5("", ""), MODE_PIC)
            intent.putExtra(q73.do__5("", ""), picPaths as Serializable?)
            return intent
        }

        /**
         * Launches straight into video mode with the given local video path, which initData
         * restores as videoPath.
         */
        fun newVideoIntent(context: Context?, videoPath: String?): Intent {
            val intent = Intent(context, AddDynamicActivity::class.java)
            intent.putExtra(q73.do__5("", ""), MODE_VIDEO)
            intent.putExtra(q73.do__5("", ""), videoPath)
            return intent
        }
    }
}
