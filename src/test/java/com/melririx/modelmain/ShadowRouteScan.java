package com.melririx.modelmain;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its route classes by scanning the APK's dex files, which the Robolectric host does
 * not have; this lists the classes of that package on the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowRouteScan {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowRouteScan.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(root.getPath()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    addClass(names, packageName + "." + file.getName());
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        addClass(names, name.replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }

    private static void addClass(Set<String> names, String fileName) {
        if (fileName.endsWith(".class")) {
            names.add(fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
