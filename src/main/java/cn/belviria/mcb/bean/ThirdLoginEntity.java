/*
 * Holds the result of a third-party login: an access token and the member it belongs to, with uid,
 * telphone, nickname, avatar, realname and is_vistor. Everything is read-only; nothing in these
 * classes assigns the fields.
 */
package cn.belviria.mcb.bean;

public class ThirdLoginEntity {

    private String access_token;
    /**
     * Null unless assigned from outside, so check it before reading the member's fields.
     */
    private Member member;

    public String getAccess_token() {
        return access_token;
    }

    public Member getMember() {
        return member;
    }

    public static class Member {

        private int uid;
        private String telphone;
        private String nickname;
        /**
         * Held as an int, not a boolean; this class defines no values for it.
         */
        private int is_vistor;
        private String avatar;
        private String realname;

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

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }
    }
}
