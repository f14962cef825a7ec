/*
 * Full-width dialog that prompts the user to update their resume. Its style is set in onCreate,
 * and the window is shaped in onCreateView. The two buttons are bound by ButterKnife to
 * onViewClicked, which either opens the resume editor or just closes the dialog.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;

/**
 * 简历半年未更新提醒：立即更新 进入简历基本信息，下次再说 关闭
 */
public class NoteDialogFragement extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built; setting it later would not apply
        // to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window transparent behind the layout and as wide as the screen, with height
        // from content. Touches outside the window do not close it, so the user must pick a
        // button.
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_note_resume_update, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.right_now_button, R.id.next_tip_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_now_button://立即更新
                // The type and baseType values are handed unchanged to
                // PlatformForFragmentActivity.newInstance. The dialog is dismissed after the
                // launch so it does not stay on top.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 31);
                bundle.putString("baseType", "USER_BASE_INFO");
                PlatformForFragmentActivity.newInstance(getActivity(), bundle);
                dismiss();
                break;
            case R.id.next_tip_button://下次再说
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding created in onCreateView.
        unbinder.unbind();
    }
}
