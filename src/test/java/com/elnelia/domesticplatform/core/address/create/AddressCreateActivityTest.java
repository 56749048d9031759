/*
 * Robolectric tests of the address editor. They save through the form and then read the user's
 * list back from the server with addresses(). The address field is never typed: a MessageWrap
 * posted on the default EventBus fills it, so the activity must be set up before the post. The
 * tests cover a full save, the order in which missing fields are reported, and opening an existing
 * address through the id and obj extras, which fills the form and turns the right-hand text into a
 * delete action.
 */
package com.elnelia.domesticplatform.core.address.create;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.lastToast;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.core.TestKit;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressCreateActivityTest {

    private String token;

    @Before
    public void setUp() {
        TestKit.freshStart();
        token = TestKit.signIn(TestKit.registerUser("123456"), "123456");
    }

    private JsonArray addresses() {
        // No request body is sent, and the saved addresses sit under "data" in the reply.
        return TestKit.call("app/userCenter/addressList", null, token).getAsJsonArray("data");
    }

    private String saveMessage(AddressCreateActivity a) {
        click(a, R.id.save_btn);
        // lastToast returns the newest toast, so each call reads the message produced by this save
        // attempt.
        return lastToast();
    }

    @Test
    public void aNewAddressIsSaved() {
        AddressCreateActivity a = Robolectric.buildActivity(AddressCreateActivity.class).setup().get();
        assertEquals("编辑地址", a.titleText.getText().toString());
        // With no id extra the right-hand text is empty. An edit shows 删除 there instead, as the
        // last test checks.
        assertEquals("", a.rightText.getText().toString());
        a.nameEdit.setText("王五");
        // radioBtn2 is the choice the server stores as sex "1", which is checked at the end.
        click(a.radioBtn2);
        a.mobileEdit.setText("13922223333");
        EventBus.getDefault().post(MessageWrap.getInstance("黄浦区南京东路635号"));
        assertEquals("黄浦区南京东路635号", a.addressCheckText.getText().toString());
        a.houseEdit.setText("12楼");
        // Turning the switch on makes the address the default, and the server stores it with
        // isDefault "1".
        click(a.switchBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, R.id.save_btn);
        // Saving goes to the server first and the screen finishes only afterwards, so the list is
        // read only once isFinishing is true.
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // The user is new, so the first entry is the one just saved.
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("王五", saved.get("name").getAsString());
        assertEquals("1", saved.get("sex").getAsString());
        assertEquals("黄浦区南京东路635号", saved.get("address").getAsString());
        assertEquals("12楼", saved.get("houseNumber").getAsString());
        assertEquals("1", saved.get("isDefault").getAsString());
    }

    @Test
    public void eachMissingFieldIsNamed() {
        AddressCreateActivity a = Robolectric.buildActivity(AddressCreateActivity.class).setup().get();
        // Validation stops at the first empty field in form order. Filling the fields one at a
        // time therefore brings up each message in turn: name, mobile, address, then house number.
        assertEquals("请输入收货人姓名", saveMessage(a));
        a.nameEdit.setText("王五");
        assertEquals("请输入您的手机号码", saveMessage(a));
        a.mobileEdit.setText("13922223333");
        assertEquals("请选择服务地址", saveMessage(a));
        EventBus.getDefault().post(MessageWrap.getInstance("黄浦区南京东路635号"));
        assertEquals("请输入您的楼号门牌", saveMessage(a));
        // None of the rejected attempts reached the server.
        assertEquals(0, addresses().size());
    }

    @Test
    public void editingFillsTheFormAndDeleteRemovesTheAddress() {
        // The address is seeded directly with sex "1" and isDefault "1" so the radio button and
        // switch states can be checked after the form loads.
        TestKit.call("app/userCenter/add-update-address", "{\"name\":\"张三\",\"sex\":\"1\",\"mobile\":\"13911112222\","
                + "\"address\":\"黄浦区宁海东路28弄\",\"houseNumber\":\"3号\",\"isDefault\":\"1\"}", token);
        JsonObject saved = addresses().get(0).getAsJsonObject();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressCreateActivity.class)
                .putExtra("id", saved.get("id").getAsString()).putExtra("obj", saved.toString());
        AddressCreateActivity a = Robolectric.buildActivity(AddressCreateActivity.class, intent).setup().get();
        assertEquals("张三", a.nameEdit.getText().toString());
        assertEquals("13911112222", a.mobileEdit.getText().toString());
        assertEquals("黄浦区宁海东路28弄", a.addressCheckText.getText().toString());
        assertEquals("3号", a.houseEdit.getText().toString());
        assertTrue(a.radioBtn2.isChecked());
        // opened is the switch's own state field. It is true because the seeded address has
        // isDefault "1".
        assertTrue(a.switchBtn.opened);
        assertEquals("删除", a.rightText.getText().toString());

        // In edit mode the right-hand text deletes the address. The screen finishes after the
        // server call, which leaves the list empty.
        click(a.rightText);
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(0, addresses().size());
    }
}
