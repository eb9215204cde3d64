/*
 * A greenDAO entity with a Long id key and a name, offering an all-field constructor and an empty
 * one whose fields are then filled through setters.
 */
package cn.belviria.mcb.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A plain entity of the local database (table TEST).
 */
@Entity
public class Test {
    /**
     * Boxed Long rather than long, so the id can be null before the row has one.
     */
    @Id
    private Long id;
    private String name;

    public Test(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Test() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
