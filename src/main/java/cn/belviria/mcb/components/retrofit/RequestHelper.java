package cn.belviria.mcb.components.retrofit;

import android.content.Context;

import cn.belviria.mcb.components.storage.UserStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form fields every API request starts with.
 */
public class RequestHelper {
    private final Context mContext;
    private final UserStorage mUserStorage;

    public RequestHelper(Context context, UserStorage userStorage) {
        mContext = context;
        mUserStorage = userStorage;
    }

    /**
     * A new mutable map with the stored access token ("" when none) and the given time stamp;
     * callers add their own fields to it.
     */
    public Map<String, Object> getHttpRequestMap(long timeStamp) {
        Map<String, Object> map = new HashMap<>();
        String token = mUserStorage.getToken();
        map.put("token", token == null ? "" : token);
        map.put("timestamp", timeStamp);
        return map;
    }
}
