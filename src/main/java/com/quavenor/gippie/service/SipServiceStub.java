/*
 * Receives remote calls for the SIP service over Android Binder and routes each one to an abstract
 * method that a subclass implements. For clients, asInterface returns the local object when the
 * binder is in the same process and wraps any other binder in SipServiceProxy. On the receiving
 * side, onTransact maps each transaction code to one method. It checks the interface token, reads
 * the arguments in a fixed order, calls the method, then writes a no-exception marker and any
 * result. These reads and writes must match, in order and type, the side that builds the request
 * and reads the reply.
 */
package com.quavenor.gippie.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The class is abstract so that a subclass supplies the service methods; this class only handles
 * the Binder plumbing and the parceling of arguments and results.
 */
public abstract class SipServiceStub extends Binder implements ISipService {
    public SipServiceStub() {
        // Registering this object under the descriptor is what lets queryLocalInterface in
        // asInterface return it directly. Same-process callers then call the methods without any
        // parceling.
        this.attachInterface(this, "com.quavenor.gippie.service.ISipService");
    }

    public static ISipService asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy, so callers must check the result before
        // using it.
        if(obj == null) {
            return null;
        } else {
            // queryLocalInterface returns non-null only when the binder is a local object attached
            // under this exact descriptor string; otherwise the call has to cross processes
            // through the proxy.
            IInterface iin = obj.queryLocalInterface("com.quavenor.gippie.service.ISipService");
            return (iin != null && iin instanceof ISipService)?(ISipService)iin:new SipServiceProxy(obj);
        }
    }

    public IBinder asBinder() {
        // The stub is itself the Binder, so the object handed out for IPC is this same instance.
        return this;
    }

    /**
     * Returns true once a known code is handled. The read position in data advances with each
     * read, so every case must read exactly the values for its own method, in order, and nothing
     * else.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1:
                // enforceInterface reads the interface token at the head of the request and throws
                // a SecurityException if it does not name this descriptor. This stops a
                // transaction meant for another interface from being decoded as one of these
                // calls.
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                this.start();
                // Methods without a result still write the no-exception header, because the reply
                // reader checks it before anything else.
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                this.stop();
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                this.pause();
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                this.resume();
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                this.restart();
                reply.writeNoException();
                return true;
            case 6: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _result = this.getState();
                reply.writeNoException();
                // The result must follow the header, because the reply reader consumes the header
                // first and would otherwise misread the value.
                reply.writeInt(_result);
                return true;
            }
            case 7: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _result = this.getStatus();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 8: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                // readString gives null if the sender wrote a null string, and that null goes
                // straight to makeCall.
                String _arg0 = data.readString();
                // Booleans travel as ints: zero is false and any other value is true, so 1 and -1
                // both become true.
                boolean _arg1 = 0 != data.readInt();
                boolean _arg2 = 0 != data.readInt();
                int _result = this.makeCall(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 9: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                boolean _arg1 = 0 != data.readInt();
                String _arg2 = data.readString();
                // The int flag sits between the two strings, so the request must hold string, int,
                // string in that order; a different order would misalign every following read.
                int _result = this.sendMessage(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 10: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                this.setLevel(_arg0);
                reply.writeNoException();
                return true;
            }
            case 11: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                boolean _arg1 = 0 != data.readInt();
                // setEnabled reads an index-like int first and then its flag; the same
                // int-then-boolean layout is used by setFlag, setMuted and setHold.
                this.setEnabled(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 12: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                String _result = this.getName(_arg0);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 13: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                this.disable(_arg0);
                reply.writeNoException();
                return true;
            }
            case 14: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                String _arg2 = data.readString();
                String _arg3 = data.readString();
                boolean _result = this.login(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                // A boolean result goes back as the int 1 for true and 0 for false.
                reply.writeInt(_result?1:0);
                return true;
            }
            case 15: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                String _arg2 = data.readString();
                String _arg3 = data.readString();
                String _arg4 = data.readString();
                // Same shape as login but with a fifth string; the five strings are passed on in
                // the order they were read.
                boolean _result = this.loginWithDomain(_arg0, _arg1, _arg2, _arg3, _arg4);
                reply.writeNoException();
                reply.writeInt(_result?1:0);
                return true;
            }
            case 16: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                String _arg1 = data.readString();
                int _arg2 = data.readInt();
                // Arguments are read as int, string, int, matching the parameter order of
                // setParam.
                this.setParam(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case 17: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                boolean _arg1 = 0 != data.readInt();
                this.setFlag(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 18: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                boolean _arg1 = 0 != data.readInt();
                this.setMuted(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 19: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                this.select(_arg0);
                reply.writeNoException();
                return true;
            }
            case 20: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                this.unselect(_arg0);
                reply.writeNoException();
                return true;
            }
            case 21: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                String _arg1 = data.readString();
                this.setLabel(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 22: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                int _arg1 = data.readInt();
                this.setRange(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 23: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                float _result = this.getLevel(_arg0);
                reply.writeNoException();
                // getLevel returns a float, so the reply carries a float rather than an int, and
                // the reader has to use the matching float read.
                reply.writeFloat(_result);
                return true;
            }
            case 24: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                boolean _arg1 = 0 != data.readInt();
                this.setHold(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 25: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                boolean _result = this.isReady(_arg0);
                reply.writeNoException();
                // isReady's answer is encoded with the same 1/0 rule as the other boolean results.
                reply.writeInt(_result?1:0);
                return true;
            }
            case 26: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                boolean _arg0 = 0 != data.readInt();
                this.setActive(_arg0);
                reply.writeNoException();
                return true;
            }
            case 27: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                boolean _arg0 = 0 != data.readInt();
                this.setSpeaker(_arg0);
                reply.writeNoException();
                return true;
            }
            case 28: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                this.setPriority(_arg0);
                reply.writeNoException();
                return true;
            }
            case 29: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                this.setServer(_arg0);
                reply.writeNoException();
                return true;
            }
            case 30: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                int _arg1 = data.readInt();
                int _arg2 = data.readInt();
                // setRoute reads a string followed by two ints.
                this.setRoute(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case 31: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                int _arg0 = data.readInt();
                String _arg1 = data.readString();
                // findIndex's int result is passed back unchanged; what particular values mean is
                // left to the implementation.
                int _result = this.findIndex(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 32: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                boolean _arg1 = 0 != data.readInt();
                int _result = this.addContact(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 33: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                boolean _arg1 = 0 != data.readInt();
                // removeContact uses the same string-then-flag layout as addContact, and its int
                // result is likewise returned as is.
                int _result = this.removeContact(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 34: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                int _result = this.lookup(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 35: {
                data.enforceInterface("com.quavenor.gippie.service.ISipService");
                String _arg0 = data.readString();
                // hasAccount returns an int rather than a boolean, and that int is written back
                // without conversion.
                int _result = this.hasAccount(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            // interface transaction: reply with the descriptor
            case INTERFACE_TRANSACTION:
                // There is no enforceInterface here, because this query is how a client learns the
                // descriptor, so there is no token to check.
                reply.writeString("com.quavenor.gippie.service.ISipService");
                return true;
            default:
                // Other codes go to Binder.onTransact, which answers the platform's own codes and
                // returns false for anything else, telling the caller the transaction was not
                // handled.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
