/*
 * A modal message dialog whose style, layout and view ids are looked up by name at runtime through
 * MResource, not through compile-time resource constants. The constructor inflates the layout,
 * keeps the title, three message views and the right-hand button, and wires that button to close
 * the dialog. Callers then fill in text through the setters and show the dialog.
 */
package com.calvonix.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.calvonix.utils.MResource;

public class DialogView extends Dialog {
    private TextView tv_dialog_message;
    private TextView tv_dialog_message1;
    private TextView tv_dialog_message2;
    private TextView tv_dialog_right;
    private TextView tv_dialog_title;
    private MResource mResource;

    public DialogView(Context context) {
        // The theme id has to be known before super() runs, and no field can be assigned that
        // early, so a separate MResource lookup is made inline here.
        super(context, MResource.initMResource(context).getStyleIdByName("zt_open_dialogstyle"));
        mResource =MResource.initMResource(context);
        setContentView(mResource.getLayoutIdByName("zt_open_dialog"));
        tv_dialog_message = (TextView) findViewById(mResource.getIdByName("tv_dialog_message"));
        tv_dialog_message1 = (TextView) findViewById(mResource.getIdByName("tv_dialog_message1"));
        tv_dialog_message2 = (TextView) findViewById(mResource.getIdByName("tv_dialog_message2"));
        tv_dialog_right = (TextView) findViewById(mResource.getIdByName("tv_dialog_right"));
        tv_dialog_title= (TextView) findViewById(mResource.getIdByName("tv_dialog_title"));
        // Tapping the right-hand view is the built-in way to close the dialog, because back-press
        // cancelling is turned off below.
        tv_dialog_right.setOnClickListener( new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the dialog closes.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Back presses will not close the dialog, so it stays open until it is dismissed in code
        // or the right-hand view is tapped.
        this.setCancelable(false);
        dismiss();
    }

    /**
     * Null or empty text is ignored, so the layout's existing text stays. Unlike the two setters
     * below, this one does not change visibility.
     */
    public void setMessage(String message){
        if(!TextUtils.isEmpty(message)){
            tv_dialog_message.setText(message);
        }
    }

    /**
     * The line is shown only for non-empty text. A later null or empty call leaves it visible with
     * its earlier text, because nothing here hides it again.
     */
    public void setMessage1(String message){
        if(!TextUtils.isEmpty(message)){
            tv_dialog_message1.setVisibility(View.VISIBLE);
            tv_dialog_message1.setText(message);
        }
    }

    public void setMessage2(String message){
        if(!TextUtils.isEmpty(message)){
            tv_dialog_message2.setVisibility(View.VISIBLE);
            tv_dialog_message2.setText(message);
        }
    }

    /**
     * Exposes the button so callers can relabel it or replace its close listener.
     */
    public TextView getRightView(){
        return tv_dialog_right;
    }

    public TextView getTv_dialog_message() {
        return tv_dialog_message;
    }

    public TextView getTv_dialog_title() {
        return tv_dialog_title;
    }

    /**
     * Unlike the message setters, this shows the title even for null or empty text, which then
     * clears it.
     */
    public void setTile(String title) {
        tv_dialog_title.setVisibility(View.VISIBLE);
        tv_dialog_title.setText(title);
    }
}
