package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Images of an html text: each `img` is loaded by Glide, drawn [imageSize] pixels high (width kept in
 * proportion), and the text view is redrawn once it is there.
 */
class HtmlImageGetter(private val textView: TextView, private val imageSize: Int) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val height = imageSize
                val width = if (resource.intrinsicHeight > 0) resource.intrinsicWidth * height / resource.intrinsicHeight else height
                resource.setBounds(0, 0, width, height)
                holder.addLevel(1, 1, resource)
                holder.setBounds(0, 0, width, height)
                holder.level = 1
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
