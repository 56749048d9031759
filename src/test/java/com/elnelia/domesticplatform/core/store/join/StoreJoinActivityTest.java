/*
 * Robolectric tests for StoreJoinActivity, the store application form. setUp registers and signs
 * in a new user, then builds the form. The address is delivered as a MessageWrap posted on
 * EventBus, not typed in. pickService confirms the first entry of a wheel whose list comes from
 * the server. Licences are added through the picker helpers from StoreTestKit. The submitted data
 * is checked on the server through the user's mobile. An "obj" extra holding a saved application
 * opens the form read-only until the right-hand action is pressed.
 */
package com.elnelia.domesticplatform.core.store.join;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.clickRow;
import static com.elnelia.domesticplatform.core.TestKit.lastToast;
import static com.elnelia.domesticplatform.core.TestKit.promptDialog;
import static com.elnelia.domesticplatform.core.TestKit.rows;
import static com.elnelia.domesticplatform.core.TestKit.text;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.answerPicker;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.grantPicker;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.pickerFiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.core.TestKit;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreJoinActivityTest {

    /**
     * Key for looking up this user's application on the server after it is submitted.
     */
    private String mobile;
    private ActivityController<StoreJoinActivity> controller;
    private StoreJoinActivity a;

    @Before
    public void setUp() {
        TestKit.freshStart();
        mobile = TestKit.registerUser("123456");
        TestKit.signIn(mobile, "123456");
        controller = Robolectric.buildActivity(StoreJoinActivity.class).setup();
        a = controller.get();
    }

    @After
    public void tearDown() {
        // Tests that rebuild the form assign the new controller here, so the replacement is the
        // one destroyed.
        controller.destroy();
    }

    /**
     * Only meaningful when the form refuses, because the toast is read at once with no wait.
     */
    private String submitMessage() {
        click(a.confirmBtn);
        return lastToast();
    }

    /** Picks the first service of the wheel (the list comes from the server). */
    private void pickService() {
        click(a.serviceEdit);
        // The wheel's entries come from the server, so the test waits for the dialog to be showing
        // before confirming.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    @Test
    public void applicationUploadsTheLicencesAndIsSubmitted() {
        assertEquals("审核信息表", a.titleText.getText().toString());
        a.storeNameEdit.setText("阳光保洁店");
        // The address field is filled only from this event; eachMissingFieldIsNamedInFormOrder
        // shows the field taking the posted text.
        EventBus.getDefault().post(MessageWrap.getInstance("黄浦区南京东路635号"));
        a.userNameEdit.setText("赵六");
        a.userCardEdit.setText("310101199001011234");
        pickService();
        String service = a.serviceEdit.getText().toString();
        assertFalse(service.isEmpty());
        click(a.payTypeEdit);
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.aliPay));
        click(pay.findViewById(R.id.confirmBtn));
        assertEquals("支付宝", a.payTypeEdit.getText().toString());
        a.payUserEdit.setText("ali_zhao");
        grantPicker();
        // Two temp JPEGs are written and their paths are handed to the picker through a system
        // property.
        pickerFiles(2);
        // With no licences yet, row 0 is the row that opens the picker.
        clickRow(a.recyclerView, 0, 0);
        answerPicker(a);
        // Two licences plus the picker row make three rows. The last row's tip reads 2/3.
        assertEquals(3, rows(a.recyclerView).size());
        assertEquals("2/3", text(a.recyclerView.getChildAt(2), R.id.textTips));

        click(a.confirmBtn);
        waitFor(() -> promptDialog() != null);
        assertEquals("提交成功！请耐心等待审核消息", text(promptDialog().getWindow().getDecorView(), R.id.contentText));
        // Dismissing the success prompt with its single button finishes the form.
        click(promptDialog().findViewById(R.id.singleBtn));
        assertTrue(a.isFinishing());
        JsonObject store = TestKit.call("app/userCenter/getStatus/" + mobile, null, "").getAsJsonObject("data");
        assertEquals("阳光保洁店", store.get("name").getAsString());
        assertEquals("黄浦区南京东路635号", store.get("address").getAsString());
        assertEquals(service, store.get("subclassName").getAsString());
        // Choosing Alipay is stored as collectionType 2.
        assertEquals("2", store.get("collectionType").getAsString());
        // Two uploaded files put "files/" in the string twice, which splits into 3 parts, and 3
        // minus 1 gives 2.
        assertEquals(2, store.get("images").getAsString().split("files/").length - 1);
    }

    @Test
    public void eachMissingFieldIsNamedInFormOrder() {
        // Each step fills only the field just named. The messages therefore prove the order name,
        // address, real name, ID number, service, account, licence. No prompt appears while any
        // field is missing.
        assertEquals("请填写商铺名称", submitMessage());
        a.storeNameEdit.setText("阳光保洁店");
        assertEquals("请录入商铺地址", submitMessage());
        EventBus.getDefault().post(MessageWrap.getInstance("黄浦区南京东路635号"));
        assertEquals("黄浦区南京东路635号", a.storeAddressEdit.getText().toString());
        assertEquals("请填写真实姓名", submitMessage());
        a.userNameEdit.setText("赵六");
        assertEquals("请填写身份证号码", submitMessage());
        a.userCardEdit.setText("310101199001011234");
        assertEquals("请选择服务项目", submitMessage());
        pickService();
        assertEquals("请输入收款账号", submitMessage());
        a.payUserEdit.setText("ali_zhao");
        assertEquals("请上传营业执照", submitMessage());
        assertEquals(null, promptDialog());
    }

    @Test
    public void aSavedApplicationIsReadOnlyUntilEdit() {
        controller.destroy();
        // Status 1 in the saved application makes the form open read-only, with a 修改 action in the
        // title bar.
        Intent intent = new Intent(a, StoreJoinActivity.class)
                .putExtra("obj", "{\"status\":\"1\",\"name\":\"洁家保洁服务店\",\"address\":\"南京东路100号\",\"images\":\"[]\"}");
        controller = Robolectric.buildActivity(StoreJoinActivity.class, intent).setup();
        a = controller.get();
        assertEquals("洁家保洁服务店", a.storeNameEdit.getText().toString());
        assertFalse(a.storeNameEdit.isEnabled());
        assertEquals(View.GONE, a.confirmBtn.getVisibility());
        assertEquals("修改", a.rightText.getText().toString());
        click(a.rightText);
        assertTrue(a.storeNameEdit.isEnabled());
        assertEquals(View.VISIBLE, a.confirmBtn.getVisibility());
    }

    @Test
    public void aResubmittedApplicationKeepsItsPayTypeAndTheLicencesLeft() {
        controller.destroy();
        // The saved application has a pay type and two licence paths, but no address or service.
        // Those two are re-entered below, so the form passes validation.
        Intent intent = new Intent(a, StoreJoinActivity.class).putExtra("obj", "{\"status\":\"1\",\"name\":\"洁家保洁服务店\","
                + "\"corporation\":\"王洁\",\"corportionIdNo\":\"310101199001010011\",\"collectionType\":\"2\","
                + "\"collectionNumber\":\"ali_wang\",\"images\":\"[\\\"files/a.jpg\\\",\\\"files/b.jpg\\\"]\"}");
        controller = Robolectric.buildActivity(StoreJoinActivity.class, intent).setup();
        a = controller.get();
        click(a.rightText);
        EventBus.getDefault().post(MessageWrap.getInstance("南京东路100号"));
        pickService();
        // Deleting row 0 removes a.jpg. That leaves b.jpg at row 0 and the picker row at row 1.
        clickRow(a.recyclerView, 0, R.id.deleteBtn);
        grantPicker();
        pickerFiles(1);
        clickRow(a.recyclerView, 1, 0);
        answerPicker(a);
        click(a.confirmBtn);
        waitFor(() -> promptDialog() != null);
        JsonObject store = TestKit.call("app/userCenter/getStatus/" + mobile, null, "").getAsJsonObject("data");
        // The pay type is never picked again, so 2 must come from the loaded application.
        assertEquals("2", store.get("collectionType").getAsString());
        String images = store.get("images").getAsString();
        // b.jpg kept plus one new upload gives two "files/" entries, a split length of 3, with no
        // a.jpg.
        assertTrue(images, images.contains("files/b.jpg") && !images.contains("files/a.jpg") && images.split("files/").length == 3);
    }
}
