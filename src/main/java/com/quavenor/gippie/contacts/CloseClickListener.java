/*
 * A click listener that passes every click to the popup's openDialer, whatever view was clicked.
 */
package com.quavenor.gippie.contacts;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    private final ContactInfoActivityPopup popup;

    public CloseClickListener(ContactInfoActivityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.openDialer();
    }
}
