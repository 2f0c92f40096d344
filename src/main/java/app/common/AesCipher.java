/*
 * Turns a string into Base64 AES ciphertext and back, using the UTF-8 bytes of a 16-character key
 * with AES/ECB/PKCS5Padding on both sides, so text from encryptAes decrypts only through
 * decryptAes with the same key. Neither method throws. A null or wrong-length key is rejected up
 * front, and any cipher, encoding or null-content failure is caught, so every problem comes back
 * as null.
 */
package app.common;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    //加密
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String encryptAes(String content, String sKey) {


        if (sKey == null) {
            System.out.print("Key为空null");
            return null;
        }
        // 判断Key是否为16位
        if (sKey.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }

        try {
            Cipher cipher;

            // Length was checked in chars, not bytes. A 16-char key with a non-ASCII char yields
            // more than 16 UTF-8 bytes, which the cipher rejects inside the try, so the call still
            // returns null.
            byte[] raw = sKey.getBytes(StandardCharsets.UTF_8);

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] encrypt = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));

            // Base64.DEFAULT breaks long output into lines and ends it with a newline. decryptAes
            // decodes that form.
            return Base64.encodeToString(encrypt, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    //解密
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String decryptAes(String content, String sKey) {

        try {

            // 判断Key是否正确
            if (sKey == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (sKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }

            byte[] raw = sKey.getBytes(StandardCharsets.UTF_8);

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, which
            // the outer catch turns into null.
            byte[] contents = Base64.decode(content, 0);

            try {
                // A wrong key or damaged ciphertext normally fails padding removal here and yields
                // null.
                byte[] decrypted = cipher.doFinal(contents);

                return new String(decrypted, StandardCharsets.UTF_8);

            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }

        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }

    }

}
