/*
 * Every method sends its operation number and arguments through the one generic helper, call.
 * Methods without a result pass null as the reader. The others pass a Parcel read method. The int
 * replies of login and isReady are turned back into booleans by comparing with 0. The proxy holds
 * no state beyond the remote binder.
 */
package com.quavenor.gippie.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This is the sending side of ISipService, for a caller in another process. Each call writes the
 * interface token and its arguments in the order SipServiceStub reads them, transacts with the
 * stub's code for it and reads the result as the stub writes it.
 */
public class SipServiceProxy implements ISipService {
    /**
     * Reads the method's result from the reply after the exception header has been consumed.
     */
    private interface Result<T> {
        T read(Parcel reply);
    }

    /**
     * Every transaction goes through this binder; asBinder returns it unchanged.
     */
    private final IBinder remote;

    public SipServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    /**
     * Ints and Strings are written as they are, booleans as 1 or 0. The exception header is read
     * before the result, and rethrows what the service threw.
     */
    private <T> T call(int code, Result<T> result, Object... args) throws RemoteException {
        // Both parcels come from the platform pool and are recycled in the finally block, even
        // when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The stub checks this token first. SipServiceTest shows that another token is
            // answered with a SecurityException.
            data.writeInterfaceToken("com.quavenor.gippie.service.ISipService");
            for(Object arg : args) {
                // A null argument matches neither instanceof test, so it reaches the last branch
                // and is written as a null String. Only Integer, Boolean and String arguments are
                // expected.
                if(arg instanceof Integer) {
                    data.writeInt((Integer) arg);
                } else if(arg instanceof Boolean) {
                    data.writeInt((Boolean) arg ? 1 : 0);
                } else {
                    data.writeString((String) arg);
                }
            }
            // Flag 0 makes the call synchronous, so reply is filled when transact returns.
            remote.transact(code, data, reply, 0);
            // Must come before the result is read, since the stub writes the exception header
            // ahead of it.
            reply.readException();
            return result == null ? null : result.read(reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * These codes must match the stub's switch. A mismatch would run a different operation, not
     * fail.
     */
    public void start() throws RemoteException { call(1, null); }
    public void stop() throws RemoteException { call(2, null); }
    public void pause() throws RemoteException { call(3, null); }
    public void resume() throws RemoteException { call(4, null); }
    public void restart() throws RemoteException { call(5, null); }
    public int getState() throws RemoteException { return call(6, Parcel::readInt); }
    public int getStatus() throws RemoteException { return call(7, Parcel::readInt); }

    public int makeCall(String address, boolean video, boolean flag) throws RemoteException {
        // Arguments are written in parameter order, and the stub reads them in that same order.
        return call(8, Parcel::readInt, address, video, flag);
    }

    public int sendMessage(String to, boolean flag, String text) throws RemoteException {
        return call(9, Parcel::readInt, to, flag, text);
    }

    public void setLevel(int level) throws RemoteException { call(10, null, level); }
    public void setEnabled(int id, boolean on) throws RemoteException { call(11, null, id, on); }
    public String getName(int id) throws RemoteException { return call(12, Parcel::readString, id); }
    public void disable(int id) throws RemoteException { call(13, null, id); }

    public boolean login(String user, String password, String server, String label) throws RemoteException {
        // The stub sends the boolean as an int, so any nonzero value means success.
        return call(14, Parcel::readInt, user, password, server, label) != 0;
    }

    public boolean loginWithDomain(String user, String password, String server, String label, String domain) throws RemoteException {
        return call(15, Parcel::readInt, user, password, server, label, domain) != 0;
    }

    public void setParam(int id, String name, int value) throws RemoteException { call(16, null, id, name, value); }
    public void setFlag(int id, boolean on) throws RemoteException { call(17, null, id, on); }
    public void setMuted(int id, boolean on) throws RemoteException { call(18, null, id, on); }
    public void select(int id) throws RemoteException { call(19, null, id); }
    public void unselect(int id) throws RemoteException { call(20, null, id); }
    public void setLabel(int id, String label) throws RemoteException { call(21, null, id, label); }
    public void setRange(int from, int to) throws RemoteException { call(22, null, from, to); }
    /**
     * The only float result, read with readFloat to match the stub's writeFloat.
     */
    public float getLevel(int id) throws RemoteException { return call(23, Parcel::readFloat, id); }
    public void setHold(int id, boolean on) throws RemoteException { call(24, null, id, on); }
    /**
     * Like login, the boolean comes back as an int compared with 0.
     */
    public boolean isReady(int id) throws RemoteException { return call(25, Parcel::readInt, id) != 0; }
    public void setActive(boolean on) throws RemoteException { call(26, null, on); }
    public void setSpeaker(boolean on) throws RemoteException { call(27, null, on); }
    public void setPriority(int priority) throws RemoteException { call(28, null, priority); }
    public void setServer(String server) throws RemoteException { call(29, null, server); }

    public void setRoute(String host, int port, int transport) throws RemoteException {
        call(30, null, host, port, transport);
    }

    public int findIndex(int from, String address) throws RemoteException {
        return call(31, Parcel::readInt, from, address);
    }

    public int addContact(String address, boolean flag) throws RemoteException {
        return call(32, Parcel::readInt, address, flag);
    }

    public int removeContact(String address, boolean flag) throws RemoteException {
        return call(33, Parcel::readInt, address, flag);
    }

    public int lookup(String address) throws RemoteException { return call(34, Parcel::readInt, address); }
    public int hasAccount(String user) throws RemoteException { return call(35, Parcel::readInt, user); }
}
