/*
 * Lets the user edit one salary-deduction item and hands the edited item back through a callback.
 * newInstance stores the item, its type and the callback, and onCreate restores the item from the
 * arguments when the field is empty. onCreateView binds the views, and onLazyInitView then
 * relabels the screen for the item's type and loads the item's current values. On save, for affair
 * and sick items, the fragment reads the percent and hours and computes the total from the hourly
 * wage. It writes these fields into the item, passes the item to the callback and goes back. The
 * type row opens a bottom dialog that lists the deduction modes and records the picked mode.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.DeductSalaryItem;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.BottomDialog;
import com.renmezo.youlan.witgets.switchbutton.SwitchButton;

import java.util.Arrays;

/**
 * 扣款项编辑页面
 */
public class EditDeductSalaryFragment extends BaseFragment {

    @Bind(R.id.save)
    Button btSave;
    @Bind(R.id.toolbar_content)
    TextView tvBarContent;
    @Bind(R.id.intro)
    TextView tvIntro;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.percent_tip)
    TextView tvpercent;
    @Bind(R.id.percent_edit)
    EditText edPercent;
    @Bind(R.id.auto_tip)
    TextView tvAuto;
    @Bind(R.id.time_tip)
    TextView tvTime;
    @Bind(R.id.time_edit)
    EditText edTime;
    @Bind(R.id.type_layout)
    RelativeLayout typelayout;
    @Bind(R.id.time_layout)
    RelativeLayout timelayout;
    @Bind(R.id.auto_layout)
    RelativeLayout autolayout;
    @Bind(R.id.percent_layout)
    RelativeLayout percentlayout;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Created on the first tap on the type row and then reused; its data and callback are set
     * again on every tap.
     */
    private BottomDialog bottomDialog;

    /**
     * Stays -1 until newInstance (or onCreate, from the arguments) sets it. -1 matches no type in
     * initView, so no type-specific rows are hidden or relabelled.
     */
    private int mCurrentType = -1;

    /**
     * The save handler writes the percent, time, auto flag and total straight into this same
     * object before handing it to the callback, so the caller receives the edited instance itself.
     */
    private DeductSalaryItem mCurrentDeductDalaryItem;
    /**
     * Set only when an entry is picked in the bottom dialog, to position + 4, and otherwise stays
     * -1. Save reads it only in the TYPE_CHANGE branch.
     */
    private int mCurrentDeductMode = -1;//当前选择的外勤的扣款方式

    /**
     * Kept only in this field and not in the arguments. After the system rebuilds the fragment it
     * is null, so save skips the computation and the callback and only closes the screen.
     */
    private EditDeductSalaryFragmentCallBack mCallBack;

    /**
     * The item is also kept in the arguments Bundle, for a fragment the system builds again; the
     * callback is kept only in its field. The bean must be non-null because getType() is read here.
     */
    public static EditDeductSalaryFragment newInstance(DeductSalaryItem bean,
                                                       EditDeductSalaryFragmentCallBack callback) {

        EditDeductSalaryFragment fragment = new EditDeductSalaryFragment();
        fragment.mCurrentDeductDalaryItem = bean;
        fragment.mCurrentType = bean.getType();
        fragment.mCallBack = callback;
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", bean);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is already set when the fragment comes from newInstance. Null means the
        // fragment was rebuilt, so the item and its type are read back from the arguments that
        // newInstance stored.
        if (mCurrentDeductDalaryItem == null) {
            mCurrentDeductDalaryItem = (DeductSalaryItem) getArguments().getSerializable("item");
            mCurrentType = mCurrentDeductDalaryItem.getType();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_deductsalary, container, false);
        // The views must be bound before onLazyInitView runs initView, which reads these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    /**
     * Only the three known types relabel the screen and hide a row: TYPE_CHANGE hides the percent
     * row, and affair and sick hide the type row. Every type then loads the mode, time, percent
     * and auto flag from the item.
     */
    private void initView() {
        final String[] mArray = Res.getStringArray(R.array.deduction_mode_array);
        if (mCurrentType == DeductSalaryItem.TYPE_CHANGE) {
            percentlayout.setVisibility(View.GONE);
            tvBarContent.setText(Res.getString(R.string.edit_change));
            tvAuto.setText(Res.getString(R.string.auto_change_timetip));
            tvTime.setText(Res.getString(R.string.all_change_timetip));
            tvIntro.setText(Res.getString(R.string.change_intro));
        } else if (mCurrentType == DeductSalaryItem.TYPE_AFFAIR) {
            typelayout.setVisibility(View.GONE);
            tvBarContent.setText(Res.getString(R.string.edit_affair));
            tvpercent.setText(Res.getString(R.string.affair_minu_percent));
            tvAuto.setText(Res.getString(R.string.auto_affair_timetip));
            tvTime.setText(Res.getString(R.string.all_affair_timetip));
            tvIntro.setText(Res.getString(R.string.affair_intro));
        } else if (mCurrentType == DeductSalaryItem.TYPE_SICK) {
            typelayout.setVisibility(View.GONE);
            tvBarContent.setText(Res.getString(R.string.edit_sick));
            tvpercent.setText(Res.getString(R.string.sick_minu_percent));
            tvAuto.setText(Res.getString(R.string.auto_sick_timetip));
            tvTime.setText(Res.getString(R.string.all_sick_timetip));
            tvIntro.setText(Res.getString(R.string.sick_intro));
        }

        // The array index is the mode minus 4, the inverse of the position + 4 that the dialog
        // stores. For example, a mode of 5 shows entry 1 and a mode of 4 shows entry 0.
        tvType.setText(mArray[mCurrentDeductDalaryItem.getDeductionMode() - 4]);
        edTime.setText(String.valueOf(mCurrentDeductDalaryItem.getTime()));
        edPercent.setText(String.valueOf(mCurrentDeductDalaryItem.getPercent()));
        switchButton.setChecked(mCurrentDeductDalaryItem.isAuto());
        // The listener only logs. The switch state is read once, when save is tapped.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.v("kevin", "ischecked==" + isChecked);
            }
        });
    }

    /**
     * A single handler serves all three ids. The view binder routes each click here and the switch
     * tells them apart.
     */
    @OnClick({R.id.back, R.id.save, R.id.type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                if (!CommonUtils.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.save://保存
                if (!CommonUtils.isFastDoubleClick()) {
                    // Without a callback, nothing is parsed or written into the item; the screen
                    // still closes below.
                    if (mCallBack != null) {
                        float hourlyWage;//计算的时薪
                        float hourTime;//修改的时间
                        float sickPercent;//修改的百分比
                        // Starts at 0 and is recomputed only in the affair and sick branches
                        // before setTotal stores it.
                        float total = 0;
                        if (mCurrentDeductDalaryItem.getType() == DeductSalaryItem.TYPE_CHANGE) {//改外勤

                            if (mCurrentDeductMode == DeductSalaryItem.MODE_DONOT_DEDUCTION) {//不扣款
                            } else if (mCurrentDeductMode == DeductSalaryItem.MODE_NORMAL_DEDUCTION) {//普通日扣款
                            } else if (mCurrentDeductMode == DeductSalaryItem.MODE_WORKOVERTIME_DEDUCTION) {//工作日加班扣款
                            } else if (mCurrentDeductMode == DeductSalaryItem.MODE_WEEKEND_DEDUCTION) {//周末加班扣款
                            } else if (mCurrentDeductMode == DeductSalaryItem.MODE_FESTIVAL_DEDUCTION) {//节假日加班扣款

                            }
                        } else if (mCurrentDeductDalaryItem.getType() == DeductSalaryItem.TYPE_AFFAIR) {//事假
                            // A blank field, or text that Float.valueOf cannot parse, counts as 0.
                            sickPercent = parseInput(edPercent.getText().toString().trim());//修改的百分比
                            // Both values are written into the item before the total is computed,
                            // so the caller sees exactly the numbers that the total uses.
                            hourTime = parseInput(edTime.getText().toString().trim());//修改的时间
                            mCurrentDeductDalaryItem.setPercent(sickPercent);
                            mCurrentDeductDalaryItem.setTime(hourTime);
                            hourlyWage = mCurrentDeductDalaryItem.getHourlywage();
                            // The percent is a whole-number percentage, hence the division by 100.
                            // For example, a wage of 20 per hour, 8 hours and 50 percent gives 20
                            // * 8 * 50 / 100 = 80.
                            total = (hourlyWage * hourTime * sickPercent) / 100;
                        } else if (mCurrentDeductDalaryItem.getType() == DeductSalaryItem.TYPE_SICK) {//病假

                            sickPercent = parseInput(edPercent.getText().toString().trim());//修改的百分比
                            hourTime = parseInput(edTime.getText().toString().trim());//修改的时间
                            mCurrentDeductDalaryItem.setPercent(sickPercent);
                            mCurrentDeductDalaryItem.setTime(hourTime);
                            hourlyWage = mCurrentDeductDalaryItem.getHourlywage();
                            // Same formula as for affair leave: a wage of 30, 4 hours and 25
                            // percent gives 30 * 4 * 25 / 100 = 30.
                            total = (hourlyWage * hourTime * sickPercent) / 100;
                        }
                        // The auto flag and total are written for every type, whichever branch ran
                        // above.
                        mCurrentDeductDalaryItem.setAuto(switchButton.isChecked());
                        mCurrentDeductDalaryItem.setTotal(total);
                        mCallBack.EditDeductSalaryFragmentSaved(mCurrentDeductDalaryItem);

                    }
                    // Runs inside the double-click guard whether or not a callback exists, so
                    // every accepted save tap leaves the screen.
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.type_layout://选择外勤
                final String[] mArray = Res.getStringArray(R.array.deduction_mode_array);
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog(_mActivity);
                }
                // Because the dialog is reused, its list and callback are replaced on each tap so
                // that the handler below uses the current fragment state.
                bottomDialog.setData(Arrays.asList(mArray));
                bottomDialog.setmCallBack(new BottomDialog.BottomDialogItemClickCallBack() {
                    @Override
                    public void ItemClickCallBack(String result, int position) {
                        tvType.setText(result);
                        // Dialog positions start at 0, so the first entry is stored as mode 4. The
                        // same offset is undone in initView when a saved mode is shown.
                        mCurrentDeductMode = position + 4;
                        bottomDialog.dismiss();
                    }
                });
                bottomDialog.show();

                break;
        }
    }
    /**
     * Turns the text of an input field into a number for the save math. A blank string gives 0 and
     * text that Float.valueOf rejects also gives 0, so "1.5" becomes 1.5 while "abc" or "" become
     * 0.
     */
    private static float parseInput(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Float.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no code may touch these views after this
        // point.
        ButterKnife.unbind(this);
    }

    /**
     * The method receives the edited item once per accepted save tap, just before the fragment
     * navigates back.
     */
    public interface EditDeductSalaryFragmentCallBack {
        void EditDeductSalaryFragmentSaved(DeductSalaryItem bean);
    }
}
