package com.module.ikev2;

import android.content.Context;

import appcontext.ContextHolder;

import certificates.CertificateHolder;

import com.module.ikev2.security.LocalCertificateKeyStoreProvider;
import com.module.ikev2.security.LocalCertificateStore;
import com.module.vpncore.base.VPN;

import java.security.Security;
import java.security.cert.X509Certificate;

import vpnfactory.VpnFactory;

import vpntype.VpnType;

public class Ikev2VpnFactory implements VpnFactory {

    @Override
    public VPN createVpn() {
        return new Ikev2();
    }

    @Override
    public void attachContext(Context context) {
        // Stores the application context, not the given one, so the holder stays valid after the
        // caller's context ends.
        ContextHolder.appContext = context.getApplicationContext();
        X509Certificate pendingCertificate = CertificateHolder.pendingCertificate;
        // The pending certificate is added to the store once, then cleared so a later attach does not
        // pass it again.
        if (pendingCertificate != null) {
            LocalCertificateStore.addCertificate(pendingCertificate);
            CertificateHolder.pendingCertificate = null;
        }
    }

    @Override
    public VpnType getType() {
        return Ikev2.TYPE;
    }

    // Registers the local certificate key store and loads the native bridge.
    static {
        // Runs at class initialization, before any method here. addProvider returns -1 and adds
        // nothing if a provider with the same name is already installed.
        Security.addProvider(new LocalCertificateKeyStoreProvider());
        System.loadLibrary("androidbridge");
    }

}
