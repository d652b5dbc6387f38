/*
 * Fills a profile detail screen from a MemberHomeBean. A caller passes the bean to bindMemberHome,
 * which writes the signature and personal fields into the bound text views and hides any field
 * whose value is empty. It also feeds two adapters: tag strings go into a wrapping flexbox list,
 * and photo URLs go into a three-column grid whose items open a full-screen preview. initView must
 * run before bindMemberHome so both lists already have a layout manager and adapter. Both adapters
 * are lazy and are built on first use with the fragment's context.
 */
package com.telvoro.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.shape.view.ShapeTextView
import com.luck.picture.lib.entity.LocalMedia
import com.telvoro.app.R
import com.telvoro.app.databinding.MineDetailFragmentBinding
import com.telvoro.app.entity.friend.MemberHomeBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppBindingFragment
import com.telvoro.common.http.URL
import com.telvoro.common.http.glide.GlideApp

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ImageSelectHelper
import com.bumptech.glide.load.MultiTransformation
import unnamed.RoundedCornersTransform
import unnamed.ScreenUtils
import unnamed.StringDecoder

class MineDetailFragment : AppBindingFragment<AppActivity, MineDetailFragmentBinding>() {

    override fun initView() {
        // Flexbox with WRAP lets tags of different widths flow onto new rows, while the album
        // below uses a fixed three-column grid.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        getBinding().recyclerViewTag.layoutManager = flexboxLayoutManager
        getBinding().recyclerViewTag.adapter = tagAdapter
        getBinding().recyclerViewAlbum.layoutManager = GridLayoutManager(requireContext(), 3)
        getBinding().recyclerViewAlbum.adapter = imageAdapter
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_detail_fragment
    }

    private val tagAdapter by lazy {
        TagAdapter(requireContext())
    }

    private val imageAdapter by lazy {
        ImageAdapter(requireContext()).apply {
            // A tap converts every URL in the adapter's data, not just the tapped one, into
            // LocalMedia with its path passed through URL.checkUrl. This lets the preview page
            // through the whole album starting at the tapped position.
            setOnItemClickListener { recyclerView, itemView, position ->
                val localList = data.mapTo(ArrayList()) {
                    LocalMedia().apply {
                        this.path = URL.checkUrl(it)
                    }
                }
                ImageSelectHelper.openPreview2(requireContext(), localList, position,
                    null, false)
            }
        }
    }

    /**
     * A null bean leaves every view unchanged. A null info skips the text fields, but tags and
     * album are still bound.
     */
    @SuppressLint("")
    fun bindMemberHome(memberHome: MemberHomeBean?) {

        memberHome?.apply {

            memberHome.info?.apply {
                getBinding().tvSign.text = signature


                // Each optional field follows the same rule: an empty value sets the view to GONE
                // so it takes no space, and otherwise the view is shown and filled.
                if (age.isNotEmpty()) {
                    getBinding().tvAge.visibility = View.VISIBLE
                    getBinding().tvAge.text = age
                } else {
                    getBinding().tvAge.visibility = View.GONE
                }

                if (constellation.isNotEmpty()) {
                    getBinding().tvConstellation.visibility = View.VISIBLE
                    getBinding().tvConstellation.text = constellation
                } else {
                    getBinding().tvConstellation.visibility = View.GONE
                }

                // The location appears only when both parts are non-empty, and they are joined
                // with no separator, so province "A" and city "B" display as "AB".
                if (province.isNotEmpty() && city.isNotEmpty()) {
                    getBinding().tvCity.visibility = View.VISIBLE
                    getBinding().tvCity.text = "$province$city"
                } else {
                    getBinding().tvCity.visibility = View.GONE
                }

                if (profession.isNotEmpty()) {
                    getBinding().tvProfession.visibility = View.VISIBLE
                    getBinding().tvProfession.text = profession
                } else {
                    getBinding().tvProfession.visibility = View.GONE
                }
            }

            // Names from tags take priority. Only when tags is null or empty does the list fall
            // back to hobby's tag_arr, which may itself be null.
            if (!memberHome.tags.isNullOrEmpty()) {
                val tagList = mutableListOf<String>()
                memberHome.tags.forEach { bean ->
                    tagList.add(bean.name)
                }
                tagAdapter.setData(tagList)
            } else {
                tagAdapter.setData(memberHome.hobby?.tag_arr)
            }

            // When the banner has no images, the whole album section is hidden rather than showing
            // an empty grid.
            if (!memberHome.banner.img.isNullOrEmpty()) {
                getBinding().llAlbum.visibility = View.VISIBLE
                imageAdapter.setData(memberHome.banner.img)
            } else {
                getBinding().llAlbum.visibility = View.GONE
            }
        }
    }

    class TagAdapter(context: Context) : AppAdapter<String>(context) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            return ItemViewHolder()
        }

        inner class ItemViewHolder : AppAdapter<String>.AppViewHolder(R.layout.dynamic_tag_item) {

            /**
             * The lookup is lazy and nullable, so a layout without tv_text leaves the binding
             * steps below as no-ops.
             */
            private val textView: ShapeTextView? by lazy { findViewById(R.id.tv_text) }

            // Background colours, cycled through by item position
            private val tagColors = listOf(
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", ""))
            )

            /**
             * The position modulo the five colours picks the background, so positions 0 and 5
             * share a colour; every tag gets the same text colour.
             */
            override fun onBind(position: Int) {
                val item = getItem(position)

                textView?.text = item

                textView?.textColorBuilder
                    ?.setDefaultColor(Color.parseColor(StringDecoder.decode("", "")))
                    ?.intoTextColor()

                textView?.shapeDrawableBuilder
                    ?.setSolidColor(tagColors[position % tagColors.size])
                    ?.create()
            }
        }
    }

    class ImageAdapter(context: Context) : AppAdapter<String>(context) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AppViewHolder {
            return ItemViewHolder()
        }

        inner class ItemViewHolder : AppViewHolder(R.layout.mine_album_item) {

            private val imageView: ImageView? by lazy { findViewById(R.id.iv_image) }

            /**
             * Glide centre-crops the image to fill the cell, then rounds its corners by 6 dp
             * converted to pixels for the device density.
             */
            override fun onBind(position: Int) {
                GlideApp.with(context)
                    .load(getItem(position))
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransform(ScreenUtils.dp2px(context, 6f))
                        )
                    )
                    .into(imageView!!)
            }
        }
    }
}
