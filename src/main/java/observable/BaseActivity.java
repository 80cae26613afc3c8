package observable;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that hide their action bar as their content scrolls.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
