package cn.belviria.mcb.ui.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a view in a popup window over the screen that the anchor view belongs to. The popup is
 * focusable, so back or a touch outside it closes it too.
 */
public class PopupWindowHelper {
    private final View mPopupView;
    private PopupWindow mPopupWindow;

    public PopupWindowHelper(View popupView) {
        mPopupView = popupView;
    }

    private PopupWindow create(int width, int height) {
        dismiss();
        mPopupWindow = new PopupWindow(mPopupView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        return mPopupWindow;
    }

    /** Fills the whole screen with the view. */
    public void showFromCenter(View anchor) {
        create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** Shows the view across the bottom of the screen. */
    public void showFromBottom(View anchor) {
        create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
