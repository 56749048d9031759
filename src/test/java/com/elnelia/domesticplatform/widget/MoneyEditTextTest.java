/*
 * Each test builds a bare MoneyEditText with MoneyInputFilter as its only filter and edits its
 * Editable directly, so every append or replace goes through the filter the way key input does.
 * type() appends one character per edit, and each refused key leaves the text as it was while the
 * next key still gets its chance. The paste and selection tests instead give a whole string in one
 * edit, which the filter judges as a unit.
 */
package com.elnelia.domesticplatform.widget;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The price field's input rules (MoneyInputFilter on a MoneyEditText), typed one key at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyEditTextTest {

    private static MoneyEditText field() {
        MoneyEditText edit = new MoneyEditText(RuntimeEnvironment.getApplication(), null);
        // setFilters replaces the whole filter array, so only MoneyInputFilter judges the input
        // here.
        edit.setFilters(new InputFilter[]{new MoneyEditText.MoneyInputFilter()});
        return edit;
    }

    /**
     * Returns the text left after all keys; for example, "12.345" keeps "12.34" and the 5 is
     * dropped because it would be a third decimal.
     */
    private static String type(String keys) {
        MoneyEditText edit = field();
        for (char key : keys.toCharArray()) {
            edit.getText().append(String.valueOf(key));
        }
        return edit.getText().toString();
    }

    @Test
    public void keepsDigitsAndOneDotWithAtMostTwoDecimals() {
        assertEquals("12.34", type("12.345"));
        // The second dot is refused, then the 3 is accepted as the second decimal, giving 1.23.
        assertEquals("1.23", type("1.2.3"));
        assertEquals("12", type("1a2"));
    }

    @Test
    public void refusesLeadingDotAndDigitsAfterLeadingZero() {
        // A dot as the first character is refused, so only the 5 remains.
        assertEquals("5", type(".5"));
        // After a leading 0 only a dot may follow, so the 5 is refused.
        assertEquals("0", type("05"));
        assertEquals("0.5", type("0.5"));
    }

    @Test
    public void refusesAmountsAbove999999999() {
        // The tenth 9 would make 9999999999, which is above the limit.
        assertEquals("999999999", type("9999999999"));
        // The dot alone keeps the value at 999999999, but 999999999.9 would exceed it, so the last
        // 9 is refused.
        assertEquals("999999999.", type("999999999.9"));
    }

    @Test
    public void pastedTextThatIsNoNumberIsRefused() {
        MoneyEditText edit = field();
        // The whole string arrives in one edit and is refused entirely, unlike typing, where only
        // the second dot fell away.
        edit.getText().append("1.2.3");
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void typingOverASelectionReplacesIt() {
        MoneyEditText edit = field();
        edit.getText().append("123");
        edit.setSelection(0, 3);
        // The replace covers 0 to 3, so the filter judges the result "5" rather than "1235".
        edit.getText().replace(edit.getSelectionStart(), edit.getSelectionEnd(), "5");
        assertEquals("5", edit.getText().toString());
    }
}
