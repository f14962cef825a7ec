/*
 * Shows a full-screen, transparent, non-cancelable dialog prompting the user about their resume,
 * whose look depends on an integer type passed through getInstance. onCreate sets the no-title
 * full-screen style. onCreateView then configures the window, inflates and binds the layout, and
 * picks backgrounds and texts for the type. The close icon and the edit button report back through
 * an EditUserResume listener that the caller sets, and each passes the type read from the
 * arguments.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class UserResumeDialogFragment extends DialogFragment{
    public final static String TEST_TIME_DIALOG_TAG = "test_time_dialog_tag";
    @BindView(R.id.rl_background)
    RelativeLayout rl_background;
    @BindView(R.id.img_colose)
    ImageView imgColose;
    @BindView(R.id.img_resume_avatar)
    ImageView imgResumeAvatar;
    @BindView(R.id.btn_edit_resume)
    TextView btnEditResume;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * May stay null. Both click handlers check for it and otherwise ignore the click.
     */
    private EditUserResume editUserResume;

    public void setEditUserResume(EditUserResume editUserResume) {
        this.editUserResume = editUserResume;
    }

    public interface EditUserResume{
        void colose(int type);
        void edtiResume(int type);
    }

    /**
     * The type goes into the arguments, which onCreateView and both click handlers read without a
     * null check, so the dialog has to be built here.
     */
    public static UserResumeDialogFragment getInstance(int type) {
        UserResumeDialogFragment timePickerDialog = new UserResumeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        timePickerDialog.setArguments(bundle);
        return timePickerDialog;
    }
    public UserResumeDialogFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.diaglog_resume_edit, container, false);
        ButterKnife.bind(this,view);
        // Type 1 keeps the layout's title, content and button text and sets the home mask. Types 2
        // and 4 hide the title and replace the content and button text, differing only in the mask
        // image. Any other type, such as 3, keeps the layout's background, hides the title and
        // uses the gold avatar icon.
        if (getArguments().getInt("type")==1){
            rl_background.setBackgroundResource(R.mipmap.resume_mask_home);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_bg);

        }else if (getArguments().getInt("type")==2){
            rl_background.setBackgroundResource(R.mipmap.resume_mask_onejob);
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_bg);
            tvContent.setText(Res.getString(R.string.resume_content_two));
            btnEditResume.setText(Res.getString(R.string.go_edit_resume));

        } else if (getArguments().getInt("type")==4){
            rl_background.setBackgroundResource(R.mipmap.resume_mask_counselor);
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_bg);
            tvContent.setText(Res.getString(R.string.resume_content_two));
            btnEditResume.setText(Res.getString(R.string.go_edit_resume));

        }else {
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_gold);
            tvContent.setText(Res.getString(R.string.resume_content_two));
        }
        // The type is read from the arguments again at click time, so the listener gets the value
        // given to getInstance.
        imgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (editUserResume != null) {
                    editUserResume.colose(getArguments().getInt("type"));
                }
            }
        });
        btnEditResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (editUserResume != null) {
                    editUserResume.edtiResume(getArguments().getInt("type"));
                }
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
