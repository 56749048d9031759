/*
 * Host part (not the app): Robolectric stands in for the device. ARouter lists its generated route classes
 * from the APK's dex files, which the JVM does not have; this shadow lists them from the class path.
 */
package com.elnelia.domesticplatform.host;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route classes by scanning the APK's dex files, which do not exist on the JVM.
 * This shadow lists the package from the class path instead, so ARouter.init() (debug or not) loads the
 * ARouter$$Root$$app etc. classes that arouter-compiler generated.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL u = urls.nextElement();
            if ("file".equals(u.getProtocol())) {
                File[] files = new File(u.toURI()).listFiles();
                if (files != null) for (File f : files) add(names, packageName, f.getName());
            } else if ("jar".equals(u.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) add(names, packageName, n.substring(dir.length() + 1));
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String pkg, String file) {
        if (file.endsWith(".class")) names.add(pkg + "." + file.substring(0, file.length() - 6));
    }
}
