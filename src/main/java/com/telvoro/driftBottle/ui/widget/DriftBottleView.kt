/*
 * Floats drift bottles from the right edge to the left, starting a new one every 700 ms. setData
 * loads the list and posts run, and each run tick takes a pooled view, binds it to the current
 * bottle, adds it and animates it across. There are at most 15 pooled views spread over 5 rows.
 * Every 100th tick the loop stops and calls onCycleComplete. It starts again only when run is
 * posted anew, for example by setData. Clicks pass the bottle id to the listener.
 */
package com.telvoro.driftBottle.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.driftBottle.R
import com.telvoro.driftBottle.http.model.DriftBottleIndex
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.MultiTransformation
import unnamed.StringDecoder

class DriftBottleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Runnable {
  /**
   * Counts started bottles and picks both the row and the pool slot; reset sets it back to 0.
   */
  var tickCount = 0
  var currentIndex = 0
  var paused = false
  val bottles = ArrayList<DriftBottleIndex>()
  val bottleViews = ArrayList<View>()
  private var listener: Listener? = null

  private fun getView(): View {
    // Slot tick % 15 is reused every 15 ticks, or 10.5 s at 700 ms, which is longer than the 8 s
    // animation, so an old flight has ended and removed its view by then.
    val rowIndex = tickCount % 5
    val column = tickCount % 15
    val bottle = if (column > bottleViews.size - 1) {
      createBottleView(rowIndex)
    } else {
      bottleViews[column]
    }
    // setData only starts the loop with a non-empty list, so this index is in range.
    val item = bottles[currentIndex]
    bottle.tag = item
    val iv_avatar = bottle.findViewById<ImageView>(R.id.iv_avatar)
    val iv_stamp = bottle.findViewById<ImageView>(R.id.iv_stamp)
    val tv_stamp = bottle.findViewById<TextView>(R.id.tv_stamp)
    val member = item.member_info
    if (member != null) {
      val avatar = member.avatar
      if (!avatar.isNullOrEmpty()) {
        GlideApp.with(context).load(member.avatar).transform(MultiTransformation(CenterCrop(), CircleCrop())).into(iv_avatar)
      }
      // The stamp uses the district first, then the city, and is hidden when both are empty.
      if (!member.districtname.isNullOrEmpty()) {
        tv_stamp.text = member.districtname
        tv_stamp.visibility = View.VISIBLE
        iv_stamp.visibility = View.VISIBLE
      } else if (!member.cityname.isNullOrEmpty()) {
        tv_stamp.text = member.cityname
        tv_stamp.visibility = View.VISIBLE
        iv_stamp.visibility = View.VISIBLE
      } else {
        tv_stamp.visibility = View.INVISIBLE
        iv_stamp.visibility = View.INVISIBLE
      }
    }
    addView(bottle)
    bottle.setOnClickListener {
      listener?.onBottleClick(bottle, item.id.toString())
      removeView(bottle)
    }
    return bottle
  }

  fun createBottleView(i: Int): View {
    val rowIndex = i % 5
    // Scaled from a 375×724 design with integer division; at that exact size, row 2's top margin
    // is 98*2 + 20*3 + 27*2 = 310.
    val sw = width * 136 / 375
    val sh = height * 98 / 724
    val spaceH = height * 20 / 724
    val moveY = height * 27 / 724
    val bottle = View.inflate(context, R.layout.widget_drift_bottle, null)
    val params = RelativeLayout.LayoutParams(sw, sh)
    params.topMargin = sh * rowIndex + spaceH * (rowIndex + 1) + moveY * rowIndex
    bottle.layoutParams = params
    bottleViews.add(bottle)
    return bottle
  }

  fun reset() {
    // Does nothing when no view was ever created; it does not restart the loop or clear paused.
    if (bottleViews.isEmpty().not()) {
      tickCount = 0
      currentIndex = 0
      removeCallbacks(this)
      bottleViews.forEach { bottle ->
        removeView(bottle)
      }
      bottleViews.clear()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops further ticks so the runnable is not posted again after the view leaves the window.
    removeCallbacks(this)
  }

  override fun run() {
    // paused makes the next run after a stop carry on, so tick 100 does not stop the loop twice.
    if (!paused && (tickCount != 0 && tickCount % 100 == 0)) {
      paused = true
      listener?.onCycleComplete()
      return
    }
    paused = false
    val bottleView = getView()
    animateAcross(bottleView)
    tickCount++
    currentIndex++
    if (currentIndex > bottles.size - 1) {
      currentIndex = 0
    }
    postDelayed(this, 700) //频率
  }

  fun setData(sets: List<DriftBottleIndex>) {
    // Cancels any pending tick even when the new list is empty, which leaves the loop stopped.
    removeCallbacks(this)
    if (sets.isEmpty().not()) {
      bottles.clear()
      bottles.addAll(sets)
      // Keeps the current position if it is still in range for the new list.
      if (currentIndex > bottles.size - 1) {
        currentIndex = 0
      }
      post(this)
    }
  }

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  interface Listener {
    fun onBottleClick(view: View, orderId: String)
    fun onCycleComplete()
  }

  fun animateAcross(view: View) {
    val viewWidth = width * 136 / 375
    val targetX = -viewWidth.toFloat()
    // Goes from x = width to minus one bottle width, e.g. 375 to -136, evenly over 8000 ms.
    val animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), width * 1f, targetX)
    animator.duration = 8000 //8秒
    animator.interpolator = LinearInterpolator()
    animator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        removeView(view)
      }
    })
    animator.start()
  }
}
