/*
 * Each test gets a fresh service from bind, so state starts at 0 and every list starts empty.
 * Behaviour is driven through the proxy. Values the interface never returns, such as passwords,
 * params and flags, are read from the Session's fields directly. The last test calls the stub's
 * transact by hand, to check interface-token handling without the proxy.
 */
package com.quavenor.gippie.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every call goes through SipServiceProxy, so it crosses the parcel both ways. */
@RunWith(RobolectricTestRunner.class)
public class SipServiceTest {

    private SipService.Session session;
    private ISipService sip;

    @Before
    public void bind() {
        IBinder binder = Robolectric.buildService(SipService.class).create().get().onBind(null);
        // onBind returns the Session itself, so the binder can be cast to read its lists.
        session = (SipService.Session) binder;
        // Even in process, the proxy makes each call write and read parcels.
        sip = new SipServiceProxy(binder);
    }

    @Test
    public void stateFollowsStartPauseResumeStopAndRestart() throws Exception {
        // A new session is stopped, and pausing it changes nothing.
        assertEquals(0, sip.getState());
        sip.pause();
        assertEquals(0, sip.getState());
        sip.start();
        // Resuming a started service changes nothing.
        sip.resume();
        assertEquals(1, sip.getState());
        sip.pause();
        assertEquals(2, sip.getState());
        sip.resume();
        assertEquals(1, sip.getState());
        sip.makeCall("alice", false, false);
        sip.restart();
        assertEquals(1, sip.getState());
        // restart cleared the call list, so alice is no longer found.
        assertEquals(-1, sip.findIndex(0, "alice"));
        sip.stop();
        assertEquals(0, sip.getState());
    }

    @Test
    public void accountsLogInAndAreReadyWhileEnabledAndStarted() throws Exception {
        assertFalse(sip.login(null, "pw", "sip.example", "Alice"));
        assertFalse(sip.login("", "pw", "sip.example", "Alice"));
        // A null server with no default from setServer fails the login.
        assertFalse(sip.login("alice", "pw", null, "Alice"));
        sip.setServer("sip.example");
        // The empty server falls back to the default, and a null label is accepted.
        assertTrue(sip.login("alice", "pw", "", null));
        assertEquals("sip.example", session.accounts.get(0).server);
        assertTrue(sip.loginWithDomain("bob", "pw", "other.example", "Bob", "bob.example"));
        assertEquals("bob.example", session.accounts.get(1).domain);
        // The same user replaces the entry at index 0, and bob stays at 1.
        assertTrue(sip.login("alice", "new", "sip.example", "Alice"));
        assertEquals(1, sip.hasAccount("bob"));
        assertEquals(-1, sip.hasAccount(null));
        assertEquals("new", session.accounts.get(sip.hasAccount("alice")).password);

        assertEquals("Alice", sip.getName(0));
        sip.setLabel(0, null);
        // With the label null, getName falls back to the user.
        assertEquals("alice", sip.getName(0));
        assertNull(sip.getName(5));

        // Enabled but not ready, because the service is not started.
        assertFalse(sip.isReady(0));
        sip.start();
        assertTrue(sip.isReady(0));
        // Both accounts are enabled and the service is started, so the status is 2.
        assertEquals(2, sip.getStatus());
        sip.disable(1);
        assertFalse(sip.isReady(1));
        assertEquals(1, sip.getStatus());
        sip.setEnabled(1, true);
        assertTrue(sip.isReady(1));
        assertFalse(sip.isReady(5));

        sip.setParam(1, "expires", 300);
        sip.setFlag(1, true);
        assertEquals(300, (int) session.accounts.get(1).params.get("expires"));
        assertTrue(session.accounts.get(1).flag);
    }

    @Test
    public void callsNeedAStartedServiceAndAnAddress() throws Exception {
        assertEquals(-1, sip.makeCall("alice", false, false));
        sip.start();
        assertEquals(-1, sip.makeCall(null, false, false));
        assertEquals(-1, sip.makeCall("", false, false));
        assertEquals(0, sip.makeCall("alice", false, false));
        assertEquals(1, sip.makeCall("bob", true, false));
        // A repeated address gets a new id, 2.
        assertEquals(2, sip.makeCall("alice", false, false));
        assertEquals(0, sip.findIndex(0, "alice"));
        // Starting at 1 skips call 0 and finds the alice at 2.
        assertEquals(2, sip.findIndex(1, "alice"));
        assertEquals(-1, sip.findIndex(0, null));

        // The default level of 100 gives 1.0.
        assertEquals(1f, sip.getLevel(0), 0);
        sip.setLevel(40);
        // 40 gives 0.4; the tolerance allows for float rounding.
        assertEquals(0.4f, sip.getLevel(0), 0.0001);
        sip.setMuted(0, true);
        assertEquals(0f, sip.getLevel(0), 0);
        sip.setHold(1, true);
        assertEquals(0f, sip.getLevel(1), 0);
        // An unknown call id gives 0 instead of throwing.
        assertEquals(0f, sip.getLevel(7), 0);

        sip.select(2);
        assertTrue(session.calls.get(2).selected);
        sip.unselect(2);
        assertFalse(session.calls.get(2).selected);
        // Unknown id: nothing happens and nothing is thrown.
        sip.select(7);
    }

    @Test
    public void messagesNeedAStartedServiceAndARecipient() throws Exception {
        assertEquals(-1, sip.sendMessage("alice", false, "hi"));
        sip.start();
        assertEquals(-1, sip.sendMessage(null, false, "hi"));
        assertEquals(0, sip.sendMessage("alice", false, "hi"));
        // A null text is stored; only the recipient must be present.
        assertEquals(1, sip.sendMessage("bob", false, null));
        assertEquals("hi", session.messages.get(0)[1]);
    }

    @Test
    public void contactsAreAddedOnceLookedUpAndRemoved() throws Exception {
        assertEquals(-1, sip.addContact(null, false));
        assertEquals(-1, sip.addContact("", false));
        assertEquals(0, sip.addContact("alice", false));
        assertEquals(1, sip.addContact("bob", false));
        // A duplicate returns the existing index, whatever the flag.
        assertEquals(0, sip.addContact("alice", true));
        assertEquals(1, sip.lookup("bob"));
        assertEquals(0, sip.removeContact("alice", false));
        // A second removal finds nothing and returns -1.
        assertEquals(-1, sip.removeContact("alice", false));
        assertEquals(-1, sip.lookup("alice"));
        // Removing alice shifted bob from 1 to 0.
        assertEquals(0, sip.lookup("bob"));
    }

    @Test
    public void deviceSettingsAreKept() throws Exception {
        sip.setActive(true);
        sip.setSpeaker(true);
        sip.setPriority(3);
        sip.setRange(10000, 20000);
        sip.setRoute("localhost", 5060, 1);
        assertTrue(session.active && session.speaker);
        assertEquals(3, session.priority);
        assertEquals(10000, session.rangeFrom);
        assertEquals(20000, session.rangeTo);
        assertEquals("localhost", session.routeHost);
        assertEquals(5060, session.routePort);
        assertEquals(1, session.routeTransport);
    }

    @Test
    public void theStubAnswersInProcessAndRefusesAWrongToken() throws Exception {
        // In process, asInterface returns the session itself, not a proxy.
        assertSame(session, SipServiceStub.asInterface(session));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Binder answers INTERFACE_TRANSACTION by writing the interface descriptor into reply.
        session.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
        reply.setDataPosition(0);
        assertEquals("com.quavenor.gippie.service.ISipService", reply.readString());

        // A token other than the interface descriptor, sent with code 1, which is start.
        data.writeInterfaceToken("com.example.Other");
        // Clears the earlier reply so the exception header is read from the start.
        reply.setDataSize(0);
        session.transact(1, data, reply, 0);
        reply.setDataPosition(0);
        try {
            reply.readException();
            fail();
        } catch (SecurityException expected) {
            // The refused start had no effect, so the state is still 0.
            assertEquals(0, sip.getState());
        }
    }
}
