package com.lanvelia.zylm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog;

import java.time.Duration;

/**
 * Steps shared by the address, agent and top-up tests: the main screen of a logged-in user, its menus tapped by their
 * words, a dialog's views, and the pay flow (ChoosePayTypeDialog, then PayPwdHelper's password dialog).
 */
public abstract class ServiceSteps extends AppTestBase {

    /** MainActivity of a seeded user, as the start command reaches it (home tab shown, user detail fetched). */
    protected MainActivity main(String phone) {
        loginAs(phone);
        return launch(MainActivity.class);
    }

    /** Taps an entry of the home menu grid by its name. */
    protected static void homeMenu(MainActivity main, String name) {
        clickText(main.findViewById(R.id.rv_top_menu), name);
    }

    /** A tap more than a second after the last one (NoDoubleClickListener drops quicker ones). */
    protected static void tapAgain(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, id);
    }

    /** Chooses balance in the pay-type dialog and types the pay password into PayPwdHelper's dialog. */
    protected static void payByBalance(FragmentActivity a, String pwd) {
        click(window(dialog(a, ChoosePayTypeDialog.class)), R.id.ll_balance_pay);
        View pw = window(dialog(a, PasswordInputDialog.class));
        ((TextView) pw.findViewById(R.id.input_password)).setText(pwd);
        click(pw, R.id.action_confirm);
    }
}
