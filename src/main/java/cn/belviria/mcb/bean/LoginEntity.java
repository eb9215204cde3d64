/*
 * Holds a login result: a real name, a LoginMember object and an access token.
 */
package cn.belviria.mcb.bean;

public class LoginEntity {


    private String realname;

    private LoginMember member;
    /**
     * This field is read and written through getAccessToken and setAccessToken, whose names differ
     * from the field name.
     */
    private String access_token;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public LoginMember getMember() {
        return member;
    }

    public void setMember(LoginMember member) {
        this.member = member;
    }

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }


}
