/*
 * Declares the service's operations. Each one throws RemoteException because it may cross a
 * process. SipServiceProxy numbers them from start as 1 to hasAccount as 35, in the order they are
 * declared here. In SipService, ids are list indexes, and -1 from an int method means a refusal or
 * nothing found. The boolean results travel as ints.
 */
package com.quavenor.gippie.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The calls of the SIP service. SipServiceStub receives them and SipServiceProxy sends them; every
 * String may be null.
 */
public interface ISipService extends IInterface {
    void start() throws RemoteException;
    void stop() throws RemoteException;
    void pause() throws RemoteException;
    void resume() throws RemoteException;
    void restart() throws RemoteException;
    int getState() throws RemoteException;
    int getStatus() throws RemoteException;
    /**
     * Returns the new call's index, or -1 when the service is not started or the address is
     * missing.
     */
    int makeCall(String address, boolean video, boolean flag) throws RemoteException;
    int sendMessage(String to, boolean flag, String text) throws RemoteException;
    void setLevel(int level) throws RemoteException;
    void setEnabled(int id, boolean on) throws RemoteException;
    String getName(int id) throws RemoteException;
    void disable(int id) throws RemoteException;
    /**
     * SipService treats this as loginWithDomain with the server passed again as the domain.
     */
    boolean login(String user, String password, String server, String label) throws RemoteException;
    boolean loginWithDomain(String user, String password, String server, String label, String domain) throws RemoteException;
    void setParam(int id, String name, int value) throws RemoteException;
    void setFlag(int id, boolean on) throws RemoteException;
    void setMuted(int id, boolean on) throws RemoteException;
    void select(int id) throws RemoteException;
    void unselect(int id) throws RemoteException;
    void setLabel(int id, String label) throws RemoteException;
    void setRange(int from, int to) throws RemoteException;
    float getLevel(int id) throws RemoteException;
    void setHold(int id, boolean on) throws RemoteException;
    boolean isReady(int id) throws RemoteException;
    void setActive(boolean on) throws RemoteException;
    void setSpeaker(boolean on) throws RemoteException;
    void setPriority(int priority) throws RemoteException;
    void setServer(String server) throws RemoteException;
    void setRoute(String host, int port, int transport) throws RemoteException;
    /**
     * Searches calls from index from onward for the first with this address; -1 if none.
     */
    int findIndex(int from, String address) throws RemoteException;
    int addContact(String address, boolean flag) throws RemoteException;
    int removeContact(String address, boolean flag) throws RemoteException;
    int lookup(String address) throws RemoteException;
    /**
     * Returns the index of the account whose user matches, or -1.
     */
    int hasAccount(String user) throws RemoteException;
}
