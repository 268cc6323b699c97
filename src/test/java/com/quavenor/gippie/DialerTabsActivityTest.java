/*
 * Runs the dialer under Robolectric against a real SipService Session, registered as the binder
 * that bindService delivers. The activity and the test therefore talk to the same service object.
 * The tests check that the manifest's launcher activity is the dialer and that launching it starts
 * the service. They also check what the call button does with an empty and a filled field.
 */
package com.quavenor.gippie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.quavenor.gippie.service.ISipService;
import com.quavenor.gippie.service.SipService;
import com.quavenor.gippie.service.SipServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialerTabsActivityTest {

    /**
     * The same Session the activity binds to, so its state shows what the activity did.
     */
    private ISipService service;

    private DialerTabsActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.buildService(SipService.class).create().get().onBind(null);
        // Robolectric hands this binder to any bindService call for the SipService component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SipService.class), binder);
        service = SipServiceStub.asInterface(binder);
        ComponentName launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
        // Checks that the manifest's launch intent resolves to the dialer.
        assertEquals(DialerTabsActivity.class.getName(), launcher.getClassName());
        DialerTabsActivity activity = Robolectric.setupActivity(DialerTabsActivity.class);
        // Runs the pending onServiceConnected, so start has been called before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startBindsAndStartsTheService() throws Exception {
        launch();
        assertEquals(1, service.getState());
    }

    @Test
    public void callDialsTheTypedNumberAndAnEmptyFieldMakesNoCall() throws Exception {
        DialerTabsActivity activity = launch();
        TextView status = activity.findViewById(R.id.status);

        activity.findViewById(R.id.call_btn).performClick();
        // With the field empty the service is not called at all, only the status changes.
        assertEquals(activity.getString(R.string.enter_number), status.getText().toString());

        ((EditText) activity.findViewById(R.id.number)).setText("5551234");
        activity.findViewById(R.id.call_btn).performClick();
        // The status uses the calling format with the typed number filled in.
        assertEquals(activity.getString(R.string.calling, "5551234"), status.getText().toString());
        // The first call the service has, so the empty field made none.
        assertEquals(0, service.findIndex(0, "5551234"));
    }
}
