/*
 * Exercises the register form opened from the drawer: a successful sign-up followed by a refused
 * duplicate, one check per invalid field, and the offline case. fill types all five fields and
 * presses sign-up in one step. answered waits for whatever toast the answer produces, so
 * ShadowToast must be reset before a second attempt, or the old toast would count as the answer.
 */
package in.belvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static RegisterUser form(MainActivity main) {
        App.drawer(main, "Register");
        return App.open(main, RegisterUser.class);
    }

    private static void fill(RegisterUser form, String user, String name, String email, String password, String confirm) {
        ((EditText) form.findViewById(R.id.firstName)).setText(user);
        ((EditText) form.findViewById(R.id.lastName)).setText(name);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.passwordSU)).setText(password);
        ((EditText) form.findViewById(R.id.confirmPass)).setText(confirm);
        form.findViewById(R.id.signUpBtn).performClick();
    }

    /**
     * Any toast satisfies the condition; the caller checks its text.
     */
    private static void answered(final RegisterUser form) {
        Wait.until(new Wait.Condition() {
            public boolean met() {
                return ShadowToast.getLatestToast() != null;
            }
        });
    }

    @Test
    public void aNewUserRegistersAndTheSameUserIsRefused() throws Exception {
        MainActivity main = App.launch();
        RegisterUser form = form(main);
        fill(form, "meera", "Meera Nair", "meera@example.org", "secret1", "secret1");
        answered(form);
        assertEquals("User Registered Successfully", ShadowToast.getTextOfLatestToast());
        // Success closes the form, so the second attempt needs a fresh form from the drawer.
        assertTrue(form.isFinishing());

        ShadowToast.reset();
        form = form(main);
        // The second attempt changes the user name and the name but reuses the e-mail, which is
        // enough for the server to refuse it, and the form stays open.
        fill(form, "meera2", "Meera N", "meera@example.org", "secret2", "secret2");
        answered(form);
        assertEquals("This user name or e-mail is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void eachWrongFieldShowsItsMessageAndNothingIsSent() throws Exception {
        MainActivity main = App.launch();
        RegisterUser form = form(main);
        // Each case holds the five inputs, then the resource name of the field that should carry
        // the error and the name of the expected error string. All cases run in order on the same
        // form.
        String[][] cases = {
                {"", "Asha", "a@example.org", "secret1", "secret1", "firstName", "usernameerroer"},
                {"asha", "", "a@example.org", "secret1", "secret1", "lastName", "name_error"},
                {"asha", "Asha", "", "secret1", "secret1", "email", "email_error"},
                {"asha", "Asha", "asha.example.org", "secret1", "secret1", "email", "email_error_1"},
                {"asha", "Asha", "a@example.org", "", "", "passwordSU", "password_error"},
                {"asha", "Asha", "a@example.org", "short", "short", "passwordSU", "password_must_six"},
                {"asha", "Asha", "a@example.org", "secret1", "secret2", "confirmPass", "password_error_1"},
        };
        for (String[] wrong : cases) {
            fill(form, wrong[0], wrong[1], wrong[2], wrong[3], wrong[4]);
            // getIdentifier returns 0 for an unknown name, and getString(0) would then throw.
            // String.valueOf turns a missing error into "null", so the assertion fails instead of
            // throwing.
            int field = form.getResources().getIdentifier(wrong[5], "id", form.getPackageName());
            int message = form.getResources().getIdentifier(wrong[6], "string", form.getPackageName());
            assertEquals(form.getString(message), String.valueOf(((EditText) form.findViewById(field)).getError()));
            ((EditText) form.findViewById(field)).setError(null);
        }
        // Nothing may have been sent: once pending work has run, there is no toast and the
        // progress view is still GONE.
        Wait.idle();
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(android.view.View.GONE, form.findViewById(R.id.Signupprogress).getVisibility());
    }

    @Test
    public void withoutNetworkTheFormSaysSo() throws Exception {
        MainActivity main = App.launch();
        RegisterUser form = form(main);
        App.offline(main);
        fill(form, "ravi", "Ravi", "ravi@example.org", "secret1", "secret1");
        // The message is checked right after the click, with no wait, so the form reports the lack
        // of network before any request.
        assertEquals(main.getString(R.string.InternetConnection), ShadowToast.getTextOfLatestToast());
    }
}
