/*
 * Base for the contact screens. onCreate inflates the layout chosen by the subclass, then puts the
 * number into its number view. Every such layout must therefore hold number and top_bar views.
 * Subclasses use the two helpers to set the bar colour and decide whether the back button shows.
 */
package com.quavenor.gippie.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quavenor.gippie.R;

/**
 * Shows the contact info of the number that the dialer hands over in EXTRA_NUMBER, in the layout
 * that the subclass names.
 */
public abstract class ContactInfoActivity extends Activity {

    public static final String EXTRA_NUMBER = "number";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the number lookup below finds no view.
        setContentView(getLayoutId());
        ((TextView) findViewById(R.id.number)).setText(getIntent().getStringExtra(EXTRA_NUMBER));
    }

    protected abstract int getLayoutId();

    protected void setTopBarBackgroundColor(int color) {
        findViewById(R.id.top_bar).setBackgroundColor(color);
    }

    /**
     * As the task's root there is no activity to go back to.
     */
    protected boolean shouldHideBackButton() {
        return isTaskRoot();
    }
}
