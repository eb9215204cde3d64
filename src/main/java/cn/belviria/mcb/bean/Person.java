/*
 * Holds a list entry with an id, a letter, a name, an image URL and a py string. It orders entries
 * through Comparable by py alone, ignoring name and letter, so sorting a list of Person sorts by
 * that string.
 */
package cn.belviria.mcb.bean;

import android.support.annotation.NonNull;

public class Person implements Comparable<Person> {

    private int id;
    private String letter;  // 显示的数据
    private String name;
    private String imgUrl; //图片链接

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    private String py;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Person() {
    }

    public Person(int id,String letter,String name, String imgUrl, String py) {
        this.letter = letter;
        this.name = name;
        this.imgUrl = imgUrl;
        this.id=id;
        this.py = py;
    }

    /**
     * This constructor leaves py null, so setPy must be called before such a Person is compared.
     */
    public Person(int id,String letter,String name, String imgUrl) {
        this.letter = letter;
        this.name = name;
        this.imgUrl = imgUrl;
        this.id=id;
    }


    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(@NonNull Person another) {

        // Both py values must be non-null, since toLowerCase is called on them directly.
        char[] prevArr = this.getPy().toLowerCase().toCharArray();
        char[] nextArr = another.getPy().toLowerCase().toCharArray();

        int result = 0;
        int prevLen = prevArr.length;
        int nextLen = nextArr.length;
        // Only the shared prefix length is scanned; any extra characters of the longer string are
        // handled after the loop.
        int i = 0, len = prevLen < nextLen ? prevLen : nextLen;
        char prev, next;

        for (; i < len; i++) {
            // Characters from 'a' upward are shifted down by 32, the ASCII case offset, so letters
            // are compared in upper case. For example, "wang" against "li" returns 'W' minus 'L' =
            // 87 - 76 = 11, which places wang after li.
            prev = prevArr[i]; prev = (prev >= 'a') ? (char) (prev - 32) : prev;
            next = nextArr[i]; next = (next >= 'a') ? (char) (next - 32) : next;
            if (next != prev)
                return prev - next;
            else if (prevArr[i] != nextArr[i]) {
                // Reached only when the shifted characters match but the lowercased ones differ.
                // For example, '{' (123) shifts to '[' (91) and matches a real '[', so this
                // returns 123 - 91 = 32.
                return prevArr[i] - nextArr[i];
            }
        }

        // Equal lengths with no differing character give 0. Otherwise the result is the next
        // lowercased character of the longer string, positive when this string is the longer one:
        // "li" against "liu" returns -'u' = -117.
        if (prevLen == nextLen)
            result = 0;
        else
            result = prevLen > nextLen ? prevArr[len] : -nextArr[len];
        return result;
    }

}
