/*
 * Read-only member record with an int uid, phone text, a nickname and an int is_vistor flag that
 * reads 0 when absent.
 */
package cn.belviria.mcb.bean;

public class LoginMember {

    private int uid;
    private String telphone;
    private String nickname;
    private int is_vistor;

    public int getUid() {
        return uid;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_vistor() {
        return is_vistor;
    }
}
