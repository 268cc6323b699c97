/*
 * Contact info screen in popup form: it reuses the parent activity's creation, then recolors the
 * top bar, wires the close button and shows the back button only when shouldHideBackButton allows
 * it.
 */
package com.quavenor.gippie.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quavenor.gippie.DialerTabsActivity;
import com.quavenor.gippie.R;

public class ContactInfoActivityPopup extends ContactInfoActivity {

    private ImageView closeButton;
    private ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTopBarBackgroundColor(getResources().getColor(R.color.contact_info_popup_top_bar_bg));

        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new CloseClickListener(this));

        backButton = findViewById(R.id.back_btn);

        // A hidden back button gets no click listener.
        if(shouldHideBackButton()) {
            backButton.setVisibility(View.GONE);
        }   else {
            backButton.setOnClickListener(new BackClickListener(this));
        }
    }

    public void openDialer() {

        Intent myIntent = new Intent(this, DialerTabsActivity.class);
        // If a DialerTabsActivity is already in the task, the activities above it are cleared and
        // that instance is reused rather than a new one stacked.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        // Closes this popup so it is not left behind the dialer.
        finish();
    }

    @Override
    protected int getLayoutId(){
        return R.layout.contact_info_popup;
    }
}
