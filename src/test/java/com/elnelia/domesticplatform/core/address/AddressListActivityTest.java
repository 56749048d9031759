/*
 * Robolectric tests of the address list screen for a newly registered and signed-in user. Each
 * test seeds addresses on the server with the token from setUp, opens the activity with a needUse
 * extra, waits for the rows that load asynchronously, and then checks the row text, the result a
 * tap returns and the move to the create screen. open keeps the controller in a field so tearDown
 * can destroy the activity, so every test has to call open, because tearDown uses the controller
 * without a null check.
 */
package com.elnelia.domesticplatform.core.address;

import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.clickRow;
import static com.elnelia.domesticplatform.core.TestKit.rows;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.core.address.create.AddressCreateActivity;
import com.elnelia.domesticplatform.core.TestKit;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    private String token;
    private ActivityController<AddressListActivity> controller;

    @Before
    public void setUp() {
        TestKit.freshStart();
        // Registration and sign-in use the same password, and the returned token authorizes the
        // addAddress calls that seed each test's data.
        token = TestKit.signIn(TestKit.registerUser("123456"), "123456");
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private AddressListActivity open(boolean needUse) {
        // needUse is true in the first test, where a tapped row is handed back as the activity
        // result, and false in the second, where the screen is only browsed and edited.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("needUse", needUse);
        controller = Robolectric.buildActivity(AddressListActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void theDefaultIsMarkedAndATapHandsTheAddressBack() {
        addAddress(token, "张三", "黄浦区南京东路635号", false);
        addAddress(token, "李四", "黄浦区宁海东路28弄", true);
        AddressListActivity a = open(true);
        // The rows come from a server load, so reading them before both appear would give an empty
        // or partial list.
        waitFor(() -> rows(a.recyclerView).size() == 2);
        assertEquals("地址管理", a.titleText.getText().toString());
        List<String> rows = rows(a.recyclerView);
        assertEquals("黄浦区南京东路635号1室|张三|13911112222", rows.get(0));
        // Only the second address was added as default, and only its row starts with 默认. Rows keep
        // the order in which the addresses were added.
        assertEquals("默认黄浦区宁海东路28弄1室|李四|13911112222", rows.get(1));

        // This taps row 1 (李四, the default) and passes 0 instead of a child view id, unlike the
        // edit_img tap in the other test.
        clickRow(a.recyclerView, 1, 0);
        assertTrue(a.isFinishing());
        // With needUse true, the tap finishes the screen with result code 200 and puts the tapped
        // AddressBean under "bean".
        assertEquals(200, shadowOf(a).getResultCode());
        AddressBean bean = (AddressBean) shadowOf(a).getResultIntent().getSerializableExtra("bean");
        assertEquals("李四", bean.getName());
    }

    @Test
    public void emptyListSaysSoAndTheListReloadsOnReturn() {
        AddressListActivity a = open(false);
        // The empty view is attached only when the load returns nothing, so a non-null parent
        // shows that the empty load has finished.
        waitFor(() -> a.varyView.emptyView.getParent() != null);
        assertEquals("没有地址", a.varyView.emptyText.getText().toString());

        click(a, R.id.create_address_text);
        assertEquals(AddressCreateActivity.class.getName(), waitForNext(a).getComponent().getClassName());
        // The address is added on the server while the create screen is notionally open. The
        // lifecycle replay on the next line then acts as the user coming back, and it must trigger
        // a reload for the new row to appear.
        addAddress(token, "张三", "黄浦区南京东路635号", true);
        controller.pause().stop().restart().start().resume();
        // Both conditions are needed: the recycler must be back in the hierarchy (the empty view
        // replaced it before) and it must hold a row.
        waitFor(() -> a.recyclerView.getParent() != null && !rows(a.recyclerView).isEmpty());
        assertEquals("默认黄浦区南京东路635号1室|张三|13911112222", rows(a.recyclerView).get(0));

        clickRow(a.recyclerView, 0, R.id.edit_img);
        Intent edit = waitForNext(a);
        assertEquals(AddressCreateActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the whole address as a JSON string in "obj", so the name appears
        // inside it.
        assertTrue(edit.getStringExtra("obj").contains("张三"));
    }
}
