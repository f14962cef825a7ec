/*
 * Drives the employee assistant's interview, entry and leaving fragments by tapping their views,
 * with the server's data seeded in the map StandIn.store() returns. Before each test the user is
 * signed in and two applications are written for user 1001, so the company sheet lists two rows.
 * openFromMenu builds a fresh assistant, taps a menu row and searches the fragment tree, child
 * managers included, for the form; tap, edit and confirmPicker then act on it and wait so posted
 * work and the forms' tap gap settle. Results are checked both in the rows' tv_right text and in
 * the forms() map the server writes on submit.
 */
package com.renmezo.youlan.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.witgets.dialog.EmploLeaveFinishDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The employee assistant's interview and entry registrations, opened from its menu as the program opens them,
 * for a user who applied at two companies: the company is picked in the bottom sheet and confirmed, and the entry
 * form's controls (bound by the numbers its @OnClick names) answer a tap; the leaving form shows the entry it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormsTest {

    /**
     * Shared by signIn in the setup method.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * apply removes any row with the same id before adding, so these two applications are present
     * once each even if rows with these ids are already stored.
     */
    @Before
    public void appliedAtTwoCompanies() {
        StandIn.start();
        StandIn.signIn(context);
        apply("A801", "201", "上海精密电子有限公司", "301", "手机装配普工");
        apply("A802", "202", "苏州顺达物流有限公司", "304", "快递派送员");
    }

    @Test
    public void interviewCompanyIsChosenInTheSheetAndConfirmed() throws Exception {
        // Menu row 2 opens the interview form.
        Fragment form = openFromMenu(2, EmploInterviewRegiterFragment.class);
        View view = form.getView();
        tap(view, R.id.interview_company);
        pickSecondCompanyAndConfirm();
        // Confirming the sheet fills both the company row and the job row from the picked
        // application.
        assertEquals("苏州顺达物流有限公司", rightText(view, R.id.interview_company));
        assertEquals("快递派送员", rightText(view, R.id.interview_job));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void interviewSubmitCarriesTheChosenCompanysApplication() throws Exception {
        View view = openFromMenu(2, EmploInterviewRegiterFragment.class).getView();
        tap(view, R.id.interview_company);
        pickSecondCompanyAndConfirm();
        tap(view, R.id.ok_submit);
        // The submit is answered asynchronously, so the test polls for the interview key the
        // server writes.
        Screens.idleUntil(() -> forms().get("interview") != null);
        assertEquals("A802", ((Map<String, Object>) forms().remove("interview")).get("jobApplyId")); // removed: the other cases start without it
    }

    @Test
    @SuppressWarnings("unchecked")
    public void entrySubmitSendsTheEmergencyContactTypedOnItsEditPage() throws Exception {
        // The seeded entry prefills the form; it has no updateTime, so the poll further down
        // passes only once the server has stored the submitted form.
        forms().put("entry", new java.util.HashMap<>(Map.of("salaryBankCard", "6222020200112233445", "salaryBankName", "银联卡",
                "emergencyContactPhone", "13900005678", "emergencyContact", "李四")));
        Fragment form = openFromMenu(3, EmploIntoCompanyFragment.class);
        View view = form.getView();
        // Editing begins only after the seeded phone is shown, so the form has its loaded values
        // before the contact name is typed.
        Screens.idleUntil(() -> rightText(view, R.id.entry_sos_phone).equals("13900005678"));
        edit(form, R.id.sos_username, "王芳");
        Screens.idleUntil(() -> ((TextView) view.findViewById(R.id.sos_username)).getText().toString().equals("王芳"));
        // Spaces the submit from the save tap on the wall clock, the gap the forms need between
        // taps.
        Thread.sleep(600);
        // The raw number is one of the ids the fragment's @OnClick lists, checked to have a view
        // in entryFormAnswersTheTapsItsNumbersName.
        tap(view, 2131362337); // entry_submit
        Screens.idleUntil(() -> ((Map<String, Object>) forms().get("entry")).containsKey("updateTime"));
        // Removing the entry leaves the other tests without it.
        assertEquals("王芳", ((Map<String, Object>) forms().remove("entry")).get("emergencyContact"));
    }

    @Test
    public void entryFormAnswersTheTapsItsNumbersName() throws Exception {
        Fragment form = openFromMenu(3, EmploIntoCompanyFragment.class);
        View view = form.getView();
        // Without a stored entry the form shows the first company, after up to 20 seconds of
        // polling.
        Screens.idleUntil(() -> rightText(view, R.id.entry_company).equals("上海精密电子有限公司"), 20000);
        // The ids come from the @OnClick annotation on onViewClicked; any id with no view in the
        // layout fails here with its number in the message.
        int[] ids = EmploIntoCompanyFragment.class.getMethod("onViewClicked", View.class).getAnnotation(OnClick.class).value();
        for (int id : ids) assertNotNull("no view " + id, view.findViewById(id));

        tap(view, 2131362329); // entry_company
        pickSecondCompanyAndConfirm();
        assertEquals("苏州顺达物流有限公司", rightText(view, R.id.entry_company));

        tap(view, 2131362337); // entry_submit: the bank card still shows its prompt, so the form asks for it
        // The card row still holds its prompt, and this toast is the text the form gives for it.
        assertEquals("请请输入银行卡号", ShadowToast.getTextOfLatestToast());

        // the bank typed on the 开户行 row lands in that row
        edit(form, R.id.entry_bank_open_hu, "招商银行苏州分行");
        Screens.idleUntil(() -> rightText(view, R.id.entry_bank_open_hu).equals("招商银行苏州分行"), 5000);
        assertEquals("招商银行苏州分行", rightText(view, R.id.entry_bank_open_hu));
        // Typing the bank name changes only its own row; the card type row still shows its prompt.
        assertEquals("请输入银行卡类型", rightText(view, R.id.entry_bank_type));

        // a card number brings its bank into 银行卡类型; submitted, the form opened again shows it
        edit(form, 2131362326, "6222020200112233445"); // entry_bank_card
        // The card type is filled after the number is saved, not at once, so it is polled for.
        Screens.idleUntil(() -> rightText(view, R.id.entry_bank_type).equals("银联卡"), 5000);
        assertEquals("6222020200112233445", rightText(view, R.id.entry_bank_card));
        assertEquals("银联卡", rightText(view, R.id.entry_bank_type));
        edit(form, R.id.entry_sos_phone, "13900005678");
        Screens.idleUntil(() -> rightText(view, R.id.entry_sos_phone).equals("13900005678"), 5000);
        edit(form, R.id.sos_username, "王芳");
        Screens.idleUntil(() -> ((TextView) view.findViewById(R.id.sos_username)).getText().toString().equals("王芳"), 5000);
        Thread.sleep(600);
        tap(view, 2131362337); // entry_submit
        // Once the server holds the entry, a new assistant and form are built, and the card type
        // they show can only have come from the stored entry.
        Screens.idleUntil(() -> forms().get("entry") != null, 20000);
        View again = openFromMenu(3, EmploIntoCompanyFragment.class).getView();
        Screens.idleUntil(() -> rightText(again, R.id.entry_bank_type).equals("银联卡"), 20000);
        assertEquals("银联卡", rightText(again, R.id.entry_bank_type));
    }

    /** Taps a row of the form, types into the edit page it opens and saves there. */
    private static void edit(Fragment form, int row, String text) throws InterruptedException {
        // The manager comes from the activity so find searches the whole fragment tree, where the
        // edit page is added.
        FragmentManager fm = form.getActivity().getSupportFragmentManager();
        Thread.sleep(600); // the forms drop a tap that follows the last too closely (wall clock)
        tap(form.getView(), row);
        // The edit page is a fragment added by the tap; up to 5 seconds are allowed for it to
        // appear.
        Screens.idleUntil(() -> find(fm, AutoIntoCompanyEditInfoFragment.class) != null, 5000);
        View edit = find(fm, AutoIntoCompanyEditInfoFragment.class).getView();
        ((EditText) edit.findViewById(R.id.et_edit_content)).setText(text);
        Thread.sleep(600);
        // Saving hands the text back to the row; callers poll the row for it rather than reading
        // it at once.
        tap(edit, R.id.btn_save);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void leaveFormShowsTheEntryItEndsAndSavesOnlyOnSubmit() throws Exception {
        // The seeded entry points at company 202 and job 304, which the leaving form shows as the
        // entry it ends.
        forms().put("entry", new java.util.HashMap<>(Map.of("companyId", "202", "jobId", "304", "jobName", "快递派送员")));
        Fragment form = openFromMenu(4, AutoJobFragment.class);
        View view = form.getView();
        Screens.idleUntil(() -> rightText(view, R.id.interview_company).equals("苏州顺达物流有限公司"), 20000);
        assertEquals("快递派送员", rightText(view, R.id.interview_job));
        assertNull(forms().get("leave")); // opening the form saves nothing
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof EmploLeaveFinishDialog); // nor says it is finished

        tap(view, R.id.leave_reason_lin);
        confirmPicker();
        // Here the tap gap is made by moving the looper's clock on one second with idleFor, not
        // with Thread.sleep as in edit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the form drops a tap that follows the last too closely
        tap(view, R.id.plan_apply_time_lin);
        confirmPicker();
        ((EditText) view.findViewById(R.id.leave_speak)).setText("回老家发展");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(view, R.id.submit_button_leave);
        Screens.idleUntil(() -> forms().get("leave") != null, 20000);
        // The reason saved is the free text typed into leave_speak, and the job id is the seeded
        // entry's.
        assertEquals("回老家发展", ((Map<String, Object>) forms().get("leave")).get("dimissionReasons"));
        assertEquals("304", ((Map<String, Object>) forms().get("leave")).get("jobId"));
        // The planned date is read from the view as picked, so the reopened form is compared to it
        // without depending on the day the test runs.
        String plan = ((TextView) view.findViewById(R.id.plan_apply_tv)).getText().toString();
        View again = openFromMenu(4, AutoJobFragment.class).getView(); // reopened, it shows the dates submitted
        Screens.idleUntil(() -> ((TextView) again.findViewById(R.id.plan_apply_tv)).getText().toString().equals(plan), 20000);
        assertEquals(plan, ((TextView) again.findViewById(R.id.plan_apply_tv)).getText().toString());
    }

    @Test
    public void leaveReasonOfThePassiveTypeComesFromItsOwnList() throws Exception {
        forms().put("entry", new java.util.HashMap<>(Map.of("companyId", "202", "jobId", "304", "jobName", "快递派送员")));
        View view = openFromMenu(4, AutoJobFragment.class).getView();
        Screens.idleUntil(() -> rightText(view, R.id.interview_company).equals("苏州顺达物流有限公司"));
        // The entry is removed once the form has shown it, so later tests start without one.
        forms().remove("entry"); // the other cases start without it
        tap(view, R.id.bd_leave_state); // 被动离职
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the form drops a tap that follows the last too closely
        tap(view, R.id.leave_reason_lin);
        confirmPicker();
        // Confirming at once takes the picker's current item, which here comes from the
        // passive-leaving list.
        assertEquals("合同到期", ((TextView) view.findViewById(R.id.leave_reason_tv)).getText().toString());
    }

    /** Taps 确定 on the picker panel showing. */
    private static void confirmPicker() throws InterruptedException {
        // The picker is the latest dialog, opened by the tap just before; its 确定 button is found
        // by text in the window's decor view, and the method then waits up to 2 seconds for the
        // picker to close.
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.idleUntil(() -> !picker.isShowing(), 2000);
    }

    /** The test user's forms on the server (entry, leave, ...). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> forms() {
        // Returns the live inner map, so callers' put and remove change what the server sees;
        // computeIfAbsent creates the forms and 1001 maps on first use, so the result is never
        // null.
        Map<String, Object> db = StandIn.store();
        synchronized (db) {
            return (Map<String, Object>) ((Map<String, Object>) db.computeIfAbsent("forms", k -> new java.util.LinkedHashMap<>()))
                    .computeIfAbsent("1001", k -> new java.util.LinkedHashMap<>());
        }
    }

    /** Opens the assistant, taps its menu row and waits for the form the server allows. */
    private <T extends Fragment> Fragment openFromMenu(int row, Class<T> formClass) throws Exception {
        FragmentActivity helper = (FragmentActivity) Robolectric.buildActivity(
                Class.forName("com.renmezo.youlan.mvp.view.activity.EmploHelperActivity").asSubclass(Activity.class), new Intent())
                .setup().get();
        // The condition is always false, so the call only runs the looper for its 200 ms while the
        // assistant's menu loads.
        Screens.idleUntil(() -> false, 200);
        RecyclerView menu = helper.findViewById(R.id.employee_recyview);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        // The row index selects the form: 2 interview, 3 entry, 4 leaving, as the tests use it.
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screens.idleUntil(() -> find(helper.getSupportFragmentManager(), formClass) != null, 20000);
        Fragment form = find(helper.getSupportFragmentManager(), formClass);
        // Names the missing fragment's class in the failure if the poll ran out.
        assertNotNull(formClass.getSimpleName() + " not opened", form);
        // Waits another 500 ms before returning so the caller's first tap does not follow the menu
        // tap too closely.
        Screens.idleUntil(() -> false, 500);
        return form;
    }

    private static void pickSecondCompanyAndConfirm() throws InterruptedException {
        // The sheet is the latest dialog; its list is laid out by hand so getChildAt(1) exists,
        // and the second row's name is checked before it is tapped and ok_interview_tv confirms
        // it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView companies = sheet.findViewById(R.id.recyclerView);
        companies.measure(0, 0);
        companies.layout(0, 0, 1080, 1920);
        assertEquals("苏州顺达物流有限公司", ((TextView) companies.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        companies.getChildAt(1).performClick();
        sheet.findViewById(R.id.ok_interview_tv).performClick();
        Screens.idleUntil(() -> !sheet.isShowing(), 2000);
    }

    /** Taps a view of the form and lets the tap settle (the form's binder drops a tap that follows another at once). */
    private static void tap(View form, int id) throws InterruptedException {
        // The 100 ms wait after the click lets posted work run and spaces this tap from the next.
        form.findViewById(id).performClick();
        Screens.idleUntil(() -> false, 100);
    }

    /**
     * Each form row is a container whose value is its tv_right child; searching inside the row
     * keeps rows with the same child id apart.
     */
    private static String rightText(View form, int row) {
        return ((TextView) form.findViewById(row).findViewById(R.id.tv_right)).getText().toString();
    }

    /**
     * Depth first over each fragment and then its child fragments, returning the first instance
     * found in fragment order, or null if none.
     */
    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
            Fragment child = find(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void apply(String id, String companyId, String company, String jobId, String job) {
        // Application rows are keyed by their id field, and userid 1001 ties each to the signed-in
        // user the forms map is also keyed by.
        Map<String, Object> db = StandIn.store();
        synchronized (db) {
            List<Object> rows = (List<Object>) db.computeIfAbsent("applications", k -> new ArrayList<>());
            rows.removeIf(a -> id.equals(((Map<String, Object>) a).get("id")));
            rows.add(new java.util.HashMap<>(Map.of("id", id, "userid", "1001", "companyid", companyId, "companyName", company,
                    "jobid", jobId, "jobName", job, "status", "1")));
        }
    }
}
