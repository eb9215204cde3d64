/*
 * Holds a tourist login result: a TouristLoginMember with uid and is_vistor values, plus an access
 * token string. TouristLoginMember is a non-static inner class, so one is created through an
 * existing TouristLoginEntity, as in entity.new TouristLoginMember(uid, flag).
 */
package cn.belviria.mcb.bean;

public class TouristLoginEntity {
    private TouristLoginMember member;
    private String access_token;

    public TouristLoginEntity() {

    }

    public TouristLoginEntity(TouristLoginMember member, String access_token) {
        this.member = member;
        this.access_token = access_token;
    }

    public TouristLoginMember getMember() {
        return member;
    }

    public void setMember(TouristLoginMember member) {
        this.member = member;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public class TouristLoginMember {
        private int uid;
        /**
         * is_vistor is an int, not a boolean, so callers compare it against a number.
         */
        private int is_vistor;

        public TouristLoginMember() {

        }

        public TouristLoginMember(int uid, int is_vistor) {
            this.uid = uid;
            this.is_vistor = is_vistor;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getIs_vistor() {
            return is_vistor;
        }

        public void setIs_vistor(int is_vistor) {
            this.is_vistor = is_vistor;
        }
    }
}
