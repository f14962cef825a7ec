/*
 * Keeps a salary form in step as the user types: a monthly base salary, an hourly wage, and for
 * normal, weekend and statutory-holiday overtime both a multiplier and an hourly rate. The hourly
 * wage is base / 21.75 / 8 and each overtime rate is hourly × multiplier, while editing a rate
 * derives its multiplier back. Each field's TextWatcher cleans the typed number and rewrites the
 * dependent fields. initView attaches a watcher only while its field has focus, so text that code
 * writes into other fields fires no watchers and updates never loop. Any edit sets isChange, which
 * the back button checks before leaving.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.JobData;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.commondialog.CommonCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 薪资设置
 */
public class SalarySettingFragment extends BaseFragment  {

    /**
     * Filled by the ViewBinder in onCreateView and set to null in onDestroyView, so code running
     * after the view is destroyed sees null here.
     */
    @Bind(R.id.back)ImageView backImg;//返回键
    @Bind(R.id.jobchoose_layout)RelativeLayout jobChooseLayout;//工作选择
    @Bind(R.id.tv_job)TextView tvjob;//工作

    /**
     * The base salary feeds the hourly wage. Each overtime kind has a multiplier field (…Times)
     * and a rate field (…Salary), and each of the two is recomputed from the other through the
     * current hourly wage.
     */
    @Bind(R.id.ed_salary) EditText edbaseSalary;//基本工资
    @Bind(R.id.ed_hoursalary) EditText edhourSalary;//小时工资
    @Bind(R.id.normal_mutil)EditText ednormalTimes;//平时加班倍数
    @Bind(R.id.normal_overwork_salary)EditText ednormalSalary;//平时加班时薪

    @Bind(R.id.weekend_mutil)EditText edweekendTimes;//周末加班倍数
    @Bind(R.id.weekend_overwork_salary)EditText edweekendSalary;//周末加班时薪

    @Bind(R.id.festival_mutil)EditText edfestivalTimes;//法定节日加班倍数
    @Bind(R.id.festival_overwork_salary)EditText edfestivalSalary;//法定节日加班时薪

    /**
     * Set true by every watcher as soon as a focused field's text changes, and never reset. The
     * back button shows the leave-confirmation dialog only when this is true.
     */
    private boolean isChange;

    /**
     * Returns hoursalary × the holiday multiplier field, rounded to two decimals, or 0.0 when that
     * field is blank. Non-numeric multiplier text makes Double.valueOf throw
     * NumberFormatException.
     */
    private double calcFestivalOverWorkHourlyWage(double hoursalary) {
        double wage = 0.0;
        String times = edfestivalTimes.getText().toString().trim();
        if (!TextUtils.isEmpty(times)) {
            double mTimes = Double.valueOf(times);
            wage = keepTwoDecimal(hoursalary * mTimes);
        }
        return wage;
    }

    /**
     * Same as the holiday calculation but for the weekend multiplier. Here the multiplier is
     * parsed as a float and widened, so 1.5 or 2 stay exact while 1.1 becomes 1.1000000238… before
     * the product is rounded.
     */
    private double calcWeekendOverWorkHourlyWage(double hoursalary) {
        double wage = 0.0;
        String times = edweekendTimes.getText().toString().trim();
        if (!TextUtils.isEmpty(times)) {
            float mTimes = Float.valueOf(times);
            wage = keepTwoDecimal(mTimes * hoursalary);
        }
        return wage;
    }

    /**
     * 平时加班工资计算
     */

    private double calcNormalOverWorkHourlyWage(double hoursalary) {
        // Reads the normal-overtime multiplier field and rounds hoursalary × multiplier to two
        // decimals. A blank field yields 0.0.
        double wage = 0.0;
        String times = ednormalTimes.getText().toString().trim();
        if (!TextUtils.isEmpty(times)) {
            float mTimes = Float.valueOf(times);
            wage = keepTwoDecimal(mTimes * hoursalary);
        }
        return wage;
    }

    /**
     * Rounds half up to two places through a BigDecimal built from the exact binary value of the
     * double. So 0.125 becomes 0.13, while 2.675, stored just below that, becomes 2.67. The result
     * is a double again, so String.valueOf later prints 25.0 rather than 25.00.
     */
    private double keepTwoDecimal(double source) {
        BigDecimal b = new BigDecimal(source);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Drives the hourly wage and all three overtime rates from the base salary. It is attached to
     * edbaseSalary only while that field has focus.
     */
    private TextWatcher mBaseSalaryTextChangedListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Marked as changed before any validation, so even clearing the field counts as an
            // edit for the back prompt.
            isChange = true;
            String baseSalary = editable.toString().trim();
            // Empty input only shows a toast and leaves the hourly and overtime fields at their
            // last values.
            if (TextUtils.isEmpty(baseSalary)) {
                Toast.makeText(_mActivity, "请输入基本工资", Toast.LENGTH_SHORT).show();
            } else {
                if (baseSalary.contains(".")) {
                    if (baseSalary.length() > 1) {
                        // Two dots: keeps the text up to, but not including, the last dot. For
                        // example "12.3." becomes "12" + ".3" = "12.3", and ".." becomes "." and
                        // then "0.".
                        if (baseSalary.indexOf(".") != baseSalary.lastIndexOf(".")) {
                            String valueBefore = baseSalary.substring(0, baseSalary.indexOf("."));
                            String valueAfter = baseSalary.substring(baseSalary.indexOf("."), baseSalary.lastIndexOf("."));
                            baseSalary = valueBefore + valueAfter;
                            if (baseSalary.equals(".")) {
                                baseSalary = "0.";
                            }
                            // Writing the cleaned text into the focused field runs this watcher
                            // again at once with the one-dot text, which then takes the single-dot
                            // branch. setSelection keeps the cursor at the end.
                            edbaseSalary.setText(baseSalary);
                            edbaseSalary.setSelection(baseSalary.length());
                            double salary = Double.valueOf(baseSalary);
                            // Hourly wage = monthly / 21.75 days / 8 hours; for example 4350 → 200
                            // → 25.0. The hour field is not focused, so its watcher is detached
                            // and this write triggers nothing.
                            edhourSalary.setText(String.valueOf(keepTwoDecimal(salary / 21.75 / 8)));
                            // The overtime calculations receive the unrounded hourly wage. For
                            // 5000 the hourly wage is 28.7356…, shown as 28.74, and a 1.5
                            // multiplier gives 43.10 rather than 28.74 × 1.5 = 43.11.
                            double normalOverSalary = calcNormalOverWorkHourlyWage(salary / 21.75 / 8);
                            double weekendOverSalary = calcWeekendOverWorkHourlyWage(salary / 21.75 / 8);
                            double festivalOverSalary = calcFestivalOverWorkHourlyWage(salary / 21.75 / 8);
                            edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                            ednormalSalary.setText(String.valueOf(normalOverSalary));
                            edweekendSalary.setText(String.valueOf(weekendOverSalary));


                        } else {
                            // More than two digits after the dot are cut, not rounded: "12.345"
                            // has 3, so substring(0, 5) = "12.34". The setText runs the watcher
                            // again with text that now passes this check.
                            if ((baseSalary.length() - 1 - baseSalary.indexOf(".")) > 2) {
                                baseSalary = baseSalary.substring(0, baseSalary.indexOf(".") + 3);
                                edbaseSalary.setText(baseSalary);
                                edbaseSalary.setSelection(baseSalary.length());
                            }
                            // Text still being typed, such as "12.", parses as 12.0, so the
                            // dependent fields update before the decimals are entered.
                            double salary = Double.valueOf(baseSalary);
                            edhourSalary.setText(String.valueOf(keepTwoDecimal(salary / 21.75 / 8)));
                            double normalOverSalary = calcNormalOverWorkHourlyWage(salary / 21.75 / 8);
                            double weekendOverSalary = calcWeekendOverWorkHourlyWage(salary / 21.75 / 8);
                            double festivalOverSalary = calcFestivalOverWorkHourlyWage(salary / 21.75 / 8);
                            edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                            ednormalSalary.setText(String.valueOf(normalOverSalary));
                            edweekendSalary.setText(String.valueOf(weekendOverSalary));
                        }
                    } else {
                        // A lone "." is replaced by "0." and everything is derived from 0, so the
                        // hourly and overtime fields show 0.0.
                        baseSalary = "0.";
                        double salary = Double.valueOf(baseSalary);
                        edbaseSalary.setText(baseSalary);
                        edbaseSalary.setSelection(baseSalary.length());
                        edhourSalary.setText(String.valueOf(keepTwoDecimal(salary / 21.75 / 8)));
                        double normalOverSalary = calcNormalOverWorkHourlyWage(salary / 21.75 / 8);
                        double weekendOverSalary = calcWeekendOverWorkHourlyWage(salary / 21.75 / 8);
                        double festivalOverSalary = calcFestivalOverWorkHourlyWage(salary / 21.75 / 8);
                        edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                        ednormalSalary.setText(String.valueOf(normalOverSalary));
                        edweekendSalary.setText(String.valueOf(weekendOverSalary));
                    }
                } else {
                    // Text without a dot is parsed directly; Double.valueOf throws on anything
                    // that is not a number.
                    double salary = Double.valueOf(baseSalary);
                    edhourSalary.setText(String.valueOf(keepTwoDecimal(salary / 21.75 / 8)));
                    double normalOverSalary = calcNormalOverWorkHourlyWage(salary / 21.75 / 8);
                    double weekendOverSalary = calcWeekendOverWorkHourlyWage(salary / 21.75 / 8);
                    double festivalOverSalary = calcFestivalOverWorkHourlyWage(salary / 21.75 / 8);
                    edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                    ednormalSalary.setText(String.valueOf(normalOverSalary));
                    edweekendSalary.setText(String.valueOf(weekendOverSalary));
                }
            }
        }
    };

    /**
     * Recomputes the three overtime rates from a typed hourly wage, using the same dot and
     * two-decimal cleanup as the base salary watcher. It never writes to the base salary field, so
     * base and hourly can differ after this edit.
     */
    private TextWatcher mHourSalaryTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isChange = true;
            String hourSalary = s.toString().trim();
            if (TextUtils.isEmpty(hourSalary)) {
                // Empty input shows a toast and leaves the overtime rates unchanged.
                Toast.makeText(_mActivity, "请输入小时工资", Toast.LENGTH_SHORT).show();
            } else {
                if (hourSalary.contains(".")) {
                    if (hourSalary.length() > 1) {
                        if (hourSalary.indexOf(".") != hourSalary.lastIndexOf(".")) {
                            String valueBefore = hourSalary.substring(0, hourSalary.indexOf("."));
                            String valueAfter = hourSalary.substring(hourSalary.indexOf("."), hourSalary.lastIndexOf("."));
                            hourSalary = valueBefore + valueAfter;
                            if (hourSalary.equals(".")) {
                                hourSalary = "0.";
                            }
                            // Setting the cleaned text back into the focused field runs this
                            // watcher again with a single dot, as in the base salary watcher.
                            edhourSalary.setText(hourSalary);
                            edhourSalary.setSelection(hourSalary.length());
                            // Each rate = hourly × its multiplier; for example 30 × 2 = 60.0 for a
                            // weekend multiplier of 2. A blank multiplier field gives 0.0 for that
                            // kind.
                            double normalOverSalary = calcNormalOverWorkHourlyWage(Double.valueOf(hourSalary));
                            double weekendOverSalary = calcWeekendOverWorkHourlyWage(Double.valueOf(hourSalary));
                            double festivalOverSalary = calcFestivalOverWorkHourlyWage(Double.valueOf(hourSalary));
                            edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                            ednormalSalary.setText(String.valueOf(normalOverSalary));
                            edweekendSalary.setText(String.valueOf(weekendOverSalary));
                        } else {
                            if ((hourSalary.length() - 1 - hourSalary.indexOf(".")) > 2) {
                                hourSalary = hourSalary.substring(0, hourSalary.indexOf(".") + 3);
                                edhourSalary.setText(hourSalary);
                                edhourSalary.setSelection(hourSalary.length());
                            }

                            double normalOverSalary = calcNormalOverWorkHourlyWage(Double.valueOf(hourSalary));
                            double weekendOverSalary = calcWeekendOverWorkHourlyWage(Double.valueOf(hourSalary));
                            double festivalOverSalary = calcFestivalOverWorkHourlyWage(Double.valueOf(hourSalary));
                            edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                            ednormalSalary.setText(String.valueOf(normalOverSalary));
                            edweekendSalary.setText(String.valueOf(weekendOverSalary));
                        }
                    } else {
                        // A lone "." becomes "0." and every rate shows 0.0. The rates are computed
                        // before the field is rewritten, and the rewrite runs the watcher again
                        // with "0.", which needs no further change.
                        hourSalary = "0.";
                        double normalOverSalary = calcNormalOverWorkHourlyWage(Double.valueOf(hourSalary));
                        double weekendOverSalary = calcWeekendOverWorkHourlyWage(Double.valueOf(hourSalary));
                        double festivalOverSalary = calcFestivalOverWorkHourlyWage(Double.valueOf(hourSalary));
                        edhourSalary.setText(hourSalary);
                        edhourSalary.setSelection(hourSalary.length());
                        edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                        ednormalSalary.setText(String.valueOf(normalOverSalary));
                        edweekendSalary.setText(String.valueOf(weekendOverSalary));
                    }
                } else {
                    // Plain digits go straight into the three calculations with no truncation
                    // step.
                    double normalOverSalary = calcNormalOverWorkHourlyWage(Double.valueOf(hourSalary));
                    double weekendOverSalary = calcWeekendOverWorkHourlyWage(Double.valueOf(hourSalary));
                    double festivalOverSalary = calcFestivalOverWorkHourlyWage(Double.valueOf(hourSalary));
                    edfestivalSalary.setText(String.valueOf(festivalOverSalary));
                    ednormalSalary.setText(String.valueOf(normalOverSalary));
                    edweekendSalary.setText(String.valueOf(weekendOverSalary));
                }
            }
        }
    };

    /**
     * Works in the reverse direction: from a typed normal-overtime rate it derives the multiplier
     * as rate / hourly wage, for example 37.5 / 25 = 1.5. It leaves the hourly wage untouched.
     */
    private TextWatcher mNormalSalaryTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isChange = true;
            String normalString = s.toString().trim();
            // The hourly wage is read from its field on every change, so it reflects the latest
            // value written by the base or hour watchers.
            String hoursalary = edhourSalary.getText().toString().trim();
            if (TextUtils.isEmpty(normalString)) {
                Toast.makeText(_mActivity, "请输入平时加班时薪", Toast.LENGTH_SHORT).show();
            } else if (normalString.contains(".")) {
                if (normalString.length() > 1) {
                    if (normalString.indexOf(".") != normalString.lastIndexOf(".")) {
                        String beforePoint = normalString.substring(0, normalString.indexOf("."));
                        String afterPoint = normalString.substring(normalString.indexOf("."), normalString.lastIndexOf("."));
                        normalString = beforePoint + afterPoint;
                        if (normalString.equals(".")) {
                            normalString = "0.";
                        }
                        ednormalSalary.setText(normalString);
                        ednormalSalary.setSelection(normalString.length());
                        // A blank hourly field counts as 0 here. The division is then skipped with
                        // a toast, so the multiplier keeps its old value.
                        double dhoursalary = TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary);
                        if (dhoursalary == 0) {
                            Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                        } else {
                            ednormalTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                        }
                    } else {
                        double dhoursalary = TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary);
                        if (dhoursalary == 0) {
                            Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                        } else {
                            // Cutting to two decimals happens only when the hourly wage is
                            // non-zero; with a zero wage, extra digits stay in the field.
                            if ((normalString.length() - 1 - normalString.indexOf(".")) > 2) {
                                normalString = normalString.substring(0, normalString.indexOf(".") + 3);
                                ednormalSalary.setText(normalString);
                                ednormalSalary.setSelection(normalString.length());
                            }
                            ednormalTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                        }
                    }
                } else {
                    // A lone "." leaves the rate field as typed and writes "0." into the
                    // multiplier field. That field is unfocused, so its watcher does not run.
                    ednormalTimes.setText("0.");
                }
            } else {
                // Without a dot, an empty hourly field gets its own "empty" toast instead of being
                // treated as 0.
                if (TextUtils.isEmpty(hoursalary)) {
                    Toast.makeText(_mActivity, "小时工资为空", Toast.LENGTH_SHORT).show();
                } else {
                    double dhoursalary = Double.valueOf(hoursalary);
                    if (dhoursalary == 0) {
                        Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: rate 45 with hourly 30 writes 1.5 into the multiplier field.
                        ednormalTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                    }
                }
            }
        }
    };

    /**
     * Works in the forward direction: rate = multiplier × hourly wage, for example 1.5 × 25 =
     * 37.5, written into the unfocused normal rate field.
     */
    private TextWatcher mNormalTimesTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isChange = true;
            String times = s.toString().trim();
            String hoursalary = edhourSalary.getText().toString().trim();
            if (TextUtils.isEmpty(times)) {
                // An empty multiplier only toasts; the rate field keeps its last value.
                Toast.makeText(_mActivity, "请输入平时加班倍数", Toast.LENGTH_SHORT).show();
            } else {
                if (times.contains(".")) {
                    if (times.length() > 1) {
                        if (times.indexOf(".") != times.lastIndexOf(".")) {
                            String beforePoint = times.substring(0, times.indexOf("."));
                            String afterPoint = times.substring(times.indexOf("."), times.lastIndexOf("."));
                            times = beforePoint + afterPoint;
                            if (times.equals(".")) {
                                times = "0.";
                            }
                            ednormalTimes.setText(times);
                            ednormalTimes.setSelection(times.length());
                            // With a dot, a blank hourly wage counts as 0, so the rate becomes
                            // 0.0.
                            ednormalSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * (TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary)))));
                        } else {
                            if ((times.length() - 1 - times.indexOf(".")) > 2) {
                                times = times.substring(0, times.indexOf(".") + 3);
                                ednormalTimes.setText(times);
                                ednormalTimes.setSelection(times.length());
                            }
                            ednormalSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * (TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary)))));
                        }
                    } else {
                        times = "0.";
                        ednormalTimes.setText(times);
                        ednormalTimes.setSelection(times.length());
                        // A lone "." sets the multiplier to "0." and writes the literal "0.00"
                        // into the rate without calculating.
                        ednormalSalary.setText("0.00");
                    }
                } else {
                    // Without a dot, a blank hourly wage leaves the rate field unchanged instead
                    // of writing 0.
                    if (!TextUtils.isEmpty(hoursalary)) {
                        ednormalSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * Double.valueOf(hoursalary))));
                    }
                }
            }
        }
    };

    /**
     * Same rules as the normal multiplier watcher, applied to the weekend multiplier and weekend
     * rate fields.
     */
    private TextWatcher mWeekendTimesTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isChange = true;
            String times = s.toString().trim();
            String hoursalary = edhourSalary.getText().toString().trim();
            if (TextUtils.isEmpty(times)) {
                Toast.makeText(_mActivity, "请输入周末加班倍数", Toast.LENGTH_SHORT).show();
            } else {
                if (times.contains(".")) {
                    if (times.length() > 1) {
                        // Dropping the last dot and what follows: "2.5." becomes "2.5", which is
                        // written back and runs this watcher again.
                        if (times.indexOf(".") != times.lastIndexOf(".")) {
                            String beforePoint = times.substring(0, times.indexOf("."));
                            String afterPoint = times.substring(times.indexOf("."), times.lastIndexOf("."));
                            times = beforePoint + afterPoint;
                            if (times.equals(".")) {
                                times = "0.";
                            }
                            edweekendTimes.setText(times);
                            edweekendTimes.setSelection(times.length());
                            edweekendSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * (TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary)))));
                        } else {
                            if ((times.length() - 1 - times.indexOf(".")) > 2) {
                                times = times.substring(0, times.indexOf(".") + 3);
                                edweekendTimes.setText(times);
                                edweekendTimes.setSelection(times.length());
                            }
                            // For example, multiplier 2 with hourly 25 gives a weekend rate of
                            // 50.0.
                            edweekendSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * (TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary)))));
                        }
                    } else {
                        times = "0.";
                        edweekendTimes.setText(times);
                        edweekendTimes.setSelection(times.length());
                        // A lone "." gives the literal "0.00" for the rate, as in the normal
                        // multiplier watcher.
                        edweekendSalary.setText("0.00");
                    }
                } else {
                    if (!TextUtils.isEmpty(hoursalary)) {
                        edweekendSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * Double.valueOf(hoursalary))));
                    }
                }
            }
        }
    };


    /**
     * Same rules as the normal multiplier watcher, applied to the holiday multiplier and holiday
     * rate fields.
     */
    private TextWatcher mFestivalTimesTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isChange = true;
            String times = s.toString().trim();
            String hoursalary = edhourSalary.getText().toString().trim();
            if (TextUtils.isEmpty(times)) {
                Toast.makeText(_mActivity, "请输入节假日加班倍数", Toast.LENGTH_SHORT).show();
            } else {
                if (times.contains(".")) {
                    if (times.length() > 1) {
                        if (times.indexOf(".") != times.lastIndexOf(".")) {
                            String beforePoint = times.substring(0, times.indexOf("."));
                            String afterPoint = times.substring(times.indexOf("."), times.lastIndexOf("."));
                            times = beforePoint + afterPoint;
                            if (times.equals(".")) {
                                times = "0.";
                            }
                            edfestivalTimes.setText(times);
                            edfestivalTimes.setSelection(times.length());
                            // A blank hourly field counts as 0 here, so the holiday rate becomes
                            // 0.0. For example, "3.." with hourly 25 becomes "3." and a rate of
                            // 75.0.
                            edfestivalSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * (TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary)))));
                        } else {
                            if ((times.length() - 1 - times.indexOf(".")) > 2) {
                                times = times.substring(0, times.indexOf(".") + 3);
                                edfestivalTimes.setText(times);
                                edfestivalTimes.setSelection(times.length());
                            }
                            edfestivalSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * (TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary)))));
                        }
                    } else {
                        times = "0.";
                        edfestivalTimes.setText(times);
                        edfestivalTimes.setSelection(times.length());
                        // A lone "." writes "0." as the multiplier and "0.00" as the rate without
                        // calculating.
                        edfestivalSalary.setText("0.00");
                    }
                } else {
                    if (!TextUtils.isEmpty(hoursalary)) {
                        // Without a dot and with no hourly wage, nothing is written, so the old
                        // holiday rate remains.
                        edfestivalSalary.setText(String.valueOf(keepTwoDecimal(Double.valueOf(times) * Double.valueOf(hoursalary))));
                    }
                }
            }
        }
    };


    /**
     * Same rules as the normal rate watcher, deriving the holiday multiplier from the holiday
     * rate. Its local normalString holds the holiday rate text.
     */
    private TextWatcher mFestivalSalaryTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isChange = true;
            String normalString = s.toString().trim();
            String hoursalary = edhourSalary.getText().toString().trim();
            if (TextUtils.isEmpty(normalString)) {
                Toast.makeText(_mActivity, "请输入节日加班时薪", Toast.LENGTH_SHORT).show();
            } else if (normalString.contains(".")) {
                if (normalString.length() > 1) {
                    if (normalString.indexOf(".") != normalString.lastIndexOf(".")) {
                        String beforePoint = normalString.substring(0, normalString.indexOf("."));
                        String afterPoint = normalString.substring(normalString.indexOf("."), normalString.lastIndexOf("."));
                        normalString = beforePoint + afterPoint;
                        if (normalString.equals(".")) {
                            normalString = "0.";
                        }
                        edfestivalSalary.setText(normalString);
                        edfestivalSalary.setSelection(normalString.length());
                        double dhoursalary = TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary);
                        if (dhoursalary == 0) {
                            Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                        } else {
                            // For example, a holiday rate of 75 with hourly 25 writes 3.0 as the
                            // multiplier.
                            edfestivalTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                        }
                    } else {
                        double dhoursalary = TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary);
                        if (dhoursalary == 0) {
                            Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                        } else {
                            if ((normalString.length() - 1 - normalString.indexOf(".")) > 2) {
                                normalString = normalString.substring(0, normalString.indexOf(".") + 3);
                                edfestivalSalary.setText(normalString);
                                edfestivalSalary.setSelection(normalString.length());
                            }
                            edfestivalTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                        }
                    }
                } else {
                    // A lone "." writes "0." into the holiday multiplier and leaves the rate text
                    // as typed.
                    edfestivalTimes.setText("0.");
                }
            } else {
                if (TextUtils.isEmpty(hoursalary)) {
                    Toast.makeText(_mActivity, "小时工资为空", Toast.LENGTH_SHORT).show();
                } else {
                    double dhoursalary = Double.valueOf(hoursalary);
                    if (dhoursalary == 0) {
                        Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                    } else {
                        edfestivalTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                    }
                }
            }
        }
    };

    /**
     * Same rules as the normal rate watcher, deriving the weekend multiplier from the weekend
     * rate.
     */
    private TextWatcher mWeekendSalaryTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isChange = true;
            String normalString = s.toString().trim();
            String hoursalary = edhourSalary.getText().toString().trim();
            if (TextUtils.isEmpty(normalString)) {
                Toast.makeText(_mActivity, "请输入周末加班时薪", Toast.LENGTH_SHORT).show();
            } else if (normalString.contains(".")) {
                if (normalString.length() > 1) {
                    if (normalString.indexOf(".") != normalString.lastIndexOf(".")) {
                        String beforePoint = normalString.substring(0, normalString.indexOf("."));
                        String afterPoint = normalString.substring(normalString.indexOf("."), normalString.lastIndexOf("."));
                        normalString = beforePoint + afterPoint;
                        if (normalString.equals(".")) {
                            normalString = "0.";
                        }
                        edweekendSalary.setText(normalString);
                        edweekendSalary.setSelection(normalString.length());
                        double dhoursalary = TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary);
                        if (dhoursalary == 0) {
                            Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                        } else {
                            edweekendTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                        }
                    } else {
                        double dhoursalary = TextUtils.isEmpty(hoursalary) ? 0 : Double.valueOf(hoursalary);
                        if (dhoursalary == 0) {
                            Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                        } else {
                            if ((normalString.length() - 1 - normalString.indexOf(".")) > 2) {
                                normalString = normalString.substring(0, normalString.indexOf(".") + 3);
                                edweekendSalary.setText(normalString);
                                edweekendSalary.setSelection(normalString.length());
                            }
                            // Cutting to two decimals happens only after the zero-wage check
                            // passes, as in the other rate watchers.
                            edweekendTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                        }
                    }
                } else {
                    // A lone "." writes "0." into the weekend multiplier field.
                    edweekendTimes.setText("0.");
                }
            } else {
                if (TextUtils.isEmpty(hoursalary)) {
                    Toast.makeText(_mActivity, "小时工资为空", Toast.LENGTH_SHORT).show();
                } else {
                    double dhoursalary = Double.valueOf(hoursalary);
                    if (dhoursalary == 0) {
                        Toast.makeText(_mActivity, "小时工资为0", Toast.LENGTH_SHORT).show();
                    } else {
                        edweekendTimes.setText(String.valueOf(keepTwoDecimal(Double.valueOf(normalString) / dhoursalary)));
                    }
                }
            }
        }
    };

    /**
     * Pairs each of the eight editable fields with its watcher for the duration of focus: gaining
     * focus adds it and losing focus removes it. Because only the focused field listens, code
     * writing into any other field cannot start a chain of updates back and forth. This must run
     * after ButterKnife.bind because it dereferences the bound fields.
     */
    private void initView() {
        edfestivalTimes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edfestivalTimes.addTextChangedListener(mFestivalTimesTextChangedListener);
                } else {
                    // The null check covers focus being lost after ButterKnife.unbind has set the
                    // field to null in onDestroyView.
                    if (edfestivalTimes != null) {
                        edfestivalTimes.removeTextChangedListener(mFestivalTimesTextChangedListener);
                    }
                }
            }
        });

        edfestivalSalary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edfestivalSalary.addTextChangedListener(mFestivalSalaryTextChangeListener);
                } else {
                    if (edfestivalSalary != null) {
                        edfestivalSalary.removeTextChangedListener(mFestivalSalaryTextChangeListener);
                    }
                }
            }
        });

        edweekendTimes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edweekendTimes.addTextChangedListener(mWeekendTimesTextChangedListener);
                } else {
                    if (edweekendTimes != null) {
                        edweekendTimes.removeTextChangedListener(mWeekendTimesTextChangedListener);
                    }
                }
            }
        });

        edweekendSalary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edweekendSalary.addTextChangedListener(mWeekendSalaryTextChangeListener);
                } else {
                    if (edweekendSalary != null) {
                        edweekendSalary.removeTextChangedListener(mWeekendSalaryTextChangeListener);
                    }
                }
            }
        });

        edbaseSalary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edbaseSalary.addTextChangedListener(mBaseSalaryTextChangedListener);
                } else {
                    Log.v("kevin", "kevin edbaseSalary=" + edbaseSalary + " mBaseSalaryTextChangedListener=" + mBaseSalaryTextChangedListener);
                    if (edbaseSalary != null) {
                        edbaseSalary.removeTextChangedListener(mBaseSalaryTextChangedListener);
                    }
                }
            }
        });

        edhourSalary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edhourSalary.addTextChangedListener(mHourSalaryTextChangedListener);
                } else {
                    if (edhourSalary != null) {
                        edhourSalary.removeTextChangedListener(mHourSalaryTextChangedListener);
                    }
                }
            }
        });

        ednormalTimes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ednormalTimes.addTextChangedListener(mNormalTimesTextChangedListener);
                } else {
                    if (ednormalTimes != null) {
                        ednormalTimes.removeTextChangedListener(mNormalTimesTextChangedListener);
                    }
                }
            }
        });

        ednormalSalary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ednormalSalary.addTextChangedListener(mNormalSalaryTextChangeListener);
                } else {
                    if (ednormalSalary != null) {
                        ednormalSalary.removeTextChangedListener(mNormalSalaryTextChangeListener);
                    }
                }
            }
        });

    }

    /**
     * 正则表达式验证是否是数字
     */
    public boolean isNumeric(String str) {
        // Matches only strings made entirely of ASCII digits. The * also allows zero digits, so ""
        // returns true while "1.5" and "-1" return false. The pattern is compiled on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 控件点击事件
     */

    @OnClick({R.id.back,R.id.save,R.id.jobchoose_layout})
    public void onClick(View v){
        // Ignores the click when CommonUtil.isFastDoubleClick reports a rapid repeat, on top of
        // the binder's debouncing.
        if (!CommonUtil.isFastDoubleClick()) {
            switch (v.getId()){
                case R.id.back:
                    // With edits pending, a title-less centered dialog asks for confirmation: OK
                    // dismisses it and goes back, cancel only dismisses it. Without edits the
                    // screen goes back directly.
                    if (isChange) {
                        final CommonCenterDialog commonCenterDialog = new CommonCenterDialog(_mActivity);
                        commonCenterDialog.setViewVisiable(R.id.centerdialog_title, View.GONE);
                        commonCenterDialog.setText(R.id.centerdialog_content, Res.getString(R.string.quit_salary_changed));
                        commonCenterDialog.setText(R.id.centerdialog_ok, Res.getString(R.string.quit));

                        commonCenterDialog.setText(R.id.centerdialog_cancle, Res.getString(R.string.not_quit));
                        commonCenterDialog.setOnDialogClickListener(new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(Dialog dialog, int id) {
                                if (id == R.id.centerdialog_ok) {
                                    commonCenterDialog.dismiss();
                                    _mActivity.onBackPressed();
                                } else if (id == R.id.centerdialog_cancle) {
                                    commonCenterDialog.dismiss();
                                }
                            }
                        });
                        commonCenterDialog.show();
                    } else {
                        _mActivity.onBackPressed();
                    }
                    break;
                // Save returns through onBackPressed and skips the isChange prompt.
                case R.id.save:
                    _mActivity.onBackPressed();
                    break;
                case R.id.jobchoose_layout:
                    // The currently shown job, if any, is passed as a one-item list to the
                    // job-selection fragment, together with the job-selection title string.
                    ArrayList<String> mList = new ArrayList<>();
                    String job = tvjob.getText().toString().trim();
                    if (!TextUtils.isEmpty(job)) {
                        mList.add(job);
                    }
                    start(UserExpectJobFragment.newInstance(Res.getString(R.string.job_selection),null,"",mList));
                    break;
            }
        }
    }

    /**
     * Receives JobData posted on the default EventBus while this fragment is registered, between
     * onCreateView and onDestroyView, and shows its job name. A null event is ignored.
     */
    @Subscribe
    public void refreshData(JobData data) {
        if (data != null) {
            tvjob.setText(data.getJobName());
        }
    }



    public static SalarySettingFragment newInstance() {
        // The fragment is created with an empty argument Bundle.
        Bundle args = new Bundle();
        SalarySettingFragment fragment = new SalarySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before registering for events, so refreshData never runs while tvjob is
        // still unbound.
        View view = inflater.inflate(R.layout.fragment_salary_setting, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Attaches the focus listeners once the views bound in onCreateView exist. Until this
        // runs, no field has a watcher and typing recomputes nothing.
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets all view fields to null, which the focus handlers' null checks rely on.
        // Unregistering stops refreshData from reaching tvjob after that.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
