/*
 * Binds a list of DynamicInfoBean posts into rows of item_dynamic_audit_layout on top of
 * AppAdapter. Each ViewHolder looks up its child views lazily, and onBind fills them from the item
 * at a position: avatar, name, badges, relative time, address, content, topics, a media grid and
 * counters. Click handlers set during binding open the poster's profile, the post detail, a topic
 * detail, a video player or an image preview. The content and topic handlers are gated by
 * AppPermissions.isValidClick(300L). When a row is recycled, the adapter calls ViewHolder.recycle
 * to cancel the avatar's Glide request and clear the media grid.
 */
package com.telvoro.app.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity
import com.telvoro.app.oldui.home.dynamic.TopicDetailActivity
import com.telvoro.app.ui.activity.VideoPlayActivity
import com.telvoro.app.view.circle.ExpandTextView
import com.telvoro.app.view.circle.TopicListView
import com.telvoro.common.app.AppAdapter
import com.telvoro.maplib.MapUtils
import com.telvoro.view.MessagePicturesLayout
import com.telvoro.view.MessagePicturesLayout.MediaItem
import unnamed.AppPermissions
import unnamed.ChatHelper
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.ImagePreviewHelper
import unnamed.StringDecoder

class DynamicAuditAdapter(context: Context): AppAdapter<DynamicInfoBean>(context){

    /**
     * Every view type gets the same holder, so viewType is not used.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Runs the base recycling first, then releases image work only for holders of this adapter's
     * own ViewHolder type; any other AppViewHolder gets only the base handling.
     */
    override fun onViewRecycled(holder: AppAdapter<DynamicInfoBean>.AppViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder)
            holder.recycle()
    }

    /**
     * Each lazy property calls findViewById once, the first time it is read, and the same view is
     * reused for every later bind of this holder. addressView and addressInfoView resolve the same
     * id, tv_address, so both refer to one view.
     */
    inner class ViewHolder : AppAdapter<DynamicInfoBean>.AppViewHolder(R.layout.item_dynamic_audit_layout) {
      val userHeadView by lazy { findViewById<ImageView>(R.id.iv_user_head)}
      val videoRealView by lazy { findViewById<ImageView>(R.id.iv_video_real)}
      val realAuthView by lazy { findViewById<ImageView>(R.id.iv_real)}
      val vipView by lazy { findViewById<ImageView>(R.id.iv_vip)}
      val addressTimeLayout by lazy { findViewById<LinearLayout>(R.id.ll_address_time)}
      val addressView by lazy { findViewById<TextView>(R.id.tv_address)}
      val contentView by lazy { findViewById<ExpandTextView>(R.id.tv_content)}
      val topicListView by lazy { findViewById<TopicListView>(R.id.tv_topic_list)}
      val multiImageView by lazy { findViewById<MessagePicturesLayout>(R.id.multiImageView)}
      val userNameView by lazy { findViewById<TextView>(R.id.tv_user_name)}
      val sexAgeView by lazy { findViewById<TextView>(R.id.tv_sex_age)}
      val addressInfoView by lazy { findViewById<TextView>(R.id.tv_address)}
      val likeNumView by lazy { findViewById<TextView>(R.id.tv_like_num)}
      val commentNumView by lazy { findViewById<TextView>(R.id.tv_comment_num)}
      val shareNumView by lazy { findViewById<TextView>(R.id.tv_share_num)}

      override fun onBind(position: Int) {
        // Every listener set below captures this item, so a click acts on the post bound here
        // until the next bind replaces the listener.
        val item: DynamicInfoBean = getItem(position!!)
        // Loads the avatar as a circle with ic_default_avatar as its placeholder; recycle() clears
        // this request when the row is recycled.
        ImageLoader2.loadCircleWithPlaceholder(
          context,
          item.avatar,
          R.drawable.ic_default_avatar,
          userHeadView!!
        )
        // The cast requires the adapter's context to be an Activity; any other context throws
        // ClassCastException on click.
        userHeadView!!.setOnClickListener {
          ChatHelper.openFriendInfoWithViews(
            context as Activity, item.member_id,
            StringDecoder.decode("", ""), userHeadView, userNameView, item.avatar, item.nickname
          )
        }

        if (null != userNameView) {
          userNameView?.text = item.nickname
        }

        // The elvis binds tighter than !=, so a null vip_judge_type is replaced by the same decode
        // call it is compared against before the comparison runs.
        if (StringDecoder.decode("", "") != item.vip_judge_type ?: StringDecoder.decode(
            "",
            ""
          )
          ) {
          //显示会员
          vipView!!.visibility = View.VISIBLE
          vipView!!.setImageResource(R.drawable.ic_vip_vip_little)
        } else {
          vipView!!.visibility = View.GONE
        }

        // sex == 1 picks the man icon and any other value picks the woman icon. INVISIBLE rather
        // than GONE keeps the badge's space in the layout.
        if (item.has_self_video == 1) {
          videoRealView!!.visibility = View.VISIBLE
          videoRealView!!.setImageResource(
            if (item.sex == 1) R.drawable.sign_video_man else R.drawable.sign_video_woman
          )
        } else {
          videoRealView!!.visibility = View.INVISIBLE
        }

        // Same rule as the video badge: only is_real_auth == 1 shows it, and otherwise it stays
        // invisible but still takes space.
        realAuthView!!.visibility = if (item.is_real_auth == 1) View.VISIBLE else View.INVISIBLE
        val sexAgeVal: StringBuffer = StringBuffer()
        if (item.sex == 1) {
          sexAgeVal.append(StringDecoder.decode("", ""))
        } else {
          sexAgeVal.append(StringDecoder.decode("", ""))
        }
        sexAgeVal.append("" + item.age)
        // sexAgeView shows the post's creation time as relative text. An empty or null create_time
        // clears the text, so a reused row keeps no earlier post's time.
        if (TextUtils.isEmpty(item.create_time)) {
          if (null != sexAgeView) {
            sexAgeView?.text = ""
          }
        } else {
          if (null != sexAgeView) {
            sexAgeView?.text = DateUtils2.getRelativeTime(DateUtils2.parseDate(item.create_time))
          }
        }

        // The address/time container is made visible on every bind, and tv_address is hidden.
        addressTimeLayout!!.visibility = View.VISIBLE
        addressView!!.visibility = View.GONE

        // Empty address gives a decoded fallback. Otherwise the text is two spaces, the address,
        // then a distance that MapUtils derives from the post's latitude and longitude.
        val addressVal: StringBuffer = StringBuffer()
        if (TextUtils.isEmpty(item.address)) {
          addressVal.append(StringDecoder.decode("", ""))
        } else {
          addressVal.append(
            "  " + item.address + "" + MapUtils.formatDistanceFromStrings(
              item.latitude,
              item.longitude
            )
          )
        }
        if (null != addressInfoView) {
          addressInfoView?.text = addressVal.toString()
        }
        // The click listener is set only when there is content, and a GONE view receives no
        // clicks.
        if (!TextUtils.isEmpty(item.dynamic_content)) {
          contentView!!.visibility = View.VISIBLE
          contentView!!.setText(item.dynamic_content)
          contentView!!.setOnTextViewClickListener { onContentClick(item) }
        } else {
          contentView!!.visibility = View.GONE
        }
        // The listener passes an index into item.topic, and onTopicClick reads the same list at
        // that index.
        if (item.topic != null && item.topic.size > 0) {
          topicListView!!.visibility = View.VISIBLE
          topicListView!!.setData(item.topic)
          topicListView!!.setOnItemClickListener { position -> onTopicClick(item, position) }
        } else {
          topicListView!!.visibility = View.GONE
        }

        // Only dynamic_type 1 builds the media grid; any other type hides it.
        if (item.dynamic_type == 1) {
          bindPictures(item)
        } else {
          if (null != multiImageView) {
            multiImageView?.visibility = View.GONE
          }
        }
        if (null != likeNumView) {
          likeNumView?.text = "" + item.like_num
        }
        if (null != commentNumView) {
          commentNumView?.text = "" + item.comment_num
        }
        if (null != shareNumView) {
          shareNumView?.text = "" + item.forwarding_num
        }
      }

      /**
       * Returns without navigating when isValidClick(300L) rejects the tap.
       */
      fun onContentClick(bean: DynamicInfoBean) {
        if (!AppPermissions.isValidClick(300L)) return
        DynamicDetailActivity.start(context, bean)
      }

      fun onTopicClick(bean: DynamicInfoBean, position: Int) {
        if (!AppPermissions.isValidClick(300L)) return
        // Casts the entry to TopicBean and opens its detail by id; position must lie within
        // bean.topic.
        context.startActivity(
          TopicDetailActivity.createIntent(
            context,
            (bean.topic[position] as TopicBean).id
          )
        )
      }


      /**
       * With dynamic_video set, the list holds just the video entry, because images stays empty.
       * Without it, there is one picture entry per non-empty URL in dynamic_images.
       */
      fun bindPictures(bean: DynamicInfoBean) {
        val items: MutableList<MediaItem> = ArrayList()
        val videoRsp: DynamicInfoBean.DynamicVideoBean?
        var images: List<String?> = java.util.ArrayList<String>()
        if (bean.dynamic_video != null) {
          // Serializes dynamic_video with Gson and parses it back as a DynamicVideoBean.
          videoRsp = Gson().fromJson(
            Gson().toJson(bean.dynamic_video),
            DynamicInfoBean.DynamicVideoBean::class.java
          )
        } else {
          videoRsp = null
          images = bean.dynamic_images
        }
        if (null != videoRsp) {
          items.add(MediaItem(videoRsp.video_icon, videoRsp.video))
        }
        for (s in images) {
          // Empty or null URLs are skipped, so grid positions count only the images that are
          // added.
          if (TextUtils.isEmpty(s)) continue
          items.add(MediaItem(s))
        }
        if (null != multiImageView) {
          multiImageView?.visibility = View.VISIBLE
        }
        if (null != multiImageView) {
          multiImageView?.set(items as List<MediaItem>?)
        }
        if (null != multiImageView) {
          // The callback is replaced on each bind and reads media from its items parameter, not
          // from the list built above.
          multiImageView?.setCallback(object : MessagePicturesLayout.Callback {
            override fun onPictureClick(
              position: Int,
              imageViews: SparseArray<ImageView>,
              items: List<MediaItem>
            ) {
              // position indexes the callback's own item list. A video entry opens the player with
              // its video URL, cover URL and the tapped ImageView.
              val media = items[position]
              if (media.type == MediaItem.MediaType2.VIDEO) {
                VideoPlayActivity.startActivity(
                  context as Activity,
                  media.videoUrl,
                  media.url,
                  imageViews[position]
                )
              } else {
                // Copies image views in the SparseArray's stored order, so the preview gets them
                // as a list alongside the URLs in item order and the tapped position.
                val tempList: MutableList<ImageView> = java.util.ArrayList()
                val size = imageViews.size()
                for (i in 0 until size) {
                  val imageView = imageViews.valueAt(i)
                  tempList.add(imageView)
                }
                //影像
                val urls = ArrayList<String>()
                for (item in items) urls.add(item.url)
                ImagePreviewHelper.showInImageViews(
                  context,
                  urls,
                  position, tempList
                )
              }
            }
          })
        }
      }


      /**
       * Cancels the avatar's pending Glide load and clears the media grid, so a reused holder
       * neither shows nor finishes loading the previous post's images.
       */
      fun recycle() {
        if (null != userHeadView) Glide.with(context).clear(userHeadView!!)
        if (null != multiImageView) multiImageView!!.clear()
      }
    }
}
