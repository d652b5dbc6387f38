/*
 * Builds a list of ComplianceData rows describing one category of collected personal and device
 * data, then opens ComplianceInfoActivity with them. Each tappable entry registered in initView
 * has its own branch in onValidClick. Most branches set a file name and add rows of decoded text.
 * Some rows also carry a live value taken from the member profile, saved preferences, system
 * settings, the map location or the screen size. The member snapshot must be read in initView
 * before any click, because every branch reads the shared member field.
 */
package com.telvoro.app.ui.activity

import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.telvoro.app.R
import com.telvoro.app.entity.ComplianceData
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.http.model.TagsBean
import com.telvoro.maplib.MapManager
import org.json.JSONException
import org.json.JSONObject
import unnamed.ChatHelper
import unnamed.PrefsHelper
import unnamed.ScreenUtils
import unnamed.StringDecoder
import unnamed.UserInfoManager

/**
 * Screen listing the categories of collected data; each tap builds a fresh list, so no rows carry
 * over from an earlier tap.
 */
class ComplianceActivity : AppActivity() {

    /**
     * Profile snapshot shared by all branches of onValidClick; it stays null when UserInfoManager
     * has no member, and then every member?.x read below yields null.
     */
    var member: MemberBean? = null

    override fun getLayoutId(): Int {
        return R.layout.compliance_activity
    }

    /**
     * Takes the member once, so a profile change made later is not seen until this runs again.
     */
    override fun initView() {
        member = UserInfoManager.instance.member
        // These eight ids are the only views whose clicks reach the id switch in onValidClick.
        setOnClickListener(
            R.id.sb_1,
            R.id.sb_2,
            R.id.sb_3,
            R.id.sb_4,
            R.id.sb_5,
            R.id.sb_6,
            R.id.sb_7,
            R.id.sb_8
        )
    }

    /**
     * Nothing is loaded here; all data is gathered on demand in onValidClick.
     */
    override fun initData() {

    }

    /**
     * Gathers rows for the tapped id and always ends in one hand-off to ComplianceInfoActivity,
     * whichever branch ran.
     */
    override fun onValidClick(view: View) {
        // New list per click; rows are added in the order the detail screen should show them.
        val dataList = ArrayList<ComplianceData>()
        // Starts as the literal empty string and keeps that value in any branch that does not
        // assign it.
        var fileName = ""
        // Each branch repeats one pattern: decode the four label texts, pick a purpose text by
        // whether the live value is empty, then add a row with that value.
        when (view.id) {
            // Profile branch: nickname, sex, birthday, signature, profession, education, current
            // location and tags, each paired with the member's own value.
            R.id.sb_1 -> {
                fileName = StringDecoder.decode("", "")
                var title = StringDecoder.decode("", "")
                var dataName = StringDecoder.decode("", "")
                var dataType = StringDecoder.decode("", "")
                var dataPurpose = StringDecoder.decode("", "")
                // This row's value is the empty literal, so it carries only label texts and no
                // profile value.
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                // The nickname is passed as is, so it is null when there is no member.
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, member?.nickname))
                // Sex is stored as a code on the member and is turned into display text before it
                // is tested and shown.
                val sex = ChatHelper.describeType(member?.sex)
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                // TextUtils.isEmpty is true for both null and "", so a missing member and a blank
                // field pick the same first text.
                dataPurpose =
                    if (TextUtils.isEmpty(sex))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        sex
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                // Same empty test as above, applied to the raw birthday string with no formatting.
                dataPurpose =
                    if (TextUtils.isEmpty(member?.birthday))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        member?.birthday
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose =
                    if (TextUtils.isEmpty(member?.signature))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        member?.signature
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose =
                    if (TextUtils.isEmpty(member?.profession))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        member?.profession
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose =
                    if (TextUtils.isEmpty(member?.education))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        member?.education
                    )
                )
                // Builds the location text part by part: a part is skipped when it is empty or
                // equals the decoded placeholder, and a kept province or city gets a trailing
                // space.
                var location =
                    if ((TextUtils.isEmpty(member?.province) || StringDecoder.decode(
                            "",
                            ""
                        ) == member?.province)
                    ) "" else member?.province + " "
                // Example: province "P", city "C", district "D" gives "P C D". Province skipped,
                // city "C" gives "C ". All three skipped gives "".
                location =
                    if ((TextUtils.isEmpty(member?.city) || StringDecoder.decode(
                            "",
                            ""
                        ) == member?.city)
                    ) location else location + member?.city + " "
                // The district gets no trailing space because it is the last part.
                location =
                    if ((TextUtils.isEmpty(member?.district) || StringDecoder.decode(
                            "",
                            ""
                        ) == member?.district)
                    ) location else location + member?.district
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                // The purpose text is chosen from the joined result, so location counts as empty
                // only when all three parts were skipped.
                dataPurpose =
                    if (TextUtils.isEmpty(location))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        location
                    )
                )
                // the hometown is assembled but not added to the list
                val hometownProvince = member?.home_town_province
                val hometownCity = member?.home_town_city
                val hometownDistrict = member?.home_town_district
                var location2 =
                    if ((TextUtils.isEmpty(hometownProvince) || StringDecoder.decode(
                            "",
                            ""
                        ) == hometownProvince)
                    ) ""
                else "$hometownProvince "
                location2 =
                    if ((TextUtils.isEmpty(hometownCity) || StringDecoder.decode(
                            "",
                            ""
                        ) == hometownCity)
                    ) location2
                    else location2 + hometownCity + " "
                location2 =
                    if ((TextUtils.isEmpty(hometownDistrict)) || StringDecoder.decode(
                            "",
                            ""
                        ) == hometownDistrict
                    ) location2 else location2 + hometownDistrict
                // Joins tag names with a decoded separator, putting it only before names after the
                // first.
                val stringBuffer = StringBuffer()
                val tags: List<TagsBean>? = member?.tags
                // A null or empty tag list leaves the buffer empty, which selects the empty-case
                // purpose text below.
                if (tags != null && tags.isNotEmpty()) {
                    for (tagsBean in tags) {
                        // The test is on the buffer, not the loop index. If the first tag's name
                        // is empty, nothing is written, so no separator goes before the next name.
                        if (stringBuffer.isNotEmpty()) {
                            stringBuffer.append(StringDecoder.decode("", ""))
                        }
                        stringBuffer.append(tagsBean.name)
                    }
                }
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                // The empty-tags test runs on the joined text, so tags whose names are all empty
                // count as no tags.
                dataPurpose =
                    if (stringBuffer.isEmpty())
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        stringBuffer.toString()
                    )
                )
            }
            // Phone and identity branch: mobile, verified real name, identity card number, and one
            // row with no value.
            R.id.sb_2 -> {
                var title = StringDecoder.decode("", "")
                var dataName = StringDecoder.decode("", "")
                var dataType = StringDecoder.decode("", "")
                var dataPurpose = StringDecoder.decode("", "")
                // The mobile row has a fixed purpose text, unlike the next two, whose text depends
                // on whether a value exists.
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        member?.mobile
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose =
                    if (TextUtils.isEmpty(member?.auth_truename_name))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        member?.auth_truename_name
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose =
                    if (TextUtils.isEmpty(member?.auth_truename_card))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        member?.auth_truename_card
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                // The closing row carries only label texts.
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
            }
            // Four rows made only of decoded texts, none tied to a live value.
            R.id.sb_3 -> {
                fileName = StringDecoder.decode("", "")
                var title = StringDecoder.decode("", "")
                var dataName =
                    StringDecoder.decode("", "")
                var dataType =
                    StringDecoder.decode("", "")
                var dataPurpose =
                    StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
                title = StringDecoder.decode("", "")
                dataName =
                    StringDecoder.decode("", "")
                dataType =
                    StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
            }
            // Single row whose value is also a decoded text, not a value read at runtime.
            R.id.sb_5 -> {
                fileName = StringDecoder.decode("", "")
                var title = StringDecoder.decode("", "")
                var dataName = StringDecoder.decode("", "")
                var dataType = StringDecoder.decode("", "")
                var dataPurpose = StringDecoder.decode("", "")
                // The decoded text stands in the value column here, unlike the other text-only
                // rows, which pass "".
                var dataValue = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, dataValue))

            }
            // Location branch: the purpose text depends on whether the map manager currently
            // reports a latitude.
            R.id.sb_6 -> {
                fileName = StringDecoder.decode("", "")
                var dataPurpose = StringDecoder.decode("", "")
                // A latitude of exactly 0.0 keeps the first decoded text; any other value, even
                // one near zero, picks the second.
                dataPurpose =
                    if (MapManager.getInstance().getLatitude() == 0.0) dataPurpose else StringDecoder.decode(
                        "",
                        ""
                    )
                var title = StringDecoder.decode("", "")
                var dataName = StringDecoder.decode("", "")
                var dataType = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
            }
            // Device branch: it reads a saved JSON string of device details once, then fills rows
            // from it, from system settings and from the screen metrics.
            R.id.sb_7 -> {
                fileName = StringDecoder.decode("", "")
                // The saved preference is cast to a nullable String and may hold a JSON object as
                // text.
                var deviceId = PrefsHelper.getValue(this, StringDecoder.decode("", ""), "") as String?
                var deviceJSONObject: JSONObject? = null
                // Only a non-null, non-empty string is parsed; otherwise deviceJSONObject stays
                // null and every JSON-based row below takes its empty-case text.
                if (deviceId != null) {
                    if (!TextUtils.isEmpty(deviceId)) {
                        try {
                            // Parsing happens once, and the same object serves all the lookups
                            // below.
                            deviceJSONObject = JSONObject(deviceId)
                        } catch (e: JSONException) {
                            // Bad JSON is treated like an absent value, so the branch still fills
                            // all its rows and never stops on a parse error.
                            deviceJSONObject = null
                        }
                    }
                }
                // Reused for several keys; it is reassigned before each row that shows it.
                var deviceUniqueNum: String? = null
                // has() comes before getString, and getString would throw on a missing key.
                if (deviceJSONObject != null && deviceJSONObject.has(StringDecoder.decode("", ""))) {
                    deviceUniqueNum = deviceJSONObject.getString(StringDecoder.decode("", ""))
                }
                var title = StringDecoder.decode("", "")
                var dataName = StringDecoder.decode("", "")
                var dataType = StringDecoder.decode("", "")
                // Two fields chosen from one test: the purpose text and the value shown.
                var dataPurpose =
                    if (TextUtils.isEmpty(deviceUniqueNum))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                // the stored number itself is not listed, only a fixed text when one exists
                var dataValue: String? =
                    if (TextUtils.isEmpty(deviceUniqueNum)) "" else StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, dataValue))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                // Reads one decoded key from system settings; Settings.System.getString returns
                // null when the key is not set.
                dataValue = Settings.System.getString(
                    contentResolver,
                    StringDecoder.decode("", "")
                )
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, dataValue))
                // Looks up another decoded key in the same parsed object; a null object or missing
                // key gives null, which selects the empty-case text.
                deviceUniqueNum =
                    if ((deviceJSONObject != null && deviceJSONObject.has(StringDecoder.decode("", "")))) deviceJSONObject.getString(
                        StringDecoder.decode("", "")
                    ) else null
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose =
                    if (TextUtils.isEmpty(deviceUniqueNum))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        deviceUniqueNum
                    )
                )
                // Third lookup, same null rules as the one before.
                deviceUniqueNum =
                    if ((deviceJSONObject != null && deviceJSONObject.has(StringDecoder.decode("", "")))) deviceJSONObject.getString(
                        StringDecoder.decode("", "")
                    ) else null
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose =
                    if (TextUtils.isEmpty(deviceUniqueNum))
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                dataList.add(
                    ComplianceData(
                        title,
                        dataName,
                        dataType,
                        dataPurpose,
                        deviceUniqueNum
                    )
                )
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                // Width, height and density come from ScreenUtils at click time, so they reflect
                // the display when the entry is tapped.
                dataValue = ScreenUtils.getDisplayWidth()
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, dataValue))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                dataValue = ScreenUtils.getDisplayHeight()
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, dataValue))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                dataValue = ScreenUtils.getDisplayDensity()
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, dataValue))
            }
            // Three rows made only of decoded texts, each with an empty value.
            R.id.sb_8 -> {
                fileName = StringDecoder.decode("", "")
                var title = StringDecoder.decode("", "")
                var dataName = StringDecoder.decode("", "")
                var dataType = StringDecoder.decode("", "")
                var dataPurpose = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
                title = StringDecoder.decode("", "")
                dataName = StringDecoder.decode("", "")
                dataType = StringDecoder.decode("", "")
                dataPurpose = StringDecoder.decode("", "")
                dataList.add(ComplianceData(title, dataName, dataType, dataPurpose, ""))
            }
        }
        // Runs after every branch, so it also runs for a registered id that matched no branch
        // above.
        ComplianceInfoActivity.start(this, fileName, dataList)
    }
}
