/*
 * Wraps a private SharedPreferences file so that each string or boolean is stored as AES-CBC
 * ciphertext, while the 128-bit key lives in a second private file. The constructor loads or
 * creates that key. Getters pass the stored text through decrypt, and writes go through the inner
 * Editor, which encrypts each value before putting it. Booleans are stored as the text "true" or
 * "false" and parsed back on reading.
 */
package fr.valtavik.casinodrive.presentation.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences whose values are stored encrypted (AES) in their own private file. The key is made
 * once per installation and kept apart from the values. A value that cannot be decrypted reads as
 * the default.
 */
public class SecurePreferences {

    private static final String FILE_NAME = "secure_preferences";
    private static final String KEY_FILE_NAME = "secure_preferences_key";
    private static final String KEY_ENTRY = "key";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SharedPreferences preferences;
    private final SecretKeySpec secretKey;

    public SecurePreferences(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The key is ready before any get or edit can run, since every encrypt and decrypt uses
        // it.
        secretKey = new SecretKeySpec(loadOrCreateKey(context), "AES");
    }

    private static byte[] loadOrCreateKey(Context context) {
        SharedPreferences keyStore = context.getSharedPreferences(KEY_FILE_NAME, Context.MODE_PRIVATE);
        String stored = keyStore.getString(KEY_ENTRY, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        // Sixteen random bytes make an AES-128 key.
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        // commit writes synchronously, so the key is on disk before any value encrypted with it is
        // stored. A newly made key would not decrypt values written under an earlier one.
        keyStore.edit().putString(KEY_ENTRY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    public String getString(String key, String defaultValue) {
        // A missing entry gives null from getString, decrypt passes that null through, and the
        // default is returned.
        String value = decrypt(preferences.getString(key, null));
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = decrypt(preferences.getString(key, null));
        // parseBoolean gives false for any text other than "true", ignoring case.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * Stores "IV:ciphertext", both in Base64, with a fresh IV per value.
     */
    private String encrypt(String value) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String stored) {
        if (stored == null) {
            return null;
        }
        int separator = stored.indexOf(':');
        // Text without a colon was not written by encrypt, so it is treated as missing.
        if (separator < 0) {
            return null;
        }
        try {
            byte[] iv = Base64.decode(stored.substring(0, separator), Base64.NO_WRAP);
            byte[] encrypted = Base64.decode(stored.substring(separator + 1), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Collects changes until commit. A null string removes the entry.
     */
    public class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, encrypt(value));
            }
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            // The boolean goes through encrypt as text, which matches getBoolean parsing the
            // decrypted string.
            editor.putString(key, encrypt(String.valueOf(value)));
            return this;
        }

        public boolean commit() {
            // Nothing reaches the file until this call. It returns false when the write to disk
            // fails.
            return editor.commit();
        }
    }
}
