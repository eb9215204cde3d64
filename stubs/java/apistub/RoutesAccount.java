// Stands in for the app's REST API server, which can't be had: the account endpoints of the
// settings, change-password, personal-data and feedback screens (log-out, password change,
// profile update, feedback), computed from State. api/Member/detail and api/Third/uploadAvatar
// are CoreRoutes'.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import apistub.ApiServer.Request;
import apistub.ApiServer.Response;
import apistub.State.Account;

public final class RoutesAccount {
    /** State.global key: the feedback received, oldest first (JsonObject {id,uid,name,mobile,content,time}). */
    public static final String FEEDBACK = "account.feedback";

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");

    private RoutesAccount() {
    }

    public static void register(ApiServer s) {
        s.post("api/Member/logout", RoutesAccount::logout);
        s.post("api/Member/upPassword", RoutesAccount::upPassword);
        s.post("api/Member/updateInfo", RoutesAccount::updateInfo);
        s.post("api/member.Feedback/create", RoutesAccount::feedbackCreate);
    }

    /**
     * Ends the member's session: its token stops working, and a new tourist account with its own
     * token takes over, as {access_token, member{uid, is_vistor}} (LoginOutEntry).
     */
    private static Response logout(Request req) {
        req.requireRealMember();
        State st = req.state();
        st.tokens.remove(req.token());
        Account tourist = st.newAccount(true);
        tourist.nickname = "游客" + tourist.uid;
        JsonObject member = new JsonObject();
        member.addProperty("uid", tourist.uid);
        member.addProperty("is_vistor", 1);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", st.issueToken(tourist));
        out.add("member", member);
        return ApiServer.ok(out);
    }

    /** oldPassword must match; the new password then replaces it for later logins. */
    private static Response upPassword(Request req) {
        Account a = req.requireRealMember();
        String old = req.param("oldPassword", "");
        String pwd = req.param("password", "");
        if (old.isEmpty()) return ApiServer.fail(400, "请输入旧密码");
        if (!a.password.equals(old)) return ApiServer.fail(400, "旧密码错误");
        if (pwd.length() < 6 || pwd.length() > 16) return ApiServer.fail(400, "密码长度为6-16位");
        if (pwd.equals(old)) return ApiServer.fail(400, "新密码不能与旧密码相同");
        a.password = pwd;
        return ApiServer.ok(new JsonArray());
    }

    /** Changes only the fields sent; api/Member/detail reads them back. */
    private static Response updateInfo(Request req) {
        Account a = req.requireRealMember();
        String sex = req.param("sex", "");
        String birthday = req.param("birthday", "");
        if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) return ApiServer.fail(400, "性别错误");
        if (!birthday.isEmpty() && !DATE.matcher(birthday).matches()) return ApiServer.fail(400, "生日格式错误");
        if (req.param("nickname", "").length() > 20) return ApiServer.fail(400, "昵称不能超过20个字符");
        if (req.has("nickname")) a.nickname = req.param("nickname");
        if (req.has("realname")) a.realname = req.param("realname");
        if (req.has("avatar")) a.avatar = req.param("avatar");
        if (!sex.isEmpty()) a.sex = sex;
        if (!birthday.isEmpty()) a.birthday = birthday;
        if (req.has("hobby")) a.hobby = req.param("hobby");
        return ApiServer.ok(new JsonArray());
    }

    /**
     * Keeps the feedback in State.global(FEEDBACK). Tourists may send it too. The answer has no
     * data: the app reads it as HttpResult<Void>.
     */
    private static Response feedbackCreate(Request req) {
        Account a = req.requireMember();
        String name = req.param("name", "").trim();
        String mobile = req.param("mobile", "").trim();
        String content = req.param("content", "").trim();
        if (content.isEmpty()) return ApiServer.fail(400, "请详细描述您的问题");
        if (content.length() > 140) return ApiServer.fail(400, "问题不能超过140个字符");
        if (!MOBILE.matcher(mobile).matches()) return ApiServer.fail(400, "手机号码格式错误");
        if (name.isEmpty()) return ApiServer.fail(400, "请输入姓名");
        List<JsonObject> all = req.state().global(FEEDBACK, ArrayList::new);
        JsonObject f = new JsonObject();
        f.addProperty("id", req.state().nextId("feedback"));
        f.addProperty("uid", a.uid);
        f.addProperty("name", name);
        f.addProperty("mobile", mobile);
        f.addProperty("content", content);
        f.addProperty("time", System.currentTimeMillis());
        all.add(f);
        return ApiServer.ok(null);
    }
}
