/*
 * Title bar style whose back button uses the AppCompat back-arrow drawable, loaded afresh from the
 * given context on each call.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.hjq.bar.ITitleBarStyle
import com.telvoro.common.R

class AppTitleBarStyle : ITitleBarStyle {

    override fun getBackIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material)
    }
}
