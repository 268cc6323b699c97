/*
 * Binds the in-app SIP service when the activity is created, starts it once the binding connects,
 * then dials through it. The call button sends the typed text to makeCall. The info button opens
 * the contact popup with the same text. Both buttons share one onClick, which tells them apart by
 * view id. A status line reports an empty field, the number being called, or a failure.
 */
package com.quavenor.gippie;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavenor.gippie.contacts.ContactInfoActivity;
import com.quavenor.gippie.contacts.ContactInfoActivityPopup;
import com.quavenor.gippie.service.ISipService;
import com.quavenor.gippie.service.SipService;
import com.quavenor.gippie.service.SipServiceStub;

/**
 * The app's start and its dialer. It binds SipService and starts it, and dials through it.
 */
public class DialerTabsActivity extends Activity implements ServiceConnection, View.OnClickListener {

    /**
     * Null until onServiceConnected runs, and null again after start throws or the service
     * disconnects; onClick checks this before dialing.
     */
    private ISipService service;
    private EditText number;
    private TextView status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialer);
        number = findViewById(R.id.number);
        status = findViewById(R.id.status);
        findViewById(R.id.call_btn).setOnClickListener(this);
        findViewById(R.id.info_btn).setOnClickListener(this);
        // BIND_AUTO_CREATE creates the service if it is not running. The connection arrives later
        // on the main thread, so a click that comes before it is reported as a failed call.
        bindService(new Intent(this, SipService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // In one process the stub hands back the Session itself, as SipServiceTest shows, so calls
        // here run without parceling.
        service = SipServiceStub.asInterface(binder);
        try {
            // start must run before any dialing, since makeCall refuses every call unless the
            // service state is 1.
            service.start();
        } catch (RemoteException e) {
            service = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    @Override
    public void onClick(View v) {
        String typed = number.getText().toString();
        if(v.getId() == R.id.info_btn) {
            // Nothing checks for an empty field here, so an empty number is still passed to the
            // popup.
            startActivity(new Intent(this, ContactInfoActivityPopup.class).putExtra(ContactInfoActivity.EXTRA_NUMBER, typed));
        } else if(typed.isEmpty()) {
            status.setText(R.string.enter_number);
        } else {
            // -1 stands for every failure: no service yet, a RemoteException, or makeCall refusing
            // a stopped service.
            int id = -1;
            try {
                if(service != null) id = service.makeCall(typed, false, false);
            } catch (RemoteException e) {
                // the service is gone: the call failed
            }
            // For example, typing 5551234 with the service started gives id 0, so the calling
            // string is shown with 5551234 filled in.
            status.setText(getString(id == -1 ? R.string.call_failed : R.string.calling, typed));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bindService call in onCreate.
        unbindService(this);
        super.onDestroy();
    }
}
