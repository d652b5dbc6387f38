/*
 * Shows the drift-bottle home screen, where bottles fetched from the server are handed to
 * letterRainView and replayed each cycle. initData fetches the list and replaces the cached items
 * only when the response has at least one bottle. The view's listener and the three buttons open
 * the other bottle screens, and each of them calls initData again when it returns a result. A
 * load-more gesture resets the rain view and then either fetches again or replays the cached list.
 */
package com.telvoro.driftBottle.ui.activity

import android.content.Intent
import android.view.View
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.driftBottle.databinding.DriftBottleIndexActivityBinding
import com.telvoro.driftBottle.http.api.DriftBottleIndexApi
import com.telvoro.driftBottle.http.model.DriftBottleIndex
import com.telvoro.driftBottle.ui.widget.DriftBottleView
import unnamed.ActivityMonitor
import unnamed.Http
import unnamed.HttpCallback2

class DriftBottleIndexActivity : AppBindingActivity<DriftBottleIndexActivityBinding>() {


    /**
     * Cached bottles from the last non-empty response, kept so the rain view can be refilled
     * without a new request.
     */
    private val items =  ArrayList<DriftBottleIndex>()

    public override fun initData() {

        Http.with(this).api(DriftBottleIndexApi())
            .request(object : HttpCallback2<HttpData<List<DriftBottleIndex>>>(this) {


                override fun onSucceed(data: HttpData<List<DriftBottleIndex>>?) {
                    // Ends the load-more spinner on every successful response, even one with no
                    // bottles, so the gesture never stays pending.
                    binding.refreshLayout.finishLoadMore()
                    data?.data?.let {
                        // An empty or missing list leaves both the cache and the rain view as they
                        // were, so the old bottles keep playing.
                        if (it.isNotEmpty()){
                            // Clear before addAll so the cache holds exactly the latest server
                            // list, with no duplicates from earlier loads.
                            items.clear()
                            items.addAll(it)
                            binding.letterRainView.setData(items)
                        }
                    }
                }


            })
    }

    override fun initView() {

        binding.letterRainView.setListener(object : DriftBottleView.Listener{
            override fun onBottleClick(view: View, id: String) {
                // Opens the chosen bottle by its id; ReloadOnResult refreshes this list whatever
                // result code comes back.
                startActivityForResult(DriftBottleObtainActivity.launcher.newIntent(this@DriftBottleIndexActivity,id),
                    ReloadOnResult(this@DriftBottleIndexActivity)
                )
            }

            // When the rain view has played through its bottles, a fresh list is requested so the
            // next cycle can show new ones.
            override fun onCycleComplete() {
                initData()
            }

        })

        binding.refreshLayout.setOnLoadMoreListener {

            // The view is reset before it gets data on either branch, so playback restarts from
            // the beginning.
            binding.letterRainView.reset()
            // Only reload from the server while this screen is on top; otherwise replay the cached bottles.
            if (ActivityMonitor.getInstance().topActivity?.javaClass != this::class.java) {
                binding.letterRainView.setData(items)
            } else {
                initData()
            }
        }
        setOnClickListener(binding.btnRecord, binding.btnRandom, binding.btnWrite)
    }

    override fun onValidClick(view: View) {
        super.onValidClick(view)
        // Every button reloads the list on return and ignores the result code, so the list is also
        // reloaded after a cancel.
        when (view) {
            binding.btnRecord->{
                startActivityForResult(DriftBottleOpenActivity::class.java,object :BaseActivity.ResultCallback{
                    override fun onResult(resultCode: Int, intent: Intent?) {
                        initData()
                    }

                })
            }
            binding.btnRandom->{
                // The random button passes an empty id, which the obtain screen sends to the
                // server as its bottle id.
                startActivityForResult(DriftBottleObtainActivity.launcher.newIntent(this,""),object :BaseActivity.ResultCallback{
                    override fun onResult(resultCode: Int, intent: Intent?) {
                        initData()
                    }
                })
            }
            binding.btnWrite->{
                DriftBottleInputActivity.launcher.start(activity, object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, intent: Intent?) {
                        initData()
                    }

                })


            }
        }
    }


}
