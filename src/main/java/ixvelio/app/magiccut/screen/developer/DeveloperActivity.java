package ixvelio.app.magiccut.screen.developer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.developer.ClearSharedPrefsListener;
import app.developer.DeveloperActionListener;

import ixvelio.app.magiccut.R;

/** Tools for developers: close, the ad mediation test suite, and a menu item that clears the preferences. */
public final class DeveloperActivity extends AppCompatActivity {
    public static final int CONSTANT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The second argument picks the action: 0 here on the toolbar's navigation, 1 on the test
        // suite button below.
        toolbar.setNavigationOnClickListener(new DeveloperActionListener(this, 0));
        // The clear-prefs item is added in code, not from a menu resource, with group 0 and order
        // 0.
        toolbar.getMenu().add(0, R.id.menuClearPrefs, 0, R.string.developer_clear_prefs).setOnMenuItemClickListener(new ClearSharedPrefsListener());
        findViewById(R.id.btnTestSuite).setOnClickListener(new DeveloperActionListener(this, 1));
    }
}
