package cn.belviria.mcb.components.storage;

import android.content.Context;
import android.text.TextUtils;

import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.util.SPUtil;

import com.google.gson.Gson;

/**
 * The signed-in user and the access token, kept in SPUtil. The token is SPUtil's TOKNE, the same
 * value the splash checks and RequestHelper sends with every request.
 */
public class UserStorage {
    private final Context mContext;
    private final SPUtil mSPUtil;
    private final Gson mGson = new Gson();

    public UserStorage(Context context, SPUtil spUtil) {
        mContext = context;
        mSPUtil = spUtil;
    }

    /** The stored user, or null if none has been stored yet. */
    public User getUser() {
        String json = mSPUtil.getUSER();
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, User.class);
    }

    public void setUser(User user) {
        mSPUtil.setUSER(user == null ? "" : mGson.toJson(user));
    }

    public String getToken() {
        return mSPUtil.getTOKNE();
    }

    public void setToken(String token) {
        mSPUtil.setTOKNE(token);
    }
}
