/*
 * Shows a recharge panel with a bank icon, bank name, per-payment and per-day limits, an amount
 * field and a numeric keypad. The constructor stores the bank data and the user's amount. getView
 * inflates the layout, prefills or hints the amount against the single-payment limit, fills in the
 * bank details and wires every button to this object. onClick keeps the typed amount in sb and
 * rewrites the field from it after each key. Confirm passes the field to the listener, and cancel
 * asks the listener to hide the panel.
 */
package com.evvinia.sdk.youlan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @ClassName lcbkeyboard
 */
public class LCBKeyboardFragment implements View.OnClickListener {

    private LinearLayout mLinearLayout = null;
    private OnKeyboardActionListener listener = null;
    private EditText et_charge_amount;
    /**
     * Typed amount. It starts empty and is not seeded from the prefilled text, so the first key
     * press replaces whatever the field shows with that single key.
     */
    private StringBuilder sb = new StringBuilder();

    /**
     * singlePay and singleDay are limit strings handed to MoneyFormat; singlePay must also parse
     * as a long in getView when userInput is non-empty.
     */
    private String bankid, singlePay, singleDay, userInput,bankname;

    public LCBKeyboardFragment(String userInput, String bankid, String bankname, String singlePay, String singleDay) {
        this.userInput = userInput;
        this.bankid = bankid;
        this.singleDay = singleDay;
        this.singlePay = singlePay;
        this.bankname = bankname;
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener l) {
        this.listener = l;
    }

    public View getView(LayoutInflater inflater, ViewGroup container) {
        mLinearLayout = (LinearLayout) inflater.inflate(R.layout.qs_m_number_keyboard_lcb, container, false);
        ImageView iv_charge_bankcon = (ImageView) mLinearLayout.findViewById(R.id.iv_charge_bankcon);
        TextView tv_charge_bankname = (TextView) mLinearLayout.findViewById(R.id.tv_charge_bankname);
        TextView tv_charge_banklimit = (TextView) mLinearLayout.findViewById(R.id.tv_charge_banklimit);
        TextView tv_cancle = (TextView) mLinearLayout.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        Button btn_true_pay = (Button) mLinearLayout.findViewById(R.id.btn_true_pay);
        btn_true_pay.setOnClickListener(this);
        et_charge_amount = (EditText) mLinearLayout.findViewById(R.id.et_charge_amount);
        // userInput is multiplied by 100 before being compared with singlePay. For example,
        // userInput "50" gives 5000: with singlePay "3000" the field shows
        // MoneyFormat.formatMoney("3000"), and with "10000" it shows "50". A singlePay of -1 keeps
        // userInput as typed, and anything below -1 leaves the field empty with a 0.00 hint. Both
        // strings must hold whole numbers, or Long.parseLong throws NumberFormatException.
        if (!StringUtil.isNull(userInput)) {
            long user = Long.parseLong(userInput) * 100;
            long bSingle = Long.parseLong(singlePay);
            if (bSingle > -1) {
                et_charge_amount.setText(user > bSingle ? MoneyFormat.formatMoney(singlePay) : userInput);
            } else if (bSingle == -1) {
                et_charge_amount.setText(userInput);
            } else {
                et_charge_amount.setHint("0.00");
            }
        } else {
            et_charge_amount.setHint("0.00");
        }
        // Focus goes to the amount field so it is the active input when the panel opens.
        et_charge_amount.requestFocus();
        // The icon is replaced only when bankid is set and Constant.bankImgs has an entry for it;
        // otherwise the layout's own image stays.
        if (!StringUtil.isNull(bankid)) {
            if (!StringUtil.isNull(Constant.bankImgs.get(bankid))) {
                iv_charge_bankcon.setImageResource(Constant.bankImgs.get(bankid));
            }
        }
        tv_charge_bankname.setText(bankname);
        // Both limits are formatted with MoneyFormat.formatMoneyLimit and joined behind fixed
        // labels.
        tv_charge_banklimit.setText("单笔" + MoneyFormat.formatMoneyLimit(singlePay) + "  单日" + MoneyFormat.formatMoneyLimit(singleDay));

        Button btn000 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_000);
        btn000.setOnClickListener(this);
        Button btn001 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_001);
        btn001.setOnClickListener(this);
        Button btn002 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_002);
        btn002.setOnClickListener(this);
        Button btn003 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_003);
        btn003.setOnClickListener(this);
        Button btn004 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_004);
        btn004.setOnClickListener(this);
        Button btn005 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_005);
        btn005.setOnClickListener(this);
        Button btn006 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_006);
        btn006.setOnClickListener(this);
        Button btn007 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_007);
        btn007.setOnClickListener(this);
        Button btn008 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_008);
        btn008.setOnClickListener(this);
        Button btn009 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_009);
        btn009.setOnClickListener(this);
        ImageButton btn010 = (ImageButton) mLinearLayout.findViewById(R.id.qs_number_keyboard_010);
        btn010.setOnClickListener(this);
        Button btn020 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_020);
        btn020.setOnClickListener(this);
        Button btn030 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_030);
        btn030.setOnClickListener(this);
        return mLinearLayout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.qs_number_keyboard_000) {
            sb.append("0");
        } else if (v.getId() == R.id.qs_number_keyboard_001) {
            sb.append("1");
        } else if (v.getId() == R.id.qs_number_keyboard_002) {
            sb.append("2");
        } else if (v.getId() == R.id.qs_number_keyboard_003) {
            sb.append("3");
        } else if (v.getId() == R.id.qs_number_keyboard_004) {
            sb.append("4");
        } else if (v.getId() == R.id.qs_number_keyboard_005) {
            sb.append("5");
        } else if (v.getId() == R.id.qs_number_keyboard_006) {
            sb.append("6");
        } else if (v.getId() == R.id.qs_number_keyboard_007) {
            sb.append("7");
        } else if (v.getId() == R.id.qs_number_keyboard_008) {
            sb.append("8");
        } else if (v.getId() == R.id.qs_number_keyboard_009) {
            sb.append("9");
        } else if (v.getId() == R.id.qs_number_keyboard_010) {
            // Delete removes the last character and does nothing on an empty amount.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        } else if (v.getId() == R.id.btn_true_pay || v.getId() == R.id.qs_number_keyboard_020) {
            if (listener != null) {
                listener.onKeyboardOKAction(et_charge_amount);
            }
            return;
        } else if (v.getId() == R.id.qs_number_keyboard_030) {
            // The dot is appended without checking for an earlier one, so sb can hold text such as
            // "1..5".
            sb.append(".");
        } else if (v.getId() == R.id.tv_cancle && listener != null) {
            listener.onKeyboardHideAction();
            return;
        }

        // Writing sb back after every key keeps the field and the buffer equal.
        // setSelection(sb.length()) places the cursor at the end, which stays in range because the
        // text is exactly sb.
        et_charge_amount.setText(sb.toString());
        et_charge_amount.setFocusable(true);
        et_charge_amount.setSelection(sb.length());
    }

    /**
     * onKeyboardHideAction answers cancel, and onKeyboardOKAction receives the amount field on
     * confirm.
     */
    public interface OnKeyboardActionListener {
        public void onKeyboardAction();

        public void onKeyboardHideAction();

        public void onKeyboardOKAction(EditText editText);
    }
}
