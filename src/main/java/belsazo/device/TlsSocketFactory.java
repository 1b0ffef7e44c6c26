/*
 * Wraps another SSLSocketFactory. Every socket creation is forwarded to it, and any resulting
 * SSLSocket is then limited to the single protocol named by a NativeBridge.call string read at
 * class load. Cipher-suite queries pass straight through to the delegate.
 */
package belsazo.device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class TlsSocketFactory extends SSLSocketFactory {
    /**
     * A one-element array, so after enableProtocols exactly this protocol is enabled. If the
     * platform does not support the name, setEnabledProtocols throws IllegalArgumentException.
     */
    private static final String[] enabledProtocols = {(String) NativeBridge.call(16777217, 0, 0, "", new byte[]{})};
    final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory factory) {
        this.delegate = factory;
    }

    private Socket enableProtocols(Socket socket) {
        // Sockets that are not SSLSocket instances are returned unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableProtocols(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        return enableProtocols(this.delegate.createSocket(inetAddress, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
        return enableProtocols(this.delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableProtocols(this.delegate.createSocket(inetAddress, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
