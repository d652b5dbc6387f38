/*
 * Runs a profile-completion flow of nine fragment pages in a pager. The pages gather answers into
 * a shared parameter map, and a settings request supplies their option lists. Opened with no page
 * index, it works as a wizard: Next moves through the first five pages, landing on the avatar-auth
 * page submits the map, and going past that page goes home. Opened for one page, through a start
 * helper or a target fragment class, it shows only that step, and Next returns values from the map
 * as result extras. Back steps to the previous page, or on the first page asks before leaving.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.telvoro.app.R
import com.telvoro.app.http.api.RegisterLoginApi
import com.telvoro.app.http.model.Perfect
import com.telvoro.app.ui.fragment.PerfectAvatarAuthFragment
import com.telvoro.app.ui.fragment.PerfectAvatarFragment
import com.telvoro.app.ui.fragment.PerfectBirthdayFragment
import com.telvoro.app.ui.fragment.PerfectGenderFragment
import com.telvoro.app.ui.fragment.PerfectIncomeFragment
import com.telvoro.app.ui.fragment.PerfectJobFragment
import com.telvoro.app.ui.fragment.PerfectTagFragment
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.widget.layout.NoScrollViewPager

import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.MaskUtils
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.TitleBarListener

@Route(path = "/app/PerfectInformationActivity")
class PerfectInformationActivity : AppActivity() {

    /**
     * Looked up on first access and nullable, so every use goes through ?. or falls back to 0 with
     * ?:.
     */
    val viewPager: NoScrollViewPager? by lazy { findViewById<NoScrollViewPager>(R.id.viewPager) }
    /**
     * Fragments' answers land here through putParam. submitPerfect sends the whole map, and
     * single-step results read single keys from it.
     */
    private val params: MutableMap<String, Any> = HashMap()
    /**
     * -1 means the full wizard. Any other value is the one page this screen was opened for, and it
     * changes how Back, Next and the title bar behave.
     */
    private var initialPage: Int = -1
    /**
     * Replaced in initView; the pages read by index elsewhere exist only after that.
     */
    private var pagerAdapter: FragmentPagerAdapter<Fragment> = FragmentPagerAdapter(this)
    /**
     * Null until the settings request succeeds.
     */
    private var perfect: Perfect? = null

    override fun getLayoutId(): Int {
        return R.layout.perfect_info_activity
    }

    /**
     * A later put with the same key replaces the earlier value.
     */
    fun putParam(key: String, any: Any) {

        params[key] = any
    }

    /**
     * Sex 1 picks male tags, 2 picks female tags, and any other value picks common tags. Position
     * 2 must hold the tag fragment or the cast throws. If the settings have not arrived yet, null
     * is passed.
     */
    fun fillTagFragment(sex: Int) {

        when (sex) {
            1 -> (pagerAdapter.getItem(2) as PerfectTagFragment).setTags(perfect?.tags?.male)
            2 -> (pagerAdapter.getItem(2) as PerfectTagFragment).setTags(perfect?.tags?.female)
            else -> (pagerAdapter.getItem(2) as PerfectTagFragment).setTags(perfect?.tags?.common)
        }
    }

    /**
     * Fetches option lists and hands them to pages by fixed position: 5 gets professions, 6 gets
     * incomes as step 0, 7 gets educations as step 1, and 8 gets hobbies. These indices must match
     * the add order in initView.
     */
    override fun initData() {

        RegisterLoginApi.setting(getActivity(), object : ResponseCallback<Perfect?>(){

            override fun onError(w: ApiException3?) {

                showToast(w?.message)
            }

            override fun onSuccess(t: Perfect?) {

                perfect = t
                (pagerAdapter.getItem(5) as PerfectJobFragment).setBeans(t?.professions)
                (pagerAdapter.getItem(6) as PerfectIncomeFragment).setStepAndNames(0, t?.incomes?.toMutableList())
                (pagerAdapter.getItem(7) as PerfectIncomeFragment).setStepAndNames(1, t?.educations?.toMutableList())
                (pagerAdapter.getItem(8) as PerfectIncomeFragment).setBeans(t?.hobbys)
            }

        })
        // Runs as soon as the request is issued, not from either callback.
        MaskUtils.hideLoading(getActivity())
    }

    override fun initView() {

        // Defaults to -1 when the extra is absent; a target class, when given, overrides this with
        // that fragment's position.
        initialPage = getInt(KEY_PAGE_INDEX, -1)
        val targetClass = getSerializable(KEY_TARGET_CLASS) as Class<*>?
        pagerAdapter = FragmentPagerAdapter(this)
        // Add order fixes positions 0 to 8, matching PAGE_0 to PAGE_8 and the indices used in
        // initData, fillTagFragment and onNextClick.
        pagerAdapter.addFragment(PerfectGenderFragment.create())
        pagerAdapter.addFragment(PerfectBirthdayFragment.newInstance())
        pagerAdapter.addFragment(PerfectTagFragment.create())
        pagerAdapter.addFragment(PerfectAvatarFragment.newInstance())
        pagerAdapter.addFragment(PerfectAvatarAuthFragment.newInstance())
        pagerAdapter.addFragment(PerfectJobFragment.newInstance())
        // The same class at positions 6, 7 and 8, told apart only by the data initData gives each.
        pagerAdapter.addFragment(PerfectIncomeFragment.newInstance())
        pagerAdapter.addFragment(PerfectIncomeFragment.newInstance())
        pagerAdapter.addFragment(PerfectIncomeFragment.newInstance())
        viewPager?.adapter = pagerAdapter

        if (targetClass != null) {

            initialPage = pagerAdapter.positionOf(targetClass)
        }
        // Runs after the adapter is attached, so the chosen index exists.
        restorePage()
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // Title changes apply only in wizard mode; a single-step screen keeps its title.
                if (initialPage == -1) {

                    val current = pagerAdapter.currentFragment()
                    if (current?.javaClass?.name == PerfectAvatarAuthFragment::class.java.name) {

                        // Shown only while the avatar-auth page is current and cleared on every
                        // other page, matching where onRightClick acts.
                        getTitleBar()?.setRightTitle(StringDecoder.decode("", ""))
                    } else {

                        getTitleBar()?.setRightTitle("")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
        getTitleBar()?.setOnTitleBarListener(object : TitleBarListener {

            override fun onLeftClick(titleBar: TitleBar?) {

                handleBack()
            }

            override fun onRightClick(titleBar: TitleBar?) {

                val current = pagerAdapter.currentFragment()
                // Right click does something only on the avatar-auth page, where it goes home.
                if (current?.javaClass?.name == PerfectAvatarAuthFragment::class.java.name) {

                    ChatHelper.goHome(getActivity())
                }
            }

        })
    }

    /**
     * True for any single-step launch, index 0 included, since only -1 means the wizard.
     */
    fun hasInitialPage(): Boolean {

        return initialPage > -1
    }

    fun handleBack() {

        // Single-step screens close directly instead of stepping back.
        if (initialPage > -1) {

            finish()
        } else {

            // For example, Back on page 3 shows page 2, and Back on page 0 opens the confirm
            // dialog.
            if ((viewPager?.currentItem ?: 0) > 0) {

                viewPager?.setCurrentItem((viewPager?.currentItem ?: 0) - 1)
            } else {

                ConfirmDialog.DialogBuilder(this)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener{

                        // Empty body, so only cancel finishes the activity.
                        override fun onConfirm(dialog: BaseDialog?) {

                        }

                        override fun onCancel(dialog: BaseDialog?) {

                            finish()
                        }

                    })
                    .show()
            }
        }
    }

    // A screen opened for a single step returns its value; the full flow moves on to the next page.
    fun onNextClick() {

        // Cases 1 and 5 to 8 write extras into the launching intent and close. Values cast with as
        // String must be present Strings or the cast throws, while as String? values may be
        // missing. Indices -1, 0, 2, 3 and 4 fall to the else branch.
        when(initialPage) {

            1 -> {

                setResult(RESULT_OK, intent.putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String)
                    .putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String?)
                    .putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String?)
                    .putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String?))
                finish()
            }
            5 -> {

                setResult(RESULT_OK, intent.putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String))
                finish()
            }
            6 -> {

                setResult(RESULT_OK, intent.putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String))
                finish()
            }
            7 -> {

                setResult(RESULT_OK, intent.putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String))
                finish()
            }
            8 -> {

                setResult(RESULT_OK, intent.putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String)
                    .putExtra(StringDecoder.decode("", ""), params[StringDecoder.decode("", "")] as String))
                finish()
            }
            else -> {

                // The wizard advances only up to page 4: from page 3 it moves to 4, the
                // avatar-auth page, and submits. From page 4 or later, Next goes home, so pages 5
                // to 8 are reached only through a single-step launch.
                if ((viewPager?.currentItem ?: 0) < 4) {

                    viewPager?.setCurrentItem((viewPager?.currentItem ?: 0) + 1)

                    val current = pagerAdapter.currentFragment()
                    if (current?.javaClass?.name == PerfectAvatarAuthFragment::class.java.name) {

                        submitPerfect()
                    }
                } else {

                    ChatHelper.goHome(getActivity())
                }
            }
        }
    }

    /**
     * Sends the whole params map. Success only sets RESULT_OK and leaves the screen open; failure
     * shows the message both as a toast and in a dialog.
     */
    fun submitPerfect() {

        RegisterLoginApi.perfect(getActivity(), params, object : ResponseCallback<Any?>(){

            override fun onError(w: ApiException3?) {

                showToast(w?.message)
                ConfirmDialog.DialogBuilder(getActivity())
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(w?.message)
                    .show()
            }

            override fun onSuccess(t: Any?) {

                setResult(RESULT_OK)
            }

        })
    }

    fun restorePage() {

        // -1 opens the first page; any other value is shown directly.
        when(initialPage) {

            -1 -> {

                setPage(0)
            }
            else -> {

                setPage(initialPage)
            }
        }
    }

    fun setPage(index: Int) {

        viewPager?.setCurrentItem(index)
    }

    /**
     * The page constants equal the adapter positions given by the add order in initView.
     */
    companion object {

        @JvmField
        val KEY_PAGE_INDEX = StringDecoder.decode("", "")
        @JvmField
        val KEY_TARGET_CLASS = StringDecoder.decode("", "")
        const val PAGE_0 = 0
        const val PAGE_1 = 1
        const val PAGE_2 = 2
        const val PAGE_3 = 3
        const val PAGE_4 = 4
        const val PAGE_5 = 5
        const val PAGE_6 = 6
        const val PAGE_7 = 7
        const val PAGE_8 = 8

        /**
         * Opens the screen on page 4, with the result delivered through block. Because initialPage
         * is then 4 and the wizard stops at 4, Next goes home rather than returning extras.
         * NEW_TASK is added only when the caller is not an Activity.
         */
        fun startStep4(activity: BaseActivity, block: BaseActivity.ResultCallback?) {

            val intent = Intent(activity, PerfectInformationActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), PAGE_4)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, block)
        }

        /**
         * Opens page 8; Next there returns two String extras, both of which must be present in
         * params.
         */
        fun startStep8(activity: BaseActivity, block: BaseActivity.ResultCallback?) {

            val intent = Intent(activity, PerfectInformationActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), PAGE_8)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, block)
        }

        /**
         * Opens page 7, whose Next returns one required String extra.
         */
        fun startStep7(activity: BaseActivity, block: BaseActivity.ResultCallback?) {

            val intent = Intent(activity, PerfectInformationActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), PAGE_7)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, block)
        }

        /**
         * Opens page 6, whose Next returns one required String extra.
         */
        fun startStep6(activity: BaseActivity, block: BaseActivity.ResultCallback?) {

            val intent = Intent(activity, PerfectInformationActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), PAGE_6)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, block)
        }

        /**
         * Opens page 5, the profession page; its Next returns one required String extra.
         */
        fun startStep5(activity: BaseActivity, block: BaseActivity.ResultCallback?) {

            val intent = Intent(activity, PerfectInformationActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), PAGE_5)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, block)
        }
    }
}
