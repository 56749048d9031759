/*
 * Robolectric tests for CreateServiceActivity, the form that adds or edits one of the store's
 * services. openHub builds StoreActivity and finds its ServiceFragment. A click in the hub starts
 * the form, and form() builds it from that started intent. backToHub then brings the hub forward
 * and waits for the refreshed first row. The calls have to run in this order, because form() stops
 * the hub and backToHub restarts it, which is what triggers the reload being checked.
 */
package com.elnelia.domesticplatform.core.store.createAndUpdate;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.clickRow;
import static com.elnelia.domesticplatform.core.TestKit.lastToast;
import static com.elnelia.domesticplatform.core.TestKit.newStoreOwner;
import static com.elnelia.domesticplatform.core.TestKit.rows;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.storeId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.store.StoreActivity;
import com.elnelia.domesticplatform.core.store.fg.service.ServiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CreateServiceActivityTest {

    private String token;
    /**
     * Stays null in the validation test, which never opens the hub; tearDown checks for that.
     */
    private ActivityController<StoreActivity> hub;
    private ServiceFragment services;

    @Before
    public void setUp() {
        TestKit.freshStart();
        token = newStoreOwner("小王保洁");
    }

    @After
    public void tearDown() {
        if (hub != null) {
            hub.destroy();
        }
    }

    private void openHub() {
        hub = Robolectric.buildActivity(StoreActivity.class).setup();
        // Keeps the last ServiceFragment found. If there is none, services stays null and the wait
        // below fails on it.
        for (androidx.fragment.app.Fragment fragment : hub.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServiceFragment) {
                services = (ServiceFragment) fragment;
            }
        }
        waitFor(() -> !rows(services.recyclerView).isEmpty());
    }

    /** Runs the form the hub opened, then comes back to the hub. */
    private CreateServiceActivity form(Intent intent) {
        // Pausing and stopping the hub mirrors the form covering it, so that restarting it later
        // goes through the hub's return path.
        hub.pause().stop();
        return Robolectric.buildActivity(CreateServiceActivity.class, intent).setup().get();
    }

    private void backToHub(String firstRowStart) {
        // Restart, start and resume follow the lifecycle order of an activity coming back.
        hub.restart().start().resume();
        waitFor(() -> rows(services.recyclerView).get(0).startsWith(firstRowStart));
        assertTrue(rows(services.recyclerView).get(0), rows(services.recyclerView).get(0).startsWith(firstRowStart));
    }

    @Test
    public void aNewServiceShowsInTheListOnReturn() {
        openHub();
        assertEquals("没有服务", rows(services.recyclerView).get(0));
        click(services.serviceCreateBtn);
        Intent intent = waitForNext(hub.get());
        // The form is told its store only through this extra. Without it, the default -1 is used,
        // as the validation test shows.
        assertEquals(storeId(), intent.getIntExtra("storeId", -1));
        CreateServiceActivity f = form(intent);
        assertEquals("店铺管理", f.titleText.getText().toString());
        assertEquals("申请服务", f.confirmBtn.getText().toString());
        f.nameEdit.setText("厨房深度清洁");
        f.descEdit.setText("油烟机、灶台");
        // A price of 150 is shown in the list as ¥150.00.
        f.priceEdit.setText("150");
        click(f.confirmBtn);
        waitFor(f::isFinishing);
        assertTrue(f.isFinishing());
        assertEquals("添加成功", lastToast());
        backToHub("服务名称：厨房深度清洁|¥150.00|服务描述：油烟机、灶台");
    }

    @Test
    public void editingFillsTheFormAndUpdatesTheService() {
        // The service has a salePrice of 40, so the edit form shows 40.00. Changing it to 45.5
        // makes the row show ¥45.50.
        TestKit.call("app/store/addServeInfo", "{\"name\":\"擦窗\",\"storeId\":\"" + storeId()
                + "\",\"introduce\":\"两扇\",\"salePrice\":\"40\",\"guidePrice\":\"48\"}", token);
        openHub();
        // In this list, rb_service_status_btn opens the edit form, while rb_service_edit_btn
        // toggles listing, as in StoreActivityTest.
        clickRow(services.recyclerView, 0, R.id.rb_service_status_btn);
        CreateServiceActivity f = form(waitForNext(hub.get()));
        assertEquals("修改服务", f.confirmBtn.getText().toString());
        assertEquals("擦窗", f.nameEdit.getText().toString());
        assertEquals("两扇", f.descEdit.getText().toString());
        assertEquals("40.00", f.priceEdit.getText().toString());
        f.nameEdit.setText("全屋擦窗");
        f.priceEdit.setText("45.5");
        click(f.confirmBtn);
        waitFor(f::isFinishing);
        assertTrue(f.isFinishing());
        backToHub("服务名称：全屋擦窗|¥45.50|服务描述：两扇");
    }

    @Test
    public void theFormChecksItsFieldsInOrder() {
        // Started without a storeId extra, the form reports store -1 in a toast.
        CreateServiceActivity noStore = Robolectric.buildActivity(CreateServiceActivity.class).setup().get();
        assertEquals("店铺storeId=-1,不存在", lastToast());
        noStore.finish();

        // The finished activity is used only as the Context for the new intent.
        Intent intent = new Intent(noStore, CreateServiceActivity.class).putExtra("storeId", storeId());
        CreateServiceActivity f = Robolectric.buildActivity(CreateServiceActivity.class, intent).setup().get();
        // Each click fixes one more field. This proves the checks run name, then description, then
        // price, and that a blank price fails the price check.
        click(f.confirmBtn);
        assertEquals("请填写服务名称", lastToast());
        f.nameEdit.setText("厨房深度清洁");
        click(f.confirmBtn);
        assertEquals("请填写服务简介", lastToast());
        f.descEdit.setText("油烟机、灶台");
        click(f.confirmBtn);
        assertEquals("请确认服务价格是否正确", lastToast());
        assertFalse(f.isFinishing());
    }
}
