/*
 * Shows custom number keyboards in the shared bottom popup from TPopupUtil and also wraps the
 * system soft-keyboard show and hide calls. The plain keyboard path reuses an already showing
 * popup by pointing its fragment at the new EditText. The LCB path first queries the user's
 * account through TKeyBoardLCBHelper and builds the keyboard only when that reply arrives. After
 * that it checks the typed amount, starts the top-up, and passes each outcome to the caller's
 * listener. Keyboard fragments are kept in static fields, so only one of each kind exists at a
 * time.
 */
package com.evvinia.sdk.youlan.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.fragment.KeyboardFragment;
import com.evvinia.sdk.youlan.fragment.LCBKeyboardFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class TKeyboardUtil extends TPopupUtil {

    /**
     * Kept after the popup is shown so a later call can retarget it while the popup is still open.
     */
    private static KeyboardFragment keyboardFragment = null;
    private static LCBKeyboardFragment lcbKeyboardFragment = null;

    /**
     * 显示soft键盘
     * 
     * @param editText
     */
    public static void showSoftInput(final EditText editText, final Activity mActivity) {
        // Posted to the UI thread, so it may be called from any thread; the EditText gets focus
        // before the IME is asked to show.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager mInputMethodManager = (InputMethodManager) mActivity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(editText, 0);
            }
        });
    }

    /**
     * 隐藏soft键盘
     * 
     * @param editText
     */
    public static void hideSoftInput(final EditText editText, final Activity mActivity) {
        // Uses the EditText's window token. If the view is not attached, the token is null and the
        // call has nothing to close.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mInputMethodManager = (InputMethodManager) mActivity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    /**
     * Opens the custom number keyboard for et, or, if the popup is already showing, only switches
     * input to et and keeps the existing listener.
     */
    public static void showSoftInput(Activity mActivity, EditText et,
            KeyboardFragment.OnKeyboardActionListener l) {
        try {
            // This assumes the showing popup holds the number keyboard; keyboardFragment is only
            // retargeted if one was ever made.
            if (isPopuoWinShow()) {
                if (keyboardFragment != null) {
                    keyboardFragment.setEditText(et);
                }
                return;
            }

            // Dismisses any other popup first, because getPopupWindow below replaces the single
            // shared window reference.
            hideAtLocation();

            RelativeLayout popView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(
                    R.layout.qs_m_keyboard_pop_dialog, null);
            LinearLayout gv_pop = (LinearLayout) popView.findViewById(R.id.qs_m_number_keyboard_l_f);

            keyboardFragment = new KeyboardFragment();
            keyboardFragment.setEditText(et);

            // The wrapper forwards all three callbacks to l without a null check, so callers must
            // pass a listener.
            final KeyboardFragment.OnKeyboardActionListener onKeyboardActionListener = l;

            keyboardFragment
                    .setOnKeyboardActionListener(new KeyboardFragment.OnKeyboardActionListener() {

                        @Override
                        public void onKeyboardHideAction() {
                            onKeyboardActionListener.onKeyboardHideAction();
                        }

                        @Override
                        public void onKeyboardOKAction() {
                            onKeyboardActionListener.onKeyboardOKAction();
                        }

                        @Override
                        public void onKeyboardAction(String keyboard, EditText editText) {
                            onKeyboardActionListener.onKeyboardAction(keyboard, editText);
                        }
                    });
            // The fragment's view is built directly and added to the popup layout; it is not added
            // through a FragmentManager.
            final View view = keyboardFragment.getView(LayoutInflater.from(mActivity), null);

            RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            gv_pop.addView(view, btParams);

            getPopupWindow(popView);
            // This overload also hides the system IME for the focused view, so the two keyboards
            // do not appear together.
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, mActivity);
        } catch (Exception e) {
            // Any exception during setup is shown as a toast with its message, through VdsAgent,
            // instead of being thrown to the caller.
            Toast toast = Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Unlike showSoftInput, nothing is shown until the account query returns, and a failed query
     * only shows a toast.
     */
    public static void showLCBSoftInput(final BaseActivity mActivity, final String userInput,
            FinanceProductVo mLcbFinance, final TKeyBoardLCBHelper.OnLCBChargeStateListener listener) {
        try {
            hideAtLocation();

            RelativeLayout popView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(
                    R.layout.qs_m_keyboard_pop_dialog, null);
            LinearLayout gv_pop = (LinearLayout) popView.findViewById(R.id.qs_m_number_keyboard_l_f);

            // 1.查询理财宝账户详情
            final TKeyBoardLCBHelper lcbHelper = new TKeyBoardLCBHelper(mActivity, mLcbFinance);
            // The listener is set right after the request starts. This works because the reply is
            // delivered later through the handler callbacks.
            lcbHelper.doQueryUserAccountInfo();
            lcbHelper.setReqListener(new TKeyBoardLCBHelper.OnReqActionListener() {
                @Override
                public void onReqActionCompleted(LCBUserAssetVo mAssets) {
                    // 2.拼接银行名称和卡号后四位
                    // ---------------------------------
                    String bankName = mAssets.getYHMC();
                    String tail = "";
                    // For YHKH "12345678", substring(4) gives "5678" and the label becomes bank
                    // name plus "(5678)". A number shorter than four characters gets no suffix.
                    if (mAssets.getYHKH().length() >= 4) {
                        tail = "(" + mAssets.getYHKH().substring((mAssets.getYHKH().length()) - 4)
                                + ")";
                    }
                    // ---------------------------------

                    lcbKeyboardFragment = new LCBKeyboardFragment(userInput, mAssets.getYHID(),
                            bankName + tail, mAssets.getDRXE() + "", mAssets.getDRXE() + "");

                    // The fragment was given userInput, the YHID, the bank label, and DRXE twice,
                    // the last two as strings.
                    lcbKeyboardFragment
                            .setOnKeyboardActionListener(new LCBKeyboardFragment.OnKeyboardActionListener() {

                                @Override
                                public void onKeyboardHideAction() {
                                    hideAtLocation();
                                }

                                @Override
                                public void onKeyboardOKAction(EditText editText) {
                                    // These checks repeat doLCBTransferIn's own, but here
                                    // formatMoneyStr is wrapped so bad input gives a toast instead
                                    // of an exception.
                                    String chargeAmount = editText.getText().toString().trim();

                                    // 3.校验用户输入的充值金额
                                    // ---------------------------------
                                    if (StringUtil.isNull(chargeAmount)) {
                                        mActivity.showShortToast("请输入金额");
                                        return;
                                    }
                                    String chargeMoney = "";
                                    try {
                                        chargeMoney = MoneyFormat.formatMoneyStr(chargeAmount);
                                    } catch (Exception e) {
                                        mActivity.showShortToast("请输入正确的金额");
                                        return;
                                    }
                                    // Same limits as the helper: 0 is refused as invalid, and 1 to
                                    // 99 as below the minimum of 100.
                                    long inputCharge = Long.parseLong(chargeMoney);
                                    if (inputCharge == 0) {
                                        mActivity.showShortToast("请输入正确的金额");
                                        return;
                                    } else if (inputCharge < 100) {
                                        mActivity.showShortToast("充值金额过小，1元起购");
                                        return;
                                    }
                                    // ---------------------------------

                                    hideAtLocation();

                                    // 4.理财宝充值
                                    lcbHelper.doLCBTransferIn(chargeAmount, mLcbFinance);
                                    // Setting the state listener after the call is enough, because
                                    // outcomes arrive only after the password, the network round
                                    // trips and the 4-second wait.
                                    lcbHelper
                                            .setStateListener(new TKeyBoardLCBHelper.OnLCBChargeStateListener() {

                                                @Override
                                                public void OnLCBChargeSucceed(String pwd,
                                                        String random) {
                                                    listener.OnLCBChargeSucceed(pwd, random);
                                                }

                                                @Override
                                                public void OnLCBChargeFailed() {
                                                    listener.OnLCBChargeFailed();
                                                }

                                                @Override
                                                public void OnLCBChargePended() {
                                                    listener.OnLCBChargePended();
                                                }
                                            });
                                }

                                @Override
                                public void onKeyboardAction() {
                                }
                            });
                    // Built only now that the bank and limit values from the query are known.
                    final View view = lcbKeyboardFragment.getView(LayoutInflater.from(mActivity),
                            null);

                    RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    gv_pop.addView(view, btParams);

                    // Closes whatever popup appeared while the query ran, before the shared
                    // reference is replaced.
                    hideAtLocation();
                    getPopupWindow(popView);
                    // showLCBPop dims the activity and lets an outside tap close the keyboard,
                    // unlike the plain keyboard popup.
                    showLCBPop(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, mActivity);
                }

                @Override
                public void onReqActionFailed() {
                    // The popup is not shown on a failed query; the helper has already shown the
                    // server's error dialog.
                    mActivity.showShortToast("查询理财宝账户信息有误，请稍后再试");
                }
            });
        } catch (Exception e) {
            // Setup errors are shown as a toast. Errors inside the later callbacks are not caught
            // here, because they run after this method has returned.
            Toast toast = Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
    }
}
