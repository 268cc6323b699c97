/*
 * Opens ContactInfoActivityPopup with 5551234 as the number extra. The task-root flag is chosen
 * before the lifecycle runs, so the back button logic sees it. The tests check the number text,
 * the top bar colour, back button visibility, and that back finishes the popup. They also check
 * that close starts the dialer with CLEAR_TOP and finishes the popup.
 */
package com.quavenor.gippie.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.quavenor.gippie.DialerTabsActivity;
import com.quavenor.gippie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoActivityPopupTest {

    private ContactInfoActivityPopup open(boolean taskRoot) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactInfoActivityPopup.class)
                .putExtra(ContactInfoActivity.EXTRA_NUMBER, "5551234");
        ActivityController<ContactInfoActivityPopup> controller = Robolectric.buildActivity(ContactInfoActivityPopup.class, intent);
        // Must be set before setup runs onCreate, since the back button's visibility depends on
        // isTaskRoot.
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        return controller.setup().get();
    }

    @Test
    public void showsTheNumberUnderTheColouredTopBar() {
        ContactInfoActivityPopup popup = open(true);
        assertEquals("5551234", ((TextView) popup.findViewById(R.id.number)).getText().toString());
        // setBackgroundColor leaves a ColorDrawable as the background, so the cast and the colour
        // comparison are valid.
        assertEquals(popup.getResources().getColor(R.color.contact_info_popup_top_bar_bg),
                ((ColorDrawable) popup.findViewById(R.id.top_bar).getBackground()).getColor());
    }

    @Test
    public void backIsGoneAtTheTaskRootAndElseFinishesThePopup() {
        assertEquals(View.GONE, open(true).findViewById(R.id.back_btn).getVisibility());

        ContactInfoActivityPopup popup = open(false);
        View back = popup.findViewById(R.id.back_btn);
        assertEquals(View.VISIBLE, back.getVisibility());
        // Off the task root the back button is shown, and clicking it finishes the popup.
        back.performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void closeOpensTheDialerOnTopAndFinishesThePopup() {
        ContactInfoActivityPopup popup = open(true);
        popup.findViewById(R.id.close_btn).performClick();
        // Robolectric records the intent instead of launching it, so its target and flags can be
        // checked.
        Intent started = shadowOf(popup).getNextStartedActivity();
        assertEquals(DialerTabsActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP asks for an existing dialer to be brought forward rather than stacked again.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(popup.isFinishing());
    }
}
