/*
 * Checks three shared screens after a login. The copy-text and description screens are started
 * from home through their companions and picked up with AppHarness.open, while the address list is
 * built directly from the intent that its companion creates. The address tests queue the list's
 * reply before building the activity, because the list asks for it as it opens. The edit test
 * follows a row's edit button into the form and checks the PUT that the form sends.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.CopyTextActivity;
import com.telvoro.common.ui.activity.AddressEditActivity;
import com.telvoro.common.ui.activity.AddressListActivity;
import com.telvoro.common.ui.activity.DescriptionActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The copy-text screen, the description pictures and the address list, each from its starter after a login. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /**
     * Session of the running test; each test creates it, directly or through openAddresses.
     */
    private LoggedIn app;

    /**
     * Runs after every test so that the next one logs in afresh.
     */
    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    /** The address list from its starter, after a login; the server sends [addresses]. */
    private AddressListActivity openAddresses(String addresses) throws Exception {
        // A fresh login, so the list's request goes to this session's server.
        app = new LoggedIn();
        // Queued before the activity is built, because the list sends its GET while it is being
        // set up.
        AppHarness.answer(app.server, 0, "", addresses);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.Companion.createIntent(app.home, false)).setup().get();
        // Waits for the list's GET before returning, so its rows are filled when the caller lays
        // them out.
        app.served("GET");
        return list;
    }

    @Test
    public void theCopyTextScreenShowsTheTextAndQuitCloses() throws Exception {
        app = new LoggedIn();
        CopyTextActivity.Companion.start(app.home, "Meet at the gate");
        CopyTextActivity copy = AppHarness.open(app.home, CopyTextActivity.class);
        assertEquals("Meet at the gate", ((TextView) copy.findViewById(R.id.text)).getText().toString());
        // The quit button finishes the screen.
        copy.findViewById(R.id.quit).performClick();
        assertTrue(copy.isFinishing());
    }

    @Test
    public void theDescriptionScreenListsThePicturesItIsGiven() throws Exception {
        app = new LoggedIn();
        // One URL is handed over, so the adapter must hold exactly one item; the count does not
        // depend on the picture loading.
        DescriptionActivity.Companion.startWithUrl(app.home, "http://127.0.0.1:1/a.png");
        DescriptionActivity description = AppHarness.open(app.home, DescriptionActivity.class);
        assertEquals(1, ((RecyclerView) description.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theAddressListShowsTheServersAddressesAndOpensTheFormForANewOne() throws Exception {
        AddressListActivity addresses = openAddresses("[{\"id\":\"a1\",\"name\":\"Ann\",\"mobile\":\"13800000000\",\"province_name\":\"Zhejiang\","
                + "\"city_name\":\"Hangzhou\",\"district_name\":\"Xihu\",\"address\":\"1 Lake Road\"}]");
        RecyclerView list = AppHarness.laidOut(addresses.findViewById(R.id.rv_status_list));
        // Name and mobile are joined with a space, and the province, city, district and street
        // likewise.
        assertEquals("Ann 13800000000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name_phone)).getText().toString());
        assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_shipping_address)).getText().toString());
        addresses.findViewById(R.id.ll_new_address).performClick();
        AppHarness.open(addresses, AddressEditActivity.class);
    }

    @Test
    public void anAddressEditedFromTheListIsSavedUnderItsIdAndTheFormCloses() throws Exception {
        AddressListActivity addresses = openAddresses("[{\"id\":41,\"name\":\"Ann\",\"mobile\":\"13800000000\",\"province\":33,\"province_name\":\"Zhejiang\","
                + "\"city\":3301,\"city_name\":\"Hangzhou\",\"district\":330106,\"district_name\":\"Xihu\",\"address\":\"1 Lake Road\"}]");
        RecyclerView list = AppHarness.laidOut(addresses.findViewById(R.id.rv_status_list));
        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddressEditActivity form = AppHarness.open(addresses, AddressEditActivity.class);
        // In the form the province, city and district names are joined with no spaces, unlike the
        // list.
        assertEquals("ZhejiangHangzhouXihu", ((TextView) form.findViewById(R.id.tv_shipping_city)).getText().toString());

        ((TextView) form.findViewById(R.id.et_shipping_name)).setText("Bob");
        // Queued before the save tap so that the PUT gets a success answer.
        AppHarness.answer(app.server, 0, "", "{}");
        form.findViewById(R.id.tv_save).performClick();
        okhttp3.mockwebserver.RecordedRequest saved = app.served("PUT");
        String body = saved.getBody().readUtf8();
        // The body must carry both the new name and the address's id 41, so the edit updates that
        // address and does not add a new one.
        assertTrue(body, body.contains("Bob") && body.contains("41"));
        // Lets the reply's handling run on the main thread before the finish is checked.
        AppHarness.idle();
        assertTrue(form.isFinishing());
    }
}
