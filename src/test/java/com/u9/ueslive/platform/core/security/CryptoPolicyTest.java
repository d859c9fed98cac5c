/*
 * Checks the crypto policies the platform uses for passwords and for DES. Passwords go through the
 * default configuration's crypto type, mask and key, and must come out as the MD5 hex of the
 * input. DES encryption must round-trip with a hex key and match a known ciphertext.
 */
package com.u9.ueslive.platform.core.security;

import static org.junit.Assert.assertEquals;

import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crypto policies as the platform picks them (Base64 is exercised on the wire by DefaultCallerTest). */
@RunWith(RobolectricTestRunner.class)
public class CryptoPolicyTest {
    /**
     * Reading AppHost.SERVER initialises AppHost when this class is initialised.
     */
    static final Object HOST = AppHost.SERVER;

    @Test
    public void passwordsAreSentAsTheirMd5Digest() {
        PwdCryptoConfig cfg = Configuration.getDefault().getPwdCryptoConfig();
        CryptoPolicy policy = CryptoFactory.createCryptoPolicy(cfg.getCryptoType());
        // The expected value is the lowercase MD5 hex of "123456", the password the other tests
        // log in with.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", PwdCrypto.encrypt("123456", cfg.getPasswordMask(), policy, cfg.getCryptoKey()));
    }

    @Test
    public void desRoundTripsWithItsHexKey() {
        CryptoPolicy des = CryptoFactory.createCryptoPolicy(CryptoPolicy.CryptoTypes.DES);
        String text = "loginname=张三&passwd=123456", key = "133457799bbcdff1";
        // The text includes non-ASCII characters, so the round trip also covers the character
        // encoding.
        assertEquals(text, des.decrypt(des.encrypt(text, key), key));
        // The 8-character input yields 32 hex digits, i.e. 16 bytes, so a whole padding block
        // follows the single data block.
        assertEquals("2c15533f8ec9794afdf2e174492922f8", des.encrypt("u9esport", key)); // openssl des-ecb
    }
}
