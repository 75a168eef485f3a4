package com.telrevex.housenice.activity.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    static {
        StandIns.start();
    }

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0);

    @Test
    public void o1BoundAgentRateListAndLogout() throws Exception {
        prefs.edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_PERSONAL_ID, "2").commit();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xiaomi.market";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        StandIns.waitFor(() -> "专属经纪人".equals(more.tvBindingManager.getText().toString()));
        more.tvBindingManager.performClick();
        assertEquals("agent01", shadowOf(more).getNextStartedActivity().getStringExtra("uid"));
        more.findViewById(R.id.more_fragment_tvToMark).performClick();
        assertEquals(View.VISIBLE, more.flContainer.getVisibility());
        assertEquals(1, more.lvStoreList.getAdapter().getCount());
        more.moreFragmentBtnLogout.performClick();
        assertFalse(prefs.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, true));
        assertEquals(View.GONE, more.moreFragmentBtnLogout.getVisibility());
    }

    @Test
    public void o7UpdateOfferedAndDownloadedElseUpToDate() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.more_fragment_tvCheckUpdate).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        System.setProperty("housenice.update.version", "2.0");
        System.setProperty("housenice.update.path", System.getProperty("housenice.server") + "download/housenice.apk");
        try {
            more.findViewById(R.id.more_fragment_tvCheckUpdate).performClick();
            shadowOf(getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            dialog.findViewById(R.id.rela_update).performClick();
            File apk = new File(FNConfig.BASE_SAVE_PATH, "0.apk");
            StandIns.waitFor(() -> apk.length() > 0);
        } finally {
            System.clearProperty("housenice.update.version");
        }
    }
}
