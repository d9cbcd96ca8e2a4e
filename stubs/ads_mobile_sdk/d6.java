// Stand-in for the ads SDK's cache folder: a is a real folder, b caches that it was found, and
// b(name) resolves a plain file name inside it (null for a name that is not one).
package ads_mobile_sdk;

import java.io.File;

public final class d6 {
    public final File a;
    public boolean b;

    public d6(File a) {
        this.a = a;
    }

    public File b(String name) {
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")
                || name.indexOf('/') >= 0 || name.indexOf(File.separatorChar) >= 0) {
            return null;
        }
        return new File(a, name);
    }
}
