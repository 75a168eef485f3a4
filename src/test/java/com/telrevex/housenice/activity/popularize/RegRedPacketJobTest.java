/*
 * Drives the registration red-packet offer from the home screen to the register page. With the
 * per-process flag reset, the home screen is expected to start RegGetPackageActivity once its
 * request is answered. That screen's register button must then open RegisterActivity with
 * register=true and finish itself. StandIns.start() runs once for the class, before any test.
 */
package com.telrevex.housenice.activity.popularize;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.HomeActivity;
import com.telrevex.housenice.activity.fragment.me.login.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H4: a user who never logged in, while User/searchHuodong says the event is open, is offered the registration red packet. */
@RunWith(RobolectricTestRunner.class)
public class RegRedPacketJobTest {

    @BeforeClass
    public static void service() {
        StandIns.start();
    }

    @Test
    public void homeOffersTheRedPacketThenOpensRegistration() {
        // The flag is static, so it would carry its value over from earlier tests in the same JVM.
        FNConfig.SHOW_REG_REDPACKAGE = 0; // a new process
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent[] offer = new Intent[1];
        // The offer follows an asynchronous request, so the test polls. The one-slot array holds
        // the intent once found, and the first operand then stops further lookups.
        StandIns.waitFor(() -> offer[0] != null || (offer[0] = StandIns.lastStarted(RegGetPackageActivity.class)) != null);
        // The prompt is built from the intent the home screen sent, so it gets the same extras.
        RegGetPackageActivity prompt = Robolectric.buildActivity(RegGetPackageActivity.class, offer[0]).setup().get();
        prompt.findViewById(R.id.home_prompt_reg_redpackage_btnReg).performClick();
        Intent register = shadowOf(prompt).getNextStartedActivity();
        assertNotNull(register);
        assertTrue(register.getComponent().getClassName().equals(RegisterActivity.class.getName()));
        // The register extra together with the finishing prompt shows the button both opened
        // registration and closed the offer.
        assertTrue(register.getBooleanExtra("register", false));
        assertTrue(prompt.isFinishing());
    }
}
