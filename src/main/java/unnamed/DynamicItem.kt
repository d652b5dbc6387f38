package unnamed

import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.ui.adapter.HomeDataAdapter

/** A dynamic in the home feed ([HomeDataAdapter.TYPE_DYNAMIC]). */
class DynamicItem(data: DynamicInfoBean?) : HomeDataAdapter.HomeItem(HomeDataAdapter.TYPE_DYNAMIC, data)
