/*
 * Shows a full-screen dialog with the career quiz result and takes its title and text from two
 * string arrays, chosen by the result number. The back key and taps outside can't close it. The
 * two button taps go to a listener that the caller sets; the listener is optional, and without it
 * the buttons only close the dialog.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;

/**
 * 职业测试的结果弹窗。result 1～3 是多数答案落在第一、二、三项（选了 6 次以上），4 是没有明显倾向。
 * 两个按钮交给调用方：重新测试、回到首页。
 */
public class CareerQuizResultFragment extends DialogFragment implements View.OnClickListener {

    public interface OnResultListener {
        void reTest();

        void onBackHome();
    }

    private int result;
    private OnResultListener mOnResultListener;

    public static CareerQuizResultFragment newInstance(int result) {
        CareerQuizResultFragment fragment = new CareerQuizResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("result", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnPayResult(OnResultListener onResultListener) {
        mOnResultListener = onResultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
        // 只能点按钮离开，结果不能被返回键或点外面关掉
        setCancelable(false);
        // Missing arguments or a missing key both fall back to 4.
        result = getArguments() == null ? 4 : getArguments().getInt("result", 4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_career_quiz_result, container, false);
        String[] titles = Res.getStringArray(R.array.career_quiz_result_title);
        String[] contents = Res.getStringArray(R.array.career_quiz_result_content);
        // Results from 1 up to the array length map to index result - 1, and anything outside that
        // range, such as 0 or 9, uses the last entry. With four titles, result 2 gives index 1 and
        // result 4 gives index 3. contents must hold at least as many entries as titles.
        int index = result >= 1 && result <= titles.length ? result - 1 : titles.length - 1;
        ((TextView) view.findViewById(R.id.tv_result_title)).setText(titles[index]);
        ((TextView) view.findViewById(R.id.tv_result_content)).setText(contents[index]);
        view.findViewById(R.id.tv_retest).setOnClickListener(this);
        view.findViewById(R.id.tv_back_home).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // The dialog is dismissed before the callback runs, so a listener that opens another
        // screen does so with the dialog already gone.
        dismiss();
        if (mOnResultListener == null) {
            return;
        }
        // Only the two buttons use this listener, so any click other than retest is the back-home
        // button.
        if (v.getId() == R.id.tv_retest) {
            mOnResultListener.reTest();
        } else {
            mOnResultListener.onBackHome();
        }
    }
}
