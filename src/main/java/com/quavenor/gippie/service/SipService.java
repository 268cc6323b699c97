/*
 * onBind hands every client the same Session. Session extends SipServiceStub, so one object is
 * both the binder and the implementation. All bound clients share its fields and lists for the
 * life of the service. start sets state 1, pause moves 1 to 2, resume moves 2 back to 1, and stop
 * sets 0. Calls and messages are accepted only in state 1, and isReady also requires it.
 */
package com.quavenor.gippie.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SIP service behind ISipService. The project holds no SIP stack: the session (state, accounts,
 * calls, messages and contacts) is kept in memory, and nothing is sent on the network. Ids are
 * indexes in its lists; a null or empty address or user is refused, and an unknown id changes
 * nothing.
 */
public class SipService extends Service {

    /**
     * One Session per service instance, and every bind returns it, so all clients see the same
     * accounts, calls and contacts.
     */
    private final Session session = new Session();

    @Override
    public IBinder onBind(Intent intent) {
        return session;
    }

    static class Account {
        String user;
        String password;
        String server;
        String label;
        String domain;
        boolean enabled;
        boolean flag;
        /**
         * Keyed by name; a second setParam with the same name replaces the earlier value.
         */
        final Map<String, Integer> params = new HashMap<String, Integer>();
    }

    static class Call {
        String address;
        boolean video;
        boolean muted;
        boolean selected;
        boolean hold;
    }

    static class Session extends SipServiceStub {
        int state;
        /**
         * A percentage kept between 0 and 100 by setLevel; getLevel turns it into a fraction.
         */
        int level = 100;
        String server;
        int rangeFrom;
        int rangeTo;
        boolean active;
        boolean speaker;
        int priority;
        String routeHost;
        int routePort;
        int routeTransport;
        final List<Account> accounts = new ArrayList<Account>();
        final List<Call> calls = new ArrayList<Call>();
        /**
         * Each entry is {recipient, text}. The text may be null, and the flag passed to
         * sendMessage is not kept.
         */
        final List<String[]> messages = new ArrayList<String[]>();
        final List<String> contacts = new ArrayList<String>();

        /**
         * Treats null and the empty string alike, so both are refused as addresses and users.
         */
        private static boolean missing(String s) {
            return s == null || s.isEmpty();
        }

        /**
         * Any id outside 0 to size-1, negative ones included, gives null, and every setter then
         * does nothing.
         */
        private Account account(int id) {
            return id >= 0 && id < accounts.size() ? accounts.get(id) : null;
        }

        private Call call(int id) {
            return id >= 0 && id < calls.size() ? calls.get(id) : null;
        }

        public void start() { state = 1; }

        public void stop() {
            state = 0;
            // Only calls are cleared; accounts, messages and contacts survive stop and restart.
            // Call ids handed out earlier then point at nothing or at later calls.
            calls.clear();
        }

        /**
         * Only a started service can pause; pausing when stopped leaves state 0.
         */
        public void pause() { if(state == 1) state = 2; }
        public void resume() { if(state == 2) state = 1; }

        /**
         * Ends in state 1 with no calls, whatever the state was before, even when stopped.
         */
        public void restart() {
            stop();
            start();
        }

        public int getState() { return state; }

        /**
         * Counts the accounts isReady accepts, so the result is 0 whenever the service is not in
         * state 1.
         */
        public int getStatus() {
            int ready = 0;
            for(int i = 0; i < accounts.size(); i++) {
                if(isReady(i)) ready++;
            }
            return ready;
        }

        public int makeCall(String address, boolean video, boolean flag) {
            // A paused service (state 2) refuses calls too.
            if(state != 1 || missing(address)) return -1;
            Call call = new Call();
            call.address = address;
            call.video = video;
            calls.add(call);
            // Calls are never removed one by one, so ids run 0, 1, 2 and stay valid until stop. A
            // repeated address gets a new id.
            return calls.size() - 1;
        }

        public int sendMessage(String to, boolean flag, String text) {
            if(state != 1 || missing(to)) return -1;
            messages.add(new String[] {to, text});
            return messages.size() - 1;
        }

        /**
         * Clamps the value, so 150 is kept as 100 and -5 as 0.
         */
        public void setLevel(int level) { this.level = Math.max(0, Math.min(100, level)); }

        public void setEnabled(int id, boolean on) {
            Account account = account(id);
            if(account != null) account.enabled = on;
        }

        public String getName(int id) {
            Account account = account(id);
            if(account == null) return null;
            // A null or empty label falls back to the user name.
            return missing(account.label) ? account.user : account.label;
        }

        public void disable(int id) { setEnabled(id, false); }

        public boolean login(String user, String password, String server, String label) {
            return loginWithDomain(user, password, server, label, server);
        }

        public boolean loginWithDomain(String user, String password, String server, String label, String domain) {
            // An empty server falls back to the one given to setServer; if that is missing too,
            // the login fails.
            if(missing(server)) server = this.server;
            if(missing(user) || missing(server)) return false;
            Account account = new Account();
            account.user = user;
            account.password = password;
            account.server = server;
            account.label = label;
            account.domain = domain;
            account.enabled = true;
            // A user already present is replaced at the same index, so account ids stay stable.
            // The replacement is a fresh Account, so its flag is false and its params are empty
            // again.
            int id = hasAccount(user);
            if(id == -1) {
                accounts.add(account);
            } else {
                accounts.set(id, account);
            }
            return true;
        }

        public void setParam(int id, String name, int value) {
            Account account = account(id);
            if(account != null) account.params.put(name, value);
        }

        public void setFlag(int id, boolean on) {
            Account account = account(id);
            if(account != null) account.flag = on;
        }

        public void setMuted(int id, boolean on) {
            Call call = call(id);
            if(call != null) call.muted = on;
        }

        public void select(int id) {
            Call call = call(id);
            if(call != null) call.selected = true;
        }

        public void unselect(int id) {
            Call call = call(id);
            if(call != null) call.selected = false;
        }

        public void setLabel(int id, String label) {
            Account account = account(id);
            if(account != null) account.label = label;
        }

        public void setRange(int from, int to) {
            rangeFrom = from;
            rangeTo = to;
        }

        public float getLevel(int id) {
            Call call = call(id);
            // For example, level 40 gives 0.4. A muted, held or unknown call gives 0.
            return call == null || call.muted || call.hold ? 0 : level / 100f;
        }

        public void setHold(int id, boolean on) {
            Call call = call(id);
            if(call != null) call.hold = on;
        }

        public boolean isReady(int id) {
            Account account = account(id);
            // An enabled account is not ready until the service is started.
            return state == 1 && account != null && account.enabled;
        }

        public void setActive(boolean on) { active = on; }
        public void setSpeaker(boolean on) { speaker = on; }
        public void setPriority(int priority) { this.priority = priority; }
        public void setServer(String server) { this.server = server; }

        public void setRoute(String host, int port, int transport) {
            routeHost = host;
            routePort = port;
            routeTransport = transport;
        }

        public int findIndex(int from, String address) {
            if(missing(address)) return -1;
            // A negative from counts as 0, and the comparison is case-sensitive.
            for(int i = Math.max(from, 0); i < calls.size(); i++) {
                if(address.equals(calls.get(i).address)) return i;
            }
            return -1;
        }

        public int addContact(String address, boolean flag) {
            if(missing(address)) return -1;
            // Adding a duplicate returns the existing index, and flag is ignored.
            int id = contacts.indexOf(address);
            if(id != -1) return id;
            contacts.add(address);
            return contacts.size() - 1;
        }

        public int removeContact(String address, boolean flag) {
            int id = lookup(address);
            // Removing by index shifts later contacts down. After alice at 0 is removed, bob moves
            // from 1 to 0.
            if(id != -1) contacts.remove(id);
            return id;
        }

        public int lookup(String address) {
            return missing(address) ? -1 : contacts.indexOf(address);
        }

        public int hasAccount(String user) {
            if(missing(user)) return -1;
            for(int i = 0; i < accounts.size(); i++) {
                if(user.equals(accounts.get(i).user)) return i;
            }
            return -1;
        }
    }
}
