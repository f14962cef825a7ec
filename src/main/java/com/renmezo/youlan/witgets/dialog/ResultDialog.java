/*
 * A standalone Android Dialog, not a BaseDialog, that shows one message with a single button:
 * every constructor builds the content through onCreate, setResult fills in the text and shows the
 * dialog, and the button dismisses it. The display and the button click are both reported to
 * GrowingIO's VdsAgent.
 */
package com.renmezo.youlan.witgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ResultDialog extends Dialog {

    private TextView okBtn;
    private TextView resultTextView;

    public ResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        onCreate();
    }

    public ResultDialog(Context context, int theme) {
        super(context, theme);
        onCreate();
    }

    public ResultDialog(Context context) {
        super(context);
        onCreate();
    }

    /**
     * Sets the message first and only then shows the dialog, so the new text is already in place
     * when it appears.
     */
    public void setResult(String result) {
        resultTextView.setText(result);
        show();
        VdsAgent.showDialog(this);
    }

    /**
     * Runs inside each constructor, so the views are ready before setResult can be called.
     */
    private void onCreate() {

        // Android requires window features to be requested before setContentView, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_result);

        okBtn = (TextView) this.findViewById(R.id.dialog_button);
        resultTextView = (TextView) this.findViewById(R.id.dialog_result);

        setTitle("提示");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to VdsAgent before the dialog closes itself.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }
}
