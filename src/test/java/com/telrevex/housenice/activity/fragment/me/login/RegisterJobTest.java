/*
 * Runs RegisterActivity in both modes chosen by the register extra: true registers a new phone,
 * and false resets a forgotten password. In each mode the test asks for an SMS code, reads the
 * code the service recorded for that phone through StandIns.smsCode, types it in, and waits for
 * the success toast. The register test also checks that a short number is refused at once, that
 * the send button turns into a countdown, and that a wrong code is refused. The reset test then
 * logs in with the new password to show that the change took effect.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** U2 register and U3 lost password (RegisterActivity) against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @BeforeClass
    public static void service() {
        StandIns.start();
    }

    /**
     * The mode travels in the Intent given to buildActivity, so it is already in place when
     * setup() creates the screen.
     */
    private static RegisterActivity open(boolean register) {
        return Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("register", register)).setup().get();
    }

    private static void type(RegisterActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Used for replies from the service, whose toast appears only after the request has finished.
     */
    private static void toast(String text) {
        StandIns.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registersWithTheCodeTheServiceSent() {
        RegisterActivity a = open(true);
        TextView getCode = a.findViewById(R.id.house_fragment_me_login_register_btnGetCode);
        type(a, R.id.house_fragment_me_login_register_etPhoneNum, "12345");
        getCode.performClick();
        // Checked straight after the click with no wait, so the bad number must be refused before
        // any request is sent.
        assertEquals(a.getString(R.string.phonenum_not_standard), ShadowToast.getTextOfLatestToast());

        String phone = "13912340001";
        type(a, R.id.house_fragment_me_login_register_etPhoneNum, phone);
        getCode.performClick();
        StandIns.waitFor(() -> StandIns.smsCode(phone) != null);
        // Moves the main looper's clock two seconds ahead so the countdown has ticked and the
        // button shows its remaining seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(getCode.getText().toString().endsWith("秒后可重发"));

        // Picks a code that is sure to differ from the one sent: if the service sent 000000 this
        // types 111111, and otherwise it types 000000.
        type(a, R.id.house_fragment_me_login_register__etCode, "000000".equals(StandIns.smsCode(phone)) ? "111111" : "000000");
        type(a, R.id.house_fragment_me_login_register_etNewPsw, "secret1");
        a.findViewById(R.id.house_fragment_me_login_register_btnSubmit).performClick();
        toast("验证码错误");

        // The phone and password typed above stay in place; only the code is replaced with the
        // real one.
        type(a, R.id.house_fragment_me_login_register__etCode, StandIns.smsCode(phone));
        a.findViewById(R.id.house_fragment_me_login_register_btnSubmit).performClick();
        toast(a.getString(R.string.register_success));
        // By the time the success toast is shown, the screen must already be closing.
        assertTrue(a.isFinishing());
    }

    @Test
    public void resetsThePasswordThenLogsInWithIt() {
        String phone = "13800000002";
        RegisterActivity a = open(false);
        type(a, R.id.house_fragment_me_login_register_etPhoneNum, phone);
        a.findViewById(R.id.house_fragment_me_login_register_btnGetCode).performClick();
        StandIns.waitFor(() -> StandIns.smsCode(phone) != null);
        type(a, R.id.house_fragment_me_login_register__etCode, StandIns.smsCode(phone));
        type(a, R.id.house_fragment_me_login_register_etNewPsw, "newpass2");
        a.findViewById(R.id.house_fragment_me_login_register_btnSubmit).performClick();
        toast(a.getString(R.string.forgot_pin_success));

        // A fresh LoginActivity must accept newpass2 for this phone, which shows the reset was
        // stored by the service.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.house_fragment_me_login_normal_login_etPhoneNum)).setText(phone);
        ((TextView) login.findViewById(R.id.house_fragment_me_login_normal_login_etPsw)).setText("newpass2");
        login.findViewById(R.id.house_fragment_me_login_normal_login_btnLogin).performClick();
        StandIns.waitFor(login::isFinishing);
    }
}
