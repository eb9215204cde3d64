package com.android.frameproj.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.belviria.mcb.R;

/**
 * A small confirmation dialog: a title, an optional message and OK / cancel buttons whose clicks
 * go to the listeners given. The buttons do not close the dialog themselves.
 */
public class InfoMsgHint extends Dialog {
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mOk;
    private final TextView mCancel;

    public InfoMsgHint(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.library_dialog_info_msg_hint);
        mTitle = (TextView) findViewById(R.id.info_msg_hint_title);
        mContent = (TextView) findViewById(R.id.info_msg_hint_content);
        mOk = (TextView) findViewById(R.id.info_msg_hint_ok);
        mCancel = (TextView) findViewById(R.id.info_msg_hint_cancel);
    }

    /** Sets the texts; an empty title or message is hidden. */
    public void setContent(String title, String content, String ok, String cancel) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mContent.setText(content);
        mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        mOk.setText(ok);
        mCancel.setText(cancel);
    }

    public void setOKListener(View.OnClickListener listener) {
        mOk.setOnClickListener(listener);
    }

    /** The cancel button's listener (the library spells it this way). */
    public void setCancleListener(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }
}
