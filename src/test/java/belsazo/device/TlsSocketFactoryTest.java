/*
 * Checks that TlsSocketFactory puts the same enabled-protocol array on the socket from each of the
 * four host and address overloads. It also checks that the layered overload's socket comes back
 * unchanged. Delegate is a minimal SSLSocketFactory that returns RecordingSocket instances. Each
 * of those keeps whatever array setEnabledProtocols receives, so the test can compare the arrays
 * by identity.
 */
package belsazo.device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactoryTest {

    /** Keeps the protocols that it is given. */
    private static class RecordingSocket extends SSLSocket {
        /**
         * Null until setEnabledProtocols is called, which is how an untouched socket would show.
         */
        String[] protocols;

        @Override public void setEnabledProtocols(String[] protocols) { this.protocols = protocols; }
        @Override public String[] getEnabledProtocols() { return protocols; }
        /**
         * The remaining overrides only satisfy SSLSocket's abstract methods, doing nothing or
         * returning fixed values.
         */
        @Override public String[] getSupportedCipherSuites() { return new String[0]; }
        @Override public String[] getEnabledCipherSuites() { return new String[0]; }
        @Override public void setEnabledCipherSuites(String[] suites) { }
        @Override public String[] getSupportedProtocols() { return new String[0]; }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void startHandshake() { }
        @Override public void setUseClientMode(boolean mode) { }
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean need) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean want) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean flag) { }
        @Override public boolean getEnableSessionCreation() { return true; }
    }

    /** Makes a recording TLS socket for every call but the layered one, which hands back a plain socket. */
    private static class Delegate extends SSLSocketFactory {
        /**
         * A plain unconnected Socket, not an SSLSocket, returned by the layered overload so its
         * identity can be checked.
         */
        final Socket plain = new Socket();

        @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) { return plain; }
        @Override public Socket createSocket(String host, int port) { return new RecordingSocket(); }
        @Override public Socket createSocket(String host, int port, InetAddress local, int localPort) { return new RecordingSocket(); }
        @Override public Socket createSocket(InetAddress host, int port) { return new RecordingSocket(); }
        @Override public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) { return new RecordingSocket(); }
        @Override public String[] getDefaultCipherSuites() { return new String[0]; }
        @Override public String[] getSupportedCipherSuites() { return new String[0]; }
    }

    @Test
    public void setsItsProtocolsOnEveryTlsSocketItMakes() throws Exception {
        Delegate delegate = new Delegate();
        // The factory wraps the delegate, so each createSocket call below takes its socket from
        // it.
        TlsSocketFactory factory = new TlsSocketFactory(delegate);
        InetAddress loopback = InetAddress.getLoopbackAddress();

        Socket[] made = {
                factory.createSocket("host", 443),
                factory.createSocket("host", 443, loopback, 0),
                factory.createSocket(loopback, 443),
                factory.createSocket(loopback, 443, loopback, 0),
        };
        // The first socket's array is the reference; assertNotNull shows the factory did set
        // protocols.
        String[] protocols = ((RecordingSocket) made[0]).protocols;
        assertNotNull(protocols);
        for (Socket socket : made) {
            // assertSame demands the very same array object on every socket, not just equal
            // contents.
            assertSame(protocols, ((RecordingSocket) socket).protocols);
        }
        // The layered call returns the delegate's plain socket itself, which has no protocol
        // setter to be called.
        assertSame(delegate.plain, factory.createSocket(delegate.plain, "host", 443, true));
    }
}
