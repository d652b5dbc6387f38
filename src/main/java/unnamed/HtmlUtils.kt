/*
 * Renders HTML into a TextView, and rewrites attributes of matching tags in HTML strings,
 * returning the input unchanged when parsing fails.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.telvoro.common.R
import org.jsoup.Jsoup

class HtmlUtils {
    companion object {
        fun setHtmlText(
            textView: TextView,
            htmlString: String?,
            imageSize: Int = textView.context.resources.getDimension(R.dimen.dp_15).toInt()
        ) {
            // API 24 and up use the flagged overload in compact mode; older versions use the
            // overload without flags; neither passes a tag handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml(
                    htmlString, Html.FROM_HTML_MODE_COMPACT,
                    HtmlImageGetter(textView,imageSize), null
                )
            } else {
                textView.text = Html.fromHtml(
                    htmlString,
                    HtmlImageGetter(textView,imageSize), null
                )
            }
        }

        fun fixImageUrls(sourceHtml: String): String {
            // Empty input returns an empty string without parsing.
            if (TextUtils.isEmpty(sourceHtml)) {
                return ""
            } else {
                try {
                    val jsoup = Jsoup.parse(sourceHtml)
                    val imgList = jsoup.getElementsByTag(StringDecoder.decode("", ""))
                    for (element in imgList) {
                        // Each matched element gets two fixed attribute values before one of its
                        // attributes is read.
                        element.attr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            .attr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        val oldSrc = element.attr(StringDecoder.decode("", ""))
                        // Values lacking the expected prefix get it prepended; values that already
                        // carry it are left as they are.
                        if (!oldSrc.startsWith(StringDecoder.decode("", ""))) {
                            val newSrc = StringDecoder.decode("", "") + oldSrc
                           element.attr(StringDecoder.decode("", ""), newSrc)
                        }
                    }
                    return jsoup.toString()
                } catch (e: Exception) {
                }

            }
            // Reached only when jsoup throws; the exception is swallowed and the original HTML is
            // returned.
            return sourceHtml
        }
    }

}
