/*
 * Builds the settings screen from a StationRepository, an AppVersionProvider, the app's version
 * name and a flag that negates CollectionUtils.contains of the installer name in
 * InstallerWhitelist.TRUSTED_INSTALLERS. The version and installer lookups each choose the
 * PackageManager call for the running API level. All of onCreate runs inside a try whose catch
 * rethrows any Throwable unchanged through sneakyThrow.
 */
package com.galnevia.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import com.galnevia.data.AppDatabase;

import java.util.Set;

import unnamed.AppVersionProvider;
import unnamed.CollectionUtils;
import unnamed.ComposableContent;
import unnamed.InstallerWhitelist;
import unnamed.PackageFlags;
import unnamed.SettingsContentLambda;
import unnamed.SettingsScreenContent;
import unnamed.SettingsState;
import unnamed.StationRepository;
import unnamed.ViewModelHolder;

public final class SettingsActivity extends ComponentActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            EdgeToEdge.enable(this);
            final SettingsActivity settingsActivity = this;
            StationRepository stationRepository = new StationRepository(AppDatabase.provider.getInstance(settingsActivity).stationDao());
            AppVersionProvider appVersionProvider = new AppVersionProvider(settingsActivity);
            // API 33 and up passes the flags object from PackageFlags.none(), older levels pass
            // int 0; a null versionName is replaced on the next line so SettingsState never gets
            // null.
            String str = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? getPackageManager().getPackageInfo(getPackageName(), PackageFlags.none()).versionName : getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String str2 = str == null ? "" : str;
            Set trustedInstallers = InstallerWhitelist.TRUSTED_INSTALLERS;
            String installerPackageName = null;
            try {
                PackageManager packageManager = getPackageManager();
                // getInstallSourceInfo exists from API 30, and getInstallerPackageName is
                // deprecated from there; if either throws NameNotFoundException,
                // installerPackageName stays null and goes to the contains check as null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installerPackageName = packageManager.getInstallSourceInfo(getPackageName()).getInstallingPackageName();
                } else {
                    installerPackageName = packageManager.getInstallerPackageName(getPackageName());
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // 安装来源不在信任列表里时为 true
            SettingsState screenState = new SettingsState(stationRepository, appVersionProvider, str2, !CollectionUtils.contains((Iterable) trustedInstallers, installerPackageName));

            ViewModelHolder viewModelHolder = new ViewModelHolder(screenState);
            SettingsScreenContent content = new SettingsScreenContent(viewModelHolder, settingsActivity);
            ComponentActivityKt.setContent(settingsActivity, null, new ComposableContent(662184969, true, content));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; callers see the original
            // exception, such as NameNotFoundException from getPackageInfo, rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // getPackageInfo 的受检异常不经包装原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
