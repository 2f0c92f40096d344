package org.litepal;

/**
 * Stand-in for LitePal's database description (org.litepal.guolindev:core is not served): a name
 * and a version; an entity's table is made when it is first used, so the class names are not kept.
 */
public class LitePalDB {
    final String name;
    final int version;

    public LitePalDB(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public void addClassName(String className) {
    }
}
