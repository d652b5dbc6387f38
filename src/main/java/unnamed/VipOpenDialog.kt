/*
 * Builds a centered dialog, not cancelable, for choosing and buying a VIP plan. On creation it
 * loads the member avatar as a circle and shows plans in a three-column grid. The grid is filled
 * first from cached index data and then from a fresh VipIndexApi request, and a tapped item
 * becomes the selection. Commit opens a pay-password dialog for the selected plan. When VipOpenApi
 * succeeds, the stored VIP level becomes 1, the listener gets the selected position, a result
 * dialog appears and this dialog closes.
 */
package unnamed

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.telvoro.common.ui.dialog.ResultDialogs
import com.telvoro.vip.R
import com.telvoro.vip.http.VipInfoBean
import com.telvoro.vip.http.VipIndexApi
import com.telvoro.vip.http.VipOpenApi
import com.telvoro.vip.ui.activity.VipRightsActivity
import com.telvoro.vip.ui.apapter.VipAdapter

class VipOpenDialog {
    /**
     * Receives a completed purchase; onCancel has an empty default, so implementers may supply
     * only onConfirm.
     */
    interface VipOpenListener {
        fun onConfirm(position: Int, dialog: BaseDialog?)
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), ToastAction {
        /**
         * The lazy lookups run findViewById on first access, which comes after init has set the
         * content view.
         */
        private val recyclerView by lazy<RecyclerView?> { findViewById(R.id.mRecyclerView) }
        private val avatarView by lazy<ImageView?> { findViewById(R.id.iv_avatar) }
        private val commitButton: Button? by lazy { findViewById(R.id.btn_commit) }
        /**
         * One adapter holds both the plan list and the selection that the commit click reads.
         */
        private val adapter by lazy { VipAdapter(context, 1) }
        /**
         * While this is null, a successful purchase notifies no one.
         */
        private var listener: VipOpenListener? = null
        fun setListener(listener: VipOpenListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.iv_close -> dismiss()
                R.id.ll_game -> {
                    context.startActivity(android.content.Intent(context, VipRightsActivity::class.java))
                    dismiss()
                }
                R.id.btn_commit -> {
                    // With no plan selected, the commit click does nothing.
                    val vipBean = adapter.getSelectedItem() ?: return
                    PayPasswordDialog.Builder(context)
                        .setTitle("${StringDecoder.decode("", "")}${vipBean.name}")
                        .setMessage(StringUtils2.formatPrice(vipBean.price) + StringDecoder.decode("", ""))
                        .setListener(object : PayPasswordDialog.Listener  {
                            override fun onConfirm(dialog: BaseDialog?, password: String) {
                                // The context is cast to AppActivity, so building this from any
                                // other Context throws ClassCastException on confirm.
                                Http.post(context as AppActivity).api(VipOpenApi(vipBean.key, password))
                                    .request(object : HttpCallback2<HttpData<Any>>(context as AppActivity) {
                                        override fun onSucceed(data: HttpData<Any>) {
                                            // The VIP level is stored before the listener runs, so
                                            // the listener already sees level 1.
                                            UserInfoManager.getInstance().setVipLevel(1)
                                            // getDialog() passes this VIP dialog, not the password
                                            // dialog.
                                            listener?.onConfirm(adapter.selectedPosition, getDialog())
                                            ResultDialogs.ResultDialog(context).setTitle(StringDecoder.decode("", "")).setMessage("${StringDecoder.decode("", "")}${vipBean.name}").setConfirmText(
                                                StringDecoder.decode("", "")
                                            ).setConfirmBackground(R.drawable.button_circle_selector_yellow)
                                                .setConfirmTextColor(R.color.vip_text_orange).show()
                                            dismiss()
                                        }
                                    })
                            }
                        })
                        .show()
                }
            }
        }

        init {
            setContentView(R.layout.vip_open_dialog)
            setAnimStyle(DialogAnim.defaultStyle)
            setGravity(Gravity.CENTER)
            setOnClickListener(R.id.iv_close, R.id.btn_commit, R.id.ll_game)
            // Since the dialog can't be cancelled, it closes only through the close icon, the
            // rights link or a successful purchase.
            setCancelable(false)
            val request = GlideApp.with(context).load(UserInfoManager.getInstance().getMember().avatar)
                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
            // The layout must contain iv_avatar, or the non-null assertion throws while the dialog
            // is built.
            request.error(R.drawable.ic_default_avatar).into(avatarView!!)
            adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    // Taps only move the selection; buying waits for the commit button.
                    adapter.updateSelectedPosition(position)
                }
            })
            recyclerView?.layoutManager = GridLayoutManager(context, 3)
            recyclerView?.adapter = adapter
            // Cached plans fill the grid at once, and the request below replaces them; with no
            // cache the grid stays empty until that request succeeds.
            VipIndexApi().getCacheData()?.data?.let { adapter.setData(it.vip_type) }
            // This cast has the same AppActivity rule as the purchase request.
            Http.with(context as AppActivity).api(VipIndexApi()).request(object : HttpCallback2<HttpData<VipInfoBean>>(context) {
                override fun onSucceed(data: HttpData<VipInfoBean>) {
                    // A response with no data passes null to the adapter.
                    adapter.setData(data.data?.vip_type)
                }
            })
        }
    }
}
