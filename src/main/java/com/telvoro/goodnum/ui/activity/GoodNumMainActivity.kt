/*
 * Home screen for good numbers: it loads items from NumberPlazaApi into the list and routes taps
 * to the other screens. A "more" child click opens GoodNumListActivity for that row's item, and an
 * item click opens the details screen. The search row opens GoodNumListActivity in search mode,
 * and the title bar's right action opens GoodNumMyActivity. A RESULT_OK from details or search is
 * passed up with setResult and reloads this screen through refresh.
 */
package com.telvoro.goodnum.ui.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.goodnum.R
import com.telvoro.goodnum.http.GoodNumItem
import com.telvoro.goodnum.http.NumberPlazaApi
import com.telvoro.goodnum.ui.apapter.GoodNumAdapter

import unnamed.Http
import unnamed.HttpCallback2

@Route(path = "/goodnum/GoodNumMainActivity")
class GoodNumMainActivity : AppListActivity<GoodNumAdapter, GoodNumItem>(){


  override fun createAdapter(): GoodNumAdapter = GoodNumAdapter(this)

  override fun getLayoutId(): Int = R.layout.good_num_main_activity

  override fun init() {
    // Registers searchRl so its taps reach onValidClick below.
    setOnClickListener(R.id.searchRl)
        getAdapter()?.setOnItemChildClickListener(R.id.more,object : BaseAdapter.OnItemChildClickListener{

          override fun onItemChildClick(
            recyclerView: RecyclerView?,
            itemView: View?,
            position: Int
          ) {
              GoodNumListActivity.start(this@GoodNumMainActivity.getActivity(),getAdapter()?.getItem(position))
          }
        })

    (getAdapter() as GoodNumAdapter).setOnItemClickListener(object : GoodNumAdapter.OnItemClickListener{
      override fun onItemClick(item: GoodNumItem?) {
        startActivityForResult(GoodNumDetailsActivity.newIntent(this@GoodNumMainActivity.getActivity(),item),MainResultCallback(this@GoodNumMainActivity))
      }
    })
  }

    override fun initData() {
      Http.with(this).api(NumberPlazaApi()).request(object : HttpCallback2<HttpData<List<GoodNumItem>?>>(this) {
        override fun onSucceed(result: HttpData<List<GoodNumItem>?>) {
          // result.data is the list itself here, unlike the other screens' responses, which read
          // data.list.
          setListData(result.data)
        }
      })
    }

  override fun onRightClick(titleBar: TitleBar?) {
        startActivity(GoodNumMyActivity::class.java)
  }

  override fun onValidClick(view: View) {
        when(view.id) {
          // No extra is passed, so GoodNumListActivity opens in search mode; the RESULT_OK
          // handling matches MainResultCallback.
          R.id.searchRl -> startActivityForResult(GoodNumListActivity::class.java,object : BaseActivity.ResultCallback{
            override fun onResult(resultCode: Int, data: Intent?) {
              if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                refresh()
              }
            }

          })
        }
  }
}
