/*
 * An EditText for money amounts that moves a bare cursor to the end of the text, so typing always
 * appends. The nested MoneyInputFilter accepts only digits and one decimal point with at most two
 * decimal places. It also rejects a leading point, a digit after a lone "0", and any result above
 * 999999999. The view does not install the filter itself.
 */
package com.elnelia.domesticplatform.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 价格输入框
 *
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed selection, meaning a cursor placement, is moved to the end. A selected
        // range is left where it is.
        if (selStart == selEnd) {
            if (this.getText() == null) {
                setSelection(0);
            } else {
                setSelection(this.getText().length());
            }
        }
    }

    /**
     * 输入过滤事件
     */
    public static class MoneyInputFilter implements InputFilter {
        /**
         * Also matches the empty string. matches() requires the whole inserted text to consist of
         * digits and points.
         */
        public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // An empty source means a deletion. Returning "" lets the removal go through.
                return "";
            }
            //只允许数字和小数点
            Matcher matcher = numberPattern.matcher(source);
            if (destText.contains(".")) {
                //已经存在一个小数点的情况下，只能输入数字
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (".".equals(source.toString())) {
                        //不能重复输入小数点
                        return "";
                    }
                    //验证小数点精度，保证小数点后只能输入两位
                    int index = destText.indexOf(".");
                    int length = destText.length();
                    // A difference above 2 means two decimals are already present. For "12.34"
                    // that is 5 - 2 = 3, so more input is refused.
                    if (length - index > 2) {
                        return "";
                    }
                }
            } else {
                //未输入小数时，只能输入数字和小数点
                if (!matcher.matches()) {
                    return "";
                } else {
                    //第一个不能输入小数点
                    if (".".equals(sourceText) && TextUtils.isEmpty(destText)) {
                        return "";
                    }
                    //如果第一位为0，第二位不能为数字
                    else if (!".".equals(sourceText) && "0".equals(destText)) {
                        return "";
                    }
                }
            }
            //计算结果
            String result = destText.substring(0, dstart)+sourceText+destText.substring(dend);
            // "12." parses as 12.0. A result above 999999999 is refused by keeping only the
            // replaced text, and so is pasted text that does not parse, such as "1.2.3".
            double data;
            try {
                data = Double.parseDouble(result);
            } catch (NumberFormatException e) {
                return dest.subSequence(dstart, dend);
            }
            if(data>999999999){
                return  dest.subSequence(dstart, dend);
            }
            // The typed text replaces the selected range, if any.
            return sourceText;
        }
    }
}
