package cn.belviria.mcb.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The toast shown after a car or article has been added to the favourites.
 */
public class CollectionToast {

    public static Toast makeText(Context context) {
        return Toast.makeText(context.getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT);
    }
}
