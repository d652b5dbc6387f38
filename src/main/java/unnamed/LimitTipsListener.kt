/*
 * Limit-tips hook for the mixed gallery. When the reported limit equals 13, it shows a decoded
 * toast and returns true; any other limit returns false without a tip from here.
 */
package unnamed

import android.content.Context
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener

class LimitTipsListener : OnSelectLimitTipsListener {

    override fun onSelectLimitTips(
        context: Context?,
        media: LocalMedia?,
        config: SelectorConfig?,
        maxSelectNum: Int
    ): Boolean {
        if (maxSelectNum == 13) {
            ToastUtils.show(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            return true
        }
        return false
    }
}
