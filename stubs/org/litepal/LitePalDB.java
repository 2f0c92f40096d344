package org.litepal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's database description (org.litepal.guolindev:core is not served): a name,
 * a version and the entity classes mapped in it.
 */
public class LitePalDB {
    final String name;
    final int version;
    final List<String> classNames = new ArrayList<>();

    public LitePalDB(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public void addClassName(String className) {
        classNames.add(className);
    }
}
