/*
 * Encrypts and decrypts byte payloads with AES-CBC and authenticates them with HMAC-SHA256, using
 * one shared key for both. encrypt draws a random 16-byte IV, encrypts, and wraps the IV, the
 * ciphertext and a hex MAC of their base64 text in EncryptedPayload. That payload serializes to
 * URL-safe base64 JSON. decrypt reverses the steps: it unpacks the JSON, checks the MAC through
 * isValid, and decrypts only if the check passes. Failures in the crypto helpers are printed and
 * turned into null returns rather than thrown.
 */
package net.selvarel;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CipherUtil {
    /**
     * Default key text for the no-argument constructor; it is base64-decoded into the key each
     * time an instance is built that way.
     */
    public static String secretKeyText = "BASE64_AES_KEY_PLACEHOLDER";

    public class EncryptedPayload {
        public String iv;
        public String value;
        public String mac;

        /**
         * The MAC covers the concatenated base64 strings of IV and ciphertext, not the raw bytes,
         * so a receiver must rebuild exactly the same text before checking.
         */
        public EncryptedPayload(byte[] iv, byte[] cipherText) {
            this.iv = encodeBase64(iv);
            this.value = encodeBase64(cipherText);
            byte[] bytes = (this.iv + this.value).getBytes();
            this.mac = toHex(hmacSha256(bytes, key));
        }

        /**
         * Used on the decrypt side; the fields are taken as received and are checked only by
         * isValid.
         */
        public EncryptedPayload(String iv, String value, String mac) {
            this.iv = iv;
            this.value = value;
            this.mac = mac;
        }

        public boolean isValid() {
            // both MACs are hashed again under a fresh random key before comparing
            byte[] iv = generateIv();
            byte[] bytes = (this.iv + this.value).getBytes();
            byte[] calculatedMacBytes = CipherUtil.this.hmacSha256(bytes, key);
            String calculatedMac = CipherUtil.this.toHex(calculatedMacBytes);
            byte[] calculatedMacBytes1 = calculatedMac.getBytes();
            bytes = CipherUtil.this.hmacSha256(calculatedMacBytes1, iv);
            // The received mac is compared as hex text bytes, so it must be lowercase hex as toHex
            // produces; the same MAC written in uppercase hex would not match.
            byte[] macBytes = mac.getBytes();
            byte[] macBytes1 = CipherUtil.this.hmacSha256(macBytes, iv);
            boolean equal = MessageDigest.isEqual(bytes, macBytes1);
            return equal;
        }

        public String toEncodedJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("iv", iv);
                json.put("value", value);
                json.put("mac", mac);
                return Base64.encodeToString(json.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returned only after a JSONException, so encrypt then hands null to its caller.
            return null;
        }
    }

    public final static String macMarker = "FH_CipherUtilWithPHP";
    public final static String TRANSFORMATION = "AES/CBC/PKCS5PADDING";
    /**
     * Raw AES key bytes, also used as the HMAC key; the length must suit AES (16, 24 or 32 bytes),
     * or aesCrypt returns null.
     */
    public byte[] key;

    public CipherUtil(byte[] key) {
        this.key = key;
    }

    /** A key given as base64 text. */
    public CipherUtil(String base64Key) {
        key = decodeBase64(base64Key);
    }

    public CipherUtil() {
        key = decodeBase64(secretKeyText);
    }

    /**
     * encrypt data
     *
     * @param data the bytes to encrypt
     * @return Base64-encoded Json String
     */
    public String encrypt(byte[] data) {
        byte[] iv = generateIv();
        byte[] cipherText = aesCrypt(Cipher.ENCRYPT_MODE, data, key, iv);
        return new EncryptedPayload(iv, cipherText).toEncodedJson();
    }

    /**
     * decrypt data
     *
     * @param cipherText the text to decrypt
     * @return decoded data
     */
    public byte[] decrypt(String cipherText) {

        try {
            // The outer layer is URL-safe base64 to match toEncodedJson, while the inner iv and
            // value fields use standard base64 through decodeBase64.
            String json = new String(Base64.decode(cipherText, Base64.URL_SAFE));
            JSONObject result = new JSONObject(json);
            EncryptedPayload payload = new EncryptedPayload(result.getString("iv"), result.getString("value"), result.getString("mac"));
            if (payload.isValid()) {
                byte[] data = aesCrypt(Cipher.DECRYPT_MODE, decodeBase64(payload.value), key, decodeBase64(payload.iv));
                return data;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null here means the JSON was malformed, a field was missing or the MAC check failed; a
        // bad key or bad padding also yields null, through aesCrypt.
        return null;
    }

    public final String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public final byte[] decodeBase64(String base64String) {
        return Base64.decode(base64String, Base64.NO_WRAP);
    }

    public final byte[] hmacSha256(byte[] value, byte[] key) {
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(keySpec);
            return mac.doFinal(value);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        return null;
    }

    public final byte[] aesCrypt(int mode, byte[] data, byte[] key, byte[] iv) {

        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            SecretKeySpec skeySpec = new SecretKeySpec(key, cipher.getAlgorithm());
            cipher.init(mode, skeySpec, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final byte[] generateIv() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    public final String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            StringBuilder hex = new StringBuilder(2 * bytes.length);
            for (byte aByte : bytes) {
                // Masking with 255 turns a signed byte into 0 to 255, so byte -1 becomes 255 and
                // prints as ff; values under 16 get a leading zero so each byte is always two
                // digits, for example 10 becomes 0a.
                int base = 255 & aByte;
                if (base < 16) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(base));
            }
            return hex.toString();
        }
    }
}
