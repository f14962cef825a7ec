/*
 * Formats an EditText as three digits, a space, four digits, a space and four digits, keeping
 * spaces at indexes 3 and 8 so that a complete entry is 13 characters. Every constructor installs
 * the same TextWatcher, whose onTextChanged classifies the text with parsePhoneNumber and makes at
 * most one edit: it deletes a stray space, inserts a missing space, or drops the last character.
 * Each such edit changes the text again and re-enters the watcher, so the fixes repeat until the
 * text is well formed. Once it is, the changeBtnColor callback gets 1 for a short entry and 2 for
 * a full one.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class DivisionEditText extends EditText {

    private static final char SEPARATOR = ' ';
    private static final int FIRST_SEPARATOR_POSITION = 3;
    private static final int SECOND_SEPARATOR_POSITION = 7;
    TextWatcher textWatcher ;
    private changeBtnColor mChangeColor;

    /**
     * Receives 1 while a well-formed entry is shorter than 13 characters and 2 when it is exactly
     * 13; it is called only after both separators are in place.
     */
    public interface changeBtnColor{
        void changeColor(int position);
    }

    public void setChangeColor(changeBtnColor change){
        mChangeColor = change;
    }


    public DivisionEditText(Context context) {
        super(context);

        textWatcher = new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editText = getEditableText();
                // One character removed at index 3 or 8 is a deleted separator. Returning here
                // leaves it deleted instead of putting it straight back, so backspace can move
                // past the space.
                if (before == 1 && (start == FIRST_SEPARATOR_POSITION || start == 8 )){
                    return;
                }

                // Example: typing 1234 gives case 2, so a space is inserted at 3 to make "123 4".
                // The watcher runs again, finds length 5 and reports 1. Typing on to 14 characters
                // hits case 4, and the extra character is removed.
                switch (parsePhoneNumber(editText.toString())) {
                    case -12:
                        if(mChangeColor!= null){
                            mChangeColor.changeColor(1);
                        }
                        break;
                    case 1:
                        int index = getOneInvalidSeparatorIndex(editText.toString());
                        // index is never -1 here, because parsePhoneNumber returns 1 only when
                        // getOneInvalidSeparatorIndex has found a space.
                        editText.delete(index, index +1);
                        break;
                    case 2:
                        editText.insert(FIRST_SEPARATOR_POSITION, String.valueOf(SEPARATOR));
                        break;
                    case 3:
                        editText.insert(8, String.valueOf(SEPARATOR));
                        break;
                    case 4:
                        editText.delete(editText.length() - 1,editText.length());
                        break;
                    case 5:
                        if(mChangeColor != null){
                            mChangeColor.changeColor(2);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } ;addTextChangedListener(textWatcher);
    }

    /**
     * Installs the same formatting watcher as the single-argument constructor.
     */
    public DivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textWatcher = new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editText = getEditableText();
                if (before == 1 && (start == FIRST_SEPARATOR_POSITION || start == 8 )){
                    return;
                }

                switch (parsePhoneNumber(editText.toString())) {
                    case -12:
                        if(mChangeColor!= null){
                            mChangeColor.changeColor(1);
                        }
                        break;
                    case 1:
                        int index = getOneInvalidSeparatorIndex(editText.toString());
                        editText.delete(index, index +1);
                        break;
                    case 2:
                        editText.insert(FIRST_SEPARATOR_POSITION, String.valueOf(SEPARATOR));
                        break;
                    case 3:
                        editText.insert(8, String.valueOf(SEPARATOR));
                        break;
                    case 4:
                        editText.delete(editText.length() - 1,editText.length());
                        break;
                    case 5:
                        if(mChangeColor != null){
                            mChangeColor.changeColor(2);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } ;addTextChangedListener(textWatcher);
    }

    /**
     * Installs the same formatting watcher as the other constructors.
     */
    public DivisionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textWatcher = new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editText = getEditableText();
                if (before == 1 && (start == FIRST_SEPARATOR_POSITION || start == 8 )){
                    return;
                }

                switch (parsePhoneNumber(editText.toString())) {
                    case -12:
                        if(mChangeColor!= null){
                            mChangeColor.changeColor(1);
                        }
                        break;
                    case 1:
                        int index = getOneInvalidSeparatorIndex(editText.toString());
                        editText.delete(index, index +1);
                        break;
                    case 2:
                        editText.insert(FIRST_SEPARATOR_POSITION, String.valueOf(SEPARATOR));
                        break;
                    case 3:
                        editText.insert(8, String.valueOf(SEPARATOR));
                        break;
                    case 4:
                        editText.delete(editText.length() - 1,editText.length());
                        break;
                    case 5:
                        if(mChangeColor != null){
                            mChangeColor.changeColor(2);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } ;addTextChangedListener(textWatcher);
    }

    /**
     * Returns the first space at any index other than 3 or 8, or -1 when there is none or the
     * string is null; for "12 3" it returns 2.
     */
    private int getOneInvalidSeparatorIndex(String phoneNumber){
        if(phoneNumber == null)
            return -1;

        for(int i = 0; i< phoneNumber.length(); i++){
            if (i == FIRST_SEPARATOR_POSITION || i == 8)
                continue;
            if(phoneNumber.charAt(i) == SEPARATOR )
                return i;
        }
        return -1;
    }

    /**
     * 1:有多余分隔符
     * 3二级分隔符位置不正确
     * 2一级分隔符位置不正确
     * 5:格式正确且长度为13位
     * 4:分隔符位置正确，但长度超过13位，删除最后一个数字
     * -12:长度不足13位
     * @param phoneNumber
     * @return
     */
    private int parsePhoneNumber(String phoneNumber){
        // Checks run in a fixed order: stray spaces first, then a missing first separator, then a
        // missing second one, and only then length, so a length result always means both
        // separators are in place. Null yields -1, which no case in the watcher handles.
        if (phoneNumber == null){
            return -1;
        }
       if (getOneInvalidSeparatorIndex(phoneNumber) != -1){ //有多余的分隔符
           return 1;
       } else {
           // Strings of 3 characters or fewer skip this check, so "123" falls through to the
           // length tests and yields -12.
           if (phoneNumber.length()>FIRST_SEPARATOR_POSITION && phoneNumber.charAt(FIRST_SEPARATOR_POSITION)!=SEPARATOR){ //没有第一分割符
               return 2;
           } else if(phoneNumber.length()>8 && phoneNumber.charAt(8)!=SEPARATOR){ //没有第二分割符
               return 3;
           }else if(phoneNumber.length() == 13){
               return 5;
           } else if(phoneNumber.length()>13){
               return 4;
           }else if(phoneNumber.length()<13){
               return -12;
           }
       }
       return 0;
    }
}
