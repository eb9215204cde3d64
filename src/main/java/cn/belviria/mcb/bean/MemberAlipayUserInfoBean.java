package cn.belviria.mcb.bean;

public class MemberAlipayUserInfoBean {

    /**
     * The Alipay user that the auth code belongs to: its id (the third-party id the app logs in
     * with), nickname and avatar.
     */
    private String user_id;
    private String nick_name;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
