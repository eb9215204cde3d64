/*
 * Pairs an access token string with a nested member that holds only uid and is_vistor; member is
 * null when absent.
 */
package cn.belviria.mcb.bean;

public class LoginOutEntry {

    private String access_token;
    private Member member;

    public String getAccess_token() {
        return access_token;
    }

    public Member getMember() {
        return member;
    }

    public static class Member {

        private int uid;
        private int is_vistor;

        public int getUid() {
            return uid;
        }

        public int getIs_vistor() {
            return is_vistor;
        }
    }
}
