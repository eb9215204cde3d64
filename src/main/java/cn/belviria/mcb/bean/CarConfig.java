/*
 * A named group of name-and-value pairs whose values are both Strings, so numbers arrive as text.
 * It is a different type from the CarConfig nested inside CarDetail.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class CarConfig {

    private String name;
    private List<ConfigValue> values;

    public String getName() {
        return name;
    }

    public List<ConfigValue> getValues() {
        return values;
    }

    public static class ConfigValue {

        private String name;
        private String val;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }
    }
}
