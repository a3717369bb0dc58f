// Binding: PackageManager.PackageInfoFlags.of(0), the flags object of getPackageInfo from API 33.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags {
    private PackageFlags() {
    }

    public static PackageManager.PackageInfoFlags none() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
