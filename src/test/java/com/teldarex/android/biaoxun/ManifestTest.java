/*
 * Checks, under Robolectric, that the app's package and label are as expected and that both WeChat
 * entry activities are declared under the app's own package. For each entry it resolves an intent
 * naming that class, then checks that the resolved activity is the same component, is exported,
 * and uses DCloudTranslucentTheme. It then applies that theme to check that the style really gives
 * a translucent window.
 */
package com.teldarex.android.biaoxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void wechatEntriesResolveByNameExportedWithAppLabelAndTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
        assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
        assertEquals("Biaoxun", app.getString(R.string.app_name));

        for (String name : new String[] {".wxapi.WXEntryActivity", ".wxapi.WXPayEntryActivity"}) {
            // An explicit component makes resolveActivity look the entry up by its full class
            // name, so an entry declared under another package or class gives null here and the
            // test fails.
            Intent intent = new Intent().setClassName(BuildConfig.APPLICATION_ID, BuildConfig.APPLICATION_ID + name);
            ActivityInfo info = packageManager.resolveActivity(intent, 0).activityInfo;
            // Comparing the resolved component with the requested one catches an alias or another
            // class answering for the name.
            assertEquals(intent.getComponent(), new ComponentName(info.packageName, info.name));
            assertTrue(name, info.exported);
            assertEquals(name, R.style.DCloudTranslucentTheme, info.getThemeResource());

            app.setTheme(info.getThemeResource());
            // The default of false means a theme that lacks windowIsTranslucent fails as well as
            // one that sets it false.
            TypedArray window = app.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
            assertTrue(name, window.getBoolean(0, false));
            window.recycle();
        }
    }
}
