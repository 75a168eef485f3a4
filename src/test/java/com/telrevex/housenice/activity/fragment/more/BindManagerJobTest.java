/*
 * Binds an agent by job number from BindManagerActivity for a logged-in user 1. An unknown number,
 * Z999, must show 经纪人工号不存在 and keep the screen open. A known number, A003, must show 绑定经纪人成功 and
 * close it. The test then posts uid 1 with OkHttp to the agent-info URL NetworkManager holds and
 * checks that the reply names job number A003, which shows the binding reached the service.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.net.NetworkManager;

import android.widget.EditText;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** O4: a known job number binds the agent; an unknown one shows the service's message. */
@RunWith(RobolectricTestRunner.class)
public class BindManagerJobTest {
    static {
        StandIns.start();
    }

    @Test
    public void bindsAKnownAgent() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0).edit()
                .putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_PERSONAL_ID, "1")
                .putString(FNConfig.KEY_FANGNICE_PHONENO, "13800000001").commit();
        final BindManagerActivity a = Robolectric.buildActivity(BindManagerActivity.class).setup().get();
        EditText jobNo = a.findViewById(R.id.activity_binding_manager_tvManagerJobNo);
        jobNo.setText("Z999");
        a.findViewById(R.id.activity_binding_manager_btnCommit).performClick();
        StandIns.waitFor(() -> "经纪人工号不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused number must leave the screen open so the user can correct it.
        assertFalse(a.isFinishing());

        jobNo.setText("A003");
        a.findViewById(R.id.activity_binding_manager_btnCommit).performClick();
        StandIns.waitFor(() -> "绑定经纪人成功".equals(ShadowToast.getTextOfLatestToast()) && a.isFinishing());
        // execute() runs the call on the test thread and blocks until the reply arrives, so the
        // body can be read at once.
        String agent = new OkHttpClient().newCall(new Request.Builder().url(NetworkManager.Uri_User_get_bindings_agentInfo)
                .post(new FormEncodingBuilder().add("uid", "1").build()).build()).execute().body().string();
        // The reply body is passed as the assertion message, so a failure prints what the service
        // returned.
        assertTrue(agent, agent.contains("\"job_no\":\"A003\""));
    }
}
