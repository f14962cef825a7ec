/*
 * Shows one step of a ten-step career quiz. The step number in type picks a string array: the
 * question comes first, then three answer labels. Running tallies of A, B and C answers are passed
 * from step to step in fragment arguments. Tapping an answer marks its image and adds to the
 * matching tally. Before step 10 it then opens the next step with the tallies. On step 10 it opens
 * a result screen chosen from the tallies. onCreate reads the arguments, onCreateView binds the
 * views, onLazyInitView fills the text, and onDestroyView unbinds.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CareerQuizChildFragment extends BaseFragment {

    /**
     * Valid values are 1 to 10; any other value leaves stringArray null.
     */
    private int type;
    @Bind(R.id.tv_question_title)
    TextView tv_question_title;
    @Bind(R.id.tv_title1)
    TextView tv_title1;
    @Bind(R.id.iv_image1)
    ImageView iv_image1;
    @Bind(R.id.tv_title2)
    TextView tv_title2;
    @Bind(R.id.iv_image2)
    ImageView iv_image2;
    @Bind(R.id.tv_title3)
    TextView tv_title3;
    @Bind(R.id.iv_image3)
    ImageView iv_image3;

    String[] stringArray =  null;

    /**
     * Tallies arrive from the previous step and are passed on after one of them is incremented.
     */
    private int countA ;
    private int countB ;
    private int countC ;

    /**
     * The step and tallies are stored as arguments rather than fields so onCreate can read them
     * back when the fragment is recreated.
     */
    public static CareerQuizChildFragment newInstance(int type, int countA, int countB, int countC){
        CareerQuizChildFragment fragment = new CareerQuizChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("countA",countA);
        bundle.putInt("countB",countB);
        bundle.putInt("countC",countC);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0, which getArray does not map, so onLazyInitView backs
        // out.
        if (getArguments() != null) {
            type = getArguments().getInt("type",0);
            countA  = getArguments().getInt("countA",0);
            countB  = getArguments().getInt("countB",0);
            countC  = getArguments().getInt("countC",0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =  inflater.inflate(R.layout.fragment_career_quiz_child, container, false);
        // Fields must be bound here because onLazyInitView and onClick use them.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getArray();
        // A type outside 1 to 10 leaves no question to show, so the screen is left instead of
        // being drawn empty.
        if (stringArray == null){
            _mActivity.onBackPressed();
            return;
        }
        initView();
    }

    private void getArray(){
        // For example, type 3 loads career_quiz_3. The default branch keeps the field unchanged,
        // which is null on first load.
        switch (type){
            case 1:
                stringArray = Res.getStringArray(R.array.career_quiz_1);
                break;
            case 2:
                stringArray = Res.getStringArray(R.array.career_quiz_2);
                break;
            case 3:
                stringArray = Res.getStringArray(R.array.career_quiz_3);
                break;
            case 4:
                stringArray = Res.getStringArray(R.array.career_quiz_4);
                break;
            case 5:
                stringArray = Res.getStringArray(R.array.career_quiz_5);
                break;
            case 6:
                stringArray = Res.getStringArray(R.array.career_quiz_6);
                break;
            case 7:
                stringArray = Res.getStringArray(R.array.career_quiz_7);
                break;
            case 8:
                stringArray = Res.getStringArray(R.array.career_quiz_8);
                break;
            case 9:
                stringArray = Res.getStringArray(R.array.career_quiz_9);
                break;
            case 10:
                stringArray = Res.getStringArray(R.array.career_quiz_10);
                break;
            default:
                break;
        }

    }

    private void initView() {
        // The array needs at least four entries (question, then labels for rows 1 to 3); a shorter
        // one throws ArrayIndexOutOfBoundsException.
        tv_question_title.setText(stringArray[0]);
        tv_title1.setText(stringArray[1]);
        tv_title2.setText(stringArray[2]);
        tv_title3.setText(stringArray[3]);
    }

    @OnClick({R.id.rl_item1, R.id.rl_item2, R.id.rl_item3})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the analytics agent before the double-click check, so dropped
        // taps are reported too.
        VdsAgent.onClick(this, view);
        // A second guard on top of the binder's debounce, so one quick double tap cannot count an
        // answer twice or open two next steps.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_item1:
                iv_image1.setImageResource(R.mipmap.icon_career_selected);
                countA++;
                startNewChildFragment();
                break;
            case R.id.rl_item2:
                iv_image2.setImageResource(R.mipmap.icon_career_selected);
                countB++;
                startNewChildFragment();
                break;
            case R.id.rl_item3:
                iv_image3.setImageResource(R.mipmap.icon_career_selected);
                countC++;
                startNewChildFragment();
                break;
        }
    }

    private void startNewChildFragment(){
        // The result is picked by testing A, then B, then C against 6. For example, A=6, B=3, C=1
        // gives result 1. A=4, B=4, C=2 reaches 6 nowhere and gives result 4.
        if (type == 10){
            CareerQuizResultFragment careerQuizResultFragment ;
            if (countA>=6){
                careerQuizResultFragment = CareerQuizResultFragment.newInstance(1);
            } else if (countB>=6){
                careerQuizResultFragment = CareerQuizResultFragment.newInstance(2);
            } else if (countC>=6){
                careerQuizResultFragment = CareerQuizResultFragment.newInstance(3);
            }else {
                careerQuizResultFragment = CareerQuizResultFragment.newInstance(4);
            }
            // reTest backs out of this step; onBackHome finishes the whole activity.
            careerQuizResultFragment.setOnPayResult(new CareerQuizResultFragment.OnResultListener() {
                @Override
                public void reTest() {
                    _mActivity.onBackPressed();
                }

                @Override
                public void onBackHome() {
                    _mActivity.finish();
                }
            });
            FragmentManager childFragmentManager = getChildFragmentManager();
            // A DialogFragment result goes through the analytics agent's show call; any other type
            // is shown directly. Both use the same tag on the child fragment manager.
            if (!(careerQuizResultFragment instanceof DialogFragment)) {
                careerQuizResultFragment.show(childFragmentManager,"CareerQuizResultFragment");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) careerQuizResultFragment, childFragmentManager,"CareerQuizResultFragment");
            }
        }else {
            // type is incremented on this instance, then passed to the next step together with the
            // tallies, which already include this answer.
            type++;
            startWithPop(CareerQuizChildFragment.newInstance(type,countA,countB,countC));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone but the fragment may remain, so the bound fields are cleared here.
        ButterKnife.unbind(this);
    }
}
