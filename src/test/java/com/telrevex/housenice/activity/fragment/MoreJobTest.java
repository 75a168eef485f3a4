/*
 * Drives MoreActivity (the 更多 screen) under Robolectric through two flows. The first follows the
 * binding entry from logged out to a bound agent's card, opens the rating list and logs out. The
 * second checks for updates with no offer and then with one set through system properties. The
 * offered update is downloaded into FNConfig.BASE_SAVE_PATH and handed to an install intent, and
 * UpdateManager's own version check and dialog are also exercised. Both flows read and write the
 * "fangnice_share" preferences, which is where login state passes between the test and the
 * activity.
 */
package com.telrevex.housenice.activity.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import ab.net.model.UpdateInterface;
import ab.util.upgrade.UpdateManager;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    static {
        // The static block runs once when the class loads, so StandIns.start() precedes every test
        // in this class and every activity it builds.
        StandIns.start();
    }

    /**
     * Mode 0 is MODE_PRIVATE; this is the same preference file the app's login state lives in, so
     * edits here are what the activities see.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0);

    @Test
    public void o1BoundAgentRateListAndLogout() throws Exception {
        // Registers one extra installed package with the shadow package manager, so the rating
        // list opened later has exactly one store entry.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xiaomi.market";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        MoreActivity more = controller.get();
        more.tvBindingManager.performClick();
        // Logged out, the binding entry leads to LoginActivity rather than to an agent card.
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // back from logging in as a user with a bound agent
        prefs.edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_PERSONAL_ID, "2").commit();
        // Pausing and resuming stands in for returning from the login screen; the activity is
        // expected to pick up the login state written just above only after this resume.
        controller.pause().resume();
        // The label changes only after the bound agent of personal id "2" has been looked up, so
        // the test polls instead of asserting at once.
        StandIns.waitFor(() -> "专属经纪人".equals(more.tvBindingManager.getText().toString()));
        more.tvBindingManager.performClick();
        Intent card = shadowOf(more).getNextStartedActivity();
        assertEquals(ManagerCardActivity.class.getName(), card.getComponent().getClassName());
        // Personal id "2" is bound to agent "agent01", and the card receives that id as its "uid"
        // extra.
        assertEquals("agent01", card.getStringExtra("uid"));
        more.findViewById(R.id.more_fragment_tvToMark).performClick();
        assertEquals(View.VISIBLE, more.flContainer.getVisibility());
        // One row, matching the single store package installed at the start.
        assertEquals(1, more.lvStoreList.getAdapter().getCount());
        more.moreFragmentBtnLogout.performClick();
        // The default passed is true, so this passes only if logout explicitly stored false;
        // merely removing the key would fail it.
        assertFalse(prefs.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, true));
        assertEquals(View.GONE, more.moreFragmentBtnLogout.getVisibility());
    }

    @Test
    public void o7UpdateOfferedAndDownloadedElseUpToDate() throws Exception {
        // External storage is marked mounted so the update download has a place to write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.more_fragment_tvCheckUpdate).performClick();
        // Idling the main looper runs the posted work so the toast exists before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        // These properties make an update offer appear; the path is built from the
        // "housenice.server" property, so that property must already be set.
        System.setProperty("housenice.update.version", "2.0");
        System.setProperty("housenice.update.path", System.getProperty("housenice.server") + "download/housenice.apk");
        try {
            more.findViewById(R.id.more_fragment_tvCheckUpdate).performClick();
            shadowOf(getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The dialog text is the prompt, a newline, then the offered version name "2.0".
            assertEquals("是否立即更新？\n2.0", ((TextView) dialog.findViewById(R.id.tv_upda)).getText().toString());
            dialog.findViewById(R.id.rela_update).performClick();
            // downloaded, then offered for installing
            StandIns.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
            // The first download is expected to be saved as "0.apk".
            File apk = new File(FNConfig.BASE_SAVE_PATH, "0.apk");
            assertEquals(Uri.fromFile(apk), shadowOf(more).getNextStartedActivity().getData());
            // The file must hold exactly the bytes served at /download/housenice.apk, which shows
            // the whole body was written and nothing else.
            assertEquals("HouseNice update package /download/housenice.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

            // UpdateManager's own dialog: an update only for another version code, and 立即更新 downloads it
            UpdateInterface offer = new UpdateInterface();
            // The offer takes the installed versionCode as its version; an equal code is not an
            // update, and a code one higher is. For example, with installed code 5, an offer of 5
            // gives false and an offer of 6 gives true.
            offer.setVersionName(more.getPackageManager().getPackageInfo(more.getPackageName(), 0).versionCode);
            UpdateManager manager = new UpdateManager(more, offer);
            assertFalse(manager.isUpdate());
            offer.setVersionName(offer.getVersionName() + 1);
            assertTrue(manager.isUpdate());
            offer.setVersionAddress(System.getProperty("housenice.update.path"));
            manager.checkUpdate();
            // Clicking rela_update in UpdateManager's dialog starts the download, the same button
            // as in the activity's own dialog.
            ShadowAlertDialog.getLatestDialog().findViewById(R.id.rela_update).performClick();
            StandIns.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
            // This file is named after the offered version code, so an offer of 6 is saved as
            // 6.apk.
            assertEquals(Uri.fromFile(new File(FNConfig.BASE_SAVE_PATH, offer.getVersionName() + ".apk")), shadowOf(more).getNextStartedActivity().getData());
        } finally {
            // The properties are cleared even when an assertion fails, so they cannot affect other
            // tests run in the same JVM.
            System.clearProperty("housenice.update.version");
            System.clearProperty("housenice.update.path");
        }
    }
}
